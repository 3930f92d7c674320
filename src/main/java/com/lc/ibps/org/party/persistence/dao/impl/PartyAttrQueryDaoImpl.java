/*
 * MyBatis read-only DAO for attribute rows, registered as a Spring repository so it can be
 * injected where PartyAttrQueryDao is needed.
 */
package com.lc.ibps.org.party.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.org.party.persistence.dao.PartyAttrQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyAttrPo;

import org.springframework.stereotype.Repository;

@Repository
public class PartyAttrQueryDaoImpl extends MyBatisQueryDaoImpl<String, PartyAttrPo> implements PartyAttrQueryDao {

	private static final long serialVersionUID = -1396469260002583290L;

	@Override
	public String getNamespace() {
		// The fully qualified class name serves as the mapper namespace, so moving or renaming
		// PartyAttrPo changes where statements are looked up.
		return PartyAttrPo.class.getName();
	}
}
