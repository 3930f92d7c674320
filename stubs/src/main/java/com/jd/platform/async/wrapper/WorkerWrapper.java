package com.jd.platform.async.wrapper;

import com.jd.platform.async.callback.ICallback;
import com.jd.platform.async.callback.IWorker;
import com.jd.platform.async.worker.ResultState;
import com.jd.platform.async.worker.WorkResult;

import java.util.Map;

/**
 * Stand-in for the asyncTool library: a worker with its callback and parameter.
 */
public class WorkerWrapper<T, V> {

	private final IWorker<T, V> worker;
	private final ICallback<T, V> callback;
	private final T param;

	private WorkerWrapper(IWorker<T, V> worker, ICallback<T, V> callback, T param) {
		this.worker = worker;
		this.callback = callback;
		this.param = param;
	}

	/**
	 * Runs the worker and tells the callback how it ended.
	 */
	public void work(Map<String, WorkerWrapper> allWrappers) {
		callback.begin();
		try {
			worker.action(param, allWrappers);
			callback.result(true, param, new WorkResult<V>(ResultState.SUCCESS, null));
		} catch (Exception e) {
			callback.result(false, param, new WorkResult<V>(ResultState.EXCEPTION, e));
		}
	}

	/**
	 * Tells the callback that the worker did not end in time.
	 */
	public void timeout() {
		callback.result(false, param, new WorkResult<V>(ResultState.TIMEOUT, null));
	}

	public static class Builder<W, C> {
		private IWorker<W, C> worker;
		private ICallback<W, C> callback;
		private W param;

		public Builder<W, C> worker(IWorker<W, C> worker) {
			this.worker = worker;
			return this;
		}

		public Builder<W, C> callback(ICallback<W, C> callback) {
			this.callback = callback;
			return this;
		}

		public Builder<W, C> param(W param) {
			this.param = param;
			return this;
		}

		public WorkerWrapper<W, C> build() {
			return new WorkerWrapper<W, C>(worker, callback, param);
		}
	}
}
