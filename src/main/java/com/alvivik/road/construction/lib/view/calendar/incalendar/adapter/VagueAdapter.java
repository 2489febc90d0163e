/*
 * Base for per-day cell binders. It holds only the layout id fixed at construction, and subclasses
 * decide how a bound cell and today's cell look.
 */
package com.alvivik.road.construction.lib.view.calendar.incalendar.adapter;

import android.view.View;

/**
 * 月历每一天的格子：CustomCalendarView 用 getLayoutId() 建格子，再交给 onBindVague（月份从 0 开始）；
 * 今天的格子另交给 flagToday。T 为使用方自带的数据类型。
 */
public abstract class VagueAdapter<T> {

    private final int layoutId;

    public VagueAdapter(int layoutId) {
        this.layoutId = layoutId;
    }

    public int getLayoutId() {
        return layoutId;
    }

    public abstract void flagToday(View todayView);

    public abstract void onBindVague(View itemView, int year, int month, int day);
}
