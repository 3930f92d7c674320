/*
 * Thin logging helpers: error logging with the stack trace, and a snapshot copy of the current
 * thread's MDC map.
 */
package com.lc.ibps.base.core.util;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.MDC;

/**
 * 日志工具。
 */
public class LogUtil {

	public static void error(Logger logger, Throwable e, String message) {
		logger.error(message, e);
	}

	/**
	 * 当前线程日志上下文的副本，可能为 null。
	 */
	public static Map<String, String> getMDC() {
		return MDC.getCopyOfContextMap();
	}
}
