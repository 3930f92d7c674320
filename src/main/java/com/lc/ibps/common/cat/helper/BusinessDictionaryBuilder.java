/*
 * Builds view objects for business dictionary entries and turns dictionary keys into display
 * names. buildTree fetches missing ancestors through BusinessDictionaryRepository and converts
 * entries to BusinessDictionaryVo. It then orders them depth-first by sn beneath the type id and
 * fills in level and leaf flags. The setPathName variants load a type's entries through
 * TypeRepository and BusinessDictionaryRepository, optionally rewrite each name to its full
 * ancestor path, and copy matched names onto transfer objects. Repositories and DictionaryConfig
 * are looked up through AppUtil on each call, so the static helpers keep no state of their own
 * between calls.
 */
package com.lc.ibps.common.cat.helper;

import com.github.benmanes.caffeine.cache.Cache;
import com.lc.ibps.api.common.cat.constants.CategoryConstants;
import com.lc.ibps.base.core.cache.LocalCaffeineCache;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.Collections;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.common.cat.persistence.entity.BusinessDictionaryPo;
import com.lc.ibps.common.cat.persistence.entity.BusinessDictionaryTbl;
import com.lc.ibps.common.cat.persistence.entity.TypePo;
import com.lc.ibps.common.cat.persistence.model.BusinessDictionaryVo;
import com.lc.ibps.common.cat.repository.BusinessDictionaryRepository;
import com.lc.ibps.common.cat.repository.TypeRepository;
import com.lc.ibps.common.config.DictionaryConfig;
import com.lc.ibps.common.vo.DictionaryTransfer2LabelVo;
import com.lc.ibps.common.vo.DictionaryTransferVo;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

public class BusinessDictionaryBuilder {

	/**
	 * 构造树根
	 * @param typePo 分类
	 * @return
	 */
	public static BusinessDictionaryVo buildRoot(TypePo typePo){
		
		// The root takes the type's id as both id and type id, so entries whose parentId equals
		// that id hang directly beneath it; its own parentId is the fixed string "0".
		BusinessDictionaryVo dictionaryVo = new BusinessDictionaryVo();
		dictionaryVo.setId(typePo.getId());
		dictionaryVo.setTypeId(typePo.getId());
		dictionaryVo.setKey(typePo.getTypeKey());
		dictionaryVo.setName(typePo.getName());
		dictionaryVo.setParentId("0");
		dictionaryVo.setStruType(typePo.getStruType());
		
		return dictionaryVo;
	}
	/**
	 * 构造树
	 * @param dictionaryList
	 * @param typePoId
	 * @return 树列表
	 */
	public static List<BusinessDictionaryVo> buildTree(List<BusinessDictionaryPo> dictionaryList, String typePoId){
		
		// dictionaryVoMap lets the level pass find any node's parent by id; dictionaryVoList keeps
		// input order until dealTreeSort reorders it.
		Map<String, BusinessDictionaryVo> dictionaryVoMap = new HashMap<String, BusinessDictionaryVo>();
		List<BusinessDictionaryVo> dictionaryVoList = new ArrayList<BusinessDictionaryVo>();
		List<BusinessDictionaryVo> dictionaryVoSort = new ArrayList<BusinessDictionaryVo>();
		
		//查找所有父级
		dictionaryList = findParent(dictionaryList, typePoId);
		
		//构造树
		for (BusinessDictionaryPo dictionary : dictionaryList) {
			build(typePoId, dictionaryVoMap, dictionaryVoList, dictionary);
		}
		
		//排序，树从上到下排列
		dictionaryVoSort = dealTreeSort(dictionaryVoList, typePoId);
		
		//设置级别
		for (BusinessDictionaryVo vo : dictionaryVoSort) {
			//处理父级级别
			String parentId = vo.getParentId();
			// Top-level nodes keep the level 0 set in build; their children clear the leaf flag.
			if (parentId.equals(typePoId)){
				vo.setLeaf(true);
				continue;
			}
			//设置当前级别
			BusinessDictionaryVo parentDictionaryVo = dictionaryVoMap.get(parentId);
			// If the parent is not among the built nodes, the child is treated as top level with
			// level 0.
			if (BeanUtils.isNotEmpty(parentDictionaryVo)){
				int level = parentDictionaryVo.getLevel();
				// dealTreeSort returns parents before their children, so a parent has normally
				// been given its level already; a level of -1 is resolved by walking up through
				// dealParentLevel. Example: a parent at level 1 gives the child level 2.
				if (level == -1) {
					level = dealParentLevel(dictionaryVoMap, parentDictionaryVo.getParentId()); 
				}
				vo.setLevel(level + 1);
				//父级非子叶
				parentDictionaryVo.setLeaf(false);
			} else {
				//为顶级
				vo.setLevel(0);
			}
			
			//当前级别为子叶
			vo.setLeaf(true);
		}
		
		// Entries not reachable from typePoId through parentId links are absent, because
		// dealTreeSort only follows children of typePoId.
		return dictionaryVoSort;
	}
	

