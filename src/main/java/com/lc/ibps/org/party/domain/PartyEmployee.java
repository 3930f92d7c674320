package com.lc.ibps.org.party.domain;

import com.jd.platform.async.executor.Async;
import com.jd.platform.async.wrapper.WorkerWrapper;
import com.lc.ibps.api.base.constants.StateEnum;
import com.lc.ibps.api.org.constant.GroupStatus;
import com.lc.ibps.api.org.constant.PartyRelType;
import com.lc.ibps.api.org.constant.PartyType;
import com.lc.ibps.api.org.constant.UserStatus;
import com.lc.ibps.api.org.exception.OrgException;
import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.core.monitor.StopWatchUtil;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.I18nUtil;
import com.lc.ibps.base.core.util.LogUtil;
import com.lc.ibps.base.core.util.MapUtil;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.core.util.time.DateUtil;
import com.lc.ibps.base.datasource.dynamic.DbContextHolder;
import com.lc.ibps.base.datasource.util.DbUtil;
import com.lc.ibps.base.db.table.model.DefaultColumn;
import com.lc.ibps.base.db.tenant.utils.TenantQueryUtil;
import com.lc.ibps.base.db.tenant.utils.TenantUtil;
import com.lc.ibps.base.disruptor.engine.DisruptorEngine;
import com.lc.ibps.base.disruptor.model.DisruptorModel;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.executor.CalculateThreadSizeUtil;
import com.lc.ibps.base.framework.executor.ExecutorServiceFactory;
import com.lc.ibps.base.framework.executor.ICalculateThreadSize;
import com.lc.ibps.base.framework.executor.MultiTaskExecutor;
import com.lc.ibps.base.framework.id.UniqueIdUtil;
import com.lc.ibps.base.framework.model.OperatorParamter;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.service.ICleanService;
import com.lc.ibps.base.framework.table.model.Column;
import com.lc.ibps.base.framework.utils.PageUtils;
import com.lc.ibps.base.framework.validation.impl.UniquePropertyValidation;
import com.lc.ibps.base.saas.constants.TenantUserRel;
import com.lc.ibps.base.saas.context.TenantContext;
import com.lc.ibps.base.web.context.ContextUtil;
import com.lc.ibps.cloud.redis.config.AppConfig;
import com.lc.ibps.org.app.domain.Appres;
import com.lc.ibps.org.auth.domain.Resources;
import com.lc.ibps.org.domain.PartyUserRights;
import com.lc.ibps.org.party.builder.PartyEntityBuilder;
import com.lc.ibps.org.party.builder.PartyRelBuilder;
import com.lc.ibps.org.party.jd.SyncUserEntity;
import com.lc.ibps.org.party.jd.SyncUserWorker;
import com.lc.ibps.org.party.persistence.dao.PartyEmployeeDao;
import com.lc.ibps.org.party.persistence.dao.PartyEmployeeQueryDao;
import com.lc.ibps.org.party.persistence.entity.DefaultPartyUserPo;
import com.lc.ibps.org.party.persistence.entity.PartyAttrValuePo;
import com.lc.ibps.org.party.persistence.entity.PartyEmployeePo;
import com.lc.ibps.org.party.persistence.entity.PartyEntityPo;
import com.lc.ibps.org.party.persistence.entity.PartyOrgPo;
import com.lc.ibps.org.party.persistence.entity.PartyPositionPo;
import com.lc.ibps.org.party.persistence.entity.PartyRelPo;
import com.lc.ibps.org.party.persistence.entity.PartyUniquePo;
import com.lc.ibps.org.party.persistence.entity.PartyUserGroupPo;
import com.lc.ibps.org.party.persistence.entity.PartyUserLimitPo;
import com.lc.ibps.org.party.persistence.entity.PartyUserPo;
import com.lc.ibps.org.party.persistence.entity.PartyUserRolePo;
import com.lc.ibps.org.party.persistence.vo.PartyAttrValueVo;
import com.lc.ibps.org.party.persistence.vo.PartyEmployeeVo;
import com.lc.ibps.org.party.persistence.vo.PartyPositionVo;
import com.lc.ibps.org.party.persistence.vo.PartyRoleVo;
import com.lc.ibps.org.party.persistence.vo.TenantUserRelationVo;
import com.lc.ibps.org.party.repository.DefaultPartyUserRepository;
import com.lc.ibps.org.party.repository.PartyAttrValueRepository;
import com.lc.ibps.org.party.repository.PartyEmployeeRepository;
import com.lc.ibps.org.party.repository.PartyEntityRepository;
import com.lc.ibps.org.party.repository.PartyGroupRepository;
import com.lc.ibps.org.party.repository.PartyOrgRepository;
import com.lc.ibps.org.party.repository.PartyPositionRepository;
import com.lc.ibps.org.party.repository.PartyRelRepository;
import com.lc.ibps.org.party.repository.PartyRoleRepository;
import com.lc.ibps.org.party.repository.PartyUniqueRepository;
import com.lc.ibps.org.party.repository.PartyUserGroupRepository;
import com.lc.ibps.org.party.repository.PartyUserRepository;
import com.lc.ibps.org.party.repository.PartyUserRoleRepository;
import com.lc.ibps.org.spi.SpiUserService;
import com.lc.ibps.org.spi.SpiUserServiceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.StringJoiner;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.function.Function;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.slf4j.event.Level;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Lazy;
import org.springframework.data.util.Pair;
import org.springframework.stereotype.Service;

/**
 * 员工domain
 */
@Service
public class PartyEmployee extends AbstractDomain<String, PartyEmployeePo> {
	private static final Logger logger = LoggerFactory.getLogger(PartyEmployee.class);
	private static final long serialVersionUID = 6583186171870874947L;

	@Value("${com.lc.ibps.org.party.domain.party-employee.custem-validation-enabled:true}")
	private boolean custemValidationEnabled;

	private PartyEmployeeDao partyEmployeeDao;
	private PartyEmployeeQueryDao partyEmployeeQueryDao;

	private PartyUniqueRepository partyUniqueRepository;
	private PartyEmployeeRepository partyEmployeeRepository;
	private PartyPositionRepository partyPositionRepository;

	private PartyUserRoleRepository partyUserRoleRepository;
	private PartyUserRepository partyUserRepository;

	private PartyEntityRepository partyEntityRepository;
	private PartyRelRepository partyRelRepository;

	private PartyOrgRepository partyOrgRepository;
	private PartyUserGroupRepository partyUserGroupRepository;

	private PartyGroupRepository partyGroupRepository;

	private DisruptorEngine disruptorEngine;

	private DefaultPartyUserRepository defaultPartyUserRepository;

	private PartyRoleRepository partyRoleRepository;

	private PartyAttrValueRepository partyAttrValueRepository;
	// 接口
	@Resource
	@Lazy
	private PartyEntity partyEntity;

	@Resource
	@Lazy
	private PartyUnique partyUnique;

	@Resource
	@Lazy
	private PartyUserRole partyUserRole;

	@Resource
	@Lazy
	private PartyUserGroup partyUserGroup;

	@Resource
	@Lazy
	private PartyRel partyRel;

	@Resource
	@Lazy
	private PartyAttrValue partyAttrValue;

	@Resource
	@Lazy
	private PartyUserLimit partyUserLimit;

	@Resource
	@Lazy
	private Resources resources;

	@Resource
	@Lazy
	private Appres appres;

	@Resource
	@Lazy
	private PartyUser partyUser;

	@Resource
	@Lazy
	private PartyUserRights partyUserRights;

	@Resource
	@Lazy
	protected AppConfig appConfig;
	private ICleanService iCleanService = AppUtil.getBean(ICleanService.class);

	private PartyEmployeeDao partyEmployeeDao() {
		if (partyEmployeeDao == null) {
			partyEmployeeDao = AppUtil.getBean(PartyEmployeeDao.class);
		}
		return partyEmployeeDao;
	}

	private PartyEmployeeQueryDao partyEmployeeQueryDao() {
		if (partyEmployeeQueryDao == null) {
			partyEmployeeQueryDao = AppUtil.getBean(PartyEmployeeQueryDao.class);
		}
		return partyEmployeeQueryDao;
	}

	private PartyUniqueRepository partyUniqueRepository() {
		if (partyUniqueRepository == null) {
			partyUniqueRepository = AppUtil.getBean(PartyUniqueRepository.class);
		}
		return partyUniqueRepository;
	}

	private PartyEmployeeRepository partyEmployeeRepository() {
		if (partyEmployeeRepository == null) {
			partyEmployeeRepository = AppUtil.getBean(PartyEmployeeRepository.class);
		}
		return partyEmployeeRepository;
	}

	private PartyPositionRepository partyPositionRepository() {
		if (partyPositionRepository == null) {
			partyPositionRepository = AppUtil.getBean(PartyPositionRepository.class);
		}
		return partyPositionRepository;
	}

	private PartyUserRoleRepository partyUserRoleRepository() {
		if (partyUserRoleRepository == null) {
			partyUserRoleRepository = AppUtil.getBean(PartyUserRoleRepository.class);
		}
		return partyUserRoleRepository;
	}

	private PartyUserRepository partyUserRepository() {
		if (partyUserRepository == null) {
			partyUserRepository = AppUtil.getBean(PartyUserRepository.class);
		}
		return partyUserRepository;
	}

	private PartyEntityRepository partyEntityRepository() {
		if (partyEntityRepository == null) {
			partyEntityRepository = AppUtil.getBean(PartyEntityRepository.class);
		}
		return partyEntityRepository;
	}

