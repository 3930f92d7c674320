/*
 * Domain service that binds PartyAttrPo to the base domain operations and caches its records in
 * the "ibps.party" region shared by the other party domain services.
 */
package com.lc.ibps.org.party.domain;

import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.org.party.persistence.entity.PartyAttrPo;

import org.springframework.stereotype.Service;

/**
 * 参与者属性 处理实现类
 */
@Service
public class PartyAttr extends AbstractDomain<String, PartyAttrPo> {

	private static final long serialVersionUID = -3881023613069443411L;

	@Override
	public Class<PartyAttrPo> getPoClass() {
		return PartyAttrPo.class;
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.party";
	}
}
