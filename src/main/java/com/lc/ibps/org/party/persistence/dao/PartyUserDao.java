package com.lc.ibps.org.party.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyUserPo;

/**
 * 用户数据访问。
 */
public interface PartyUserDao extends IDao<String, PartyUserPo>, IQueryDao<String, PartyUserPo> {
}
