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
}
