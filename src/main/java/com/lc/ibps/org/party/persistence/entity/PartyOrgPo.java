/*
 * Organisation row holding its name and the roles attached to it.
 */
package com.lc.ibps.org.party.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 组织，表 IBPS_PARTY_ORG；roleIDs 为以逗号分隔的角色ID。
 */
public class PartyOrgPo extends AbstractPo {

	private static final long serialVersionUID = -1440288104464612247L;

	protected String name;
	/**
	 * Kept as one string, so reading roles means splitting on commas; for example a value with two
	 * ids and one comma yields two role ids.
	 */
	protected String roleIDs;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getRoleIDs() {
		return roleIDs;
	}

	public void setRoleIDs(String roleIDs) {
		this.roleIDs = roleIDs;
	}
}
