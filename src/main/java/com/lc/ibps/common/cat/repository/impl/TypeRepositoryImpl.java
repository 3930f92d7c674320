/*
 * Repository for category types that reads through named query DAO statements and builds the tree
 * fields. dealTypeVo assigns id, sn, isLeaf, path and depth, and initFromTypeVo then copies the
 * result into a new TypePo. Path prefixes drive subtree lookups in getByPath and
 * getChildNodeByParentId. CategoryRepository supplies the root node for a category, and exportXml
 * walks getOwnerByParentId recursively into TypeBusinessDictXml.
 */
package com.lc.ibps.common.cat.repository.impl;

import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.api.base.query.QueryOP;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.JAXBUtil;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.framework.id.UniqueIdUtil;
import com.lc.ibps.base.framework.persistence.entity.TreeType;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.common.cat.domain.Type;
import com.lc.ibps.common.cat.persistence.entity.CategoryPo;
import com.lc.ibps.common.cat.persistence.entity.TypePo;
import com.lc.ibps.common.cat.persistence.model.TypeBusinessDictXml;
import com.lc.ibps.common.cat.persistence.model.TypeVo;
import com.lc.ibps.common.cat.repository.CategoryRepository;
import com.lc.ibps.common.cat.repository.TypeRepository;

import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

/**
 * 分类类型仓库。分类下的顶层类型以分类ID为父节点，路径为以点分隔的ID。
 */
@Repository
public class TypeRepositoryImpl extends AbstractRepository<String, TypePo, Type> implements TypeRepository {

	/**
	 * Lazy injection defers resolving the category repository until its first use.
	 */
	@Resource
	@Lazy
	private CategoryRepository categoryRepository;

	@Override
	public Class<TypePo> getPoClass() {
		return TypePo.class;
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.category";
	}

	/**
	 * 由分类构造的根节点，父节点为 "0"；分类不存在时为 null。
	 */
	@Override
	public TypePo getRootByCategoryKey(String categoryKey) {
		CategoryPo category = categoryRepository.getByCateKey(categoryKey);
		if (BeanUtils.isEmpty(category)) {
			return null;
		}
		// The root reuses the category id as both its id and its path, matching how dealTypeVo
		// roots top-level types at the category id.
		TypePo root = new TypePo();
		root.setId(category.getId());
		root.setName(category.getName());
		root.setCategoryKey(categoryKey);
		root.setParentId("0");
		root.setPath(category.getId());
		return root;
	}

	@Override
	public boolean isKeyExist(String id, String categoryKey, String key) {
		// Any count above zero reports the typeKey as taken within the category.
		return getQueryDao().countByKey("isKeyExist", b().a("id", id).a("categoryKey", categoryKey).a("typeKey", key).p()) > 0;
	}

	@Override
	public boolean isKeyExistByVo(TypeVo typeVo) {
		return isKeyExist(typeVo.getId(), typeVo.getCategoryKey(), typeVo.getTypeKey());
	}

	@Override
	public List<TypePo> getOwnerByParentId(String parentId) {
		return findByKey("getByParentId", "getIdsByParentId", parentId);
	}

	@Override
	public List<TypePo> findByCategoryKey(String categoryKey) {
		return findByKey("findByCategoryKey", "findIdsByCategoryKey", b().a("categoryKey", categoryKey).p());
	}

	@Override
	public List<TypePo> findByCategoryKey(String categoryKey, String typeKey) {
		// Wraps typeKey in % on both sides for a contains match, e.g. "sys" also matches "mysys1".
		return findByKey("findByCategoryKey", "findIdsByCategoryKey", b().a("categoryKey", categoryKey).a("typeKey", StringUtil.build("%", typeKey, "%")).p());
	}

	/**
	 * 分类下按过滤器查询的类型；hasFavorite 时在最前面加入“我的收藏”节点。
	 */
	@Override
	public List<TypePo> findDesktopCategoryByKey(QueryFilter filter, String categoryKey, boolean hasFavorite) {
		// Adds an equality condition on CATEGORY_KEY_ to whatever the caller has already set, so
		// the caller's filter object is changed too.
		filter.addFilterWithRealValue("CATEGORY_KEY_", categoryKey, categoryKey, QueryOP.EQUAL);
		List<TypePo> result = query(filter);
		if (hasFavorite) {
			// The favourite node has only an id and a name, is not persisted here, and goes in at
			// index 0 so it is listed first.
			TypePo favorite = new TypePo();
			favorite.setId("favorite");
			favorite.setName("我的收藏");
			result.add(0, favorite);
		}
		return result;
	}

	@Override
	public TypePo getByCategoryKeyAndTypeKey(String categoryKey, String typeKey) {
		return getQueryDao().getByKey("getByCategoryKeyAndTypeKey", b().a("categoryKey", categoryKey).a("typeKey", typeKey).p());
	}

	/**
	 * 路径以 path 开头的类型，即该类型及其全部下级。
	 */
	@Override
	public List<TypePo> getByPath(String path) {
		// Appends % so path acts as a prefix, e.g. "c1.t1" matches "c1.t1" and "c1.t1.t2" but also
		// "c1.t10"; getChildNodeByParentId appends a dot to exclude such siblings.
		return findByKey("getByPath", "getIdsByPath", StringUtil.build(path, "%"));
	}

