/*
 * Repository for user-to-group memberships, mapped to PartyUserGroupPo, with a lookup of the one
 * membership row for a given user and group.
 */
package com.lc.ibps.org.party.repository.impl;

import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.org.party.domain.PartyUserGroup;
import com.lc.ibps.org.party.persistence.entity.PartyUserGroupPo;
import com.lc.ibps.org.party.repository.PartyUserGroupRepository;

import org.springframework.stereotype.Repository;

/**
 * 用户群组仓库实现。
 */
@Repository
public class PartyUserGroupRepositoryImpl extends AbstractRepository<String, PartyUserGroupPo, PartyUserGroup> implements PartyUserGroupRepository {

	@Override
	public Class<PartyUserGroupPo> getPoClass() {
		return PartyUserGroupPo.class;
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.party";
	}

	@Override
	public PartyUserGroupPo getByUGId(String userId, String groupId) {
		// Passes userId and groupId to the getByUGId statement; the PartyEmployeeTest cases read a
		// null result as no membership.
		return getQueryDao().getByKey("getByUGId", b().a("userId", userId).a("groupId", groupId).p());
	}
}
