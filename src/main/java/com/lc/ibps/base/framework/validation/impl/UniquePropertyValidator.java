/*
 * Checks a record against existing rows before a DAO write. validate takes one of three paths: a
 * supplied function, one combined query, or one query per filled column. Each query goes through
 * the repository's query with a one-row page limit.
 */
package com.lc.ibps.base.framework.validation.impl;

import com.lc.ibps.api.base.query.QueryOP;
import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.MapUtil;
import com.lc.ibps.base.db.model.DefaultQueryFilter;
import com.lc.ibps.base.framework.persistence.entity.AbstractPo;
import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.base.framework.table.model.Column;

import java.util.Collections;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.springframework.data.util.Pair;

/**
 * DAO 写入前的唯一性校验：默认全部字段组合唯一；singleUniqueValue 时每个非空字段各自唯一；
 * tenantUnique 时由 existInDBExecution 函数（入参 {data, uniqueProperties}，first 为 true 即已存在）判断。
 * 字段查询经仓库的 query，更新时排除自身记录。
 */
public class UniquePropertyValidator {

	private UniquePropertyValidation validation;
	private IRepository<?, ?, ?> repository;
	private boolean singleUniqueValue;
	private boolean tenantUnique;
	private Function<Object, Pair<Boolean, Object>> existInDBExecutionForInsert;
	private Function<Object, Pair<Boolean, Object>> existInDBExecutionForUpdate;
	/**
	 * Thread-local, so skipping validation on one thread leaves other threads validated.
	 */
	private final ThreadLocal<Boolean> skipValidation = new ThreadLocal<Boolean>();

	/**
	 * 校验；冲突时抛出 BaseException，消息为冲突字段的显示名。
	 */
	public void validate(AbstractPo po, boolean isCreate) {
		if (validation == null || Boolean.TRUE.equals(skipValidation.get())) {
			return;
		}
		List<Column> columns = validation.getColumns();
		Function<Object, Pair<Boolean, Object>> existInDB = isCreate ? existInDBExecutionForInsert : existInDBExecutionForUpdate;
		// With tenantUnique on but no function set for this kind of write, validation falls
		// through to the query checks below.
		if (tenantUnique && existInDB != null) {
			// The function gets a map with the keys data and uniqueProperties; only the first
			// element of its Pair is read.
			if (existInDB.apply(MapUtil.b().a("data", po).a("uniqueProperties", columns).p()).getFirst()) {
				throw exists(columns);
			}
			return;
		}
		if (!singleUniqueValue) {
			check(po, isCreate, columns);
			return;
		}
		for (Column column : columns) {
			// Example: with columns code and name and only code filled, one query runs on code;
			// empty values are not checked in this mode.
			if (BeanUtils.isNotEmpty(BeanUtils.getProperty(po, column.getName()))) {
				check(po, isCreate, Collections.singletonList(column));
			}
		}
	}

	private void check(AbstractPo po, boolean isCreate, List<Column> columns) {
		DefaultQueryFilter filter = new DefaultQueryFilter();
		for (Column column : columns) {
			Object value = BeanUtils.getProperty(po, column.getName());
			filter.addFilterWithRealValue(column.getColumn(), value, value, QueryOP.EQUAL);
		}
		if (!isCreate) {
			// On update the record's own row is excluded, so saving an unchanged record does not
			// conflict with itself.
			filter.addFilterWithRealValue("ID_", po.getId(), po.getId(), QueryOP.NOT_EQUAL);
		}
		// One matching row is enough to reject the write, so at most one is fetched.
		filter.setPageLimitOne();
		if (!repository.query(filter).isEmpty()) {
			throw exists(columns);
		}
	}

	private static BaseException exists(List<Column> columns) {
		// Example: labels Code and Name give "Code、Name已存在".
		return new BaseException(columns.stream().map(Column::getLabel).collect(Collectors.joining("、")) + "已存在");
	}

	public void setValidation(UniquePropertyValidation validation) {
		this.validation = validation;
	}

	public void setRepository(IRepository<?, ?, ?> repository) {
		this.repository = repository;
	}

	public void setSingleUniqueValue(boolean singleUniqueValue) {
		this.singleUniqueValue = singleUniqueValue;
	}

	public void setTenantUnique(boolean tenantUnique) {
		this.tenantUnique = tenantUnique;
	}

	public void setExistInDBExecutionForInsert(Function<Object, Pair<Boolean, Object>> existInDBExecutionForInsert) {
		this.existInDBExecutionForInsert = existInDBExecutionForInsert;
	}

	public void setExistInDBExecutionForUpdate(Function<Object, Pair<Boolean, Object>> existInDBExecutionForUpdate) {
		this.existInDBExecutionForUpdate = existInDBExecutionForUpdate;
	}

	/**
	 * 当前线程跳过校验，直到 removeSkipValidation。
	 */
	public void setSkipValidation() {
		skipValidation.set(true);
	}

	public void removeSkipValidation() {
		skipValidation.remove();
	}
}
