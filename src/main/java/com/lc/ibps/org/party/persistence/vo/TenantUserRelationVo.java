/*
 * The tenants that a user is to be linked to.
 */
package com.lc.ibps.org.party.persistence.vo;

import java.util.List;

/**
 * 租户用户关联的目标租户。
 */
public class TenantUserRelationVo {

	protected List<String> targetTenantIds;

	public List<String> getTargetTenantIds() {
		return targetTenantIds;
	}

	public void setTargetTenantIds(List<String> targetTenantIds) {
		this.targetTenantIds = targetTenantIds;
	}
}
