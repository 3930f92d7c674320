/*
 * Read-side dictionary queries: lookups by type, parent, type plus key or key alone, counts for
 * key and sort-number uniqueness, and the highest sort number.
 */
package com.lc.ibps.common.cat.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.common.cat.persistence.entity.DictionaryPo;

import java.util.List;

/**
 * 字典读数据访问，与业务字典的查询相同。
 */
public interface DictionaryQueryDao extends IQueryDao<String, DictionaryPo> {

	int isKeyExist(String id, String typeId, String key);

	List<DictionaryPo> getByTypeId(String typeId);

	List<DictionaryPo> getByParentId(String parentId);

	DictionaryPo getByTypeIdKey(String typeId, String key);

	List<DictionaryPo> findAllDict();

	DictionaryPo getDictionaryByKey(String key);

	Integer isSnExist(String dictionaryId, String parentId, String sn);

	/**
	 * Scoped to one parent, so sort numbers are kept per level.
	 */
	Integer getMaxSn(String parentId);
}
