/*
 * Persistent dictionary entry whose columns all come from BusinessDictionaryTbl.
 */
package com.lc.ibps.common.cat.persistence.entity;

/**
 * 字典，表 IBPS_CAT_DICTIONARY，字段同业务字典。
 */
public class DictionaryPo extends BusinessDictionaryTbl {

	private static final long serialVersionUID = 8566106633101046934L;
}
