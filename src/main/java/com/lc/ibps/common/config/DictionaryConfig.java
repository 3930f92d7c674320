/*
 * Spring component exposing the dictionary cache settings read from com.lc.ibps.common.dictionary
 * properties, each falling back to its default when the property is absent. The values are
 * injected once when the bean is created, so changing a property takes effect only for a newly
 * created bean.
 */
package com.lc.ibps.common.config;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * 字典缓存配置。
 */
@Component
public class DictionaryConfig {

	/** 是否缓存按类型取得的字典列表 */
	@Value("${com.lc.ibps.common.dictionary.enabled:true}")
	private boolean enabled;

	/** 本地 caffeine 缓存名 */
	@Value("${com.lc.ibps.common.dictionary.cache-name:ibps.dictionary}")
	private String cacheName;

	/** 本地缓存最大条数 */
	@Value("${com.lc.ibps.common.dictionary.maximum-size:1000}")
	private long maximumSize;

	/** 本地缓存写入后的过期时长，单位分钟 */
	@Value("${com.lc.ibps.common.dictionary.duration:30}")
	private long duration;

	public boolean isEnabled() {
		return enabled;
	}

	public String getCacheName() {
		return cacheName;
	}

	public long getMaximumSize() {
		return maximumSize;
	}

	public long getDuration() {
		return duration;
	}
}