	private PartyRelRepository partyRelRepository() {
		if (partyRelRepository == null) {
			partyRelRepository = AppUtil.getBean(PartyRelRepository.class);
		}
		return partyRelRepository;
	}

	private PartyOrgRepository partyOrgRepository() {
		if (partyOrgRepository == null) {
			partyOrgRepository = AppUtil.getBean(PartyOrgRepository.class);
		}
		return partyOrgRepository;
	}

	private PartyUserGroupRepository partyUserGroupRepository() {
		if (partyUserGroupRepository == null) {
			partyUserGroupRepository = AppUtil.getBean(PartyUserGroupRepository.class);
		}
		return partyUserGroupRepository;
	}

	private PartyGroupRepository partyGroupRepository() {
		if (partyGroupRepository == null) {
			partyGroupRepository = AppUtil.getBean(PartyGroupRepository.class);
		}
		return partyGroupRepository;
	}

	private DisruptorEngine disruptorEngine() {
		if (disruptorEngine == null) {
			disruptorEngine = AppUtil.getBean(DisruptorEngine.class);
		}
		return disruptorEngine;
	}

	private DefaultPartyUserRepository defaultPartyUserRepository() {
		if (defaultPartyUserRepository == null) {
			defaultPartyUserRepository = AppUtil.getBean(DefaultPartyUserRepository.class);
		}
		return defaultPartyUserRepository;
	}

	private PartyRoleRepository partyRoleRepository() {
		if (partyRoleRepository == null) {
			partyRoleRepository = AppUtil.getBean(PartyRoleRepository.class);
		}
		return partyRoleRepository;
	}

	private PartyAttrValueRepository partyAttrValueRepository() {
		if (partyAttrValueRepository == null) {
			partyAttrValueRepository = AppUtil.getBean(PartyAttrValueRepository.class);
		}
		return partyAttrValueRepository;
	}

	protected void init() {
		Column account = new DefaultColumn("account", "ACCOUNT_", "账号");
		Column wcAccount = new DefaultColumn("wcAccount", "WC_ACCOUNT_", "企业微信账号");
		Column email = new DefaultColumn("email", "EMAIL_", "邮箱");
		Column mobile = new DefaultColumn("mobile", "MOBILE_", "手机号码");
		Column ddAccount = new DefaultColumn("ddAccount", "DD_ACCOUNT_", "钉钉账号");
		Column wcOpenAccount = new DefaultColumn("wcOpenAccount", "WC_OPEN_ACCOUNT_", "个人微信账号");
		Column qqAccount = new DefaultColumn("qqAccount", "QQ_ACCOUNT_", "qq账号");

		UniquePropertyValidation validation = new UniquePropertyValidation(getClass(), new Column[] { account, wcAccount, email, mobile, ddAccount, wcOpenAccount, qqAccount });
		getDao().uniquePropertyValidator().setValidation(validation);
		getDao().uniquePropertyValidator().setRepository(partyUniqueRepository());
		getDao().uniquePropertyValidator().setSingleUniqueValue(true);

		if (custemValidationEnabled || TenantUtil.isTenantEnabled()) {
			getDao().uniquePropertyValidator().setTenantUnique(true);
			Function<Object, Pair<Boolean, Object>> existInDBExecution = (map) -> {
				if (BeanUtils.isEmpty(map)) {
					return Pair.of(false, "");
				}

				@SuppressWarnings("unchecked")
				Map<String, Object> realMap = (Map<String, Object>) map;
				Object po = realMap.get("data");
				if (BeanUtils.isEmpty(po)) {
					return Pair.of(false, "");
				}

				@SuppressWarnings("unchecked")
				List<Column> uniqueProperties = (List<Column>) realMap.get("uniqueProperties");
				PartyEmployeePo employeePo = (PartyEmployeePo) po;
				boolean succ = partyUniqueRepository.isExists(employeePo, uniqueProperties);
				return Pair.of(succ, po);
			};
			getDao().uniquePropertyValidator().setExistInDBExecutionForInsert(existInDBExecution);
			getDao().uniquePropertyValidator().setExistInDBExecutionForUpdate(existInDBExecution);
		}
	}

	@Override
	public Class<PartyEmployeePo> getPoClass() {
		return PartyEmployeePo.class;
	}

	public void setSkipValidation() {
		getDao().uniquePropertyValidator().setSkipValidation();
	}

	@Override
	protected IDao<String, PartyEmployeePo> getInternalDao() {
		return partyEmployeeDao();
	}

	@Override
	protected IQueryDao<String, PartyEmployeePo> getInternalQueryDao() {
		return partyEmployeeQueryDao();
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.party";
	}

	@Override
	public void create(PartyEmployeePo po) {
		po = ensureDataIntegrityAtCreate(po);
		super.create(po);

		// 生成基本信息
		PartyEntityPo partyEntityPo = PartyEntityBuilder.buildPartyEntity(po);
		String alias = partyEntityPo.getAlias();
		if (StringUtil.isEmpty(alias)) {
			partyEntityPo.setAlias(po.getAccount());
		}
		partyEntity.create(partyEntityPo);
		// 存入唯一表
		if (TenantUtil.isTenantEnabled()) {
			boolean isTenantRelation = TenantContext.isTenantRelation();
			String tenantId = TenantContext.getCurrentTenantId();
			if (TenantUtil.isTenantDatasourceSingle()) {
				saveTenantUserRelationAndUnique(po, isTenantRelation, tenantId);
			} else {
				saveTenantUserRelationFunction(po, isTenantRelation, tenantId);
			}
		} else if (!isIgnore()) {
			saveUnique(po);
		}
	}

	/**
	 * 保存租户关系和唯一性时候需要切换数据源
	 * 
	 * @param po
	 * @param isTenantRelation
	 * @param tenantId
	 */
	private void saveTenantUserRelationFunction(PartyEmployeePo po, boolean isTenantRelation, String tenantId) {
		DisruptorModel<ExecutionVo> model = new DisruptorModel<ExecutionVo>();
		Function<ExecutionVo, Void> execution = (input) -> {
			if (BeanUtils.isEmpty(input)) {
				return null;
			}
			TenantContext.setTenantId(tenantId);
			saveTenantUserRelationAndUnique(input.getPo(), input.isTenantRelation(), input.getTenantId());
			return null;
		};

		model.setContext(LogUtil.getMDC());
		model.setExecution(execution);
		ExecutionVo vo = new ExecutionVo(po, isTenantRelation, tenantId);
		model.setExecutionInput(vo);
		disruptorEngine().publishEvent(model);
	}

	/**
	 * 异步保存租户关系和唯一性数据的入参
	 */
	public static class ExecutionVo {
		private PartyEmployeePo po;
		private boolean isTenantRelation;
		private String tenantId;

		public ExecutionVo() {
		}

		public ExecutionVo(PartyEmployeePo po, boolean isTenantRelation, String tenantId) {
			this();
			this.po = po;
			this.isTenantRelation = isTenantRelation;
			this.tenantId = tenantId;
		}

		public PartyEmployeePo getPo() {
			return po;
		}

		public void setPo(PartyEmployeePo po) {
			this.po = po;
		}

		public boolean isTenantRelation() {
			return isTenantRelation;
		}

		public void setTenantRelation(boolean isTenantRelation) {
			this.isTenantRelation = isTenantRelation;
		}

		public String getTenantId() {
			return tenantId;
		}

		public void setTenantId(String tenantId) {
			this.tenantId = tenantId;
		}

	}

	/**
	 * 保存租户关系和唯一性
	 * 
	 * @param po
	 * @param isTenantRelation
	 * @param tenantId
	 */
	private void saveTenantUserRelationAndUnique(PartyEmployeePo po, boolean isTenantRelation, String tenantId) {
		try {
			SpiUserService service = SpiUserServiceUtil.load();

			// 忽略租户隔离
			TenantContext.ignore();
			DbContextHolder.setDefaultDataSource();
			OperatorParamter[] operatorParamters = null;
			if (isTenantRelation) {
				operatorParamters = OperatorParamter.Builder.create().add("relType", TenantUserRel.GUEST.getValue()).build();
			}

			// 保存租户用户关系
			service.saveTenantUserRelation(TenantContext.getCurrentTenantId(), po.getAccount(), operatorParamters);

			if (!isIgnore()) {
				saveUnique(po);
			}
		} catch (Exception e) {
			throw new BaseException(e);
		} finally {
			DbContextHolder.setDataSource(TenantContext.getTenantDsAlias(), DbUtil.getCurDBtype());
			TenantContext.clearIgnore();
		}
	}

	/**
	 * 保存唯一性数据
	 * 
	 * @param po
	 */
	private void saveUnique(PartyEmployeePo po) {
		PartyUniquePo partyUniquePo = new PartyUniquePo();
		partyUniquePo.setId(po.getId());
		partyUniquePo.setAccount(po.getAccount());
		partyUniquePo.setEmail(po.getEmail());
		partyUniquePo.setMobile(po.getMobile());
		partyUniquePo.setWcAccount(po.getWcAccount());
		partyUniquePo.setQqAccount(po.getQq());
		partyUniquePo.setDdAccount(po.getDdAccount());
		partyUniquePo.setWcOpenAccount(po.getWcOpenAccount());
		partyUnique.save(partyUniquePo);
	}

