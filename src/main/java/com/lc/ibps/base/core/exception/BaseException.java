/*
 * Unchecked base exception that may carry a numeric state code next to its message.
 */
package com.lc.ibps.base.core.exception;

/**
 * 基础异常，可带状态码；消息参数已格式化进消息。
 */
public class BaseException extends RuntimeException {

	private static final long serialVersionUID = -4284196911342637924L;

	private Integer state;

	public BaseException(String message) {
		super(message);
	}

	public BaseException(Throwable cause) {
		// Reuses the cause's message, so the wrapper reads the same as the wrapped error.
		super(cause.getMessage(), cause);
	}

	public BaseException(int state, String message, Object... args) {
		super(message);
		this.state = state;
	}

	public Integer getState() {
		return state;
	}
}
