package com.lc.ibps.org.party.repository;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.org.party.domain.PartyUser;
import com.lc.ibps.org.party.persistence.entity.PartyUserPo;

/**
 * 用户仓库接口。
 */
public interface PartyUserRepository extends IRepository<String, PartyUserPo, PartyUser> {

	/**
	 * 按账号取用户，不存在时为 null。
	 */
	PartyUserPo getByAccount(String account);
}
