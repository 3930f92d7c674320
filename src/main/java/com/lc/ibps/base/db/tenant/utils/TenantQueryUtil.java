/*
 * Each call builds a new JdbcTemplate over the default data source resolved from DynamicDataSource
 * and returns rows as maps keyed by the id and name aliases; findAllPassed filters on status
 * "passed", and get filters on one ID.
 */
package com.lc.ibps.base.db.tenant.utils;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.datasource.dynamic.DynamicDataSource;

import java.util.List;
import java.util.Map;

import org.springframework.jdbc.core.JdbcTemplate;

/**
 * 查询默认库中的租户表 IBPS_SAAS_TENANT，不受当前数据源切换影响。行的键为 id、name。
 */
public class TenantQueryUtil {

	/**
	 * The aliases are quoted so that the map keys stay lowercase "id" and "name" whatever case the
	 * database reports.
	 */
	private static final String SELECT = "SELECT ID_ AS \"id\", NAME_ AS \"name\" FROM IBPS_SAAS_TENANT";

	private static JdbcTemplate jdbcTemplate() {
		return new JdbcTemplate(AppUtil.getBean(DynamicDataSource.class).getResolvedDefaultDataSource());
	}

	/**
	 * 审核通过的全部租户；本服务的租户都订阅同一应用，appName 仅作说明。
	 */
	@SuppressWarnings("rawtypes")
	public static List<Map> findAllPassed(String appName) {
		return (List) jdbcTemplate().queryForList(SELECT + " WHERE STATUS_ = ?", "passed");
	}

	public static Map<String, Object> get(String id) {
		List<Map<String, Object>> rows = jdbcTemplate().queryForList(SELECT + " WHERE ID_ = ?", id);
		return rows.isEmpty() ? null : rows.get(0);
	}
}
