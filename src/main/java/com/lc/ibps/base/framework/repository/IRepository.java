package com.lc.ibps.base.framework.repository;

import com.lc.ibps.api.base.query.QueryFilter;

import java.io.Serializable;
import java.util.List;

/**
 * 仓库接口。各标记只对当前线程有效，用后须移除。
 *
 * @param <D> 对应的领域对象
 */
public interface IRepository<PK extends Serializable, P, D> {

	P get(PK id);

	/**
	 * 按过滤器查询（语句 query），结果为带分页信息的 PageList。
	 */
	List<P> query(QueryFilter queryFilter);

	/**
	 * 标记期间读取绕过缓存，直接读库，用于随后的更新。
	 */
	void setForUpdate();

	void removeForUpdate();

	void setSkipCache();

	void removeSkipCache();

	/**
	 * 读取时不做 getInternal 补充。
	 */
	void setSkipInternal();

	void removeSkipInternal();

	/**
	 * 清除该主键的缓存。
	 */
	void evict(PK pk);
}
