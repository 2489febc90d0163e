/*
 * Plain mutable date with a 0-based month, matching Calendar.MONTH so values pass straight between
 * the two. The setters change one field at a time without checking.
 */
package com.alvivik.road.construction.lib.view.calendar.incalendar.entity;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

/**
 * 月历上的日期，月份从 0 开始（与 Calendar.MONTH 相同）；新建时为今天
 */
public class CustomDate implements Serializable {
    private int year;
    private int month;
    private int dayOfMonth;

    public CustomDate() {
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
    }

    public CustomDate(int year, int month, int dayOfMonth) {
        this.year = year;
        this.month = month;
        this.dayOfMonth = dayOfMonth;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return dayOfMonth;
    }

    public void setDayOfMonth(int dayOfMonth) {
        this.dayOfMonth = dayOfMonth;
    }

    /**
     * 这一天 0 点
     */
    public Date getTime() {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes the time fields in the default time zone. The lenient set lets
        // out-of-range values roll over, so day 0 becomes the last day of the previous month.
        calendar.clear();
        calendar.set(year, month, dayOfMonth);
        return calendar.getTime();
    }
}
