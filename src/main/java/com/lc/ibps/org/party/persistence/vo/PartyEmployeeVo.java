/*
 * Employee plus everything attached to it, gathered into one object so it can be read or saved at
 * once.
 */
package com.lc.ibps.org.party.persistence.vo;

import com.lc.ibps.org.party.persistence.entity.PartyEmployeePo;
import com.lc.ibps.org.party.persistence.entity.PartyUserGroupPo;
import com.lc.ibps.org.party.persistence.entity.PartyUserPo;
import com.lc.ibps.org.party.persistence.entity.PartyUserRightsPo;
import java.util.List;

/**
 * 员工及其关联数据。
 */
public class PartyEmployeeVo {

	/**
	 * The employee row; it shares its id with the user object below.
	 */
	protected PartyEmployeePo partyEmployeePo;
	/**
	 * The login user for this employee, with account and password.
	 */
	protected PartyUserPo user;
	/**
	 * The positions held, each marked as main post or principal.
	 */
	protected List<PartyPositionVo> positionVoList;
	/**
	 * The roles held, each saying whether it may be removed.
	 */
	protected List<PartyRoleVo> roleVoList;
	/**
	 * Attribute values of the employee as id and value pairs.
	 */
	protected List<PartyAttrValueVo> attrValueVoList;
	/**
	 * Group link rows of this employee.
	 */
	protected List<PartyUserGroupPo> userGroupPoList;
	/**
	 * Right rows granted to this employee.
	 */
	protected List<PartyUserRightsPo> userRightsPoList;

	public PartyEmployeePo getPartyEmployeePo() {
		return partyEmployeePo;
	}

	public void setPartyEmployeePo(PartyEmployeePo partyEmployeePo) {
		this.partyEmployeePo = partyEmployeePo;
	}

	public PartyUserPo getUser() {
		return user;
	}

	public void setUser(PartyUserPo user) {
		this.user = user;
	}

	public List<PartyPositionVo> getPositionVoList() {
		return positionVoList;
	}

	public void setPositionVoList(List<PartyPositionVo> positionVoList) {
		this.positionVoList = positionVoList;
	}

	public List<PartyRoleVo> getRoleVoList() {
		return roleVoList;
	}

	public void setRoleVoList(List<PartyRoleVo> roleVoList) {
		this.roleVoList = roleVoList;
	}

	public List<PartyAttrValueVo> getAttrValueVoList() {
		return attrValueVoList;
	}

	public void setAttrValueVoList(List<PartyAttrValueVo> attrValueVoList) {
		this.attrValueVoList = attrValueVoList;
	}

	public List<PartyUserGroupPo> getUserGroupPoList() {
		return userGroupPoList;
	}

	public void setUserGroupPoList(List<PartyUserGroupPo> userGroupPoList) {
		this.userGroupPoList = userGroupPoList;
	}

	public List<PartyUserRightsPo> getUserRightsPoList() {
		return userRightsPoList;
	}

	public void setUserRightsPoList(List<PartyUserRightsPo> userRightsPoList) {
		this.userRightsPoList = userRightsPoList;
	}
}
