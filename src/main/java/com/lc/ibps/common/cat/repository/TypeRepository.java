package com.lc.ibps.common.cat.repository;

import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.base.framework.persistence.entity.TreeType;
import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.common.cat.domain.Type;
import com.lc.ibps.common.cat.persistence.entity.TypePo;
import com.lc.ibps.common.cat.persistence.model.TypeVo;

import java.util.List;

/**
 * 用于处理分类相关仓库接口类。
 *
 */
public interface TypeRepository extends IRepository<String, TypePo, Type> {

	/**
	 * Root type of the tree for the category named by categoryKey.
	 */
	TypePo getRootByCategoryKey(String categoryKey);

	/**
	 * 检测Vo的键是否已经存在。
	 *
	 * @param id
	 * @param categoryKey
	 * @param key
	 * @return
	 */
	boolean isKeyExist(String id, String categoryKey, String key);

	/**
	 * 检测Vo的键是否已经存在。
	 *
	 * @param typeVo
	 * @return
	 */
	boolean isKeyExistByVo(TypeVo typeVo);

	/**
	 * 根据parentTypeId获取所有的直属子类
	 * @param parentId
	 * @return List<TypePo>
	 */
	List<TypePo> getOwnerByParentId(String parentId);

	/**
	 * 根据Category的key获取树图
	 *
	 * @param categoryKey
	 * @return
	 */
	List<TypePo> findByCategoryKey(String categoryKey);

	/**
	 * 根据Category的key和typeKey模糊查询
	 *
	 * @param categoryKey 分类key
	 * @param typeKey 类型key
	 * @return
	 */
	List<TypePo> findByCategoryKey(String categoryKey ,String typeKey);

	/**
	 * 取得桌面快捷方式可以拥有的分类列表
	 *
	 * @param filter
	 * @param categoryKey
	 * @param hasFavorite
	 * @return
	 */
	List<TypePo> findDesktopCategoryByKey(QueryFilter filter, String categoryKey, boolean hasFavorite);

	/**
	 * 根据分类key和类型key获取类型
	 *
	 * @param categoryKey
	 * @param typeKey
	 * @return
	 */
	TypePo getByCategoryKeyAndTypeKey(String categoryKey, String typeKey);

	/**
	 * 根据分类类型的路径获取类型
	 *
	 * @param path 分类路径
	 * @return
	 */
	List<TypePo> getByPath(String path);

	/**
	 * 根据加入TypeVo构件一个TypePo
	 *
	 * @param typeVo
	 * @return
	 */
	TypePo initFromTypeVo(TypeVo typeVo);

	/**
	 * 根据ParentId找出分类
	 *
	 * @param parentId
	 * @return
	 */
	List<TreeType> findTree(String parentId);

	/**
	 * Declares a plain Exception, so callers must catch or rethrow it.
	 */
	String exportXml(String parentId) throws Exception;

	/**
	 * 对传入的类型实体进行处理。
	 *
	 * @param typeVo
	 */
	void dealTypeVo(TypeVo typeVo);

	List<TypePo> findByCategoryKeyPid(String categoryKey, String parentId);

	/**
	 * Returns one TypePo, so sn is expected to be unique among siblings within a category.
	 */
	TypePo findByCategoryKeyPidAndSn(String categoryKey, String parentId, Integer sn);

	/**
	 * The argument order is id, sn, parentId, and sn is an Integer. This differs from
	 * BusinessDictionaryRepository.isSnExist.
	 */
	boolean isSnExist(String id, Integer sn, String parentId);

	/**
	 * Returns a boxed Integer.
	 */
	Integer getMaxSn(String parentId);

	/**
	 * 查询父节点下的所有子节点
	 * @param pk
	 * @return
	 */
	List<TypePo> getChildNodeByParentId(String pk);
}
