/*
 * Formats a Calendar as a zero-padded date-time string; getCurrentTimeString applies this to the
 * present moment.
 */
package com.studio.util;

import java.util.Calendar;

/**
 * 提供一些公用方法以供调用
 */
public class Util {

	/**
	 * 将指定的时间转化为 字符串表示
	 * @param calen 需要转化的时间
	 * @return 格式为 yyyy.MM.dd HH:mm 的字符串
	 */
	public static String getTimeString(Calendar calen) {
		if (null == calen)
			return null;

		String dateStr = "";
		int year = calen.get(Calendar.YEAR);

		// Calendar.MONTH is zero-based, so January (0) becomes "01".
		int month = (calen.get(Calendar.MONTH)) + 1;
		if (month < 10)
			dateStr += "0" + month;
		else
			dateStr += "" + month;

		int day = (calen.get(Calendar.DAY_OF_MONTH));
		if (day < 10)
			dateStr += ".0" + day;
		else
			dateStr += "." + day;

		// HOUR_OF_DAY is on a 24-hour clock.
		int hour = (calen.get(Calendar.HOUR_OF_DAY));
		if (hour < 10)
			dateStr += " 0" + hour;
		else
			dateStr += " " + hour;

		int minute = (calen.get(Calendar.MINUTE));
		if (minute < 10)
			dateStr += ":0" + minute;
		else
			dateStr += ":" + minute;

		// The year is added in front last and is not padded: month 3, day 5, hour 9 and minute 7
		// become "<year>.03.05 09:07".
		dateStr = year + "." + dateStr;
		return dateStr;
	}
	
	/**
	 * 获取当前时间
	 * @return 当前时间的字符串表示
	 */
	public static String getCurrentTimeString() {
		Calendar calen = Calendar.getInstance();
		return getTimeString(calen);
	}
}
