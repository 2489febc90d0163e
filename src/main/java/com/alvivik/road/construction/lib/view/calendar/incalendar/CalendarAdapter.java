/*
 * RecyclerView adapter for an effectively unbounded strip of month pages. Each holder wraps a
 * fresh CalendarView, and binding turns the page index into a month relative to the month captured
 * when the adapter was created.
 */
package com.alvivik.road.construction.lib.view.calendar.incalendar;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.alvivik.road.construction.lib.view.calendar.CustomDate;

import java.util.Calendar;

/**
 * 横向 RecyclerView 里一页一个 CalendarView：CalendarRecyclerHelper 从中间位置（Integer.MAX_VALUE / 2）开始，
 * 那一页为本月，每向后一页加一个月，向前一页减一个月；每页的日子为该月 1 日（月份从 1 开始）。
 */
public class CalendarAdapter extends RecyclerView.Adapter<CalendarAdapter.CalendarHolder> {

    private static final int MIDDLE_POSITION = Integer.MAX_VALUE / 2;
    private final CustomDate thisMonth = new CustomDate();

    @Override
    public CalendarHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CalendarView view = new CalendarView(parent.getContext());
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new CalendarHolder(view);
    }

    @Override
    public void onBindViewHolder(CalendarHolder holder, int position) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // Calendar is lenient, so an out-of-range month rolls into the year. Month 11 at
        // MIDDLE_POSITION + 3 sets index 13, which reads back as index 1 of the next year and is
        // shown as month 2.
        calendar.set(thisMonth.year, thisMonth.month - 1 + position - MIDDLE_POSITION, 1);
        ((CalendarView) holder.itemView).setShowDate(new CustomDate(calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1, 1));
    }

    @Override
    public int getItemCount() {
        return Integer.MAX_VALUE;
    }

    public static class CalendarHolder extends RecyclerView.ViewHolder {
        CalendarHolder(CalendarView itemView) {
            super(itemView);
        }
    }
}
