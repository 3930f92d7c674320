package com.lc.ibps.common.cat.repository;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.common.cat.domain.Category;
import com.lc.ibps.common.cat.persistence.entity.CategoryPo;

/**
 * 分类仓库接口。
 */
public interface CategoryRepository extends IRepository<String, CategoryPo, Category> {

	/**
	 * 按分类key取分类，不存在时为 null。
	 */
	CategoryPo getByCateKey(String categoryKey);

	/**
	 * 除 categoryId 外是否已有分类使用该 key。
	 */
	Boolean isKeyExist(String categoryId, String categoryKey);

	/**
	 * 最大排序号，无分类时为 0。
	 */
	Integer getMaxSn();

	/**
	 * 除 categoryId 外是否已有分类使用该排序号。
	 */
	Boolean isSnExist(String categoryId, String sn);
}
