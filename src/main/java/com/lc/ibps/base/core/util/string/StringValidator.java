/*
 * Validation helper that treats the text 0 the same as an absent value.
 */
package com.lc.ibps.base.core.util.string;

/**
 * 字符串校验。
 */
public class StringValidator {

	/**
	 * null、空串或 "0"。
	 */
	public static boolean isZeroEmpty(String str) {
		return StringUtil.isEmpty(str) || "0".equals(str);
	}
}
