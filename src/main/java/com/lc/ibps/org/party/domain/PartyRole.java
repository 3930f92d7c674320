/*
 * Domain service that binds PartyRolePo to the base domain operations and caches roles in the
 * "ibps.party" region shared by the other party services.
 */
package com.lc.ibps.org.party.domain;

import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.org.party.persistence.entity.PartyRolePo;

import org.springframework.stereotype.Service;

/**
 * 角色 处理实现类
 */
@Service
public class PartyRole extends AbstractDomain<String, PartyRolePo> {

	private static final long serialVersionUID = 8785356068037452444L;

	@Override
	public Class<PartyRolePo> getPoClass() {
		return PartyRolePo.class;
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.party";
	}
}
