/*
 * Reads dictionary records through MyBatis statements whose keys match the method names, under the
 * DictionaryPo class-name namespace. A lookup by one value passes it directly, and a lookup by
 * several values passes named parameters. The existence checks return counts rather than booleans,
 * and getMaxSn reads a single row through a QueryFilter.
 */
package com.lc.ibps.common.cat.persistence.dao.impl;

import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.api.base.query.QueryOP;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.base.db.model.DefaultQueryFilter;
import com.lc.ibps.common.cat.persistence.dao.DictionaryQueryDao;
import com.lc.ibps.common.cat.persistence.entity.DictionaryPo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class DictionaryQueryDaoImpl extends MyBatisQueryDaoImpl<String, DictionaryPo>
		implements
			DictionaryQueryDao {

	private static final long serialVersionUID = 2568073470144882326L;

	@Override
	public String getNamespace() {
		return DictionaryPo.class.getName();
	}

	@Override
	public int isKeyExist(String id, String typeId, String key) {
		Map<String, Object> params = new HashMap<String , Object>();
		params.put("id", id);
		params.put("typeId", typeId);
		params.put("key", key);
		return countByKey("isKeyExist", params);
	}

	@Override
	public List<DictionaryPo> getByTypeId(String typeId) {
		return findByKey("getByTypeId", typeId);
	}

	@Override
	public List<DictionaryPo> getByParentId(String parentId) {
		return findByKey("getByParentId", parentId);
	}

	@Override
	public DictionaryPo getByTypeIdKey(String typeId, String key) {
		return getByKey("getByTypeIdKey", b().a("typeId", typeId).a("key", key).p());
	}

	@Override
	public List<DictionaryPo> findAllDict() {
		return findByKey("findAllDict");
	}

	@Override
	public DictionaryPo getDictionaryByKey(String key) {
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
		// Keeps only rows whose PARENT_ID_ equals parentId, given as both the value and the real
		// value.
		queryFilter.addFilterWithRealValue("PARENT_ID_", parentId, parentId, QueryOP.EQUAL);
		queryFilter.addParamsFilter("pageNoCountKey", "0");
		queryFilter.setPageLimitOne();
		// At most one row is requested, so whether it carries the largest sn rests on the ordering
		// in the getMaxSn statement.
		List<DictionaryPo> entities = queryByQueryFilter("getMaxSn", queryFilter);
		// Example: a parent with no children yields an empty list and returns 0; if the first row
		// has sn 4, the method returns 4.
		return BeanUtils.isEmpty(entities) ? Integer.valueOf(0) : entities.get(0).getSn();
	}
}
