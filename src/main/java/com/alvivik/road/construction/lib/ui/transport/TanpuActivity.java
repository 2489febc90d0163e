/*
 * Builds a three-tab screen whose tab strip drives a DispatchViewPager. The pager holds a
 * current-construction fragment, a map fragment and a history fragment. init fills the tab labels
 * and calls initFragment, which builds the pages, wires the pager and highlights the first tab.
 * Tab clicks and page swipes follow one rule: every tab background is reset to white, then the tab
 * for the active page is painted gray. The toolbar adds a right-hand action that opens
 * HisplaybackActivity.
 */
package com.alvivik.road.construction.lib.ui.transport;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.base.BaseFragment;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.R2;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionActivity;
import com.alvivik.road.construction.lib.ui.home.FragmentAdapter;
import com.alvivik.road.construction.lib.ui.home.logic.HomeLogic;
import com.alvivik.road.construction.lib.ui.productsbs.fragment.NewHisFragment;
import com.alvivik.road.construction.lib.ui.transport.fragment.CurcontructionFragment;
import com.alvivik.road.construction.lib.ui.transport.fragment.TanMapFragment;
import com.alvivik.road.construction.lib.ui.view.DispatchViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 摊铺
 */

public class TanpuActivity extends BaseRoadConstructionActivity {
    /**
     * layoutList, layoutCurrent and layoutHistroy are the tabs for pager positions 0, 1 and 2, so
     * their order must match the fragment order in initFragment.
     */
    @BindView(R2.id.lin_layout_list)
    LinearLayout layoutList;
    @BindView(R2.id.lin_layout_current)
    LinearLayout layoutCurrent;
    @BindView(R2.id.lin_layout_histroy)
    LinearLayout layoutHistroy;
    @BindView(R2.id.text_show_list_tab)
    TextView textListtab;
    @BindView(R2.id.text_dangqian_analyse)
    TextView textMap;
    @BindView(R2.id.text_show_history_tab)
    TextView histroyAnalyse;
    @BindView(R2.id.layout_anaylise_fragment)
    DispatchViewPager dispatchViewPager;
    /**
     * Pages in pager order: curconstrFragment at 0, currentFragment at 1, histroyFragment at 2.
     */
    private BaseFragment curconstrFragment, currentFragment, histroyFragment;
    /**
     * initFragment replaces this with a new list, so the list created here is never handed to the
     * adapter.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private FragmentAdapter fragmentAdapter;
    private HomeLogic homeLogic;

    @Override
    public int getLayoutID() {
        return R.layout.road_activity_production_analysis;
    }

    @Override
    public void init() {

        homeLogic = registLogic(new HomeLogic(this,mContext));
        layoutList.setVisibility(View.VISIBLE);
        // Only the first two tab labels are set here; the history tab keeps the text from its
        // layout.
        textListtab.setText("当前施工");
        textMap.setText("地图");
        initFragment();
    }

    private void initFragment() {
        Bundle bundle = new Bundle();
        // Only the history page gets arguments: the item name under key extras_name_item, which is
        // the same string resource used as the toolbar title.
        bundle.putString("extras_name_item",getResources().getString(R.string.text_grid_tan));
        curconstrFragment = new CurcontructionFragment();
        currentFragment = new TanMapFragment();
        histroyFragment = new NewHisFragment();
        histroyFragment.setArguments(bundle);
        fragmentList = new ArrayList<>();
        // Add order sets the page positions, and those positions are what onPageSelected and
        // onClick switch on; reordering here means reordering both switches.
        fragmentList.add(curconstrFragment);
        fragmentList.add(currentFragment);
        fragmentList.add(histroyFragment);
        fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList);
        dispatchViewPager.setAdapter(fragmentAdapter);
        // The listener is attached only after this call, so onPageSelected does not run for the
        // first page. That is why the first tab is highlighted by hand on the next line.
        dispatchViewPager.setCurrentItem(0);
        setTabState(layoutList, getResources().getColor(R.color.layout_back_gray));
        dispatchViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Clearing all three tabs first leaves exactly one gray tab after a switch; a
                // position outside 0..2 leaves every tab white.
                resetTabState();
                switch (position) {
                    case 0:
                        onFocusTab(layoutList);
                        break;
                    case 1:
                        onFocusTab(layoutCurrent);
                        break;
                    case 2:
                        onFocusTab(layoutHistroy);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initToolbar() {
        // The title and the right-hand text come from string resources; the right action starts
        // HisplaybackActivity with no extras.
        new BaseActivity.TitleBuilder(mContext).setShowToolbar(true)
                .setShowBackEnable()
                .setTitle(R.string.text_grid_tan)
                .setShowRightAction(true)
                .setRightActionTxt(R.string.titile_his_playback)
                .setOnRightActionClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(mContext,HisplaybackActivity.class));
                    }
                }).build();
    }

    @Override
    protected void afterReloginAction(List<Integer> falseActions) {

    }
    /**
     * Only the background colour changes; text colour and size are left as they are.
     */
    private void setTabState(LinearLayout layout, int backColor) {
        layout.setBackgroundColor(backColor);
    }

    /**
     * Gray marks the selected tab, the same colour applied to the first tab when initFragment
     * runs.
     */
    private void onFocusTab(LinearLayout layout) {
        setTabState(layout, getResources().getColor(
                R.color.layout_back_gray));
    }

    /**
     * Paints all three tabs white; callers run this before onFocusTab so the previously selected
     * tab is cleared.
     */
    private void resetTabState() {
        setTabState(layoutList, getResources().getColor(
                R.color.white));
        setTabState(layoutCurrent, getResources().getColor(
                R.color.white));
        setTabState(layoutHistroy, getResources().getColor(
                R.color.white));
    }
    /**
     * choose_btn_sure is routed here too but matches none of the branches below, so its click
     * changes nothing in this method.
     */
    @OnClick({R2.id.lin_layout_list,R2.id.lin_layout_current,
            R2.id.lin_layout_histroy,R2.id.choose_btn_sure})
    public void onClick(View view) {
        int id = view.getId();
        // Each branch sets the highlight itself and then jumps with no animation (false). If the
        // page actually changes, onPageSelected applies the same highlight again, with the same
        // result.
        if (id == R.id.lin_layout_list) {
            resetTabState();
            onFocusTab(layoutList);
            dispatchViewPager.setCurrentItem(0, false);
        } else if (id == R.id.lin_layout_current) {
            resetTabState();
            onFocusTab(layoutCurrent);
            dispatchViewPager.setCurrentItem(1, false);
        } else if (id == R.id.lin_layout_histroy) {
            resetTabState();
            onFocusTab(layoutHistroy);
            dispatchViewPager.setCurrentItem(2, false);
        }
    }

}
