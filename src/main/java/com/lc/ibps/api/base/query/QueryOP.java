/*
 * Comparison operators for query filters, each holding the SQL operator text returned by getOp().
 */
package com.lc.ibps.api.base.query;

/**
 * 查询条件运算符。
 */
public enum QueryOP {
	EQUAL("="),
	NOT_EQUAL("<>");

	private final String op;

	QueryOP(String op) {
		this.op = op;
	}

	/**
	 * SQL 中的运算符。
	 */
	public String getOp() {
		return op;
	}
}
