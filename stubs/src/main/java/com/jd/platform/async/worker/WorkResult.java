package com.jd.platform.async.worker;

/**
 * Stand-in for the asyncTool library: how a worker ended, and its failure.
 */
public class WorkResult<V> {

	private final ResultState resultState;
	private final Exception ex;

	public WorkResult(ResultState resultState, Exception ex) {
		this.resultState = resultState;
		this.ex = ex;
	}

	public ResultState getResultState() {
		return resultState;
	}

	public Exception getEx() {
		return ex;
	}
}
