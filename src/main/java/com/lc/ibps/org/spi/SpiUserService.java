package com.lc.ibps.org.spi;

import com.lc.ibps.base.framework.model.OperatorParamter;

/**
 * 租户平台的用户服务，由租户平台以 java.util.ServiceLoader 提供。
 */
public interface SpiUserService {

	/**
	 * 登记租户与账号的关联。
	 */
	void saveTenantUserRelation(String tenantId, String account, OperatorParamter... params);

	/**
	 * 把员工的变更告知租户平台。
	 */
	void updateEmployeeForTenant(String tenantId, String userId, OperatorParamter... params);

	/**
	 * 解除租户与用户的关联。
	 */
	void removeTenantUserRelation(String tenantId, String userId);
}
