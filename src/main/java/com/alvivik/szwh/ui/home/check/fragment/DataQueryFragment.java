/*
 * Shows two query pages as tabs. A fixed pair of titles and two new query fragments are handed to
 * a ViewPagerAdapter, and the TabLayout takes its tabs from the ViewPager. The layout comes from
 * getContentView, and the binding class injects the two views. init then wires them together once
 * they exist. The page-change listener, the visibility hook and the re-login hook do nothing.
 */
package com.alvivik.szwh.ui.home.check.fragment;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.alvivik.baselib.base.BaseFragment;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWisdomSiteFragment;
import com.alvivik.szwh.ui.home.check.fragment.dataquery.QueryBybhFragment;
import com.alvivik.szwh.ui.home.check.fragment.dataquery.QueryBysycsFragment;
import com.alvivik.szwh.ui.home.home.asphalttransport.adapter.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class DataQueryFragment extends BaseWisdomSiteFragment {
    @BindView(R.id.query_tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.query_viewpager)
    ViewPager viewPager;
    private ViewPagerAdapter fragmentAdapter;
    private BaseFragment queryBybhFragment,queryBysycsFragment;
    private String[] mTitles;
    private List<BaseFragment> fragmentList = new ArrayList<>();
    @Override
    public int getContentView() {
        return R.layout.fragment_data_query;
    }

    @Override
    public void setUserVisibleStatus(boolean visible) {

    }

    @Override
    public void init() {
        // Titles are matched to fragments by index, so the first title labels QueryBybhFragment
        // and the second labels QueryBysycsFragment; reordering one means reordering the other in
        // the same way.
        mTitles = new String[]{"按编号查询","按试验参数查询"};
        queryBybhFragment = new QueryBybhFragment();
        queryBysycsFragment = new QueryBysycsFragment();
        fragmentList.add(queryBybhFragment);
        fragmentList.add(queryBysycsFragment);
        // The child fragment manager is used because the pages live inside this fragment rather
        // than directly in the activity.
        fragmentAdapter = new ViewPagerAdapter(getChildFragmentManager(), mTitles, fragmentList);
        viewPager.setAdapter(fragmentAdapter);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(0);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void afterReLoginAction(List<Integer> requestIds) {

    }
}
