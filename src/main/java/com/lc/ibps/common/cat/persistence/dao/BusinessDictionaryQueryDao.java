/*
 * Read-side DAO contract for business dictionary records: lookups by type, parent or key, a full
 * listing, counts that show whether a key or sort number is already in use, and the top sort
 * number under a parent.
 */
package com.lc.ibps.common.cat.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.common.cat.persistence.entity.BusinessDictionaryPo;

import java.util.List;

public interface BusinessDictionaryQueryDao extends IQueryDao<String , BusinessDictionaryPo> {
	
	/**
	 * 验证Key在表是否存在，用于生成按表的新Key.
	 * 
	 * @param id
	 *            如果是添加或者修改时新的typeId和key和原始的相同是不重复的因此采用排除自己的情况。
	 * @param typeId
	 * @param key
	 * @return
	 */
	int isKeyExist(String id, String typeId, String key);
	
	List<BusinessDictionaryPo> getByTypeId(String typeId);

	List<BusinessDictionaryPo> getByParentId(String parentId);

	BusinessDictionaryPo getByTypeIdKey(String typeId, String key);

	List<BusinessDictionaryPo> findAllDict();
	
	BusinessDictionaryPo getDictionaryByKey(String key);
	
	Integer isSnExist(String dictionaryId, String parentId, String sn);
	
	Integer getMaxSn(String parentId);
}
