/*
 * Runs named tasks on a supplied executor and collects one Exception-or-null per name. The calls
 * go addTask for each task, then start, then waitForTasks, then getResults; the linked maps keep
 * the results in the order the tasks were added.
 */
package com.lc.ibps.base.framework.executor;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

/**
 * 多任务执行器：任务返回的异常（或抛出的异常）记入结果，null 表示成功。
 */
public class MultiTaskExecutor {

	private final String name;
	private final ExecutorService executorService;
	private final Map<String, Callable<Exception>> tasks = new LinkedHashMap<String, Callable<Exception>>();
	private final Map<String, Future<Exception>> futures = new LinkedHashMap<String, Future<Exception>>();
	private final Map<String, Exception> results = new LinkedHashMap<String, Exception>();

	public MultiTaskExecutor(String name, ExecutorService executorService) {
		this.name = name;
		this.executorService = executorService;
	}

	public void addTask(String taskName, Callable<Exception> task) {
		// Reusing a name replaces the earlier task.
		tasks.put(taskName, task);
	}

	public void start() {
		tasks.forEach((taskName, task) -> futures.put(taskName, executorService.submit(task)));
	}

	/**
	 * 等待全部任务结束；全部成功时为 true。
	 */
	public boolean waitForTasks() throws InterruptedException {
		for (Map.Entry<String, Future<Exception>> entry : futures.entrySet()) {
			try {
				// Blocks on each future in insertion order; an interrupt ends the wait, with
				// results filled only for the tasks already collected.
				results.put(entry.getKey(), entry.getValue().get());
			} catch (ExecutionException e) {
				results.put(entry.getKey(), new Exception(name + ": " + entry.getKey(), e.getCause()));
			}
		}
		// With no tasks started this is true, since allMatch holds on an empty stream.
		return results.values().stream().allMatch(e -> e == null);
	}

	public Map<String, Exception> getResults() {
		return results;
	}
}
