package com.lc.ibps.base.saas.context;

import java.util.Map;

/**
 * 当前线程的租户上下文。
 */
public class TenantContext {

	private static final ThreadLocal<Map<String, Object>> FORCE_TENANT = new ThreadLocal<Map<String, Object>>();
	private static final ThreadLocal<String> TENANT_DS_ALIAS = new ThreadLocal<String>();

	/**
	 * 强制以给定租户（租户表中的一行）为当前租户。
	 */
	public static void forceTenantObject(Map<String, Object> tenant) {
		FORCE_TENANT.set(tenant);
	}

	public static void clearForceTenantObject() {
		FORCE_TENANT.remove();
	}

	/**
	 * 当前请求所属租户的数据源别名；默认数据源为 null。
	 */
	public static String getTenantDsAlias() {
		return TENANT_DS_ALIAS.get();
	}
}
