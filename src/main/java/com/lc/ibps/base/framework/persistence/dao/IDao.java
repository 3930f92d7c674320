/*
 * Write operations for one persistent type P keyed by PK; AbstractDomain routes create, update and
 * delete through it.
 */
package com.lc.ibps.base.framework.persistence.dao;

import com.lc.ibps.base.framework.validation.impl.UniquePropertyValidator;

import java.io.Serializable;

/**
 * 写数据访问接口。
 */
public interface IDao<PK extends Serializable, P> {

	void create(P p);

	void update(P p);

	void delete(PK id);

	/**
	 * 按语句删除，返回删除条数。
	 */
	int deleteByKey(String key, Object params);

	/**
	 * 本 DAO 写入前使用的唯一性校验器。
	 */
	UniquePropertyValidator uniquePropertyValidator();
}
