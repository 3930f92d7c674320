package com.lc.ibps.base.db.ddd.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;

import java.io.Serializable;

/**
 * MyBatis 写数据访问基类，语句 id 为 create、update、remove。
 */
public abstract class MyBatisDaoImpl<PK extends Serializable, P> extends MyBatisQueryDaoImpl<PK, P> implements IDao<PK, P> {

	private static final long serialVersionUID = -3379582245196226364L;

	@Override
	public void create(P p) {
		getSqlSession().insert(getStatement("create"), p);
	}

	@Override
	public void update(P p) {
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
