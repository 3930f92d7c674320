/*
 * One position held by an employee, with two flags.
 */
package com.lc.ibps.org.party.persistence.vo;

/**
 * 员工的岗位。
 */
public class PartyPositionVo {

	protected String id;
	/**
	 * The getters are named getIsMainPost and getIsPrincipal, so the bean properties are
	 * isMainPost and isPrincipal.
	 */
	protected boolean isMainPost;
	protected boolean isPrincipal;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public boolean getIsMainPost() {
		return isMainPost;
	}

	public void setIsMainPost(boolean isMainPost) {
		this.isMainPost = isMainPost;
	}

	public boolean getIsPrincipal() {
		return isPrincipal;
	}

	public void setIsPrincipal(boolean isPrincipal) {
		this.isPrincipal = isPrincipal;
	}
}
