/*
 * Creates fixed pools of daemon threads and keeps one process-wide shared pool, which is replaced
 * only after the current one is shut down.
 */
package com.lc.ibps.base.framework.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 线程池工厂，线程为守护线程。
 */
public class ExecutorServiceFactory {

	private static ExecutorService shared;

	public static ExecutorService createFixedExecutorService(ICalculateThreadSize calculateThreadSize) {
		return Executors.newFixedThreadPool(calculateThreadSize.calculate(), runnable -> {
			Thread thread = new Thread(runnable);
			// Daemon threads do not keep the JVM alive when only they remain.
			thread.setDaemon(true);
			return thread;
		});
	}

	/**
	 * 共享线程池：没有可用的共享线程池时以给定的为共享线程池，否则关闭给定的并返回共享线程池。
	 */
	public static synchronized ExecutorService getSharedExecutorService(ExecutorService executorService) {
		if (shared == null || shared.isShutdown()) {
			shared = executorService;
		} else if (shared != executorService) {
			// Example: calling with pool B while live pool A is shared shuts B down and returns A.
			executorService.shutdown();
		}
		return shared;
	}
}