	@Override
	public TypePo initFromTypeVo(TypeVo typeVo) {
		// dealTypeVo changes typeVo in place, so the caller's object also ends up with id, sn,
		// path and depth filled.
		dealTypeVo(typeVo);
		TypePo po = new TypePo();
		// Only non-null properties are copied, so fields left null on the vo stay null on the new
		// record.
		BeanUtils.copyNotNullProperties(po, typeVo);
		return po;
	}

	/**
	 * parentId 的直属下级，isParent 表示其非叶子。
	 */
	@Override
	public List<TreeType> findTree(String parentId) {
		// isParent is true only when isLeaf is exactly "N"; a null or "Y" flag shows the node as a
		// leaf.
		return getOwnerByParentId(parentId).stream().map(po -> new TreeType(po.getId(), po.getName(), po.getParentId(), "N".equals(po.getIsLeaf())))
				.collect(Collectors.toList());
	}

	/**
	 * parentId 下的类型树（不含字典项）。导出的根节点没有 typeKey，所以只在 sub-import-enabled=true 时可由
	 * BusinessDictionary.importDict 导入。
	 */
	@Override
	public String exportXml(String parentId) throws Exception {
		// Starts from a null type, so the root element has no type attributes apart from the
		// default categoryKey and only the children of parentId carry data.
		return JAXBUtil.marshall(typeXml(null, parentId), TypeBusinessDictXml.class);
	}

	/**
	 * Recurses depth-first, issuing one child query per node; dict items are never added.
	 */
	private TypeBusinessDictXml typeXml(TypePo type, String id) {
		TypeBusinessDictXml xml = type == null ? new TypeBusinessDictXml()
				: new TypeBusinessDictXml(type.getName(), type.getTypeKey(), type.getStruType(), type.getOwnerId(), type.getSn());
		for (TypePo child : getOwnerByParentId(id)) {
			xml.addTypeDict(typeXml(child, child.getId()));
		}
		return xml;
	}

	/**
	 * 补全类型：主键、排序号（同级最大加一）、叶子标记，以及按父类型或分类得到的路径与深度。
	 */
	@Override
	public void dealTypeVo(TypeVo typeVo) {
		if (StringUtil.isBlank(typeVo.getId())) {
			// Only a blank id is replaced, so an existing record keeps its id and the path built
			// from it.
			typeVo.setId(UniqueIdUtil.getId());
		}
		if (typeVo.getSn() == null) {
			// Next sort number among siblings, e.g. siblings with a highest sn of 7 give 8.
			typeVo.setSn(getMaxSn(typeVo.getParentId()) + 1);
		}
		if (StringUtil.isBlank(typeVo.getIsLeaf())) {
			typeVo.setIsLeaf("Y");
		}
		// When parentId is not a type id it is taken as the category id, e.g. parent "c1" and id
		// "t1" give path "c1.t1" and depth 2, while under a type with path "c1.t1" the new "t2"
		// gets "c1.t1.t2" and depth 3.
		TypePo parent = get(typeVo.getParentId());
		String parentPath = BeanUtils.isEmpty(parent) ? typeVo.getParentId() : parent.getPath();
		typeVo.setPath(StringUtil.build(parentPath, ".", typeVo.getId()));
		typeVo.setDepth(typeVo.getPath().split("\\.").length);
	}

	@Override
	public List<TypePo> findByCategoryKeyPid(String categoryKey, String parentId) {
		return findByKey("findByCategoryKeyPid", "findIdsByCategoryKeyPid", b().a("categoryKey", categoryKey).a("parentId", parentId).p());
	}

	@Override
	public TypePo findByCategoryKeyPidAndSn(String categoryKey, String parentId, Integer sn) {
		return getQueryDao().getByKey("findByCategoryKeyPidAndSn", b().a("categoryKey", categoryKey).a("parentId", parentId).a("sn", sn).p());
	}

	@Override
	public boolean isSnExist(String id, Integer sn, String parentId) {
		// Checks sn among the siblings under parentId; any count above zero reports it as taken.
		return getQueryDao().countByKey("isSnExist", b().a("id", id).a("sn", sn).a("parentId", parentId).p()) > 0;
	}

	@Override
	public Integer getMaxSn(String parentId) {
		// Uses the count call to fetch the highest sn under parentId as a number.
		return getQueryDao().countByKey("getMaxSn", parentId);
	}

	/**
	 * 全部下级；pk 不是类型时按分类ID取其下的类型。
	 */
	@Override
	public List<TypePo> getChildNodeByParentId(String pk) {
		// For a type, its path plus a dot is the prefix; otherwise pk is taken as a category id,
		// e.g. "c1" gives prefix "c1." and every type in that category. The trailing dot leaves
		// out the node itself.
		TypePo parent = get(pk);
		return getByPath(StringUtil.build(BeanUtils.isEmpty(parent) ? pk : parent.getPath(), "."));
	}
}
