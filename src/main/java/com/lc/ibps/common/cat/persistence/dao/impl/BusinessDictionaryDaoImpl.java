/*
 * MyBatis-backed write DAO for business dictionary records; its only addition to what
 * MyBatisDaoImpl provides is a delete by type id.
 */
package com.lc.ibps.common.cat.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.common.cat.persistence.dao.BusinessDictionaryDao;
import com.lc.ibps.common.cat.persistence.entity.BusinessDictionaryPo;

import org.springframework.stereotype.Repository;

@Repository
public class BusinessDictionaryDaoImpl extends MyBatisDaoImpl<String, BusinessDictionaryPo>
		implements
			BusinessDictionaryDao {

	private static final long serialVersionUID = 1298458868437489978L;

	@Override
	public String getNamespace() {
		return BusinessDictionaryPo.class.getName();
	}

	@Override
	public void delByTypeId(String typeId) {
		// The bare typeId string, not a parameter map, is handed to the delByTypeId statement.
		deleteByKey("delByTypeId", typeId);
	}
}
