/*
 * Mutable holder for one calendar day, with public fields and an optional grid column. The
 * no-argument constructor reads the system clock and stores a 1-based month. The other
 * constructors store what they are given, and the three-argument one leaves week at 0.
 */
package com.alvivik.road.construction.lib.view.calendar;

import java.io.Serializable;
import java.util.Calendar;

/**
 * 日历上的一天（year、month、day 由使用方约定月份从 0 还是 1 开始）
 */
public class CustomDate implements Serializable {
    public int year;
    public int month;
    public int day;
    /** 在月历一行里的列（0–6） */
    public int week;

    public CustomDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public CustomDate(int year, int month, int day, int week) {
        this(year, month, day);
        this.week = week;
    }

    /**
     * 改成另一天（月历重排格子时沿用这个对象）
     */
    public void update(int year, int month, int day, int week) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.week = week;
    }

    /**
     * 今天，月份从 1 开始
     */
    public CustomDate() {
        Calendar calendar = Calendar.getInstance();
        this.year = calendar.get(Calendar.YEAR);
        this.month = calendar.get(Calendar.MONTH) + 1;
        this.day = calendar.get(Calendar.DAY_OF_MONTH);
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    /**
     * Compares year, month and day only, ignoring week. A null argument yields false, so comparing
     * against an unset date never matches.
     */
    public boolean isSameDay(CustomDate date) {
        return date != null && year == date.year && month == date.month && day == date.day;
    }
}
