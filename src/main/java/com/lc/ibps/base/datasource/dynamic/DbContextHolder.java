/*
 * Stores the current thread's data source alias for DynamicDataSource to route on; all three reset
 * methods remove the value.
 */
package com.lc.ibps.base.datasource.dynamic;

import com.lc.ibps.base.core.util.string.StringUtil;

/**
 * 当前线程的数据源别名；空别名为默认数据源。
 */
public class DbContextHolder {

	/**
	 * The value stays on the thread until it is cleared, so a pooled thread otherwise keeps the
	 * alias of its previous task.
	 */
	private static final ThreadLocal<String> DATA_SOURCE = new ThreadLocal<String>();

	/**
	 * 切换数据源。
	 *
	 * @param alias 数据源别名，空为默认数据源
	 * @param dbType 数据库类型（DbUtil.getCurDBtype()）；一个路由数据源服务所有类型，仅作说明
	 */
	public static void setDataSource(String alias, String dbType) {
		if (StringUtil.isBlank(alias)) {
			// Removing the value, rather than storing a blank one, keeps getDataSource null, which
			// DynamicDataSource treats as the default source.
			DATA_SOURCE.remove();
		} else {
			DATA_SOURCE.set(alias);
		}
	}

	public static void setDefaultDataSource() {
		DATA_SOURCE.remove();
	}

	public static void clearDataSource() {
		DATA_SOURCE.remove();
	}

	public static String getDataSource() {
		return DATA_SOURCE.get();
	}
}
