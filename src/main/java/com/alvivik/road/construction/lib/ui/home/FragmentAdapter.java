/*
 * Feeds a fixed list of fragments to a ViewPager. Pages are shown and hidden rather than detached.
 * instantiateItem lets the parent class find or add the fragment and then shows it. destroyItem
 * only hides the fragment, so it stays in the FragmentManager.
 */
package com.alvivik.road.construction.lib.ui.home;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FragmentAdapter extends FragmentPagerAdapter {

    /**
     * May be null; getItem then returns null and getCount returns 0.
     */
    private List<Fragment> fragmentList;
    private List<String> tags;
    private FragmentManager fragmentManager;

    public FragmentAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
        this.fragmentList = fragmentList;
        this.fragmentManager = fm;
        tags = new ArrayList<>();
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList == null ? null : fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList == null ? 0 : fragmentList.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Joins the container id and item id with a colon, so container 7 and item 2 give "7:2".
        // The name is appended to tags on every call.
        String tag = makeFragmentName(container.getId(), getItemId(position));
        tags.add(tag);
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragmentManager.beginTransaction().show(fragment).commit();   //初始化时，显示 fragment
        return fragment;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Looks up the fragment by list position instead of using the passed object, and does not
        // call the parent method, so the fragment is only hidden.
        Fragment fragment = fragmentList.get(position);
        fragmentManager.beginTransaction().hide(fragment).commit();   //切换 fragment 时，隐藏 fragment
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the ViewPager discard and rebuild every page after
        // notifyDataSetChanged, so destroyItem and instantiateItem run again.
        return PagerAdapter.POSITION_NONE;
    }

    private static String makeFragmentName(int viewId, long id) {
        return viewId + ":" + id;
    }
}
