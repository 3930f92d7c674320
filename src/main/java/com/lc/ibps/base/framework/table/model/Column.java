package com.lc.ibps.base.framework.table.model;

/**
 * 表字段。
 */
public interface Column {

	/** 对象属性名 */
	String getName();

	/** 库表字段名 */
	String getColumn();

	/** 显示名 */
	String getLabel();

	/**
	 * 为 true 时该字段只限定范围：与每个唯一字段一起校验，自身不单独校验。
	 */
	boolean isScope();
}
