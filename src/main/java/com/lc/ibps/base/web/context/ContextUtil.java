/*
 * Holds the current request's access token per thread; other threads see null unless they set
 * their own.
 */
package com.lc.ibps.base.web.context;

/**
 * 当前线程的请求上下文。
 */
public class ContextUtil {

	private static final ThreadLocal<String> ACCESS_TOKEN = new ThreadLocal<String>();

	public static String getCurrentAccessToken() {
		return ACCESS_TOKEN.get();
	}

	public static void setCurrentAccessToken(String accessToken) {
		ACCESS_TOKEN.set(accessToken);
	}
}
