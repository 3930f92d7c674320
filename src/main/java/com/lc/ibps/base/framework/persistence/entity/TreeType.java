/*
 * An immutable tree node built in one constructor call: its ID, display name, parent ID and
 * whether it has children.
 */
package com.lc.ibps.base.framework.persistence.entity;

import java.io.Serializable;

/**
 * 树节点。
 */
public class TreeType implements Serializable {

	private static final long serialVersionUID = -8224093546331342734L;

	private String id;
	private String name;
	private String parentId;
	/** 是否有子节点 */
	private boolean isParent;

	public TreeType(String id, String name, String parentId, boolean isParent) {
		this.id = id;
		this.name = name;
		this.parentId = parentId;
		this.isParent = isParent;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getParentId() {
		return parentId;
	}

	/**
	 * Named getIsParent rather than isParent, so bean introspection exposes the property as
	 * "isParent".
	 */
	public boolean getIsParent() {
		return isParent;
	}
}