	private static void build(String typePoId, Map<String, BusinessDictionaryVo> dictionaryVoMap,
			List<BusinessDictionaryVo> dictionaryVoList, BusinessDictionaryPo dictionary) {
		BusinessDictionaryVo dictionaryVo = new BusinessDictionaryVo();
		// struType "1" is set before the copy, so a non-null struType on the entity overrides it.
		dictionaryVo.setStruType("1");
		BeanUtils.copyNotNullProperties(dictionaryVo, dictionary);
		// Entries directly under the type get level 0 here; all others keep whatever level the
		// copy gave them until buildTree's level pass.
		if (dictionary.getParentId().equals(typePoId)){
			dictionaryVo.setLevel(0);
		}
		
		dictionaryVoMap.put(dictionaryVo.getId(), dictionaryVo);
		dictionaryVoList.add(dictionaryVo);
	}

	/**
	 * Builds a single node for callers that already know the parent's level. The level is 0
	 * directly under typeId and level + 1 otherwise, so parent level 2 gives 3; isLeaf is taken as
	 * given.
	 */
	public static BusinessDictionaryVo build(BusinessDictionaryPo dictionaryPo, String typeId, int level, boolean isLeaf) {
		BusinessDictionaryVo dictionaryVo = new BusinessDictionaryVo();
		dictionaryVo.setStruType("1");
		BeanUtils.copyNotNullProperties(dictionaryVo, dictionaryPo);
		if (dictionaryPo.getParentId().equals(typeId)) {
			dictionaryVo.setLevel(0);
		}else {
			dictionaryVo.setLevel(level + 1);
		}
		dictionaryVo.setLeaf(isLeaf);
		return dictionaryVo;
	}
	
	/**
	 * 处理树排序
	 * @param dictionaryList
	 * @param parentId
	 * @return
	 */
	private static List<BusinessDictionaryVo> dealTreeSort(List<BusinessDictionaryVo> dictionaryList, String parentId){
		
		//处理父级
		List<BusinessDictionaryVo> dictionaryVos = new ArrayList<BusinessDictionaryVo>();
		// Scans the whole list once for every parent id, skipping empty entries, to collect the
		// direct children of parentId.
		for (BusinessDictionaryVo dictionaryVo : dictionaryList) {
			if (BeanUtils.isEmpty(dictionaryVo)){
				continue;
			}
			
			if (parentId.equals(dictionaryVo.getParentId())){
				dictionaryVos.add(dictionaryVo);
			}
		}
		
		//按字典内编号排序
		dictionaryVos = dictionaryVos.stream().sorted(Comparator.comparing(BusinessDictionaryTbl::getSn)).collect(Collectors.toList());
		// Pre-order walk in which each child is followed at once by its whole subtree, with
		// siblings ordered by sn. Example: A (sn 1) with child A1 and B (sn 2) gives A, A1, B.
		List<BusinessDictionaryVo> dictionaryVos2 = new ArrayList<BusinessDictionaryVo>();
		Iterator<BusinessDictionaryVo> iterator = dictionaryVos.iterator();
		while (iterator.hasNext()) {
			//处理子级
			BusinessDictionaryVo dictionaryVo = iterator.next();
			dictionaryVos2.add(dictionaryVo);
			//递归遍历下级
			List<BusinessDictionaryVo> dealTreeSort = dealTreeSort(dictionaryList, dictionaryVo.getId());
			dictionaryVos2.addAll(dealTreeSort);
		}
		return dictionaryVos2;
	}
	
	/**
	 * 查找所有父级
	 * @param dictionaryList 对象列表
	 * @param parentId 父ID
	 */
	private static List<BusinessDictionaryPo> findParent(List<BusinessDictionaryPo> dictionaryList, String parentId){
		
		//有序集合
		Map<String, BusinessDictionaryPo> dictionaryPos = new LinkedHashMap<String, BusinessDictionaryPo>();
		
		//处理父级
		for (BusinessDictionaryPo dictionaryPo : dictionaryList) {
			if (BeanUtils.isEmpty(dictionaryPo)){
				continue;
			}
			
			//添加键值
			if (!dictionaryPos.containsKey(dictionaryPo.getId())){
				// The first occurrence of an id fixes its position in the LinkedHashMap; later
				// ancestor puts for the same id replace the value but keep that position.
				dictionaryPos.put(dictionaryPo.getId(), dictionaryPo);
			}
			
			//处理当前级别
			dictionaryPos = findParent(dictionaryPos, dictionaryPo, parentId);
		}
		
		return new ArrayList<BusinessDictionaryPo>(dictionaryPos.values());
	}
	
