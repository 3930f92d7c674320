package com.jd.platform.async.worker;

/**
 * Stand-in for the asyncTool library: how a worker ended.
 */
public enum ResultState {
	SUCCESS, TIMEOUT, EXCEPTION
}
