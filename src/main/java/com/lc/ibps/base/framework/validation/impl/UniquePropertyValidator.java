package com.lc.ibps.base.framework.validation.impl;

import com.lc.ibps.api.base.query.QueryOP;
import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.db.model.DefaultQueryFilter;
import com.lc.ibps.base.framework.persistence.entity.AbstractPo;
import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.base.framework.table.model.Column;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.BeanWrapper;
import org.springframework.beans.PropertyAccessorFactory;

/**
 * DAO 写入前的唯一性校验：全部字段组合唯一。字段查询经仓库的 query，更新时排除自身记录。
 */
public class UniquePropertyValidator {

	private UniquePropertyValidation validation;
	private IRepository<?, ?, ?> repository;

	/**
	 * 校验；冲突时抛出 BaseException，消息为冲突字段的显示名。未设置校验定义时不校验。
	 */
	public void validate(AbstractPo po, boolean isCreate) {
		if (validation == null) {
			return;
		}
		check(po, isCreate, validation.getColumns());
	}

	private void check(AbstractPo po, boolean isCreate, List<Column> columns) {
		DefaultQueryFilter filter = new DefaultQueryFilter();
		for (Column column : columns) {
			Object value = value(po, column);
			filter.addFilterWithRealValue(column.getColumn(), value, value, QueryOP.EQUAL);
		}
		if (!isCreate) {
			filter.addFilterWithRealValue("ID_", po.getId(), po.getId(), QueryOP.NOT_EQUAL);
		}
		filter.setPageLimitOne();
		if (!repository.query(filter).isEmpty()) {
			throw exists(columns);
		}
	}

	private static Object value(AbstractPo po, Column column) {
		BeanWrapper wrapper = PropertyAccessorFactory.forBeanPropertyAccess(po);
		return wrapper.isReadableProperty(column.getName()) ? wrapper.getPropertyValue(column.getName()) : null;
	}

	private static BaseException exists(List<Column> columns) {
		return new BaseException(columns.stream().map(Column::getLabel).collect(Collectors.joining("、")) + "已存在");
	}

	public void setValidation(UniquePropertyValidation validation) {
		this.validation = validation;
	}

	public void setRepository(IRepository<?, ?, ?> repository) {
		this.repository = repository;
	}
}
