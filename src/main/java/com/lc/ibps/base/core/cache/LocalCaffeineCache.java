/*
 * Process-wide registry of named Caffeine caches, each created on first request and then shared by
 * every caller that asks for the same name.
 */
package com.lc.ibps.base.core.cache;

import com.github.benmanes.caffeine.cache.Cache;
import com.github.benmanes.caffeine.cache.Caffeine;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

/**
 * 按名称共享的本地 caffeine 缓存。
 */
public class LocalCaffeineCache {

	private static final Map<String, Cache<String, Object>> CACHES = new ConcurrentHashMap<String, Cache<String, Object>>();

	/**
	 * 取得名为 name 的缓存；首次取得时按最大条数与写入后过期时长创建。
	 */
	public static Cache<String, Object> getOrCreateCache(String name, long maximumSize, long duration, TimeUnit timeUnit) {
		// Size and expiry apply only on first creation; later calls with the same name get the
		// existing cache, whatever limits they pass.
		return CACHES.computeIfAbsent(name, key -> Caffeine.newBuilder().maximumSize(maximumSize).expireAfterWrite(duration, timeUnit).build());
	}
}
