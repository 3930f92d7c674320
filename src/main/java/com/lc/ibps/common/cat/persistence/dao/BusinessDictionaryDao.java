/*
 * Write-side DAO contract for business dictionary records, adding deletion by type id to the
 * generic DAO operations.
 */
package com.lc.ibps.common.cat.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.common.cat.persistence.entity.BusinessDictionaryPo;

public interface BusinessDictionaryDao extends IDao<String, BusinessDictionaryPo> {

	/**
	 * 按类型删除。
	 * 
	 * @param typeId
	 */
	void delByTypeId(String typeId);

}
