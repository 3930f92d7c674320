/*
 * Manages business dictionary items and imports them, with their types, from XML. Import
 * unmarshals the stream into a type node. It then finds or creates that type by its key within the
 * business-dictionary category, and finds or creates each item by type id and key. Existing
 * records are overwritten only when cover is set. Nested types and nested items are followed only
 * when the sub-import property is on. Every create, update and delete of an item evicts three
 * cached lists for its type (all, enabled, disabled).
 */
package com.lc.ibps.common.cat.domain;

import com.lc.ibps.api.base.constants.StateEnum;
import com.lc.ibps.api.base.model.User;
import com.lc.ibps.api.common.cat.constants.CategoryConstants;
import com.lc.ibps.api.org.service.IPartyUserService;
import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.Dom4jUtil;
import com.lc.ibps.base.core.util.JAXBUtil;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.core.util.string.StringValidator;
import com.lc.ibps.base.db.table.model.DefaultColumn;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.id.UniqueIdUtil;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.table.model.Column;
import com.lc.ibps.base.framework.validation.impl.UniquePropertyValidation;
import com.lc.ibps.common.cat.helper.BusinessDictionaryBuilder;
import com.lc.ibps.common.cat.persistence.dao.BusinessDictionaryDao;
import com.lc.ibps.common.cat.persistence.dao.BusinessDictionaryQueryDao;
import com.lc.ibps.common.cat.persistence.entity.BusinessDictionaryPo;
import com.lc.ibps.common.cat.persistence.entity.CategoryPo;
import com.lc.ibps.common.cat.persistence.entity.TypePo;
import com.lc.ibps.common.cat.persistence.model.BusinessDictXml;
import com.lc.ibps.common.cat.persistence.model.BusinessDictionaryVo;
import com.lc.ibps.common.cat.persistence.model.TypeBusinessDictXml;
import com.lc.ibps.common.cat.repository.BusinessDictionaryRepository;
import com.lc.ibps.common.cat.repository.CategoryRepository;
import com.lc.ibps.common.cat.repository.TypeRepository;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.List;

import javax.annotation.Resource;
import javax.xml.bind.JAXBException;

import org.dom4j.Document;
import org.dom4j.Element;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * 业务字典 处理实现类
 */
@Service
public class BusinessDictionary extends AbstractDomain<String, BusinessDictionaryPo> {
	private static final long serialVersionUID = 6999328978254509159L;
	/** 业务字典 DAO */
	private BusinessDictionaryDao businessDictionaryDao;

	/** 业务字典 QUERYDAO */
	private BusinessDictionaryQueryDao businessDictionaryQueryDao;

	private BusinessDictionaryRepository businessDictionaryRepository;

	private TypeRepository typeRepository;
	private CategoryRepository categoryRepository;

	/**
	 * Saves the type records created or overwritten during import; injected lazily.
	 */
	@Resource
	@Lazy
	private Type typeDomain;

	/**
	 * Defaults to false; when true, init registers uniqueness of the type id plus key pair.
	 */
	@Value("${com.lc.ibps.common.cat.domain.BusinessDictionary.key-validation-enabled:false}")
	private Boolean keyValidationEnabled;

	/**
	 * Defaults to false; when off, import handles only the top type and its direct items, skipping
	 * nested types and nested items.
	 */
	@Value("${com.lc.ibps.common.cat.domain.BusinessDictionary.sub-import-enabled:false}")
	private Boolean subImportEnable;

	private BusinessDictionaryDao businessDictionaryDao() {
		if (businessDictionaryDao == null) {
			businessDictionaryDao = AppUtil.getBean(BusinessDictionaryDao.class);
		}

		return businessDictionaryDao;
	}

	private BusinessDictionaryQueryDao businessDictionaryQueryDao() {
		if (businessDictionaryQueryDao == null) {
			businessDictionaryQueryDao = AppUtil.getBean(BusinessDictionaryQueryDao.class);
		}

		return businessDictionaryQueryDao;
	}

