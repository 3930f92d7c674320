/*
 * String helpers that delegate to Commons Lang StringUtils, plus concatenation of parts of any
 * type.
 */
package com.lc.ibps.base.core.util.string;

import java.util.Collection;

import org.apache.commons.lang3.StringUtils;

/**
 * 字符串工具。
 */
public class StringUtil {

	public static boolean isEmpty(String str) {
		return StringUtils.isEmpty(str);
	}

	public static boolean isNotEmpty(String str) {
		return StringUtils.isNotEmpty(str);
	}

	/**
	 * Blank also covers text made only of whitespace, while empty covers only null and zero
	 * length.
	 */
	public static boolean isBlank(CharSequence str) {
		return StringUtils.isBlank(str);
	}

	public static boolean isNotBlank(CharSequence str) {
		return StringUtils.isNotBlank(str);
	}

	/**
	 * 按顺序拼接各部分。
	 */
	public static String build(Object... parts) {
		StringBuilder sb = new StringBuilder();
		for (Object part : parts) {
			// StringBuilder.append writes a null part as the text null, e.g. build("a", null, 1)
			// gives anull1.
			sb.append(part);
		}
		return sb.toString();
	}

	public static String join(Object[] parts, String separator) {
		// Null elements are written as empty strings between separators.
		return StringUtils.join(parts, separator);
	}

	public static String join(Collection<?> parts, String separator) {
		return StringUtils.join(parts, separator);
	}
}
