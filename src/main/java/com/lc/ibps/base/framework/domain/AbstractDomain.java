/*
 * Base for domain objects that write one persistent type. create, update and delete go through
 * getDao, run the subclass hooks, then evict the record's cache entry so that the next cached read
 * reloads it. save also reads through getInternalQueryDao, and init runs once after injection via
 * afterPropertiesSet.
 */
package com.lc.ibps.base.framework.domain;

import com.lc.ibps.base.core.cache.CacheSupport;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.base.framework.id.UniqueIdUtil;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

import java.io.Serializable;
import java.util.List;

import javax.annotation.PostConstruct;

/**
 * 领域对象基类：通过 DAO 写入，并清除所写记录的缓存。
 */
public abstract class AbstractDomain<PK extends Serializable, P extends AbstractPo> implements CacheSupport<PK>, Serializable {

	private static final long serialVersionUID = -2520421385418163460L;

	/**
	 * 注入完成后调用，子类按需覆盖。
	 */
	protected void init() {
	}

	public abstract Class<P> getPoClass();

	/**
	 * 写数据访问；默认为实体的通用 DAO。
	 */
	protected IDao<PK, P> getInternalDao() {
		return MyBatisDaoImpl.of(getPoClass());
	}

	/**
	 * 读数据访问；默认为写 DAO 本身（MyBatisDaoImpl 同时可读）。
	 */
	@SuppressWarnings("unchecked")
	protected IQueryDao<PK, P> getInternalQueryDao() {
		// If getInternalDao is overridden to return a DAO that does not implement IQueryDao, this
		// cast throws ClassCastException, so override both methods together.
		return (IQueryDao<PK, P>) getInternalDao();
	}

	@PostConstruct
	public void afterPropertiesSet() {
		init();
	}

	@Override
	public String getInternalType() {
		return getPoClass().getName();
	}

	public IDao<PK, P> getDao() {
		return getInternalDao();
	}

	/**
	 * 新增；未给主键时生成主键。
	 */
	public void create(P p) {
		if (StringUtil.isBlank(p.getId())) {
			p.setId(UniqueIdUtil.getId());
		}
		getDao().create(p);
		postCreate(p);
		// Evicts after the write and the hook, so a cached copy read before the insert cannot
		// survive it.
		evict(pk(p));
	}

	public void createBatch(List<P> list) {
		for (P p : list) {
			create(p);
		}
	}

	/**
	 * 记录已存在时更新，否则新增。
	 */
	public void save(P p) {
		// A given ID with no stored record still goes to create, which keeps that ID instead of
		// generating one.
		if (StringUtil.isNotBlank(p.getId()) && getInternalQueryDao().get(pk(p)) != null) {
			update(p);
		} else {
			create(p);
		}
	}

	public void update(P p) {
		preUpdate(p);
		updateInternal(p);
		evict(pk(p));
	}

	protected void updateInternal(P p) {
		getDao().update(p);
	}

	public void delete(PK id) {
		preDelete(id);
		getDao().delete(id);
		evict(id);
	}

	@SuppressWarnings("unchecked")
	public void deleteByIds(PK... ids) {
		for (PK id : ids) {
			delete(id);
		}
	}

	protected void postCreate(P p) {
	}

	protected void preUpdate(P p) {
	}

	protected void preDelete(PK id) {
	}

	@SuppressWarnings("unchecked")
	private PK pk(P p) {
		return (PK) p.getId();
	}
}