	private BusinessDictionaryRepository businessDictionaryRepository() {
		if (businessDictionaryRepository == null) {
			businessDictionaryRepository = AppUtil.getBean(BusinessDictionaryRepository.class);
		}

		return businessDictionaryRepository;
	}

	private TypeRepository typeRepository() {
		if (typeRepository == null) {
			typeRepository = AppUtil.getBean(TypeRepository.class);
		}
		return typeRepository;
	}

	private CategoryRepository categoryRepository() {
		if (categoryRepository == null) {
			categoryRepository = AppUtil.getBean(CategoryRepository.class);
		}
		return categoryRepository;
	}

	@Override
	protected void init() {
		// The flag is read only here at init, so changing it later has no effect on the validator.
		if (keyValidationEnabled) {
			DefaultColumn idCol = new DefaultColumn("typeId", "type_id_", "分类", true);
			DefaultColumn nameCol = new DefaultColumn("key", "key_", "对照码");

			UniquePropertyValidation uniquePropertyValidation = new UniquePropertyValidation(getClass(), new Column[] { idCol, nameCol });

			getDao().uniquePropertyValidator().setValidation(uniquePropertyValidation);
			getDao().uniquePropertyValidator().setRepository(businessDictionaryRepository());
		}
	}

	@Override
	public Class<BusinessDictionaryPo> getPoClass() {

		return BusinessDictionaryPo.class;
	}

	@Override
	protected IDao<String, BusinessDictionaryPo> getInternalDao() {

		return businessDictionaryDao();
	}

	@Override
	protected IQueryDao<String, BusinessDictionaryPo> getInternalQueryDao() {

		return businessDictionaryQueryDao();
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.category";
	}

	@Override
    public String getInternalType() {
        return "BusinessDictionary";
    }

	/**
	 * 级联删除
	 */
	public void delCascadeById(String id) {
		// Each child is removed through delete so that preDelete evicts its type's caches; the
		// parent itself is deleted last.
		List<BusinessDictionaryPo> childs = businessDictionaryRepository().findChilds(id);
		for (BusinessDictionaryPo dictionary : childs) {
			delete(dictionary.getId());
		}
		delete(id);
	}

	/**
	 * 导入
	 *
	 * @param inputStream
	 * @throws UnsupportedEncodingException
	 * @throws JAXBException
	 */
	public void importDict(InputStream inputStream, String pid, boolean cover) throws UnsupportedEncodingException, JAXBException {
		// The root element is re-serialised to a string so that JAXB can unmarshal it into the
		// type node.
		Document doc = Dom4jUtil.loadXml(inputStream);
		Element root = doc.getRootElement();
		String xmlStr = root.asXML();

		TypeBusinessDictXml xml = JAXBUtil.unmarshall(xmlStr, TypeBusinessDictXml.class);
		// An empty result imports nothing and raises no error.
		if (BeanUtils.isNotEmpty(xml)) {
			createTypeDict(xml, pid, cover);
		}
	}

	/**
	 * 创建分类字典
	 *
	 * @param xml
	 * @param cover
	 */
	private void createTypeDict(TypeBusinessDictXml xml, String pid, boolean cover) {
		// A node with a blank type key acts only as a container: with sub-import on, its child
		// types attach directly to pid; otherwise the import stops here.
		if (StringUtil.isBlank(xml.getTypeKey())) {
			if (subImportEnable) {
				createSub(xml.getTypeDicts(), pid, cover);
			}
			return;
		}

		// for update
		typeRepository().setForUpdate();
		// The lookup always uses the business-dictionary category key, while setTypeValues later
		// stores the category key taken from the XML.
		TypePo root = typeRepository().getByCategoryKeyAndTypeKey(CategoryConstants.BIZ_DIC.key(), xml.getTypeKey());
		typeRepository().removeForUpdate();

		if (BeanUtils.isEmpty(root)) {
			root = new TypePo();
			// The id is set before setTypeValues because the path is built from root.getId().
			root.setId(UniqueIdUtil.getId());
			setTypeValues(xml, pid, root);
			typeDomain.create(root);
		} else {
			// An existing type without cover keeps its values, but its child types and items are
			// still imported below it.
			if (cover) {
				setTypeValues(xml, pid, root);
				typeDomain.update(root);
			}
		}

		if (subImportEnable) {
			createSub(xml.getTypeDicts(), root.getId(), cover);
		}

		// Top-level items use the type id as both type id and parent id, so they hang directly off
		// the type.
		createDict(xml.getDicts(), root.getId(), root.getId(), cover);
	}

