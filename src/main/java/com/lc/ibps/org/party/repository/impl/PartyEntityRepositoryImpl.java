/*
 * Repository for party entity rows, mapped to PartyEntityPo. It adds nothing to AbstractRepository
 * beyond naming the entity class and the ibps.party cache name, which the other repositories here
 * also return.
 */
package com.lc.ibps.org.party.repository.impl;

import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.org.party.domain.PartyEntity;
import com.lc.ibps.org.party.persistence.entity.PartyEntityPo;
import com.lc.ibps.org.party.repository.PartyEntityRepository;

import org.springframework.stereotype.Repository;

/**
 * 参与者实体仓库实现。
 */
@Repository
public class PartyEntityRepositoryImpl extends AbstractRepository<String, PartyEntityPo, PartyEntity> implements PartyEntityRepository {

	@Override
	public Class<PartyEntityPo> getPoClass() {
		return PartyEntityPo.class;
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.party";
	}
}
