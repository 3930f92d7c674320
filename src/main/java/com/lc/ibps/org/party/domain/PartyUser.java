/*
 * Domain service for user rows that also clears user caches, removing the user entry and the
 * employee entry with the same id from the shared ibps.party cache.
 */
package com.lc.ibps.org.party.domain;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.service.ICleanService;
import com.lc.ibps.org.party.persistence.entity.PartyUserPo;
import com.lc.ibps.org.party.repository.PartyEmployeeRepository;

import org.springframework.stereotype.Service;

/**
 * 用户 处理实现类，也清除用户的缓存记录。
 */
@Service
public class PartyUser extends AbstractDomain<String, PartyUserPo> implements ICleanService {

	private static final long serialVersionUID = -5867339154712766043L;

	@Override
	public Class<PartyUserPo> getPoClass() {
		return PartyUserPo.class;
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.party";
	}

	/**
	 * 清除用户及其员工记录的缓存。
	 */
	@Override
	public void cleanUserCache(String userId) {
		evict(userId);
		// A user and its employee share one primary key, so the same userId is evicted here as
		// well; without this the employee view would keep stale data.
		AppUtil.getBean(PartyEmployeeRepository.class).evict(userId);
	}
}
