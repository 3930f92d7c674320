/*
 * Persistent category type, a node in one category's tree: parentId and the dot-separated path
 * place it, depth counts the path's segments, and isLeaf records whether it has children.
 * TypeRepositoryImpl.dealTypeVo fills id, sn, isLeaf, path and depth before a record is built.
 */
package com.lc.ibps.common.cat.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 分类类型，表 IBPS_CAT_TYPE。
 */
public class TypePo extends AbstractPo {

	private static final long serialVersionUID = 7254791633710512938L;

	/**
	 * Links the type to its category by key rather than by id.
	 */
	protected String categoryKey;
	protected String name;
	protected String typeKey;
	/** 结构类型：0 平铺，1 树 */
	protected String struType;
	protected Integer sn;
	/** 所有者ID，0 为无 */
	protected String ownerId;
	/**
	 * Number of ids in path, so a top-level type under a category has depth 2 and its child depth
	 * 3.
	 */
	protected Integer depth;
	/**
	 * "Y" for a leaf and "N" for a node with children; new types default to "Y".
	 */
	protected String isLeaf;
	/**
	 * Id of the parent type, or of the category itself for a top-level type.
	 */
	protected String parentId;
	/** 以点分隔的ID路径 */
	protected String path;

	public String getCategoryKey() {
		return categoryKey;
	}

	public void setCategoryKey(String categoryKey) {
		this.categoryKey = categoryKey;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getTypeKey() {
		return typeKey;
	}

	public void setTypeKey(String typeKey) {
		this.typeKey = typeKey;
	}

	public String getStruType() {
		return struType;
	}

	public void setStruType(String struType) {
		this.struType = struType;
	}

	public Integer getSn() {
		return sn;
	}

	public void setSn(Integer sn) {
		this.sn = sn;
	}

	public String getOwnerId() {
		return ownerId;
	}

	public void setOwnerId(String ownerId) {
		this.ownerId = ownerId;
	}

	public Integer getDepth() {
		return depth;
	}

	public void setDepth(Integer depth) {
		this.depth = depth;
	}

	public String getIsLeaf() {
		return isLeaf;
	}

	public void setIsLeaf(String isLeaf) {
		this.isLeaf = isLeaf;
	}

	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}
}
