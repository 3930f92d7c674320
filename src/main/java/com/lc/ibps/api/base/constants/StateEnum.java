package com.lc.ibps.api.base.constants;

/**
 * 状态码与提示信息。
 */
public enum StateEnum {

	ERROR_THIRD_PART_NOT_PENDING_REVIEW(6100101, "第三方应用不是待审核状态，不能操作"),
	ERROR_SYSTEM_SELECT_PARENT_NODE(6200101, "请选择分类或类型作为父节点");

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
