/*
 * Builds the single J2Cache channel bean from the classpath file j2cache.properties; Spring calls
 * its close method when the context shuts down.
 */
package com.lc.ibps.base.core.cache;

import java.io.IOException;

import net.oschina.j2cache.CacheChannel;
import net.oschina.j2cache.J2CacheBuilder;
import net.oschina.j2cache.J2CacheConfig;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * J2Cache 缓存通道，配置见 j2cache.properties（一级 caffeine，无二级，无广播）。
 */
@Configuration
public class CacheConfig {

	@Bean(destroyMethod = "close")
	public CacheChannel cacheChannel() throws IOException {
		// initFromConfig throws IOException when the file cannot be read, which makes context
		// startup fail.
		return J2CacheBuilder.init(J2CacheConfig.initFromConfig("/j2cache.properties")).getChannel();
	}
}
