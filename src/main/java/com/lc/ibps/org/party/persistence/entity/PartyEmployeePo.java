/*
 * Employee row and the main payload that the employee DAOs read and write. It carries the columns
 * of its own table, the identity fields that PartyUniqueRepository.isExists checks for clashes,
 * fields a query adds from joined tables, and the tree fields kept in the party entity table. It
 * has no logic apart from getQqAccount, which shows qq under another property name.
 */
package com.lc.ibps.org.party.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 员工，表 IBPS_PARTY_EMPLOYEE。account、isSuper、orgName 由查询补充，parentId、partyType、path 存于参与者实体。
 */
public class PartyEmployeePo extends AbstractPo {

	private static final long serialVersionUID = -7169676182496904803L;

	/**
	 * Also the employee's display name; name and alias for the org tree sit in PartyEntityPo.
	 */
	protected String name;
	/**
	 * Together with account, mobile, wcAccount, qq, ddAccount and wcOpenAccount, it mirrors a
	 * PartyUniquePo column checked for duplicates.
	 */
	protected String email;
	protected String mobile;
	protected String wcAccount;
	protected String wcOpenAccount;
	protected String qq;
	protected String address;
	protected String photo;
	protected String profile;
	protected String status;
	protected String positions;
	/**
	 * A single id string, while an employee's full group memberships are PartyUserGroupPo rows in
	 * PartyEmployeeVo.
	 */
	protected String groupID;
	protected String gender;
	/**
	 * PartyUserPo also has a tenantId; keeping both equal is up to the caller.
	 */
	protected String tenantId;
	protected String account;
	/**
	 * A String here but a char in PartyUserPo, so copying between them needs a conversion.
	 */
	protected String isSuper;
	protected String orgName;
	protected String ddAccount;
	/**
	 * Together with partyType and path, it repeats PartyEntityPo fields; saving an employee must
	 * update the entity row too, or tree queries see old values.
	 */
	protected String parentId;
	protected String partyType;
	protected String path;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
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

	public String getWcOpenAccount() {
		return wcOpenAccount;
	}

	public void setWcOpenAccount(String wcOpenAccount) {
		this.wcOpenAccount = wcOpenAccount;
	}

	public String getQq() {
		return qq;
	}

	public void setQq(String qq) {
		this.qq = qq;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getPhoto() {
		return photo;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public String getProfile() {
		return profile;
	}

	public void setProfile(String profile) {
		this.profile = profile;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getPositions() {
		return positions;
	}

	public void setPositions(String positions) {
		this.positions = positions;
	}

	public String getGroupID() {
		return groupID;
	}

	public void setGroupID(String groupID) {
		this.groupID = groupID;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getTenantId() {
		return tenantId;
	}

	public void setTenantId(String tenantId) {
		this.tenantId = tenantId;
	}

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public String getIsSuper() {
		return isSuper;
	}

	public void setIsSuper(String isSuper) {
		this.isSuper = isSuper;
	}

	public String getOrgName() {
		return orgName;
	}

	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}

	public String getDdAccount() {
		return ddAccount;
	}

	public void setDdAccount(String ddAccount) {
		this.ddAccount = ddAccount;
	}

	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public String getPartyType() {
		return partyType;
	}

	public void setPartyType(String partyType) {
		this.partyType = partyType;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	/**
	 * 唯一性校验的 qq 账号字段。
	 */
	public String getQqAccount() {
		// No setter backs it; it reads qq, so setting qq changes it too, and its name matches
		// PartyUniquePo.qqAccount for the uniqueness check.
		return qq;
	}
}
