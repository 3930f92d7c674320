/*
 * Data types of participant attributes, each with the string value used to store it.
 */
package com.lc.ibps.api.org.constant;

/**
 * 参与者属性的数据类型。
 */
public enum PartyAttrDataType {
	OPTION("option");

	private final String value;

	PartyAttrDataType(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}
}
