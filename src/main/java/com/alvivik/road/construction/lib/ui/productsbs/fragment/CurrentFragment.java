/*
 * Shows the current-day view for one menu item, choosing its content from the item name passed in
 * its arguments. For modified-asphalt production it lists day-analysis rows; for asphalt transport
 * it hides the list and draws two grouped bar charts, per supplier and per mixing station; for
 * mixture paving and water-stable paving it lists current records whose taps open a video or
 * playback screen. Each request goes through HomeLogic tagged with a resource id, and onResponse
 * routes the reply by msg.what. An EventBus message tagged draw_fragment_close replaces the bid,
 * supplier, device and date filters and re-sends the matching request.
 */
package com.alvivik.road.construction.lib.ui.productsbs.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.baselib.util.DisplayUtil;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionFragment;
import com.alvivik.road.construction.lib.base.BaseWithEmptyAdapter;
import com.alvivik.road.construction.lib.ui.home.logic.HomeLogic;
import com.alvivik.road.construction.lib.ui.home.video.VideoSgActivity;
import com.alvivik.road.construction.lib.ui.productsbs.ProductionSbsActivity;
import com.alvivik.road.construction.lib.ui.productsbs.adapter.CurrentAdapter;
import com.alvivik.road.construction.lib.ui.productsbs.adapter.YsAdapter;
import com.alvivik.road.construction.lib.ui.productsbs.bean.DayAnalysebean;
import com.alvivik.road.construction.lib.ui.productsbs.bean.EventpostBean;
import com.alvivik.road.construction.lib.ui.productsbs.bean.LqDayAnalyseBean;
import com.alvivik.road.construction.lib.ui.productsbs.bean.TanpuBean;
import com.alvivik.road.construction.lib.ui.transport.HisplaybackActivity;
import com.alvivik.road.construction.lib.ui.transport.MenuBean;
import com.alvivik.road.construction.lib.ui.util.TimeUtils;
import com.alvivik.road.construction.lib.view.ActualValueMarkerView;
import com.alvivik.road.construction.lib.view.MyValueFormatter;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;

public class CurrentFragment extends BaseRoadConstructionFragment {

    @BindView(R.id.super_rcv)
    SuperRecyclerView superRecyclerView;


    @BindView(R.id.text_head)
    TextView textHead;
    @BindView(R.id.barchart_transport_analyse)
    BarChart barChartransTotal;
    @BindView(R.id.barchart_consume_analyse)
    BarChart barChartConsume;
    @BindView(R.id.text_consume)
    TextView textConsume;

    /**
     * Made visible only in transport mode, which also hides the recycler.
     */
    @BindView(R.id.cur_group_layout)
    LinearLayout curGroupLayout;



    private HomeLogic homeLogic;
    /**
     * Menu item name from the arguments; picks the mode in init, the endpoint in
     * getTpNowVehicleStateBypid and the error handling in onErrorResponse.
     */
    private String itemName = "";
    private YsAdapter tpadapter;
    /**
     * supplierId and deviceId filter the day-analysis request; they stay empty until a filter
     * event sets them.
     */
    private String supplierId = "";
    private String deviceId = "";
    private MenuBean menuBean;
    private CurrentAdapter adapter;
    /**
     * Query date; init sets it to today's TimeUtils string and a filter event replaces it.
     */
    private String date = "";

    /**
     * Section filter for the transport analysis, empty until a filter event supplies one.
     */
    private String bid = "";

    /**
     * Both lists are held by their adapters by reference, so onResponse clears and refills them in
     * place instead of assigning new lists.
     */
    private List<DayAnalysebean> dayAnalysebeanList = new ArrayList<>();
    private List<TanpuBean> tanpuBeanList = new ArrayList<>();
    /**
     * Overwritten in init with the argument value, then passed on to the playback screen.
     */
    private String serviceType = "0";
    private LqDayAnalyseBean lqDayAnalyseBean;


    @Override
    public int getContentView() {
        return R.layout.road_layout_day_analysis;
    }


