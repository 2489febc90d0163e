/*
 * Serves a fixed list of fragments to a ViewPager, one page per fragment, with page titles taken
 * from a parallel array by the same index.
 */
package com.alvivik.szwh.ui.home.home.asphalttransport.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alvivik.baselib.base.BaseFragment;

import java.util.List;

/**
 * ViewPager 的页：每页一个 fragment，titles 按序号给出页标题
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {
    private final String[] titles;
    private final List<BaseFragment> fragmentList;

    public ViewPagerAdapter(FragmentManager fm, String[] titles, List<BaseFragment> fragmentList) {
        super(fm);
        this.titles = titles;
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Falls back to an empty title when titles is null or shorter than the fragment list; for
        // example, 3 fragments and 2 titles give "" for page 2.
        return titles == null || position >= titles.length ? "" : titles[position];
    }
}
