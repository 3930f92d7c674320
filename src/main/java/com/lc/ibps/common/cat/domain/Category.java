/*
 * Domain service for categories that binds CategoryPo to its write DAO and caches records in the
 * "ibps.category" region, which Type and TypeRepositoryImpl also name, under the "Category" type.
 */
package com.lc.ibps.common.cat.domain;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.common.cat.persistence.dao.CategoryDao;
import com.lc.ibps.common.cat.persistence.entity.CategoryPo;

import org.springframework.stereotype.Service;

/**
 * 分类 处理实现类
 */
@Service
public class Category extends AbstractDomain<String, CategoryPo> {

	private static final long serialVersionUID = -1936513564478210011L;

	@Override
	public Class<CategoryPo> getPoClass() {
		return CategoryPo.class;
	}

	@Override
	protected IDao<String, CategoryPo> getInternalDao() {
		// The DAO is looked up from the application context on each call instead of being
		// injected.
		return AppUtil.getBean(CategoryDao.class);
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.category";
	}

	/**
	 * 与 CategoryRepositoryImpl 一致，在共用的缓存区域中区分分类。
	 */
	@Override
	public String getInternalType() {
		return "Category";
	}
}
