/*
 * Repository for organisation-level administrator records, mapped to PartyOrgAuthPo, with one
 * extra lookup that lists the records of a user.
 */
package com.lc.ibps.org.party.repository.impl;

import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.org.party.domain.PartyOrgAuth;
import com.lc.ibps.org.party.persistence.entity.PartyOrgAuthPo;
import com.lc.ibps.org.party.repository.PartyOrgAuthRepository;

import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * 组织分级管理员仓库实现。
 */
@Repository
public class PartyOrgAuthRepositoryImpl extends AbstractRepository<String, PartyOrgAuthPo, PartyOrgAuth> implements PartyOrgAuthRepository {

	@Override
	public Class<PartyOrgAuthPo> getPoClass() {
		return PartyOrgAuthPo.class;
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.party";
	}

	@Override
	public List<PartyOrgAuthPo> findByUserId(String userId) {
		// Both statement keys, the row one and the id one, go to the inherited findByKey with the
		// user id as the only parameter.
		return findByKey("findByUserId", "findIdsByUserId", userId);
	}
}
