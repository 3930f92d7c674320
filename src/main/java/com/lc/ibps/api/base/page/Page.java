package com.lc.ibps.api.base.page;

/**
 * 分页参数。
 */
public interface Page {
}
