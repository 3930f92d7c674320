/*
 * One value of one attribute for one party; an attribute can hold several values for the same
 * party.
 */
package com.lc.ibps.org.party.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 属性值，表 IBPS_PARTY_ATTR_VALUE。
 */
public class PartyAttrValuePo extends AbstractPo {

	private static final long serialVersionUID = 7789974607764528460L;

	/**
	 * The owning party's id; findByUserIdAttrId and findByPartyIdAttrKey filter on it.
	 */
	protected String partyID;
	protected String attrID;
	/**
	 * For option-type attributes it matches PartyAttrOptPo.value, which getByAttrIdValue looks up
	 * with attrId.
	 */
	protected String value;

	public String getPartyID() {
		return partyID;
	}

	public void setPartyID(String partyID) {
		this.partyID = partyID;
	}

	public String getAttrID() {
		return attrID;
	}

	public void setAttrID(String attrID) {
		this.attrID = attrID;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
