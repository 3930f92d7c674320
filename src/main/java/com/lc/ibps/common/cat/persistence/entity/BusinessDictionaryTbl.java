/*
 * Column holder shared by business dictionary entries, dictionary entries and the business
 * dictionary view object, so all three carry the same type, key, name, parent, order and enabled
 * fields.
 */
package com.lc.ibps.common.cat.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 业务字典表字段。
 */
public class BusinessDictionaryTbl extends AbstractPo {

	private static final long serialVersionUID = -6146563838929617013L;

	protected String typeId;
	/**
	 * DictionaryQueryDao looks this up and checks it for uniqueness together with a typeId.
	 */
	protected String key;
	protected String name;
	/** 父节点ID，顶层为分类ID */
	protected String parentId;
	/**
	 * Orders siblings; the dictionary queries check and maximise it per parentId.
	 */
	protected Integer sn;
	/** 是否有效 Y/N */
	protected String enable;

	public String getTypeId() {
		return typeId;
	}

	public void setTypeId(String typeId) {
		this.typeId = typeId;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public Integer getSn() {
		return sn;
	}

	public void setSn(Integer sn) {
		this.sn = sn;
	}

	public String getEnable() {
		return enable;
	}

	public void setEnable(String enable) {
		this.enable = enable;
	}
}
