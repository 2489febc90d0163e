/*
 * Backs a ViewPager that looks endless: getCount reports Integer.MAX_VALUE pages, and every
 * position reuses views[position % views.length]. With three views, pages 0, 3 and 6 share one
 * view. destroyItem leaves views in place, and the array needs at least one view.
 */
package com.alvivik.road.construction.lib.view.calendar;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

/**
 * 月历翻页：很多页轮流用给定的几个视图（第 position 页用 views[position % 个数]）
 */
public class CalendarViewPagerAdapter<V extends View> extends PagerAdapter {

    private final V[] views;

    public CalendarViewPagerAdapter(V[] views) {
        this.views = views;
    }

    public V[] getAllItems() {
        return views;
    }

    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        V view = views[position % views.length];
        // A reused view may still be attached to the container from an earlier position, and
        // addView throws if the view already has a parent, so it is detached first.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }
}
