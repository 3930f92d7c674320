/*
 * One role held by an employee.
 */
package com.lc.ibps.org.party.persistence.vo;

/**
 * 员工的角色。
 */
public class PartyRoleVo {

	protected String id;
	/**
	 * Says whether this role may be taken away from the employee.
	 */
	protected boolean canDelete;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public boolean isCanDelete() {
		return canDelete;
	}

	public void setCanDelete(boolean canDelete) {
		this.canDelete = canDelete;
	}
}
