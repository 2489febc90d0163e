/*
 * Formats the current time with the format the caller passes in.
 */
package com.fenvotia.protocol.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtil {

    /**
     * 按给定格式返回当前系统时间
     */
    public static String getSystemTime(SimpleDateFormat format) {
        return format.format(new Date());
    }
}
