/*
 * Repository for user-role links, mapped to PartyUserRolePo, adding a lookup of the single link
 * between one user and one role.
 */
package com.lc.ibps.org.party.repository.impl;

import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.org.party.domain.PartyUserRole;
import com.lc.ibps.org.party.persistence.entity.PartyUserRolePo;
import com.lc.ibps.org.party.repository.PartyUserRoleRepository;

import org.springframework.stereotype.Repository;

/**
 * 用户角色仓库实现。
 */
@Repository
public class PartyUserRoleRepositoryImpl extends AbstractRepository<String, PartyUserRolePo, PartyUserRole> implements PartyUserRoleRepository {

	@Override
	public Class<PartyUserRolePo> getPoClass() {
		return PartyUserRolePo.class;
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.party";
	}

	@Override
	public PartyUserRolePo getByUserIdAndRoleId(String userId, String roleId) {
		// Both ids go to the getByUserIdAndRoleId statement through getByKey, which returns one
		// row for the pair.
		return getQueryDao().getByKey("getByUserIdAndRoleId", b().a("userId", userId).a("roleId", roleId).p());
	}
}
