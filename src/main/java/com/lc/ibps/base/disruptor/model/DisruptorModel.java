/*
 * Holds a function, its input and an optional MDC context map; the engine applies the function to
 * the input on its consumer thread.
 */
package com.lc.ibps.base.disruptor.model;

import java.util.Map;
import java.util.function.Function;

/**
 * 交给 DisruptorEngine 在后台执行的任务：execution.apply(executionInput)，执行时恢复发布者的日志上下文。
 */
public class DisruptorModel<T> {

	private Map<String, String> context;
	private Function<T, Void> execution;
	private T executionInput;

	public Map<String, String> getContext() {
		return context;
	}

	public void setContext(Map<String, String> context) {
		this.context = context;
	}

	public void setExecution(Function<T, Void> execution) {
		this.execution = execution;
	}

	public void setExecutionInput(T executionInput) {
		this.executionInput = executionInput;
	}

	/**
	 * Requires execution to be set before the model is published; the Void result is discarded.
	 */
	public void execute() {
		execution.apply(executionInput);
	}
}
