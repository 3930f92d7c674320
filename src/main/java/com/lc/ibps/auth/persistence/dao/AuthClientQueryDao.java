package com.lc.ibps.auth.persistence.dao;

import com.lc.ibps.auth.persistence.entity.AuthClientPo;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;

/**
 * 第三方应用读数据访问。
 */
public interface AuthClientQueryDao extends IQueryDao<String, AuthClientPo> {
}
