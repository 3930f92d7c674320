/*
 * Repository for users read through the default read model instead of PartyUserPo.
 */
package com.lc.ibps.org.party.repository;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.org.party.domain.PartyUser;
import com.lc.ibps.org.party.persistence.entity.DefaultPartyUserPo;

/**
 * 用户（默认读取模型）仓库接口。
 */
public interface DefaultPartyUserRepository extends IRepository<String, DefaultPartyUserPo, PartyUser> {

	/**
	 * Looks a user up by login account.
	 */
	DefaultPartyUserPo getByAccount(String account);
}