	/**
	 * 查找所有父级
	 * @param dictionarySet 对象列表
	 * @param dictionaryPo 当前对象
	 * @param parentId 父ID
	 */
	private static Map<String, BusinessDictionaryPo> findParent(Map<String, BusinessDictionaryPo> dictionarySet, BusinessDictionaryPo dictionaryPo, String parentId){
		
		// Stops once the entry hangs directly under the type id, so nothing above the type is ever
		// fetched.
		if (parentId.equals(dictionaryPo.getParentId())) {
			return dictionarySet;
		}
		
		//获取父级
		BusinessDictionaryRepository repository = AppUtil.getBean(BusinessDictionaryRepository.class);
		BusinessDictionaryPo po = repository.get(dictionaryPo.getParentId());
		
		//添加
		dictionarySet.put(po.getId(), po);
		
		//递归找父级
		if (!parentId.equals(po.getParentId())){
			// Keeps climbing until an ancestor's parent equals the type id, adding each fetched
			// ancestor to the map.
			dictionarySet = findParent(dictionarySet, po, parentId);
		}
		
		return dictionarySet;
	}
	
	/**
	 * 查找级别
	 * @param dictionaryVoMap 对象列表
	 * @param parentId 父ID
	 */
	private static int dealParentLevel(Map<String, BusinessDictionaryVo> dictionaryVoMap, String parentId){
		
		// Called with a grandparent's id, it returns the parent's level: a grandparent at level 1
		// returns 2. An id not in the map returns 0.
		BusinessDictionaryVo parentDictionaryVo = dictionaryVoMap.get(parentId);
		if (BeanUtils.isEmpty(parentDictionaryVo)){
			return  0;
		}
		
		int level = parentDictionaryVo.getLevel();
		if (level == -1) {
			level = dealParentLevel(dictionaryVoMap, parentDictionaryVo.getParentId()) + 1; 
		}
		return level  + 1;
	}
	

	public static BusinessDictionaryVo buildVo(BusinessDictionaryPo entity) {
		BusinessDictionaryVo vo = new BusinessDictionaryVo();
		// An empty entity yields a bare VO with nothing set, not null.
		if (BeanUtils.isEmpty(entity)){
			return vo;
		}
		BeanUtils.copyNotNullProperties(vo, entity);
		vo.setLevel(0);
		vo.setLeaf(true);
		// struType "0" here, unlike the "1" given to nodes built for trees.
		vo.setStruType("0");
		return vo;
	}
	
	public static BusinessDictionaryVo buildVoByParam(BusinessDictionaryPo po, String parentId,String parentName,String typePoId) {
		// An empty po is replaced by a placeholder with the given parent, the given type and sn 1,
		// so the VO still carries those values.
		if (BeanUtils.isEmpty(po)){
			po = new BusinessDictionaryPo();
			po.setParentId(parentId);
			po.setTypeId(typePoId);
			po.setSn(1);
		}
		BusinessDictionaryVo vo = new BusinessDictionaryVo();
		BeanUtils.copyNotNullProperties(vo, po);
		vo.setParentName(parentName);
		return vo;
	}
	
	/**
	 * 组装名称
	 * @param dictionaryTransferVos
	 */
	public static void setPathName(List<DictionaryTransferVo> dictionaryTransferVos) {
		if(BeanUtils.isEmpty(dictionaryTransferVos)) {
			return;
		}
		BusinessDictionaryRepository businessDictionaryRepository = AppUtil.getBean(BusinessDictionaryRepository.class);
		TypeRepository typeRepository = AppUtil.getBean(TypeRepository.class);
		
		for(DictionaryTransferVo tmpVo : dictionaryTransferVos) {
			// Each transfer does its own type and entry lookups; nothing is shared between
			// transfers that use the same dictionary key.
			TypePo typePo = typeRepository.getByCategoryKeyAndTypeKey(CategoryConstants.BIZ_DIC.key(), tmpVo.getDictionaryKey());
			List<BusinessDictionaryVo> dictionaries = businessDictionaryRepository.getByTypeId(typePo.getId(), false);
			
			// 如果是路径显示模式
			if(StringUtil.isNotEmpty(tmpVo.getDisplayMode()) && "path".equalsIgnoreCase(tmpVo.getDisplayMode())) {
				// Path mode renames the entries in place first, so the matching below copies the
				// full path, e.g. "A/B" with split "/".
				setPathName(dictionaries, tmpVo.getDisplaySplit());
			}
			
			for(BusinessDictionaryVo vo : dictionaries) {
				// There is no break, so if several entries share the key the last one's name is
				// kept; no match leaves dictionaryName untouched.
				if(vo.getKey().equals(tmpVo.getDictionaryValue())) {
					tmpVo.setDictionaryName(vo.getName());
				}
			}
		}
	}
	
