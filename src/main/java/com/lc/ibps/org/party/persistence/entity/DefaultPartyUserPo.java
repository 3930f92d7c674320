/*
 * Adds no fields to PartyUserPo and gives the default user repository its own entity type.
 */
package com.lc.ibps.org.party.persistence.entity;

/**
 * 用户（表 IBPS_PARTY_USER）的默认读取模型。
 */
public class DefaultPartyUserPo extends PartyUserPo {

	private static final long serialVersionUID = -4149976519821344517L;
}
