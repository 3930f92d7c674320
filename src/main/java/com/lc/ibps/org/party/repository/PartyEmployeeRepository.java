/*
 * Declares the employee repository on top of the generic IRepository keyed by string id. It adds
 * filtered queries and finders by org, position, account and superior or subordinate relation, a
 * deletion check, cross-tenant loading by account, and lookups that attach the "ddzh" attribute
 * value as a DD account. setQueryOrgPath and removeQueryOrgPath toggle a per-thread flag that
 * changes how the loaded org name is filled, so they should be called as a pair on the same
 * thread.
 */
package com.lc.ibps.org.party.repository;

import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.org.party.domain.PartyEmployee;
import com.lc.ibps.org.party.persistence.entity.PartyEmployeePo;
import com.lc.ibps.org.party.persistence.vo.PartyEmployeeVo;

import java.util.List;

/**
 * 
 * <pre>
 * 描述：用户-用户相关操作事件接口
 * </pre>
 *
 */
public interface PartyEmployeeRepository extends IRepository<String, PartyEmployeePo, PartyEmployee> {
	/**
	 * 设置查询组织路径。
	 */
	void setQueryOrgPath();
	
	/**
	 * 移除查询组织路径。
	 */
	void removeQueryOrgPath();
	
    PartyEmployeePo getWithOrg(String id);

    List<PartyEmployeePo> queryWithOrg(QueryFilter queryFilter);

    List<PartyEmployeePo> queryWoutOrg(QueryFilter queryFilter);

    List<PartyEmployeePo> queryOrgManager(QueryFilter queryFilter);

    List<PartyEmployeePo> querySuperior(QueryFilter queryFilter);

    List<PartyEmployeePo> queryUnder(QueryFilter queryFilter);

    void canDelete(String[] aryIds);

    List<PartyEmployeePo> findByOrgId(String orgId);

    List<PartyEmployeePo> findWoutOrg();

    List<PartyEmployeePo> queryWithOrgForPos(QueryFilter queryFilter);

    List<PartyEmployeePo> findUserByAccs(String accounts, String status);
    
    List<PartyEmployeePo> findUnders(String userId);
    
    List<PartyEmployeePo> findSuperiors(String userId);
    
    List<PartyEmployeePo> findByPosId(String posId);

    List<PartyEmployeeVo> loadEmployees(String sourceTenantId, List<String> accounts);
    
	PartyEmployeePo findEmployeesWithAttrById(String userId);
	List<PartyEmployeePo> findEmployeesWithAttrByIds(List<String> ids);
}
