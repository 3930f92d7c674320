/*
 * Employee repository on AbstractRepository, reading through PartyEmployeeQueryDao and caching
 * under "ibps.party". getInternal enriches each loaded record with the account and super flag from
 * the user repository and an org name, chosen by the per-thread queryOrgPath flag. Query and find
 * methods hand a record statement key, an ids statement key and parameters to the base class.
 * loadEmployees reads another tenant's data by forcing its tenant and data source and restoring
 * both in finally. The two attribute methods copy the "ddzh" attribute value into the DD account.
 */
package com.lc.ibps.org.party.repository.impl;

import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.api.org.constant.PartyRelType;
import com.lc.ibps.api.org.exception.OrgException;
import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.datasource.dynamic.DbContextHolder;
import com.lc.ibps.base.datasource.util.DbUtil;
import com.lc.ibps.base.db.tenant.utils.TenantQueryUtil;
import com.lc.ibps.base.db.tenant.utils.TenantUtil;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.base.saas.context.TenantContext;
import com.lc.ibps.org.party.builder.PartyEntityBuilder;
import com.lc.ibps.org.party.domain.PartyEmployee;
import com.lc.ibps.org.party.persistence.dao.PartyEmployeeQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyAttrValuePo;
import com.lc.ibps.org.party.persistence.entity.PartyEmployeePo;
import com.lc.ibps.org.party.persistence.entity.PartyOrgAuthPo;
import com.lc.ibps.org.party.persistence.entity.PartyOrgPo;
import com.lc.ibps.org.party.persistence.entity.PartyUserPo;
import com.lc.ibps.org.party.persistence.vo.PartyEmployeeVo;
import com.lc.ibps.org.party.repository.PartyAttrValueRepository;
import com.lc.ibps.org.party.repository.PartyEmployeeRepository;
import com.lc.ibps.org.party.repository.PartyOrgAuthRepository;
import com.lc.ibps.org.party.repository.PartyOrgRepository;
import com.lc.ibps.org.party.repository.PartyUserRepository;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

/***
 * 
 * <pre>
 * 描述：用户-用户相关操作事件实现类
 * </pre>
 */
@Repository
public class PartyEmployeeRepositoryImpl extends AbstractRepository<String, PartyEmployeePo, PartyEmployee> implements PartyEmployeeRepository {
	/**
	 * Collaborators are injected lazily and resolved on first use.
	 */
	@Resource
	@Lazy
	private PartyEmployeeQueryDao partyEmployeeQueryDao;
	@Resource
	@Lazy
	private PartyOrgAuthRepository partyOrgAuthRepository;
	@Resource
	@Lazy
	private PartyOrgRepository partyOrgRepository;
	@Resource
	@Lazy
	private PartyUserRepository partyUserRepository ;
	@Resource
	@Lazy
	private PartyAttrValueRepository partyAttrValueRepository ;

	/**
	 * Per-thread switch read by getInternal: any non-blank value selects full org path names, and
	 * setQueryOrgPath stores "0" only to make it non-blank. Pooled threads are reused, so a value
	 * set without a later removeQueryOrgPath carries over to later work on that thread.
	 */
	private ThreadLocal<String> queryOrgPath = new ThreadLocal<String>();

	@Override
	public Class<PartyEmployeePo> getPoClass() {
		return PartyEmployeePo.class;
	}
	
	@Override
	public String getInternalElasticsearchIndex(){
		return "ibps_party_employee";
	}

	@Override
	protected IQueryDao<String, PartyEmployeePo> getQueryDao() {
		return partyEmployeeQueryDao;
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.party";
	}

	private boolean isQueryOrgPath() {
		return StringUtil.isNotBlank(queryOrgPath.get());
	}

	@Override
	public void setQueryOrgPath() {
		queryOrgPath.set("0");
	}

	@Override
	public void removeQueryOrgPath() {
		queryOrgPath.remove();
	}

	@Override
	public void getInternal(PartyEmployeePo p) {
		if(BeanUtils.isEmpty(p)){
			return ;
		}
		// Skip mode stops the user repository from running its own enrichment, since only the
		// account and super flag are needed here. It is switched off right after the get.
		partyUserRepository.setSkipInternal();
		PartyUserPo userPo = partyUserRepository.get(p.getId());
		partyUserRepository.removeSkipInternal();
		if(BeanUtils.isNotEmpty(userPo)){
			p.setAccount(userPo.getAccount());
			p.setIsSuper(StringUtil.build(userPo.getIsSuper()));
		}
		
		if(StringUtil.isNotBlank(p.getGroupID())) {
			// With the flag set, the name is the org path name built by PartyEntityBuilder.
			// Otherwise it is the org's own name, left unset when the org is missing.
			if(isQueryOrgPath()){
				p.setOrgName(PartyEntityBuilder.buildPathName(p.getGroupID()));
			}else{
				PartyOrgPo orgPo = partyOrgRepository.get(p.getGroupID());
				if(BeanUtils.isNotEmpty(orgPo)){
					p.setOrgName(orgPo.getName());
				}	
			}
		}
	}

