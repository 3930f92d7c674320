/*
 * Repository for relations between parties, mapped to PartyRelPo, with a lookup of the single
 * relation that joins a main id to a sub id under one relation type.
 */
package com.lc.ibps.org.party.repository.impl;

import com.lc.ibps.api.org.constant.PartyRelType;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.org.party.domain.PartyRel;
import com.lc.ibps.org.party.persistence.entity.PartyRelPo;
import com.lc.ibps.org.party.repository.PartyRelRepository;

import org.springframework.stereotype.Repository;

/**
 * 参与者关系仓库实现。
 */
@Repository
public class PartyRelRepositoryImpl extends AbstractRepository<String, PartyRelPo, PartyRel> implements PartyRelRepository {

	@Override
	public Class<PartyRelPo> getPoClass() {
		return PartyRelPo.class;
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.party";
	}

	@Override
	public PartyRelPo getByMainIdSubIdBiz(String mainId, String subId, PartyRelType biz) {
		// The type is passed to the query as biz.key() rather than as the enum itself, so a null
		// biz throws a NullPointerException before any query runs.
		return getQueryDao().getByKey("getByMainIdSubIdBiz", b().a("mainId", mainId).a("subId", subId).a("biz", biz.key()).p());
	}
}
