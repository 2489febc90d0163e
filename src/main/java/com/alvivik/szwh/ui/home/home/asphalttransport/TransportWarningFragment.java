/*
 * Builds a two-tab warning screen in which a ViewPager holds two WarningListFragment pages and a
 * TabLayout is linked to that pager. The same list class serves both tabs: each instance gets an
 * "item_tag" argument ("tag_transport" or "tag_report") that tells it which kind of warnings it
 * holds. The titles array and the fragment list are filled in the same order, so the first title
 * matches the first page. The pager has no adapter until init() runs.
 */
package com.alvivik.szwh.ui.home.home.asphalttransport;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.alvivik.baselib.base.BaseFragment;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWisdomSiteFragment;
import com.alvivik.szwh.ui.home.home.asphalttransport.adapter.ViewPagerAdapter;
import com.alvivik.szwh.ui.home.home.asphalttransport.warning.WarningListFragment;

import java.util.ArrayList;
import java.util.List;

public class TransportWarningFragment extends BaseWisdomSiteFragment {
    @BindView(R.id.layout_tab)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    private ViewPagerAdapter fragmentAdapter;
    private List<BaseFragment> fragmentList = new ArrayList<>();
    private WarningListFragment transportWarningList;
    private WarningListFragment reportWarningList;
    private String[] mTitles;

    @Override
    public int getContentView() {
        return R.layout.fragment_asphalt_transport_warning;
    }

    @Override
    public void init() {
        mTitles = new String[]{"行车预警", "报告预警"};
        transportWarningList = new WarningListFragment();
        Bundle transportArgs = new Bundle();
        transportArgs.putString("item_tag", "tag_transport");
        transportWarningList.setArguments(transportArgs);
        fragmentList.add(transportWarningList);
        reportWarningList = new WarningListFragment();
        Bundle reportArgs = new Bundle();
        reportArgs.putString("item_tag", "tag_report");
        reportWarningList.setArguments(reportArgs);
        fragmentList.add(reportWarningList);
        // The child fragment manager is used because the pages are nested inside this fragment
        // rather than attached to the activity.
        fragmentAdapter = new ViewPagerAdapter(getChildFragmentManager(), mTitles, fragmentList);
        viewPager.setAdapter(fragmentAdapter);
        // The TabLayout builds its tabs from the pager's adapter, so the adapter must be set on
        // the line above before this call.
        tabLayout.setupWithViewPager(viewPager);

        viewPager.setCurrentItem(0);
    }

    /**
     * Left empty because this fragment sends no requests of its own that would need to be repeated
     * after a re-login.
     */
    @Override
    protected void afterReLoginAction(List<Integer> needLogicIdList) {

    }

    @Override
    public void setUserVisibleStatus(boolean isVisibleToUser) {

    }
}
