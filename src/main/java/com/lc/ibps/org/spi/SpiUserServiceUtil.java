/*
 * Loads the first SpiUserService provider through a new ServiceLoader on each call, and throws
 * IllegalStateException when no provider exists.
 */
package com.lc.ibps.org.spi;

import java.util.ServiceLoader;

/**
 * 加载租户平台提供的 SpiUserService。
 */
public class SpiUserServiceUtil {

	public static SpiUserService load() {
		return ServiceLoader.load(SpiUserService.class).findFirst().orElseThrow(() -> new IllegalStateException("未找到 SpiUserService 的提供者"));
	}
}
