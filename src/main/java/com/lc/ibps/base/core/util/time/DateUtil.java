/*
 * Date arithmetic that delegates to Commons Lang DateUtils; each call returns a new Date and
 * leaves its argument unchanged.
 */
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

	public static Date addMinutes(Date date, int minutes) {
		return DateUtils.addMinutes(date, minutes);
	}

	/**
	 * The calendar is not lenient, so a value outside 0 to 59 throws IllegalArgumentException.
	 */
	public static Date setSeconds(Date date, int seconds) {
		return DateUtils.setSeconds(date, seconds);
	}

	public static Date setMilliseconds(Date date, int milliseconds) {
		return DateUtils.setMilliseconds(date, milliseconds);
	}
}
