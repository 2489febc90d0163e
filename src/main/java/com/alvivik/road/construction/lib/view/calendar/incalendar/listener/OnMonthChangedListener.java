/*
 * Month-change callback, which CustomCalendarView invokes only after a fling changes the month.
 */
package com.alvivik.road.construction.lib.view.calendar.incalendar.listener;

import com.alvivik.road.construction.lib.view.calendar.incalendar.entity.CustomDate;

/**
 * 月历换月时调用，date 为新月份的 1 日
 */
public interface OnMonthChangedListener {
    void onMonthChanged(CustomDate date);
}