	@Override
	public PartyEmployeePo getWithOrg(String id) {
		PartyEmployeePo partyEmployeePo = partyEmployeeQueryDao.getByKey("getIdWithOrg", id);
		return BeanUtils.isEmpty(partyEmployeePo) ? null : transferPo(partyEmployeePo);
	}

	@Override
	public List<PartyEmployeePo> queryWithOrg(QueryFilter queryFilter) {
		return queryByKey("queryWithOrg", "queryIdsWithOrg", queryFilter);
	}

	@Override
	public List<PartyEmployeePo> queryWoutOrg(QueryFilter queryFilter) {
		return queryByKey("queryWoutOrg", "queryIdsWoutOrg", queryFilter);
	}

	@Override
	public List<PartyEmployeePo> queryOrgManager(QueryFilter queryFilter) {
		return queryByKey("queryOrgManager", "queryIdsOrgManager", queryFilter);
	}

	@Override
	public List<PartyEmployeePo> querySuperior(QueryFilter queryFilter) {
		return queryByKey("querySuperior", "queryIdsSuperior", queryFilter);
	}

	@Override
	public List<PartyEmployeePo> queryUnder(QueryFilter queryFilter) {
		return queryByKey("queryUnder", "queryIdsUnder", queryFilter);
	}

	@Override
	public void canDelete(String[] aryIds) {
		for (String id : aryIds) {
			PartyEmployeePo po = this.get(id);

			// Missing employees are skipped. The first employee that still has org auth records,
			// the graded-admin links named in the message, aborts with OrgException.
			if (BeanUtils.isEmpty(po)) {
				continue;
			}
			// 该用户是否还是某个机构的分级管理员？
			List<PartyOrgAuthPo> orgAuths = partyOrgAuthRepository.findByUserId(id);
			if (BeanUtils.isNotEmpty(orgAuths)) {
				throw new OrgException(StringUtil.build("用户【" , po.getName() , "】下存在分级管理员关联不能删除"));
			}
		}
	}

	@Override
	public List<PartyEmployeePo> findByOrgId(String orgId) {
		return this.findByKey("findByOrgId", "findIdsByOrgId", b().a("orgId", orgId).p());
	}

	@Override
	public List<PartyEmployeePo> findWoutOrg() {
		return this.findByKey("findWoutOrg", "findIdsWoutOrg", null);
	}

	@Override
	public List<PartyEmployeePo> queryWithOrgForPos(QueryFilter queryFilter) {
		return queryByKey("queryWithOrgForPos", "queryIdsWithOrgForPos", queryFilter);
	}

	@Override
	public List<PartyEmployeePo> findUserByAccs(String accounts, String status) {
		List<String> strs = new ArrayList<String>();
		// Splits on commas without trimming, so "a, b" yields "a" and " b". String.split also
		// drops trailing empty parts, so "a,b," gives two accounts.
		for (String str : accounts.split(",")) {
			strs.add(str);
		}
		return this.findByKey("findUserByAccs", "findUserIdsByAccs", b().a("accounts", strs).a("status", status).p());
	}

	@Override
	public List<PartyEmployeePo> findUnders(String userId) {
		// Both directions use the same statement with the UNDER relation type. Here the user is
		// the main side, which gives its subordinates.
		return this.findByKey("findSuperiorsOrUnders", "findSuperiorsOrUndersIds", b().a("mainId", userId).a("biz", PartyRelType.UNDER.key()).p());
	}
	
	@Override
	public List<PartyEmployeePo> findSuperiors(String userId) {
		// Here the user is the sub side, so the rows are the users it sits under.
		return this.findByKey("findSuperiorsOrUnders", "findSuperiorsOrUndersIds", b().a("subId", userId).a("biz", PartyRelType.UNDER.key()).p());
	}
	
	@Override
	public List<PartyEmployeePo> findByPosId(String posId) {
		// posId is wrapped in percent signs, so "p1" becomes "%p1%" and the statement receives a
		// wildcard pattern rather than an exact id.
		return this.findByKey("findByPosId", "findIdsByPosId", b().a("posId",StringUtil.build("%", posId, "%")).p());
	}

