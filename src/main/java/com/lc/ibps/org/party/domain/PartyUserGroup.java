/*
 * Domain service for user-to-group links that adds two bulk deletes, each running a named mapped
 * statement through the inherited DAO.
 */
package com.lc.ibps.org.party.domain;

import com.lc.ibps.base.core.util.MapUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.org.party.persistence.entity.PartyUserGroupPo;

import org.springframework.stereotype.Service;

/**
 * 用户群组 处理实现类
 */
@Service
public class PartyUserGroup extends AbstractDomain<String, PartyUserGroupPo> {

	private static final long serialVersionUID = -5757763313810287289L;

	@Override
	public Class<PartyUserGroupPo> getPoClass() {
		return PartyUserGroupPo.class;
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.party";
	}

	public void deleteByUserId(String userId) {
		// Passes the bare user id to the statement deleteByUserId, which removes that user's group
		// links.
		getDao().deleteByKey("deleteByUserId", userId);
	}

	public void deleteByUGId(String userId, String groupId) {
		// The string keys userId and groupId given here must match the parameter names the
		// deleteByUGId statement reads.
		getDao().deleteByKey("deleteByUGId", MapUtil.b().a("userId", userId).a("groupId", groupId).p());
	}
}
