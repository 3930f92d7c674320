/*
 * Position row that carries only the roles linked to it.
 */
package com.lc.ibps.org.party.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 岗位，表 IBPS_PARTY_POSITION；relRoles 为以逗号分隔的角色ID。
 */
public class PartyPositionPo extends AbstractPo {

	private static final long serialVersionUID = 1129772000362565555L;

	/**
	 * Kept as one string, so reading roles means splitting on commas; two ids and one comma give
	 * two role ids.
	 */
	protected String relRoles;

	public String getRelRoles() {
		return relRoles;
	}

	public void setRelRoles(String relRoles) {
		this.relRoles = relRoles;
	}
}
