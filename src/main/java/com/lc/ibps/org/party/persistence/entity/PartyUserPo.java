/*
 * Login user row that also serves as the framework's User model, keeping account, password, name,
 * super flag and tenant.
 */
package com.lc.ibps.org.party.persistence.entity;

import com.lc.ibps.api.base.model.User;
import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 用户，表 IBPS_PARTY_USER；主键与员工相同。
 */
public class PartyUserPo extends AbstractPo implements User {

	private static final long serialVersionUID = -3196950437302219637L;

	protected String account;
	/**
	 * Stored and returned as given; no shown code hashes or checks it.
	 */
	protected String password;
	protected String name;
	/** 是否超级用户 Y/N */
	protected char isSuper;
	protected String tenantId;

	/**
	 * Returns the inherited id, which is the same value as the employee id.
	 */
	@Override
	public String getUserId() {
		return id;
	}

	@Override
	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public char getIsSuper() {
		return isSuper;
	}

	public void setIsSuper(char isSuper) {
		this.isSuper = isSuper;
	}

	public String getTenantId() {
		return tenantId;
	}

	public void setTenantId(String tenantId) {
		this.tenantId = tenantId;
	}
}
