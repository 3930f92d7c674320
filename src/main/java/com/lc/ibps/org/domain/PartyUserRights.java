/*
 * Domain service for a user's linked rights, cached in the "ibps.party" region: each record is
 * stamped with the user id before it is created, and updateUserRights deletes the user's existing
 * rows before recreating them.
 */
package com.lc.ibps.org.domain;

import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.org.party.persistence.entity.PartyUserRightsPo;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 用户关联权限 处理实现类
 */
@Service
public class PartyUserRights extends AbstractDomain<String, PartyUserRightsPo> {

	private static final long serialVersionUID = -3428379579663223016L;

	@Override
	public Class<PartyUserRightsPo> getPoClass() {
		return PartyUserRightsPo.class;
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.party";
	}

	public void createUserRights(List<PartyUserRightsPo> rights, String userId) {
		// A null list creates nothing, so an update with null leaves the user with no rights
		// because the delete has already run.
		if (rights == null) {
			return;
		}
		for (PartyUserRightsPo po : rights) {
			// Overwrites any userId already set on the record.
			po.setUserId(userId);
			create(po);
		}
	}

	/**
	 * 全量替换用户的关联权限。
	 */
	public void updateUserRights(List<PartyUserRightsPo> rights, String userId) {
		getDao().deleteByKey("deleteByUserId", userId);
		createUserRights(rights, userId);
	}
}
