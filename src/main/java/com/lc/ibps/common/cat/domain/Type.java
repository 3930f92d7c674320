/*
 * Domain service for category types that binds TypePo and names the same "ibps.category" cache
 * region as Category, while the DAO and cache type come from the base class.
 */
package com.lc.ibps.common.cat.domain;

import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.common.cat.persistence.entity.TypePo;

import org.springframework.stereotype.Service;

/**
 * 分类类型 处理实现类
 */
@Service
public class Type extends AbstractDomain<String, TypePo> {

	private static final long serialVersionUID = 3120933393718329261L;

	@Override
	public Class<TypePo> getPoClass() {
		return TypePo.class;
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.category";
	}
}
