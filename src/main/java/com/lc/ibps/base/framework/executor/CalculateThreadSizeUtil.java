/*
 * Supplies two sizing figures: a fixed ten tasks per thread and the JVM's available processor
 * count.
 */
package com.lc.ibps.base.framework.executor;

/**
 * 线程数计算参数。
 */
public class CalculateThreadSizeUtil {

	/**
	 * 每个线程处理的任务数。
	 */
	public static int threadWorkCount() {
		return 10;
	}

	/**
	 * 按处理器数得到的线程数。
	 */
	public static int maxThreadSize() {
		return Runtime.getRuntime().availableProcessors();
	}
}
