/*
 * Checks whether any filled-in unique-marked field of an employee matches the unique table,
 * alongside the usual PartyUniquePo storage. The caller chooses which columns to test. The count
 * query runs with tenant isolation switched off.
 */
package com.lc.ibps.org.party.repository.impl;

import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.MapUtil;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.base.framework.table.model.Column;
import com.lc.ibps.base.saas.context.TenantContext;
import com.lc.ibps.org.party.domain.PartyUnique;
import com.lc.ibps.org.party.persistence.entity.PartyEmployeePo;
import com.lc.ibps.org.party.persistence.entity.PartyUniquePo;
import com.lc.ibps.org.party.repository.PartyUniqueRepository;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 用户唯一性数据仓库实现。
 */
@Repository
public class PartyUniqueRepositoryImpl extends AbstractRepository<String, PartyUniquePo, PartyUnique> implements PartyUniqueRepository {

	@Override
	public Class<PartyUniquePo> getPoClass() {
		return PartyUniquePo.class;
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.party";
	}

	@Override
	public boolean isExists(PartyEmployeePo employee, List<Column> columns) {
		// Keeps one column/value pair for each column whose employee property is non-empty; for
		// example, columns email and mobile with only email set yield a single pair.
		List<Map<String, Object>> values = new ArrayList<Map<String, Object>>();
		for (Column column : columns) {
			Object value = BeanUtils.getProperty(employee, column.getName());
			if (BeanUtils.isNotEmpty(value)) {
				values.add(MapUtil.b().a("column", column.getColumn()).a("value", value).p());
			}
		}
		// With nothing to compare, the method answers false without running a query.
		if (values.isEmpty()) {
			return false;
		}
		// 唯一表在默认库中，不分租户：忽略租户隔离读取，之后还原
		boolean ignored = TenantContext.isIgnore();
		TenantContext.ignore();
		try {
			return getQueryDao().countByKey("isExists", b().a("id", employee.getId()).a("columns", values).p()) > 0;
		} finally {
			if (!ignored) {
				TenantContext.clearIgnore();
			}
		}
	}
}
