/*
 * Hosts a two-page pager whose pages come from subclass factories, with a tab strip that recolors
 * and shows the date filter bar only on the second page. Date picks and the query button all go
 * through postHistoryFilter. It builds a fresh FilterBean from the two shown dates, the saved
 * option_bid value and the subclass's station id, then broadcasts it on the default EventBus.
 * Subclasses supply the title, pages, station id and asphalt flag, and their initData runs last in
 * init, after the pager exists.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.mixing;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.util.DateUtil;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionActivity;
import com.alvivik.road.construction.lib.ui.home.FragmentAdapter;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.bean.FilterBean;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.event.OnFilterEvent;
import com.alvivik.road.construction.lib.ui.util.SharedPrefsUtil;
import com.alvivik.road.construction.lib.ui.view.DispatchViewPager;
import com.alvivik.road.construction.lib.ui.view.popup.PopupViewFilterLayout;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 拌和站详情（沥青、水稳）：“当日生产”与“历史查询”两页，tab_item_tag 为 "history" 时先显示历史页。
 * 历史页的起止日期改变或点“查询”时，把条件（日期、首页选中的标段、拌和站）以 OnFilterEvent（history）发给历史页；
 * 历史页建好后按最近 7 天先查一次（startHistoryQuery）。
 */
public abstract class AMixtureMixingActivity extends BaseRoadConstructionActivity implements View.OnClickListener {

    private DispatchViewPager viewPager;
    private TextView tabCurrent;
    private TextView tabHistory;
    private View filterBar;
    private PopupViewFilterLayout filterStart;
    private PopupViewFilterLayout filterEnd;

    @Override
    public int getLayoutID() {
        return R.layout.road_activity_mixture_mixing;
    }

    @Override
    protected void initToolbar() {
        new BaseActivity.TitleBuilder(mContext).setShowToolbar(true).setShowBackEnable().setTitle(getTitleText()).build();
    }

    @Override
    public void init() {
        viewPager = findViewById(R.id.view_pager_mixing);
        tabCurrent = findViewById(R.id.tv_tab_mixing_current);
        tabHistory = findViewById(R.id.tv_tab_mixing_history);
        filterBar = findViewById(R.id.layout_mixing_filter);
        filterStart = findViewById(R.id.filter_layout_start_date);
        filterEnd = findViewById(R.id.filter_layout_end_date);
        tabCurrent.setOnClickListener(this);
        tabHistory.setOnClickListener(this);
        findViewById(R.id.tv_mixing_query).setOnClickListener(this);
        Calendar start = Calendar.getInstance();
        // Going back six days makes the default range cover seven days inclusive: on day 10 of a
        // month the start shows day 4. Calendar.add rolls into the previous month when needed.
        start.add(Calendar.DAY_OF_MONTH, -6);
        filterStart.setShowText(DateUtil.getDateStringGiven(start.getTime(), "yyyy-MM-dd"));
        filterEnd.setShowText(DateUtil.getDateStringGiven(new Date(), "yyyy-MM-dd"));
        // One listener serves both pickers, so changing either date re-queries at once with both
        // displayed dates.
        PopupViewFilterLayout.OnTimePickViewListener onTimePick = new PopupViewFilterLayout.OnTimePickViewListener() {
            @Override
            public void onTimePickSelect(Date date, View v) {
                postHistoryFilter();
            }
        };
        filterStart.setOnTimePickViewListener(onTimePick);
        filterEnd.setOnTimePickViewListener(onTimePick);

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(createCurrentFragment());
        fragments.add(createHistoryFragment());
        // With a limit equal to the page count, both pages stay created, so the history page
        // exists to receive filter events even while the current page is showing.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // Any value of tab_item_tag other than "history", including a missing extra, opens the
        // current-day page.
        int first = "history".equals(getIntent().getStringExtra("tab_item_tag")) ? 1 : 0;
        viewPager.setCurrentItem(first);
        // When first is 0 the pager is already on that page and reports no change, so the tab
        // colors and filter bar are set directly here.
        selectTab(first);
        initData();
    }

    private void selectTab(int position) {
        tabCurrent.setTextColor(getResources().getColor(position == 0 ? R.color.blue : R.color.text_show_black));
        tabHistory.setTextColor(getResources().getColor(position == 1 ? R.color.blue : R.color.text_show_black));
        filterBar.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * 历史页按当前的筛选条件查询（各页建好后调用）
     */
    protected void startHistoryQuery() {
        // Posting defers the event to a later turn of the main thread's queue, which gives the
        // pager time to create its pages before the history page is expected to pick up the
        // filter.
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                postHistoryFilter();
            }
        });
    }

    private void postHistoryFilter() {
        FilterBean filterBean = new FilterBean();
        filterBean.setStartDateString(filterStart.getShowText());
        filterBean.setEndDateString(filterEnd.getShowText());
        // option_bid falls back to an empty string when nothing is saved, and it is read again on
        // every post.
        filterBean.setTenderId(SharedPrefsUtil.getValue(mContext, "option_bid", ""));
        filterBean.setDeviceId(getStationDeviceId());
        // Receivers tell events apart by the "history" type string; AHistoryFragment reacts only
        // to that value.
        EventBus.getDefault().post(new OnFilterEvent("history", filterBean));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Tab clicks only move the pager; the color change then arrives through onPageSelected.
        if (id == R.id.tv_tab_mixing_current) {
            viewPager.setCurrentItem(0);
        } else if (id == R.id.tv_tab_mixing_history) {
            viewPager.setCurrentItem(1);
        } else if (id == R.id.tv_mixing_query) {
            postHistoryFilter();
        }
    }

    protected abstract String getTitleText();

    protected abstract Fragment createCurrentFragment();

    protected abstract Fragment createHistoryFragment();

    /**
     * 各页建好之后加载数据
     */
    protected abstract void initData();

    /**
     * 所选拌和站的设备 id
     */
    public abstract String getStationDeviceId();

    public abstract boolean isAsphalt();

    protected void afterReloginAction(List<Integer> list) {
    }
}