    @Override
    public void init() {
        homeLogic = registLogic(new HomeLogic(this, getActivity()));
        Bundle bd = getArguments();
        // Without arguments nothing is set up: no layout manager, no adapter and no request.
        if (bd != null) {
            serviceType = bd.getString("serviceType");
            menuBean = (MenuBean) bd.getSerializable("extras_name_item");
            // menuBean must be present whenever arguments exist, because its name is read
            // directly.
            itemName = menuBean.getName();

            // Runs before any mode branch, so every mode gets a vertical layout manager with
            // load-more off.
            initData();

            date = TimeUtils.getTime(new Date());
            if (!TextUtils.isEmpty(itemName)) {
                //功能分类
                int pos = -1;
                // Maps the menu name to a mode; an unknown name leaves pos at -1, which the second
                // switch ignores, so the screen gets no adapter and no request.
                switch (itemName) {
                    case "改性沥青生产":
                        pos = 0;

                        break;
                    case "沥青运输":
                        pos = 1;
                        break;
                    case "混合料摊铺":
                        pos = 2;
                        break;

                    case "水稳摊铺":
                        pos = 3;
                        break;

                    default:
                        break;
                }

                switch (pos) {
                    case 0:
                        // The adapter is attached before getDayAnalyseList, because the
                        // get_day_analyse reply calls adapter.notifyDataSetChangedRefresh without
                        // a null check.
                        superRecyclerView.setRefreshEnabled(false);
                        setLqProductData();
                        getDayAnalyseList();
                        break;
                    case 1:
                        superRecyclerView.setVisibility(View.GONE);
                        curGroupLayout.setVisibility(View.VISIBLE);
                        //沥青运输日分析
                        textHead.setText(getResources().getString(R.string.text_head_ygs));
                        textConsume.setText(getResources().getString(R.string.text_head_bhz));
                        // Splits the space left after the action bar and 90dp between the two
                        // charts: if that space were 1400px and 10dp were 30px, each chart would
                        // be 700 - 30 = 670px tall.
                        float top_layout_height = DisplayUtil.getScreenHeightPx(getActivity(), true) - DisplayUtil.getActionBarHeight(getActivity()) - DisplayUtil.dpTopx(90);

                        LinearLayout.LayoutParams transLP = (LinearLayout.LayoutParams) barChartransTotal.getLayoutParams();
                        transLP.height = (int) (top_layout_height / 2) - DisplayUtil.dpTopx(10);
                        transLP.topMargin = DisplayUtil.dpTopx(10);
                        // Both charts get the shared axis, legend and marker setup before their
                        // new heights are applied.
                        initBarChart(barChartransTotal);
                        initBarChart(barChartConsume);
                        barChartransTotal.setLayoutParams(transLP);
                        LinearLayout.LayoutParams consumeLp = (LinearLayout.LayoutParams) barChartConsume.getLayoutParams();
                        consumeLp.height = (int) (top_layout_height / 2) - DisplayUtil.dpTopx(10);
                        consumeLp.topMargin = DisplayUtil.dpTopx(12);
                        barChartConsume.setLayoutParams(consumeLp);

                        getLqdayAnlyse();

                        break;
                    case 2:
                    case 3:
                        superRecyclerView.setRefreshProgressStyle(13);
                        superRecyclerView.setLoadingMoreProgressStyle(13);
                        // Refresh and load-more both call the same fetch, which replaces the whole
                        // list, so there is no paging.
                        superRecyclerView.setLoadingListener(new SuperRecyclerView.LoadingListener() {
                            @Override
                            public void onRefresh() {
                                getTpNowVehicleStateBypid();
                            }

                            @Override
                            public void onLoadMore() {
                                getTpNowVehicleStateBypid();
                            }
                        });
                        // The adapter wraps tanpuBeanList, so filling that list in onResponse is
                        // what fills the rows.
                        tpadapter = new YsAdapter(getActivity(), tanpuBeanList);
                        superRecyclerView.setAdapter(tpadapter);

                        tpadapter.notifyDataSetChangedRefresh();

                        tpadapter.setOnItemChildClickListener(new SuperBaseAdapter.OnRecyclerViewItemChildClickListener() {
                            @Override
                            public void onItemChildClick(SuperBaseAdapter superBaseAdapter, View view, int position) {
                                // Positions reported here are one past the index in tanpuBeanList,
                                // hence position - 1.
                                if (view.getId() == R.id.text_lqpro_find_detail) {
                                    // Opens the video screen with the tapped record and the menu
                                    // id.
                                    Intent intent = new Intent(getActivity(), VideoSgActivity.class);
                                    intent.putExtra("extras_name_item", tanpuBeanList.get(position - 1));
                                    intent.putExtra("home_menu_ids", menuBean.getId());
                                    startActivity(intent);
                                }
                            }
                        });

                        // A row tap opens history playback, with the same position - 1 offset as
                        // the child click handler.
                        tpadapter.setOnDataItemClickListener(new BaseWithEmptyAdapter.OnDataItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                
                                // A record with no last refresh time has no history, so a toast is
                                // shown and nothing is opened.
                                if(TextUtils.isEmpty(tanpuBeanList.get(position-1).getLasttime())){
                                    AppUtil.toast(getActivity(), "暂无历史回放");
                                    return;
                                }
                                Intent intent = new Intent(getActivity(), HisplaybackActivity.class);
                                intent.putExtra("type", itemName);
                                intent.putExtra("serviceType", serviceType);
                                intent.putExtra("biaoduanid",tanpuBeanList.get(position-1).getBiaoduanid());
                                intent.putExtra("BEAN",tanpuBeanList.get(position-1));
                                startActivity(intent);
                            }
                        });
                        // Shows the refresh indicator; the listener set above is the only path
                        // that fetches this mode's list.
                        superRecyclerView.setRefreshing(true);

                        break;

                    default:
                        break;
                }
            }
        }
    }

    /**
     * Asks for the day analysis of the current project filtered by supplier, device and date; the
     * reply arrives in onResponse under get_day_analyse.
     */
    private void getDayAnalyseList() {
        Map<String, String> params = new HashMap<>();
        params.put("projectid",homeLogic.getSProject().getId());
        params.put("supplierId", supplierId);
        params.put("deviceId", deviceId);
        params.put("date", date);
        homeLogic.dayAnalysis(params, R.id.get_day_analyse);
    }

    /**
     * Shared recycler setup: a vertical list with load-more off, which the paving modes keep
     * because their single fetch replaces the list.
     */
    private void initData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        superRecyclerView.setLayoutManager(layoutManager);
        superRecyclerView.setLoadMoreEnabled(false);
    }

    /**
     * Common look of both transport charts: x labels centred under each group at a step of 1, the
     * left axis starting at zero with headroom above the bars, no right axis, the legend inside at
     * top-right, and a marker that shows a tapped bar's value.
     */
    private void initBarChart(BarChart barChart){
        //x轴设置
        XAxis xAxis = barChart.getXAxis();
        xAxis.setGranularity(1f);
        xAxis.setCenterAxisLabels(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setLabelCount(5);
        xAxis.setGranularity(1f);

        //y轴设置
        YAxis yAxis = barChart.getAxisLeft();
        yAxis.setLabelCount(5, false);
        yAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        yAxis.setSpaceTop(15f);
        yAxis.setDrawGridLines(false); //隐藏grid线
        // This later call replaces the 15 set above, so the axis leaves 35 percent headroom over
        // the tallest bar.
        yAxis.setSpaceTop(35f);  //柱子高出头部
        yAxis.setAxisMinimum(0f);

        //隐藏y轴右侧标签
        YAxis yAxis_right = barChart.getAxisRight();
        yAxis_right.setEnabled(false);

        //设置图表标签的位置
        Legend legend = barChart.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend.setOrientation(Legend.LegendOrientation.VERTICAL);
        legend.setDrawInside(true);
        legend.setForm(Legend.LegendForm.CIRCLE);
        legend.setFormSize(9f);
        legend.setTextSize(11f);
        legend.setXEntrySpace(4f);

        ActualValueMarkerView transMarker = new ActualValueMarkerView(getActivity(), new MyValueFormatter(""));
        transMarker.setChartView(barChart);
        barChart.setMarker(transMarker);

        barChart.getAxisLeft().setDrawGridLines(false);
        barChart.setNoDataText("暂无数据");
        barChart.setNoDataTextColor(Color.BLACK);
        barChart.setScaleXEnabled(true);
        barChart.setScaleYEnabled(false);
        // Extra padding of 10 left, 20 right and 30 bottom around the drawn area, none at the top.
        barChart.setExtraOffsets(10f, 0f, 20f, 30f);
    }

    /**
     * Production mode: attaches the day-analysis adapter over dayAnalysebeanList and draws it
     * empty until the reply arrives.
     */
    private void setLqProductData(){
        adapter = new CurrentAdapter(getActivity(), dayAnalysebeanList);
        adapter.setType(true);
        superRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChangedRefresh();
    }

    /**
     * Asks for the asphalt transport day analysis by project, bid and date; the reply comes back
     * under get_lq_analyse.
     */
    private void getLqdayAnlyse(){
        Map<String, String> params = new HashMap<>();
        params.put("projectid", homeLogic.getSProject().getId());
        params.put("bid", bid);
        params.put("date", date);
        homeLogic.getLqdayAnalysis(params,R.id.get_lq_analyse);
    }

    /**
     * "混合料摊铺" uses the paving endpoint and any other name the water-stable one; the two reply ids
     * are handled the same way in onResponse.
     */
    private void getTpNowVehicleStateBypid() {
        Map<String, String> params = new HashMap<>();
        params.put("projectId", homeLogic.getSProject().getId());
        if (itemName.equals("混合料摊铺")) {
            homeLogic.getTpNowVehicleStateBypid(params, R.id.get_current_tp_list);
        } else {
            homeLogic.getSwTpNowVehicleStateBypid(params, R.id.get_current_swtp_list);
        }
    }

    /**
     * Turns the response into two bar sets per chart: for supplier i it adds a count entry and a
     * weight entry at x = i, plus the supplier name as the x label. Two suppliers give count
     * entries at x 0 and 1, weight entries at x 0 and 1, and two labels. Mixing stations from
     * getBhzLisst fill the consume chart the same way. carcount and liqingWeight must be numeric
     * strings, because Float.parseFloat throws on anything else. A null bean leaves both charts as
     * they were.
     */
    private void setLqdayAnalyse(LqDayAnalyseBean lqDayAnalyseData){
        //跟车辆相关，包括：运输总量、消耗总量

        ArrayList<BarEntry> transCountEntrys = new ArrayList<>();
        ArrayList<BarEntry> transWeightEntrys = new ArrayList<>();

        ArrayList<BarEntry> consumeCountEntrys = new ArrayList<>();
        ArrayList<BarEntry> consumeWeightEntrys = new ArrayList<>();

        ArrayList<String> transCarNames = new ArrayList<>();
        ArrayList<String> consumeCarNames = new ArrayList<>();

        if(lqDayAnalyseData != null) {
            String name;
            if (lqDayAnalyseData.getSupplierList() != null && lqDayAnalyseData.getSupplierList().size() > 0) {
                for (int i=0; i<lqDayAnalyseData.getSupplierList().size(); i++) {
                    transCountEntrys.add(new BarEntry((float) i, Float.parseFloat(lqDayAnalyseData.getSupplierList().get(i).getCarcount())));
                    transWeightEntrys.add(new BarEntry((float) i, Float.parseFloat(lqDayAnalyseData.getSupplierList().get(i).getLiqingWeight())));
                    name = lqDayAnalyseData.getSupplierList().get(i).getSuppliername();
                    // A missing name becomes an empty label, so the labels stay aligned with the
                    // bar indices.
                    if(TextUtils.isEmpty(name)){
                        name = "";
                    }
                    transCarNames.add(name);
                }
            }
            // A null or empty list gives size 0 and empty entry lists, and setLqBarchart then
            // clears that chart.
            int transSize = lqDayAnalyseData.getSupplierList() == null ? 0 : lqDayAnalyseData.getSupplierList().size();
            setLqBarchart(barChartransTotal, transCountEntrys, transWeightEntrys, transSize, transCarNames, "运输总量(kg)", "#F1C40F", "辆");

            if (lqDayAnalyseData.getBhzLisst() != null && lqDayAnalyseData.getBhzLisst().size() > 0) {
                for (int i=0; i<lqDayAnalyseData.getBhzLisst().size(); i++) {
                    consumeCountEntrys.add(new BarEntry((float) i, Float.parseFloat(lqDayAnalyseData.getBhzLisst().get(i).getCarcount())));
                    consumeWeightEntrys.add(new BarEntry((float) i, Float.parseFloat(lqDayAnalyseData.getBhzLisst().get(i).getLiqingWeight())));
                    name = lqDayAnalyseData.getBhzLisst().get(i).getShebeiname();
                    if(TextUtils.isEmpty(name)){
                        name = "";
                    }
                    consumeCarNames.add(name);
                }
            }
            int consumeSize = lqDayAnalyseData.getBhzLisst() == null ? 0 : lqDayAnalyseData.getBhzLisst().size();
            setLqBarchart(barChartConsume, consumeCountEntrys, consumeWeightEntrys, consumeSize, consumeCarNames, "消耗总量(kg)", "#E74C3C", "kg");
        }
    }

    /**
     * Draws a count set and a weight set as grouped bars, one group per x index. groupBars takes
     * fromX, groupSpace and barSpace, and each group spans 2 × (barWidth + 0.01) + groupSpace. One
     * group: 2 × (0.09 + 0.01) + 0.8 = 1.0. Two or three groups: 2 × 0.20 + 0.6 = 1.0. Any other
     * size: 2 × 0.46 + 0.08 = 1.0. Every group therefore fills exactly one unit, matching the axis
     * range 0..size.
     */
    private void setLqBarchart(BarChart barChart,ArrayList<BarEntry> transCountEntrys,  ArrayList<BarEntry> transWeightEntrys, int size, ArrayList<String> transCarNames, String unit, String color, String carUnit) {
        float transBarRatio;
        float barTransRatio;
        if(size == 1){
            transBarRatio = 0.8f;
            barTransRatio = 0.09f;
        }else if(size > 1 && size <= 3){
            transBarRatio = 0.6f;
            barTransRatio = 0.19f;
        }else {
            transBarRatio = 0.08f;
            barTransRatio = 0.45f;
        }

        // With no entries the chart is cleared, so it shows its no-data text.
        if (transCountEntrys.size() == 0 && transWeightEntrys.size() == 0) {
            barChart.clear();
        } else {
            BarDataSet countDataSet;
            BarDataSet weightDataSet;

            // Later calls, such as after a filter event, swap the values of the two existing sets,
            // so the labels and colours from the first build stay and unit and color are applied
            // only once.
            if (barChart.getData() != null &&
                    barChart.getData().getDataSetCount() > 0) {
                countDataSet = (BarDataSet) barChart.getData().getDataSetByIndex(0);
                weightDataSet = (BarDataSet) barChart.getData().getDataSetByIndex(1);
                countDataSet.setValues(transCountEntrys);
                weightDataSet.setValues(transWeightEntrys);
                barChart.getData().notifyDataChanged();
                barChart.notifyDataSetChanged();
            } else {
                countDataSet = new BarDataSet(transCountEntrys, "车辆数量(辆)");
                countDataSet.setColor(Color.rgb(46, 204, 113));

                weightDataSet = new BarDataSet(transWeightEntrys, unit);
                weightDataSet.setColor(Color.parseColor(color));

                countDataSet.setValueTextSize(9f);
                weightDataSet.setValueTextSize(9f);
                BarData barData = new BarData(countDataSet, weightDataSet);
                barChart.setData(barData);
            }
            barChart.getDescription().setEnabled(false);
            barChart.getBarData().setBarWidth(barTransRatio);
            // The index formatter maps x index i to the ith name, so each group is labelled with
            // its supplier or station.
            barChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(transCarNames));
            barChart.getXAxis().setAxisMinimum(0f);
            barChart.getXAxis().setAxisMaximum(size);

            //多个组的宽度
            float barGroupWidth = transBarRatio;
            float barBlank = 0.01f;
            // Grouping from x = 0 shifts the bars so each group sits between i and i + 1, which
            // the centred axis labels rely on.
            barChart.groupBars(0f, barGroupWidth, barBlank);

            barChart.invalidate();
        }
    }

    /**
     * Routes a reply by its request id when success is the string "true". On any other reply it
     * empties the production list, refreshes that adapter only if it exists, and shows the server
     * error.
     */
    @Override
    protected void onResponse(Message msg) {
        super.onResponse(msg);
        BaseResult baseResult = (BaseResult) msg.obj;
        if ("true".equals(baseResult.getSuccess())) {
            if (msg.what == R.id.get_day_analyse) {
                dayAnalysebeanList.clear();
                superRecyclerView.setVisibility(View.VISIBLE);
                if (baseResult.getData() != null) {
                    dayAnalysebeanList.addAll((List<DayAnalysebean>) baseResult.getData());
                }
                adapter.notifyDataSetChangedRefresh();
            } else if(msg.what == R.id.get_lq_analyse){
                // A transport reply with no data leaves the charts as they were.
                if(baseResult.getData() != null) {
                    lqDayAnalyseBean = (LqDayAnalyseBean) baseResult.getData();
                    setLqdayAnalyse(lqDayAnalyseBean);
                }
            } else if (msg.what == R.id.get_current_tp_list
                    || msg.what == R.id.get_current_swtp_list) {
                // Ends both the refresh and load-more indicators, then turns off pull-to-refresh,
                // so after the first successful load the list can no longer be pulled to reload.
                superRecyclerView.completeRefresh();
                superRecyclerView.completeLoadMore();
                superRecyclerView.setRefreshEnabled(false);
                tanpuBeanList.clear();
                if (baseResult.getData() != null) {
                    tanpuBeanList.addAll((List<TanpuBean>) baseResult.getData());
                }
                tpadapter.notifyDataSetChangedRefresh();
            }
        } else {
            dayAnalysebeanList.clear();
            if (adapter != null) {
                adapter.notifyDataSetChangedRefresh();
            }
            AppUtil.toast(getActivity(), baseResult.getError());
        }
    }

    /**
     * On a failed request it hides the host's progress when the host is ProductionSbsActivity and
     * shows the error; only the production item also empties its list.
     */
    @Override
    protected void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);
        if (getActivity() instanceof ProductionSbsActivity) {
            ((ProductionSbsActivity) getActivity()).hideProgress();
        }
        BaseResult baseResult = (BaseResult) msg.obj;
        AppUtil.toast(getActivity(), baseResult.getError());
        if (itemName.equals(getResources().getString(R.string.text_grid_product))) {
            dayAnalysebeanList.clear();
            adapter.notifyDataSetChangedRefresh();
        }
    }

    /**
     * Runs on the main thread. It only handles draw_fragment_close messages whose item index is 0,
     * and picks by item name whether to update the transport filters or the production filters
     * before re-sending that request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPostHis(Message eventMsg) {
        if (eventMsg != null && eventMsg.what == R.id.draw_fragment_close) {
            EventpostBean item = (EventpostBean) eventMsg.obj;
            if (item != null && item.getItem() == 0) {
                if (item.getItemname().equals(getResources().getString(R.string.text_grid_transport))){
                    bid = item.getBid();
                    date = item.getDate();
                    getLqdayAnlyse();
                } else if(item.getItemname().equals(getResources().getString(R.string.text_grid_product))) {
                    supplierId = item.getSupplierId();
                    deviceId = item.getDeviceId();
                    date = item.getDate();
                    getDayAnalyseList();
                }
            }
        }
    }

    /**
     * The relogin, invalid-token and visibility hooks have no behaviour in this fragment.
     */
    @Override
    protected void afterReLoginAction(List list) {

    }

    @Override
    protected void onInvalidToken() {

    }

    protected void afterReloginAction(List<Integer> commandIdList) {

    }

    @Override
    public void setUserVisibleStatus(boolean isVisibleToUser) {

    }

}