	/**
	 * 设置路径为名称
	 * @param result
	 * @param split
	 */
	public static void setPathName(List<BusinessDictionaryVo> result, String split) {
		if(BeanUtils.isEmpty(result)) {
			return;
		}
		// Paths are built from tempList while only the entries in result are renamed. Reading from
		// result would reuse names already rewritten, so a grandchild C under A/B could become
		// "A/A/B/C" instead of "A/B/C".
		List<BusinessDictionaryVo> tempList = Collections.deepCopy(result);
		for(BusinessDictionaryVo tmpVo : tempList) {
			setPathNameById(result, tmpVo.getId(), getName(tempList, tmpVo.getId(),split));
		}
	}
	
	private static String getName(List<BusinessDictionaryVo> tempList, String id,String split) {
		for(BusinessDictionaryVo tmpVo : tempList) {
			if(tmpVo.getId().equals(id)) {
				// Recurses up through parentId until an id is not in the list, which yields "" and
				// ends the chain; the blank check keeps the path from starting with split.
				StringBuilder name = new StringBuilder(getName(tempList, tmpVo.getParentId(),split));
				if(StringUtil.isNotBlank(name)) {
					name.append(split).append(tmpVo.getName());
				}else {
					name.append(tmpVo.getName());
				}
				return name.toString();
			}
		}
		return "";
	}

	/**
	 * 按父级路径拼接名称。
	 * 
	 * @param id
	 * @param split
	 * @param tempList
	 * @return
	 */
	public static String getTreeName(String id, String split, List<BusinessDictionaryPo> tempList) {
		// Same walk as getName, on persistence objects: for A with child B and split "-", the id
		// of B gives "A-B".
		for(BusinessDictionaryPo tmpPo : tempList) {
			if(tmpPo.getId().equals(id)) {
				StringBuilder name = new StringBuilder(getTreeName(tmpPo.getParentId(),split, tempList));
				if(StringUtil.isNotBlank(name)) {
					name.append(split).append(tmpPo.getName());
				}else {
					name.append(tmpPo.getName());
				}
				return name.toString();
			}
		}
		return "";
	}
	
	private static void setPathNameById(List<BusinessDictionaryVo> result, String id, String name) {
		if(BeanUtils.isEmpty(result)){
			return;
		}
		// Renames every entry carrying the id, not only the first.
		for(BusinessDictionaryVo tmpVo : result) {
			if(tmpVo.getId().equals(id)) {
				tmpVo.setName(name);
			}
		}
	}
	
	/**
	 * 获取字典配置。
	 * 
	 * @return
	 */
	private static DictionaryConfig getDictionaryConfig() {
		return AppUtil.getBean(DictionaryConfig.class);
	}
	
	/**
	 * 是否开启字典缓存
	 * 
	 * @return true 否则 false
	 */
	public static boolean isDictionaryCacheEnabled() {
		return getDictionaryConfig().isEnabled();
	}
	
	
	/**
	 * 构建字典缓存的Key
	 * 
	 * @param typeId
	 * @return
	 */
	public static String createPkString(String typeId) {
		return StringUtil.build("businessDictionary.", typeId);
	}
	
	/**
	 * 构建字典缓存的Key
	 * 
	 * @param typeId
	 * @param enable
	 * @return
	 */
	public static String createPkAndEnableString(String typeId, String enable) {
		// The "enable." segment in the prefix keeps these keys apart from the createPkString keys
		// for the same typeId.
		return StringUtil.build("businessDictionary.enable.", typeId, enable);
	}
	
