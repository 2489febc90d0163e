package com.alvivik.road.construction.lib.ui.transport;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvivik.baselib.base.BaseFragment;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.R2;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionActivity;
import com.alvivik.road.construction.lib.ui.home.FragmentAdapter;
import com.alvivik.road.construction.lib.ui.transport.fragment.DayanalyzedFragment;
import com.alvivik.road.construction.lib.ui.transport.fragment.LqHistroyFragment;
import com.alvivik.road.construction.lib.ui.transport.fragment.RemoteQueryFragment;
import com.alvivik.road.construction.lib.ui.view.DispatchViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Three-tab screen. Each tab is a LinearLayout, and tab index i shows fragmentList entry i in the
 * pager.
 */
public class LqTransportActvity extends BaseRoadConstructionActivity {

    private List<Fragment> fragmentList = new ArrayList<>();
    private BaseFragment remoteFragment, currentFragment, histroyFragment;
    private FragmentAdapter fragmentAdapter;

    @BindView(R2.id.lin_layout_list)
    LinearLayout layoutList;
    @BindView(R2.id.lin_layout_current)
    LinearLayout layoutCurrent;
    @BindView(R2.id.lin_layout_histroy)
    LinearLayout layoutHistroy;
    @BindView(R2.id.text_show_list_tab)
    TextView textListtab;

    @BindView(R2.id.layout_anaylise_fragment)
    DispatchViewPager dispatchViewPager;

    @Override
    protected void afterReloginAction(List<Integer> reloginIds) {

    }

    @Override
    public int getLayoutID() {
        return R.layout.road_activity_production_analysis;
    }

    @Override
    public void init() {
        initData();
    }

    /**
     * 初始化Fragment
     */
    private void initData() {
        layoutList.setVisibility(View.VISIBLE);
        textListtab.setText("实时查询");
        initFragment();
    }

    private void initFragment() {
        remoteFragment = new RemoteQueryFragment();
        currentFragment = new DayanalyzedFragment();
        histroyFragment = new LqHistroyFragment();
        // Replaces the field's initial list, so the pager always gets exactly these three
        // fragments.
        fragmentList = new ArrayList<>();
        fragmentList.add(remoteFragment);
        fragmentList.add(currentFragment);
        fragmentList.add(histroyFragment);
        fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList);
        dispatchViewPager.setAdapter(fragmentAdapter);
        dispatchViewPager.setCurrentItem(0);
        // The first tab is highlighted directly. The page listener is added only afterwards, so it
        // never sees this initial selection.
        setTabState(layoutList, getResources().getColor(R.color.layout_back_gray));
        dispatchViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                //根据页面切换设置当前TabBar状态
                resetTabState();
                // Case numbers follow the order the fragments were added: 0 remote query, 1 day
                // analysis, 2 history.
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

    /**
     * 重置TabState
     */
    private void resetTabState() {
        // Every tab goes white first, so after a focus call exactly one tab is gray.
        setTabState(layoutList, getResources().getColor(R.color.white));
        setTabState(layoutCurrent, getResources().getColor(R.color.white));
        setTabState(layoutHistroy, getResources().getColor(R.color.white));
    }

    /**
     * A tab's state is only its background colour. Gray marks the selected tab and white the
     * others.
     */
    private void setTabState(LinearLayout layout, int color) {
        layout.setBackgroundColor(color);
    }

    private void onFocusTab(LinearLayout layout) {
        setTabState(layout, getResources().getColor(R.color.layout_back_gray));
    }

    @Override
    protected void initToolbar() {
        new TitleBuilder(mContext)
                .setShowToolbar(true)
                .setShowBackEnable()
                .setTitle(R.string.text_grid_transport)
                .build();
    }


    @OnClick({R2.id.choose_btn_sure,//确认
            R2.id.lin_layout_list,
            R2.id.lin_layout_current,
            R2.id.lin_layout_histroy})
    public void onClick(View view) {
        // Highlights the tab and switches page without animation. When the page actually changes,
        // onPageSelected runs too and sets the same highlight again.
        int viewId = view.getId();
        if (viewId == R.id.lin_layout_list) {
            resetTabState();
            onFocusTab(layoutList);
            dispatchViewPager.setCurrentItem(0, false);

        } else if (viewId == R.id.lin_layout_current) {
            resetTabState();
            onFocusTab(layoutCurrent);
            dispatchViewPager.setCurrentItem(1, false);

        } else if (viewId == R.id.lin_layout_histroy) {
            resetTabState();
            onFocusTab(layoutHistroy);
            dispatchViewPager.setCurrentItem(2, false);

        }
    }

}
