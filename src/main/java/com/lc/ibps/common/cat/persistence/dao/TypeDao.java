package com.lc.ibps.common.cat.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.common.cat.persistence.entity.TypePo;

/**
 * 分类类型数据访问。
 */
public interface TypeDao extends IDao<String, TypePo>, IQueryDao<String, TypePo> {
}
