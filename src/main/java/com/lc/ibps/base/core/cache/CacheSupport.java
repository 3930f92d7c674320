/*
 * Default methods build a cache key from the implementor's type name, the current tenant when
 * multi-tenancy is on, and the primary key. They then evict that key from the CacheChannel bean,
 * either exactly or as a prefix of many keys.
 */
package com.lc.ibps.base.core.cache;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.db.tenant.utils.TenantUtil;
import com.lc.ibps.base.saas.context.TenantContext;

import net.oschina.j2cache.CacheChannel;

/**
 * 领域对象与仓库共用的缓存约定：区域为内部缓存名，键为“内部类型:主键”，开启多租户时为“内部类型:当前租户:主键”。
 * 两者按同一规则取键，所以领域写入后能清除仓库读入的缓存。
 */
public interface CacheSupport<PK> {

	String getInternalCacheName();

	/**
	 * 同一缓存区域中区分不同对象的类型名。
	 */
	String getInternalType();

	default String getCacheName() {
		return getInternalCacheName();
	}

	default String getPKString(String pk) {
		// With multi-tenancy off, or with a blank current tenant, the key has no tenant part, e.g.
		// type client and pk 9 give client:9, while tenant t1 gives client:t1:9.
		String tenantId = TenantUtil.isTenantEnabled() ? TenantContext.getCurrentTenantId() : null;
		return StringUtil.isBlank(tenantId) ? StringUtil.build(getInternalType(), ":", pk) : StringUtil.build(getInternalType(), ":", tenantId, ":", pk);
	}

	/**
	 * The channel is looked up from the context on every call rather than held in a field.
	 */
	default CacheChannel getCache() {
		return AppUtil.getBean(CacheChannel.class);
	}

	default void evict(PK pk) {
		evict(pk, false, null);
	}

	/**
	 * 清除缓存。
	 *
	 * @param pk 主键
	 * @param keyPrefix 为 true 时清除以该主键之键开头的全部键
	 * @param region 缓存区域，null 为本对象的区域
	 */
	default void evict(PK pk, boolean keyPrefix, String region) {
		String cacheName = region == null ? getCacheName() : region;
		// String.valueOf turns a null pk into the text null rather than failing.
		String key = getPKString(String.valueOf(pk));
		if (!keyPrefix) {
			getCache().evict(cacheName, key);
			return;
		}
		// Prefix mode lists every key in the region and filters them in memory, so its cost grows
		// with the region size; client:9 matches client:9 and any longer key that begins with it.
		String[] keys = getCache().keys(cacheName).stream().filter(k -> k.startsWith(key)).toArray(String[]::new);
		if (keys.length > 0) {
			getCache().evict(cacheName, keys);
		}
	}
}
