/*
 * Per-thread tenant state: the current tenant ID, an optional forced tenant row that overrides it,
 * the tenant data source alias, and three flags for ignoring isolation, guest relation and
 * stopping propagation. Each value is visible only on the thread that set it, so other threads
 * must set their own.
 */
package com.lc.ibps.base.saas.context;

import java.util.Map;

/**
 * 当前线程的租户上下文。
 */
public class TenantContext {

	private static final ThreadLocal<String> TENANT_ID = new ThreadLocal<String>();
	private static final ThreadLocal<Map<String, Object>> FORCE_TENANT = new ThreadLocal<Map<String, Object>>();
	private static final ThreadLocal<String> TENANT_DS_ALIAS = new ThreadLocal<String>();
	private static final ThreadLocal<Boolean> IGNORE = new ThreadLocal<Boolean>();
	private static final ThreadLocal<Boolean> TENANT_RELATION = new ThreadLocal<Boolean>();
	private static final ThreadLocal<Boolean> STOP_PROPAGATION = new ThreadLocal<Boolean>();

	/**
	 * 当前租户：强制的租户优先，否则为设置的租户ID。
	 */
	public static String getCurrentTenantId() {
		Map<String, Object> tenant = FORCE_TENANT.get();
		// Example: with tenant ID "t1" set and a forced row whose id is "t2", this returns "t2";
		// after clearForceTenantObject it returns "t1".
		return tenant == null ? TENANT_ID.get() : (String) tenant.get("id");
	}

	public static void setTenantId(String tenantId) {
		TENANT_ID.set(tenantId);
	}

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

	public static void setTenantDsAlias(String alias) {
		TENANT_DS_ALIAS.set(alias);
	}

	/**
	 * 忽略租户隔离：语句在默认数据源上执行，直到 clearIgnore。
	 */
	public static void ignore() {
		IGNORE.set(true);
	}

	public static void clearIgnore() {
		IGNORE.remove();
	}

	public static boolean isIgnore() {
		// An unset flag reads as false here, as it does in isTenantRelation and isStopPropagation.
		return Boolean.TRUE.equals(IGNORE.get());
	}

	/**
	 * 是否为租户关联（访客）用户。
	 */
	public static boolean isTenantRelation() {
		return Boolean.TRUE.equals(TENANT_RELATION.get());
	}

	public static void setTenantRelation(boolean tenantRelation) {
		// Stores false rather than clearing the value; isTenantRelation reads both the same way.
		TENANT_RELATION.set(tenantRelation);
	}

	public static void clearTenantRelation() {
		TENANT_RELATION.remove();
	}

	/**
	 * 不再把用户变更同步给租户平台，直到 clearStopPropagation。
	 */
	public static void stopPropagation() {
		STOP_PROPAGATION.set(true);
	}

	public static void clearStopPropagation() {
		STOP_PROPAGATION.remove();
	}

	public static boolean isStopPropagation() {
		return Boolean.TRUE.equals(STOP_PROPAGATION.get());
	}
}
