package com.jd.platform.async.wrapper;

import com.jd.platform.async.callback.ICallback;
import com.jd.platform.async.callback.IWorker;
import com.jd.platform.async.worker.ResultState;
import com.jd.platform.async.worker.WorkResult;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Stand-in for the asyncTool library: a worker with its callback and parameter.
 */
public class WorkerWrapper<T, V> {

	private final IWorker<T, V> worker;
	private final ICallback<T, V> callback;
	private final T param;
	/** set once the callback has heard how the worker ended */
	private final AtomicBoolean told = new AtomicBoolean();

	private WorkerWrapper(IWorker<T, V> worker, ICallback<T, V> callback, T param) {
		this.worker = worker;
		this.callback = callback;
		this.param = param;
	}

	/**
	 * Runs the worker and tells the callback how it ended, unless it has already heard of a timeout.
	 */
	public void work(Map<String, WorkerWrapper> allWrappers) {
		callback.begin();
		try {
			worker.action(param, allWrappers);
			tell(true, ResultState.SUCCESS, null);
		} catch (Exception e) {
			tell(false, ResultState.EXCEPTION, e);
		}
	}

	/**
	 * Tells the callback that the worker did not end in time, unless it has already heard how it ended.
	 */
	public void timeout() {
		tell(false, ResultState.TIMEOUT, null);
	}

	private void tell(boolean success, ResultState state, Exception e) {
		if (told.compareAndSet(false, true)) {
			callback.result(success, param, new WorkResult<V>(state, e));
		}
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
