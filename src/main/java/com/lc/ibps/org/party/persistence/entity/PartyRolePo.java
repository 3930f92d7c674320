/*
 * Role entity with only the inherited fields; it serves as the entity type for role data.
 */
package com.lc.ibps.org.party.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 角色。
 */
public class PartyRolePo extends AbstractPo {

	private static final long serialVersionUID = 4860608780687895139L;
}
