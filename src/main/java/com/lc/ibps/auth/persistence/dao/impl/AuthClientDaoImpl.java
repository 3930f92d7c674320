/*
 * MyBatis write access for third-party client rows; the namespace is the AuthClientPo class name,
 * so create, update and remove resolve to that name followed by .create, .update or .remove.
 */
package com.lc.ibps.auth.persistence.dao.impl;

import com.lc.ibps.auth.persistence.dao.AuthClientDao;
import com.lc.ibps.auth.persistence.entity.AuthClientPo;
import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;

import org.springframework.stereotype.Repository;

@Repository
public class AuthClientDaoImpl extends MyBatisDaoImpl<String, AuthClientPo> implements AuthClientDao {

	private static final long serialVersionUID = -1779004652426934510L;

	@Override
	public String getNamespace() {
		return AuthClientPo.class.getName();
	}
}
