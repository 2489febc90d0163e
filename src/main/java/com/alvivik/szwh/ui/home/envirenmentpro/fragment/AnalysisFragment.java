/*
 * Hosts the data query screen. init builds two child fragments and pairs them by position with two
 * tab titles. It hands both lists to a ViewPagerAdapter on the child fragment manager, so the
 * pages live inside this fragment. The TabLayout is then tied to the ViewPager, so tapping a tab
 * and swiping pages stay in step.
 */
package com.alvivik.szwh.ui.home.envirenmentpro.fragment;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.alvivik.baselib.base.BaseFragment;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWisdomSiteFragment;
import com.alvivik.szwh.ui.home.home.asphalttransport.adapter.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：数据查询 页面
 */
public class AnalysisFragment extends BaseWisdomSiteFragment {
    @BindView(R.id.query_tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.query_viewpager)
    ViewPager viewPager;
    private String[] mTitles;
    /**
     * init appends to this list rather than replacing it, so its order must match mTitles: index 0
     * is HzFragment and index 1 is ZxFragment.
     */
    private List<BaseFragment> fragmentList = new ArrayList<>();
    private ViewPagerAdapter fragmentAdapter;
    private BaseFragment hzFragment, zxFragment;

    @Override
    protected void afterReLoginAction(List<Integer> list) {

    }

    @Override
    public int getContentView() {
        return R.layout.fragment_data_query;
    }

    @Override
    public void init() {
        mTitles = new String[]{"汇总分析", "逐项分析"};
        hzFragment = new HzFragment();
        zxFragment = new ZxFragment();
        fragmentList.add(hzFragment);
        fragmentList.add(zxFragment);
        fragmentAdapter = new ViewPagerAdapter(getChildFragmentManager(), mTitles, fragmentList);
        viewPager.setAdapter(fragmentAdapter);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(0);
        // A limit equal to the page count (2) keeps the other page alive instead of tearing it
        // down when the user swipes away.
        viewPager.setOffscreenPageLimit(mTitles.length);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void setUserVisibleStatus(boolean isVisibleToUser) {

    }
}
