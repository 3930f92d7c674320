/*
 * Repository for the admin grants of organisation levels.
 */
package com.lc.ibps.org.party.repository;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.org.party.domain.PartyOrgAuth;
import com.lc.ibps.org.party.persistence.entity.PartyOrgAuthPo;

import java.util.List;

/**
 * 组织分级管理员仓库接口。
 */
public interface PartyOrgAuthRepository extends IRepository<String, PartyOrgAuthPo, PartyOrgAuth> {

	/**
	 * Lists the grants of one user.
	 */
	List<PartyOrgAuthPo> findByUserId(String userId);
}
