/*
 * Link row giving one user one role.
 */
package com.lc.ibps.org.party.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 用户角色，表 IBPS_PARTY_USER_ROLE。
 */
public class PartyUserRolePo extends AbstractPo {

	private static final long serialVersionUID = -6355281454798040183L;

	/**
	 * Spelled userID and roleID, unlike the userId of the group link; mapper column names must
	 * follow this spelling.
	 */
	protected String userID;
	protected String roleID;

	public String getUserID() {
		return userID;
	}

	public void setUserID(String userID) {
		this.userID = userID;
	}

	public String getRoleID() {
		return roleID;
	}

	public void setRoleID(String roleID) {
		this.roleID = roleID;
	}
}
