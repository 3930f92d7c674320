package com.lc.ibps.api.org.service;

import com.lc.ibps.api.base.model.User;

/**
 * 用户服务：账号与用户ID之间的对照。
 */
public interface IPartyUserService {

	/**
	 * 按账号取用户，不存在时为 null。
	 */
	User getByAccount(String account);

	/**
	 * 按用户ID取用户，不存在时为 null。
	 */
	User getById(String id);
}
