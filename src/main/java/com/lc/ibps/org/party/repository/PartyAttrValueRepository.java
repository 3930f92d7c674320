/*
 * Repository for attribute values, with lookups by user, attribute, party and attribute key.
 */
package com.lc.ibps.org.party.repository;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.org.party.domain.PartyAttrValue;
import com.lc.ibps.org.party.persistence.entity.PartyAttrValuePo;

import java.util.List;

/**
 * 属性值仓库接口。
 */
public interface PartyAttrValueRepository extends IRepository<String, PartyAttrValuePo, PartyAttrValue> {

	/**
	 * A user's values for one attribute.
	 */
	List<PartyAttrValuePo> findByUserIdAttrId(String userId, String attrId);

	/**
	 * Values of one attribute across all parties.
	 */
	List<PartyAttrValuePo> findByAttrId(String attrId);

	/**
	 * 参与者在给定属性key下的值。
	 */
	List<PartyAttrValuePo> findByPartyIdAttrKey(String partyId, String attrKey);

	/**
	 * 各参与者在给定属性key下的值；返回可变列表。
	 */
	List<PartyAttrValuePo> findAttrValuesByIdsAttKey(List<String> ids, String attrKey);
}
