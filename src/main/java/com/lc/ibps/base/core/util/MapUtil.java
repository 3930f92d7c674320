/*
 * Null-tolerant reads of map values as strings or integers, plus a chained builder for statement
 * parameter maps.
 */
package com.lc.ibps.base.core.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Map 工具。
 */
public class MapUtil {

	public static String getString(Map<String, Object> map, String key) {
		Object value = map.get(key);
		// A missing key and a null value both give null.
		return value == null ? null : value.toString();
	}

	public static Integer getInteger(Map<String, Object> map, String key) {
		Object value = map.get(key);
		// Parses the value's text, so "12" and 12 both give 12, while "1.5" throws
		// NumberFormatException.
		return value == null ? null : Integer.valueOf(value.toString());
	}

	/**
	 * 参数构建器：b().a(key, value).p() 得到参数 Map。
	 */
	public static Builder b() {
		return new Builder();
	}

	public static class Builder {
		/**
		 * Each builder owns one HashMap; p() returns that same map, so later a() calls still
		 * change it.
		 */
		private final Map<String, Object> params = new HashMap<String, Object>();

		public Builder a(String key, Object value) {
			params.put(key, value);
			return this;
		}

		public Map<String, Object> p() {
			return params;
		}
	}
}
