/*
 * One right granted to a user.
 */
package com.lc.ibps.org.party.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 用户关联权限，表 IBPS_PARTY_USER_RIGHTS。
 */
public class PartyUserRightsPo extends AbstractPo {

	private static final long serialVersionUID = -7512513178884213779L;

	/**
	 * Identifies the user the right belongs to; PartyEmployeeVo carries a user's rows as a list.
	 */
	protected String userId;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
