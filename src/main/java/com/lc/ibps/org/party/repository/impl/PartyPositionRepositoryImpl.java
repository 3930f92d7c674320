/*
 * Repository for positions, mapped to PartyPositionPo. It overrides only the entity class and the
 * cache name, so creating, reading and removing positions all follow AbstractRepository, cached
 * under ibps.party.
 */
package com.lc.ibps.org.party.repository.impl;

import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.org.party.domain.PartyPosition;
import com.lc.ibps.org.party.persistence.entity.PartyPositionPo;
import com.lc.ibps.org.party.repository.PartyPositionRepository;

import org.springframework.stereotype.Repository;

/**
 * 岗位仓库实现。
 */
@Repository
public class PartyPositionRepositoryImpl extends AbstractRepository<String, PartyPositionPo, PartyPosition> implements PartyPositionRepository {

	@Override
	public Class<PartyPositionPo> getPoClass() {
		return PartyPositionPo.class;
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.party";
	}
}
