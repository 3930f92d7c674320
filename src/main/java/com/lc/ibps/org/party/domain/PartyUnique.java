/*
 * Domain service that binds PartyUniquePo to the base domain operations and caches user uniqueness
 * records in the "ibps.party" region shared by the other party services.
 */
package com.lc.ibps.org.party.domain;

import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.org.party.persistence.entity.PartyUniquePo;

import org.springframework.stereotype.Service;

/**
 * 用户唯一性数据 处理实现类
 */
@Service
public class PartyUnique extends AbstractDomain<String, PartyUniquePo> {

	private static final long serialVersionUID = 2784249659845191438L;

	@Override
	public Class<PartyUniquePo> getPoClass() {
		return PartyUniquePo.class;
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.party";
	}
}
