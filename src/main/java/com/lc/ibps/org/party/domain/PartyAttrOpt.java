/*
 * Domain service that binds PartyAttrOptPo to the base domain operations and caches attribute
 * options in the "ibps.party" region shared by the other party services.
 */
package com.lc.ibps.org.party.domain;

import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.org.party.persistence.entity.PartyAttrOptPo;

import org.springframework.stereotype.Service;

/**
 * 属性选项 处理实现类
 */
@Service
public class PartyAttrOpt extends AbstractDomain<String, PartyAttrOptPo> {

	private static final long serialVersionUID = 750522153793611428L;

	@Override
	public Class<PartyAttrOptPo> getPoClass() {
		return PartyAttrOptPo.class;
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.party";
	}
}
