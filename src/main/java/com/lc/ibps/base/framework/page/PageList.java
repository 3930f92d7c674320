/*
 * An ArrayList of one page's rows together with its paging data; pageResult stays null until set.
 */
package com.lc.ibps.base.framework.page;

import java.util.ArrayList;
import java.util.List;

/**
 * 带分页信息的列表。
 */
public class PageList<E> extends ArrayList<E> {

	private static final long serialVersionUID = 5981413282417564962L;

	private PageResult pageResult;

	public PageList(List<E> list) {
		// Copies the elements, so later changes to the source list don't show here.
		super(list);
	}

	public PageResult getPageResult() {
		return pageResult;
	}

	public void setPageResult(PageResult pageResult) {
		this.pageResult = pageResult;
	}
}
