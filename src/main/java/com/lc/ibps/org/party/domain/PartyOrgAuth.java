/*
 * Domain service that binds PartyOrgAuthPo to the base domain operations and caches organisation
 * administrators in the "ibps.party" region shared by the other party services.
 */
package com.lc.ibps.org.party.domain;

import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.org.party.persistence.entity.PartyOrgAuthPo;

import org.springframework.stereotype.Service;

/**
 * 组织分级管理员 处理实现类
 */
@Service
public class PartyOrgAuth extends AbstractDomain<String, PartyOrgAuthPo> {

	private static final long serialVersionUID = -1509457273540090022L;

	@Override
	public Class<PartyOrgAuthPo> getPoClass() {
		return PartyOrgAuthPo.class;
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.party";
	}
}
