package com.lc.ibps.base.framework.service;

/**
 * 缓存清理服务。
 */
public interface ICleanService {

	/**
	 * 清除用户的缓存记录。
	 */
	void cleanUserCache(String userId);
}