	@Override
	protected void updateInternal(PartyEmployeePo po) {
		super.updateInternal(po);

		partyEntityRepository().setForUpdate();
		PartyEntityPo _partyEntity = partyEntityRepository().get(po.getId());
		partyEntityRepository().removeForUpdate();

		if (BeanUtils.isEmpty(_partyEntity)) {
			po = ensureDataIntegrityAtCreate(po);
			_partyEntity = PartyEntityBuilder.buildPartyEntity(po);
			partyEntity.create(_partyEntity);
		} else {
			_partyEntity.setName(po.getName());
			// 用户账号变更,更新基本信息表
			_partyEntity.setAlias(po.getAccount());
			partyEntity.update(_partyEntity);
		}

		// 多租户
		// 设置了 TenantContext.stopPropagation() 时不再同步租户数据
		// 多库时分发到后台异步处理，共库时直接调用接口
		if (TenantUtil.isTenantEnabled()) {
			if (!TenantContext.isStopPropagation()) {
				String tenantId = TenantContext.getCurrentTenantId();
				if (TenantUtil.isTenantDatasourceSingle()) {
					updateEmployee(po);
				} else {
					updateEmployeeFunction(po, tenantId);
				}
			}
		} else {
			saveUnique(po);
		}
	}

	/**
	 * 异步更新租户表用户信息以及唯一性数据
	 * 
	 * @param po
	 * @param tenantId
	 */
	private void updateEmployeeFunction(PartyEmployeePo po, String tenantId) {
		DisruptorModel<PartyEmployeePo> model = new DisruptorModel<PartyEmployeePo>();
		Function<PartyEmployeePo, Void> execution = (vo) -> {
			if (BeanUtils.isEmpty(vo)) {
				return null;
			}
			TenantContext.setTenantId(tenantId);
			updateEmployee(po);
			return null;
		};

		model.setContext(LogUtil.getMDC());
		model.setExecution(execution);
		model.setExecutionInput(po);
		disruptorEngine().publishEvent(model);
	}

	/**
	 * 更新租户表用户信息以及唯一性数据
	 * 
	 * @param po
	 */
	private void updateEmployee(PartyEmployeePo po) {
		OperatorParamter[] operatorParamters = OperatorParamter.Builder.create().add("address", po.getAddress()).add("email", po.getEmail()).add("mobile", po.getMobile()).add("name", po.getName()).add("photo", po.getPhoto()).add("profile", po.getProfile()).add("qq", po.getQq()).add("status", po.getStatus()).add("wcAccount", po.getWcAccount()).build();
		SpiUserService service = SpiUserServiceUtil.load();
		service.updateEmployeeForTenant(TenantContext.getCurrentTenantId(), po.getId(), operatorParamters);

		try {
			// 忽略租户隔离
			TenantContext.ignore();
			DbContextHolder.setDefaultDataSource();
			saveUnique(po);
		} catch (Exception e) {
			throw new BaseException(e);
		} finally {
			DbContextHolder.setDataSource(TenantContext.getTenantDsAlias(), DbUtil.getCurDBtype());
			TenantContext.clearIgnore();
		}
	}

	public void removeByIds(String... aryIds) {
		for (int i = 0; i < aryIds.length; i++) {
			partyEmployeeRepository().setForUpdate();
			PartyEmployeePo po = partyEmployeeRepository().get(aryIds[i]);
			partyEmployeeRepository().removeForUpdate();

			if (BeanUtils.isEmpty(po)) {
				continue;
			}
			// 逻辑删除
			po.setStatus(GroupStatus.DELETED.getValue());
			po.setGroupID("");
			po.setPositions("");
			partyUserRole.deleteByUserId(aryIds[i]);
			partyUserGroup.deleteByUserId(aryIds[i]);
			partyRel.deleteByMainOrSubPid(aryIds[i], aryIds[i]);
			partyAttrValue.deleteByEntityId(aryIds[i]);
			update(po);
			// 多租户
			// 设置了 TenantContext.stopPropagation() 时不再同步租户数据
			// 多库时分发到后台异步处理，共库时直接调用接口
			if (TenantUtil.isTenantEnabled() && !TenantContext.isStopPropagation()) {
				String tenantId = TenantContext.getCurrentTenantId();
				if (TenantUtil.isTenantDatasourceSingle()) {
					removeTenantUserRelation(tenantId, aryIds[i]);
				} else {
					removeTenantUserRelationFunction(i, tenantId, aryIds);
				}
			} else if (!TenantUtil.isTenantEnabled()) {
				partyUnique.delete(po.getId());
			}
		}
	}

	/**
	 * 移除租户用户关联关系切换数据源
	 * 
	 * @param i
	 * @param tenantId
	 * @param aryIds
	 */
	private void removeTenantUserRelationFunction(int i, String tenantId, String... aryIds) {
		DisruptorModel<ExecutionRemoveVo> model = new DisruptorModel<ExecutionRemoveVo>();
		Function<ExecutionRemoveVo, Void> execution = (input) -> {
			if (BeanUtils.isEmpty(input)) {
				return null;
			}
			TenantContext.setTenantId(tenantId);
			TenantContext.setTenantDsAlias(input.getDsAlias());
			DbContextHolder.setDataSource(input.getDsAlias(), DbUtil.getCurDBtype());
			removeTenantUserRelation(input.getTenantId(), input.getUserId());
			return null;
		};

		model.setContext(LogUtil.getMDC());
		model.setExecution(execution);
		ExecutionRemoveVo vo = new ExecutionRemoveVo(tenantId, aryIds[i], TenantContext.getTenantDsAlias());
		model.setExecutionInput(vo);
		disruptorEngine().publishEvent(model);
	}

	private void removeTenantUserRelation(String tenantId, String id) {
		SpiUserService service = SpiUserServiceUtil.load();
		service.removeTenantUserRelation(tenantId, id);
	}

	public static class ExecutionRemoveVo {
		private String tenantId;
		private String userId;
		private String dsAlias;

		public ExecutionRemoveVo() {
		}

		public ExecutionRemoveVo(String tenantId, String userId, String dsAlias) {
			this();
			this.tenantId = tenantId;
			this.userId = userId;
			this.dsAlias = dsAlias;
		}

		public String getTenantId() {
			return tenantId;
		}

		public void setTenantId(String tenantId) {
			this.tenantId = tenantId;
		}

		public String getUserId() {
			return userId;
		}

		public void setUserId(String userId) {
			this.userId = userId;
		}

		public String getDsAlias() {
			return dsAlias;
		}

		public void setDsAlias(String dsAlias) {
			this.dsAlias = dsAlias;
		}
	}

	/**
	 * <pre>
	 * 创建用户及关联数据
	 * </pre>
	 *
	 * @param vo
	 * @param po
	 */
	public void createByCascade(PartyEmployeeVo vo, PartyEmployeePo po) {
		po.setId(StringUtil.isNotBlank(po.getId()) ? po.getId() : UniqueIdUtil.getId());

		// 保存岗位
		assignPosition(vo.getPositionVoList(), po);

		// 创建用户信息
		create(po);

		// 创建关联用户信息
		createUser(vo.getUser(), po);

		// 分配角色关系
		assignUserRoleRel(vo.getRoleVoList(), false, po);

		// 保存创建属性值数据
		addAttr(vo.getAttrValueVoList(), po);

		// 保存用户所属群组
		addGroup(vo.getUserGroupPoList(), po);

		// 保存关联权限
		partyUserRights.createUserRights(vo.getUserRightsPoList(), po.getId());
	}

	/**
	 * <pre>
	 * 修改用户及关联数据
	 * </pre>
	 *
	 * @param vo
	 * @param po
	 */
	public void updateByCascade(PartyEmployeeVo vo, PartyEmployeePo po) {
		// 保存岗位
		assignPosition(vo.getPositionVoList(), po);

		// 更新用户信息
		update(po);

		// 更新关联用户信息
		updateUser(vo.getUser(), po);

		// 分配角色关系
		assignUserRoleRel(vo.getRoleVoList(), true, po);

		// 更新属性信息
		updateAttr(vo.getAttrValueVoList(), po);

		// 更新用户所属群组
		updateGroup(vo.getUserGroupPoList(), po);

		// 保存关联权限
		partyUserRights.updateUserRights(vo.getUserRightsPoList(), po.getId());
	}

	/**
	 * <pre>
	 * 根据主键删除用户及关联数据
	 * </pre>
	 *
	 * @param aryIds
	 */
	public void removeCascadeByIds(String... aryIds) {
		removeByIds(aryIds);
	}

	/**
	 * <pre>
	 * 删除关联关系
	 * </pre>
	 *
	 * @param aryIds
	 */
	public void removeRelByIds(String... aryIds) {
		for (String id : aryIds) {
			partyUserRole.deleteByUserId(id);
			partyUserGroup.deleteByUserId(id);
			partyRel.deleteByMainOrSubPid(id, id);
			partyAttrValue.deleteByEntityId(id);
		}

		partyEntity.deleteByIds(aryIds);
	}

	private void addPositionInfo(PartyEmployeePo data, String userId, String[] posIds) {
		boolean isEmpty = false;
		if (BeanUtils.isEmpty(data)) {
			isEmpty = true;

			partyEmployeeRepository().setForUpdate();
			data = partyEmployeeRepository().get(userId);
			partyEmployeeRepository().removeForUpdate();
		}
		if (BeanUtils.isEmpty(data)) {
			return;
		}
		data.setPositions(StringUtil.join(posIds, ","));
		if (isEmpty) {
			// 执行update
			update(data);
		}
	}

