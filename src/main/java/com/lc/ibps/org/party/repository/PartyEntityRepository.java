package com.lc.ibps.org.party.repository;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.org.party.domain.PartyEntity;
import com.lc.ibps.org.party.persistence.entity.PartyEntityPo;

/**
 * 参与者实体仓库接口。
 */
public interface PartyEntityRepository extends IRepository<String, PartyEntityPo, PartyEntity> {
}
