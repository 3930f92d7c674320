/*
 * One row granting a user admin rights over an organisation level.
 */
package com.lc.ibps.org.party.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 组织分级管理员，表 IBPS_PARTY_ORG_AUTH。
 */
public class PartyOrgAuthPo extends AbstractPo {

	private static final long serialVersionUID = -7494999844455396754L;

	/**
	 * findByUserId in PartyOrgAuthRepository lists a user's grants through this field.
	 */
	protected String userId;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