	public void addUsertoPos(String posId, String[] userIds) {
		for (String userId : userIds) {
			String pid = posId;

			partyEmployeeRepository().setForUpdate();
			PartyEmployeePo po = partyEmployeeRepository().get(userId);
			partyEmployeeRepository().removeForUpdate();

			if (BeanUtils.isEmpty(po)) {
				continue;
			}
			if (StringUtil.isNotBlank(po.getPositions())) {
				List<String> positions = new ArrayList<String>(Arrays.asList(po.getPositions().split(",")));
				// 如果已经存在岗位
				if (positions.contains(posId)) {
					continue;
				}
				pid = StringUtil.build(po.getPositions(), ",", posId);
			}
			po.setPositions(pid);
			update(po);
		}
	}

	/**
	 * 取消用户的岗位
	 *
	 * @param posId
	 * @param aryIds
	 */
	public void removePositionInfo(String posId, String[] aryIds) {
		for (String id : aryIds) {
			removePosInfo(id, posId);
		}
	}

	public void addOrgInfo(String orgId, String[] aryIds) {
		for (String userId : aryIds) {
			partyEmployeeRepository().setForUpdate();
			PartyEmployeePo po = partyEmployeeRepository().get(userId);
			partyEmployeeRepository().removeForUpdate();

			if (!BeanUtils.isEmpty(po)) {
				po.setGroupID(orgId);
				update(po);
			}
		}
	}

	/**
	 * 取消该组织下的所有用户
	 *
	 * @param orgId
	 * @param aryIds
	 */
	public void removeOrgInfo(String orgId, String[] aryIds) {
		for (int i = 0; i < aryIds.length; i++) {
			removeOrgInfo(aryIds[i], orgId);
		}
	}

	public void assignMainPost(String posId, String userId) {// 分配主岗位
		// 先删除
		partyRel.deleteByMSB(null, userId, PartyRelType.MAIN_POST);
		// 后新增
		savePartyRel(posId, PartyType.POSITION, userId, PartyType.EMPLOYEE, PartyRelType.MAIN_POST);

	}

	public void removeMainPost(String posId, String userId) {// 取消主岗位
		partyRel.deleteByMSB(posId, userId, PartyRelType.MAIN_POST);
	}

	public void assignPrincipal(String posId, String userId) {// 分配岗位负责人
		savePartyRel(posId, PartyType.POSITION, userId, PartyType.EMPLOYEE, PartyRelType.PRINCIPAL);
	}

	public void removePrincipal(String posId, String userId) {// 取消岗位负责人
		partyRel.deleteByMSB(posId, userId, PartyRelType.PRINCIPAL);
	}

	public void addManager(String orgId, String[] userIdArr) {
		// 保存组织管理者
		for (String subPid : userIdArr) {
			savePartyRel(orgId, PartyType.ORG, subPid, PartyType.EMPLOYEE, PartyRelType.ORG_MANAGER);
		}
	}

	public void removeManager(String orgId, String[] aryIds) {
		for (String subPid : aryIds) {
			partyRel.deleteByMSB(orgId, subPid, PartyRelType.ORG_MANAGER);
		}
	}

	public void addUnder(String id, String[] relIds) { // 设置下属/上级
		for (String subPid : relIds) {
			// 目标用户关系
			PartyRelPo rel = partyRelRepository().getByMainIdSubIdBiz(id, subPid, PartyRelType.UNDER);
			if (BeanUtils.isNotEmpty(rel)) {
				throw new BaseException(StateEnum.ERROR_EMPLOYEE_REL_EXIST.getCode(), String.format(StateEnum.ERROR_EMPLOYEE_REL_EXIST.getText()));
			}

			savePartyRel(id, PartyType.EMPLOYEE, subPid, PartyType.EMPLOYEE, PartyRelType.UNDER);
		}
	}

	public void removeUnder(String id, String[] aryIds) { // 移除下属/上级
		for (String subPid : aryIds) {
			partyRel.deleteByMSB(id, subPid, PartyRelType.UNDER);
		}
	}

	public void addRole(String userId, String roles) {
		PartyEmployeePo po = partyEmployeeRepository().get(userId);
		if (BeanUtils.isEmpty(po)) {
			return;
		}

		String[] roleIds = roles.split(",");

		for (String id : roleIds) {
			if (StringUtil.isEmpty(id)) {
				continue;
			}
			saveUserRole(userId, id);
			savePartyRel(id, PartyType.ROLE, userId, PartyType.EMPLOYEE, PartyRelType.USER_ROLE);
		}
	}

	public void addPosition(String userId, String posIds, PartyEmployeePo po) {
		if (StringUtil.isBlank(userId) || StringUtil.isBlank(posIds)) {
			return;
		}
		addPositionInfo(po, userId, posIds.split(","));
	}

	public void addOrg(String userId, String orgId) {
		if (StringUtil.isBlank(userId) || StringUtil.isBlank(orgId)) {
			return;
		}
		addOrgInfo(orgId, userId.split(","));
	}

	public void addGroup(String userId, String groups) {
		PartyEmployeePo po = partyEmployeeRepository().get(userId);
		if (BeanUtils.isEmpty(po)) {
			return;
		}
		String[] groupIds = groups.split(",");

		PartyUserGroupPo userGroupPo = null;
		for (String id : groupIds) {
			if (BeanUtils.isEmpty(partyGroupRepository().get(id))) {
				// 无此组，过滤组id
				continue;
			}
			if (BeanUtils.isNotEmpty(partyUserGroupRepository().getByUGId(userId, id))) {
				// 此用户用户已在其中，过滤组id
				continue;
			}
			userGroupPo = new PartyUserGroupPo();
			userGroupPo.setUserId(userId);
			userGroupPo.setGroupId(id);
			partyUserGroup.create(userGroupPo);
		}
	}

	public void removeRole(String userId, String roles) {
		PartyEmployeePo po = partyEmployeeRepository().get(userId);
		if (BeanUtils.isEmpty(po)) {
			return;
		}

		String[] roleIds = roles.split(",");

		for (String id : roleIds) {
			if (StringUtil.isEmpty(id)) {
				continue;
			}
			partyUserRole.deleteByURID(userId, id);

			partyRel.deleteByMSB(id, userId, PartyRelType.USER_ROLE);
		}
	}

	public void removePosInfo(String userId, String posIds) {
		partyEmployeeRepository().setForUpdate();
		PartyEmployeePo po = partyEmployeeRepository().get(userId);
		partyEmployeeRepository().removeForUpdate();
		if (BeanUtils.isEmpty(po)) {
			return;
		}

		if (BeanUtils.isEmpty(po.getPositions())) {
			return;
		}

		List<String> rids = new ArrayList<String>(Arrays.asList(po.getPositions().split(",")));
		List<String> orids = new ArrayList<String>(Arrays.asList(posIds.split(",")));

		// 获得剩余关系
		rids.removeAll(orids);
		String posIDs = StringUtil.join(rids, ",");

		partyRel.deleteByMainAndSubPid(posIds, userId);

		po.setPositions(posIDs);
		update(po);

		for (String posId : orids) {
			PartyPositionPo posPo = partyPositionRepository().get(posId);
			if (BeanUtils.isEmpty(posPo) || StringUtil.isBlank(posPo.getRelRoles())) {
				continue;
			}
			removeRole(userId, posPo.getRelRoles());
		}
	}

	/**
	 * <pre>
	 * 移除用户的组织信息及组织关联的角色
	 * </pre>
	 *
	 * @param userId
	 * @param orgId
	 */
	public void removeOrgInfo(String userId, String orgId) {
		partyEmployeeRepository().setForUpdate();
		PartyEmployeePo po = partyEmployeeRepository().get(userId);
		partyEmployeeRepository().removeForUpdate();
		if (BeanUtils.isEmpty(po)) {
			return;
		}
		po.setGroupID("");
		update(po);

		PartyOrgPo orgPo = partyOrgRepository().get(orgId);
		if (BeanUtils.isEmpty(orgPo) || StringUtil.isBlank(orgPo.getRoleIDs())) {
			return;
		}
		removeRole(userId, orgPo.getRoleIDs());
	}

	public void removeGroup(String userId, String groups) {
		PartyEmployeePo po = partyEmployeeRepository().get(userId);
		if (BeanUtils.isEmpty(po)) {
			return;
		}

		String[] groupIds = groups.split(",");

		for (String id : groupIds) {
			if (StringUtil.isEmpty(id)) {
				continue;
			}
			partyUserGroup.deleteByUGId(userId, id);
		}
	}

	private void addAttr(List<PartyAttrValueVo> attrValueVoList, PartyEmployeePo po) {
		if (BeanUtils.isEmpty(attrValueVoList)) {
			return;
		}

		createAttrValues(attrValueVoList, po);
	}

	private void updateAttr(List<PartyAttrValueVo> attrValueVoList, PartyEmployeePo po) {
		// 全量更新，先删除
		partyAttrValue.deleteByEntityId(po.getId());
		if (BeanUtils.isEmpty(attrValueVoList)) {
			return;
		}
		createAttrValues(attrValueVoList, po);
	}

	/**
	 * <pre>
	 * 创建相对应的属性数据
	 * </pre>
	 *
	 * @param attrValueVoList
	 * @param po
	 */
	public void createAttrValues(List<PartyAttrValueVo> attrValueVoList, PartyEmployeePo po) {
		List<PartyAttrValuePo> attrValuePos = new ArrayList<PartyAttrValuePo>();

		PartyAttrValuePo attrValue = null;
		for (PartyAttrValueVo attrValueVo : attrValueVoList) {
			attrValue = new PartyAttrValuePo();
			attrValue.setPartyID(po.getId());
			if (StringUtil.isBlank(attrValueVo.getAttrId()) && StringUtil.isBlank(attrValueVo.getValue())) {
				continue;
			}
			attrValue.setAttrID(attrValueVo.getAttrId());
			attrValue.setValue(attrValueVo.getValue());
			attrValuePos.add(attrValue);
		}

		partyAttrValue.createBatch(attrValuePos);
	}

