/*
 * Serves business dictionary entries grouped under types of the business-dictionary category, with
 * reads by type id, type key, parent and key, plus uniqueness checks on key and sort number. Type
 * lookups go through the type repository, while entry rows come from the query DAO or the
 * inherited findByKey and get helpers. Depending on the type's structure type, paged queries
 * become either a flat or a tree-shaped list of view objects. The two findByTypeKey variants keep
 * their lists in a cache under a key derived from the type id. loadXml walks types, sub-types and
 * nested entries recursively to export them as XML.
 */
package com.lc.ibps.common.cat.repository.impl;

import com.lc.ibps.api.base.model.User;
import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.api.common.cat.constants.CategoryConstants;
import com.lc.ibps.api.org.service.IPartyUserService;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.JAXBUtil;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.core.util.string.StringValidator;
import com.lc.ibps.base.framework.page.PageList;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.common.cat.domain.BusinessDictionary;
import com.lc.ibps.common.cat.helper.BusinessDictionaryBuilder;
import com.lc.ibps.common.cat.persistence.dao.BusinessDictionaryQueryDao;
import com.lc.ibps.common.cat.persistence.entity.BusinessDictionaryPo;
import com.lc.ibps.common.cat.persistence.entity.TypePo;
import com.lc.ibps.common.cat.persistence.model.BusinessDictXml;
import com.lc.ibps.common.cat.persistence.model.BusinessDictionaryVo;
import com.lc.ibps.common.cat.persistence.model.TypeBusinessDictXml;
import com.lc.ibps.common.cat.repository.BusinessDictionaryRepository;
import com.lc.ibps.common.cat.repository.TypeRepository;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;
import javax.xml.bind.JAXBException;

import net.oschina.j2cache.CacheObject;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

@Repository
public class BusinessDictionaryRepositoryImpl extends	AbstractRepository<String, BusinessDictionaryPo, BusinessDictionary> implements BusinessDictionaryRepository {

	@Resource
	@Lazy
	private BusinessDictionaryQueryDao businessDictionaryQueryDao;
	/**
	 * Also lazy, for the same reason; every lookup of a type, by id, by category and type key, or
	 * by parent, goes through this repository.
	 */
	@Resource
	@Lazy
	private TypeRepository typeRepository;


	@Override
	public Class<BusinessDictionaryPo> getPoClass() {
		return BusinessDictionaryPo.class;
	}

	@Override
	protected IQueryDao<String, BusinessDictionaryPo> getQueryDao() {
		return businessDictionaryQueryDao;
	}

	/**
	 * CategoryRepositoryImpl returns the same cache name, and only getInternalType tells the two
	 * repositories apart.
	 */
	@Override
	public String getInternalCacheName() {
		return "ibps.category";
	}

	@Override
	public String getInternalType() {
		return "BusinessDictionary";
	}


	/**
	 * Returns null when the type does not exist. Otherwise element 0 is the root node built from
	 * the type itself, followed by one view object per entry of that type, with only non-null
	 * properties copied over.
	 */
	@Override
	public List<BusinessDictionaryVo> getByTypeId(String id) {
		TypePo type = typeRepository.get(id);
		if (BeanUtils.isEmpty(type)) {
			return null;
		}
		List<BusinessDictionaryVo> dictionaryVos = new ArrayList<BusinessDictionaryVo>();
		// 数据字典类型封装成VO
		BusinessDictionaryVo dictionaryVo = BusinessDictionaryBuilder.buildRoot(type);
		dictionaryVos.add(dictionaryVo);
		// The first name is the statement for the rows and the second is the statement for their
		// ids, with the type id as the parameter.
		List<BusinessDictionaryPo> list = findByKey("getByTypeId", "getIdsByTypeId", id);
		for (BusinessDictionaryPo dictionary : list) {
			BusinessDictionaryVo dictionaryVoTemp = new BusinessDictionaryVo();
			BeanUtils.copyNotNullProperties(dictionaryVoTemp, dictionary);
			dictionaryVos.add(dictionaryVoTemp);
		}
		return dictionaryVos;
	}

	@Override
	public boolean isKeyExist(String id, String typeId, String key) {
		return businessDictionaryQueryDao.isKeyExist(id, typeId, key) > 0;
	}

