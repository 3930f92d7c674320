/*
 * MyBatis read access for third-party client rows; every statement id is the AuthClientPo class
 * name plus a key such as get or getIdByClientId, so the mapper namespace must equal that name.
 */
package com.lc.ibps.auth.persistence.dao.impl;

import com.lc.ibps.auth.persistence.dao.AuthClientQueryDao;
import com.lc.ibps.auth.persistence.entity.AuthClientPo;
import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;

import org.springframework.stereotype.Repository;

@Repository
public class AuthClientQueryDaoImpl extends MyBatisQueryDaoImpl<String, AuthClientPo> implements AuthClientQueryDao {

	private static final long serialVersionUID = 7311695372316404215L;

	@Override
	public String getNamespace() {
		return AuthClientPo.class.getName();
	}
}
