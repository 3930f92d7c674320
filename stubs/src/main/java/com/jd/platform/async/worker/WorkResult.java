package com.jd.platform.async.worker;

/**
 * Stand-in for the asyncTool library: a worker's result, state and failure.
 */
public class WorkResult<V> {

	private final V result;
	private final ResultState resultState;
	private final Exception ex;

	public WorkResult(V result, ResultState resultState, Exception ex) {
		this.result = result;
		this.resultState = resultState;
		this.ex = ex;
	}

	public V getResult() {
		return result;
	}

	public ResultState getResultState() {
		return resultState;
	}

	public Exception getEx() {
		return ex;
	}
}
