/*
 * Builds the transport screen in two phases: init wires the tabs and the default date range and
 * asks MixtureTransportLogic for the car type, and only the reply to that request, success or
 * error, calls initPages, which creates the fragments and sets isPagesReady. Until then postFilter
 * does nothing. Afterwards each date pick or query click builds one FilterBean and posts it in two
 * OnFilterEvents, while selectTab keeps the tab texts, the filter bar and the pager's page in
 * step.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.transport;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.DateUtil;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionActivity;
import com.alvivik.road.construction.lib.ui.home.FragmentAdapter;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.bean.FilterBean;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.event.OnFilterEvent;
import com.alvivik.road.construction.lib.ui.home.asphalt.transport.fragment.MixtureTransportCountFragment;
import com.alvivik.road.construction.lib.ui.home.asphalt.transport.fragment.MixtureTransportListFragment;
import com.alvivik.road.construction.lib.ui.home.asphalt.transport.fragment.TransportCarLocationFragment;
import com.alvivik.road.construction.lib.ui.transport.MenuBean;
import com.alvivik.road.construction.lib.ui.util.SharedPrefsUtil;
import com.alvivik.road.construction.lib.ui.view.DispatchViewPager;
import com.alvivik.road.construction.lib.ui.view.popup.PopupViewFilterLayout;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 混合料运输（沥青、水稳）：“运输统计”“运输记录”“车辆位置”三页。先取项目的运输车定位方式（"2" 为 GPS，其余按 RFID），
 * 再建各页；起止日期改变或点“查询”时，把筛选条件（日期与首页选中的标段）发给统计页（current）和记录页（history）。
 * 默认查最近 7 天。
 */
public class MixtureTransportActivity extends BaseRoadConstructionActivity implements View.OnClickListener {

    private DispatchViewPager viewPager;
    /**
     * Indexed like the pager pages: 0 count, 1 list, 2 location.
     */
    private TextView[] tabs;
    private PopupViewFilterLayout filterStart;
    private PopupViewFilterLayout filterEnd;
    private View filterBar;

    private MixtureTransportLogic mixtureTransportLogic;
    private MenuBean menuBean;
    /**
     * Title text, also passed to each data page as module_type.
     */
    private String moduleType = "";
    /**
     * Set once initPages has run; guards against posting filters early and against building the
     * pages twice if the car type reply arrives again.
     */
    private boolean isPagesReady;

    @Override
    public int getLayoutID() {
        return R.layout.road_activity_mixture_transport;
    }

    @Override
    protected void initToolbar() {
        menuBean = (MenuBean) getIntent().getSerializableExtra("MENU_BEAN");
        // Falls back to the grid transport string when no menu item came with the intent.
        moduleType = menuBean == null ? getString(R.string.text_grid_trans) : menuBean.getName();
        new BaseActivity.TitleBuilder(mContext).setShowToolbar(true).setShowBackEnable().setTitle(moduleType).build();
    }

    @Override
    public void init() {
        viewPager = findViewById(R.id.view_pager_transport);
        filterBar = findViewById(R.id.layout_transport_filter);
        filterStart = findViewById(R.id.filter_layout_start_date);
        filterEnd = findViewById(R.id.filter_layout_end_date);
        // Order must match the fragments in initPages, since selectTab and onClick use these
        // indices.
        tabs = new TextView[]{findViewById(R.id.tv_tab_transport_count), findViewById(R.id.tv_tab_transport_list),
                findViewById(R.id.tv_tab_transport_location)};
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
        findViewById(R.id.tv_transport_query).setOnClickListener(this);

        Calendar end = Calendar.getInstance();
        Calendar start = Calendar.getInstance();
        // Calendar.add rolls across month and year boundaries, so the start is always six days
        // before today whatever the current month.
        start.add(Calendar.DAY_OF_MONTH, -6);
        filterStart.setShowText(DateUtil.getDateStringGiven(start.getTime(), "yyyy-MM-dd"));
        filterEnd.setShowText(DateUtil.getDateStringGiven(end.getTime(), "yyyy-MM-dd"));
        // One listener serves both pickers; the picked date is ignored and postFilter reads both
        // dates back from the labels.
        PopupViewFilterLayout.OnTimePickViewListener onTimePick = new PopupViewFilterLayout.OnTimePickViewListener() {
            @Override
            public void onTimePickSelect(Date date, View v) {
                postFilter();
            }
        };
        filterStart.setOnTimePickViewListener(onTimePick);
        filterEnd.setOnTimePickViewListener(onTimePick);

        mixtureTransportLogic = registLogic(new MixtureTransportLogic(this, mContext));
        showProgress();
        // Pages are not built until this request answers; its id selects the handling in
        // onSuccessResponse and onErrorResponse.
        mixtureTransportLogic.getTransportCarType(R.id.get_transport_car_type);
    }

