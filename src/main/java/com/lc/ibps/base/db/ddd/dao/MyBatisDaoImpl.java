package com.lc.ibps.base.db.ddd.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.entity.AbstractPo;
import com.lc.ibps.base.framework.validation.impl.UniquePropertyValidator;

import java.io.Serializable;

/**
 * MyBatis 写数据访问基类，语句 id 为 create、update、remove；新增与更新前做唯一性校验。
 */
public abstract class MyBatisDaoImpl<PK extends Serializable, P extends AbstractPo> extends MyBatisQueryDaoImpl<PK, P> implements IDao<PK, P> {

	private static final long serialVersionUID = -3379582245196226364L;

	private final transient UniquePropertyValidator uniquePropertyValidator = new UniquePropertyValidator();

	@Override
	public UniquePropertyValidator uniquePropertyValidator() {
		return uniquePropertyValidator;
	}

	@Override
	public void create(P p) {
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

	public int deleteByKey(String key, Object params) {
		return getSqlSession().delete(getStatement(key), params);
	}
}
