/*
 * Repository for users read through the default read model, using the shared ibps.party cache and
 * adding a lookup by account.
 */
package com.lc.ibps.org.party.repository.impl;

import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.org.party.domain.PartyUser;
import com.lc.ibps.org.party.persistence.entity.DefaultPartyUserPo;
import com.lc.ibps.org.party.repository.DefaultPartyUserRepository;

import org.springframework.stereotype.Repository;

/**
 * 用户（默认读取模型）仓库实现。
 */
@Repository
public class DefaultPartyUserRepositoryImpl extends AbstractRepository<String, DefaultPartyUserPo, PartyUser> implements DefaultPartyUserRepository {

	@Override
	public Class<DefaultPartyUserPo> getPoClass() {
		return DefaultPartyUserPo.class;
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.party";
	}

	@Override
	public DefaultPartyUserPo getByAccount(String account) {
		// Runs the getIdByAccount statement with the account and turns the row into a domain
		// object through transferPo.
		return transferPo(getQueryDao().getByKey("getIdByAccount", account));
	}
}
