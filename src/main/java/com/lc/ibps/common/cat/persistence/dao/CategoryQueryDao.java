/*
 * Read-side category queries: a lookup by key, counts used to keep keys and sort numbers unique,
 * and the highest sort number.
 */
package com.lc.ibps.common.cat.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.common.cat.persistence.entity.CategoryPo;

/**
 * 分类读数据访问，存在性检查返回计数。
 */
public interface CategoryQueryDao extends IQueryDao<String, CategoryPo> {

	CategoryPo getByCateKey(String categoryKey);

	/**
	 * 除 categoryId 外使用该 key 的分类数。
	 */
	Integer isKeyExist(String categoryId, String categoryKey);

	/**
	 * 除 categoryId 外使用该排序号的分类数。
	 */
	Integer isSnExist(String categoryId, String sn);

	Integer getMaxSn();
}
