/*
 * Supplies a ViewPager with pages from a list of fragments handed in by the caller. Pages that
 * leave the pager are hidden rather than detached, and they are shown again when the pager asks
 * for them, so each fragment keeps its view once it has been created. The page count and each page
 * are read from the list at call time.
 */
package com.alvivik.szwh.ui.home;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 重写FragmentPagerAdapter的instantiateItem和destroyItem方法，通过show和hide切换fragment，页面销毁时不移除fragment。
 */
public class FragmentAdapter extends FragmentPagerAdapter {


    private FragmentManager fragmentManager;
    private List<Fragment> fragmentList;
    private List<String> tags;


    /**
     * The list is stored as given, not copied, so later changes to it show up in getCount and
     * getItem once the pager is notified.
     */
    public FragmentAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm);
        this.fragmentList = list;
        this.fragmentManager = fm;
        this.tags = new ArrayList<>();
    }

    @Override
    public Fragment getItem(int position) {
        // A null list acts as an empty pager, matching the zero that getCount returns.
        if (fragmentList == null) {
            return null;
        } else {
            return fragmentList.get(position);
        }
    }

    @Override
    public int getCount() {
        if (fragmentList == null) {
            return 0;
        } else {
            return fragmentList.size();
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        tags.add(makeFragmentName(container.getId(), getItemId(position)));
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        // super.instantiateItem can hand back a fragment that destroyItem hid earlier, so it has
        // to be shown again here or the page would stay blank.
        fragmentManager.beginTransaction().show(fragment).commit();
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Fragment fragment = fragmentList.get(position);
        // Hiding takes the place of the base class's detach, so the fragment and its view stay in
        // the FragmentManager.
        fragmentManager.beginTransaction().hide(fragment).commit();
    }

    private static String makeFragmentName(int viewId, long id) {
        return "" + viewId + ":" + id;
    }

    /**
     * Returning POSITION_NONE makes notifyDataSetChanged rebuild every page instead of keeping the
     * ones already instantiated.
     */
    @Override
    public int getItemPosition(Object object) {
        // 刷新时所有页面都视为位置已变化
        return POSITION_NONE;
    }
}
