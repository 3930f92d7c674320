/*
 * Repository for user group links.
 */
package com.lc.ibps.org.party.repository;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.org.party.domain.PartyUserGroup;
import com.lc.ibps.org.party.persistence.entity.PartyUserGroupPo;

/**
 * 用户群组仓库接口。
 */
public interface PartyUserGroupRepository extends IRepository<String, PartyUserGroupPo, PartyUserGroup> {

	/**
	 * Finds a link by its user and group id.
	 */
	PartyUserGroupPo getByUGId(String userId, String groupId);
}
