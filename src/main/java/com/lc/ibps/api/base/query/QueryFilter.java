package com.lc.ibps.api.base.query;

import java.util.Map;

/**
 * 查询过滤器：字段条件、附加参数与条数限制。字段名由代码给出，值一律作为参数绑定。
 */
public interface QueryFilter {

	/**
	 * 添加字段条件。
	 *
	 * @param column 字段名
	 * @param value 条件值（显示用）
	 * @param realValue 绑定到 SQL 的值
	 * @param op 运算符
	 */
	void addFilterWithRealValue(String column, Object value, Object realValue, QueryOP op);

	void addParamsFilter(String key, Object value);

	/**
	 * 只取第一条。
	 */
	void setPageLimitOne();

	/** 条数限制，null 为不限 */
	Integer getLimit();

	/**
	 * 语句参数：附加参数，及 filters 下的字段条件。
	 */
	Map<String, Object> getParams();
}
