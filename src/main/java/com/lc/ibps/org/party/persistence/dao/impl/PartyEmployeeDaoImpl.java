/*
 * MyBatis write DAO for employee rows, registered as a Spring repository for injection where
 * PartyEmployeeDao is needed.
 */
package com.lc.ibps.org.party.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.org.party.persistence.dao.PartyEmployeeDao;
import com.lc.ibps.org.party.persistence.entity.PartyEmployeePo;

import org.springframework.stereotype.Repository;

@Repository
public class PartyEmployeeDaoImpl extends MyBatisDaoImpl<String, PartyEmployeePo> implements PartyEmployeeDao {

	private static final long serialVersionUID = 1753759253672418209L;

	@Override
	public String getNamespace() {
		// Returns the same namespace as the employee query DAO, so reads and writes resolve their
		// statements in one mapper.
		return PartyEmployeePo.class.getName();
	}
}
