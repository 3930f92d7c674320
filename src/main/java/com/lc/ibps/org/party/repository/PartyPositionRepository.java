package com.lc.ibps.org.party.repository;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.org.party.domain.PartyPosition;
import com.lc.ibps.org.party.persistence.entity.PartyPositionPo;

/**
 * 岗位仓库接口。
 */
public interface PartyPositionRepository extends IRepository<String, PartyPositionPo, PartyPosition> {
}
