/*
 * One lock record for a login account, holding how and when it was locked and when it is released.
 */
package com.lc.ibps.org.party.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;
import java.util.Date;

/**
 * 用户锁定记录，表 IBPS_PARTY_USER_LIMIT。
 */
public class PartyUserLimitPo extends AbstractPo {

	private static final long serialVersionUID = -1427512363003067526L;

	/**
	 * Records are keyed by account, not by user id; PartyUserLimit.deleteByAccount removes them
	 * that way.
	 */
	protected String account;
	/**
	 * Stored as free text; no shown code checks its values.
	 */
	protected String lockMode;
	/**
	 * Both times are Date values and may be null when a record does not set them.
	 */
	protected Date lockTime;
	protected Date unlockTime;

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public String getLockMode() {
		return lockMode;
	}

	public void setLockMode(String lockMode) {
		this.lockMode = lockMode;
	}

	public Date getLockTime() {
		return lockTime;
	}

	public void setLockTime(Date lockTime) {
		this.lockTime = lockTime;
	}

	public Date getUnlockTime() {
		return unlockTime;
	}

	public void setUnlockTime(Date unlockTime) {
		this.unlockTime = unlockTime;
	}
}