	/**
	 * 创建字典
	 */
	private void createDict(List<BusinessDictXml> dicts, String typeId, String pid, boolean cover) {
		if (BeanUtils.isEmpty(dicts)) {return;}

		for (BusinessDictXml xml : dicts) {
			createDict(xml, typeId, pid, cover);
		}
	}

	/**
	 * 创建字典
	 */
	private void createDict(BusinessDictXml xml, String typeId, String pid, boolean cover) {
		// for update
		businessDictionaryRepository().setForUpdate();
		// The item is matched by type id plus key, the same pair the optional key validation makes
		// unique.
		BusinessDictionaryPo dictPo = businessDictionaryRepository().getByTypeIdKey(typeId, xml.getKey());
		businessDictionaryRepository().removeForUpdate();

		if (BeanUtils.isEmpty(dictPo)) {
			dictPo = new BusinessDictionaryPo();
			dictPo.setId(UniqueIdUtil.getId());
			setDictValues(xml, typeId, pid, dictPo);
			create(dictPo);
		} else {
			if (cover) {
				setDictValues(xml, typeId, pid, dictPo);
				update(dictPo);
			}
		}

		if (subImportEnable) {
			// Nested items keep the same type id and take this item's id as their parent;
			// recursion ends where an XML item has no children.
			createSubDict(xml.getDicts(), typeId, dictPo.getId(), cover);
		}

	}

	/**
	 * 设置字典属性值
	 */
	private void setDictValues(BusinessDictXml xml, String typeId, String pid, BusinessDictionaryPo dictPo) {
		dictPo.setTypeId(typeId);
		dictPo.setKey(xml.getKey());
		dictPo.setName(xml.getName());
		dictPo.setParentId(pid);
		dictPo.setSn(xml.getSn());
		dictPo.setEnable(xml.getEnable());
	}

	/**
	 * 创建子字典
	 */
	private void createSubDict(List<BusinessDictXml> dicts, String typeId, String pid, boolean cover) {
		if (BeanUtils.isEmpty(dicts)) {return;}

		for (BusinessDictXml xml : dicts) {
			createDict(xml, typeId, pid, cover);
		}
	}

