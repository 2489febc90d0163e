/*
 * Shows the paged rolling-warning list together with a filter popup. Pull-to-refresh resets
 * pageNum to 1 and load-more increments it; both call getDataList, which sends the current tender
 * id, date range and page to SubgradeLogic tagged get_chart_data. onResponse puts each page into
 * the list shared with the adapter. The popup's tender picker loads its choices on demand (tagged
 * get_chart_tender), the two date pickers bound each other's range, and confirm dismisses the
 * popup and turns on refreshing.
 */
package com.alvivik.szwh.ui.home.subgradeconstruction.warninfo;

import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.baselib.util.DisplayUtil;
import com.alvivik.road.construction.lib.ui.view.popview.EasyPopup;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.home.dailycontrol.bean.BaseDailyPageBean;
import com.alvivik.szwh.ui.home.processinspection.InspectBaseLazyFragment;
import com.alvivik.szwh.ui.home.subgradeconstruction.SubgradeLogic;
import com.alvivik.szwh.ui.home.subgradeconstruction.adapter.RollingWarnAdapter;
import com.alvivik.szwh.ui.home.subgradeconstruction.bean.RollingDailyBean;
import com.alvivik.szwh.ui.home.subgradeconstruction.bean.RollingTenderBean;
import com.alvivik.szwh.ui.view.OptionLayout;
import com.alvivik.szwh.util.TimeUtils;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class WarnListFragment extends InspectBaseLazyFragment {
    private SubgradeLogic subgradeLogic;
    @BindView(R.id.recycler_super_check)
    protected SuperRecyclerView recyclerView;
    private RollingWarnAdapter warnAdapter;
    /**
     * The adapter is given this same list instance, so rows are changed in place and then
     * announced with notifyDataSetChangedRefresh.
     */
    private List<RollingDailyBean> rollingDailyBeans = new ArrayList<>();
    /**
     * Tender choices from the last bid-list response; picker positions index into this list.
     */
    private List<RollingTenderBean> rollingTenderBeans = new ArrayList<>();

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Only the refreshing state is set here; loading the data happens in the onRefresh
        // callback registered in initView.
        recyclerView.setRefreshing(true);
    }

    @Override
    protected void initView() {
        subgradeLogic = registLogic(new SubgradeLogic(this, getActivity()));
        mWidth = DisplayUtil.getScreenHeightPx(getActivity(), false);
        // The shared layout declares this list gone and the swipe-menu list shown; this page uses this one.
        recyclerView.setVisibility(View.VISIBLE);
        ((View) recyclerView.getParent()).findViewById(R.id.recycler_swipe_menu).setVisibility(View.GONE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Both progress styles use the library's style constant 13.
        recyclerView.setRefreshProgressStyle(13);
        recyclerView.setLoadingMoreProgressStyle(13);
        warnAdapter = new RollingWarnAdapter(getActivity(), rollingDailyBeans);
        recyclerView.setAdapter(warnAdapter);
        initPopLayout(recyclerView);
        recyclerView.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh always starts again from the first page, with whatever filters are
                // current at that moment.
                pageNum = 1;
                getDataList();
            }

            @Override
            public void onLoadMore() {

                // pageNum is raised before the request; onErrorResponse lowers it again if this
                // page fails.
                pageNum++;
                getDataList();
            }
        });
        idLoaded = true;
    }

    @Override
    protected void popSure() {
        // Filters are already stored in tenderId, startDate and endDate by the popup's listeners;
        // this only turns on refreshing.
        recyclerView.setRefreshing(true);
    }

    private void getDataList() {
        // pageNum and pageSize are sent as strings. Empty filter strings are passed on as they
        // are.
        subgradeLogic.rollAlertData(tenderId, startDate, endDate, String.valueOf(pageNum), String.valueOf(pageSize), R.id.get_chart_data);
    }

    @Override
    protected void initPopLayout(ViewGroup dimview) {
        easyPopup = EasyPopup.create()
                .setContext(getActivity())
                .setContentView(R.layout.pop_layout_rolling_warn)
                .setOnViewListener(new EasyPopup.OnViewListener() {
                    @Override
                    public void initViews(View view, EasyPopup basePopup) {
                        optionTender = view.findViewById(R.id.option_tender_warn);
                        optStartDate = view.findViewById(R.id.option_cache_start_date);
                        optEndDate = view.findViewById(R.id.option_cache_end_date);
                        //设置日期选择模式
                        optStartDate.setTimeMode(0);
                        optEndDate.setTimeMode(0);

                        //初始化标段
                        optionTender.setOnPickClickListener(new OptionLayout.OnPickClickListener() {
                            @Override
                            public void onClick(View v) {
                                showProgress();
                                subgradeLogic.getBidList(R.id.get_chart_tender);
                            }
                        });

                        optionTender.setOnItemSelectListener(new OptionLayout.OnItemSelectListener() {
                            @Override
                            public void onItemSelect(int options1, int option2, int options3, View v) {
                                // The guard skips a selection while no tender list has been
                                // loaded; options1 is the picked row's index in
                                // rollingTenderBeans.
                                if (rollingTenderBeans.size() > 0) {
                                    tenderId = String.valueOf(rollingTenderBeans.get(options1).getId());
                                    optionTender.setEditText(rollingTenderBeans.get(options1).getName());
                                }
                            }
                        });

                        optStartDate.setOnTimePickViewListener(new OptionLayout.OnTimePickViewListener() {
                            @Override
                            public void onTimePickSelect(Date date, View v) {
                                // Picking a start date makes it the earliest date the end picker
                                // offers.
                                startDate = TimeUtils.getTime(date);
                                optStartDate.setEditText(startDate);
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTime(date);
                                optEndDate.setDateRange(calendar, null);
                            }
                        });

                        optEndDate.setOnTimePickViewListener(new OptionLayout.OnTimePickViewListener() {
                            @Override
                            public void onTimePickSelect(Date date, View v) {
                                // Picking an end date makes it the latest date the start picker
                                // offers.
                                endDate = TimeUtils.getTime(date);
                                optEndDate.setEditText(endDate);
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTime(date);
                                optStartDate.setDateRange(null, calendar);
                            }
                        });

                        //重置
                        view.findViewById(R.id.text_inspect_reset).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Reset clears the shown text, the stored filters and both date
                                // limits, but does not reload; the list changes only after
                                // confirm.
                                optionTender.setEditText("");
                                optStartDate.setEditText("");
                                optEndDate.setEditText("");
                                tenderId = "";
                                startDate = "";
                                endDate = "";
                                optStartDate.setDateRange(null, null);
                                optEndDate.setDateRange(null, null);
                            }
                        });
                        //确定
                        view.findViewById(R.id.text_inspect_sure).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The popup is dismissed before refreshing is turned on.
                                easyPopup.dismiss();
                                popSure();
                            }
                        });
                    }
                })
                .setDimValue(0.4f)
                .setWidth(mWidth)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setDimView(dimview)
                .apply();
    }

    @OnClick({R.id.report_params_option})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.report_params_option:
                // Taps on the filter option open the popup built in initPopLayout.
                showPopLayout(view);
                break;
        }
    }

    @Override
    protected void onResponse(Message msg) {
        super.onResponse(msg);
        switch (msg.what) {
            case R.id.get_chart_data://滚碾预警列表
                // The list request answers with a page bean rather than a BaseResult; rows are
                // read from getRows.
                BaseDailyPageBean<RollingDailyBean> dailyRollPageBean = (BaseDailyPageBean<RollingDailyBean>) msg.obj;
                if (dailyRollPageBean.getCode() == 0) {
                    // Both indicators are ended, because the page may have been asked for by
                    // either a refresh or a load-more.
                    recyclerView.completeRefresh();
                    recyclerView.completeLoadMore();
                    List<RollingDailyBean> rollingBeans = dailyRollPageBean.getRows();
                    if (rollingBeans != null && rollingBeans.size() > 0) {
                        // Page 1 replaces the old rows, and later pages are appended.
                        if (pageNum == 1) {
                            rollingDailyBeans.clear();
                        }
                        rollingDailyBeans.addAll(rollingBeans);
                    } else {
                        // An empty page still clears the old rows on page 1, so new filters with
                        // no matches show an empty list; on a later page the loaded rows stay,
                        // e.g. an empty page 3 keeps pages 1–2, and in both cases no more loading
                        // is offered.
                        if (pageNum == 1) {
                            rollingDailyBeans.clear();
                        }
                        recyclerView.setNoMore(true);
                    }
                    warnAdapter.notifyDataSetChangedRefresh();
                }
                break;
            //选择标段
            case R.id.get_chart_tender:
                BaseResult baseResult = (BaseResult) msg.obj;
                if (baseResult.getCode() == 0) {
                    // The choices are replaced, not merged, each time the picker is opened.
                    rollingTenderBeans.clear();
                    rollingTenderBeans.addAll((List<RollingTenderBean>) baseResult.getData());
                    if (rollingTenderBeans.size() > 0) {
                        optionTender.notifyDataSetChanged(rollingTenderBeans);
                        optionTender.showPickVerView();
                    } else {
                        AppUtil.toast(getActivity(), "暂无数据");
                    }
                }
                break;
        }
    }

    @Override
    public void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);
        BaseResult result = (BaseResult) msg.obj;
        // Failures show a toast and end the refresh or load-more; a failed later page is requested again next time.
        recyclerView.completeRefresh();
        recyclerView.completeLoadMore();
        // Example: if page 3 fails, pageNum drops back to 2, and the next load-more raises it to 3
        // again; a failed page 1 leaves pageNum unchanged.
        if (msg.arg1 == R.id.get_chart_data && pageNum > 1) {
            pageNum--;
        }
        AppUtil.toast(getActivity(), result.getMsg());
    }
}
