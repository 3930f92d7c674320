/*
 * Runs read queries on categories through MyBatis statements under CategoryPo's class-name
 * namespace. It fetches a category by key, counts whether a key or sort number is already used,
 * and reads the top sort number. The existence checks pass categoryId along with the value being
 * tested and return the raw count as an Integer.
 */
package com.lc.ibps.common.cat.persistence.dao.impl;

import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.base.db.model.DefaultQueryFilter;
import com.lc.ibps.common.cat.persistence.dao.CategoryQueryDao;
import com.lc.ibps.common.cat.persistence.entity.CategoryPo;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class CategoryQueryDaoImpl extends MyBatisQueryDaoImpl<String, CategoryPo>
		implements
			CategoryQueryDao {

	private static final long serialVersionUID = -8818125136541901858L;

	@Override
	public String getNamespace() {
		return CategoryPo.class.getName();
	}

	@Override
	public CategoryPo getByCateKey(String categoryKey) {
		return this.getByKey("getByCateKey", categoryKey);
	}

	@Override
	public Integer isKeyExist(String categoryId, String categoryKey) {
		return countByKey("isKeyExist", b().a("categoryId", categoryId).a("categoryKey", categoryKey).p());
	}

	@Override
	public Integer isSnExist(String categoryId, String sn) {
		return countByKey("isSnExist", b().a("categoryId", categoryId).a("sn", sn).p());
	}

	/**
	 * No PARENT_ID_ or other column filter is added here, so unlike the dictionary DAOs this
	 * lookup is not tied to a parent.
	 */
	@Override
	public Integer getMaxSn() {
		QueryFilter queryFilter = new DefaultQueryFilter();
		queryFilter.addParamsFilter("pageNoCountKey", "0");
		queryFilter.setPageLimitOne();
		List<CategoryPo> entities = queryByQueryFilter("getMaxSn", queryFilter);
		// An empty result returns 0. Otherwise the sn of the first row is returned, and the mapped
		// statement's ordering decides which row comes first.
		return BeanUtils.isEmpty(entities) ? Integer.valueOf(0) : entities.get(0).getSn();
	}
}
