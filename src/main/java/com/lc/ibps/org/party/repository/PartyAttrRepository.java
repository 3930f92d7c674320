/*
 * Repository for attribute definitions, with lookups by party type, user and key plus two checks
 * that throw on conflict.
 */
package com.lc.ibps.org.party.repository;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.org.party.domain.PartyAttr;
import com.lc.ibps.org.party.persistence.entity.PartyAttrPo;

import java.util.List;

/**
 * 参与者属性仓库接口。
 */
public interface PartyAttrRepository extends IRepository<String, PartyAttrPo, PartyAttr> {

	/**
	 * 该参与者类型的全部属性，带该用户的值，供编辑。
	 */
	List<PartyAttrPo> findByPartyTypeUserId4Edit(String partyType, String userId);

	/**
	 * 该用户有值的属性，选项类型的值换成选项组名，供显示。
	 */
	List<PartyAttrPo> findByPartyTypeUserId4Get(String partyType, String userId);

	/**
	 * Fetches an attribute by its unique key.
	 */
	PartyAttrPo getByAttrKey(String key);

	/**
	 * 属性已被使用时抛出 OrgException。
	 */
	void canDelete(String[] aryIds);

	/**
	 * 属性key已被其他属性使用时抛出 OrgException。
	 */
	void verify(String id, String key);

	/**
	 * Filters on type and party type together.
	 */
	List<PartyAttrPo> findByTypeAndPartyType(String type, String partyType);
}
