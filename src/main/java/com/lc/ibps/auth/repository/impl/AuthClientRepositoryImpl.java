/*
 * Repository for third-party clients built on AbstractRepository. It supplies the PO class, the
 * query DAO and the cache region ibps.client, and adds a lookup by client identifier that goes
 * through the primary key.
 */
package com.lc.ibps.auth.repository.impl;

import com.lc.ibps.auth.domain.AuthClient;
import com.lc.ibps.auth.persistence.dao.AuthClientQueryDao;
import com.lc.ibps.auth.persistence.entity.AuthClientPo;
import com.lc.ibps.auth.repository.AuthClientRepository;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

/**
 * 第三方应用仓库实现。
 */
@Repository
public class AuthClientRepositoryImpl extends AbstractRepository<String, AuthClientPo, AuthClient> implements AuthClientRepository {

	@Resource
	@Lazy
	private AuthClientQueryDao authClientQueryDao;

	@Override
	public Class<AuthClientPo> getPoClass() {
		return AuthClientPo.class;
	}

	@Override
	protected IQueryDao<String, AuthClientPo> getQueryDao() {
		return authClientQueryDao;
	}

	/**
	 * Cache region name for this repository's entries.
	 */
	@Override
	public String getInternalCacheName() {
		return "ibps.client";
	}

	/**
	 * 键查询只取主键，再经 get 读出完整记录。
	 */
	@Override
	public AuthClientPo getByClientId(String clientId) {
		return transferPo(authClientQueryDao.getByKey("getIdByClientId", clientId));
	}
}
