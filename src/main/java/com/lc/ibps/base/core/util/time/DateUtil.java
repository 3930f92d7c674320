package com.lc.ibps.base.core.util.time;

import java.util.Date;

import org.apache.commons.lang3.time.DateUtils;

/**
 * 日期工具。
 */
public class DateUtil {

	public static Date addYears(Date date, int years) {
		return DateUtils.addYears(date, years);
	}
}
