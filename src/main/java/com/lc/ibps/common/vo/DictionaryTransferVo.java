/*
 * Carrier for one dictionary value-to-name conversion: the caller sets the dictionary key, value
 * and display options, and dictionaryName receives the result.
 */
package com.lc.ibps.common.vo;

/**
 * 字典值转名称：给出字典类型key与字典值，得到字典名称。
 */
public class DictionaryTransferVo {

	/**
	 * Identifies the dictionary type whose entries are searched for the value.
	 */
	private String dictionaryKey;
	/** 显示模式，path 为路径显示，其分隔符为 displaySplit */
	private String displayMode;
	private String displaySplit;
	/** 字典值（对照码） */
	private String dictionaryValue;
	/**
	 * Output field that stays null until a conversion fills it.
	 */
	private String dictionaryName;

	public String getDictionaryKey() {
		return dictionaryKey;
	}

	public void setDictionaryKey(String dictionaryKey) {
		this.dictionaryKey = dictionaryKey;
	}

	public String getDisplayMode() {
		return displayMode;
	}

	public void setDisplayMode(String displayMode) {
		this.displayMode = displayMode;
	}

	public String getDisplaySplit() {
		return displaySplit;
	}

	public void setDisplaySplit(String displaySplit) {
		this.displaySplit = displaySplit;
	}

	public String getDictionaryValue() {
		return dictionaryValue;
	}

	public void setDictionaryValue(String dictionaryValue) {
		this.dictionaryValue = dictionaryValue;
	}

	public String getDictionaryName() {
		return dictionaryName;
	}

	public void setDictionaryName(String dictionaryName) {
		this.dictionaryName = dictionaryName;
	}
}
