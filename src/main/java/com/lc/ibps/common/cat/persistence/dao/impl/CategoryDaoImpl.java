/*
 * MyBatis write DAO for categories, registered as a repository bean.
 */
package com.lc.ibps.common.cat.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.common.cat.persistence.dao.CategoryDao;
import com.lc.ibps.common.cat.persistence.entity.CategoryPo;

import org.springframework.stereotype.Repository;

@Repository
public class CategoryDaoImpl extends MyBatisDaoImpl<String, CategoryPo> implements CategoryDao {

	private static final long serialVersionUID = 8530613144813815272L;

	@Override
	public String getNamespace() {
		// The mapper namespace is CategoryPo's fully qualified class name, so its statements must
		// be declared under that name.
		return CategoryPo.class.getName();
	}
}
