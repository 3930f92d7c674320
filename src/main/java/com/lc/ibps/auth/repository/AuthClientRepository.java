package com.lc.ibps.auth.repository;

import com.lc.ibps.auth.domain.AuthClient;
import com.lc.ibps.auth.persistence.entity.AuthClientPo;
import com.lc.ibps.base.framework.repository.IRepository;

/**
 * 第三方应用仓库。
 */
public interface AuthClientRepository extends IRepository<String, AuthClientPo, AuthClient> {

	/**
	 * 按应用标识取应用，不存在时为 null。
	 */
	AuthClientPo getByClientId(String clientId);
}
