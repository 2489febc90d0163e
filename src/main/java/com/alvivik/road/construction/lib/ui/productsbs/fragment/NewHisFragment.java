/*
 * Shows historical charts and a record list for one work category, chosen by the menu item passed
 * in the arguments under "extras_name_item". init picks the tab labels and charts for that
 * category and builds a RadioGroup from the labels. historicalAnalysis then attaches the matching
 * adapter and sends the first request through HomeLogic. Replies reach onResponse keyed by
 * msg.what, refill lists shared with the adapters or the cached chart data, and redraw the line
 * and bar charts, after which setTpItemVisiale shows only the layoutControl child for the checked
 * tab. Filter changes arrive as an EventBus message that overwrites the time, section and material
 * filters and repeats the request, while the checked tab text, unit strings and data lists are
 * fields shared by all of these paths.
 */
package com.alvivik.road.construction.lib.ui.productsbs.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.baselib.util.DisplayUtil;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionFragment;
import com.alvivik.road.construction.lib.base.BaseWithEmptyAdapter;
import com.alvivik.road.construction.lib.ui.home.logic.HomeLogic;
import com.alvivik.road.construction.lib.ui.productsbs.GxHisListActivity;
import com.alvivik.road.construction.lib.ui.productsbs.ProductionSbsActivity;
import com.alvivik.road.construction.lib.ui.productsbs.adapter.CurrentAdapter;
import com.alvivik.road.construction.lib.ui.productsbs.adapter.LqHistroyAdapter;
import com.alvivik.road.construction.lib.ui.productsbs.adapter.TanpuAdapter;
import com.alvivik.road.construction.lib.ui.productsbs.bean.ChartDateBean;
import com.alvivik.road.construction.lib.ui.productsbs.bean.DayAnalysebean;
import com.alvivik.road.construction.lib.ui.productsbs.bean.EventpostBean;
import com.alvivik.road.construction.lib.ui.transport.HisplaybackActivity;
import com.alvivik.road.construction.lib.ui.transport.LqMapActivity;
import com.alvivik.road.construction.lib.ui.transport.MenuBean;
import com.alvivik.road.construction.lib.ui.transport.bean.TanpListBean;
import com.alvivik.road.construction.lib.ui.transport.bean.TanpuChartBean;
import com.alvivik.road.construction.lib.ui.util.SharedPrefsUtil;
import com.alvivik.road.construction.lib.ui.util.StringUtil;
import com.alvivik.road.construction.lib.view.ActualValueMarkerView;
import com.alvivik.road.construction.lib.view.MyValueFormatter;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * titleName is compared with literal names in init, onResponse and setTpItemVisiale, and with
 * string resources in the tab listener, historicalAnalysis, sendRequest, onErrorResponse and
 * onEventPostHis. A category therefore has to match in both forms to get all of its charts, list
 * and requests, and renaming one means changing both.
 */
public class NewHisFragment extends BaseRoadConstructionFragment implements SuperRecyclerView.LoadingListener{
    @BindView(R.id.horizontal_scroll_view)
    LinearLayout horizontalScrollView;
    @BindView(R.id.heard_tp_temp)
    LinearLayout headTptemp;
    @BindView(R.id.lin_zhou_bar)
    LinearLayout linZhurbar;
    @BindView(R.id.lin_zhuzhoxian)
    LinearLayout linZhuzh;
    @BindView(R.id.text_line_head)
    TextView textLineHead;
    @BindView(R.id.text_line_sp)
    TextView textLineSp;
    @BindView(R.id.text_line_sp_zh)
    TextView textLineSpzh;
    @BindView(R.id.text_bar_temp)
    TextView textBartemp;
    @BindView(R.id.text_bar_zh)
    TextView textBarZh;
    @BindView(R.id.linecharSpeed)
    LineChart lineChartSpeedT;
    @BindView(R.id.linecharSpeedZh)
    LineChart lineChartSpeedZ;
    @BindView(R.id.barchartTemp)
    BarChart barChartTemp;
    @BindView(R.id.barchartZh)
    BarChart barChartZhuang;

