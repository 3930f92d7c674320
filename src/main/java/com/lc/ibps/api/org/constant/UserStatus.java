/*
 * User status values with their stored strings; DELETED shares the string deleted with
 * GroupStatus.DELETED.
 */
package com.lc.ibps.api.org.constant;

/**
 * 用户状态。
 */
public enum UserStatus {
	ACTIVED("actived"),
	INACTIVE("inactive"),
	LOCKED("locked"),
	DISABLED("disabled"),
	DELETED("deleted");

	private final String value;

	UserStatus(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}
}
