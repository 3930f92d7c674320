/*
 * Pairs a callback with the list of user-info maps it should receive, and also carries a name,
 * page and limit that apply never reads. apply runs verify first, so the callback is called only
 * when both the callback and the list are non-null.
 */
package com.lc.ibps.org.party.jd;

import cn.hutool.core.lang.Assert;

import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * <pre>
 * 描述：同步用户参数对象
 * </pre>
 */
public class SyncUserEntity {
	private Function<List<Map>, Void> func;
	private List<Map> userInfos;
	private String name;
	private int page;
	private int limit;

	public void verify() {
		Assert.notNull(func, "Function is required!");
		Assert.notNull(userInfos, "userInfos is required!");
	}

	public void apply() {
		// Hutool's Assert.notNull throws IllegalArgumentException with the given message when
		// either field is null.
		this.verify();

		this.func.apply(this.userInfos);
	}

	public SyncUserEntity(Function<List<Map>, Void> func, List<Map> userInfos) {
		super();
		this.func = func;
		this.userInfos = userInfos;
	}

	public Function<List<Map>, Void> getFunc() {
		return func;
	}

	public void setFunc(Function<List<Map>, Void> func) {
		this.func = func;
	}

	public List<Map> getUserInfos() {
		return userInfos;
	}

	public void setUserInfos(List<Map> userInfos) {
		this.userInfos = userInfos;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public int getLimit() {
		return limit;
	}

	public void setLimit(int limit) {
		this.limit = limit;
	}
}
