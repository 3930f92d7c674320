/*
 * Repository for groups, mapped to PartyGroupPo, relying entirely on AbstractRepository for
 * storage and lookup. Its only settings are the entity class and the shared ibps.party cache name.
 */
package com.lc.ibps.org.party.repository.impl;

import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.org.party.domain.PartyGroup;
import com.lc.ibps.org.party.persistence.entity.PartyGroupPo;
import com.lc.ibps.org.party.repository.PartyGroupRepository;

import org.springframework.stereotype.Repository;

/**
 * 群组仓库实现。
 */
@Repository
public class PartyGroupRepositoryImpl extends AbstractRepository<String, PartyGroupPo, PartyGroup> implements PartyGroupRepository {

	@Override
	public Class<PartyGroupPo> getPoClass() {
		return PartyGroupPo.class;
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.party";
	}
}
