/*
 * One attribute value of an employee, sent with the employee data.
 */
package com.lc.ibps.org.party.persistence.vo;

/**
 * 员工的属性值。
 */
public class PartyAttrValueVo {

	/**
	 * Matches PartyAttrPo's id.
	 */
	protected String attrId;
	protected String value;

	public String getAttrId() {
		return attrId;
	}

	public void setAttrId(String attrId) {
		this.attrId = attrId;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
