/*
 * Request and response body for converting many dictionary values to names in one call; the inner
 * maps are filled in place with the names.
 */
package com.lc.ibps.common.vo;

import java.util.Map;

/**
 * 批量字典值转名称：键为“字典类型key:显示模式:分隔符”（或仅字典类型key），
 * 值为“以逗号分隔的字典值 -> 名称”的映射，名称由转换填入。
 */
public class DictionaryTransfer2LabelVo {

	private Map<String, Map<String, String>> options;

	public Map<String, Map<String, String>> getOptions() {
		return options;
	}

	public void setOptions(Map<String, Map<String, String>> options) {
		this.options = options;
	}
}
