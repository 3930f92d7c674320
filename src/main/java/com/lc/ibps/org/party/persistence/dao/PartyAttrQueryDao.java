package com.lc.ibps.org.party.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyAttrPo;

/**
 * 参与者属性读数据访问。
 */
public interface PartyAttrQueryDao extends IQueryDao<String, PartyAttrPo> {
}
