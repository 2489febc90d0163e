/*
 * Formats and parses dates with fixed patterns and Locale.CHINA, and does small calendar
 * arithmetic. Each format or parse creates its own SimpleDateFormat, so no formatter instance is
 * shared between calls. getDateStringAccurateMinute and getCalendarFromDateString both try the
 * second, minute and day patterns through the strict parse helper. That helper accepts a pattern
 * only when it consumes the whole string.
 */
package com.alvivik.baselib.util;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化与计算，列表和筛选条件里的日期都经这里
 */
public class DateUtil {

    public static final String PATTERN_DAY = "yyyy-MM-dd";
    public static final String PATTERN_MINUTE = "yyyy-MM-dd HH:mm";
    public static final String PATTERN_SECOND = "yyyy-MM-dd HH:mm:ss";
    /**
     * Used only by the no-argument getDateStringGiven to build compact timestamps.
     */
    private static final String PATTERN_STAMP = "yyyyMMddHHmmss";

    private DateUtil() {
    }

    /**
     * 当前时间的紧凑串，如 20240131083005，用作文件名
     */
    public static String getDateStringGiven() {
        return getDateStringGiven(new Date(), PATTERN_STAMP);
    }

    /**
     * 日期，如 2024-01-31
     */
    public static String getDateStringGiven(Date date) {
        return getDateStringGiven(date, PATTERN_DAY);
    }

    public static String getDateStringGiven(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        // pattern must be a valid SimpleDateFormat pattern; an invalid one makes the constructor
        // throw IllegalArgumentException.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * 精确到分钟，如 2024-01-31 08:30。
     * 接受 Date、毫秒数（数字或数字串）和 "yyyy-MM-dd HH:mm:ss"/"yyyy-MM-dd HH:mm"/"yyyy-MM-dd" 形式的串；
     * null 给空串，认不出的串原样返回。
     */
    public static String getDateStringAccurateMinute(Object time) {
        if (time == null) {
            return "";
        }
        if (time instanceof Date) {
            return getDateStringGiven((Date) time, PATTERN_MINUTE);
        }
        if (time instanceof Number) {
            // Any Number is read as epoch milliseconds, and a fractional value is truncated by
            // longValue.
            return getDateStringGiven(new Date(((Number) time).longValue()), PATTERN_MINUTE);
        }
        String text = time.toString().trim();
        if (text.isEmpty()) {
            return "";
        }
        // Ten or more digits are read as epoch milliseconds, so a shorter digit string goes on to
        // the patterns instead. More than 19 digits overflows long, and Long.parseLong then throws
        // NumberFormatException.
        if (text.matches("\\d{10,}")) {
            return getDateStringGiven(new Date(Long.parseLong(text)), PATTERN_MINUTE);
        }
        for (String pattern : new String[]{PATTERN_SECOND, PATTERN_MINUTE, PATTERN_DAY}) {
            Date date = parse(text, pattern);
            if (date != null) {
                return getDateStringGiven(date, PATTERN_MINUTE);
            }
        }
        return text;
    }

    /**
     * start 不晚于 end 时为 true（同一时刻也为 true）
     */
    public static boolean compareData(Date start, Date end) {
        // Either argument being null gives false rather than an exception.
        if (start == null || end == null) {
            return false;
        }
        return start.getTime() <= end.getTime();
    }

    /**
     * date 加上 days 天（可为负）
     */
    public static Date getCustomDayDate(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        // date must not be null. Calendar.add rolls over month and year boundaries, so adding 1 to
        // the last day of a month gives the first day of the next month.
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }

    public static Date getCurSystemDate() {
        return new Date();
    }

    /**
     * "yyyy-MM-dd"（可带时间）转 Calendar，解析不了时为当前时间
     */
    public static Calendar getCalendarFromDateString(String text) {
        // Starts at the current time, which is returned unchanged for null or unparseable text.
        Calendar calendar = Calendar.getInstance();
        if (text == null) {
            return calendar;
        }
        String value = text.trim();
        for (String pattern : new String[]{PATTERN_SECOND, PATTERN_MINUTE, PATTERN_DAY}) {
            Date date = parse(value, pattern);
            if (date != null) {
                calendar.setTime(date);
                break;
            }
        }
        return calendar;
    }

    /**
     * 某月的天数，month 从 1 开始；13 视为下一年 1 月，0 视为上一年 12 月
     */
    public static int getMonthDays(int year, int month) {
        // Wraps by one step only: any month above 12 becomes January of the next year, and any
        // month below 1 becomes December of the previous year.
        if (month > 12) {
            month = 1;
            year += 1;
        } else if (month < 1) {
            month = 12;
            year -= 1;
        }
        switch (month) {
            case 2:
                // A year divisible by 400 is leap, one divisible by 100 but not by 400 is not, and
                // any other year divisible by 4 is.
                boolean leap = (year % 4 == 0 && year % 100 != 0) || year % 400 == 0;
                return leap ? 29 : 28;
            case 4:
            case 6:
            case 9:
            case 11:
                return 30;
            default:
                return 31;
        }
    }

    private static Date parse(String text, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        // Non-lenient parsing rejects out-of-range fields such as month 13 instead of rolling them
        // into the next year.
        format.setLenient(false);
        ParsePosition position = new ParsePosition(0);
        // With a ParsePosition, parse returns null on failure instead of throwing, and leaves the
        // index just after the last character it consumed.
        Date date = format.parse(text, position);
        // 要求整串都符合格式，避免 "2024-01-31 08:30" 被按日期截断
        return date != null && position.getIndex() == text.length() ? date : null;
    }
}