	@Override
	public List<PartyEmployeeVo> loadEmployees(String sourceTenantId, List<String> accounts) {
		List<PartyEmployeeVo> employees = new ArrayList<PartyEmployeeVo>();
		try{
			// Forces the source tenant and, when that tenant has a real data source alias,
			// switches to it, so the lookups below read the source tenant's data.
			TenantContext.forceTenantObject(TenantQueryUtil.get(sourceTenantId));
			String dsAlias = TenantUtil.TenantSchemaUtil.getRealDsAlias(sourceTenantId, TenantUtil.getProviderId());
			if (StringUtil.isNotBlank(dsAlias)) {
				DbContextHolder.setDataSource(dsAlias, DbUtil.getCurDBtype());
			}
			// Accounts with no user or no employee record are skipped. The result can therefore be
			// shorter than accounts, and it is empty when none match.
			for (String account : accounts) {
				PartyUserPo user = partyUserRepository.getByAccount(account);
				if(BeanUtils.isEmpty(user)){
					continue;
				}
				
				PartyEmployeePo employee = this.get(user.getId());
				if(BeanUtils.isEmpty(employee)){
					continue;
				}
				
				PartyEmployeeVo employeeVo = new PartyEmployeeVo();
				employeeVo.setUser(user);
				
				employee.setAccount(user.getAccount());
				employeeVo.setPartyEmployeePo(employee);
				employees.add(employeeVo);
			}
		}catch(Exception e) {
			throw new BaseException(e);
		} finally {
			// Runs on success and on failure: the data source goes back to the current tenant's
			// alias and the forced tenant is cleared.
			DbContextHolder.setDataSource(TenantContext.getTenantDsAlias(), DbUtil.getCurDBtype());
			TenantContext.clearForceTenantObject();
		}
		return employees;
	}
	
	/*
	*	根据userId查询用户
	 */
	@Override
	public PartyEmployeePo findEmployeesWithAttrById(String userId) {
		// Returns null for a blank id or an unknown employee. Otherwise the employee is returned,
		// carrying a DD account only when a "ddzh" value exists for it.
		if(StringUtil.isBlank(userId)){
			return null;
		}
		String attrKey="ddzh";
		//获取对应id的partyEmployee
		PartyEmployeePo partyEmployeePo = this.get(userId);
		if(BeanUtils.isEmpty(partyEmployeePo)){
			return null;
		}
		//获取该employeeId对应的属性
		List<PartyAttrValuePo> partyAttrValuePo = partyAttrValueRepository.findByPartyIdAttrKey(userId,attrKey);
		//判断属性是否存在
		if(BeanUtils.isNotEmpty(partyAttrValuePo)){
			// Only values whose party id equals userId are used, and if several match, the last
			// one in the list wins.
			for(PartyAttrValuePo po:partyAttrValuePo){
				//属性对象非空且属于该用户时，将查询到的“DD账号”赋值给ddaccount
				if(BeanUtils.isNotEmpty(po) && userId.equals(po.getPartyID())){
					partyEmployeePo.setDdAccount(po.getValue());
				}
			}
		}
		return BeanUtils.isEmpty(partyEmployeePo) ? null : partyEmployeePo;
	}
	@Override
	//批量获取员工dd账号
	public List<PartyEmployeePo> findEmployeesWithAttrByIds(List<String> ids) {
		//判断传入的id是否为空
		if(BeanUtils.isEmpty(ids)){
			// Null or empty input returns null, not an empty list.
			return null;
		}
		//去重，并且删除所有值为null的元素
		Set<String> temps=new HashSet<>(ids);
		// The caller's list is changed in place, so it must be mutable. Duplicates are dropped
		// through a HashSet, which loses the original order, and the single null that can survive
		// is then removed: [a, b, a, null] becomes a and b.
		ids.clear();
		ids.addAll(temps);
		ids.removeAll(Collections.singleton(null));
		//批量获取partyEmployee
		List<PartyEmployeePo> partyEmployeePos = this.findByIds(ids);
		//获取attr对应的值;
		List<PartyAttrValuePo> partyAttrValuePos = partyAttrValueRepository.findAttrValuesByIdsAttKey(ids,"ddzh");
		//去除所有null元素；
		partyAttrValuePos.removeAll(Collections.singleton(null));
		if(BeanUtils.isNotEmpty(partyAttrValuePos)){
			//对employee和attr进行两层遍历，找到partyID和employeeId相同的
			for(PartyEmployeePo partyEmployeePo:partyEmployeePos) {
				String employeeId=partyEmployeePo.getId();
				for (PartyAttrValuePo partyAttrValuePo : partyAttrValuePos) {
					// Each employee takes the first matching value and stops, unlike the single-id
					// method, where a later match overwrites an earlier one. Employees with no
					// value are left unchanged.
					if(BeanUtils.isNotEmpty(partyAttrValuePo) && partyAttrValuePo.getPartyID().equals(employeeId)){
						partyEmployeePo.setDdAccount(partyAttrValuePo.getValue());
						break;
					}
				}
			}
		}
		// Returns null, not an empty list, when no employees are found.
		return BeanUtils.isEmpty(partyEmployeePos) ? null : partyEmployeePos;
	}
	@Override
	public void evict(String pk) {
		super.evict(pk);
		super.evict(pk, true, null);
	}
}
