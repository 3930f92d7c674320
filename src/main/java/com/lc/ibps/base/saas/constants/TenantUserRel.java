/*
 * One relation type, GUEST, whose stored string is "guest".
 */
package com.lc.ibps.base.saas.constants;

/**
 * 租户与用户的关系类型。
 */
public enum TenantUserRel {
	GUEST("guest");

	private final String value;

	TenantUserRel(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}
}
