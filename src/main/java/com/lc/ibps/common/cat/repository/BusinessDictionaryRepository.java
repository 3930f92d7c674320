package com.lc.ibps.common.cat.repository;

import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.common.cat.domain.BusinessDictionary;
import com.lc.ibps.common.cat.persistence.entity.BusinessDictionaryPo;
import com.lc.ibps.common.cat.persistence.model.BusinessDictionaryVo;

import java.util.List;

import javax.xml.bind.JAXBException;

/**
 * Repository for BusinessDictionary domain objects stored as BusinessDictionaryPo rows with String
 * ids.
 */
public interface BusinessDictionaryRepository extends IRepository<String, BusinessDictionaryPo, BusinessDictionary>{
	
	List<BusinessDictionaryVo> getByTypeId(String typeId);
	
	/**
	 * Boolean form of the DAO count. id lets an entry being edited keep its own typeId and key
	 * without a clash.
	 */
	boolean isKeyExist(String id, String typeId, String key);
	
	/**
	 * 按类型转成树状数据
	 * @param queryFilter
	 * @param typeId
	 * @return
	 */
	List<BusinessDictionaryVo> queryStruType(QueryFilter queryFilter, String typeId);
	
	/**
	 * 取得所有的字典值
	 * @param typeId
	 * @param isRoot
	 * @return
	 */
	List<BusinessDictionaryVo> getByTypeId(String typeId, Boolean isRoot);

	/**
	 * 根据父节点ID获取其父节点名称
	 * @param id
	 * @return
	 */
	String getParentName(String id);
	
	/**
	 * Takes the type's typeKey, where getByTypeIdKey takes its id.
	 */
	BusinessDictionaryPo getByTypeKey(String typeKey, String key);
	
	/**
	 * 根据typeKey以及是否可用来取得数据字典。
	 * @param typeKey
	 * @param enabled
	 * @return
	 */
	List<BusinessDictionaryPo> findByTypeKeyAndEnable(String typeKey, String enabled);
	
	List<BusinessDictionaryPo> findByTypeKey(String typeKey);
	
	List<BusinessDictionaryPo> findAllDict();
	
	BusinessDictionaryPo getDictionaryByKey(String key);

	/**
	 * 根据指定父类取子类
	 * @param parentId
	 * @return
	 */
	List<BusinessDictionaryPo> findChilds(String parentId);
	
	/**
	 * 生成数据字典Xml
	 * @param typeId
	 * @param isAll
	 * @return
	 * @throws JAXBException 
	 */
	String loadXml(String typeId, boolean isAll) throws JAXBException;
	
	BusinessDictionaryPo getByTypeIdKey(String typeId, String key);
	
	/**
	 * 根据ID获取节点的全路径，以分隔符连接
	 * @param id
	 * @param split
	 * @return
	 */
	String getFullName(String id, String split);
	
	
	/**
	 * 判断该节点sn是否存在
	 * 
	 * @param dictionaryId 
	 * @param parentId 父ID
	 * @param sn 排序号
	 * @return
	 */
	Boolean isSnExist(String dictionaryId, String parentId, String sn);
	
	/**
	 * 根据父节点ID获取其子节点中最大的排序号
	 * 
	 * @param parentId 父Id
	 * @return
	 */
	Integer getMaxSn(String parentId);
}
