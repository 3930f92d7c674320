/*
 * Category kinds; key() returns the string stored as that category's type key.
 */
package com.lc.ibps.api.common.cat.constants;

/**
 * 分类。
 */
public enum CategoryConstants {
	/** 数据字典 */
	BIZ_DIC("DIC_TYPE");

	private final String key;

	CategoryConstants(String key) {
		this.key = key;
	}

	public String key() {
		return key;
	}
}
