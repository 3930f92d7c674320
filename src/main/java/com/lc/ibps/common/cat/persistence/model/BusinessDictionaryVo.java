/*
 * Display form of a business dictionary entry, adding the type's structure, a tree level, a leaf
 * flag and the parent's name to the stored columns.
 */
package com.lc.ibps.common.cat.persistence.model;

import com.lc.ibps.common.cat.persistence.entity.BusinessDictionaryTbl;

/**
 * 业务字典展现对象；level 为 -1 表示尚未设置。
 */
public class BusinessDictionaryVo extends BusinessDictionaryTbl {

	private static final long serialVersionUID = 4103627046452279417L;

	protected String struType;
	protected int level = -1;
	/**
	 * A boolean here, unlike the "Y"/"N" isLeaf string on TypePo.
	 */
	protected boolean leaf;
	protected String parentName;

	public String getStruType() {
		return struType;
	}

	public void setStruType(String struType) {
		this.struType = struType;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public boolean isLeaf() {
		return leaf;
	}

	public void setLeaf(boolean leaf) {
		this.leaf = leaf;
	}

	public String getParentName() {
		return parentName;
	}

	public void setParentName(String parentName) {
		this.parentName = parentName;
	}
}
