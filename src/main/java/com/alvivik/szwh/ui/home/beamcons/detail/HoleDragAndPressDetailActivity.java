/*
 * Shows a two-tab detail screen whose pages depend on the int extra stored under TAG_TYPE: the
 * drag graph and data table, or, for any other value, the press process info and press graph. init
 * builds the fragment list and a ViewPagerAdapter with matching titles, attaches the adapter to
 * the ViewPager and links the TabLayout to it. initToolbar reads the same extra again to choose
 * the title, so the title and the pages agree only while both reads use the same key and default.
 */
package com.alvivik.szwh.ui.home.beamcons.detail;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.base.BaseFragment;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWisdomSiteActivity;
import com.alvivik.szwh.ui.home.home.asphalttransport.adapter.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class HoleDragAndPressDetailActivity extends BaseWisdomSiteActivity {
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    /**
     * Intent extra key read by both init and initToolbar; a missing extra falls back to
     * TAG_TYPE_DRAG.
     */
    public static final String TAG_TYPE = "tag_type";
    public static final int TAG_TYPE_DRAG = 0;
    public static final int TAG_TYPE_PRESS = 1;
    private ViewPagerAdapter fragmentAdapter;
    /**
     * Pages in tab order; index i pairs with the i-th title given to the adapter, so the titles
     * array and this list must keep the same length and order.
     */
    private List<BaseFragment> fragmentList = new ArrayList<>();

    @Override
    public int getLayoutID() {
        return R.layout.activity_hole_drag_and_press;
    }

    @Override
    public void init() {
        // Only the exact value TAG_TYPE_DRAG picks the drag pages; any other value, such as 1 or
        // 7, takes the press branch.
        int tagType = getIntent().getIntExtra(TAG_TYPE, TAG_TYPE_DRAG);
        if (tagType == TAG_TYPE_DRAG) {
            HoleDragGraphFragment mHoleDragGraphFragment = new HoleDragGraphFragment();
            fragmentList.add(mHoleDragGraphFragment);
            HoleDragDataTableFragment mHoleDragDataTableFragment = new HoleDragDataTableFragment();
            fragmentList.add(mHoleDragDataTableFragment);
            fragmentAdapter = new ViewPagerAdapter(getSupportFragmentManager(), new String[]{"张拉曲线图", "过程数据表"}, fragmentList);
        } else {
            HolePressProcessInfoFragment mHolePressProcessInfoFragment = new HolePressProcessInfoFragment();
            fragmentList.add(mHolePressProcessInfoFragment);
            HolePressGraphFragment mHolePressGraphFragment = new HolePressGraphFragment();
            fragmentList.add(mHolePressGraphFragment);
            fragmentAdapter = new ViewPagerAdapter(getSupportFragmentManager(), new String[]{"过程信息", "压浆曲线图"}, fragmentList);
        }
        viewPager.setAdapter(fragmentAdapter);
        // The tabs take their labels from the adapter's page titles, here the two strings passed
        // in the chosen branch.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void initToolbar() {
        int tagType = getIntent().getIntExtra(TAG_TYPE, TAG_TYPE_DRAG);
        // Uses the same key and default as init, so a missing extra gives the drag title together
        // with the drag pages.
        new BaseActivity.TitleBuilder(mContext).setTitle(tagType == TAG_TYPE_DRAG ? "孔道张拉详情" : "孔道压浆详情").setShowToolbar(true).setShowBackEnable(true).build();
    }

    @Override
    protected void afterReLoginAction(List<Integer> failApi) {

    }
}
