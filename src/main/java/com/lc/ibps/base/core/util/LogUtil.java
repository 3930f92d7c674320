package com.lc.ibps.base.core.util;

import org.slf4j.Logger;

/**
 * 日志工具。
 */
public class LogUtil {

	public static void error(Logger logger, Throwable e, String message) {
		logger.error(message, e);
	}
}
