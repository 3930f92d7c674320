/*
 * Builds an unsaved party relation from the two party ids, the value of each party type and the
 * relation's biz key. A null type or biz throws NullPointerException.
 */
package com.lc.ibps.org.party.builder;

import com.lc.ibps.api.org.constant.PartyRelType;
import com.lc.ibps.api.org.constant.PartyType;
import com.lc.ibps.org.party.persistence.entity.PartyRelPo;

/**
 * 参与者关系构建。
 */
public class PartyRelBuilder {

	public static PartyRelPo build(String mainPid, PartyType mainType, String subPid, PartyType subType, PartyRelType biz) {
		PartyRelPo rel = new PartyRelPo();
		rel.setMainPid(mainPid);
		rel.setMainType(mainType.getValue());
		rel.setSubPid(subPid);
		rel.setSubType(subType.getValue());
		rel.setBiz(biz.key());
		return rel;
	}
}
