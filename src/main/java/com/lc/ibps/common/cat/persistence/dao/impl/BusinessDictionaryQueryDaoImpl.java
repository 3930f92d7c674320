/*
 * Answers read queries on business dictionary records by running MyBatis statements whose keys
 * match the method names, under the namespace that getNamespace reports. A lookup by one value
 * passes that value directly, and a lookup by several values passes them as named parameters. The
 * existence checks hand back raw counts. getMaxSn is the only method that builds a QueryFilter,
 * and it returns 0 when nothing matches.
 */
package com.lc.ibps.common.cat.persistence.dao.impl;

import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.api.base.query.QueryOP;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.base.db.model.DefaultQueryFilter;
import com.lc.ibps.common.cat.persistence.dao.BusinessDictionaryQueryDao;
import com.lc.ibps.common.cat.persistence.entity.BusinessDictionaryPo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class BusinessDictionaryQueryDaoImpl extends MyBatisQueryDaoImpl<String, BusinessDictionaryPo>
		implements
			BusinessDictionaryQueryDao {

	private static final long serialVersionUID = 1518838384355544120L;

	@Override
	public String getNamespace() {
		return BusinessDictionaryPo.class.getName();
	}

	/**
	 * The id goes in with typeId and key so the statement can leave out the record being edited.
	 * The raw count is returned, so callers must compare it with zero themselves.
	 */
	@Override
	public int isKeyExist(String id, String typeId, String key) {
		Map<String, Object> params = new HashMap<String , Object>();
		params.put("id", id);
		params.put("typeId", typeId);
		params.put("key", key);
		return countByKey("isKeyExist", params);
	}

	@Override
	public List<BusinessDictionaryPo> getByTypeId(String typeId) {
		return findByKey("getByTypeId", typeId);
	}

	@Override
	public List<BusinessDictionaryPo> getByParentId(String parentId) {
		return findByKey("getByParentId", parentId);
	}

	@Override
	public BusinessDictionaryPo getByTypeIdKey(String typeId, String key) {
		return getByKey("getByTypeIdKey", b().a("typeId", typeId).a("key", key).p());
	}

	@Override
	public List<BusinessDictionaryPo> findAllDict() {
		return findByKey("findAllDict");
	}

	@Override
	public BusinessDictionaryPo getDictionaryByKey(String key) {
		Map<String, Object> params = new HashMap<String , Object>();
		params.put("key", key);
		return getByKey("getDictionaryByKey",params);
	}
	@Override
	public Integer isSnExist(String dictionaryId, String parentId, String sn) {
		return countByKey("isSnExist", b().a("dictionaryId", dictionaryId).a("parentId", parentId).a("sn", sn).p());
	}

	@Override
	public Integer getMaxSn(String parentId) {
		QueryFilter queryFilter = new DefaultQueryFilter();
		// Keeps only rows whose PARENT_ID_ equals parentId, passing parentId as both the value and
		// the real value.
		queryFilter.addFilterWithRealValue("PARENT_ID_", parentId, parentId, QueryOP.EQUAL);
		queryFilter.addParamsFilter("pageNoCountKey", "0");
		queryFilter.setPageLimitOne();
		// Only one row is requested, so whether it holds the largest sn depends on how the mapped
		// getMaxSn statement orders its rows.
		List<BusinessDictionaryPo> entities = queryByQueryFilter("getMaxSn", queryFilter);
		// Example: a parent with no children gives an empty list and returns 0; if the first row
		// has sn 7, the method returns 7.
		return BeanUtils.isEmpty(entities) ? Integer.valueOf(0) : entities.get(0).getSn();
	}
}
