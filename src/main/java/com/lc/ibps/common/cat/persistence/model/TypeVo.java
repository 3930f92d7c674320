/*
 * Editing form of a category type, carrying exactly the columns of TypePo.
 */
package com.lc.ibps.common.cat.persistence.model;

import com.lc.ibps.common.cat.persistence.entity.TypePo;

/**
 * 分类类型的编辑对象。
 */
public class TypeVo extends TypePo {

	private static final long serialVersionUID = -5406392000318398834L;
}
