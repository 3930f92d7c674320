/*
 * Collects statement parameters in one map whose filters entry is the live list of column
 * conditions, so conditions added later still appear in getParams(). Each condition map holds
 * column, realValue and the operator's SQL text; the display value is not stored.
 */
package com.lc.ibps.base.db.model;

import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.api.base.query.QueryOP;
import com.lc.ibps.base.core.util.MapUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 默认查询过滤器。映射语句以 &lt;include refid="common.filters"/&gt; 引用其字段条件。
 */
public class DefaultQueryFilter implements QueryFilter {

	private final Map<String, Object> params = new HashMap<String, Object>();
	private final List<Map<String, Object>> filters = new ArrayList<Map<String, Object>>();
	/**
	 * Null means no limit; only setPageLimitOne sets it, and only to 1.
	 */
	private Integer limit;

	public DefaultQueryFilter() {
		params.put("filters", filters);
	}

	@Override
	public void addFilterWithRealValue(String column, Object value, Object realValue, QueryOP op) {
		filters.add(MapUtil.b().a("column", column).a("realValue", realValue).a("op", op.getOp()).p());
	}

	@Override
	public void addParamsFilter(String key, Object value) {
		// A key named filters would replace the condition list in the parameters.
		params.put(key, value);
	}

	@Override
	public void setPageLimitOne() {
		limit = 1;
	}

	@Override
	public Integer getLimit() {
		return limit;
	}

	@Override
	public Map<String, Object> getParams() {
		return params;
	}
}