	/**
	 * 根据配置创建或获取缓存。
	 * 
	 * @return
	 */
	public static Cache<String, Object> getOrCreateCaffeineCache() {
		DictionaryConfig dictionaryConfig = getDictionaryConfig();
		// Cache name, maximum size and duration are read from DictionaryConfig on every call, and
		// the duration is taken as minutes.
		return LocalCaffeineCache
				.getOrCreateCache(dictionaryConfig.getCacheName(), dictionaryConfig.getMaximumSize(), dictionaryConfig.getDuration(), TimeUnit.MINUTES);
	}
	
	/**
	 * 组装名称
	 * @param dictionaryTransfer2LabelVo
	 */
	public static void setPathName(DictionaryTransfer2LabelVo dictionaryTransfer2LabelVo) {
		if(BeanUtils.isEmpty(dictionaryTransfer2LabelVo)) {
			return;
		}
		Map<String,Map<String, String>> options = dictionaryTransfer2LabelVo.getOptions();
		BusinessDictionaryRepository dictionaryRepository = AppUtil.getBean(BusinessDictionaryRepository.class);
		TypeRepository typeRepository = AppUtil.getBean(TypeRepository.class);
		for(Map.Entry<String, Map<String, String>> entry :options.entrySet()) {
			String key = entry.getKey();
			// 键格式：字典键:显示模式:分隔符
			String[] keys = key.split(":");
			// keys[1] is read for every option, so a key without ":" throws
			// ArrayIndexOutOfBoundsException; keys[2] is read only in path mode.
			String displayMode =keys[1];
			
			TypePo typePo = typeRepository.getByCategoryKeyAndTypeKey(CategoryConstants.BIZ_DIC.key(), keys[0]);
			List<BusinessDictionaryVo> dictionaries = dictionaryRepository.getByTypeId(typePo.getId(), false);
			
			// 如果是路径显示模式
			if(StringUtil.isNotEmpty(displayMode) && "path".equalsIgnoreCase(displayMode)) {
				setPathName(dictionaries, keys[2]);
			}
			
			Map<String, String> valueMap = entry.getValue();
			for(Map.Entry<String, String> valueEntry :valueMap.entrySet()) {
				String valueStrings = valueEntry.getKey();
				// Each inner key is a comma list of dictionary keys, and its value is replaced by
				// the matching names joined with commas, e.g. "a,b" becomes "X,Y". Keys with no
				// entry are skipped, and for each key the first matching entry wins.
				String[] values = valueStrings.split(",");
				StringBuilder sb = new StringBuilder();
				for(String value:values) {
					for(BusinessDictionaryVo vo:dictionaries) {
						if(vo.getKey().equals(value)) {
							sb.append(vo.getName()).append(",");
							break;
						}
					}
				}
				// Drops the trailing comma; when nothing matched, the value becomes "".
				if(sb.length()>0) {
					sb.setLength(sb.length()-1);
				}
				valueEntry.setValue(sb.toString());
				sb.setLength(0);
			}
		}
	}
	
	/**
	 * 组装名称
	 * @param dictionaryTransfer2LabelVo
	 */
	public static void setPathName2(DictionaryTransfer2LabelVo dictionaryTransfer2LabelVo) {
		if(BeanUtils.isEmpty(dictionaryTransfer2LabelVo)) {
			return;
		}
		Map<String,Map<String, String>> options = dictionaryTransfer2LabelVo.getOptions();
		BusinessDictionaryRepository dictionaryRepository = AppUtil.getBean(BusinessDictionaryRepository.class);
		TypeRepository typeRepository = AppUtil.getBean(TypeRepository.class);
		for(Map.Entry<String, Map<String, String>> entry :options.entrySet()) {
			String key = entry.getKey();
			// Unlike setPathName, the option key is the plain dictionary key, so names are never
			// rewritten to paths.
			TypePo typePo = typeRepository.getByCategoryKeyAndTypeKey(CategoryConstants.BIZ_DIC.key(), key);
			List<BusinessDictionaryVo> dictionaries = dictionaryRepository.getByTypeId(typePo.getId(), false);
			Map<String, String> valueMap = entry.getValue();
			for(Map.Entry<String, String> valueEntry :valueMap.entrySet()) {
				String valueStrings = valueEntry.getKey();
				String[] values = valueStrings.split(",");
				StringBuilder sb = new StringBuilder();
				for(String value:values) {
					for(BusinessDictionaryVo vo:dictionaries) {
						if(vo.getKey().equals(value)) {
							sb.append(vo.getName()).append(",");
							break;
						}
					}
				}
				if(sb.length()>0) {
					sb.setLength(sb.length()-1);
				}
				valueEntry.setValue(sb.toString());
				sb.setLength(0);
			}
		}
	}
}
