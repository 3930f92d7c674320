/*
 * One attribute definition that a party type can carry, plus two lists a query can attach: the
 * allowed options and one user's values.
 */
package com.lc.ibps.org.party.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;
import java.util.List;

/**
 * 参与者属性，表 IBPS_PARTY_ATTR；options、values 由查询补充。
 */
public class PartyAttrPo extends AbstractPo {

	private static final long serialVersionUID = 1913407532413320049L;

	protected String name;
	/**
	 * Must be unique across attributes; verify rejects a key already used by another id, and
	 * getByAttrKey looks attributes up by it.
	 */
	protected String key;
	protected String dataType;
	/**
	 * Filter used by findByPartyTypeUserId4Edit and findByTypeAndPartyType to pick the attributes
	 * of one party type.
	 */
	protected String partyType;
	/**
	 * The second filter of findByTypeAndPartyType.
	 */
	protected String type;
	/**
	 * Not set by any shown code path except the setter; it stays null until a query or caller sets
	 * it.
	 */
	protected List<PartyAttrOptPo> options;
	/**
	 * Holds the values of the one user given to the 4Edit or 4Get queries, not values from all
	 * users.
	 */
	protected List<PartyAttrValuePo> values;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getDataType() {
		return dataType;
	}

	public void setDataType(String dataType) {
		this.dataType = dataType;
	}

	public String getPartyType() {
		return partyType;
	}

	public void setPartyType(String partyType) {
		this.partyType = partyType;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public List<PartyAttrOptPo> getOptions() {
		return options;
	}

	public void setOptions(List<PartyAttrOptPo> options) {
		this.options = options;
	}

	public List<PartyAttrValuePo> getValues() {
		return values;
	}

	public void setValues(List<PartyAttrValuePo> values) {
		this.values = values;
	}
}
