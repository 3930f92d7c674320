/*
 * Repository for organisations, mapped to PartyOrgPo. All storage and lookup come from
 * AbstractRepository; this class sets only the entity class and the shared ibps.party cache name.
 */
package com.lc.ibps.org.party.repository.impl;

import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.org.party.domain.PartyOrg;
import com.lc.ibps.org.party.persistence.entity.PartyOrgPo;
import com.lc.ibps.org.party.repository.PartyOrgRepository;

import org.springframework.stereotype.Repository;

/**
 * 组织仓库实现。
 */
@Repository
public class PartyOrgRepositoryImpl extends AbstractRepository<String, PartyOrgPo, PartyOrg> implements PartyOrgRepository {

	@Override
	public Class<PartyOrgPo> getPoClass() {
		return PartyOrgPo.class;
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.party";
	}
}
