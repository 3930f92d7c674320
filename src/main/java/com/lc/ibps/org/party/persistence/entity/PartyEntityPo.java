/*
 * Tree node shared by organisations, positions and employees; it holds the name, alias, type and
 * place of each node in the hierarchy.
 */
package com.lc.ibps.org.party.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 参与者实体，表 IBPS_PARTY_ENTITY：所有组织、岗位、员工的名称、别名与以点结尾的ID路径。
 */
public class PartyEntityPo extends AbstractPo {

	private static final long serialVersionUID = 836864915349561680L;

	protected String name;
	protected String alias;
	/**
	 * Tells which kind of party this node is, so one table can hold all three kinds.
	 */
	protected String partyType;
	/**
	 * Points to the parent node's id; the top node's value is not fixed by this class.
	 */
	protected String parentId;
	/**
	 * Stored as plain text; changing parentId does not rebuild it here, so callers that move a
	 * node must update path and the paths under it.
	 */
	protected String path;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAlias() {
		return alias;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	public String getPartyType() {
		return partyType;
	}

	public void setPartyType(String partyType) {
		this.partyType = partyType;
	}

	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}
}
