/*
 * Hosts the warning screen as two swipeable tabs in the inherited tab and pager layout, with a
 * chart page (WarnChartFragment) first and a list page (WarnListFragment) second.
 */
package com.alvivik.szwh.ui.home.subgradeconstruction.warninfo;

import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.szwh.ui.home.processinspection.InspectBaseActivity;

public class RollingWarnInfoActivity extends InspectBaseActivity {
    @Override
    public void init() {
        super.init();
        // Swiping between the two pages is turned on, and the tab labels are set to the same texts
        // as the titles in addFragment.
        viewPager.setScrollable(true);
        textFragmentone.setText("图表");
        textFragmentwo.setText("列表");
    }

    @Override
    protected void addFragment() {
        // Fragment order decides tab order: index 0 is the chart and index 1 is the list, matching
        // the count returned by setTabcount.
        fragemtnTitles = new String[]{"图表", "列表"};
        WarnChartFragment warnChartFragment = new WarnChartFragment();
        fragmentList.add(warnChartFragment);
        WarnListFragment warnListFragment = new WarnListFragment();
        fragmentList.add(warnListFragment);
    }

    @Override
    protected int setTabcount() {
        return 2;
    }

    @Override
    protected void initToolbar() {
        new BaseActivity.TitleBuilder(mContext)
                .setTitle("预警信息")
                .setShowToolbar(true)
                .setShowBackEnable(true)
                .build();
    }

    @Override
    protected void refreshTab() {

    }

}
