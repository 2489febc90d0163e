/*
 * Page-change listener that asks the selected page's view, when it is a CalendarView, to show a
 * month. The month is the distance from the starting page added to today's 1-based month. The
 * starting page is read once in the constructor, so the listener must be built after the
 * ViewPager's first item is set.
 */
package com.alvivik.road.construction.lib.view.calendar;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 月历翻页时，让新页上的月历显示相应的月份：以开始翻页时的那一页为本月，每向右一页加一个月
 */
public class CalendarViewPagerListener implements ViewPager.OnPageChangeListener {

    private final CalendarViewPagerAdapter<? extends View> adapter;
    private final int startPosition;
    private final CustomDate startMonth = new CustomDate();

    public CalendarViewPagerListener(ViewPager viewPager, CalendarViewPagerAdapter<? extends View> adapter) {
        this.adapter = adapter;
        this.startPosition = viewPager.getCurrentItem();
    }

    @Override
    public void onPageSelected(int position) {
        View[] views = adapter.getAllItems();
        View view = views[position % views.length];
        if (view instanceof CalendarView) {
            ((CalendarView) view).showMonth(startMonth.year, startMonth.month + position - startPosition);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
