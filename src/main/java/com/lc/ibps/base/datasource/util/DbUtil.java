/*
 * Derives the database type id from the prefix of spring.datasource.url; an empty or unrecognized
 * URL yields unknown.
 */
package com.lc.ibps.base.datasource.util;

import com.lc.ibps.base.core.util.AppUtil;

import org.springframework.boot.jdbc.DatabaseDriver;

/**
 * 数据库工具。
 */
public class DbUtil {

	/**
	 * 默认数据源的数据库类型，如 h2、mysql。
	 */
	public static String getCurDBtype() {
		return DatabaseDriver.fromJdbcUrl(AppUtil.getProperty("spring.datasource.url", "")).getId();
	}
}
