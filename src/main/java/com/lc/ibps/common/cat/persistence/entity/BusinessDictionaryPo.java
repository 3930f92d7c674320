/*
 * Persistent business dictionary entry whose columns all come from BusinessDictionaryTbl.
 */
package com.lc.ibps.common.cat.persistence.entity;

/**
 * 业务字典，表 IBPS_CAT_BUSINESS_DICTIONARY。
 */
public class BusinessDictionaryPo extends BusinessDictionaryTbl {

	private static final long serialVersionUID = -2006212330733806807L;
}
