/*
 * Stores attribute values of parties and reads them back in three ways: by user and attribute, by
 * attribute alone, or by a list of party ids plus an attribute key. The single-party key lookup
 * goes through the list form, so both lookups run the findByIdsAttrKey and findIdsByIdsAttrKey
 * statements.
 */
package com.lc.ibps.org.party.repository.impl;

import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.org.party.domain.PartyAttrValue;
import com.lc.ibps.org.party.persistence.entity.PartyAttrValuePo;
import com.lc.ibps.org.party.repository.PartyAttrValueRepository;

import java.util.Collections;
import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * 属性值仓库实现。
 */
@Repository
public class PartyAttrValueRepositoryImpl extends AbstractRepository<String, PartyAttrValuePo, PartyAttrValue> implements PartyAttrValueRepository {

	@Override
	public Class<PartyAttrValuePo> getPoClass() {
		return PartyAttrValuePo.class;
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.party";
	}

	@Override
	public List<PartyAttrValuePo> findByUserIdAttrId(String userId, String attrId) {
		return findByKey("findByUserIdAttrId", "findIdsByUserIdAttrId", b().a("userId", userId).a("attrId", attrId).p());
	}

	@Override
	public List<PartyAttrValuePo> findByAttrId(String attrId) {
		return findByKey("findByAttrId", "findIdsByAttrId", attrId);
	}

	@Override
	public List<PartyAttrValuePo> findByPartyIdAttrKey(String partyId, String attrKey) {
		// Wraps the one id in an immutable one-element list, so party id p with key k runs the
		// same query as findAttrValuesByIdsAttKey([p], k).
		return findAttrValuesByIdsAttKey(Collections.singletonList(partyId), attrKey);
	}

	@Override
	public List<PartyAttrValuePo> findAttrValuesByIdsAttKey(List<String> ids, String attrKey) {
		return findByKey("findByIdsAttrKey", "findIdsByIdsAttrKey", b().a("ids", ids).a("attrKey", attrKey).p());
	}
}
