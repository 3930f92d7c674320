/*
 * Repository for user role links.
 */
package com.lc.ibps.org.party.repository;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.org.party.domain.PartyUserRole;
import com.lc.ibps.org.party.persistence.entity.PartyUserRolePo;

/**
 * 用户角色仓库接口。
 */
public interface PartyUserRoleRepository extends IRepository<String, PartyUserRolePo, PartyUserRole> {

	/**
	 * Finds a link by its user and role id.
	 */
	PartyUserRolePo getByUserIdAndRoleId(String userId, String roleId);
}
