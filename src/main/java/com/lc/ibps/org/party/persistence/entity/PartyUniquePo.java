/*
 * One row of identity values for a user that must not clash with other users, used by
 * PartyUniqueRepository.isExists.
 */
package com.lc.ibps.org.party.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 用户唯一性数据，表 IBPS_PARTY_UNIQUE，位于默认库。
 */
public class PartyUniquePo extends AbstractPo {

	private static final long serialVersionUID = 6812388553834026379L;

	/**
	 * Each field here matches a PartyEmployeePo property of the same name, so isExists can compare
	 * an employee with these rows column by column.
	 */
	protected String account;
	protected String email;
	protected String mobile;
	protected String wcAccount;
	/**
	 * PartyEmployeePo keeps this value in qq and exposes it as getQqAccount, which is what makes
	 * the names line up.
	 */
	protected String qqAccount;
	protected String ddAccount;
	/**
	 * Like the other fields, an empty value here does not count as a clash, since isExists checks
	 * only non-empty employee values.
	 */
	protected String wcOpenAccount;

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getWcAccount() {
		return wcAccount;
	}

	public void setWcAccount(String wcAccount) {
		this.wcAccount = wcAccount;
	}

	public String getQqAccount() {
		return qqAccount;
	}

	public void setQqAccount(String qqAccount) {
		this.qqAccount = qqAccount;
	}

	public String getDdAccount() {
		return ddAccount;
	}

	public void setDdAccount(String ddAccount) {
		this.ddAccount = ddAccount;
	}

	public String getWcOpenAccount() {
		return wcOpenAccount;
	}

	public void setWcOpenAccount(String wcOpenAccount) {
		this.wcOpenAccount = wcOpenAccount;
	}
}
