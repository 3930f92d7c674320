/*
 * Review states of a third-party client; getValue() gives the string kept in AuthClientPo.status,
 * such as pedding for PEDDING.
 */
package com.lc.ibps.auth.constants;

/**
 * 第三方应用状态。
 */
public enum ClientStatus {
	/** 待审核 */
	PEDDING("pedding"),
	/** 生效 */
	EFFECT("effect"),
	/** 审核不通过 */
	NOPASS("nopass");

	private final String value;

	ClientStatus(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}
}
