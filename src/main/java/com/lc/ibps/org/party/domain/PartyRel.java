/*
 * Domain service for relations between parties, cached in the "ibps.party" region, with three bulk
 * deletes that pass named parameter maps to DAO statements.
 */
package com.lc.ibps.org.party.domain;

import com.lc.ibps.api.org.constant.PartyRelType;
import com.lc.ibps.base.core.util.MapUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.org.party.persistence.entity.PartyRelPo;

import java.util.Arrays;

import org.springframework.stereotype.Service;

/**
 * 参与者关系 处理实现类
 */
@Service
public class PartyRel extends AbstractDomain<String, PartyRelPo> {

	private static final long serialVersionUID = 1187385434856157239L;

	@Override
	public Class<PartyRelPo> getPoClass() {
		return PartyRelPo.class;
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.party";
	}

	/**
	 * 删除以 mainPid 为主或以 subPid 为从的全部关系。
	 */
	public void deleteByMainOrSubPid(String mainPid, String subPid) {
		getDao().deleteByKey("deleteByMainOrSubPid", MapUtil.b().a("mainPid", mainPid).a("subPid", subPid).p());
	}

	/**
	 * 删除 subPid 的 biz 关系；mainPid 为 null 时不限主方。
	 */
	public void deleteByMSB(String mainPid, String subPid, PartyRelType biz) {
		// biz is converted to its key while the map is built, so a null biz throws before any
		// delete runs.
		getDao().deleteByKey("deleteByMSB", MapUtil.b().a("mainPid", mainPid).a("subPid", subPid).a("biz", biz.key()).p());
	}

	/**
	 * 删除 subPid 与以逗号分隔的各主方之间的关系。
	 */
	public void deleteByMainAndSubPid(String mainPids, String subPid) {
		// Splits on commas without trimming, e.g. "a,b" gives [a, b] but "a, b" gives "a" and "
		// b"; a null mainPids throws NullPointerException.
		getDao().deleteByKey("deleteByMainAndSubPid", MapUtil.b().a("mainPids", Arrays.asList(mainPids.split(","))).a("subPid", subPid).p());
	}
}
