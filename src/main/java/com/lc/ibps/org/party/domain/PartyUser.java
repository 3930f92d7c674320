package com.lc.ibps.org.party.domain;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.org.party.persistence.dao.PartyUserDao;
import com.lc.ibps.org.party.persistence.entity.PartyUserPo;

import org.springframework.stereotype.Service;

/**
 * 用户 处理实现类
 */
@Service
public class PartyUser extends AbstractDomain<String, PartyUserPo> {

	private static final long serialVersionUID = -5867339154712766043L;

	@Override
	public Class<PartyUserPo> getPoClass() {
		return PartyUserPo.class;
	}

	@Override
	protected IDao<String, PartyUserPo> getInternalDao() {
		return AppUtil.getBean(PartyUserDao.class);
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.party";
	}
}
