/*
 * Read operations for one persistent type: by primary key, by a key list, or by a named mapped
 * statement with parameters, paged filter queries included. AbstractRepository and
 * AbstractDomain.save read through it.
 */
package com.lc.ibps.base.framework.persistence.dao;

import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.base.framework.page.PageList;

import java.io.Serializable;
import java.util.List;

/**
 * 读数据访问接口，语句 key 为映射命名空间下的语句 id。
 */
public interface IQueryDao<PK extends Serializable, P> {

	P get(PK id);

	/**
	 * 按主键列表取记录（语句 findByIds，参数 ids）。
	 */
	List<P> findByIds(List<PK> ids);

	P getByKey(String key, Object params);

	List<P> findByKey(String key, Object params);

	/**
	 * 取单个整数结果的语句，如计数、最大值。
	 */
	Integer countByKey(String key, Object params);

	/**
	 * 按过滤器查询，结果带分页信息。
	 */
	PageList<P> queryByQueryFilter(String key, QueryFilter queryFilter);
}