	private void addGroup(List<PartyUserGroupPo> userGroupPoList, PartyEmployeePo po) {
		if (BeanUtils.isEmpty(userGroupPoList)) {
			return;
		}
		for (PartyUserGroupPo userGroupPo : userGroupPoList) {
			userGroupPo.setUserId(po.getId());
		}
		partyUserGroup.createBatch(userGroupPoList);
	}

	private void updateGroup(List<PartyUserGroupPo> userGroupPoList, PartyEmployeePo po) {
		// 全量更新，先删除
		partyUserGroup.deleteByUserId(po.getId());
		if (BeanUtils.isEmpty(userGroupPoList)) {
			return;
		}
		addGroup(userGroupPoList, po);
	}

	/**
	 * <pre>
	 * 分配用户岗位
	 * </pre>
	 *
	 * @param positionVoList
	 * @param po
	 */
	private void assignPosition(List<PartyPositionVo> positionVoList, PartyEmployeePo po) {
		if (BeanUtils.isEmpty(positionVoList)) {
			return;
		}

		// 分配岗位与用户及用户角色
		assignUserPosRel(po.getId(), positionVoList, po);
	}

	/**
	 * <pre>
	 * 创建关联用户
	 * </pre>
	 *
	 * @param user	用户信息
	 * @param po	员工信息
	 */
	private void createUser(PartyUserPo user, PartyEmployeePo po) {
		if (BeanUtils.isEmpty(user)) {
			throw new OrgException(I18nUtil.getMessage("com.lc.ibps.org.party.domain.PartyEmployee.createUser.ex"));
		}
		// 设置用户员工id
		user.setId(po.getId());
		// 创建用户信息
		partyUser.create(user);
	}

	/**
	 * <pre>
	 * 更新关联用户
	 * </pre>
	 *
	 * @param user	用户信息
	 * @param po	员工信息
	 */
	private void updateUser(PartyUserPo user, PartyEmployeePo po) {
		if (BeanUtils.isEmpty(user)) {
			throw new OrgException(I18nUtil.getMessage("com.lc.ibps.org.party.domain.PartyEmployee.createUser.ex"));
		}
		// 设置用户员工id
		user.setId(po.getId());
		// 更新用户信息
		partyUser.update(user);
	}

	/**
	 * <pre>
	 * 分配用户与岗位关系
	 * </pre>
	 *
	 * @param userId
	 * @param positionVoList
	 */
	private void assignUserPosRel(String userId, List<PartyPositionVo> positionVoList, PartyEmployeePo po) {
		StringBuilder posIds = new StringBuilder();
		for (PartyPositionVo positionVo : positionVoList) {
			// 分配主岗位
			if (positionVo.getIsMainPost()) {
				savePartyRel(positionVo.getId(), PartyType.POSITION, userId, PartyType.EMPLOYEE, PartyRelType.MAIN_POST);
			} else {
				// 先删除主岗位
				partyRel.deleteByMSB(positionVo.getId(), userId, PartyRelType.MAIN_POST);
			}
			// 分配岗位负责人
			if (positionVo.getIsPrincipal()) {
				savePartyRel(positionVo.getId(), PartyType.POSITION, userId, PartyType.EMPLOYEE, PartyRelType.PRINCIPAL);
			} else {
				partyRel.deleteByMSB(positionVo.getId(), userId, PartyRelType.PRINCIPAL);
			}

			// 岗位不存在时跳过
			PartyPositionPo posPo = partyPositionRepository().get(positionVo.getId());
			if (BeanUtils.isEmpty(posPo)) {
				continue;
			}
			posIds.append(positionVo.getId()).append(",");
		}
		if (posIds.length() > 1) {
			posIds.setLength(posIds.length() - 1);
		}

		// 分配用户岗位
		addPosition(userId, posIds.toString(), po);
	}

	/**
	 * <pre>
	 * 分配用户角色关系
	 * </pre>
	 *
	 * @param roleVoList
	 * @param isReSet
	 */
	private void assignUserRoleRel(List<PartyRoleVo> roleVoList, boolean isReSet, PartyEmployeePo po) {
		String userId = po.getId();
		if (isReSet) {
			partyUserRole.deleteByUserId(userId);
			partyRel.deleteByMSB(null, userId, PartyRelType.USER_ROLE);
		}

		if (BeanUtils.isEmpty(roleVoList)) {
			return;
		}

		for (PartyRoleVo roleVo : roleVoList) {
			String roleId = roleVo.getId();
			boolean canDelete = roleVo.isCanDelete();
			if (!canDelete) {
				continue;
			}
			saveUserRole(userId, roleId);
			// 关系信息
			savePartyRel(roleId, PartyType.ROLE, userId, PartyType.EMPLOYEE, PartyRelType.USER_ROLE);
		}
	}

	private void saveUserRole(String userId, String roleId) {
		PartyUserRolePo po = partyUserRoleRepository().getByUserIdAndRoleId(userId, roleId);
		if (BeanUtils.isNotEmpty(po)) {
			return;
		}

		po = new PartyUserRolePo();
		po.setId(UniqueIdUtil.getId());
		po.setUserID(userId);
		po.setRoleID(roleId);
		partyUserRole.create(po);
	}

	private void savePartyRel(String mainPid, PartyType mainType, String subPid, PartyType subType, PartyRelType biz) {
		PartyRelPo rel = partyRelRepository().getByMainIdSubIdBiz(mainPid, subPid, biz);
		if (BeanUtils.isNotEmpty(rel)) {
			return;
		}

		rel = PartyRelBuilder.build(mainPid, mainType, subPid, subType, biz);
		partyRel.create(rel);
	}

	/**
	 * <pre>
	 * 保证数据完整性
	 * </pre>
	 *
	 * @param po
	 * @return
	 */
	private PartyEmployeePo ensureDataIntegrityAtCreate(PartyEmployeePo po) {
		String path = "";
		String parentId = po.getParentId();
		if (StringUtil.isNotBlank(parentId) && !"0".equals(parentId)) {
			PartyEntityPo parentEntity = partyEntityRepository().get(parentId);
			if (BeanUtils.isEmpty(parentEntity)) {
				throw new OrgException(I18nUtil.getMessage("com.lc.ibps.org.party.domain.PartyEmployee.ensureDataIntegrityAtCreate.ex"));
			}
			path = parentEntity.getPath();
		}

		String id = po.getId();
		if (StringUtil.isBlank(id)) {
			id = UniqueIdUtil.getId();
			po.setId(id);
			po.setName(po.getName());
		}
		po.setPartyType(PartyType.EMPLOYEE.getValue());

		path = StringUtil.build(path, po.getId(), ".");
		po.setPath(path);
		return po;
	}

	/**
	 * <pre>
	 * 禁用
	 * </pre>
	 *
	 * @param ids	用户id
	 */
	public void disable(String ids) {
		String[] idArr = ids.split(",");
		PartyEmployeePo po = null;
		for (String id : idArr) {
			partyEmployeeRepository().setForUpdate();
			po = partyEmployeeRepository().get(id);
			partyEmployeeRepository().removeForUpdate();

			if (BeanUtils.isEmpty(po)) {
				throw new OrgException(I18nUtil.getMessage("com.lc.ibps.org.party.domain.PartyEmployee.disable.ex"));
			}

			PartyUserPo userPo = partyUserRepository().get(po.getId());
			if (BeanUtils.isEmpty(userPo)) {
				throw new OrgException(I18nUtil.getMessage("com.lc.ibps.org.party.domain.PartyEmployee.disable.ex"));
			}
			if (po.getStatus().equals(UserStatus.DISABLED.getValue())) {
				throw new BaseException(StateEnum.ILLEGAL_USER_IS_LOCK_CANNOT_REPEAT_OPERATION.getCode(), String.format(StateEnum.ILLEGAL_USER_IS_LOCK_CANNOT_REPEAT_OPERATION.getText(), userPo.getName()), userPo.getName());
			}

			// 设置账号和是否为超级用户
			po.setAccount(userPo.getAccount());
			po.setIsSuper(StringUtil.build(userPo.getIsSuper()));

			partyUserLimit.deleteByAccount(userPo.getAccount());
			po.setStatus(UserStatus.DISABLED.getValue());
			update(po);
		}
	}

	/**
	 * <pre>
	 * 锁定用户
	 * </pre>
	 *
	 * <pre>
	 * 	将用户状态更改为“锁定”，并新增锁定记录
	 * </pre>
	 *
	 * @param ids	待锁定的用户id
	 * @param lockMode	锁定类型
	 * @param time	锁定时长
	 */
	public void lock(String ids, String lockMode, Integer time) {
		String[] idArr = ids.split(",");
		PartyEmployeePo po = null;
		for (String id : idArr) {
			partyEmployeeRepository().setForUpdate();
			po = partyEmployeeRepository().get(id);
			partyEmployeeRepository().removeForUpdate();

			if (BeanUtils.isEmpty(po)) {
				throw new OrgException(I18nUtil.getMessage("com.lc.ibps.org.party.domain.PartyEmployee.disable.ex"));
			}

			PartyUserPo userPo = partyUserRepository().get(po.getId());
			if (BeanUtils.isEmpty(userPo)) {
				throw new OrgException(I18nUtil.getMessage("com.lc.ibps.org.party.domain.PartyEmployee.disable.ex"));
			}

			// 设置账号和是否为超级用户
			po.setAccount(userPo.getAccount());
			po.setIsSuper(StringUtil.build(userPo.getIsSuper()));

			partyUserLimit.deleteByAccount(userPo.getAccount());
			po.setStatus(UserStatus.LOCKED.getValue());
			update(po);

			lock(po, lockMode, time);
		}
	}

