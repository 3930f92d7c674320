package com.jd.platform.async.callback;

import com.jd.platform.async.worker.WorkResult;

/**
 * Stand-in for the asyncTool library: told when a worker begins and how it ended.
 */
public interface ICallback<T, V> {

	void begin();

	void result(boolean success, T param, WorkResult<V> workResult);
}
