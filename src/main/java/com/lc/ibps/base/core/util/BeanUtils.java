/*
 * Reflection helpers over Spring's BeanWrapper: an emptiness test for text, collection, map and
 * array values, a property read that yields null instead of failing, and a by-name copy of
 * non-null properties.
 */
package com.lc.ibps.base.core.util;

import java.beans.PropertyDescriptor;
import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

import org.springframework.beans.BeanWrapper;
import org.springframework.beans.PropertyAccessorFactory;

/**
 * Bean 工具：判空与属性复制。
 */
public class BeanUtils {

	/**
	 * null、空字符串、空集合、空 Map 与空数组为空；其他对象（bean、日期等）不为空。
	 */
	public static boolean isEmpty(Object o) {
		if (o == null) {
			return true;
		}
		if (o instanceof CharSequence) {
			// Only the length counts, so a string of spaces is not empty.
			return ((CharSequence) o).length() == 0;
		}
		if (o instanceof Collection) {
			return ((Collection<?>) o).isEmpty();
		}
		if (o instanceof Map) {
			return ((Map<?, ?>) o).isEmpty();
		}
		if (o.getClass().isArray()) {
			return Array.getLength(o) == 0;
		}
		return false;
	}

	public static boolean isNotEmpty(Object o) {
		return !isEmpty(o);
	}

	/**
	 * bean 的属性值；没有可读的该属性时为 null。
	 */
	public static Object getProperty(Object bean, String name) {
		BeanWrapper wrapper = PropertyAccessorFactory.forBeanPropertyAccess(bean);
		// A name that is not readable on the bean returns null rather than throwing.
		return wrapper.isReadableProperty(name) ? wrapper.getPropertyValue(name) : null;
	}

	/**
	 * 把 source 中非 null 的属性复制到 target 中同名可写的属性。
	 */
	public static void copyNotNullProperties(Object target, Object source) {
		BeanWrapper from = PropertyAccessorFactory.forBeanPropertyAccess(source);
		BeanWrapper to = PropertyAccessorFactory.forBeanPropertyAccess(target);
		// The read-only class property is listed too; isWritableProperty rejects it on the target,
		// so it is skipped.
		for (PropertyDescriptor pd : from.getPropertyDescriptors()) {
			String name = pd.getName();
			Object value = from.isReadableProperty(name) ? from.getPropertyValue(name) : null;
			// Null source values never overwrite the target, e.g. a source with name null and age
			// 5 leaves the target's name as it was and sets its age to 5.
			if (value != null && to.isWritableProperty(name)) {
				to.setPropertyValue(name, value);
			}
		}
	}
}
