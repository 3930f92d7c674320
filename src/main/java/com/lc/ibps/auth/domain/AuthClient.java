/*
 * Manages third-party application client records. Its DAOs and repository are fetched from the
 * application context on first use, and every change is saved through the inherited update. The
 * single audit and reject calls move a pending record to the effective or not-passed state, record
 * the reviewer and the time, and return the record's creator. The batch forms load each id with
 * the for-update flag set, then delegate to the single forms. Renewal pushes the system client's
 * expiry one year past now once it has lapsed: first on the current data source, then, when
 * tenancy is enabled, inside each passed tenant's context.
 */
package com.lc.ibps.auth.domain;

import cn.hutool.core.date.DateUtil;

import com.lc.ibps.api.base.constants.StateEnum;
import com.lc.ibps.auth.constants.ClientStatus;
import com.lc.ibps.auth.persistence.dao.AuthClientDao;
import com.lc.ibps.auth.persistence.dao.AuthClientQueryDao;
import com.lc.ibps.auth.persistence.entity.AuthClientPo;
import com.lc.ibps.auth.repository.AuthClientRepository;
import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.LogUtil;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.datasource.dynamic.DbContextHolder;
import com.lc.ibps.base.datasource.util.DbUtil;
import com.lc.ibps.base.db.tenant.utils.TenantQueryUtil;
import com.lc.ibps.base.db.tenant.utils.TenantUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.saas.context.TenantContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 第三方应用 处理实现类
 */
@Service
public class AuthClient extends AbstractDomain<String, AuthClientPo> {

	private static final long serialVersionUID = -5303098999809414627L;

	private static final Logger LOGGER = LoggerFactory.getLogger(AuthClient.class);

	/** 审核通过 */
	private static final String cause = "审核通过！";

	/** 第三方应用 DAO */
	private AuthClientDao authClientDao;

	/** 第三方应用 QUERYDAO */
	private AuthClientQueryDao authClientQueryDao;

	/**
	 * Used only for reads made with the for-update flag and for lookup by client id; fetched
	 * lazily like the DAOs.
	 */
	private AuthClientRepository authClientRepository;

	/**
	 * Lookup is unsynchronized, so two threads may both call getBean on first use; the field keeps
	 * whichever assignment lands last.
	 */
	private AuthClientDao authClientDao() {
		if (authClientDao == null) {
			authClientDao = AppUtil.getBean(AuthClientDao.class);
		}

		return authClientDao;
	}

	private AuthClientQueryDao authClientQueryDao() {
		if (authClientQueryDao == null) {
			authClientQueryDao = AppUtil.getBean(AuthClientQueryDao.class);
		}

		return authClientQueryDao;
	}

	private AuthClientRepository authClientRepository() {
		if (authClientRepository == null) {
			authClientRepository = AppUtil.getBean(AuthClientRepository.class);
		}

		return authClientRepository;
	}

	@Override
	protected void init() {
	}

	@Override
	public Class<AuthClientPo> getPoClass() {

		return AuthClientPo.class;
	}

	@Override
	protected IQueryDao<String, AuthClientPo> getInternalQueryDao() {

		return authClientQueryDao();
	}

	@Override
	protected IDao<String, AuthClientPo> getInternalDao() {

		return authClientDao();
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.client";
	}

	/**
	 * 审核通过
	 */
	public String audit(final String currentUserId, AuthClientPo po) {
		// A null or empty record returns null rather than failing, which lets the batch form skip
		// ids that found nothing.
		if(BeanUtils.isEmpty(po)){return null;}

		// Only pending records may be approved; any other status raises the not-pending-review
		// error, which also ends a batch run partway through.
		if (!ClientStatus.PEDDING.getValue().equals(po.getStatus())) {
			throw new BaseException(StateEnum.ERROR_THIRD_PART_NOT_PENDING_REVIEW.getCode(), StateEnum.ERROR_THIRD_PART_NOT_PENDING_REVIEW.getText());
		}

		po.setStatus(ClientStatus.EFFECT.getValue());
		po.setAuditBy(currentUserId);
		po.setAuditTime(new Date());
		po.setCause(cause);
		update(po);
		return po.getCreateBy();
	}

	/**
	 * 批量审核通过
	 */
	public List<String> audit(final String currentUserId, String[] ids, Date expireTime, AuthClientPo po) {
		if (BeanUtils.isEmpty(ids)) {return Collections.emptyList();}

		List<String> uids = new ArrayList<String>();
		String uid = null;
		// The po parameter is overwritten on every pass, so the value the caller passed is never
		// read.
		for (String id : ids) {
			// for update
			authClientRepository().setForUpdate();
			po = authClientRepository().get(id);
			authClientRepository().removeForUpdate();

			// Expiry is overridden only when both the record and the date exist; a missing id
			// sends null to audit, which returns null.
			if (BeanUtils.isNotEmpty(po) && BeanUtils.isNotEmpty(expireTime)) {
				po.setExpireTime(expireTime);
			}
			uid = audit(currentUserId, po);
			// For ids {a, b} where b is not found, only a's creator is returned; two records with
			// the same creator give two equal entries.
			if(StringUtil.isNotEmpty(uid)){
				uids.add(uid);
			}
		}
		return uids;
	}

