/*
 * One directed link between two parties, with a type on each side and a business kind, so one
 * table holds many kinds of relations.
 */
package com.lc.ibps.org.party.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 参与者关系，表 IBPS_PARTY_REL；biz 为 PartyRelType 的 key。
 */
public class PartyRelPo extends AbstractPo {

	private static final long serialVersionUID = 1646661240258256170L;

	/**
	 * The main side's id; with subPid and biz it forms the lookup in getByMainIdSubIdBiz.
	 */
	protected String mainPid;
	/**
	 * The type fields let one row join parties of different kinds, such as an organisation and an
	 * employee.
	 */
	protected String mainType;
	protected String subPid;
	protected String subType;
	/**
	 * Kept as a string while the repository lookup takes the enum, so the stored text must equal
	 * the enum's key.
	 */
	protected String biz;

	public String getMainPid() {
		return mainPid;
	}

	public void setMainPid(String mainPid) {
		this.mainPid = mainPid;
	}

	public String getMainType() {
		return mainType;
	}

	public void setMainType(String mainType) {
		this.mainType = mainType;
	}

	public String getSubPid() {
		return subPid;
	}

	public void setSubPid(String subPid) {
		this.subPid = subPid;
	}

	public String getSubType() {
		return subType;
	}

	public void setSubType(String subType) {
		this.subType = subType;
	}

	public String getBiz() {
		return biz;
	}

	public void setBiz(String biz) {
		this.biz = biz;
	}
}
