/*
 * Error states, each pairing a numeric code with a message text; the two user-status messages
 * contain a %s placeholder that needs a value formatted in before display.
 */
package com.lc.ibps.api.base.constants;

/**
 * 状态码与提示信息。
 */
public enum StateEnum {

	ERROR_THIRD_PART_NOT_PENDING_REVIEW(6100101, "第三方应用不是待审核状态，不能操作"),
	ERROR_SYSTEM_SELECT_PARENT_NODE(6200101, "请选择分类或类型作为父节点"),
	ERROR_EMPLOYEE_REL_EXIST(6300101, "员工关系已存在"),
	ILLEGAL_USER_IS_LOCK_CANNOT_REPEAT_OPERATION(6300102, "用户【%s】已禁用，不能重复操作"),
	ILLEGAL_USER_IS_ACTIVATED_CANNOT_REPEAT_OPERATION(6300103, "用户【%s】已激活，不能重复操作"),
	ERROR_SAVE_RELATTION(6300104, "保存租户用户关联失败"),
	ERROR_SAAS_TENANT_BEEN_ASSOCIATED_WITH_USER(6300105, "租户已关联该用户");

	/**
	 * Numeric state code, read through getCode().
	 */
	private final int code;
	private final String text;

	StateEnum(int code, String text) {
		this.code = code;
		this.text = text;
	}

	public int getCode() {
		return code;
	}

	public String getText() {
		return text;
	}
}
