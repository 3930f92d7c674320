/*
 * Domain service that binds PartyEntityPo to the base domain operations and caches party entities
 * in the "ibps.party" region shared by the other party services.
 */
package com.lc.ibps.org.party.domain;

import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.org.party.persistence.entity.PartyEntityPo;

import org.springframework.stereotype.Service;

/**
 * 参与者实体 处理实现类
 */
@Service
public class PartyEntity extends AbstractDomain<String, PartyEntityPo> {

	private static final long serialVersionUID = 8261657684473197624L;

	@Override
	public Class<PartyEntityPo> getPoClass() {
		return PartyEntityPo.class;
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.party";
	}
}
