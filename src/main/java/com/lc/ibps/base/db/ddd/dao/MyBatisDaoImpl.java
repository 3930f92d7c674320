/*
 * Adds writes to the MyBatis read base: create and update first run unique-property validation,
 * then execute the create or update statement. Deletes run the remove statement or any named key.
 * A static factory supplies one shared anonymous DAO for each entity class that has no dedicated
 * DAO.
 */
package com.lc.ibps.base.db.ddd.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.entity.AbstractPo;
import com.lc.ibps.base.framework.validation.impl.UniquePropertyValidator;

import java.io.Serializable;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * MyBatis 写数据访问基类，语句 id 为 create、update、remove；新增与更新前做唯一性校验。
 */
public abstract class MyBatisDaoImpl<PK extends Serializable, P extends AbstractPo> extends MyBatisQueryDaoImpl<PK, P> implements IDao<PK, P> {

	private static final long serialVersionUID = -3379582245196226364L;

	/**
	 * One DAO per entity class, created on first request and kept for the life of the process.
	 */
	private static final Map<Class<?>, MyBatisDaoImpl<?, ?>> DAOS = new ConcurrentHashMap<Class<?>, MyBatisDaoImpl<?, ?>>();

	/**
	 * Excluded from serialization of this Serializable DAO.
	 */
	private final transient UniquePropertyValidator uniquePropertyValidator = new UniquePropertyValidator();

	/**
	 * 没有专门 DAO 的实体所用的数据访问，命名空间为实体类全名。
	 */
	@SuppressWarnings("unchecked")
	public static <PK extends Serializable, P extends AbstractPo> MyBatisDaoImpl<PK, P> of(Class<P> poClass) {
		return (MyBatisDaoImpl<PK, P>) DAOS.computeIfAbsent(poClass, clazz -> new MyBatisDaoImpl<PK, P>() {
			private static final long serialVersionUID = 1L;

			@Override
			public String getNamespace() {
				return clazz.getName();
			}
		});
	}

	@Override
	public UniquePropertyValidator uniquePropertyValidator() {
		return uniquePropertyValidator;
	}

	@Override
	public void create(P p) {
		// true marks a new record; the insert runs only after validation returns.
		uniquePropertyValidator.validate(p, true);
		getSqlSession().insert(getStatement("create"), p);
	}

	@Override
	public void update(P p) {
		uniquePropertyValidator.validate(p, false);
		getSqlSession().update(getStatement("update"), p);
	}

	@Override
	public void delete(PK id) {
		deleteByKey("remove", id);
	}

	@Override
	public int deleteByKey(String key, Object params) {
		// Returns the number of affected rows, e.g. 0 when no row matches.
		return getSqlSession().delete(getStatement(key), params);
	}
}
