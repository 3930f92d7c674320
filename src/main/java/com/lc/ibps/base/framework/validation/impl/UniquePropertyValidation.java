/*
 * Holds the columns that UniquePropertyValidator checks for one domain type.
 */
package com.lc.ibps.base.framework.validation.impl;

import com.lc.ibps.base.framework.table.model.Column;

import java.util.Arrays;
import java.util.List;

/**
 * 唯一性校验定义：哪个领域对象的哪些字段必须唯一。
 */
public class UniquePropertyValidation {

	private final List<Column> columns;

	/**
	 * @param domainClass 所属领域对象类
	 * @param columns 唯一字段
	 */
	public UniquePropertyValidation(Class<?> domainClass, Column[] columns) {
		// Arrays.asList gives a fixed-size list backed by the given array, so later changes to
		// that array show here.
		this.columns = Arrays.asList(columns);
	}

	public List<Column> getColumns() {
		return columns;
	}
}
