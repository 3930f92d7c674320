/*
 * Immutable paging figures: the page number, the page size limit and the total row count, all
 * fixed at construction.
 */
package com.lc.ibps.base.framework.page;

import java.io.Serializable;

/**
 * 分页信息。
 */
public class PageResult implements Serializable {

	private static final long serialVersionUID = -1541785012452937221L;

	private final int page;
	private final int limit;
	private final int totalCount;

	public PageResult(int page, int limit, int totalCount) {
		this.page = page;
		this.limit = limit;
		this.totalCount = totalCount;
	}

	public int getPage() {
		return page;
	}

	public int getLimit() {
		return limit;
	}

	public int getTotalCount() {
		return totalCount;
	}
}
