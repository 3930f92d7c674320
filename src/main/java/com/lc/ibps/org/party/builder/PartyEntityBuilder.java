/*
 * Static helpers for party entities: one copies an employee's identity and tree placement into a
 * PartyEntityPo, and the other turns an organisation's dot-separated path into a slash-joined
 * chain of names.
 */
package com.lc.ibps.org.party.builder;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.org.party.persistence.entity.PartyEmployeePo;
import com.lc.ibps.org.party.persistence.entity.PartyEntityPo;
import com.lc.ibps.org.party.repository.PartyEntityRepository;

import java.util.Arrays;
import java.util.Objects;
import java.util.stream.Collectors;

/**
 * 参与者实体构建。
 */
public class PartyEntityBuilder {

	/**
	 * 员工的参与者实体；别名留空。
	 */
	public static PartyEntityPo buildPartyEntity(PartyEmployeePo po) {
		PartyEntityPo entity = new PartyEntityPo();
		entity.setId(po.getId());
		entity.setName(po.getName());
		entity.setPartyType(po.getPartyType());
		entity.setParentId(po.getParentId());
		entity.setPath(po.getPath());
		return entity;
	}

	/**
	 * 组织的全路径名称：其路径上各实体的名称以“/”连接；组织不存在时为空串。
	 */
	public static String buildPathName(String orgId) {
		// Looked up from the application context because these methods are static.
		PartyEntityRepository repository = AppUtil.getBean(PartyEntityRepository.class);
		PartyEntityPo org = repository.get(orgId);
		if (BeanUtils.isEmpty(org)) {
			return "";
		}
		// Fetches each path id with a separate query and skips ids that have no record, e.g. path
		// "a.b.c" with names A, B and C gives "A/B/C".
		return Arrays.stream(org.getPath().split("\\.")).map(repository::get).filter(Objects::nonNull).map(PartyEntityPo::getName)
				.collect(Collectors.joining("/"));
	}
}
