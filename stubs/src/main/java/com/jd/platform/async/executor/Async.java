package com.jd.platform.async.executor;

import com.jd.platform.async.wrapper.WorkerWrapper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Stand-in for the asyncTool library: runs workers in parallel within a timeout.
 */
public class Async {

	/**
	 * Runs every wrapper at once and waits up to timeout milliseconds; the wrappers still running then are told
	 * of the timeout. True when all ended in time.
	 */
	@SuppressWarnings("rawtypes")
	public static boolean beginWork(long timeout, WorkerWrapper... wrappers) throws ExecutionException, InterruptedException {
		Map<String, WorkerWrapper> all = new HashMap<String, WorkerWrapper>();
		for (int i = 0; i < wrappers.length; i++) {
			all.put(String.valueOf(i), wrappers[i]);
		}
		ExecutorService executor = Executors.newFixedThreadPool(Math.max(1, wrappers.length));
		CompletableFuture<?>[] futures = new CompletableFuture<?>[wrappers.length];
		for (int i = 0; i < wrappers.length; i++) {
			WorkerWrapper wrapper = wrappers[i];
			futures[i] = CompletableFuture.runAsync(() -> wrapper.work(all), executor);
		}
		try {
			CompletableFuture.allOf(futures).get(timeout, TimeUnit.MILLISECONDS);
			return true;
		} catch (TimeoutException e) {
			for (int i = 0; i < wrappers.length; i++) {
				if (!futures[i].isDone()) {
					wrappers[i].timeout();
				}
			}
			return false;
		} finally {
			executor.shutdownNow();
		}
	}
}
