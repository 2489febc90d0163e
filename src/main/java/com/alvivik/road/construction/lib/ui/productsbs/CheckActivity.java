/*
 * Sets up a screen with a tab strip over eight pages and a separate vertical list whose rows are
 * rebuilt each time a page is selected. init creates the list adapter, fills the rows once for
 * page 0, then makes one WarningListFragment per tab title and wires up the pager, the tabs and a
 * page-change listener. initSuperData depends on that order because it ends by notifying the
 * adapter. The row list is one field instance that is cleared and refilled in place, and
 * CheckActivity_ViewBinding assigns the three package-private view fields.
 */
package com.alvivik.road.construction.lib.ui.productsbs;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.base.BaseFragment;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.productsbs.adapter.CheckAdapter;
import com.alvivik.road.construction.lib.ui.productsbs.bean.CheckBean;
import com.alvivik.road.construction.lib.ui.query.warning.ViewPagerAdapter;
import com.alvivik.road.construction.lib.ui.query.warning.WarningListFragment;
import com.alvivik.road.construction.lib.ui.view.DispatchViewPager;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CheckActivity extends BaseActivity {


    TabLayout tabLayout;
    DispatchViewPager viewPager;
    SuperRecyclerView superRecyclerView;
    private ViewPagerAdapter fragmentAdapter;
    private CheckAdapter adapter;

    /**
     * This list is passed to CheckAdapter once, and initSuperData changes this instance in place,
     * so the field must not be reassigned.
     */
    private List<CheckBean> checkBeanList = new ArrayList<>();
    private List<BaseFragment> fragmentList = new ArrayList<>();

    public CheckActivity() {
    }

    @Override
    public int getLayoutID() {
        return R.layout.road_fragment_warnlist;
    }

    @Override
    public void init() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        superRecyclerView.setLayoutManager(layoutManager);
        // The adapter must exist before initSuperData runs below, because that method ends with
        // adapter.notifyDataSetChanged.
        adapter = new CheckAdapter(mContext, checkBeanList);
        superRecyclerView.setAdapter(adapter);
        // Paging and pull-to-refresh are turned off because the rows come only from initSuperData.
        superRecyclerView.setLoadMoreEnabled(false);
        superRecyclerView.setRefreshEnabled(false);

        initSuperData(0);
        // The length of this array sets the number of fragments, the tab count and the offscreen
        // limit.
        String[] strings = {"改性沥青", "沥青运输", "改性沥青", "改性沥青", "改性沥青", "改性沥青", "改性沥青", "改性沥青"};
        for (int i = 0; i < strings.length; i++) {
            WarningListFragment fragment = new WarningListFragment();
            fragmentList.add(fragment);

        }
        fragmentAdapter = new ViewPagerAdapter(getSupportFragmentManager(), strings, fragmentList);
        viewPager.setAdapter(fragmentAdapter);
        // The limit equals the page count (8), so no page fragment is destroyed while swiping.
        viewPager.setOffscreenPageLimit(strings.length);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(0);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Rebuilds the rows for the newly selected tab index, for example 3 after moving
                // to the fourth tab.
                initSuperData(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Replaces the contents with twenty beans whose value ends in the row number. Position 0 and
     * the final else give the same label, so only a nonzero position that equals a row index
     * changes anything. For example, position 3 gives row 3 the alternate label and every other
     * row the default. With eight tabs the position is at most 7, so each of pages 1 to 7 marks
     * exactly one row.
     */
    private void initSuperData(int position) {
        checkBeanList.clear();
        for (int i = 0; i < 20; i++) {
            CheckBean bean = new CheckBean();
            bean.setValue("哈麻皮" + i);
            if (position == 0) {
                bean.setIndex("龟儿哈狗" + i);
            } else if (i == position) {
                bean.setIndex("我不是龟儿哈狗" + i);
            } else {
                bean.setIndex("龟儿哈狗" + i);
            }
            checkBeanList.add(bean);

        }
        adapter.notifyDataSetChanged();
    }


    @Override
    protected void initToolbar() {
        // The right action's click listener is empty, so the action is shown but does nothing when
        // tapped.
        new TitleBuilder(mContext)
                .setShowToolbar(true)
                .setShowBackEnable()
                .setTitle("试验检测")
                .setShowRightAction(true)
                .setRightActionTxt(R.string.text_opsite)
                .setOnRightActionClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .build();
    }


    @Override
    protected void onInvalidToken() {

    }

    protected void afterReloginAction(List<Integer> requestCodes) {

    }

    protected void afterReLoginAction(List list) {
        throw new AbstractMethodError();
    }

}
