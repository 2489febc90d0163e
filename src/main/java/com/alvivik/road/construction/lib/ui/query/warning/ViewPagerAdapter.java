/*
 * Feeds a fixed list of fragments, with a title array alongside it, to a ViewPager through
 * FragmentPagerAdapter.
 */
package com.alvivik.road.construction.lib.ui.query.warning;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alvivik.baselib.base.BaseFragment;

import java.util.List;

/**
 * 标签页适配器：第 i 页为 fragments[i]，标题为 titles[i]
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {

    private final String[] titles;
    private final List<BaseFragment> fragments;

    /**
     * titles must hold at least as many entries as fragments, because getCount comes from
     * fragments while getPageTitle indexes titles directly.
     */
    public ViewPagerAdapter(FragmentManager fm, String[] titles, List<BaseFragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