	/**
	 * Returns null when the type is missing. Otherwise it runs the paged query and builds a flat
	 * list when the structure type is "0", or a tree rooted at the type id for any other value.
	 */
	@Override
	public List<BusinessDictionaryVo> queryStruType(QueryFilter queryFilter, String typeId) {
		List<BusinessDictionaryPo> dictionaryList = null;
		PageList<BusinessDictionaryVo> result = null;
		List<BusinessDictionaryVo> list = null;
		TypePo type = typeRepository.get(typeId);
		if(BeanUtils.isNotEmpty(type)){
			// The result is cast to PageList below, so this call is expected to return a paged
			// list.
			dictionaryList = query(queryFilter);
			// 通过结构类型为0判断是否自定义结构
			if (type.getStruType().equals("0")) {
				// 封装无结构VO的VO，用于前台展现
				list = new ArrayList<BusinessDictionaryVo>();
				for (BusinessDictionaryPo dictionary : dictionaryList) {
					BusinessDictionaryVo buildVo = BusinessDictionaryBuilder.buildVo(dictionary);
					list.add(buildVo);
				}
			} else {
				//封装成树形结构VO的VO，用于前台展现
				list = BusinessDictionaryBuilder.buildTree(dictionaryList, type.getId());
			}
			result = new PageList<BusinessDictionaryVo>(list);
			// The paging data comes from the raw row query, so in tree mode the total counts every
			// row and not only the top-level nodes.
			result.setPageResult(((PageList<BusinessDictionaryPo>) dictionaryList).getPageResult());
		}
		return result;
	}

	@Override
	public List<BusinessDictionaryVo> getByTypeId(String id, Boolean isRoot) {
		TypePo type = typeRepository.get(id);
		if (BeanUtils.isEmpty(type)) {
			return null;
		}
		List<BusinessDictionaryVo> dictionaryVos = new ArrayList<BusinessDictionaryVo>();
		if (isRoot) {
			BusinessDictionaryVo dictionaryVo = BusinessDictionaryBuilder.buildRoot(type);
			dictionaryVos.add(dictionaryVo);
		}
		List<BusinessDictionaryPo> list = findByKey("getByTypeId", "getIdsByTypeId", id);
		for (BusinessDictionaryPo dictionary : list) {
			BusinessDictionaryVo dictionaryVoTemp = new BusinessDictionaryVo();
			BeanUtils.copyNotNullProperties(dictionaryVoTemp, dictionary);
			dictionaryVoTemp.setId(dictionary.getId());
			dictionaryVos.add(dictionaryVoTemp);
		}
		return dictionaryVos;

	}


	/**
	 * The parent of a top-level entry can be a type rather than an entry, so the id is looked up
	 * as an entry first and then as a type. Returns "" for an empty id or when neither exists.
	 */
	@Override
	public String getParentName(String parentId) {
		String parentName = "";
		if (StringUtil.isEmpty(parentId)) {
			return parentName;
		}
		BusinessDictionaryPo dictionary = get(parentId);
		if (BeanUtils.isEmpty(dictionary)) {
			TypePo type = typeRepository.get(parentId);
			if (BeanUtils.isNotEmpty(type)) {
				parentName = type.getName();
			}
		} else {
			parentName = dictionary.getName();
		}
		return parentName;
	}

	@Override
	public BusinessDictionaryPo getByTypeKey(String typeKey,String key) {
		// Type keys are resolved only within the business-dictionary category, and null is
		// returned when no such type exists.
		TypePo type = typeRepository.getByCategoryKeyAndTypeKey(CategoryConstants.BIZ_DIC.key(), typeKey);
		if (BeanUtils.isEmpty(type)) {
			return null;
		}
		// The query only locates the row; the entry is then read again through get by its id.
		BusinessDictionaryPo po = businessDictionaryQueryDao.getByKey("getIdByTypeIdKey",b().a("typeId", type.getId()).a("key", key).p());
		if (BeanUtils.isEmpty(po)) {
			return null;
		}
		return get(po.getId());
	}

	@Override
	public List<BusinessDictionaryPo> findByTypeKeyAndEnable(String typeKey,String enable) {
		List<BusinessDictionaryPo> list=null;
		// A blank enable value means no filter, so the call falls back to the unfiltered list for
		// the type.
		if(StringUtil.isBlank(enable)){
			return findByTypeKey(typeKey);
		}
		TypePo type = typeRepository.getByCategoryKeyAndTypeKey(CategoryConstants.BIZ_DIC.key(), typeKey);
		if (BeanUtils.isEmpty(type)) {
			return null;
		}
		// The cache key combines the type id with the enable value, so each filter value gets its
		// own cache entry.
		String cacheKey=getPKString(BusinessDictionaryBuilder.createPkAndEnableString(type.getId(),enable));
		if (BusinessDictionaryBuilder.isDictionaryCacheEnabled() && !isSkipCache() && isCacheOpenning()) {
			CacheObject cacheObject = getCache().get(getCacheName(), cacheKey, isCacheNullObject());
			list = (List<BusinessDictionaryPo>) cacheObject.getValue();
			// An empty or missing cached list is treated as a miss, and the database is queried.
			if(BeanUtils.isNotEmpty(list)) {
				return list;
			}
		}
		list=findByKey("getByTypeIdAndEnable", "getByTypeIdAndEnable", b().a("typeId", type.getId()).a("enable", enable).p());
		if (BusinessDictionaryBuilder.isDictionaryCacheEnabled() && !isSkipCache() && isCacheOpenning()) {
			// Empty results are never stored, so a type with no matching entries is queried on
			// every call.
			if(BeanUtils.isNotEmpty(list)) {
				getCache().set(getCacheName(), cacheKey, list);
			}
		}
		return list;
	}

