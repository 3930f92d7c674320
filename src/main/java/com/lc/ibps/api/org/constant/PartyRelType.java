/*
 * Participant relation types; key() returns the business-type string stored in the relation table,
 * e.g. USER_ROLE gives userRole and MAIN_POST gives mainPost.
 */
package com.lc.ibps.api.org.constant;

/**
 * 参与者关系类型，key 为关系表中的业务类型。
 */
public enum PartyRelType {
	MAIN_POST("mainPost"),
	PRINCIPAL("principal"),
	ORG_MANAGER("orgManager"),
	UNDER("under"),
	USER_ROLE("userRole");

	private final String value;

	PartyRelType(String value) {
		this.value = value;
	}

	public String key() {
		return value;
	}
}
