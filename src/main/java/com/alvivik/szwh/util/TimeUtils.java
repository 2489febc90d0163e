/*
 * Date helpers that format with fixed or given patterns, parse strings into Dates (null on
 * failure), compare two time strings, count calendar days, and convert to and from fractional
 * local day numbers used on chart axes. Every call builds its own SimpleDateFormat with
 * Locale.CHINA, so no formatter state is shared between calls or threads. All conversions use the
 * device's default time zone.
 */
package com.alvivik.szwh.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 时间格式化、比较与换算（列表查询、筛选条件、签到时间都用它）
 */
public class TimeUtils {

    private static final String DAY = "yyyy-MM-dd";
    private static final String MINUTE = "yyyy-MM-dd HH:mm";
    private static final String SECOND = "yyyy-MM-dd HH:mm:ss";
    /**
     * Fixed 24-hour day in milliseconds.
     */
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    private TimeUtils() {
    }

    private static String format(String pattern, Date date) {
        // A null date gives "" and never throws.
        return date == null ? "" : new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * 按 pattern 解析开头的部分（后面多出的时间会被忽略）；解析不了时为 null
     */
    private static Date parse(String text, String pattern) {
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        try {
            // DateFormat.parse reads from the start and ignores trailing text, so "2024-01-31
            // 08:30" parsed with DAY gives midnight of 2024-01-31. SimpleDateFormat is lenient by
            // default, so "2024-13-01" rolls over to 2025-01-01.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(text.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    /** 日期，如 2024-01-31 */
    public static String getTime(Date date) {
        return format(DAY, date);
    }

    /** 年月，如 2024-01 */
    public static String getStuTime(Date date) {
        return format("yyyy-MM", date);
    }

    public static String getStuTime(String pattern, Date date) {
        return format(pattern, date);
    }

    public static String getTimeCust(String pattern, Date date) {
        return format(pattern, date);
    }

    /** 到秒，如 2024-01-31 08:30:05 */
    public static String getCurrentTime(Date date) {
        return format(SECOND, date);
    }

    /** 到分，如 2024-01-31 08:30 */
    public static String getDatTime(Date date) {
        return format(MINUTE, date);
    }

    /** 现在，到秒 */
    public static String getDateAllTime() {
        return format(SECOND, new Date());
    }

    /** 今天的日期 */
    public static String getYmdTimeDiff() {
        return format(DAY, new Date());
    }

    /** 现在的时和分，如 08:30 */
    public static String getHmTimeDiff() {
        return format("HH:mm", new Date());
    }

    /** 今天（按 pattern） */
    public static String getToday(String pattern) {
        return format(pattern, new Date());
    }

    /** 现在（按 pattern），用作查询的结束时间 */
    public static String getOneDay(String pattern) {
        return format(pattern, new Date());
    }

    /** 一个月前的此刻（按 pattern），用作查询的开始时间 */
    public static String getOneMoth(String pattern) {
        Calendar calendar = Calendar.getInstance();
        // Calendar clamps the day to the target month, e.g. 31 March minus one month gives the
        // last day of February.
        calendar.add(Calendar.MONTH, -1);
        return format(pattern, calendar.getTime());
    }

    /** 按 pattern 解析成 Calendar，解析不了时为现在 */
    public static Calendar getCalendar(String text, String pattern) {
        Calendar calendar = Calendar.getInstance();
        Date date = parse(text, pattern);
        if (date != null) {
            // An unparseable input leaves the calendar at the current time.
            calendar.setTime(date);
        }
        return calendar;
    }

    /**
     * 开始不晚于结束时为 true；任一个解析不了时为 false
     */
    public static boolean getDataOrder(String start, String end, String pattern) {
        Date s = parse(start, pattern);
        Date e = parse(end, pattern);
        // Equal times give true.
        return s != null && e != null && !s.after(e);
    }

    /**
     * 按 yyyy-MM-dd HH:mm:ss 比较，开始不晚于结束时为 true
     */
    public static boolean getDataOrder(String start, String end) {
        return getDataOrder(start, end, SECOND);
    }

    /**
     * first 晚于 second 时为 true（同一时刻为 false）；任一个解析不了时为 false
     */
    public static boolean greAfterDate(String first, String second, String pattern) {
        Date a = parse(first, pattern);
        Date b = parse(second, pattern);
        // Equal times give false, unlike getDataOrder.
        return a != null && b != null && a.after(b);
    }

    /**
     * 两个日期相隔的天数（按日历日，end 在前时为负）
     */
    public static int getGapCount(Date start, Date end) {
        // Counts calendar days, not 24-hour spans: 2024-01-31 23:59 to 2024-02-01 00:01 gives 1. A
        // null argument throws a NullPointerException.
        return (int) (dayNumber(end.getTime()) - dayNumber(start.getTime()));
    }

    private static long dayNumber(long millis) {
        // Shifts UTC millis to local wall-clock time before dividing; floorDiv keeps times before
        // 1970 on the correct day instead of truncating toward zero.
        return Math.floorDiv(millis + TimeZone.getDefault().getOffset(millis), DAY_MILLIS);
    }

    /**
     * 图表横轴用的时间：自 1970-01-01 起的天数（本地时区），带小数表示一天中的时刻。
     * 接受 "yyyy-MM-dd HH:mm:ss"、"yyyy-MM-dd HH:mm" 和 "yyyy-MM-dd"。
     */
    public static float getTimeStampC(String time) {
        // The longest pattern is tried first, because parse ignores trailing text and trying DAY
        // first would silently drop the time.
        Date date = parse(time, SECOND);
        if (date == null) {
            date = parse(time, MINUTE);
        }
        if (date == null) {
            date = parse(time, DAY);
        }
        if (date == null) {
            // Unparseable input maps to 0, which is the same value as local midnight of
            // 1970-01-01.
            return 0f;
        }
        long millis = date.getTime();
        // In UTC+8, "1970-01-02 12:00:00" gives (100,800,000 + 28,800,000) / 86,400,000 = 1.5. A
        // float near 20,000 resolves only about 1/512 of a day (roughly 3 minutes).
        return (millis + TimeZone.getDefault().getOffset(millis)) / (float) DAY_MILLIS;
    }

    /**
     * getTimeStampC 的反向：天数转成日期 yyyy-MM-dd
     */
    public static String getStampToDate(float days) {
        // Drops the fraction to get local midnight, then subtracts the offset to get back to UTC;
        // e.g. 1.5 gives day 1, which is 1970-01-02.
        long local = (long) Math.floor(days) * DAY_MILLIS;
        long millis = local - TimeZone.getDefault().getOffset(local);
        return format(DAY, new Date(millis));
    }

    public static String getStampToDate(Float days) {
        // A null value gives "".
        return days == null ? "" : getStampToDate(days.floatValue());
    }

    /** 后一天，yyyy-MM-dd */
    public static String getDateAfter(String day) {
        return addDays(day, 1);
    }

    /** 前一天，yyyy-MM-dd */
    public static String getDateBefore(String day) {
        return addDays(day, -1);
    }

    private static String addDays(String day, int amount) {
        Date date = parse(day, DAY);
        if (date == null) {
            // Unparseable input is returned unchanged.
            return day;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar handles month and year rollover, e.g. "2024-02-28" + 1 gives "2024-02-29" and
        // "2024-12-31" + 1 gives "2025-01-01".
        calendar.add(Calendar.DAY_OF_MONTH, amount);
        return format(DAY, calendar.getTime());
    }
}