    @BindView(R.id.layout_control)
    LinearLayout layoutControl;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.lineChart)
    LineChart lineChart;
    @BindView(R.id.superRecyclerView)
    SuperRecyclerView superRecyclerView;
    @BindView(R.id.image_top)
    ImageView imageViewTop;
    @BindView(R.id.list_layout)
    LinearLayout listLayout;

    private HomeLogic homeLogic;
    private String titleName = "";
    /**
     * Label of the checked tab. It selects which series setChartData draws and which layoutControl
     * child setTpItemVisiale shows. It is read again when each reply arrives, so a reply is always
     * drawn for the tab checked at that moment.
     */
    private String curCheckedText;
    /**
     * Last successful production reply. It stays null until one arrives and is reset to null on
     * error, and while it is null setChartData builds an empty series and the chart is cleared.
     */
    private ChartDateBean chartDateBean;
    private String supplierId = "";//供应商id
    private String deviceId = "";//设备id
    /**
     * These filters go out with every request. They start empty and are replaced in
     * onEventPostHis, where empty inputs are stored as empty strings in every branch except the
     * transport section id.
     */
    private String starttime = "";//开始时间
    private String endtime = "";//结束时间
    private String biaoduanid = "";//标段id
    private String bidname = "";//标段名字
    private String cailiaoleixing = "";//材料类型
    private String jiegouceng = "";//结构层
    /**
     * Unit shown in the line chart legend as "单位: " plus this value. setChartData sets it per tab,
     * and the paving chart methods set it to m/min once rows exist, so its last value carries over
     * between calls and categories.
     */
    private String yStrUtilText = "单位: 吨";
    /**
     * Unit for the stake bar chart legend. setTanpChartZhuangData rewrites it for each row, so the
     * last row processed decides it.
     */
    private String yStrBarUtil = "°C";
    private CurrentAdapter adapter;
    /**
     * These list instances are handed to the adapters in historicalAnalysis, and this one and the
     * two below are cleared and refilled in place by the replies. Assigning a new list to a field
     * would leave its adapter showing the old one.
     */
    private List<DayAnalysebean> histroyList = new ArrayList<>();
    private LqHistroyAdapter lqHistroyAdapter;
    private List<DayAnalysebean> hisLqList = new ArrayList<>();
    private List<TanpListBean> tanpListBeans = new ArrayList<>();
    /**
     * Per-date paving rows. They only feed setTanpChartData and are never shown in the recycler
     * list.
     */
    private List<TanpuChartBean> tanpuChartBeans = new ArrayList<>();
    private TanpuAdapter tanpuAdapter;
    /**
     * Tab labels for the current category. The first label is checked at start, and indexes 0 to 3
     * pick the production series in setChartData. No case assigns it for 沥青运输, and the check after
     * the switch skips building tabs for that title.
     */
    private String[] radioBtns;

    @Override
    public int getContentView() {
        return R.layout.road_layout_his_new_item;
    }

    /**
     * Runs once per view. It reads the menu item from the arguments, sets up tabs and charts for
     * its category, installs the tab listener and starts loading. Without arguments no tabs are
     * built, titleName stays empty, and sendRequest only shows progress.
     */
    @Override
    public void init() {
        // Each homeLogic request below passes an R.id value, and onResponse matches that same
        // value against msg.what to tell the replies apart.
        homeLogic = registLogic(new HomeLogic(this,getActivity()));
        Bundle bundle = getArguments();
        if (bundle != null){
            MenuBean menuBean = (MenuBean) bundle.getSerializable("extras_name_item");
            titleName = menuBean.getName();
            // The section id is read from shared preferences under "option_bid" with an empty
            // default, so the first request already carries a stored section when one exists.
            biaoduanid = SharedPrefsUtil.getValue(getActivity(), "option_bid", "");
            if (!TextUtils.isEmpty(titleName)){
                switch (titleName){
                    // Transport uses no tabs. The tab strip is hidden, the top image is shown, and
                    // radioBtns stays null.
                    case "沥青运输":
                        horizontalScrollView.setVisibility(View.GONE);
                        imageViewTop.setVisibility(View.VISIBLE);
                        break;
                    // This case gives each of date and stake a speed line and a temperature bar
                    // chart, all four sized to the height computed below.
                    case "混合料摊铺":
                        radioBtns = new String[]{"逐日统计", "逐桩号统计","列表详情"};
                        textLineSp.setText("摊铺速度");
                        textLineSpzh.setText("摊铺温度");
                        textBartemp.setText("摊铺速度");
                        textBarZh.setText("摊铺温度");
                        float headHeight = DisplayUtil.getActionBarHeight(getActivity());//头部布局的高度
                        float screenH = DisplayUtil.getScreenHeightPx(getActivity(),true);
                        float emheight = DisplayUtil.dpTopx(140);//其余高度padding
                        // Each chart gets half of the screen height left after the action bar and
                        // 140dp of padding. For example, a 1920px screen with a 168px bar at
                        // density 3 gives (1920 - (168 + 420)) / 2 = 666px. The height set below
                        // then subtracts 10dp (30px), giving 636px.
                        float chartHeitg = (screenH - (headHeight + emheight))/2;
                        // One LayoutParams object is set on both line charts, and further down one
                        // object taken from barChartZhuang is set on both bar charts. Each pair
                        // therefore shares a single height, and changing one member's params
                        // changes the other as well.
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) lineChartSpeedT.getLayoutParams();
                        layoutParams.height = (int) (chartHeitg)-DisplayUtil.dpTopx(10);
                        initMPChart(lineChartSpeedT);
                        initBarchart(barChartTemp);
                        initMPChart(lineChartSpeedZ);
                        initBarchart(barChartZhuang);
                        lineChartSpeedT.setLayoutParams(layoutParams);
                        lineChartSpeedZ.setLayoutParams(layoutParams);
                        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) barChartZhuang.getLayoutParams();
                        layoutParams2.height = (int) (chartHeitg)-DisplayUtil.dpTopx(10);
                        barChartZhuang.setLayoutParams(layoutParams2);
                        barChartTemp.setLayoutParams(layoutParams2);
                        break;
                    case "混合料压实":
                        radioBtns = new String[]{"碾压速度", "碾压温度", "碾压遍数","列表详情"};
                        initMPChart(lineChartSpeedT);
                        initMPChart(lineChartSpeedZ);
                        initBarchart(barChartTemp);
                        initBarchart(barChartZhuang);
                        break;
                    case "水稳压实":
                        radioBtns = new String[]{"碾压速度", "碾压遍数","列表详情"};
                        break;
                    // Only the line charts are used here. linZhuzh and linZhurbar are hidden, and
                    // the two line charts get the same half-screen height as in the 混合料摊铺 case.
                    case "水稳摊铺":
                        radioBtns = new String[]{"逐日统计", "逐桩号统计","列表详情"};
                        linZhuzh.setVisibility(View.GONE);
                        linZhurbar.setVisibility(View.GONE);
                        textLineSp.setText("摊铺速度");
                        textBartemp.setText("摊铺速度");
                        float head = DisplayUtil.getActionBarHeight(getActivity());//头部布局的高度
                        float sreenHeitg = DisplayUtil.getScreenHeightPx(getActivity(),true);
                        float otherHeit = DisplayUtil.dpTopx(140);//其余高度padding
                        float linechartH = (sreenHeitg - (head + otherHeit))/2;
                        LinearLayout.LayoutParams lineChartLayoutp = (LinearLayout.LayoutParams) lineChartSpeedT.getLayoutParams();
                        lineChartLayoutp.height = (int) (linechartH)-DisplayUtil.dpTopx(10);
                        initMPChart(lineChartSpeedT);
                        lineChartSpeedT.setLayoutParams(lineChartLayoutp);
                        initMPChart(lineChartSpeedZ);
                        lineChartSpeedZ.setLayoutParams(lineChartLayoutp);
                        break;
                    // Production draws a single lineChart. curCheckedText is set before
                    // echartsAnalysis so the reply is drawn for the first tab, and layoutControl
                    // child 0 is made visible for it.
                    case "改性沥青生产":
                        radioBtns = new String[]{"生产总量", "SBS含量", "发育温度", "发育周期", "列表详情"};
                        textLineHead.setText("");
                        initMPChart(lineChart);
                        curCheckedText = radioBtns[0];
                        echartsAnalysis();
                        layoutControl.getChildAt(0).setVisibility(View.VISIBLE);
                        break;
                }
            }
            // Builds one RadioButton per label and checks only the first. Every button gets 10dp
            // left and 5dp top and bottom margins, and only the last one also gets a 10dp right
            // margin at the end of the row.
            if (!titleName.equals("沥青运输")) {
                curCheckedText = radioBtns[0];
                for (int i = 0;i<radioBtns.length;i++){
                    RadioButton radioButton = new RadioButton(getActivity());
                    StringUtil.setRaidBtnAttribute(radioButton,radioBtns[i],i,getActivity());
                    if (i == 0){
                        radioButton.setChecked(true);
                    }else {
                        radioButton.setChecked(false);
                    }
                    // The button's LayoutParams are read after addView because the RadioGroup
                    // supplies them when the view is added, and the margins are applied to those
                    // params.
                    radioGroup.addView(radioButton);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) radioButton.getLayoutParams();
                    if (i == radioBtns.length -1){
                        layoutParams.setMargins(DisplayUtil.dpTopx(10),DisplayUtil.dpTopx(5),DisplayUtil.dpTopx(10),DisplayUtil.dpTopx(5));
                    }else {
                        layoutParams.setMargins(DisplayUtil.dpTopx(10),DisplayUtil.dpTopx(5),0,DisplayUtil.dpTopx(5));
                    }
                    radioButton.setLayoutParams(layoutParams);
                }
            }
        }

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // The checked id is used as a child index, so this lookup needs each button's id
                // to equal its position, the index i passed to setRaidBtnAttribute.
                int radioButtonId = radioGroup.getCheckedRadioButtonId();
                RadioButton radioButton = (RadioButton)radioGroup.getChildAt(radioButtonId);
                curCheckedText = radioButton.getText().toString();
                // Switching tabs sends no new request. Production redraws lineChart from the
                // cached chartDateBean, and paving redraws both the date and stake charts from the
                // cached lists, and in both cases the visible child is then switched.
                if (titleName.equals(getResources().getString(R.string.text_grid_product))) {
                    setChartData(curCheckedText);
                    lineChart.invalidate();
                    setTpItemVisiale(curCheckedText);
                }else if (titleName.equals(getResources().getString(R.string.text_grid_transport))){
                        layoutControl.getChildAt(1).setVisibility(View.VISIBLE);
                }else if (titleName.equals(getResources().getString(R.string.text_grid_tan))
                        ||titleName.equals(getResources().getString(R.string.text_sw_tp))){
                    setTanpChartData(tanpuChartBeans,curCheckedText);
                    setTanpChartZhuangData(tanpListBeans,curCheckedText);
                    setTpItemVisiale(curCheckedText);
                }

            }
        });
        // initData sets the layout manager before historicalAnalysis attaches an adapter and sends
        // the first request.
        initData();
        historicalAnalysis(titleName);
    }

    private void initData() {
        // The recycler is a plain vertical list, with refresh and load-more both turned off.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        superRecyclerView.setLayoutManager(linearLayoutManager);
        superRecyclerView.setLoadMoreEnabled(false);
        superRecyclerView.setRefreshEnabled(false);
        superRecyclerView.setLoadingListener(this);
    }

    //初始化图表
    private void initMPChart(LineChart lineChart) {
        // Shared setup for every line chart. It adds a value marker, drag and X-only zoom, bottom
        // X labels one index apart, a left Y axis starting at 0, and a top-left legend without
        // form shapes. The "单位: 吨" description set here is replaced by dataSet once data is drawn.
        ActualValueMarkerView markerView = new ActualValueMarkerView(getActivity(),new MyValueFormatter(""));
        markerView.setChartView(lineChart);
        lineChart.setMarker(markerView);

        lineChart.setTouchEnabled(true);
        lineChart.setDragEnabled(true);
        lineChart.setScaleXEnabled(true);
        // Y scaling stays off, so a pinch only stretches the date or stake axis.
        lineChart.setScaleYEnabled(false);

        XAxis xAxis = lineChart.getXAxis();
        xAxis.setEnabled(true);//设置x轴开启
        xAxis.setDrawAxisLine(true);//开启x轴下边的线
        xAxis.setDrawGridLines(false);//不绘制竖的网格线
        xAxis.setDrawLabels(true);
        xAxis.setTextColor(Color.BLACK);//字体颜色  x轴下边字体颜色
        xAxis.setAvoidFirstLastClipping(true);//设置第一和最后一个坐标值不被剪切
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//设置X轴的位置（默认是上边）
        xAxis.setLabelCount(3);//设置x轴上显示3个单位
        xAxis.setTextSize(10f);//设置X轴字体大小
        xAxis.setAxisLineWidth(1);//设置x的轴线大小（默认1f）
        // A granularity of 1 keeps labels on whole x values, which are the list indexes that
        // IndexAxisValueFormatter maps to the xVals labels.
        xAxis.setGranularity(1);//设置x轴每一个点之间的间距

        YAxis leftAxis = lineChart.getAxisLeft();//获取左边的y坐标轴
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);//设置坐标轴位置
        leftAxis.setDrawAxisLine(true);//Y轴的轴线
        leftAxis.setDrawZeroLine(false);//是否绘制Y轴上的0这条线
        leftAxis.setDrawGridLines(false);//横着的虚线
        leftAxis.setAxisLineWidth(1);//Y轴上面线的大小（默认1f）
        leftAxis.setAxisMinimum(0);//Y轴数值的下限
        leftAxis.setTextSize(10f);//Y轴的字体大小
        leftAxis.setGranularity(1);

        YAxis rightAxis = lineChart.getAxisRight();//获取右边的y坐标轴
        rightAxis.setEnabled(false);  //关闭右边的Y轴

        lineChart.setExtraOffsets(10, 20, 20, 10);//设置图表相对于上下左右四个方向的偏移量
        lineChart.setNoDataText("暂无数据");//没有数据时显示的文字
        lineChart.setNoDataTextColor(Color.BLACK);//没有数据时显示文字的颜色

        //  图例
        Legend legend = lineChart.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        legend.setForm(Legend.LegendForm.NONE);
        legend.setStackSpace(10f);
        legend.setFormSize(9f);
        legend.setTextSize(11f);
        legend.setXOffset(-30);

        Description description = new Description();
        description.setText("单位: 吨");
        description.setTextSize(10f);
        lineChart.getDescription().setEnabled(true);
        lineChart.setDescription(description);
        lineChart.getDescription().setYOffset(6);
    }

    /**
     * Bar chart counterpart of initMPChart. It uses four X labels, five Y labels and 15% headroom
     * above the tallest bar. The "单位: m/min" description set here is replaced by setBarChartData.
     */
    private void initBarchart(BarChart barChart) {
        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setLabelCount(4);
        xAxis.setGranularity(1f);
        xAxis.setTextSize(10f);
        xAxis.setAxisLineWidth(1f);

        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.setLabelCount(5, false);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setDrawGridLines(false);
        leftAxis.setSpaceTop(15f);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setTextSize(10f);
        leftAxis.setAxisLineWidth(1f);

        YAxis rightAxis = barChart.getAxisRight();
        rightAxis.setEnabled(false);
        ActualValueMarkerView markerView = new ActualValueMarkerView(getActivity(),new MyValueFormatter(""));
        markerView.setChartView(barChart);
        barChart.setMarker(markerView);
        barChart.setExtraOffsets(10, 20, 20, 10);//设置图表相对于上下左右四个方向的偏移量
        barChart.setNoDataText("暂无数据");//没有数据时显示的文字
        barChart.setNoDataTextColor(Color.BLACK);//没有数据时显示文字的颜色

        barChart.setScaleXEnabled(true);
        barChart.setScaleYEnabled(false);
        //  图例
        Legend legend = barChart.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        legend.setForm(Legend.LegendForm.NONE);
        legend.setStackSpace(10f);
        legend.setFormSize(9f);
        legend.setTextSize(11f);
        legend.setXOffset(-30);

        Description description = new Description();
        description.setText("单位: m/min");
        description.setTextSize(10f);
        barChart.getDescription().setEnabled(true);
        barChart.setDescription(description);
        barChart.getDescription().setYOffset(6);
    }

    /**
     * 改性沥青生产分析
     */
    private void echartsAnalysis(){
        // Requests the production series for the current project and filters. onResponse caches
        // the reply in chartDateBean and draws it.
        Map<String, String> param = new HashMap<>();
        param.put("projectid", homeLogic.getSProject().getId());
        param.put("supplierId", supplierId);
        param.put("deviceId", deviceId);
        param.put("starttime", starttime);
        param.put("endtime", endtime);
        homeLogic.echartsAnalysis(param, R.id.get_chart_data);
    }

    /**
     * 设置折线图数据
     * 主要是改性沥青生产的设置
     * @param radioText
     */
    private void setChartData(String radioText) {
        // Builds one series from chartDateBean for the given tab label: index 0 is total, 1 is
        // SBS, 2 is temperature and 3 is cycle. Each point's x is its list position, and its label
        // is the date, or blank when the date is empty. A label that matches none of these, such
        // as the list-detail tab, leaves the series empty, and dataSet then clears the chart.
        ArrayList<Entry> yVals1 = new ArrayList<>();
        ArrayList<String> xVals = new ArrayList<>();
        yVals1.clear();
        xVals.clear();
        if (radioText.equals(radioBtns[0])){
            textLineHead.setText("总量分析");
            yStrUtilText = "吨";
            if (chartDateBean != null && chartDateBean.getTotalList() != null && chartDateBean.getTotalList().size()>0){
                for(int i=0;i<chartDateBean.getTotalList().size();i++) {
                    ChartDateBean.TotalListBean totalListBean = chartDateBean.getTotalList().get(i);
                    // Float.parseFloat throws on a null or non-numeric total, SBS or temperature
                    // value. Only the cycle branch maps an empty string to 0.
                    float vaule = Float.parseFloat(totalListBean.getTotal());
                    yVals1.add(new Entry(i, vaule));
                    String stime = TextUtils.isEmpty(totalListBean.getDate())?"":totalListBean.getDate();
                    xVals.add(stime);
                }
            }
        }else if (radioText.equals(radioBtns[1])){
            textLineHead.setText("掺量分析");
            yStrUtilText = "%";
            if (chartDateBean != null && chartDateBean.getSbsList() != null && chartDateBean.getSbsList().size()>0){
                for(int i=0;i<chartDateBean.getSbsList().size();i++) {
                    ChartDateBean.SbsListBean sbsListBean = chartDateBean.getSbsList().get(i);
                    float vaule = Float.parseFloat(sbsListBean.getSbs());
                    yVals1.add(new Entry(i, vaule));
                    String stime = TextUtils.isEmpty(sbsListBean.getDate())?"":sbsListBean.getDate();
                    xVals.add(stime);
                }
            }
        }else if (radioText.equals(radioBtns[2])){
            textLineHead.setText("温度分析");
            yStrUtilText = "°C";
            if (chartDateBean != null && chartDateBean.getTempList() != null && chartDateBean.getTempList().size()>0){
                for(int i=0;i<chartDateBean.getTempList().size();i++) {
                    ChartDateBean.TempListBean tempListBean = chartDateBean.getTempList().get(i);
                    float vaule = Float.parseFloat(tempListBean.getTemp());
                    yVals1.add(new Entry(i, vaule));
                    String stime = TextUtils.isEmpty(tempListBean.getDate())?"":tempListBean.getDate();
                    xVals.add(stime);
                }
            }
        }else if (radioText.equals(radioBtns[3])){
            textLineHead.setText("周期分析");
            yStrUtilText = "min";
            if (chartDateBean != null && chartDateBean.getCycleList() != null && chartDateBean.getCycleList().size()>0){
                for(int i=0;i<chartDateBean.getCycleList().size();i++) {
                    ChartDateBean.CycleListBean cycleListBean = chartDateBean.getCycleList().get(i);
                    float vaule = TextUtils.isEmpty(cycleListBean.getCycle())?0:Float.parseFloat(cycleListBean.getCycle());
                    yVals1.add(new Entry(i, vaule));
                    String stime = TextUtils.isEmpty(cycleListBean.getDate())?"":cycleListBean.getDate();
                    xVals.add(stime);
                }
            }
        }
        // Only the first tab uses "日期" as the chart description. The other tabs show their own
        // label there.
        if (radioText.equals(radioBtns[0])) {
            dataSet(yVals1, xVals, lineChart, "日期",yStrUtilText);
        }else {
            dataSet(yVals1, xVals, lineChart, curCheckedText,yStrUtilText);
        }
    }

    /**
     * Draws one smoothed gray series with small cyan points and no value labels. An empty series
     * clears the chart, so its "暂无数据" text replaces old points. The legend reads "单位: " plus units
     * and the description shows des. The X formatter is only replaced when labels exist, and the
     * line animates along X over 500ms.
     */
    private void dataSet(ArrayList<Entry> yVals1, ArrayList<String> xVals, LineChart lineChart, String des,String units) {
        if (yVals1.size() == 0) {
            lineChart.clear();
        } else {
            LineDataSet set1;
            set1 = new LineDataSet(yVals1, "单位: "+units);
            set1.setDrawIcons(false);
            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set1.setCubicIntensity(0.2f);
            set1.setColor(Color.GRAY);
            set1.setCircleColor(Color.parseColor("#0BCBFC"));
            set1.setDrawCircles(true);//是否画坐标缩放点
            set1.setLineWidth(0.5f);//线的宽度
            set1.setCircleRadius(2.5f);
            set1.setDrawCircleHole(false);
            set1.setFormLineWidth(1f);
            set1.setFormSize(15.f);
            set1.setDrawValues(false);
            set1.setValueTextSize(7f);
            set1.setDrawFilled(false);
            set1.setFillFormatter(new IFillFormatter() {
                @Override
                public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                    return lineChart.getAxisLeft().getAxisMinimum();
                }
            });

            if (xVals != null && xVals.size() > 0) {// 自定义X轴
                lineChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(xVals));
            }
            lineChart.getDescription().setText(des);

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            LineData data = new LineData(dataSets);
            lineChart.setData(data);
            lineChart.invalidate();//ondraw
            // 动画效果 x轴
            lineChart.animateX(500);
        }
    }

    /**
     * Draws one orange bar series with the given labels and description. When there are no bars,
     * it clears the chart and returns instead.
     */
    private void setBarChartData(ArrayList<BarEntry> xValBar, ArrayList<String> valMonthXBar, BarChart mBarChart, String des,String unit){
        if (xValBar.size() == 0) {
            mBarChart.clear();
            return;
        }
        BarDataSet dataSet = null;
        dataSet = new BarDataSet(xValBar, "单位: "+unit);
        dataSet.setDrawIcons(false);
        int shadowColor = Color.rgb(203,203,203);
        dataSet.setColor(Color.rgb(249, 155, 12));
        dataSet.setBarShadowColor(shadowColor);
        dataSet.setDrawValues(false);
        mBarChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(valMonthXBar));// 自定义X轴
        List<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(dataSet);
        BarData data = new BarData(dataSets);
        data.setValueTextSize(10f);

        mBarChart.getDescription().setText(des);
        // 柱子宽度随数据个数变化
        if (xValBar.size() == 1){
            data.setBarWidth(0.1f);
        }else  if (xValBar.size() == 2){
            data.setBarWidth(0.2f);
        }else  if (xValBar.size() == 3){
            data.setBarWidth(0.3f);
        }else  if (xValBar.size() <= 5){
            data.setBarWidth(0.4f);
        }else {
            data.setBarWidth(0.6f);
        }

        mBarChart.setData(data);
        mBarChart.invalidate();
        mBarChart.animateY(1000);
    }

    /**
     * 摊铺环境统计
     */
    private void getDayList(){
        // Sends the date-series and stake-list requests with one shared parameter map. Their
        // replies arrive separately under get_tp_char_list and get_tp_chart, and each handler
        // redraws only its own charts.
        Map<String, String> param = new HashMap<>();
        param.put("startTime",starttime);
        param.put("endTime",endtime);
        param.put("projectId", homeLogic.getSProject().getId());
        param.put("biaoduanid", biaoduanid);
        param.put("cailiaoleixing",cailiaoleixing);
        param.put("jiegouceng",jiegouceng);
        homeLogic.getDayList(param, R.id.get_tp_char_list);  //1看图表日期列表
        homeLogic.getZhList(param, R.id.get_tp_chart);   //2看图表桩号列表
    }

    /**
     * Attaches the category's adapter, wires its click handlers, and finally sends the first
     * request. A title that matches none of the three branches gets no adapter but still reaches
     * sendRequest.
     */
    private void historicalAnalysis(String titleName){
        if (titleName.equals(getResources().getString(R.string.text_grid_product))){
            adapter = new CurrentAdapter(getActivity(), histroyList);
            superRecyclerView.setAdapter(adapter);
            adapter.notifyDataSetChangedRefresh();
            adapter.setOnItemChildClickListener(new SuperBaseAdapter.OnRecyclerViewItemChildClickListener() {
                @Override
                public void onItemChildClick(SuperBaseAdapter adapter, View view, int position) {
                    int id = view.getId();
                    if (id == R.id.text_gx_detail){
                        // The detail button and a row tap both open GxHisListActivity with the row
                        // at position - 1, passed as "DATA_BEAN".
                        DayAnalysebean data = histroyList.get(position - 1);
                        Intent intent = new Intent(getActivity(), GxHisListActivity.class);
                        intent.putExtra("DATA_BEAN", data);
                        startActivity(intent);
                    }
                }
            });
            adapter.setOnItemClickListener(new SuperBaseAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // The size check keeps an empty list from being indexed.
                    if (histroyList.size()>0&&histroyList.get(position - 1) instanceof DayAnalysebean){
                        DayAnalysebean data = histroyList.get(position - 1);
                        Intent intent = new Intent(getActivity(), GxHisListActivity.class);
                        intent.putExtra("DATA_BEAN", data);
                        startActivity(intent);
                    }
                }
            });
        } else if (titleName.equals(getResources().getString(R.string.text_grid_transport))){
            lqHistroyAdapter = new LqHistroyAdapter(getActivity(),hisLqList);
            superRecyclerView.setAdapter(lqHistroyAdapter);
            lqHistroyAdapter.notifyDataSetChangedRefresh();
            lqHistroyAdapter.setOnDataItemClickListener(new BaseWithEmptyAdapter.OnDataItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    if (hisLqList.size()>0&&hisLqList.get(position - 1) instanceof DayAnalysebean){
                        // Opens the map screen with the row's id as "travelId".
                        Intent intent = new Intent(getActivity(), LqMapActivity.class);
                        intent.putExtra("travelId",hisLqList.get(position - 1).getId());
                        startActivity(intent);
                    }
                }
            });
        }else if (titleName.equals(getResources().getString(R.string.text_grid_tan))
                ||titleName.equals(getResources().getString(R.string.text_sw_tp))){
            tanpuAdapter = new TanpuAdapter(getActivity(),tanpListBeans);
            superRecyclerView.setAdapter(tanpuAdapter);
            tanpuAdapter.notifyDataSetChangedRefresh();
            tanpuAdapter.setOnItemChildClickListener(new SuperBaseAdapter.OnRecyclerViewItemChildClickListener() {
                @Override
                public void onItemChildClick(SuperBaseAdapter adapter, View view, int position) {
                    int id = view.getId();
                    if (id == R.id.text_lqpro_find_detail){

                    }else if (id == R.id.text_his_playback){
                        Intent intent = new Intent(getActivity(),HisplaybackActivity.class);
                        intent.putExtra("type",tanpListBeans.get(position).getBiaoduanname());
                        intent.putExtra("serviceType","0");
                        intent.putExtra("biaoduanid",tanpListBeans.get(position).getBiaoduanid());
                        intent.putExtra("BEAN",tanpListBeans.get(position));
                        startActivity(intent);
                    }
                }
            });
        }
        sendRequest(titleName);
    }

    //列表数据获取
    private void sendRequest(String title){
        // Shows progress, then requests the category's data with the current filters. Each paving
        // category sends two requests, one for the date series and one for the stake list.
        // Production only fetches its list here, and its chart series comes from echartsAnalysis
        // in init and onEventPostHis.
        showProgress();
        if (title.equals(getResources().getString(R.string.text_grid_product))){
            Map<String, String> param = new HashMap<>();
            param.put("starttime", starttime);
            param.put("endtime", endtime);
            param.put("projectid",homeLogic.getSProject().getId());
            param.put("supplierId", supplierId);
            param.put("deviceId", deviceId);
            homeLogic.historicalAnalysis(param, R.id.get_histroy_data);
        }else if (title.equals(getResources().getString(R.string.text_grid_transport))){
            Map<String, String> param = new HashMap<>();
            param.put("starttime", starttime);
            param.put("endtime", endtime);
            param.put("projectid", homeLogic.getSProject().getId());
            param.put("bid",biaoduanid);
            homeLogic.getHistory(param, R.id.get_his_lq);
        }else if (title.equals(getResources().getString(R.string.text_grid_tan))){
            getDayList();
        }else if (title.equals(getResources().getString(R.string.text_sw_tp))){
            getZhList();
        }
    }

    private void getZhList(){
        // Same two-request pattern as getDayList, but with an empty userId. The list reply comes
        // back under get_swtp_his_list and the speed series under get_swtp_speed.
        Map<String, String> param = new HashMap<>();
        param.put("userId","");
        param.put("projectId",homeLogic.getSProject().getId());
        param.put("biaoduanid",biaoduanid);
        param.put("startTime",starttime);
        param.put("endTime",endtime);
        param.put("cailiaoleixing",cailiaoleixing);
        param.put("jiegouceng",jiegouceng);
        homeLogic.getSwtpZhList(param,R.id.get_swtp_his_list);
        homeLogic.getSwDayList(param,R.id.get_swtp_speed);
    }

    @Override
    protected void onResponse(Message msg) {
        super.onResponse(msg);
        BaseResult baseResult = (BaseResult) msg.obj;
        // Only replies whose success field is the string "true" are handled, and any other reply
        // ends after super.onResponse. Calling equals on the literal also avoids a null success
        // value.
        if ("true".equals(baseResult.getSuccess())){
            if (msg.what == R.id.get_chart_data){
                // The reply replaces the cached bean and is drawn for whichever tab is checked
                // now.
                chartDateBean = (ChartDateBean) baseResult.getData();
                setChartData(curCheckedText);
            }else if (msg.what == R.id.get_histroy_data){
                // Clearing and refilling keeps the adapter's list instance, and a null payload
                // leaves the list empty.
                histroyList.clear();
                if (baseResult.getData() != null)
                    histroyList.addAll((List<DayAnalysebean>) baseResult.getData());
                adapter.notifyDataSetChangedRefresh();
            }else if (msg.what == R.id.get_his_lq){
                hisLqList.clear();
                if (baseResult.getData() != null){
                    hisLqList.addAll((List<DayAnalysebean>) baseResult.getData());
                    // The top image is shown only when the reply has data. Child 1 of
                    // layoutControl is made visible on every transport reply, even an empty one,
                    // just as on error.
                    imageViewTop.setVisibility(View.VISIBLE);
                }else {
                    imageViewTop.setVisibility(View.GONE);
                }
                lqHistroyAdapter.notifyDataSetChangedRefresh();

                layoutControl.getChildAt(1).setVisibility(View.VISIBLE);
            }
            else if (msg.what == R.id.get_tp_char_list||msg.what == R.id.get_swtp_speed){
                // Date-series replies for both paving categories share this branch. They refill
                // tanpuChartBeans, redraw the date charts and reapply visibility for the checked
                // tab.
                tanpuChartBeans.clear();
                if (baseResult.getData() != null)
                    tanpuChartBeans.addAll((List<TanpuChartBean>)baseResult.getData());
                setTanpChartData(tanpuChartBeans,curCheckedText);//设置折线图
                setTpItemVisiale(curCheckedText);
            }else if (msg.what == R.id.get_tp_chart||msg.what == R.id.get_swtp_his_list){
                // Stake-list replies refill the list shared with tanpuAdapter. For 水稳摊铺 the
                // adapter gets setHideTemp(true) before it refreshes, and the stake charts are
                // redrawn afterwards.
                tanpListBeans.clear();
                if (baseResult.getData() != null)
                    tanpListBeans.addAll((List<TanpListBean>) baseResult.getData());
                if (titleName.equals("水稳摊铺")) {
                    tanpuAdapter.setHideTemp(true);
                }
                tanpuAdapter.notifyDataSetChangedRefresh();
                setTanpChartZhuangData(tanpListBeans,curCheckedText);//设置折线图
                // Visibility is recomputed after both kinds of reply, because the list tab's
                // content depends on whether tanpListBeans has rows.
                setTpItemVisiale(curCheckedText);
            }


        }
    }

    //设置列表显示
    private void setTpItemVisiale(String chartText) {
        // Shows one child of layoutControl for the checked tab and hides the rest, counting from
        // the end. The list tab shows count - 3, speed shows count - 1 and temperature shows count
        // - 2. With five children, for example, that is 2, 4 and 3. A production label matching
        // none of these shows child 0, and any other label changes nothing.
        if (chartText.equals(getResources().getString(R.string.text_list_item))){//判断是否是列表详情
            // In the list tab, listLayout child 2 is shown only when there is at least one stake
            // row, and for 水稳摊铺 the temperature header is also hidden.
            if (tanpListBeans.size()>=1&&(tanpListBeans.get(0) instanceof TanpListBean)) {
                listLayout.getChildAt(2).setVisibility(View.VISIBLE);
                if (titleName.equals("水稳摊铺")) {
                    headTptemp.setVisibility(View.GONE);
                }
            }else {
                listLayout.getChildAt(2).setVisibility(View.GONE);
            }
            for (int i = 0;i <layoutControl.getChildCount();i ++){
                if (i != layoutControl.getChildCount() - 3) {
                    layoutControl.getChildAt(i).setVisibility(View.GONE);
                }else {
                    layoutControl.getChildAt(i).setVisibility(View.VISIBLE);
                }
            }
        }else if (chartText.equals(getResources().getString(R.string.text_tp_sudu))){
            int visCount = layoutControl.getChildCount() - 1;
            for (int i = 0;i <layoutControl.getChildCount();i ++){
                if (i != visCount) {
                    layoutControl.getChildAt(i).setVisibility(View.GONE);
                }else {
                    layoutControl.getChildAt(i).setVisibility(View.VISIBLE);
                }

            }
        }else if (chartText.equals(getResources().getString(R.string.text_tp_wendu))){
            for (int i = 0;i <layoutControl.getChildCount();i ++){
                if (i != layoutControl.getChildCount() -2) {
                    layoutControl.getChildAt(i).setVisibility(View.GONE);
                }else {
                    layoutControl.getChildAt(i).setVisibility(View.VISIBLE);
                }
            }
        }else if (titleName.equals("改性沥青生产")&&!chartText.equals(getResources().getString(R.string.text_list_item))){
            for (int i = 0;i <layoutControl.getChildCount();i ++){
                if (i != 0) {
                    layoutControl.getChildAt(i).setVisibility(View.GONE);
                }else {
                    layoutControl.getChildAt(i).setVisibility(View.VISIBLE);
                }
            }
        }

    }


    @Override
    protected void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);
        if (getActivity() instanceof ProductionSbsActivity){
            ((ProductionSbsActivity)getActivity()).hideProgress();
        }
        BaseResult error = (BaseResult) msg.obj;
        AppUtil.toast(getActivity(), error.getError());
        if(titleName.equals(getResources().getString(R.string.text_grid_product))){
            histroyList.clear();
            adapter.notifyDataSetChangedRefresh();
            chartDateBean = null;
        }else if (titleName.equals(getResources().getString(R.string.text_grid_transport))){
            layoutControl.getChildAt(1).setVisibility(View.VISIBLE);
            listLayout.getChildAt(1).setVisibility(View.GONE);
            hisLqList.clear();
            lqHistroyAdapter.notifyDataSetChangedRefresh();
        }else if (titleName.equals(getResources().getString(R.string.text_grid_tan))
                ||titleName.equals(getResources().getString(R.string.text_sw_tp))){
            listLayout.getChildAt(2).setVisibility(View.GONE);
            layoutControl.getChildAt(2).setVisibility(View.GONE);
            tanpuChartBeans.clear();
            tanpListBeans.clear();
            tanpuAdapter.notifyDataSetChangedRefresh();
        }
    }

    /**
     * Receives filter changes on the main thread. Only draw_fragment_close messages whose
     * EventpostBean has item 1 are used. The bean's item name picks which filters to copy, and the
     * request is then resent for this fragment's own titleName, not the bean's.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPostHis(Message msg) {
        if (msg == null) {
            return;
        }
        if (msg != null && msg.what == R.id.draw_fragment_close) {
            EventpostBean bean = (EventpostBean) msg.obj;
            if (bean != null&&bean.getItem() == 1){
                if (bean.getItemname().equals(getResources().getString(R.string.text_grid_product))){
                    starttime = TextUtils.isEmpty(bean.getStartdate())?"":bean.getStartdate();
                    endtime = TextUtils.isEmpty(bean.getEnddate())?"":bean.getEnddate();
                    supplierId = TextUtils.isEmpty(bean.getSupplierId())?"":bean.getSupplierId();
                    deviceId = TextUtils.isEmpty(bean.getDeviceId())?"":bean.getDeviceId();
                    // Production also refetches its chart series here, since sendRequest only
                    // fetches its list.
                    echartsAnalysis();
                } else if (bean.getItemname().equals(getResources().getString(R.string.text_grid_transport))){
                    starttime = TextUtils.isEmpty(bean.getStartdate())?"":bean.getStartdate();
                    endtime = TextUtils.isEmpty(bean.getEnddate())?"":bean.getEnddate();
                    biaoduanid = bean.getBid();
                }else if (bean.getItemname().equals(getResources().getString(R.string.text_grid_tan))
                        ||bean.getItemname().equals(getResources().getString(R.string.text_sw_tp))){
                    starttime = TextUtils.isEmpty(bean.getStartdate())?"":bean.getStartdate();
                    endtime = TextUtils.isEmpty(bean.getEnddate())?"":bean.getEnddate();
                    biaoduanid = TextUtils.isEmpty(bean.getBid())?"":bean.getBid();
                    cailiaoleixing = TextUtils.isEmpty(bean.getCailiaoleixing())?"":bean.getCailiaoleixing();
                    jiegouceng = TextUtils.isEmpty(bean.getJiegouceng())?"":bean.getJiegouceng();
                }
                // Each accepted message sends a new request, even when the bean's name matched no
                // branch and no filter changed.
                sendRequest(titleName);
            }
        }
    }

    @OnClick({R.id.iv_back_top})
    public void onClick(View v){
        if (v.getId() == R.id.iv_back_top){
            // Scrolls the list back to its first row.
            superRecyclerView.smoothScrollToPosition(0);
        }
    }

    protected void afterReloginAction(List<Integer> list) {

    }

    /**
     * Data is loaded in init and on filter events, so a visibility change triggers nothing here.
     */
    @Override
    public void setUserVisibleStatus(boolean isVisibleToUser) {

    }

    /**
     * initData turns off load-more and refresh, and these listener callbacks are left empty.
     */
    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {

    }

    /**
     * Turns the per-date rows into the speed-average line on lineChartSpeedT and, except for 水稳摊铺,
     * the temperature-average bars on barChartTemp, both labeled by getCurrenttime. With no rows
     * both series are empty and both charts are cleared. The line unit becomes m/min once rows
     * exist, while the bar unit is always °C.
     */
    private void setTanpChartData(List<TanpuChartBean> tanpuChartBeans,String chartText) {
        ArrayList<Entry> yVals1 = new ArrayList<>();
        ArrayList<String> xVals = new ArrayList<>();
        yVals1.clear();
        xVals.clear();

        ArrayList<BarEntry> yVals3 = new ArrayList<>();
        ArrayList<String> xVals2 = new ArrayList<>();
        yVals3.clear();
        xVals2.clear();
        if (tanpuChartBeans != null&&tanpuChartBeans.size()>0){
            for(int i=0;i<tanpuChartBeans.size();i++) {
                TanpuChartBean tanpuChartBean = tanpuChartBeans.get(i);
                // Float.parseFloat throws if getSuduavg, or getWenduavg for the bars, is null or
                // not a number.
                float vaule = Float.parseFloat(tanpuChartBean.getSuduavg());
                yVals1.add(new Entry(i, vaule));
                String stime = tanpuChartBean.getCurrenttime();
                xVals.add(stime);
                if (!titleName.equals("水稳摊铺")) {
                    yVals3.add(new BarEntry(i, Float.parseFloat(tanpuChartBeans.get(i).getWenduavg())));
                    String currenttime = tanpuChartBeans.get(i).getCurrenttime();
                    if (TextUtils.isEmpty(currenttime))
                        currenttime = "";
                    xVals2.add(currenttime);
                }
            }
            yStrUtilText = "m/min";
        }
        dataSet(yVals1, xVals, lineChartSpeedT, "日期",yStrUtilText);
        if (!titleName.equals("水稳摊铺")){
            Log.i("TpChart","捡来了");
            setBarChartData(yVals3,xVals2, barChartTemp,"日期","°C");
        }
    }

    /**
     * Turns the stake rows into a speed line on lineChartSpeedZ labeled by getZhuanghao and,
     * except for 水稳摊铺, temperature-average bars on barChartZhuang. Row index i is the x value of
     * both series, so labels line up with points.
     */
    private void setTanpChartZhuangData(List<TanpListBean> tanpListBeans, String charText) {
        ArrayList<Entry> yVals1 = new ArrayList<>();
        ArrayList<String> xVals = new ArrayList<>();
        yVals1.clear();
        xVals.clear();

        ArrayList<BarEntry> yVals3 = new ArrayList<>();
        ArrayList<String> xVals2 = new ArrayList<>();
        yVals3.clear();
        xVals2.clear();
        if (tanpListBeans != null&&tanpListBeans.size()>0){
            for(int i=0;i<tanpListBeans.size();i++) {
                if (tanpListBeans.get(i) instanceof TanpListBean) {
                    TanpListBean tanpListBean = tanpListBeans.get(i);
                    // Float.parseFloat throws on a null or non-numeric getSudu or getWenduavg.
                    float vaule = Float.parseFloat(tanpListBeans.get(i).getSudu());
                    yVals1.add(new Entry(i, vaule));
                    String zhuanghao = tanpListBean.getZhuanghao();
                    xVals.add(zhuanghao);
                    if (titleName.equals("水稳摊铺")) {
                        yVals3.add(new BarEntry(i, Float.parseFloat(tanpListBeans.get(i).getSudu())));
                        yStrBarUtil = "m/min";
                    } else {
                        yVals3.add(new BarEntry(i, Float.parseFloat(tanpListBeans.get(i).getWenduavg())));
                        yStrBarUtil = "°C";
                    }
                    String barZhuanghao = tanpListBean.getZhuanghao();
                    if (TextUtils.isEmpty(barZhuanghao))
                        barZhuanghao = "";
                    xVals2.add(barZhuanghao);
                }
            }
            yStrUtilText = "m/min";
        }
        // The stake charts are redrawn on every call, so an empty response clears them, as it
        // does the date charts.
        dataSet(yVals1, xVals, lineChartSpeedZ, "桩号",yStrUtilText);
        if (!titleName.equals("水稳摊铺")) {
            setBarChartData(yVals3, xVals2, barChartZhuang, "桩号", yStrBarUtil);
        }
    }

    protected void afterReLoginAction(List list) {
        throw new AbstractMethodError();
    }

    protected void onInvalidToken() {
        throw new AbstractMethodError();
    }
}
