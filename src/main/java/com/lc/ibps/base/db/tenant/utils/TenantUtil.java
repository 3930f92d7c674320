/*
 * Reads tenant settings from application properties with fallback defaults, and derives a tenant's
 * data source alias from them. The defaults are tenancy off, one shared database and provider
 * "ibps".
 */
package com.lc.ibps.base.db.tenant.utils;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.string.StringUtil;

/**
 * 多租户配置：ibps.tenant.enabled 开启多租户；ibps.tenant.datasource-single 为 true 时所有租户共用一个库，
 * 为 false 时每个租户一个库。
 */
public class TenantUtil {

	public static boolean isTenantEnabled() {
		return AppUtil.getProperty("ibps.tenant.enabled", Boolean.class, false);
	}

	public static boolean isTenantDatasourceSingle() {
		// Defaults to true, so without the property every tenant shares one database and
		// getRealDsAlias returns "".
		return AppUtil.getProperty("ibps.tenant.datasource-single", Boolean.class, true);
	}

	/**
	 * 租户平台提供方标识，用作租户数据源别名的前缀。
	 */
	public static String getProviderId() {
		return AppUtil.getProperty("ibps.tenant.provider-id", "ibps");
	}

	public static class TenantSchemaUtil {

		/**
		 * 租户的数据源别名：共库时为空；分库时为“提供方_租户ID”，其连接由 ibps.datasource.{别名}.* 配置。
		 */
		public static String getRealDsAlias(String tenantId, String providerId) {
			if (isTenantDatasourceSingle()) {
				return "";
			}
			// Example: provider "ibps" and tenant "t1" give "ibps_t1".
			return StringUtil.build(providerId, "_", tenantId);
		}
	}
}
