package com.lc.ibps.org.party.repository;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.base.framework.table.model.Column;
import com.lc.ibps.org.party.domain.PartyUnique;
import com.lc.ibps.org.party.persistence.entity.PartyEmployeePo;
import com.lc.ibps.org.party.persistence.entity.PartyUniquePo;

import java.util.List;

/**
 * 用户唯一性数据仓库接口。
 */
public interface PartyUniqueRepository extends IRepository<String, PartyUniquePo, PartyUnique> {

	/**
	 * 员工在任一给定字段上的非空值是否已被其他用户使用。
	 */
	boolean isExists(PartyEmployeePo employee, List<Column> columns);
}
