/*
 * Shows four statistic pages as tabs, each a StaticAnalyseFragment that receives its title from
 * strTitle in a Bundle under Constants.FRAGMENT_NAME. initViewPager builds the fragments, passes
 * them with the titles to ViewSitePagerAdapter, attaches the pager to the tab bar, opens page 0
 * and calls setScrollable(false) on the pager. initToolbar sets the title bar with a back button,
 * and getLayoutID supplies the layout that holds both views.
 */
package com.alvivik.szwh.ui.home.subgradeconstruction.analysis;

import android.os.Bundle;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseLazyFragment;
import com.alvivik.szwh.base.BaseWisdomSiteActivity;
import com.alvivik.szwh.constant.Constants;
import com.alvivik.szwh.ui.home.moudlecheck.adapter.ViewSitePagerAdapter;
import com.alvivik.szwh.ui.view.DispatchViewPager;

import java.util.ArrayList;
import java.util.List;

public class StaticAnalyseActivity extends BaseWisdomSiteActivity {
    @BindView(R.id.view_pager_onsite)
    DispatchViewPager viewPager;
    @BindView(R.id.onsite_tab_layout)
    TabLayout tabLayout;

    private ViewSitePagerAdapter fragmentAdapter;

    private List<BaseLazyFragment> fragmentList = new ArrayList<>();

    /**
     * Order here fixes page order; four titles yield four fragments, and each title doubles as its
     * fragment's argument.
     */
    private String[] strTitle = new String[]{"遍数统计","VCV统计","压实稳定性","压实均匀性"};

    @Override
    public void init() {
        initViewPager();
    }
    private void initViewPager() {
        for (int i = 0; i < strTitle.length; i++) {
            BaseLazyFragment fragment = new StaticAnalyseFragment();
            Bundle bundle = new Bundle();
            bundle.putString(Constants.FRAGMENT_NAME, strTitle[i]);
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }
        fragmentAdapter = new ViewSitePagerAdapter(getSupportFragmentManager(), strTitle, fragmentList);
        viewPager.setAdapter(fragmentAdapter);
        // A limit equal to the page count (4) keeps every created page alive, so switching tabs
        // never recreates a fragment.
        viewPager.setOffscreenPageLimit(strTitle.length);

        // Must follow setAdapter, because the tab layout builds its tabs from the adapter's page
        // titles.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(0);// 设置默认页面为首页
        viewPager.setScrollable(false);
    }
    @Override
    protected void initToolbar() {
        new BaseActivity.TitleBuilder(mContext)
                .setTitle("统计分析")
                .setShowToolbar(true)
                .setShowBackEnable(true)
                .build();
    }

    @Override
    protected void afterReLoginAction(List<Integer> code) {

    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_onsite_inspect;
    }
}
