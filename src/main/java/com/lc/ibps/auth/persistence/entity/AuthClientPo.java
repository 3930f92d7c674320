/*
 * Persistent record of a third-party client application, holding its identifier and secret, review
 * status, reviewer and review time, cause text, expiry time and creator. It is a plain bean whose
 * getters and setters carry the values between MyBatis statements and the repository.
 */
package com.lc.ibps.auth.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

import java.util.Date;

/**
 * 第三方应用，表 IBPS_AUTH_CLIENT。
 */
public class AuthClientPo extends AbstractPo {

	private static final long serialVersionUID = 3514546217327640011L;

	/**
	 * Looked up by AuthClientRepositoryImpl.getByClientId through the getIdByClientId statement,
	 * which yields the primary key for the following get.
	 */
	private String clientId;
	private String clientSecret;
	/** 状态，见 ClientStatus */
	private String status;
	private String auditBy;
	private Date auditTime;
	private String cause;
	private Date expireTime;
	private String createBy;

	public String getClientId() {
		return clientId;
	}

	public void setClientId(String clientId) {
		this.clientId = clientId;
	}

	public String getClientSecret() {
		return clientSecret;
	}

	public void setClientSecret(String clientSecret) {
		this.clientSecret = clientSecret;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getAuditBy() {
		return auditBy;
	}

	public void setAuditBy(String auditBy) {
		this.auditBy = auditBy;
	}

	public Date getAuditTime() {
		return auditTime;
	}

	public void setAuditTime(Date auditTime) {
		this.auditTime = auditTime;
	}

	public String getCause() {
		return cause;
	}

	public void setCause(String cause) {
		this.cause = cause;
	}

	public Date getExpireTime() {
		return expireTime;
	}

	public void setExpireTime(Date expireTime) {
		this.expireTime = expireTime;
	}

	public String getCreateBy() {
		return createBy;
	}

	public void setCreateBy(String createBy) {
		this.createBy = createBy;
	}
}
