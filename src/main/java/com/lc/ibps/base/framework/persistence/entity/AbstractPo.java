/*
 * Base for persistent records: a single string ID, which AbstractDomain.create fills with a
 * generated value when it is blank.
 */
package com.lc.ibps.base.framework.persistence.entity;

import java.io.Serializable;

/**
 * 持久化对象基类：字符串主键。
 */
public abstract class AbstractPo implements Serializable {

	private static final long serialVersionUID = 2404357385693209451L;

	protected String id;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
}
