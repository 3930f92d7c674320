/*
 * Domain service that binds PartyGroupPo to the base domain operations and caches groups in the
 * "ibps.party" region shared by the other party services.
 */
package com.lc.ibps.org.party.domain;

import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.org.party.persistence.entity.PartyGroupPo;

import org.springframework.stereotype.Service;

/**
 * 群组 处理实现类
 */
@Service
public class PartyGroup extends AbstractDomain<String, PartyGroupPo> {

	private static final long serialVersionUID = 1577960769301841103L;

	@Override
	public Class<PartyGroupPo> getPoClass() {
		return PartyGroupPo.class;
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.party";
	}
}
