package com.alvivik.baselib.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alvivik.szwh.util.TimeUtils;

import org.junit.Test;

import java.util.Calendar;
import java.util.Date;

/**
 * The date rules that lists (times shown to the minute) and filters (range order, chart day axis) rest on.
 */
public class DateFormatTest {

    private static Date date(int y, int m, int d, int h, int min) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(y, m - 1, d, h, min, 5);
        return c.getTime();
    }

    @Test
    public void listTimesAreShownToTheMinuteWhateverTheServerSends() {
        Date d = date(2024, 2, 29, 8, 30);
        assertEquals("2024-02-29 08:30", DateUtil.getDateStringAccurateMinute("2024-02-29 08:30:05"));
        assertEquals("2024-02-29 08:30", DateUtil.getDateStringAccurateMinute(d.getTime()));
        assertEquals("2024-02-29 08:30", DateUtil.getDateStringAccurateMinute((double) d.getTime()));
        assertEquals("2024-02-29 08:30", DateUtil.getDateStringAccurateMinute(String.valueOf(d.getTime())));
        assertEquals("2024-02-29 00:00", DateUtil.getDateStringAccurateMinute("2024-02-29"));
        assertEquals("", DateUtil.getDateStringAccurateMinute(null));
        assertEquals("2024-02-29", DateUtil.getDateStringGiven(d));
        assertEquals("2024-02-29 08:30:05", TimeUtils.getCurrentTime(d));
        assertEquals(29, DateUtil.getMonthDays(2024, 2));
        assertEquals(31, DateUtil.getMonthDays(2023, 13));
    }

    @Test
    public void filterRangesKeepStartNotAfterEnd() {
        Date start = date(2024, 1, 1, 0, 0);
        Date end = date(2024, 1, 2, 0, 0);
        assertTrue(DateUtil.compareData(start, end));
        assertTrue(DateUtil.compareData(start, start));
        assertFalse(DateUtil.compareData(end, start));

        assertTrue(TimeUtils.getDataOrder("2024-01-01", "2024-01-01", "yyyy-MM-dd"));
        assertFalse(TimeUtils.getDataOrder("2024-01-02", "2024-01-01", "yyyy-MM-dd"));
        assertFalse(TimeUtils.getDataOrder("", "2024-01-01", "yyyy-MM-dd"));
        // picked start (to the second) against the end field (to the minute)
        assertTrue(TimeUtils.greAfterDate("2024-01-01 10:01:00", "2024-01-01 10:00", "yyyy-MM-dd HH:mm"));
        assertFalse(TimeUtils.greAfterDate("2024-01-01 10:00:59", "2024-01-01 10:00", "yyyy-MM-dd HH:mm"));
        assertEquals(-1, TimeUtils.getGapCount(end, start));
    }

    @Test
    public void chartDayAxisRoundTrips() {
        float day = TimeUtils.getTimeStampC("2024-03-10 12:00:00");
        assertEquals(0.5f, day - (float) Math.floor(day), 0.01f);
        assertEquals("2024-03-10", TimeUtils.getStampToDate(day));
        assertEquals(1f, TimeUtils.getTimeStampC(TimeUtils.getDateAfter("2024-03-10"))
                - TimeUtils.getTimeStampC("2024-03-10"), 0.01f);
        assertEquals("2024-02-29", TimeUtils.getDateBefore("2024-03-01"));
    }
}