	@Override
	public List<BusinessDictionaryPo> findByTypeKey(String typeKey) {
		TypePo type = typeRepository.getByCategoryKeyAndTypeKey(CategoryConstants.BIZ_DIC.key(), typeKey);
		if (BeanUtils.isEmpty(type)) {
			return null;
		}
		List<BusinessDictionaryPo> list=null;
		// The cache key uses only the type id, which keeps it apart from the keys the
		// enable-filtered variant builds.
		String cacheKey=getPKString(BusinessDictionaryBuilder.createPkString(type.getId()));
		if (BusinessDictionaryBuilder.isDictionaryCacheEnabled() && !isSkipCache() && isCacheOpenning()) {
			CacheObject cacheObject = getCache().get(getCacheName(), cacheKey, isCacheNullObject());
			list = (List<BusinessDictionaryPo>) cacheObject.getValue();
			if(BeanUtils.isNotEmpty(list)) {
				return list;
			}
		}
		list= findByKey("getByTypeId", "getIdsByTypeId", type.getId());
		if (BusinessDictionaryBuilder.isDictionaryCacheEnabled() && !isSkipCache() && isCacheOpenning()) {
			if(BeanUtils.isNotEmpty(list)) {
				getCache().set(getCacheName(), cacheKey, list);
			}
		}
		return list;
	}

	@Override
	public List<BusinessDictionaryPo> findAllDict() {
		return businessDictionaryQueryDao.findAllDict();
	}

	@Override
	public BusinessDictionaryPo getDictionaryByKey(String key) {
		BusinessDictionaryPo po = businessDictionaryQueryDao.getByKey("getIdDictionaryByKey",key);
		if (BeanUtils.isEmpty(po)) {
			return null;
		}
		return get(po.getId());
	}

	/**
	 * Collects every descendant, direct children first and deeper levels after. For example, if A
	 * has children B and C and B has child D, then findChilds(A) returns [B, C, D].
	 */
	@Override
	public List<BusinessDictionaryPo> findChilds(String id) {
		List<BusinessDictionaryPo> result=findByKey("getByParentId","getIdsByParentId",id);
		List<BusinessDictionaryPo> dictList=new ArrayList<BusinessDictionaryPo>();
		for(BusinessDictionaryPo child:result){
			dictList.addAll(findChilds(child.getId()));
		}
		result.addAll(dictList);
		return result;
	}

	/**
	 * Returns "" for an empty id or when nothing is found. With isRoot, id is a parent type and
	 * each of its child types is wrapped in a new container element; without it, id is a single
	 * type that becomes the root element.
	 */
	@Override
	public String loadXml(String id, boolean isRoot) throws JAXBException {
		String marshall = "";
		if(StringUtil.isEmpty(id)){
			return marshall;
		}

		TypeBusinessDictXml typeDictXml = null;

		if (isRoot) {
			List<TypePo> typeList  = typeRepository.findByCategoryKeyPid(CategoryConstants.BIZ_DIC.key(), id);
			if(BeanUtils.isNotEmpty(typeList)){
				typeDictXml = new TypeBusinessDictXml();
				for(TypePo type:typeList){
					typeDictXml.addTypeDict(createTypeDictXml(type));
				}
			}
		} else {
			TypePo root = typeRepository.get(id);
			if(BeanUtils.isNotEmpty(root)){
				typeDictXml = createTypeDictXml(root);
			}
		}

		if(BeanUtils.isEmpty(typeDictXml)){
			return marshall;
		}
		marshall = JAXBUtil.marshall(typeDictXml, TypeBusinessDictXml.class);

		return marshall;
	}


