/*
 * Routes each connection request either to the default pool or to a per-alias pool created on
 * demand. It chooses by the current thread's DbContextHolder alias, unless tenant isolation is
 * being ignored. Alias pools are kept in a concurrent map for the life of the bean.
 */
package com.lc.ibps.base.datasource.dynamic;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.saas.context.TenantContext;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.sql.DataSource;

import org.springframework.boot.autoconfigure.jdbc.DataSourceProperties;
import org.springframework.boot.jdbc.DataSourceBuilder;
import org.springframework.jdbc.datasource.lookup.AbstractRoutingDataSource;
import org.springframework.stereotype.Component;

/**
 * 按 DbContextHolder 的别名路由的数据源；TenantContext.ignore() 期间用默认数据源。默认数据源取自 spring.datasource.*；
 * 别名数据源首次使用时按配置 ibps.datasource.{别名}.url/username/password 创建。
 */
@Component("dataSource")
public class DynamicDataSource extends AbstractRoutingDataSource {

	private final Map<String, DataSource> dataSources = new ConcurrentHashMap<String, DataSource>();

	public DynamicDataSource(DataSourceProperties properties) {
		setDefaultTargetDataSource(properties.initializeDataSourceBuilder().build());
		// An empty target map satisfies AbstractRoutingDataSource's check that target sources are
		// set; alias sources are resolved by the override below instead.
		setTargetDataSources(new HashMap<Object, Object>());
	}

	@Override
	protected Object determineCurrentLookupKey() {
		// While TenantContext.ignore() is active the lookup key is null, so every statement goes
		// to the default source.
		return TenantContext.isIgnore() ? null : DbContextHolder.getDataSource();
	}

	@Override
	protected DataSource determineTargetDataSource() {
		String alias = (String) determineCurrentLookupKey();
		if (StringUtil.isBlank(alias)) {
			return getResolvedDefaultDataSource();
		}
		// computeIfAbsent builds each alias pool once; if create throws, no entry is stored and
		// the next request tries again.
		return dataSources.computeIfAbsent(alias, this::create);
	}

	private DataSource create(String alias) {
		String prefix = "ibps.datasource." + alias + ".";
		String url = AppUtil.getProperty(prefix + "url", "");
		if (StringUtil.isBlank(url)) {
			// An alias without a configured URL fails the connection request instead of falling
			// back to the default source.
			throw new IllegalStateException("未配置数据源：" + alias);
		}
		// DataSourceBuilder infers the driver from the URL; the username and password may be
		// absent.
		return DataSourceBuilder.create().url(url).username(AppUtil.getProperty(prefix + "username", null))
				.password(AppUtil.getProperty(prefix + "password", null)).build();
	}
}
