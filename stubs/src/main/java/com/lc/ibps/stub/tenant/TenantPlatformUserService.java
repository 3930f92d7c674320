package com.lc.ibps.stub.tenant;

import com.lc.ibps.base.framework.model.OperatorParamter;
import com.lc.ibps.base.web.context.ContextUtil;
import com.lc.ibps.org.spi.SpiUserService;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Stand-in for the tenant platform, a separate program that provides SpiUserService: it keeps, in memory, the
 * tenant-user relations, their removal and the employee details it is told of, with the caller's access token, and
 * logs them.
 */
public class TenantPlatformUserService implements SpiUserService {

	private static final Logger LOGGER = LoggerFactory.getLogger(TenantPlatformUserService.class);

	/** "action:tenantId:account or userId" to the parameters last given with it */
	private static final Map<String, Map<String, Object>> EVENTS = new ConcurrentHashMap<String, Map<String, Object>>();

	public static Map<String, Map<String, Object>> getEvents() {
		return EVENTS;
	}

	private static void keep(String action, String tenantId, String user, OperatorParamter... params) {
		Map<String, Object> values = new ConcurrentHashMap<String, Object>();
		if (params != null) {
			Arrays.stream(params).filter(p -> p.getValue() != null).forEach(p -> values.put(p.getKey(), p.getValue()));
		}
		if (ContextUtil.getCurrentAccessToken() != null) {
			values.put("token", ContextUtil.getCurrentAccessToken());
		}
		EVENTS.put(action + ":" + tenantId + ":" + user, values);
		LOGGER.info("{} {} {} {}", action, tenantId, user, values);
	}

	@Override
	public void saveTenantUserRelation(String tenantId, String account, OperatorParamter... params) {
		keep("relate", tenantId, account, params);
	}

	@Override
	public void updateEmployeeForTenant(String tenantId, String userId, OperatorParamter... params) {
		keep("update", tenantId, userId, params);
	}

	@Override
	public void removeTenantUserRelation(String tenantId, String userId) {
		keep("remove", tenantId, userId);
	}
}
