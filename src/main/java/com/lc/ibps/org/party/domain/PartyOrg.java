/*
 * Domain service that binds PartyOrgPo to the base domain operations and caches organisations in
 * the "ibps.party" region shared by the other party services.
 */
package com.lc.ibps.org.party.domain;

import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.org.party.persistence.entity.PartyOrgPo;

import org.springframework.stereotype.Service;

/**
 * 组织 处理实现类
 */
@Service
public class PartyOrg extends AbstractDomain<String, PartyOrgPo> {

	private static final long serialVersionUID = -8531699129511414324L;

	@Override
	public Class<PartyOrgPo> getPoClass() {
		return PartyOrgPo.class;
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.party";
	}
}
