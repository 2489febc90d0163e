/*
 * Supplies a ViewPager with a list of lazy fragments and optional tab titles. It returns
 * POSITION_NONE so that changing a title recreates the pages.
 */
package com.alvivik.szwh.ui.home.moudlecheck.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alvivik.szwh.base.BaseLazyFragment;

import java.util.List;

public class ViewSitePagerAdapter extends FragmentPagerAdapter {
    private String[] titles;
    private List<BaseLazyFragment> fragmentList;

    public ViewSitePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public ViewSitePagerAdapter(FragmentManager fm, String[] titleArray,
                                List<BaseLazyFragment> fragmentList) {
        super(fm);
        // The array is copied, so setPageTitle edits the adapter's own copy and later changes to
        // the caller's array are not seen.
        titles = (titleArray == null ? null : titleArray.clone());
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
        // Titles wrap by modulo when there are fewer titles than fragments: with 3 titles, page 4
        // shows titles[1]. With no titles, every page gets an empty string.
        return titles == null ? "" : titles[position % titles.length];
    }

    /**
     * Positions outside the title array are ignored. A valid position replaces that title and
     * calls notifyDataSetChanged, which, through POSITION_NONE, recreates every page.
     */
    public void setPageTitle(int position, String title) {
        if (position >= 0 && position < titles.length) {
            titles[position] = title;
            notifyDataSetChanged();
        }
    }

    // Makes the pager rebuild its pages on notifyDataSetChanged
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

}
