/*
 * Supplies the thread count for ExecutorServiceFactory's fixed pools.
 */
package com.lc.ibps.base.framework.executor;

/**
 * 计算线程池大小。
 */
public interface ICalculateThreadSize {

	int calculate();
}
