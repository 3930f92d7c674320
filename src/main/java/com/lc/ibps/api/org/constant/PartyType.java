/*
 * Participant types, each exposing its lowercase string through getValue(), e.g. POSITION gives
 * position.
 */
package com.lc.ibps.api.org.constant;

/**
 * 参与者类型。
 */
public enum PartyType {
	ORG("org"),
	POSITION("position"),
	EMPLOYEE("employee"),
	ROLE("role");

	private final String value;

	PartyType(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}
}
