/*
 * Category repository that reads categories by key and checks key and sort-number uniqueness
 * through the query DAO. Lookups by key locate the row's id first and then read the full category
 * again through the inherited get.
 */
package com.lc.ibps.common.cat.repository.impl;

import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.common.cat.domain.Category;
import com.lc.ibps.common.cat.persistence.dao.CategoryQueryDao;
import com.lc.ibps.common.cat.persistence.entity.CategoryPo;
import com.lc.ibps.common.cat.repository.CategoryRepository;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

@Repository
public class CategoryRepositoryImpl extends AbstractRepository<String, CategoryPo, Category> implements CategoryRepository {

	/**
	 * Injected lazily, so the DAO bean is resolved on first use.
	 */
	@Resource
	@Lazy
	private CategoryQueryDao categoryQueryDao;

	@Override
	public Class<CategoryPo> getPoClass() {
		return CategoryPo.class;
	}

	@Override
	protected IQueryDao<String, CategoryPo> getQueryDao() {
		return categoryQueryDao;
	}

	/**
	 * Shares this cache name with BusinessDictionaryRepositoryImpl, and the internal type
	 * "Category" tells the two apart.
	 */
	@Override
	public String getInternalCacheName() {
		return "ibps.category";
	}

	@Override
	public String getInternalType() {
		return "Category";
	}

	@Override
	public CategoryPo getByCateKey(String categoryKey) {
		// Returns null when no category has this key.
		CategoryPo po = categoryQueryDao.getByKey("getIdByCateKey", categoryKey);
		if (BeanUtils.isEmpty(po)) {
			return null;
		}
		return get(po.getId());
	}

	/**
	 * True when the DAO counts at least one matching row.
	 */
	@Override
	public Boolean isKeyExist(String categoryId, String categoryKey) {
		return categoryQueryDao.isKeyExist(categoryId, categoryKey) > 0;
	}

	@Override
	public Integer getMaxSn() {
		return categoryQueryDao.getMaxSn();
	}

	/**
	 * True when the DAO counts at least one row with this sort number.
	 */
	@Override
	public Boolean isSnExist(String categoryId, String sn) {
		return categoryQueryDao.isSnExist(categoryId, sn) > 0;
	}

}