	/**
	 * <pre>
	 * 解锁用户
	 * </pre>
	 *
	 * @param ids	用户id
	 */
	public void unlock(String ids) {
		String[] idArr = ids.split(",");
		PartyEmployeePo po = null;
		for (String id : idArr) {
			partyEmployeeRepository().setForUpdate();
			po = partyEmployeeRepository().get(id);
			partyEmployeeRepository().removeForUpdate();

			if (BeanUtils.isEmpty(po)) {
				continue;
			}

			PartyUserPo userPo = partyUserRepository().get(po.getId());
			if (BeanUtils.isEmpty(userPo)) {
				continue;
			}

			if (po.getStatus().equals(UserStatus.ACTIVED.getValue())) {
				throw new BaseException(StateEnum.ILLEGAL_USER_IS_ACTIVATED_CANNOT_REPEAT_OPERATION.getCode(), String.format(StateEnum.ILLEGAL_USER_IS_ACTIVATED_CANNOT_REPEAT_OPERATION.getText(), userPo.getName()), userPo.getName());
			}

			// 设置账号和是否为超级用户
			po.setAccount(userPo.getAccount());
			po.setIsSuper(StringUtil.build(userPo.getIsSuper()));

			partyUserLimit.deleteByAccount(userPo.getAccount());
			po.setStatus(UserStatus.ACTIVED.getValue());
			update(po);
			// 清除用户缓存
			iCleanService.cleanUserCache(po.getId());

		}
	}

	/**
	 * <pre>
	 * 根据账号锁定用户
	 * </pre>
	 *
	 * @param accounts
	 * @param lockMode
	 * @param time
	 */
	public void lockByAccount(String accounts, String lockMode, Integer time) {
		String[] accountArr = accounts.split(",");
		PartyEmployeePo po = null;
		PartyUserPo userPo = null;
		for (String account : accountArr) {
			userPo = partyUserRepository().getByAccount(account);
			if (BeanUtils.isEmpty(userPo)) {
				throw new OrgException(I18nUtil.getMessage("com.lc.ibps.org.party.domain.PartyEmployee.disable.ex"));
			}

			partyEmployeeRepository().setForUpdate();
			po = partyEmployeeRepository().get(userPo.getId());
			partyEmployeeRepository().removeForUpdate();

			if (BeanUtils.isEmpty(po)) {
				throw new OrgException(I18nUtil.getMessage("com.lc.ibps.org.party.domain.PartyEmployee.disable.ex"));
			}

			// 设置账号和是否为超级用户
			po.setAccount(userPo.getAccount());
			po.setIsSuper(StringUtil.build(userPo.getIsSuper()));

			partyUserLimit.deleteByAccount(account);
			po.setStatus(UserStatus.LOCKED.getValue());
			update(po);

			lock(po, lockMode, time);
		}
	}

	/**
	 * <pre>
	 * 根据账号解锁用户
	 * </pre>
	 *
	 * @param accounts
	 */
	public void unlockByAccount(String accounts) {
		String[] accountArr = accounts.split(",");
		PartyEmployeePo po = null;
		PartyUserPo userPo = null;
		for (String account : accountArr) {
			userPo = partyUserRepository().getByAccount(account);
			if (BeanUtils.isEmpty(userPo)) {
				continue;
			}

			partyEmployeeRepository().setForUpdate();
			po = partyEmployeeRepository().get(userPo.getId());
			partyEmployeeRepository().removeForUpdate();
			if (BeanUtils.isEmpty(po)) {
				continue;
			}

			partyUserLimit.deleteByAccount(account);
			po.setStatus(UserStatus.ACTIVED.getValue());
			update(po);
		}
	}

	/**
	 * <pre>
	 * 锁定用户
	 * </pre>
	 *
	 * @param po
	 */
	private void lock(PartyEmployeePo po, String lockMode, Integer time) {
		PartyUserLimitPo limitPo = new PartyUserLimitPo();
		limitPo.setAccount(po.getAccount());
		limitPo.setLockMode(lockMode);

		// 锁定时间设置，当前时间 + time分钟
		Date currDate = new Date();
		currDate = DateUtil.setMilliseconds(currDate, 0);
		currDate = DateUtil.setSeconds(currDate, 0);
		limitPo.setLockTime(currDate);

		Date unlockTime = DateUtil.addMinutes(currDate, time);
		limitPo.setUnlockTime(unlockTime);

		partyUserLimit.save(limitPo);
	}

	private static ThreadLocal<Boolean> ignore = new ThreadLocal<>();

	public static void setIgnore() {
		ignore.set(true);
	}

	public static boolean isIgnore() {
		return Optional.ofNullable(ignore.get()).orElse(false);
	}

	public static void clearIgnore() {
		ignore.remove();
	}

	/**
	 * 租户用户关联
	 * 
	 * @param tenantUserRelationVo
	 * @param employees:员工集合
	 */
	public void saveUserRelation(TenantUserRelationVo tenantUserRelationVo, List<PartyEmployeeVo> employees) {
		List<String> targetTenantIds = tenantUserRelationVo.getTargetTenantIds();
		if (TenantUtil.isTenantDatasourceSingle()) {
			// 共库，直接保存
			String errorMessage = saveRelation(targetTenantIds, employees);
			if (StringUtil.isNotBlank(errorMessage)) {
				throw new BaseException(StateEnum.ERROR_SAVE_RELATTION.getCode(), errorMessage);
			}
		} else {
			DisruptorModel<UserRelationVo> model = new DisruptorModel<UserRelationVo>();
			Function<UserRelationVo, Void> execution = createFunction();
			model.setContext(LogUtil.getMDC());
			model.setExecution(execution);
			model.setExecutionInput(new UserRelationVo(ContextUtil.getCurrentAccessToken(), targetTenantIds, employees));
			disruptorEngine().publishEvent(model);
		}
	}

	/**
	 * 环形队列需要切换令牌
	 * 
	 * @return
	 */
	private Function<UserRelationVo, Void> createFunction() {
		return (userRelationVo) -> {
			// 切换令牌
			ContextUtil.setCurrentAccessToken(userRelationVo.getToken());
			String errorMessage = saveRelation(userRelationVo.getTargetTenantIds(), userRelationVo.getEmployees());
			if (StringUtil.isNotBlank(errorMessage)) {
				throw new BaseException(StateEnum.ERROR_SAVE_RELATTION.getCode(), errorMessage);
			}
			return null;
		};
	}

	/**
	 * 环形队列入参
	 */
	public static class UserRelationVo {
		String token;
		List<String> targetTenantIds;
		List<PartyEmployeeVo> employees;

		public UserRelationVo() {
		}

		public UserRelationVo(String token, List<String> targetTenantIds, List<PartyEmployeeVo> employees) {
			this.token = token;
			this.targetTenantIds = targetTenantIds;
			this.employees = employees;
		}

		public String getToken() {
			return token;
		}

		public void setToken(String token) {
			this.token = token;
		}

		public List<String> getTargetTenantIds() {
			return targetTenantIds;
		}

		public void setTargetTenantIds(List<String> targetTenantIds) {
			this.targetTenantIds = targetTenantIds;
		}

		public List<PartyEmployeeVo> getEmployees() {
			return employees;
		}

		public void setEmployees(List<PartyEmployeeVo> employees) {
			this.employees = employees;
		}
	}

	private String saveRelation(List<String> targetTenantIds, List<PartyEmployeeVo> employees) {
		StringBuilder errorMessage = new StringBuilder();
		for (String targetTenantId : targetTenantIds) {
			try {
				Map<String, Object> tenantMap = TenantQueryUtil.get(targetTenantId);
				String tenantName = BeanUtils.isEmpty(tenantMap) ? "uknow" : tenantMap.get("name").toString();
				// 更改租户上下文
				TenantContext.forceTenantObject(TenantQueryUtil.get(targetTenantId));
				// 切换数据源
				String dsAlias = TenantUtil.TenantSchemaUtil.getRealDsAlias(targetTenantId, TenantUtil.getProviderId());
				if (StringUtil.isNotBlank(dsAlias)) {
					DbContextHolder.setDataSource(dsAlias, DbUtil.getCurDBtype());
				}
				// 设置租户关联标识
				TenantContext.setTenantRelation(true);
				// 唯一性校验忽略标识置位
				setIgnore();
				for (PartyEmployeeVo employee : employees) {
					// 检查此人员信息有没有被关联
					try {
						PartyEmployeePo tmpPo = null;
						List<PartyEmployeePo> users = partyEmployeeRepository().findUserByAccs(employee.getUser().getAccount(), null);
						if (BeanUtils.isNotEmpty(users)) {
							tmpPo = users.get(0);
						}
						// 已被关联过
						if (BeanUtils.isNotEmpty(tmpPo) && !UserStatus.DELETED.getValue().equalsIgnoreCase(tmpPo.getStatus())) {
							errorMessage.append(I18nUtil.getMessage(StringUtil.build("state.", StateEnum.ERROR_SAAS_TENANT_BEEN_ASSOCIATED_WITH_USER.getCode()), tenantName, employee.getPartyEmployeePo().getName()));
							continue;
						}
						if (BeanUtils.isNotEmpty(tmpPo) && UserStatus.DELETED.getValue().equalsIgnoreCase(tmpPo.getStatus())) {
							partyEntity.delete(tmpPo.getId());
							partyUser.delete(tmpPo.getId());
							delete(tmpPo.getId());
						}
						// po的租户id
						employee.getPartyEmployeePo().setTenantId(targetTenantId);

						employee.getUser().setTenantId(targetTenantId);
						getDao().uniquePropertyValidator().setSkipValidation();
						// 不需要验证
						createByCascade(employee, employee.getPartyEmployeePo());
					} catch (Exception e) {
						errorMessage.append(e.getMessage()).append(";");
					} finally {
						getDao().uniquePropertyValidator().removeSkipValidation();
					}
				}
			} catch (Exception e) {
				throw new BaseException(e);
			} finally {
				// 还原租户上下文
				DbContextHolder.clearDataSource();
				TenantContext.clearForceTenantObject();
				TenantContext.clearTenantRelation();
				// 唯一性校验忽略标识清除
				clearIgnore();
			}
		}

		return errorMessage.toString();
	}

