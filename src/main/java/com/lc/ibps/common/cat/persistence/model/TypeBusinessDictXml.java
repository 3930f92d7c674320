/*
 * JAXB root for importing and exporting a dictionary type tree: each node carries its type
 * attributes, nested typeDict elements for sub-types and dict elements for items.
 * TypeRepositoryImpl.exportXml builds it recursively through the five-argument constructor and
 * addTypeDict and never sets dicts.
 */
package com.lc.ibps.common.cat.persistence.model;

import com.lc.ibps.api.common.cat.constants.CategoryConstants;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * 导入导出的字典分类：子分类在 typeDict 元素、字典项在 dict 元素中。
 * 分类key 默认为数据字典分类，导出时一并写出。
 */
@XmlRootElement(name = "typeDict")
@XmlAccessorType(XmlAccessType.FIELD)
public class TypeBusinessDictXml {

	/**
	 * Set at construction, before JAXB fills fields, so a document without this attribute keeps
	 * the default key.
	 */
	@XmlAttribute
	private String categoryKey = CategoryConstants.BIZ_DIC.key();
	@XmlAttribute
	private String name;
	@XmlAttribute
	private String typeKey;
	@XmlAttribute
	private String struType;
	/** 所有者账号 */
	@XmlAttribute
	private String owner;
	@XmlAttribute
	private Integer sn;
	@XmlElement(name = "typeDict")
	private List<TypeBusinessDictXml> typeDicts;
	@XmlElement(name = "dict")
	private List<BusinessDictXml> dicts;

	/**
	 * Used by JAXB and for the unnamed root node of an export.
	 */
	public TypeBusinessDictXml() {
	}

	public TypeBusinessDictXml(String name, String typeKey, String struType, String owner, Integer sn) {
		this.name = name;
		this.typeKey = typeKey;
		this.struType = struType;
		this.owner = owner;
		this.sn = sn;
	}

	/**
	 * The list is created lazily, so a node without sub-types keeps typeDicts null and writes no
	 * typeDict elements.
	 */
	public void addTypeDict(TypeBusinessDictXml typeDict) {
		if (typeDicts == null) {
			typeDicts = new ArrayList<TypeBusinessDictXml>();
		}
		typeDicts.add(typeDict);
	}

	public String getCategoryKey() {
		return categoryKey;
	}

	public String getName() {
		return name;
	}

	public String getTypeKey() {
		return typeKey;
	}

	public String getStruType() {
		return struType;
	}

	public String getOwner() {
		return owner;
	}

	public Integer getSn() {
		return sn;
	}

	public List<TypeBusinessDictXml> getTypeDicts() {
		return typeDicts;
	}

	public void setTypeDicts(List<TypeBusinessDictXml> typeDicts) {
		this.typeDicts = typeDicts;
	}

	public List<BusinessDictXml> getDicts() {
		return dicts;
	}

	public void setDicts(List<BusinessDictXml> dicts) {
		this.dicts = dicts;
	}
}
