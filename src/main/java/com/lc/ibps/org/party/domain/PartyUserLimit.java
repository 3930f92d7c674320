/*
 * Domain service for user lock records, adding a delete that matches rows by account instead of by
 * record id.
 */
package com.lc.ibps.org.party.domain;

import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.org.party.persistence.entity.PartyUserLimitPo;

import org.springframework.stereotype.Service;

/**
 * 用户锁定记录 处理实现类
 */
@Service
public class PartyUserLimit extends AbstractDomain<String, PartyUserLimitPo> {

	private static final long serialVersionUID = 585135223364038996L;

	@Override
	public Class<PartyUserLimitPo> getPoClass() {
		return PartyUserLimitPo.class;
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.party";
	}

	public void deleteByAccount(String account) {
		// The account string itself is the statement parameter, so lock rows are matched by
		// account and not by primary key.
		getDao().deleteByKey("deleteByAccount", account);
	}
}
