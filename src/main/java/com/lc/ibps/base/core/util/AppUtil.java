/*
 * Holds the application context in a static field, set when the context initializes, and serves
 * bean and property lookups to code that is not itself a bean.
 */
package com.lc.ibps.base.core.util;

import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextInitializer;
import org.springframework.context.ConfigurableApplicationContext;

/**
 * 应用上下文工具。作为 ApplicationContextInitializer 在任何 bean 创建之前取得上下文，
 * 因此 bean 的字段初始化中也可以查找其他 bean。
 */
public class AppUtil implements ApplicationContextInitializer<ConfigurableApplicationContext> {

	/**
	 * Stays null until initialize runs; every lookup below needs it set first.
	 */
	private static ApplicationContext context;

	@Override
	public void initialize(ConfigurableApplicationContext applicationContext) {
		context = applicationContext;
	}

	public static <T> T getBean(Class<T> clazz) {
		return context.getBean(clazz);
	}

	public static String getApplicationName() {
		// Returns an empty string when spring.application.name is not set.
		return getProperty("spring.application.name", "");
	}

	public static String getProperty(String key, String defaultValue) {
		return context.getEnvironment().getProperty(key, defaultValue);
	}

	/**
	 * Converts the property text to the given type, returning the default when the key is absent.
	 */
	public static <T> T getProperty(String key, Class<T> type, T defaultValue) {
		return context.getEnvironment().getProperty(key, type, defaultValue);
	}
}
