/*
 * Cache-only service for authorisation resources that names the "ibps.auth.resources" region and
 * the "Resources" type so evictByKeyPrefix can clear them.
 */
package com.lc.ibps.org.auth.domain;

import com.lc.ibps.base.core.cache.CacheSupport;

import org.springframework.stereotype.Service;

/**
 * 资源：本服务层只清除其缓存。
 */
@Service
public class Resources implements CacheSupport<String> {

	@Override
	public String getInternalCacheName() {
		return "ibps.auth.resources";
	}

	@Override
	public String getInternalType() {
		return "Resources";
	}

	/**
	 * 清除本类型的全部缓存键。
	 */
	public void evictByKeyPrefix() {
		evict("", true, null);
	}
}
