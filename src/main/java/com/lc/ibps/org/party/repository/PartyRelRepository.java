/*
 * Repository for links between parties.
 */
package com.lc.ibps.org.party.repository;

import com.lc.ibps.api.org.constant.PartyRelType;
import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.org.party.domain.PartyRel;
import com.lc.ibps.org.party.persistence.entity.PartyRelPo;

/**
 * 参与者关系仓库接口。
 */
public interface PartyRelRepository extends IRepository<String, PartyRelPo, PartyRel> {

	/**
	 * The enum is matched against the stored biz key.
	 */
	PartyRelPo getByMainIdSubIdBiz(String mainId, String subId, PartyRelType biz);
}
