package com.lc.ibps.org.party.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.org.party.persistence.entity.PartyEmployeePo;

/**
 * 员工写数据访问。
 */
public interface PartyEmployeeDao extends IDao<String, PartyEmployeePo> {
}
