/*
 * Domain service for user-to-role links that adds two bulk deletes, each running a named mapped
 * statement through the inherited DAO.
 */
package com.lc.ibps.org.party.domain;

import com.lc.ibps.base.core.util.MapUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.org.party.persistence.entity.PartyUserRolePo;

import org.springframework.stereotype.Service;

/**
 * 用户角色 处理实现类
 */
@Service
public class PartyUserRole extends AbstractDomain<String, PartyUserRolePo> {

	private static final long serialVersionUID = 3357357195551156271L;

	@Override
	public Class<PartyUserRolePo> getPoClass() {
		return PartyUserRolePo.class;
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.party";
	}

	public void deleteByUserId(String userId) {
		// Passes the bare user id to the statement deleteByUserId, which removes that user's role
		// links.
		getDao().deleteByKey("deleteByUserId", userId);
	}

	public void deleteByURID(String userId, String roleId) {
		// The string keys userId and roleId given here must match the parameter names the
		// deleteByURID statement reads.
		getDao().deleteByKey("deleteByURID", MapUtil.b().a("userId", userId).a("roleId", roleId).p());
	}
}
