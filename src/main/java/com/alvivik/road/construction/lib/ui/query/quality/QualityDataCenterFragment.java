/*
 * Hosts five tabs, one per stage of the quality data center, each backed by its own
 * QualityDataCenterChildFragment, in a ViewPager that is tied to a TabLayout. init builds the
 * titles and the pages in the same order, so tab i shows fragment i. The child fragments are
 * created without arguments, so nothing in this class makes one tab's content differ from
 * another's.
 */
package com.alvivik.road.construction.lib.ui.query.quality;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.alvivik.baselib.base.BaseFragment;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionFragment;
import com.alvivik.road.construction.lib.ui.query.quality.datacenter.QualityDataCenterChildFragment;
import com.alvivik.road.construction.lib.ui.query.warning.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class QualityDataCenterFragment extends BaseRoadConstructionFragment {

    TabLayout tabLayout;
    ViewPager viewPager;

    private String[] mTitles;
    private List<BaseFragment> fragmentList = new ArrayList<>();
    private ViewPagerAdapter viewPagerAdapter;

    @Override
    public int getContentView() {
        return R.layout.road_activity_quality_data_center;
    }

    @Override
    public void init() {
        // The length of this array sets the page count and the offscreen limit, so adding a title
        // adds a page.
        mTitles = new String[]{"沥青生产", "沥青运输", "混合料拌合", "混合料运输", "混合料摊铺压实"};

        for (int i = 0; i < mTitles.length; i++) {
            QualityDataCenterChildFragment qualityDataCenterChildFragment = new QualityDataCenterChildFragment();
            fragmentList.add(qualityDataCenterChildFragment);
        }
        // The child fragment manager ties the pages to this fragment's lifecycle instead of the
        // activity's.
        viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), mTitles, fragmentList);
        viewPager.setAdapter(viewPagerAdapter);
        // With the limit equal to the page count, all five pages are kept once created instead of
        // being torn down when swiped away.
        viewPager.setOffscreenPageLimit(mTitles.length);
        tabLayout.setupWithViewPager(viewPager);
    }

    protected void afterReloginAction(List<Integer> reqIdList) {

    }

    /**
     * Visibility changes are ignored, so nothing reloads when this fragment becomes visible.
     */
    @Override
    public void setUserVisibleStatus(boolean isVisible) {

    }

    protected void afterReLoginAction(List reqIdList) {
        throw new AbstractMethodError();
    }

    protected void onInvalidToken() {
        throw new AbstractMethodError();
    }
}
