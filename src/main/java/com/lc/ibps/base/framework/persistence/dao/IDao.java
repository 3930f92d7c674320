package com.lc.ibps.base.framework.persistence.dao;

import java.io.Serializable;

/**
 * 写数据访问接口。
 */
public interface IDao<PK extends Serializable, P> {

	void create(P p);

	void update(P p);

	void delete(PK id);
}
