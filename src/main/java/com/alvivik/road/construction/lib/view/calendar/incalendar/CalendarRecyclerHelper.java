/*
 * Sets up a RecyclerView as a horizontally paged calendar. It attaches a horizontal
 * LinearLayoutManager and a snap helper, starts in the middle position, and reports the shown date
 * to an optional listener once at setup and again each time scrolling stops.
 */
package com.alvivik.road.construction.lib.view.calendar.incalendar;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;

import com.alvivik.road.construction.lib.view.calendar.CustomDate;

public class CalendarRecyclerHelper {

    /**
     * Only static setup methods, so no instances.
     */
    private CalendarRecyclerHelper() {
    }

    /**
     * Same setup with no page-change listener.
     */
    public static void init(Context context, final RecyclerView view, CalendarAdapter adapter) {
        init(context, view, adapter, null);
    }

    public static void init(Context context, final RecyclerView view, CalendarAdapter adapter,
            final CalendarView.OnCalendarPageChanged onCalendarPageChanged) {
        final LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        view.setLayoutManager(manager);

        // When scrolling stops, the first attached child is cast to CalendarView, and its shown
        // date is reported as the current page.
        view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (RecyclerView.SCROLL_STATE_IDLE == newState) {
                    CalendarView calendarView = (CalendarView) recyclerView.getChildAt(0);
                    CustomDate date = calendarView.getShowDate();
                    if (onCalendarPageChanged != null) {
                        onCalendarPageChanged.onPageChanged(date);
                    }
                }
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        // Reports a default CustomDate once before any scroll, so the listener has a value from
        // the start.
        if (onCalendarPageChanged != null) {
            onCalendarPageChanged.onPageChanged(new CustomDate());
        }
        view.setAdapter(adapter);
        // 从中间位置开始，两个方向都能翻页
        manager.scrollToPosition(Integer.MAX_VALUE / 2);
        // Snaps to a single item after each fling, so the list moves one page at a time.
        PagerSnapHelper helper = new PagerSnapHelper();
        helper.attachToRecyclerView(view);

    }
}
