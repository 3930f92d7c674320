/*
 * Base for MyBatis reads: every method turns a key into the statement id namespace.key and runs it
 * on the SqlSessionTemplate bean, which is fetched lazily. The fixed keys are get for one row and
 * findByIds for a list, whose parameter map holds the IDs under ids.
 */
package com.lc.ibps.base.db.ddd.dao;

import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.MapUtil;
import com.lc.ibps.base.framework.page.PageList;
import com.lc.ibps.base.framework.page.PageResult;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;

import java.io.Serializable;
import java.util.List;

import org.mybatis.spring.SqlSessionTemplate;

/**
 * MyBatis 读数据访问基类：语句为 getNamespace() + "." + key。
 */
public abstract class MyBatisQueryDaoImpl<PK extends Serializable, P> implements IQueryDao<PK, P>, Serializable {

	private static final long serialVersionUID = 5155432858624843386L;

	/**
	 * Transient and looked up on first use, so the DAO holds no template when created or after
	 * deserialization.
	 */
	private transient SqlSessionTemplate sqlSessionTemplate;

	/**
	 * 映射命名空间，即实体类全名。
	 */
	public abstract String getNamespace();

	protected SqlSessionTemplate getSqlSession() {
		if (sqlSessionTemplate == null) {
			sqlSessionTemplate = AppUtil.getBean(SqlSessionTemplate.class);
		}
		return sqlSessionTemplate;
	}

	protected String getStatement(String key) {
		return getNamespace() + "." + key;
	}

	@Override
	public P get(PK id) {
		return getByKey("get", id);
	}

	@Override
	public P getByKey(String key, Object params) {
		// selectOne returns null when there is no row and throws TooManyResultsException when
		// there is more than one.
		return getSqlSession().selectOne(getStatement(key), params);
	}

	@Override
	public List<P> findByIds(List<PK> ids) {
		return findByKey("findByIds", b().a("ids", ids).p());
	}

	public List<P> findByKey(String key) {
		return findByKey(key, null);
	}

	@Override
	public List<P> findByKey(String key, Object params) {
		return getSqlSession().selectList(getStatement(key), params);
	}

	@Override
	public Integer countByKey(String key, Object params) {
		// The statement's result must map to Integer; no row gives null.
		return getSqlSession().selectOne(getStatement(key), params);
	}

	/**
	 * 读出全部匹配行以得到总数，再按过滤器的条数限制截取。
	 */
	@Override
	public PageList<P> queryByQueryFilter(String key, QueryFilter queryFilter) {
		List<P> all = findByKey(key, queryFilter.getParams());
		// A null limit keeps every row, e.g. 7 matches with limit 1 give a one-element list and
		// PageResult(1, 1, 7).
		int limit = queryFilter.getLimit() == null ? all.size() : queryFilter.getLimit();
		// Math.min keeps the end index in range when fewer rows than the limit come back, e.g. 0
		// rows with limit 1 give an empty list.
		PageList<P> list = new PageList<P>(all.subList(0, Math.min(limit, all.size())));
		list.setPageResult(new PageResult(1, limit, all.size()));
		return list;
	}

	protected MapUtil.Builder b() {
		return MapUtil.b();
	}
}
