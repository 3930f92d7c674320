/*
 * Serves user records both as the PartyUserRepository and as the IPartyUserService, so service
 * callers reach users through the same repository reads. Account lookups run a statement and pass
 * its result through the inherited transferPo; id lookups reuse get.
 */
package com.lc.ibps.org.party.repository.impl;

import com.lc.ibps.api.org.service.IPartyUserService;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.org.party.domain.PartyUser;
import com.lc.ibps.org.party.persistence.entity.PartyUserPo;
import com.lc.ibps.org.party.repository.PartyUserRepository;

import org.springframework.stereotype.Repository;

/**
 * 用户仓库，同时提供账号与用户ID对照的用户服务。
 */
@Repository
public class PartyUserRepositoryImpl extends AbstractRepository<String, PartyUserPo, PartyUser> implements PartyUserRepository, IPartyUserService {

	@Override
	public Class<PartyUserPo> getPoClass() {
		return PartyUserPo.class;
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.party";
	}

	@Override
	public PartyUserPo getByAccount(String account) {
		return transferPo(getQueryDao().getByKey("getIdByAccount", account));
	}

	@Override
	public PartyUserPo getById(String id) {
		return get(id);
	}
}
