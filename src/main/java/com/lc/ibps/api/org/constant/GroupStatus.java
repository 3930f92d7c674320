/*
 * Participant status values; DELETED holds the same string, deleted, as UserStatus.DELETED.
 */
package com.lc.ibps.api.org.constant;

/**
 * 参与者状态；删除与用户状态的删除相同。
 */
public enum GroupStatus {
	DELETED("deleted");

	private final String value;

	GroupStatus(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}
}