	/**
	 * 设置分类字典的属性值
	 */
	private void setTypeValues(TypeBusinessDictXml xml, String pid, TypePo root) {
		root.setCategoryKey(xml.getCategoryKey());
		root.setName(xml.getName());
		root.setTypeKey(xml.getTypeKey());
		root.setStruType(xml.getStruType());
		root.setSn(xml.getSn());

		String ownerId = xml.getOwner();
		// An owner value that isZeroEmpty accepts is stored as "0". Otherwise the value is treated
		// as an account: it maps to that user's id, or stays unchanged if no user has that
		// account.
		if (StringValidator.isZeroEmpty(ownerId)) {
			ownerId = "0";
		} else {
			IPartyUserService userService = AppUtil.getBean(IPartyUserService.class);
			User u = userService.getByAccount(ownerId);
			if (BeanUtils.isNotEmpty(u)) {
				ownerId = u.getUserId();
			}
		}
		root.setOwnerId(ownerId);

		// 路径及深度set
		root.setDepth(1);
		// The leaf flag reflects whether the XML has child types, even when sub-import is off and
		// they are not created.
		root.setIsLeaf((BeanUtils.isEmpty(xml.getTypeDicts()) ? "Y" : "N"));
		// pid is checked as a type first and only then as a category.
		TypePo ppo = typeRepository().get(pid);
		CategoryPo categoryPo = categoryRepository().get(pid);
		if (BeanUtils.isNotEmpty(ppo)) {
			// The parent is used only if it is in the same category and has a different type key.
			// Otherwise parent and path stay unset and depth stays 1.
			if (root.getCategoryKey().equals(ppo.getCategoryKey()) && (!root.getTypeKey().equals(ppo.getTypeKey()))) {
				root.setParentId(pid);
				// Example: parent path "c.t1" and new id "t2" give path "c.t1.t2".
				root.setPath(StringUtil.build(ppo.getPath(), ".", root.getId()));
				// The regex is an escaped dot, and a limit of -1 keeps empty segments, so
				// "c.t1.t2" gives depth 3.
				root.setDepth(root.getPath().split(StringUtil.build("\\", "."), -1).length);
			}
		} else if (BeanUtils.isNotEmpty(categoryPo)) {
			root.setParentId(pid);
			// Under a category the path is "categoryId.typeId", so the depth is 2.
			root.setPath(StringUtil.build(categoryPo.getId(), ".", root.getId()));
			root.setDepth(root.getPath().split(StringUtil.build("\\", "."), -1).length);
		} else {
			// A pid that is neither a type nor a category aborts this node and anything after it
			// in the import.
			throw new BaseException(StateEnum.ERROR_SYSTEM_SELECT_PARENT_NODE.getCode(), StateEnum.ERROR_SYSTEM_SELECT_PARENT_NODE.getText());
		}
	}

	/**
	 * 创建子分类字典
	 */
	private void createSub(List<TypeBusinessDictXml> typeDicts, String pid, boolean cover) {
		if (BeanUtils.isEmpty(typeDicts)) {return;}

		for (TypeBusinessDictXml typeDict : typeDicts) {
			createTypeDict(typeDict, pid, cover);
		}
	}

	/**
	 * 根据分类ID删除业务字典
	 */
	public void delByTypeId(String typeId) {
		List<BusinessDictionaryVo> list = businessDictionaryRepository().getByTypeId(typeId);
		for (BusinessDictionaryVo dictionaryVo : list) {
			// Each item goes through the cascade, so each item's findChilds result is deleted
			// before the item itself.
			delCascadeById(dictionaryVo.getId());
		}
	}

	@Override
	protected void postCreate(BusinessDictionaryPo p) {
		// 全量缓存
		super.evict(BusinessDictionaryBuilder.createPkString(p.getTypeId()));
		// 有效数据缓存
		super.evict(BusinessDictionaryBuilder.createPkAndEnableString(p.getTypeId(), "Y"));
		// 无效数据缓存
		super.evict(BusinessDictionaryBuilder.createPkAndEnableString(p.getTypeId(), "N"));
	}

	@Override
	protected void preUpdate(BusinessDictionaryPo p) {
		// 全量缓存
		super.evict(BusinessDictionaryBuilder.createPkString(p.getTypeId()));
		// 有效数据缓存
		super.evict(BusinessDictionaryBuilder.createPkAndEnableString(p.getTypeId(), "Y"));
		// 无效数据缓存
		super.evict(BusinessDictionaryBuilder.createPkAndEnableString(p.getTypeId(), "N"));
	}

	@Override
	protected void preDelete(String id) {
		// Only an id arrives, so the record is loaded to find its type; if it is missing, nothing
		// is evicted.
		BusinessDictionaryPo p = businessDictionaryRepository().get(id);
		if (BeanUtils.isNotEmpty(p)) {
			// 全量缓存
			super.evict(BusinessDictionaryBuilder.createPkString(p.getTypeId()));
			// 有效数据缓存
			super.evict(BusinessDictionaryBuilder.createPkAndEnableString(p.getTypeId(), "Y"));
			// 无效数据缓存
			super.evict(BusinessDictionaryBuilder.createPkAndEnableString(p.getTypeId(), "N"));
		}
	}
}