	/**
	 * 审核不通过
	 */
	public String reject(final String currentUserId, String cause, Date expireTime, AuthClientPo po) {
		if(BeanUtils.isEmpty(po)){return null;}

		if (!ClientStatus.PEDDING.getValue().equals(po.getStatus())) {
			throw new BaseException(StateEnum.ERROR_THIRD_PART_NOT_PENDING_REVIEW.getCode(), StateEnum.ERROR_THIRD_PART_NOT_PENDING_REVIEW.getText());
		}

		po.setStatus(ClientStatus.NOPASS.getValue());
		po.setAuditBy(currentUserId);
		po.setAuditTime(new Date());
		po.setCause(cause);
		// Unlike the single audit, reject applies the expiry itself, so the batch form just passes
		// it through.
		if (BeanUtils.isNotEmpty(expireTime)) {
			po.setExpireTime(expireTime);
		}
		update(po);
		return po.getCreateBy();
	}

	/**
	 * 批量审核不通过
	 */
	public List<String> reject(final String currentUserId, String[] ids, String cause, Date expireTime, AuthClientPo po) {
		if(BeanUtils.isEmpty(ids)){return Collections.emptyList();}

		List<String> uids = new ArrayList<String>();
		String uid=null;
		for (String id : ids) {
			// for update
			authClientRepository().setForUpdate();
			po = authClientRepository().get(id);
			authClientRepository().removeForUpdate();

			// The same cause and expiry are applied to every id in the batch.
			uid = reject(currentUserId, cause, expireTime, po);
			if(StringUtil.isNotEmpty(uid)){
				uids.add(uid);
			}
		}
		return uids;
	}

	/**
	 * 重置 clientSecret
	 *
	 * @param id
	 * @param clientSecret
	 */
	public void reset(String id, String clientSecret) {
		// for update
		authClientRepository().setForUpdate();
		AuthClientPo po = authClientRepository().get(id);
		authClientRepository().removeForUpdate();

		// An unknown id leaves everything unchanged, with no error.
		if(BeanUtils.isEmpty(po)){return;}

		po.setClientSecret(clientSecret);

		update(po);
	}

	/**
	 * 续期系统的过期时间
	 */
	public void renewalSystemExpriedTime() {
		// The current data source is handled first, outside any forced tenant.
		renewalSystemExpriedTimeInner();
		if (TenantUtil.isTenantEnabled()) {
			List<Map> notFilterForbid = TenantQueryUtil.findAllPassed(AppUtil.getApplicationName());
			if (BeanUtils.isNotEmpty(notFilterForbid)) {
				for (Map map : notFilterForbid) {
					try {
						// A missing id becomes an empty string and is still passed to the tenant
						// lookup.
						String id = Optional.ofNullable(map.get("id")).orElse("").toString();
						TenantContext.forceTenantObject(TenantQueryUtil.get(id));
						String dsAlias = TenantUtil.TenantSchemaUtil.getRealDsAlias(id, TenantUtil.getProviderId());
						// With a blank alias, the renewal runs on whatever data source is already
						// current.
						if (StringUtil.isNotBlank(dsAlias)) {
							DbContextHolder.setDataSource(dsAlias, DbUtil.getCurDBtype());
						}
						renewalSystemExpriedTimeInner();
					} catch (Exception ignore) {
						LogUtil.error(LOGGER, ignore, "Renewal System Expried Time error");
					} finally {
						// Runs whether or not renewal failed, resetting the data source and
						// dropping the forced tenant before the next iteration.
						DbContextHolder.setDataSource(TenantContext.getTenantDsAlias(), DbUtil.getCurDBtype());
						TenantContext.clearForceTenantObject();
					}
				}
			}
		}
	}

	private void renewalSystemExpriedTimeInner() {
		// The system client is identified by this property, defaulting to "ibps".
		String clientKey = AppUtil.getProperty("auth.client.system.identify", "ibps");
		// forupdate
		authClientRepository().setForUpdate();
		AuthClientPo po = authClientRepository().getByClientId(clientKey);
		authClientRepository().removeForUpdate();

        Date now = new Date();
		// compare > 0 means now is later than the stored expiry. An expiry of yesterday is
		// renewed; an expiry next week is left alone.
		if (BeanUtils.isNotEmpty(po) && DateUtil.compare(now, po.getExpireTime()) > 0) {
		    // The new expiry is counted from now, not from the old expiry, so a client that lapsed
		    // long ago still gets exactly one year from today.
		    po.setExpireTime(com.lc.ibps.base.core.util.time.DateUtil.addYears(now, 1));
			update(po);
		}
	}
}
