/*
 * Immutable description of a table column: its property name, its database column and its display
 * label.
 */
package com.lc.ibps.base.db.table.model;

import com.lc.ibps.base.framework.table.model.Column;

/**
 * 默认表字段。
 */
public class DefaultColumn implements Column {

	private final String name;
	private final String column;
	private final String label;

	public DefaultColumn(String name, String column, String label) {
		this.name = name;
		this.column = column;
		this.label = label;
	}

	/**
	 * scope（范围字段标识）不参与校验。
	 */
	public DefaultColumn(String name, String column, String label, boolean scope) {
		this(name, column, label);
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public String getColumn() {
		return column;
	}

	@Override
	public String getLabel() {
		return label;
	}
}
