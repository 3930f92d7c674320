package com.lc.ibps.base.db.table.model;

import com.lc.ibps.base.framework.table.model.Column;

/**
 * 默认表字段。
 */
public class DefaultColumn implements Column {

	private final String name;
	private final String column;
	private final String label;
	private final boolean scope;

	public DefaultColumn(String name, String column, String label, boolean scope) {
		this.name = name;
		this.column = column;
		this.label = label;
		this.scope = scope;
	}

	public DefaultColumn(String name, String column, String label) {
		this(name, column, label, false);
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

	@Override
	public boolean isScope() {
		return scope;
	}
}
