/*
 * The read side for one persistent type. get goes through the configured cache, storing and
 * returning deep copies made with SerializationUtils.clone, and falls back to getQueryDao on a
 * miss; list queries go straight to the DAO. Per-thread flags set through IRepository turn off
 * caching or the getInternal step until they are removed.
 */
package com.lc.ibps.base.framework.repository;

import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.base.core.cache.CacheSupport;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.MapUtil;
import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.page.PageList;
import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.SerializationUtils;

/**
 * 仓库基类：按主键读取时经过缓存（除非设置了 forUpdate 或 skipCache），
 * 读出的每条记录经 getInternal 补充（除非设置了 skipInternal）。
 * 缓存中存放副本，调用方修改读出的对象不会影响缓存。
 */
public abstract class AbstractRepository<PK extends Serializable, P extends AbstractPo, D> implements IRepository<PK, P, D>, CacheSupport<PK> {

	/**
	 * Thread-local, so a flag set by one request does not affect reads on other threads; an unset
	 * flag counts as false.
	 */
	private final ThreadLocal<Boolean> forUpdate = new ThreadLocal<Boolean>();
	private final ThreadLocal<Boolean> skipCache = new ThreadLocal<Boolean>();
	private final ThreadLocal<Boolean> skipInternal = new ThreadLocal<Boolean>();

	public abstract Class<P> getPoClass();

	/**
	 * 读数据访问；默认为实体的通用 DAO。
	 */
	protected IQueryDao<PK, P> getQueryDao() {
		return MyBatisDaoImpl.of(getPoClass());
	}

	@Override
	public String getInternalType() {
		return getPoClass().getName();
	}

	/**
	 * 检索索引名；默认无。
	 */
	public String getInternalElasticsearchIndex() {
		return null;
	}

	/**
	 * 读出记录后的补充处理，子类按需覆盖。
	 */
	public void getInternal(P p) {
	}

	@Override
	@SuppressWarnings("unchecked")
	public P get(PK id) {
		if (BeanUtils.isEmpty(id)) {
			return null;
		}
		// Example: with forUpdate set, useCache is false, so the row comes from the database and
		// nothing is written to the cache.
		boolean useCache = !isForUpdate() && !isSkipCache() && isCacheOpenning();
		String key = getPKString(id.toString());
		P p = null;
		if (useCache) {
			P cached = (P) getCache().get(getCacheName(), key, isCacheNullObject()).getValue();
			// The cached object is cloned so that changes by the caller or by getInternal never
			// reach the cache.
			p = cached == null ? null : SerializationUtils.clone(cached);
		}
		if (p == null) {
			p = getQueryDao().get(id);
			if (useCache && p != null) {
				// Stores a clone taken before getInternal runs, so the cached copy holds only what
				// the DAO returned; a null row is never stored here.
				getCache().set(getCacheName(), key, SerializationUtils.clone(p));
			}
		}
		internal(p);
		return p;
	}

	@Override
	public void evict(PK pk) {
		CacheSupport.super.evict(pk);
	}

	/**
	 * 由只含主键的对象取完整记录；null 得 null。
	 */
	@SuppressWarnings("unchecked")
	public P transferPo(P p) {
		return p == null ? null : get((PK) p.getId());
	}

	public List<P> findByIds(List<PK> ids) {
		// Copied into a new ArrayList so that the returned list is mutable whatever list the DAO
		// returns.
		return internal(new ArrayList<P>(getQueryDao().findByIds(ids)));
	}

	/**
	 * 按语句查询整行并逐条补充，返回新的可变列表。idsKey 是只取主键的对应语句，整行读取时不需要它。
	 */
	public List<P> findByKey(String key, String idsKey, Object params) {
		return internal(new ArrayList<P>(getQueryDao().findByKey(key, params)));
	}

	/**
	 * 按过滤器查询并逐条补充；idsKey 同 findByKey。
	 */
	public PageList<P> queryByKey(String key, String idsKey, QueryFilter queryFilter) {
		// The PageList is enriched in place and returned as is, so its paging data is kept.
		return internal(getQueryDao().queryByQueryFilter(key, queryFilter));
	}

	@Override
	public List<P> query(QueryFilter queryFilter) {
		return queryByKey("query", "queryIds", queryFilter);
	}

	/**
	 * Generic over the list type, so a PageList comes back as a PageList; the elements are changed
	 * in place and the same list is returned.
	 */
	protected <L extends List<P>> L internal(L list) {
		for (P p : list) {
			internal(p);
		}
		return list;
	}

	private void internal(P p) {
		if (p != null && !isSkipInternal()) {
			getInternal(p);
		}
	}

	protected MapUtil.Builder b() {
		return MapUtil.b();
	}

	public boolean isCacheOpenning() {
		return AppUtil.getProperty("ibps.cache.enabled", Boolean.class, true);
	}

	public boolean isCacheNullObject() {
		return AppUtil.getProperty("ibps.cache.null-object", Boolean.class, false);
	}

	private static boolean isSet(ThreadLocal<Boolean> flag) {
		return Boolean.TRUE.equals(flag.get());
	}

	protected boolean isForUpdate() {
		return isSet(forUpdate);
	}

	public boolean isSkipCache() {
		return isSet(skipCache);
	}

	protected boolean isSkipInternal() {
		return isSet(skipInternal);
	}

	@Override
	public void setForUpdate() {
		forUpdate.set(true);
	}

	@Override
	public void removeForUpdate() {
		forUpdate.remove();
	}

	@Override
	public void setSkipCache() {
		skipCache.set(true);
	}

	@Override
	public void removeSkipCache() {
		skipCache.remove();
	}

	@Override
	public void setSkipInternal() {
		skipInternal.set(true);
	}

	@Override
	public void removeSkipInternal() {
		skipInternal.remove();
	}
}
