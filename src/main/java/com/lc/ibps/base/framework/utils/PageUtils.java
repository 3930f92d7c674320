/*
 * Splits a list into consecutive pages, each an independent copy.
 */
package com.lc.ibps.base.framework.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 分页工具。
 */
public class PageUtils {

	/**
	 * 按每页条数把数据切成各页。
	 */
	public static <T> List<List<T>> getAllPageDatas(int pageSize, List<T> datas) {
		List<List<T>> pages = new ArrayList<List<T>>();
		// Example: 25 items with pageSize 10 give pages of 10, 10 and 5; an empty list gives no
		// pages.
		for (int from = 0; from < datas.size(); from += pageSize) {
			pages.add(new ArrayList<T>(datas.subList(from, Math.min(from + pageSize, datas.size()))));
		}
		return pages;
	}
}
