/*
 * Persists attribute options as PartyAttrOptPo rows on top of AbstractRepository, and adds two
 * lookups: every option of one attribute, and the single option with a given attribute id and
 * value.
 */
package com.lc.ibps.org.party.repository.impl;

import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.org.party.domain.PartyAttrOpt;
import com.lc.ibps.org.party.persistence.entity.PartyAttrOptPo;
import com.lc.ibps.org.party.repository.PartyAttrOptRepository;

import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * 属性选项仓库实现。
 */
@Repository
public class PartyAttrOptRepositoryImpl extends AbstractRepository<String, PartyAttrOptPo, PartyAttrOpt> implements PartyAttrOptRepository {

	@Override
	public Class<PartyAttrOptPo> getPoClass() {
		return PartyAttrOptPo.class;
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.party";
	}

	@Override
	public List<PartyAttrOptPo> findByAttrId(String attrId) {
		// Gives the inherited findByKey both statement keys, the row statement findByAttrId and
		// the id statement findIdsByAttrId, with the attribute id as the only parameter.
		return findByKey("findByAttrId", "findIdsByAttrId", attrId);
	}

	@Override
	public PartyAttrOptPo getByAttrIdValue(String attrId, String value) {
		return getQueryDao().getByKey("getByAttrIdValue", b().a("attrId", attrId).a("value", value).p());
	}
}
