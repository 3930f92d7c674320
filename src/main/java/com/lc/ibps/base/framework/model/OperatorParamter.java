/*
 * An immutable key-value pair; the nested Builder gathers pairs in add order and hands them out as
 * an array.
 */
package com.lc.ibps.base.framework.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 操作参数：键值对。
 */
public class OperatorParamter {

	private final String key;
	private final Object value;

	public OperatorParamter(String key, Object value) {
		this.key = key;
		this.value = value;
	}

	public String getKey() {
		return key;
	}

	public Object getValue() {
		return value;
	}

	public static class Builder {
		private final List<OperatorParamter> paramters = new ArrayList<OperatorParamter>();

		public static Builder create() {
			return new Builder();
		}

		public Builder add(String key, Object value) {
			paramters.add(new OperatorParamter(key, value));
			// Returns the same builder so that add calls chain; duplicate keys are kept as
			// separate entries.
			return this;
		}

		public OperatorParamter[] build() {
			// Each build call returns a new array, and later adds do not change it.
			return paramters.toArray(new OperatorParamter[0]);
		}
	}
}