    /**
     * 建三页；projectMode 交给统计页与记录页
     */
    private void initPages(String projectMode) {
        List<Fragment> fragments = new ArrayList<>();
        // Count and list pages get the same arguments; the location page gets none.
        fragments.add(newPage(new MixtureTransportCountFragment(), projectMode));
        fragments.add(newPage(new MixtureTransportListFragment(), projectMode));
        fragments.add(new TransportCarLocationFragment());
        // A limit equal to the page count makes the pager create all three fragments and keep them
        // while swiping.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // Syncs tabs and filter bar to page 0 by hand, since the page listener fires only on later
        // changes.
        selectTab(0);
        // Set before the posted runnable runs, so its postFilter is not skipped.
        isPagesReady = true;
        // 各页建好（注册 EventBus）后再发第一次筛选
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                postFilter();
            }
        });
    }

    /**
     * Each call makes a new Bundle, so pages never share argument objects; menuBean may be null
     * here.
     */
    private Fragment newPage(Fragment fragment, String projectMode) {
        Bundle bundle = new Bundle();
        bundle.putString("module_type", moduleType);
        bundle.putString("project_mode", projectMode);
        bundle.putSerializable("extras_name_item", menuBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void selectTab(int position) {
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == position);
            tabs[i].setTextColor(getResources().getColor(i == position ? R.color.blue : R.color.text_show_black));
        }
        // 车辆位置页不用日期
        filterBar.setVisibility(position == 2 ? View.GONE : View.VISIBLE);
    }

    /**
     * 把当前的起止日期与首页选中的标段发给统计页与记录页
     */
    private void postFilter() {
        // Dropped rather than queued: date picks before the pages exist are lost, and the first
        // filter comes from initPages instead.
        if (!isPagesReady) {
            return;
        }
        // One bean goes into both events, so all receivers see the same object.
        FilterBean filterBean = new FilterBean();
        filterBean.setStartDateString(filterStart.getShowText());
        filterBean.setEndDateString(filterEnd.getShowText());
        // The single-day value is taken from the end label.
        filterBean.setCurrentDateString(filterEnd.getShowText());
        // Empty string when no tender is saved.
        filterBean.setTenderId(SharedPrefsUtil.getValue(mContext, "option_bid", ""));
        // Both events go out on every call, even while the location page is shown.
        EventBus.getDefault().post(new OnFilterEvent("current", filterBean));
        EventBus.getDefault().post(new OnFilterEvent("history", filterBean));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_tab_transport_count) {
            viewPager.setCurrentItem(0);
        } else if (id == R.id.tv_tab_transport_list) {
            viewPager.setCurrentItem(1);
        } else if (id == R.id.tv_tab_transport_location) {
            viewPager.setCurrentItem(2);
        } else if (id == R.id.tv_transport_query) {
            // Only the query button shows progress; date picks post without it.
            showProgress();
            postFilter();
        }
    }

    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        // The isPagesReady check turns a repeated reply into a no-op, so pages are built once.
        if (msg.what == R.id.get_transport_car_type && !isPagesReady) {
            Object data = ((BaseResult) msg.obj).getData();
            // A null payload falls back to "1"; any other value is passed on in its string form,
            // for example an Integer 2 becomes "2".
            initPages(data == null ? "1" : String.valueOf(data));
        }
    }

    @Override
    public void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);
        // 取不到定位方式时按 RFID 显示
        if (msg.arg1 == R.id.get_transport_car_type && !isPagesReady) {
            // Error replies are matched on arg1, not on what as in the success path; the pages are
            // still built so the screen stays usable.
            initPages("1");
        }
    }

    protected void afterReloginAction(List<Integer> list) {
        // The car type is asked for again only if it was among the requests to repeat and the
        // pages are still missing.
        if (list.contains(R.id.get_transport_car_type) && !isPagesReady) {
            mixtureTransportLogic.getTransportCarType(R.id.get_transport_car_type);
        }
    }
}
