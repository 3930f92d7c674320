/*
 * MyBatis read-only DAO for employee rows, registered as a Spring repository for injection where
 * PartyEmployeeQueryDao is needed.
 */
package com.lc.ibps.org.party.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.org.party.persistence.dao.PartyEmployeeQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyEmployeePo;

import org.springframework.stereotype.Repository;

@Repository
public class PartyEmployeeQueryDaoImpl extends MyBatisQueryDaoImpl<String, PartyEmployeePo> implements PartyEmployeeQueryDao {

	private static final long serialVersionUID = 2223393628473700166L;

	@Override
	public String getNamespace() {
		// Returns the same namespace as the employee write DAO, so both DAOs resolve their
		// statements in one mapper.
		return PartyEmployeePo.class.getName();
	}
}