	@Override
	public void evict(String pk) {
		super.evict(pk);
		super.evict(pk, true, null);
		resources.evictByKeyPrefix();
		appres.evictByKeyPrefix();
	}

	/**
	 * 使用京东 async 异步工具同步用户数据
	 * 
	 * @param batchCount 	批量读取数量
	 * @param userInfo
	 */
	public void syncByJDAsync(int batchCount, List<Map> userInfo) {
		if (BeanUtils.isEmpty(userInfo)) {
			return;
		}
		List<WorkerWrapper> workerWrappers = new ArrayList<>();
		String name = "Sync-PartyEmployee-Demo";
		try {
			List<List<Map>> batchList = PageUtils.getAllPageDatas(batchCount, userInfo);
			int pageTotal = batchList.size();
			if (logger.isInfoEnabled()) {
				logger.info("batch of total pages {}.", pageTotal);
			}

			int index = 0;
			for (List user : batchList) {
				Function<List<Map>, Void> func = new Function<List<Map>, Void>() {

					@Override
					public Void apply(List<Map> userInfos) {
						try {
							if (BeanUtils.isNotEmpty(userInfos)) {
								syncData(userInfos);
							}
						} catch (Exception e) {
							throw new BaseException(e);
						}
						return null;
					}
				};
				SyncUserEntity entity = new SyncUserEntity(func, user);
				entity.setName(name);
				entity.setPage(index + 1);
				entity.setLimit(batchCount);

				SyncUserWorker worker = new SyncUserWorker();
				WorkerWrapper<SyncUserEntity, Void> workerWrapper = new WorkerWrapper.Builder().worker(worker).callback(worker).param(entity).build();
				workerWrappers.add(workerWrapper);
				index++;
			}

			int timeout = AppUtil.getProperty("party.sync.execute.data.jd-async-tool-timeout", Integer.class, 3000);
			boolean succ = Async.beginWork(timeout, workerWrappers.toArray(new WorkerWrapper[0]));
			if (logger.isInfoEnabled()) {
				logger.info("end sync data result is {}.", succ);
			}

		} catch (Exception e) {
			throw new BaseException(e);
		}
	}

	/**
	 * 使用多任务执行器同步用户
	 * 
	 * @param batchCount
	 * @param userInfo
	 */
	public void syncByMutiltask(int batchCount, List<Map> userInfo) {
		if (BeanUtils.isEmpty(userInfo)) {
			return;
		}
		// 存储异常，用于后续处理
		StringJoiner errorJoiner = new StringJoiner(",");
		MultiTaskExecutor executor = null;
		ExecutorService executorService = null;
		String name = "Sync-PartyEmployee-Demo";
		try {
			List<List<Map>> batchList = PageUtils.getAllPageDatas(batchCount, userInfo);
			int pageTotal = batchList.size();
			if (logger.isInfoEnabled()) {
				logger.info("batch of total pages {}.", pageTotal);
			}

			executorService = ExecutorServiceFactory.createFixedExecutorService(new ICalculateThreadSize() {

				@Override
				public int calculate() {
					int workers = pageTotal / CalculateThreadSizeUtil.threadWorkCount();
					int worker = pageTotal % CalculateThreadSizeUtil.threadWorkCount();
					int calculateWorkers = workers + (worker > 0 ? 1 : 0);
					return Math.max(calculateWorkers, CalculateThreadSizeUtil.maxThreadSize());
				}
			});
			executorService = ExecutorServiceFactory.getSharedExecutorService(executorService);

			executor = new MultiTaskExecutor(name, executorService);

			int index = 0;
			for (List user : batchList) {
				final int findex = index;
				executor.addTask(name + "." + (findex + 1), new Callable<Exception>() {
					@Override
					public Exception call() throws Exception {
						try {
							if (logger.isInfoEnabled()) {
								logger.info("start batch of page {} and limit {}.", findex + 1, batchCount);
							}
							syncData(user);
						} catch (Exception e) {
							return e;
						} finally {
							if (logger.isInfoEnabled()) {
								logger.info("end batch of page {} and limit {}.", findex + 1, batchCount);
							}
						}
						return null;
					}
				});
				index++;
			}

			executor.start();
			boolean succ = executor.waitForTasks();
			if (logger.isInfoEnabled()) {
				logger.info("end sync result is {}.", succ);
			}

			Map<String, Exception> results = executor.getResults();
			if (logger.isDebugEnabled()) {
				logger.debug("executor results => {}", results);
			}
			results.forEach((k, v) -> {
				if (null != v) {
					if (logger.isErrorEnabled()) {
						logger.error("{}", v.getMessage(), v);
					}
					errorJoiner.add(v.getMessage());
				}
			});

			if (errorJoiner.length() > 0) {
				throw new BaseException(errorJoiner.toString());
			}

		} catch (Exception e) {
			throw new BaseException(e);
		} finally {
			executorService = null;
			executor = null;
		}
	}

	/**
	 * 同步数据，将数据按新增和更新分成二类
	 * 
	 * @param userInfo
	 */
	public void syncDataSplit(List<Map> userInfo) {
		List<Pair<PartyEmployeeVo, PartyEmployeePo>> createDatas = new ArrayList<>();
		List<Pair<PartyEmployeeVo, PartyEmployeePo>> updateDatas = new ArrayList<>();
		String stepId = UniqueIdUtil.getId();
		String step = "com.lc.ibps.org.party.domain.PartyEmployee.syncDataSplit";
		if (logger.isInfoEnabled()) {
			logger.info("start sync parse data for {} of {}", step, stepId);
		}

		boolean skipCache = AppUtil.getProperty("party.sync.execute.data.skip.cache", Boolean.class, true);

		for (Map<String, Object> user : userInfo) {
			PartyEmployeeVo partyEmployeeVo = new PartyEmployeeVo();
			PartyEmployeePo partyEmployeePo = new PartyEmployeePo();
			PartyUserPo partyUserPo = new PartyUserPo();
			defaultPartyUserRepository().setForUpdate();
			if (skipCache) {
				defaultPartyUserRepository().setSkipCache();
			}
			DefaultPartyUserPo defaultPartyUserPo = defaultPartyUserRepository().get(MapUtil.getString(user, "employee_id").trim());
			if (skipCache) {
				defaultPartyUserRepository().removeSkipCache();
			}
			defaultPartyUserRepository().removeForUpdate();
			String account = MapUtil.getString(user, "employee_account").trim();
			if (account.equalsIgnoreCase("admin")) {// 跳过超级管理员
				continue;
			}
			if (BeanUtils.isEmpty(defaultPartyUserPo)) {
				combinedData(user, partyEmployeeVo, partyEmployeePo, partyUserPo);
				if (logger.isDebugEnabled()) {
					logger.debug("partyEmployee-create:{}", partyEmployeeVo);
				}
				createDatas.add(Pair.of(partyEmployeeVo, partyEmployeePo));
			} else {
				if (skipCache) {
					partyEmployeeRepository().setSkipCache();
					partyUserRepository().setSkipCache();
					partyOrgRepository().setSkipCache();
				}
				partyEmployeePo = partyEmployeeRepository().get(defaultPartyUserPo.getId());
				if (skipCache) {
					partyUserRepository().removeSkipCache();
					partyOrgRepository().removeSkipCache();
					partyEmployeeRepository().removeSkipCache();
				}
				boolean isUpdated = combinedData(user, partyEmployeeVo, partyEmployeePo, defaultPartyUserPo);
				if (logger.isDebugEnabled()) {
					logger.debug("partyEmployee-update:{}", isUpdated);
				}
				if (isUpdated) {
					updateDatas.add(Pair.of(partyEmployeeVo, partyEmployeePo));
				}
			}
		}

		if (logger.isInfoEnabled()) {
			logger.info("start sync create data<{}> for {} of {}", createDatas.size(), step, stepId);
		}
		for (Pair<PartyEmployeeVo, PartyEmployeePo> p : createDatas) {
			createByCascade(p.getFirst(), p.getSecond());
		}
		if (logger.isInfoEnabled()) {
			logger.info("start sync update data<{}> for {} of {}", updateDatas.size(), step, stepId);
		}
		for (Pair<PartyEmployeeVo, PartyEmployeePo> p : updateDatas) {
			updateByCascade(p.getFirst(), p.getSecond());
		}
		if (logger.isInfoEnabled()) {
			logger.info("end sync data for {} of {}", step, stepId);
		}
	}

