/*
 * Declares the role repository on top of the generic IRepository keyed by string id. It adds
 * lookups by alias, id, system, user, position and org, some of them paged through a Page or a
 * QueryFilter, plus a deletion check and a fetch of a single user-role link.
 */
package com.lc.ibps.org.party.repository;

import com.lc.ibps.api.base.page.Page;
import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.org.party.domain.PartyRole;
import com.lc.ibps.org.party.persistence.entity.PartyRolePo;
import com.lc.ibps.org.party.persistence.entity.PartyUserRolePo;

import java.util.List;

/**
 * 
 * <pre>
 * 描述：角色-角色相关操作事件接口
 * </pre>
 *
 */
public interface PartyRoleRepository extends IRepository<String, PartyRolePo, PartyRole> {
	/**
	 * 通过角色别名获取角色PO。
	 */
	PartyRolePo getRoleByRoleAlias(String roleAlias);
	
	PartyRolePo getRoleById(String id);
	
	 List<PartyRolePo> queryWithSysBySysId(QueryFilter queryFilter);
	    List<PartyRolePo> query4Grade(QueryFilter queryFilter);
	    List<PartyRolePo> queryWithSysByIds(List<String> ids, Page page);
	    List<PartyRolePo> findWithSysByIds(List<String> ids);
	    List<PartyRolePo> queryWithSys();
	    List<PartyRolePo> queryWithSysByUID(String uid, Page page);
	    List<PartyRolePo> findRoleByUID(String uid);
	    List<PartyRolePo> findUserRolesByUserId(String userId);
	    List<PartyRolePo> findWoutURoleByUID(String uid);
	    /**
	     * Declared void, so a role that may not be deleted has to be reported by throwing.
	     */
	    void canDelete(String[] aryIds);

	    List<String> findRolesByPosId(String posId);
	    List<String> findRolesByOrgId(String orgId);
	    List<PartyRolePo> queryPartyRolesByPosId(String posId, Page page);
	    List<PartyRolePo> queryPartyRolesByOrgId(String orgId, Page page);
	    /**
	     * Returns the link record between one user and one role, not a role.
	     */
	    PartyUserRolePo getByUserIdAndRoleId(String userId, String roleId);
	    List<PartyRolePo> findByKeys(List<String> keys);
}
