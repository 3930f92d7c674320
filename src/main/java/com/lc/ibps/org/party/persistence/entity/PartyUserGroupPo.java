/*
 * Link row putting one user into one group.
 */
package com.lc.ibps.org.party.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 用户所属群组，表 IBPS_PARTY_USER_GROUP。
 */
public class PartyUserGroupPo extends AbstractPo {

	private static final long serialVersionUID = 5641369577242833675L;

	/**
	 * With groupId it forms the pair used by getByUGId and deleteByUGId.
	 */
	protected String userId;
	protected String groupId;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getGroupId() {
		return groupId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}
}