	/**
	 * 同步数据
	 * 
	 * @param userInfo
	 */
	public void syncData(List<Map> userInfo) {
		for (Map<String, Object> user : userInfo) {
			PartyEmployeeVo partyEmployeeVo = new PartyEmployeeVo();
			PartyEmployeePo partyEmployeePo = new PartyEmployeePo();
			PartyUserPo partyUserPo = new PartyUserPo();
			String stepId = UniqueIdUtil.getId();
			String step = "com.lc.ibps.org.party.domain.PartyEmployee.syncData";
			String account = MapUtil.getString(user, "employee_account").trim();
			if ("admin".equals(account)) {
				continue;
			}
			StopWatchUtil.initAndStartLocal(stepId, Level.DEBUG, step, "DefaultPartyUserRepository.getByAccount");
			defaultPartyUserRepository().setForUpdate();
			DefaultPartyUserPo defaultPartyUserPo = defaultPartyUserRepository().getByAccount(account);
			defaultPartyUserRepository().removeForUpdate();
			if (BeanUtils.isEmpty(defaultPartyUserPo)) {
				StopWatchUtil.stopAndStartNewLocal(stepId, step, "PartyEmployee.combinedData");
				combinedData(user, partyEmployeeVo, partyEmployeePo, partyUserPo);
				if (logger.isDebugEnabled()) {
					logger.debug("partyEmployee-create:{}", partyEmployeeVo);
				}
				StopWatchUtil.stopAndStartNewLocal(stepId, step, "PartyEmployee.createByCascade");
				createByCascade(partyEmployeeVo, partyEmployeePo);
			} else {
				partyEmployeePo = partyEmployeeRepository().get(defaultPartyUserPo.getId());
				StopWatchUtil.stopAndStartNewLocal(stepId, step, "PartyEmployee.combinedData");
				combinedData(user, partyEmployeeVo, partyEmployeePo, defaultPartyUserPo);
				if (logger.isDebugEnabled()) {
					logger.debug("partyEmployee-update:{}", partyEmployeeVo);
				}
				StopWatchUtil.stopAndStartNewLocal(stepId, step, "PartyEmployee.updateByCascade");
				updateByCascade(partyEmployeeVo, partyEmployeePo);
			}
			StopWatchUtil.stopAndPrintLocal(stepId, step);
		}
	}

	/**
	 * 员工数据结合
	 * 
	 * @param user
	 * @param partyEmployeeVo
	 * @param partyEmployeePo
	 * @param partyUserPo
	 */
	private boolean combinedData(Map<String, Object> user, PartyEmployeeVo partyEmployeeVo, PartyEmployeePo partyEmployeePo, PartyUserPo partyUserPo) {
		boolean isCreate = false;
		boolean isUpdated = false;
		if (StringUtil.isBlank(partyUserPo.getId())) {// 新增操作
			isCreate = true;
		}

		String account = MapUtil.getString(user, "employee_account").trim();
		partyUserPo.setId(MapUtil.getString(user, "employee_id"));// 设置id
		partyUserPo.setAccount(account);// 设置账号
		partyUserPo.setPassword("PLACEHOLDER_PASSWORD");
		partyUserPo.setIsSuper(partyUserPo.getIsSuper() != '\u0000' ? partyUserPo.getIsSuper() : 'N');
		partyEmployeePo.setId(MapUtil.getString(user, "employee_id"));// 设置id
		partyEmployeePo.setAccount(account);// 设置账号
		partyEmployeePo.setStatus(MapUtil.getInteger(user, "state") == 1 ? UserStatus.ACTIVED.getValue() : UserStatus.INACTIVE.getValue());
		partyEmployeePo.setPositions(null);
		String oldName = partyEmployeePo.getName();
		String name = MapUtil.getString(user, "employee_name");
		if (logger.isDebugEnabled()) {
			logger.debug("account={}, oldName={}, name={}", account, oldName, name);
		}
		if (!isCreate) {// 不是新增时再修改更新标识
			if ((StringUtil.isBlank(oldName) && StringUtil.isNotBlank(name)) || (StringUtil.isNotBlank(oldName) && StringUtil.isBlank(name)) || (StringUtil.isNotBlank(oldName) && StringUtil.isNotBlank(name) && !oldName.equals(name))) {
				isUpdated = true;
			}
		}
		partyEmployeePo.setName(name);

		String oldGender = partyEmployeePo.getGender();
		int sex = MapUtil.getInteger(user, "sex");
		if (logger.isDebugEnabled()) {
			logger.debug("account={}, oldGender={}, gender={}", account, oldGender, sex);
		}
		// 性别规则转换，male：男，female：女
		String gender = sex == 2 ? "female" : "male";
		if (!isCreate) {// 不是新增时再修改更新标识
			if ((StringUtil.isBlank(oldGender) && StringUtil.isNotBlank(gender)) || (StringUtil.isNotBlank(oldGender) && StringUtil.isBlank(gender)) || (StringUtil.isNotBlank(oldGender) && StringUtil.isNotBlank(gender) && !oldGender.equals(gender))) {
				isUpdated = true;
			}
		}
		partyEmployeePo.setGender(gender);

		String oldEmail = partyEmployeePo.getEmail();
		String email = MapUtil.getString(user, "email");
		if (logger.isDebugEnabled()) {
			logger.debug("account={}, oldEmail={}, email={}", account, oldEmail, email);
		}
		if (!isCreate) {// 不是新增时再修改更新标识
			if ((StringUtil.isBlank(oldEmail) && StringUtil.isNotBlank(email)) || (StringUtil.isNotBlank(oldEmail) && StringUtil.isBlank(email)) || (StringUtil.isNotBlank(oldEmail) && StringUtil.isNotBlank(email) && !oldEmail.equals(email))) {
				isUpdated = true;
			}
		}
		partyEmployeePo.setEmail(email);

		String oldDz = partyEmployeePo.getAddress();
		String dz = MapUtil.getString(user, "dz");
		if (logger.isDebugEnabled()) {
			logger.debug("account={}, oldDz={}, dz={}", account, oldDz, dz);
		}

		String oldYddh = partyEmployeePo.getMobile();
		String mobilePhone = MapUtil.getString(user, "mobile_phone");
		if (logger.isDebugEnabled()) {
			logger.debug("account={}, oldYddh={}, mobilePhone={}", account, oldYddh, mobilePhone);
		}
		if (!isCreate) {// 不是新增时再修改更新标识
			if ((StringUtil.isBlank(oldYddh) && StringUtil.isNotBlank(mobilePhone)) || (StringUtil.isNotBlank(oldYddh) && StringUtil.isBlank(mobilePhone)) || (StringUtil.isNotBlank(oldYddh) && StringUtil.isNotBlank(mobilePhone) && !oldYddh.equals(mobilePhone))) {
				isUpdated = true;
			}
		}
		partyEmployeePo.setMobile(mobilePhone);

		String oldQqq = partyEmployeePo.getQq();
		String qq = MapUtil.getString(user, "qq");
		if (logger.isDebugEnabled()) {
			logger.debug("account={}, oldQqq={}, qq={}", account, oldQqq, qq);
		}
		if (!isCreate) {// 不是新增时再修改更新标识
			if ((StringUtil.isBlank(oldQqq) && StringUtil.isNotBlank(qq)) || (StringUtil.isNotBlank(oldQqq) && StringUtil.isBlank(qq)) || (StringUtil.isNotBlank(oldQqq) && StringUtil.isNotBlank(qq) && !oldQqq.equals(qq))) {
				isUpdated = true;
			}
		}
		partyEmployeePo.setQq(qq);

		String oldZzdm = partyEmployeePo.getGroupID();
		String orgId = MapUtil.getString(user, "ORG_ID");
		orgId = "0".equals(orgId) ? "03" : orgId;
		if (logger.isDebugEnabled()) {
			logger.debug("account={}, oldZzdm={}, orgId={}", account, oldZzdm, orgId);
		}
		if (!isCreate) {// 不是新增时再修改更新标识
			if ((StringUtil.isBlank(oldZzdm) && StringUtil.isNotBlank(orgId)) || (StringUtil.isNotBlank(oldZzdm) && StringUtil.isBlank(orgId)) || (StringUtil.isNotBlank(oldZzdm) && StringUtil.isNotBlank(orgId) && !oldZzdm.equals(orgId))) {
				isUpdated = true;
			}
		}
		if (StringUtil.isNotBlank(orgId)) {
			if ("0".equals(orgId)) {// 组织为0时归入组织03
				partyEmployeePo.setGroupID("03");
			} else {
				partyEmployeePo.setGroupID(orgId);
			}
		}

		partyEmployeeVo.setPartyEmployeePo(partyEmployeePo);
		partyEmployeeVo.setUser(partyUserPo);
		return isCreate || isUpdated;
	}

	@SuppressWarnings("unused")
	private boolean match(PartyAttrValuePo partyAttrValuePo, List<PartyAttrValueVo> attrValueVoList) {
		String attrId = partyAttrValuePo.getAttrID();
		String oldValue = partyAttrValuePo.getValue();
		String value;
		for (PartyAttrValueVo partyAttrValueVo : attrValueVoList) {
			value = partyAttrValueVo.getValue();
			if (!attrId.equals(partyAttrValueVo.getAttrId())) {
				continue;
			}
			if ((StringUtil.isBlank(oldValue) && StringUtil.isBlank(value)) || (StringUtil.isNotBlank(oldValue) && StringUtil.isNotBlank(value) && oldValue.equals(value))) {
				return true;
			}
		}

		return false;
	}
}
