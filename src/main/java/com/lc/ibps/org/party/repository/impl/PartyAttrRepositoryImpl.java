/*
 * Repository for party attribute definitions, read through PartyAttrQueryDao and cached under
 * "ibps.attr". In getInternal, each loaded attribute gets its option list from the option
 * repository. The find methods pass a record statement key, an ids statement key and a parameter
 * map to the base class, and the user-specific ones then attach that user's values from the value
 * repository. canDelete and verify enforce their rules by throwing OrgException with an i18n
 * message instead of returning a result.
 */
package com.lc.ibps.org.party.repository.impl;

import com.lc.ibps.api.org.constant.PartyAttrDataType;
import com.lc.ibps.api.org.exception.OrgException;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.I18nUtil;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.org.party.domain.PartyAttr;
import com.lc.ibps.org.party.persistence.dao.PartyAttrQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyAttrOptPo;
import com.lc.ibps.org.party.persistence.entity.PartyAttrPo;
import com.lc.ibps.org.party.persistence.entity.PartyAttrValuePo;
import com.lc.ibps.org.party.repository.PartyAttrOptRepository;
import com.lc.ibps.org.party.repository.PartyAttrRepository;
import com.lc.ibps.org.party.repository.PartyAttrValueRepository;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

/**
 * 
 * <pre> 
 * 描述：组织关系属性分类表 事件实现类
 * </pre>
 */
@Repository
public class PartyAttrRepositoryImpl extends AbstractRepository<String, PartyAttrPo, PartyAttr> implements PartyAttrRepository {
	/**
	 * The three collaborators are injected lazily, so each is resolved on first use rather than at
	 * construction.
	 */
	@Resource
	@Lazy
	private PartyAttrQueryDao partyAttrQueryDao;
	@Resource
	@Lazy
	private PartyAttrOptRepository partyAttrOptRepository;
	@Resource
	@Lazy
	private PartyAttrValueRepository partyAttrValueRepository;
	
	@Override
	public Class<PartyAttrPo> getPoClass() {
		return PartyAttrPo.class;
	}

	@Override
	protected IQueryDao<String, PartyAttrPo> getQueryDao() {
		return partyAttrQueryDao;
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.attr";
	}

	@Override
	public void getInternal(PartyAttrPo p) {
		List<PartyAttrOptPo> options = partyAttrOptRepository.findByAttrId(p.getId()) ;
		p.setOptions(options);
	}
	
	@Override
	public List<PartyAttrPo> findByPartyTypeUserId4Edit(String partyType, String userId) {
		// Selects attributes by party type only; userId is used just to load each attribute's
		// values, with one value query per attribute.
		List<PartyAttrPo> result = this.findByKey("findByPartyType", "findIdsByPartyType", b().a("partyType", partyType).p());
		List<PartyAttrValuePo> values = null;
		for (PartyAttrPo po: result) {
			values = partyAttrValueRepository.findByUserIdAttrId(userId, po.getId());
			po.setValues(values);
		}
		return result;
	}
	
	@Override
	public List<PartyAttrPo> findByPartyTypeUserId4Get(String partyType, String userId) {
		// Here userId is also passed to the attribute query itself, unlike in the edit variant.
		List<PartyAttrPo> result = this.findByKey("findByPartyTypeUserId4Get", "findIdsByPartyTypeUserId4Get", b().a("partyType", partyType).a("userId", userId).p());
		List<PartyAttrValuePo> values = null;
		for (PartyAttrPo po: result) {
			values = partyAttrValueRepository.findByUserIdAttrId(userId, po.getId());
			po.setValues(values);
			
			//若为选项类型，则需查询选项组名
			if(PartyAttrDataType.OPTION.getValue().equalsIgnoreCase((po.getDataType()))){
				if(BeanUtils.isEmpty(values)) continue;
				
				for (PartyAttrValuePo value : values) {
					PartyAttrOptPo opt = partyAttrOptRepository.getByAttrIdValue(value.getAttrID(), value.getValue());
					if(BeanUtils.isNotEmpty(opt)){
						value.setValue(opt.getGroupName());
					}
				}
			}
		}
		return result;
	}
	
	@Override
	public PartyAttrPo getByAttrKey(String key) {
		return transferPo(partyAttrQueryDao.getByKey("getIdByAttrKey", key));
	 }
	
	@Override
	public void canDelete(String[] aryIds) {
		// Ids with no attribute are skipped. The first attribute that still has stored values
		// stops the loop with an exception naming it.
		for (String id : aryIds) {
			PartyAttrPo po = get(id);
			if (BeanUtils.isEmpty(po)) {
				continue;
			}
			// 查找该用户属性是否被用户所使用
			List<PartyAttrValuePo> values = partyAttrValueRepository.findByAttrId(id);
			if (BeanUtils.isNotEmpty(values)) {
				throw new OrgException(I18nUtil.getMessage("com.lc.ibps.org.party.repository.impl.PartyAttrRepositoryImpl.canDelete.ex", po.getName()));
			}
		}
	}
	
	@Override
	public void verify(String id, String key) {
		PartyAttrPo verify = this.getByAttrKey(key);
		// An empty id means a new attribute, so any existing attribute with this key is a clash.
		// Otherwise the key clashes only if it belongs to another id: for a key owned by A,
		// verify(A, key) passes, while verify(B, key) and verify(null, key) throw.
		if (StringUtil.isEmpty(id)) {
			if(verify != null){
				throw new OrgException(I18nUtil.getMessage("com.lc.ibps.org.party.repository.impl.PartyAttrRepositoryImpl.verify.ex"));
			}
		} else {
			if(verify != null && !verify.getId().equals(id) ){
				throw new OrgException(I18nUtil.getMessage("com.lc.ibps.org.party.repository.impl.PartyAttrRepositoryImpl.verify.ex"));
			}
		}
	}

	@Override
	public List<PartyAttrPo> findByTypeAndPartyType(String type, String partyType) {
		return findByKey("findByTypeAndPartyType", "findIdsByTypeAndPartyType", b().a("partyType", partyType).a("type", type).p());
	}
}
