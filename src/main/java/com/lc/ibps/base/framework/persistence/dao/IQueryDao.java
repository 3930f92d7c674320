package com.lc.ibps.base.framework.persistence.dao;

import java.io.Serializable;
import java.util.List;

/**
 * 读数据访问接口，语句 key 为映射命名空间下的语句 id。
 */
public interface IQueryDao<PK extends Serializable, P> {

	P get(PK id);

	P getByKey(String key, Object params);

	List<P> findByKey(String key, Object params);
}
