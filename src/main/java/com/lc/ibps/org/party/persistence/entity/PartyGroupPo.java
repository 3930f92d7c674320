/*
 * Group entity with only the inherited fields; it serves as the entity type of the group
 * repository.
 */
package com.lc.ibps.org.party.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 群组，表 IBPS_PARTY_GROUP。
 */
public class PartyGroupPo extends AbstractPo {

	private static final long serialVersionUID = -1484597276503357194L;
}
