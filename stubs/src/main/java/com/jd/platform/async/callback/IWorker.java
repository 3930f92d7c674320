package com.jd.platform.async.callback;

import com.jd.platform.async.wrapper.WorkerWrapper;

import java.util.Map;

/**
 * Stand-in for the asyncTool library (not served by any registry here): a unit of work.
 */
public interface IWorker<T, V> {

	V action(T object, Map<String, WorkerWrapper> allWrappers);

	/**
	 * Result of work that fails or times out.
	 */
	V defaultValue();
}
