/*
 * Repository for attribute options.
 */
package com.lc.ibps.org.party.repository;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.org.party.domain.PartyAttrOpt;
import com.lc.ibps.org.party.persistence.entity.PartyAttrOptPo;

import java.util.List;

/**
 * 属性选项仓库接口。
 */
public interface PartyAttrOptRepository extends IRepository<String, PartyAttrOptPo, PartyAttrOpt> {

	/**
	 * Lists the options of one attribute.
	 */
	List<PartyAttrOptPo> findByAttrId(String attrId);

	/**
	 * Finds an option by attribute and stored value, the step used to turn a value into its group
	 * name.
	 */
	PartyAttrOptPo getByAttrIdValue(String attrId, String value);
}
