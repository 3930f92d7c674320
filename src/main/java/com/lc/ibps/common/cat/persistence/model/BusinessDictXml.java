/*
 * JAXB-mapped dictionary item for import and export: key, name, sn and enable are written as
 * attributes, and child items recurse as nested dict elements of the same class.
 */
package com.lc.ibps.common.cat.persistence.model;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;

/**
 * 导入导出的字典项，子项嵌套在 dict 元素中。
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class BusinessDictXml {

	@XmlAttribute
	private String key;
	@XmlAttribute
	private String name;
	@XmlAttribute
	private Integer sn;
	@XmlAttribute
	private String enable;
	/**
	 * Null when the item has no children; after construction only setDicts fills it.
	 */
	@XmlElement(name = "dict")
	private List<BusinessDictXml> dicts;

	/**
	 * No-argument constructor that JAXB needs when unmarshalling.
	 */
	public BusinessDictXml() {
	}

	public BusinessDictXml(String key, String name, Integer sn, String enable) {
		this.key = key;
		this.name = name;
		this.sn = sn;
		this.enable = enable;
	}

	public String getKey() {
		return key;
	}

	public String getName() {
		return name;
	}

	public Integer getSn() {
		return sn;
	}

	public String getEnable() {
		return enable;
	}

	public List<BusinessDictXml> getDicts() {
		return dicts;
	}

	public void setDicts(List<BusinessDictXml> dicts) {
		this.dicts = dicts;
	}
}
