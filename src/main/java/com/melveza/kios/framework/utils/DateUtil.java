/*
 * Formats dates with SimpleDateFormat, creating a new formatter on every call, so callers never
 * share a formatter instance.
 */
package com.melveza.kios.framework.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil
{
    /** 日期格式：2020-01-05 */
    public static final String yyyy_MM_dd = "yyyy-MM-dd";

    /**
     * 按格式把日期转成字符串
     */
    public static String convertDate2String(Date date, String pattern)
    {
        // Locale.CHINA fixes the locale-dependent text, such as month and weekday names,
        // regardless of the device locale.
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        return format.format(date);
    }
}
