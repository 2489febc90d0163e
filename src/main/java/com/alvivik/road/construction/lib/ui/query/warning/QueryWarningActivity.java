/*
 * Shows the query-warning screen: six swipeable pages, one per title in mTitles, each holding a
 * WarningListFragment, with a TabLayout as the tab strip. init builds one fragment per title,
 * hands both arrays to the ViewPager adapter, then links the tabs to the pager. tabLayout and
 * viewPager must be assigned before init runs, or the adapter setup fails with a null reference.
 */
package com.alvivik.road.construction.lib.ui.query.warning;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.base.BaseFragment;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionActivity;

import java.util.ArrayList;
import java.util.List;

public class QueryWarningActivity extends BaseRoadConstructionActivity {

    TabLayout tabLayout;
    ViewPager viewPager;

    private List<BaseFragment> fragmentList = new ArrayList<>();
    private ViewPagerAdapter viewPagerAdapter;
    private String[] mTitles;

    @Override
    public int getLayoutID() {
        return R.layout.road_activity_query_warning;
    }

    @Override
    public void init() {

        // The length of this array sets the fragment count, the adapter's page count and the tab
        // mode, so changing it keeps all three in step.
        mTitles = new String[]{"改性沥青生产", "沥青运输", "沥青混合料拌合", "沥青混合料运输", "沥青混合料摊铺", "沥青混合料压实"};

        for (int i = 0; i < mTitles.length; i++) {
            // 初始化fragment
            WarningListFragment warningListFragment = new WarningListFragment();
            fragmentList.add(warningListFragment);
        }
        //初始化viewPager适配器
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), mTitles, fragmentList);
        viewPager.setAdapter(viewPagerAdapter);
        //设置viewPager预加载数量
        viewPager.setOffscreenPageLimit(mTitles.length);
        //设置TabLayout与ViewPager关联
        tabLayout.setupWithViewPager(viewPager);
        //设置模式
        tabLayout.setTabMode(mTitles.length > 3 ? TabLayout.MODE_SCROLLABLE : TabLayout.MODE_FIXED);

    }

    @Override
    protected void initToolbar() {
        new BaseActivity.TitleBuilder(mContext)
                .setTitle(R.string.title_query_warning).setShowToolbar(true).setShowBackEnable()
                .build();
    }

    protected void afterReloginAction(List<Integer> list) {}

    protected void afterReLoginAction(List p0) {
        throw new AbstractMethodError();
    }
}
