/*
 * Domain service that binds PartyPositionPo to the base domain operations and caches positions in
 * the "ibps.party" region shared by the other party services.
 */
package com.lc.ibps.org.party.domain;

import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.org.party.persistence.entity.PartyPositionPo;

import org.springframework.stereotype.Service;

/**
 * 岗位 处理实现类
 */
@Service
public class PartyPosition extends AbstractDomain<String, PartyPositionPo> {

	private static final long serialVersionUID = 8258772313671944433L;

	@Override
	public Class<PartyPositionPo> getPoClass() {
		return PartyPositionPo.class;
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.party";
	}
}
