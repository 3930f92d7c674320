package com.lc.ibps.auth.persistence.dao;

import com.lc.ibps.auth.persistence.entity.AuthClientPo;
import com.lc.ibps.base.framework.persistence.dao.IDao;

/**
 * 第三方应用写数据访问。
 */
public interface AuthClientDao extends IDao<String, AuthClientPo> {
}
