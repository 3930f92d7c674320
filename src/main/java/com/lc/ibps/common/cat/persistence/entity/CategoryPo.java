/*
 * Persistent category record holding a key, a display name and a sort number.
 */
package com.lc.ibps.common.cat.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 分类，表 IBPS_CAT_CATEGORY。
 */
public class CategoryPo extends AbstractPo {

	private static final long serialVersionUID = -3411405406787221510L;

	/**
	 * Matched by getByCateKey and checked for uniqueness by isKeyExist; types point at a category
	 * through this key, not its id.
	 */
	protected String categoryKey;
	protected String name;
	/**
	 * Checked for uniqueness among categories by isSnExist.
	 */
	protected Integer sn;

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

	public Integer getSn() {
		return sn;
	}

	public void setSn(Integer sn) {
		this.sn = sn;
	}
}
