package com.jd.platform.async.callback;

import com.jd.platform.async.wrapper.WorkerWrapper;

import java.util.Map;

/**
 * Stand-in for the asyncTool library (not among the build's Maven dependencies): a unit of work.
 */
public interface IWorker<T, V> {

	V action(T object, Map<String, WorkerWrapper> allWrappers);

	/**
	 * The worker's default result value.
	 */
	V defaultValue();
}
