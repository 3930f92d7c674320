package com.lc.ibps.common.cat.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.common.cat.persistence.entity.CategoryPo;

/**
 * 分类写数据访问。
 */
public interface CategoryDao extends IDao<String, CategoryPo> {
}