	/**
	 * The owner id is replaced by the user's account only when it is neither zero nor empty and
	 * the user exists; otherwise the raw id is kept. Empty sub-type and entry lists leave the
	 * matching fields unset.
	 */
	private TypeBusinessDictXml createTypeDictXml(TypePo type) {
		// 取所有者ID，如果不是0则换成用户账号
		String owner = type.getOwnerId();
		if(!StringValidator.isZeroEmpty(owner)) {
			IPartyUserService userService = AppUtil.getBean(IPartyUserService.class);
			User u = userService.getById(owner);
			if (BeanUtils.isNotEmpty(u)) {
				owner = u.getAccount();
			}
		}
		TypeBusinessDictXml result = new TypeBusinessDictXml(type.getName(), type.getTypeKey(), type.getStruType(), owner, type.getSn());
		// 取子分类
		List<TypeBusinessDictXml> subList = loadSubXml(type);
		if (BeanUtils.isNotEmpty(subList)) {
			result.setTypeDicts(subList);
		}
		List<BusinessDictXml> dictList = loadDictXml(type);
		if(BeanUtils.isNotEmpty(dictList)){
			result.setDicts(dictList);
		}
		return result;
	}

	/**
	 * Recurses through createTypeDictXml, so the whole subtree of types below this one is
	 * exported.
	 */
	private List<TypeBusinessDictXml> loadSubXml(TypePo type) {
		List<TypePo> subList = typeRepository.findByCategoryKeyPid(CategoryConstants.BIZ_DIC.key(), type.getId());
		if (BeanUtils.isEmpty(subList)) {
			return null;
		}
		List<TypeBusinessDictXml> subXmls = new ArrayList<>();
		for (TypePo sub : subList) {
			subXmls.add(createTypeDictXml(sub));
		}
		return subXmls;
	}

	/**
	 * Only entries whose parent id is the type id are taken here; deeper entries are reached
	 * through createDictXml.
	 */
	private List<BusinessDictXml> loadDictXml(TypePo type) {
		String parentId = type.getId();
		List<BusinessDictionaryPo> dictList = findByKey("getByParentId", "getIdsByParentId", parentId);
		if (BeanUtils.isEmpty(dictList)) {
			return null;
		}
		List<BusinessDictXml> dictXmls = new ArrayList<BusinessDictXml>();
		for (BusinessDictionaryPo dict : dictList) {
			dictXmls.add(createDictXml(dict));
		}
		return dictXmls;
	}

	/**
	 * Builds one entry element and recurses through loadSubXml to nest its children.
	 */
	private BusinessDictXml createDictXml(BusinessDictionaryPo dict) {
		BusinessDictXml result = new BusinessDictXml(dict.getKey(), dict.getName(), dict.getSn(), dict.getEnable());
		List<BusinessDictXml> dictList = loadSubXml(dict);
		if(BeanUtils.isNotEmpty(dictList)){
			result.setDicts(dictList);
		}
		return result;
	}

	private List<BusinessDictXml> loadSubXml(BusinessDictionaryPo dict) {
		String parentId = dict.getId();
		List<BusinessDictionaryPo> subList = findByKey("getByParentId", "getIdsByParentId", parentId);
		if (BeanUtils.isEmpty(subList)) {
			return null;
		}
		List<BusinessDictXml> subXmls = new ArrayList<BusinessDictXml>();
		for (BusinessDictionaryPo sub : subList) {
			subXmls.add(createDictXml(sub));
		}
		return subXmls;
	}

	@Override
	public BusinessDictionaryPo getByTypeIdKey(String typeId, String key) {
		BusinessDictionaryPo po = businessDictionaryQueryDao.getByKey("getByTypeIdKey", b().a("typeId", typeId).a("key", key).p());
		if (BeanUtils.isEmpty(po)) {
			return null;
		}
		return get(po.getId());
	}

	/**
	 * Prefixes ancestor names until a parent id no longer resolves to an entry, so type names are
	 * not included. For example, with C under B under A and split "/", the result is "A/B/C".
	 */
	@Override
	public String getFullName(String id, String split) {
		BusinessDictionaryPo po = get(id);
		String fullName = po.getName();
		return getName(po.getParentId(), fullName, split);

	}

	@Override
	public Boolean isSnExist(String dictionaryId, String parentId, String sn) {
		return businessDictionaryQueryDao.isSnExist(dictionaryId, parentId, sn) > 0;
	}

	@Override
	public Integer getMaxSn(String parentId) {
		return businessDictionaryQueryDao.getMaxSn(parentId);
	}

	/**
	 * Each call puts the parent's name in front of the accumulated text and then moves one level
	 * up.
	 */
	private String getName(String parentId, String fullName, String split) {
		BusinessDictionaryPo po = get(parentId);
		if (BeanUtils.isNotEmpty(po)) {
			fullName = StringUtil.build(po.getName(), split, fullName);
			fullName = getName(po.getParentId(), fullName, split);
		}
		return fullName;
	}

	
}
