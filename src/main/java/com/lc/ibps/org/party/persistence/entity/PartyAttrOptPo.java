/*
 * One selectable option of an attribute; the plain getters and setters carry no logic.
 */
package com.lc.ibps.org.party.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 属性选项，表 IBPS_PARTY_ATTR_OPT。
 */
public class PartyAttrOptPo extends AbstractPo {

	private static final long serialVersionUID = 668290337635884646L;

	/**
	 * Links the option to its PartyAttrPo; findByAttrId lists options through this field.
	 */
	protected String attrId;
	protected String value;
	/**
	 * For option-type attributes, findByPartyTypeUserId4Get shows this group name instead of the
	 * stored value.
	 */
	protected String groupName;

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

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}
}
