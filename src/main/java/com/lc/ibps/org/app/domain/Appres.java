/*
 * Cache-only service for application resources that names the "ibps.app.res" region and the
 * "Appres" type so evictByKeyPrefix can clear them.
 */
package com.lc.ibps.org.app.domain;

import com.lc.ibps.base.core.cache.CacheSupport;

import org.springframework.stereotype.Service;

/**
 * 应用资源：本服务层只清除其缓存。
 */
@Service
public class Appres implements CacheSupport<String> {

	@Override
	public String getInternalCacheName() {
		return "ibps.app.res";
	}

	@Override
	public String getInternalType() {
		return "Appres";
	}

	/**
	 * 清除本类型的全部缓存键。
	 */
	public void evictByKeyPrefix() {
		evict("", true, null);
	}
}
