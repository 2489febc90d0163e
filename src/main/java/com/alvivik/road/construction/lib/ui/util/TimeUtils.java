/*
 * Formats a Date as year-month-day, with a new SimpleDateFormat built on every call.
 */
package com.alvivik.road.construction.lib.ui.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化
 */
public class TimeUtils {

    /**
     * yyyy-MM-dd
     */
    public static String getTime(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }
}
