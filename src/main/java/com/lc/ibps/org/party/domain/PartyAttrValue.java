/*
 * Domain service for party attribute values, cached in the shared "ibps.party" region;
 * deleteByEntityId removes every value of one party through the "deleteByEntityId" DAO statement.
 */
package com.lc.ibps.org.party.domain;

import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.org.party.persistence.entity.PartyAttrValuePo;

import org.springframework.stereotype.Service;

/**
 * 属性值 处理实现类
 */
@Service
public class PartyAttrValue extends AbstractDomain<String, PartyAttrValuePo> {

	private static final long serialVersionUID = -5424104304150091343L;

	@Override
	public Class<PartyAttrValuePo> getPoClass() {
		return PartyAttrValuePo.class;
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.party";
	}

	public void deleteByEntityId(String partyId) {
		getDao().deleteByKey("deleteByEntityId", partyId);
	}
}
