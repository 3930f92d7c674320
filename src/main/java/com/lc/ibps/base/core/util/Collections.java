/*
 * Deep-copies a list by serializing and deserializing a fresh ArrayList of its elements, so the
 * copy shares no element objects with the input.
 */
package com.lc.ibps.base.core.util;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.SerializationUtils;

/**
 * 集合工具。
 */
public class Collections {

	/**
	 * 经序列化深复制列表，元素须可序列化。
	 */
	@SuppressWarnings("unchecked")
	public static <T> List<T> deepCopy(List<T> list) {
		// A non-serializable element makes SerializationUtils throw SerializationException.
		return (List<T>) SerializationUtils.clone((Serializable) new ArrayList<T>(list));
	}
}
