/*
 * Displays asphalt test results for the asphalt type given in the TYPE argument, either as a line
 * chart of the three indicators or as a scatter chart of one test item split by environment
 * parameter. init requests the indicator types; onResponse then requests that type's test items
 * and builds one radio button per entry, and each reply is routed by msg.what to a chart builder.
 * Radio choices, environment item clicks and filter messages from EventBus all update shared
 * filter fields and call getThreeIndicators, which sends them as one query map. Tapping a chart
 * point opens a dialog built from that entry's ChartPointData.
 */
package com.alvivik.szwh.ui.home.check.fragment.dynamic;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.ScatterChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.ScatterData;
import com.github.mikephil.charting.data.ScatterDataSet;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Utils;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.DisplayUtil;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWisdomSiteFragment;
import com.alvivik.szwh.ui.home.check.CheckLogic;
import com.alvivik.szwh.ui.home.check.adapter.GetEnvAdapter;
import com.alvivik.szwh.ui.home.check.bean.ChartPointData;
import com.alvivik.szwh.ui.home.check.bean.DynamicSearchVO;
import com.alvivik.szwh.ui.home.check.bean.DynamicSigleBean;
import com.alvivik.szwh.ui.home.check.bean.SeriesNameBean;
import com.alvivik.szwh.ui.home.check.bean.ThreeIndexBean;
import com.alvivik.szwh.ui.home.followcarreport.FollowcarLogic;
import com.alvivik.szwh.ui.home.followcarreport.bean.AsphaltTypeBean;
import com.alvivik.szwh.ui.home.followcarreport.bean.BidBean;
import com.alvivik.szwh.ui.home.followcarreport.bean.MessageBean;
import com.alvivik.szwh.ui.home.moudlecheck.DetectionLogic;
import com.alvivik.szwh.ui.view.mpchart.DateAxisValueFormatter;
import com.alvivik.szwh.util.TimeUtils;
import com.alvivik.szwh.util.ViewParamUtils;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Overrides init, getContentView and onResponse from BaseWisdomSiteFragment. The filter fields
 * below persist across mode switches, so every refetch reuses the last applied conditions.
 */
public class RoadLqFragment extends BaseWisdomSiteFragment {
    @BindView(R.id.text_condition_road)
    TextView textCondition;//查询条件
    @BindView(R.id.radio_group_road)
    RadioGroup radioGroup;
    @BindView(R.id.btn_huanqiu)
    CheckBox btnHq;
    @BindView(R.id.recycle_env)
    RecyclerView recyclerView;
    @BindView(R.id.line_chart)
    LineChart lineChart;
    @BindView(R.id.scatter_chart)
    ScatterChart scatterChart;
    private CheckLogic checkLogic;
    private FollowcarLogic followcarLogic;
    private DetectionLogic detectionLogic;
    /**
     * Text of the selected radio button. showDialog uses it to pick which detail rows appear, and
     * it is passed to the adapter. It stays empty until initRadioBtn sets it to the first entry's
     * dicValue.
     */
    private String curCheckedText = "";
    /**
     * Line colors for the three-indicator chart, indexed by series position together with
     * drawables, so that chart can style at most three series.
     */
    private int[] colors;
    /**
     * Scatter series colors indexed by series position; with twelve entries, at most twelve
     * environment series can be colored.
     */
    private int[] colors2;
    private int chartColor;
    /**
     * Source of the radio buttons: the first indicator type entry followed by its test items. It
     * is cleared when the type list arrives.
     */
    private List<AsphaltTypeBean> radioBtns = new ArrayList<>();
    /**
     * Environment parameter items. The same list instance is handed to GetEnvAdapter, so it is
     * refilled in place rather than replaced.
     */
    private List<AsphaltTypeBean> envDataList = new ArrayList<>();
    /**
     * Tender ids from the latest filter message, sent as a list under tenderId.
     */
    private List<Integer> tenderIds = new ArrayList<>();
    private int[] drawables;
    /**
     * Indicator type id. init sets it from TYPE, and it is then replaced by the first dicKey
     * returned for get_zbtypeid_car.
     */
    private String zbtypeid = "",//公用指标类型id
            asphalttypeid = "";//沥青类型id
    private String startTime = "",//开始时间
            endTime = "";
    private String testParamid = "";//环境参数id
    /**
     * Empty in three-indicator mode; otherwise holds the tag of the selected single-item button.
     */
    private String testProid = "";//检测项id
    private String sampleId = "";//样本编号
    /**
     * Last filter received over EventBus. onClick reads its bids and company back when reopening
     * the filter page.
     */
    private DynamicSearchVO vo;
    /**
     * Point detail dialog. It is kept so that a tap while it is showing dismisses it instead of
     * stacking another one.
     */
    private Dialog mDialog;
    private GetEnvAdapter adapter;
    /**
     * Department id of the chosen company as a string, or empty when none is set. It also serves
     * as the has-company test when the condition text is built.
     */
    private String companyIds = "";
    /**
     * Chooses the request: false asks for the three indicators, true for the single-item analysis.
     */
    private boolean isSigle = false;
    /**
     * Value of the TYPE argument. It is also used as the asphalt type id and as the prefix of the
     * indicator list key.
     */
    private String keyTitle = "";
    /**
     * Title of the current tab, updated by send_current_item messages. Filter messages apply only
     * when it equals keyTitle.
     */
    private String checkedTitle = "daolushiyouliqing";
    @Override
    public void init() {
        // Each logic is registered with the base fragment. detectionLogic issues every request in
        // this class, and onResponse tells the replies apart by the id passed with each call.
        checkLogic = registLogic(new CheckLogic(this, getActivity()));
        followcarLogic = registLogic(new FollowcarLogic(this, getActivity()));
        detectionLogic = registLogic(new DetectionLogic(this, getActivity()));
        Bundle bundle = getArguments();
        if (bundle != null) {
            // When arguments exist, TYPE must be present, because equals is called on the result.
            // Only gaixingliqing maps to three_zb_gx; any other type uses three_zb_dl.
            keyTitle = bundle.getString("TYPE");
            if(keyTitle.equals("gaixingliqing")) {
                zbtypeid = "three_zb_gx";
            }else{
                zbtypeid = "three_zb_dl";
            }
            asphalttypeid = keyTitle;
            // Asks for the indicator types under keyTitle plus _zb. The reply starts the chain
            // that builds the radio buttons.
            detectionLogic.getList(keyTitle + "_zb", R.id.get_zbtypeid_car);
        }
        // The first fetch runs in three-indicator mode with the current defaults, before the
        // charts below are configured.
        getThreeIndicators(isSigle);
        colors = new int[]{Color.parseColor("#50A5FE"), Color.parseColor("#DC5062"), Color.parseColor("#00B4B1")};
        colors2 = new int[]{Color.parseColor("#62AFFF"), Color.parseColor("#F77E4F"), Color.parseColor("#13C2C2"),
                Color.parseColor("#1890FF"), Color.parseColor("#2F54EB"), Color.parseColor("#722ED1"),
                Color.parseColor("#389E0D"), Color.parseColor("#D48806"), Color.parseColor("#D4380D"),
                Color.parseColor("#9E1068"), Color.parseColor("#597EF7"), Color.parseColor("#A0D911"),
        };
        drawables = new int[]{R.drawable.fade_blue, R.drawable.fade_red, R.drawable.fade_green};
        // Grey used for the no-data text on both charts and for adapter text.
        chartColor = getResources().getColor(R.color.color_A4A4A4);
        initMPLineChart(lineChart);
        initScatterChart(scatterChart);
        initRecycleView();

    }

    /**
     * 创建RadioButton 初始化第一次进入页面时加载第一种检测项
     * @param mList
     */
    private void initRadioBtn(List<AsphaltTypeBean> mList) {
        // Buttons are appended to whatever the group already holds. The first is checked, and only
        // the last gets a 10dp right margin.
        for (int i = 0; i < mList.size(); i++) {
            RadioButton radioButton = new RadioButton(getActivity());
            ViewParamUtils.setRaidBtnAttribute(radioButton, mList.get(i), i, getActivity());
            if (i == 0) {
                radioButton.setChecked(true);
            } else {
                radioButton.setChecked(false);
            }
            radioGroup.addView(radioButton);
            // RadioGroup assigns RadioGroup.LayoutParams on addView, a subclass of
            // LinearLayout.LayoutParams, so reading them after addView makes the cast hold.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) radioButton.getLayoutParams();
            if (i == mList.size() - 1) {
                params.setMargins(DisplayUtil.dpTopx(10), DisplayUtil.dpTopx(5), DisplayUtil.dpTopx(10), DisplayUtil.dpTopx(5));
            } else {
                params.setMargins(DisplayUtil.dpTopx(10), DisplayUtil.dpTopx(5), 0, DisplayUtil.dpTopx(5));
            }
            radioButton.setLayoutParams(params);  //将设置好属性的params给每个按钮
            radioButton.setPadding((DisplayUtil.dpTopx(10)), 0, (DisplayUtil.dpTopx(10)), 0);
        }
        // Needs a non-empty list; onResponse passes radioBtns only after adding at least one test
        // item to the type entry.
        curCheckedText = mList.get(0).getDicValue();
        // The listener is attached after button 0 is checked, so that initial check does not
        // trigger a fetch.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int rabtnCheckId = group.getCheckedRadioButtonId();
                // Uses the checked id as a child index, so this lookup matches when each button's
                // id equals its position in the group.
                RadioButton button = (RadioButton) radioGroup.getChildAt(rabtnCheckId);
                curCheckedText = button.getText().toString();
                // The button tag carries the test item id used by the requests below.
                testProid = (String) button.getTag();
                // Maps the label to a mode. A label not listed leaves btnType at -1, neither
                // branch runs, and only the text and tag above change.
                int btnType = -1;
                switch (curCheckedText) {
                    case "三大指标":
                        btnType = 0;
                        break;
                    case "针入度":
                        btnType = 1;
                        break;
                    case "软化点":
                        btnType = 2;
                        break;
                    case "延度":
                        btnType = 3;
                        break;
                }
                switch (btnType) {
                    case 0:
                        // Three-indicator mode drops both single-item filters, so the query is not
                        // narrowed by a previously chosen item.
                        testParamid = "";
                        testProid = "";
                        isSigle = false;
                        lineChart.setVisibility(View.VISIBLE);
                        scatterChart.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.INVISIBLE);
                        getThreeIndicators(isSigle);
                        break;
                    case 1:
                    case 2:
                    case 3:
                        // An environment choice made for another item would not apply, so it is
                        // cleared. The environment list for this item is requested, and scatter
                        // data is fetched without an environment filter.
                        testParamid = "";
                        isSigle = true;
                        recyclerView.setVisibility(View.VISIBLE);
                        detectionLogic.getList(testProid, R.id.get_testparamid_car);
                        getThreeIndicators(isSigle);
                        lineChart.setVisibility(View.GONE);
                        scatterChart.setVisibility(View.VISIBLE);
                        scatterChart.invalidate();
                        scatterChart.animateX(500);
                        break;
                }
            }
        });
    }

    /**
     * 获取三大指标或单项指标（针入度、软化点、延度）的图表数据
     */
    private void getThreeIndicators(boolean isSigle) {
        // Every filter field goes into the map on each call, empty strings included, so the same
        // map shape serves both endpoints. tenderIds is put as the list itself.
        Map<String, Object> map = new HashMap<>();
        map.put("zbtypeid", zbtypeid);
        map.put("projectId", detectionLogic.getProject().getId());
        map.put("projectCode", detectionLogic.getProject().getProjectCode());
        map.put("sampleId", sampleId);
        map.put("tenderId", tenderIds);
        map.put("companyId", companyIds);
        map.put("asphaltTypeid", asphalttypeid);
        map.put("testProid", testProid);
        map.put("testParamid", testParamid);
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        if (isSigle) {
            detectionLogic.getDynamicAnalysis(map, R.id.get_single_indicators);
        } else {
            detectionLogic.getThreeIndicators(map, R.id.get_three_indicators);
        }
    }

    /**
     * @param lineChart 初始化图表
     */
    private void initMPLineChart(LineChart lineChart) {
        // 设置是否可以触摸
        lineChart.setTouchEnabled(true);
        // 是否可以拖拽
        lineChart.setDragEnabled(true);
        // 是否可以缩放
        lineChart.setScaleXEnabled(true);
        // Zoom is horizontal only, so the y range stays fixed while scrolling through samples.
        lineChart.setScaleYEnabled(false);
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setEnabled(true);//启用x轴
        xAxis.setDrawAxisLine(true);//绘制坐标轴
        xAxis.setDrawGridLines(false);//绘制轴坐标网格线
        xAxis.setDrawLabels(true);//绘制标签
        xAxis.setAvoidFirstLastClipping(true);//图表将避免第一个和最后一个标签条目被减掉在图表或屏幕的边缘
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//x 轴位置在下方
        xAxis.setTextSize(10f);//x轴标签字体大小
        xAxis.setGranularity(1f);//设置刻度颗粒度，有利于避免重叠和错误标签
        xAxis.setAxisLineWidth(1f);//设置轴线粗细
        xAxis.setTextColor(Color.parseColor("#9E6A0D"));
        // 左侧Y轴相关设置
        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);//左侧Y轴不设置为内侧
        leftAxis.setDrawAxisLine(false); //不绘制左侧受轴
        leftAxis.setDrawZeroLine(false);
        leftAxis.setDrawGridLines(true);//绘制网格线
        // Forcing exactly five labels spreads them evenly from the fixed minimum of 0 to the top
        // of the data.
        leftAxis.setLabelCount(5, true);//y轴上刻度的数量
        leftAxis.setAxisMinimum(0f);//y轴最小值
        leftAxis.setTextSize(10f);//y轴文本字体大小
        leftAxis.setTextColor(Color.parseColor("#000000"));
        // 右侧Y轴相关设置
        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setEnabled(false);
        lineChart.setExtraOffsets(10, 20, 10, 10);
        lineChart.setNoDataText("暂无数据");//没有数据时显示的文字
        lineChart.setNoDataTextColor(chartColor);
        Legend legend = lineChart.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);//垂直位置
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);//水平位置
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);//排列方向
        legend.setDrawInside(false);
        legend.setForm(Legend.LegendForm.LINE);//显示的格式
        legend.setFormSize(20f);//图例图标的大小
        legend.setTextSize(11f);
        legend.setXEntrySpace(25f);
        legend.setYEntrySpace(20f);
        legend.setStackSpace(10f);
        // A new empty Description replaces the default and is then disabled, so no description
        // text is drawn.
        Description description = new Description();
        lineChart.setDescription(description);
        Description description1 = lineChart.getDescription();
        description1.setEnabled(false);
    }

    /**
     * @param scatterChart 初始化散点图
     */
    private void initScatterChart(ScatterChart scatterChart) {
        // 设置是否可以触摸
        scatterChart.setTouchEnabled(true);
        // 是否可以拖拽
        scatterChart.setDragEnabled(true);
        // 是否可以缩放
        scatterChart.setScaleXEnabled(true);
        scatterChart.setScaleYEnabled(false);
        XAxis xAxis = scatterChart.getXAxis();
        xAxis.setEnabled(true);//启用x轴
        xAxis.setDrawAxisLine(true);//绘制坐标轴
        xAxis.setDrawGridLines(false);//绘制轴坐标网格线
        xAxis.setDrawLabels(true);//绘制标签
        xAxis.setAvoidFirstLastClipping(true);//图表将避免第一个和最后一个标签条目被减掉在图表或屏幕的边缘
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//x 轴位置在下方
        // Six x labels are requested; setScatterData fixes the visible range to 7 units.
        xAxis.setLabelCount(6);
        xAxis.setTextSize(10f);//x轴标签字体大小
        xAxis.setGranularity(1f);//设置刻度颗粒度，有利于避免重叠和错误标签
        xAxis.setAxisLineWidth(1f);//设置轴线粗细
        xAxis.setTextColor(Color.parseColor("#9E6A0D"));
        // 左侧Y轴相关设置
        YAxis leftAxis = scatterChart.getAxisLeft();
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);//左侧Y轴不设置为内侧
        leftAxis.setDrawAxisLine(false); //不绘制左侧受轴
        leftAxis.setDrawZeroLine(false);
        leftAxis.setDrawGridLines(true);//绘制网格线
        leftAxis.setLabelCount(6, true);//y轴上刻度的数量
        leftAxis.setTextSize(10f);//y轴文本字体大小
        // Granularity 1 keeps y labels at least one unit apart.
        leftAxis.setGranularity(1);
        leftAxis.setTextColor(Color.parseColor("#000000"));
        // 右侧Y轴相关设置
        YAxis rightAxis = scatterChart.getAxisRight();
        rightAxis.setEnabled(false);
        scatterChart.setExtraOffsets(10, 20, 10, 10);
        scatterChart.setPadding(10, 0, 10, 0);
        scatterChart.setNoDataText("暂无数据");//没有数据时显示的文字
        scatterChart.setNoDataTextColor(chartColor);//没有数据时显示文字的颜色
        Legend legend = scatterChart.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);//垂直位置
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);//水平位置
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);//排列方向
        legend.setDrawInside(false);
        legend.setForm(Legend.LegendForm.CIRCLE);//显示的格式
        legend.setFormSize(9f);//图例图标的大小
        legend.setTextSize(11f);
        legend.setXEntrySpace(4f);
        legend.setYEntrySpace(20f);
        legend.setStackSpace(10f);
        Description description = new Description();
        scatterChart.setDescription(description);
        Description description1 = scatterChart.getDescription();
        description1.setEnabled(false);
    }


    /**
     * Horizontal list of environment parameters, visible only in single-item mode.
     */
    private void initRecycleView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new GetEnvAdapter(getActivity(), envDataList);
        adapter.setCurCheckedText(curCheckedText);
        adapter.setTextcolor(chartColor);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);//禁止嵌套滑动
        adapter.setOnItemClickListener(new SuperBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Single selection: the tapped item toggles and every other item is unchecked.
                // Example: with items A and B and A checked, tapping B checks B and clears A;
                // tapping B again leaves both unchecked.
                for (int i = 0; i < envDataList.size(); i++) {
                    if (i == position && !envDataList.get(position).isChecked()) {
                        envDataList.get(position).setChecked(true);
                    } else {
                        envDataList.get(i).setChecked(false);
                    }
                }
                adapter.notifyDataSetChanged();
                //使环境参数名称的DicKey获取选中item的数据
                testParamid = envDataList.get(position).getDicKey();
                getThreeIndicators(isSigle);
            }
        });
    }

    /**
     * Builds one entry list per indicator group, with x as the index within the group and y as the
     * parsed value. Groups without items are skipped.
     */
    private void chartDataSet(ThreeIndexBean indexBean) {
        List<ThreeIndexBean.DataBean> listData = indexBean.getData();
        // Empty data clears the line chart so that its no-data text shows.
        if (listData.size() > 0) {
            ArrayList<Entry> entryList = new ArrayList<>();
            ArrayList<String> labels = new ArrayList<>();
            labels.clear();
            ArrayList<ArrayList<Entry>> listEntrys = new ArrayList<>();
            ArrayList<ArrayList<String>> listLabels = new ArrayList<>();
            ArrayList<String> nameList = new ArrayList<>();
            for (int i = 0; i < listData.size(); i++) {
                String dytype = listData.get(i).getType();//级别类型

                List<ThreeIndexBean.DataBean.ListBean> typelistBeans = listData.get(i).getList();
                if (typelistBeans.size() > 0) {
                    entryList = new ArrayList<>();
                    for (int j = 0; j < typelistBeans.size(); j++) {
                        ChartPointData pointData = new ChartPointData();
                        // The sample id becomes both the x label and the dialog field; empty or
                        // null becomes an empty string.
                        String sampleid = TextUtils.isEmpty(typelistBeans.get(j).getLqTestReportEntity().getSampleId()) ? "" : typelistBeans.get(j).getLqTestReportEntity().getSampleId();
                        // A missing value plots as 0 while the dialog shows "-". A non-numeric
                        // string makes Float.parseFloat throw.
                        String data = typelistBeans.get(j).getData() == null ? "0" : typelistBeans.get(j).getData();
                        pointData.setSampleId(sampleid);
                        pointData.setChecktime(typelistBeans.get(j).getLqTestReportEntity().getUpTime());
                        pointData.setCheckvalue(typelistBeans.get(j).getData() == null ? "-" : typelistBeans.get(j).getData());
                        pointData.setCheckpro(TextUtils.isEmpty(typelistBeans.get(j).getTestPro()) ? "" : typelistBeans.get(j).getTestPro());
                        pointData.setCheckutil(TextUtils.isEmpty(typelistBeans.get(j).getLqTestReportEntity().getCompanyName()) ? "" : typelistBeans.get(j).getLqTestReportEntity().getCompanyName());
                        entryList.add(new Entry(j, Float.parseFloat(data), pointData));
                        // Labels come only from the first group. If that group has no items,
                        // labels stays empty.
                        if (i == 0) {
                            labels.add(sampleid);
                        }
                    }
                    listEntrys.add(entryList);
                    // Every group gets the same labels list instance, so each series uses the
                    // first group's sample ids as x labels.
                    listLabels.add(labels);
                    // The series name is the test item of the group's first point.
                    nameList.add(typelistBeans.get(0).getTestPro());
                }
            }
            dataSet2(listEntrys, listLabels, nameList, lineChart);
        } else {
            lineChart.clear();
        }
    }


    /**
     * Styles each entry list as one filled line series and replaces the chart data. colors and
     * drawables give series i its line color and gradient fill, so list is expected to hold at
     * most three entry lists.
     */
    private void dataSet2(ArrayList<ArrayList<Entry>> list, ArrayList<ArrayList<String>> listLabels, ArrayList<String> nameList, LineChart chart) {
        ArrayList<ILineDataSet> allDatas = new ArrayList<>();
        // An empty list clears the chart; this happens when every group had no items.
        if (list.size() == 0) {
            chart.clear();
        } else {
            for (int i = 0; i < list.size(); i++) {
                LineDataSet lineDataSet = null;
                if (list.size() == 0) {
                    chart.clear();
                } else {
                    lineDataSet = new LineDataSet(list.get(i), nameList.get(i));
                    lineDataSet.setDrawIcons(false);//是否显示图标
                    // 折线模式
                    lineDataSet.setMode(LineDataSet.Mode.LINEAR);
                    //平滑/圆滑的水平值，设置使曲线变得平滑
                    lineDataSet.setCubicIntensity(0.2f);
                    // 线的颜色
                    lineDataSet.setColor(colors[i]);
                    lineDataSet.setCircleColor(colors[i]);//折线上点的颜色
                    lineDataSet.setDrawCircles(true);
                    lineDataSet.setCircleHoleColor(Color.WHITE);//点中心圆颜色
                    lineDataSet.setLineWidth(1f);// 设置线宽
                    lineDataSet.setCircleRadius(4f);// 设置焦点圆心的大小
                    lineDataSet.setCircleHoleRadius(3f);            //圆点内部的空洞半径
                    lineDataSet.setFillAlpha(255);
                    // 绘制圆点内部的空洞
                    lineDataSet.setDrawCircleHole(true);
                    lineDataSet.setDrawFilled(true);
                    // 填充折线四边形的颜色（起始颜色和末尾色）
                    if (Utils.getSDKInt() >= 18) {
                        Drawable drawable = ContextCompat.getDrawable(getActivity(), drawables[i]);
                        lineDataSet.setFillDrawable(drawable);
                    } else {
                        lineDataSet.setFillColor(Color.GRAY);
                    }
                    lineDataSet.setFormSize(15.f);
                    // Point values are not drawn as text; tapping a point shows them in the
                    // dialog.
                    lineDataSet.setDrawValues(false);
                    lineDataSet.setValueTextSize(7f);
                    // The fill reaches down to the left axis minimum, which initMPLineChart sets
                    // to 0.
                    lineDataSet.setFillFormatter(new IFillFormatter() {
                        @Override
                        public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                            return chart.getAxisLeft().getAxisMinimum();
                        }
                    });
                    if (listLabels != null) {
                        if (listLabels.size() > 0) {
                            // The formatter is replaced on each pass, so the last group's labels
                            // win. They are the same list instance, as built in chartDataSet.
                            chart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(listLabels.get(i)));
                        }
                    }
                    // The listener is rebuilt on each pass. The last one set stays and opens the
                    // detail dialog for the tapped entry.
                    chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                        @Override
                        public void onValueSelected(Entry e, Highlight h) {
                            showDialog(e, curCheckedText);
                        }

                        @Override
                        public void onNothingSelected() {

                        }
                    });
                }
                allDatas.add(lineDataSet);
            }
            //ILineDataSet 整合多个ILineData对象并包含在一起
            LineData data = new LineData(allDatas);
            // add the datasets
            chart.setData(data);
            chart.invalidate();
            chart.animateX(500);
        }
    }

    /**
     * Builds one scatter series per environment parameter, with x as a timestamp from the report's
     * upload time and y as the value. Series with no points are skipped, and their colors2 index
     * goes unused.
     */
    private void setScatterData(List<SeriesNameBean> seriesNameBeans) {
        if (seriesNameBeans.size() > 0) {
            List<Float> xVals = new ArrayList<>();
            List<IScatterDataSet> scatterDataSets = new ArrayList<>(); //保存Series数据系列集合，使用ScatterDataSet添加数据系列
            for (int i = 0; i < seriesNameBeans.size(); i++) {
                //设置多种环境的点格式
                if (seriesNameBeans.get(i).getData().size() > 0) {
                    //散点图坐标对象
                    List<Entry> values = new ArrayList<>();
                    for (int j = 0; j < seriesNameBeans.get(i).getData().size(); j++) {
                        SeriesNameBean.ScatterDataBean dataBean = seriesNameBeans.get(i).getData().get(j);
                        if (dataBean != null) {
                            // Data must be numeric, or Float.parseFloat throws; null entries are
                            // skipped.
                            float checkvalue = Float.parseFloat(dataBean.getData());
                            ChartPointData pointData = new ChartPointData();
                            pointData.setSampleId(dataBean.getLqTestReportEntity().getSampleId());
                            pointData.setChecktime(dataBean.getLqTestReportEntity().getUpTime());
                            pointData.setCheckutil(dataBean.getLqTestReportEntity().getCompanyName());
                            pointData.setCheckvalue(String.valueOf(checkvalue));
                            pointData.setCheckenv(dataBean.getTestParam());//环境参数
                            // A point with no upload time is placed at the current time.
                            float time = TimeUtils.getTimeStampC(TextUtils.isEmpty(dataBean.getLqTestReportEntity().getUpTime()) ? TimeUtils.getTime(new Date()) : dataBean.getLqTestReportEntity().getUpTime());
                            values.add(new Entry(time, checkvalue, pointData));//x，y值
                            // x values from all series are collected to size the axis below.
                            xVals.add(time);
                        }
                    }
                    //y轴值（多组数据），name：自定义设置保存的点的名字，名字不重复就行
                    ScatterDataSet scatterDataSet = new ScatterDataSet(values, seriesNameBeans.get(i).getName());
                    //设置保存点的模式，如ScatterChart.ScatterShape.SQUARE
                    scatterDataSet.setScatterShape(ScatterChart.ScatterShape.CIRCLE);
                    //设置保存店的大小
                    scatterDataSet.setScatterShapeHoleRadius(4f);//4dp
                    //setScatterShapeHoleColor(Color.WHITE)可设置透明的圆的颜色，便于重叠，可以看出颜色叠加
                    scatterDataSet.setScatterShapeHoleColor(colors2[i]);
                    //设置保存店的颜色
                    scatterDataSet.setColor(colors2[i]);
                    scatterDataSets.add(scatterDataSet);
                }
            }
            // If every series was empty, the chart is cleared instead, so Collections.max and min
            // never see an empty list.
            if (scatterDataSets.size() > 0) {
                // Axis bounds take the extreme timestamps as date strings, pass them through
                // getDateAfter and getDateBefore, and convert them back.
                String maxDate = TimeUtils.getStampToDate(Collections.max(xVals));
                String minDate = TimeUtils.getStampToDate(Collections.min(xVals));
                float maxTime = TimeUtils.getTimeStampC(TimeUtils.getDateAfter(maxDate));
                float minTime = TimeUtils.getTimeStampC(TimeUtils.getDateBefore(minDate));
                // The axis spans at least 6 units past minTime, plus 0.2 padding at each end.
                // Example: minTime 10 and maxTime 12 give a max of 16.2 and a min of 9.8; minTime
                // 10 and maxTime 20 give a max of 20.2.
                if (minTime + 6f <= maxTime) {
                    scatterChart.getXAxis().setAxisMaximum(maxTime + 0.2f);
                } else {
                    scatterChart.getXAxis().setAxisMaximum(minTime + 6.2f);
                }
                scatterChart.getXAxis().setAxisMinimum(minTime - 0.2f);
                // Equal minimum and maximum lock the visible window at 7 units. moveViewToX then
                // moves the view to maxTime, the newest end of the axis.
                scatterChart.setVisibleXRangeMaximum(7f);
                scatterChart.setVisibleXRangeMinimum(7f);
                scatterChart.moveViewToX(maxTime);
                // DateAxisValueFormatter turns the timestamp x values into axis labels.
                scatterChart.getXAxis().setValueFormatter(new DateAxisValueFormatter());
                ScatterData scatterData = new ScatterData(scatterDataSets);
                // Values are not labeled on the plot; the dialog shows them on tap.
                scatterData.setDrawValues(false);
                scatterChart.setData(scatterData);
                scatterChart.invalidate();
                scatterChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                    @Override
                    public void onValueSelected(Entry e, Highlight h) {
                        showDialog(e, curCheckedText);
                    }

                    @Override
                    public void onNothingSelected() {

                    }
                });
            } else {
                scatterChart.clear();
            }
        } else {
            scatterChart.clear();
        }
    }

    /**
     * Posts the current filter so the filter page can open prefilled. Tender ids are included only
     * if the last filter carried bids, and the company only when one was chosen.
     */
    @OnClick({R.id.text_click_option})
    public void onClick(View view) {
        if (view.getId() == R.id.text_click_option) {
            MessageBean messageBean = new MessageBean();
            messageBean.setMsgId(R.id.open_query_bysyjc_dynamic_opstion);
            DynamicSearchVO vo1 = new DynamicSearchVO();
            vo1.setSampleId(sampleId);
            if (vo != null) {
                if (vo.getBidBeans() != null && vo.getBidBeans().size() > 0) {
                    vo1.setTenderId(tenderIds);
                }
                if (vo.getCompanyNewBean() != null) {
                    vo1.setCompanyNewBean(vo.getCompanyNewBean());
                }
            }
            vo1.setStartTime(startTime);
            vo1.setEndTime(endTime);
            messageBean.setData(vo1);
            EventBus.getDefault().post(messageBean);
        }
    }

    /**
     * Toggle: a tap while the dialog is showing only dismisses it; otherwise a new dialog is built
     * for the tapped entry.
     */
    private void showDialog(Entry e, String checkedText) {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        } else {
            View view = View.inflate(getActivity(), R.layout.dialog_chart, null);
            mDialog = new Dialog(getActivity(), R.style.MyDialogStyle);
            mDialog.setCancelable(true);
            mDialog.setContentView(view);

            TextView textSampleId = view.findViewById(R.id.text_sample_id);
            TextView tvEnviValue = view.findViewById(R.id.tv_dialog_envir_value);
            TextView textCheckTime = view.findViewById(R.id.text_check_time);
            TextView textValue = view.findViewById(R.id.text_dialog_value);
            TextView tvCheckCenter = view.findViewById(R.id.tv_dialog_check_center);
            TextView tvcheckpro = view.findViewById(R.id.tv_check_pro_value);
            // Placeholder from the y value, later replaced by the value stored in pointData.
            textValue.setText("" + e.getY());
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_scale_anim);
                dialogWindow.setGravity(Gravity.CENTER);
                WindowManager windowManager = getActivity().getWindowManager();
                Display d = windowManager.getDefaultDisplay(); // 为获取屏幕宽、高
                WindowManager.LayoutParams params = dialogWindow.getAttributes(); // 获取对话框当前的参数值
                // Size follows the default display: for example, 1080 by 1920 gives 864 wide and
                // 960 high.
                params.height = (int) (d.getHeight() * 0.5); // 高度设置为屏幕的0.5
                params.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的0.8
                dialogWindow.setAttributes(params);
            }
            view.findViewById(R.id.iv_dialog_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                }
            });
            // Every entry built by chartDataSet and setScatterData carries a ChartPointData, which
            // this cast relies on.
            ChartPointData pointData = (ChartPointData) e.getData();
            tvCheckCenter.setText(pointData.getCheckutil());
            // 三大指标 shows the test item row; any other text shows the environment parameter row.
            if (checkedText.equals("三大指标")) {
                view.findViewById(R.id.lin_env_layout).setVisibility(View.GONE);
                view.findViewById(R.id.lin_check_item).setVisibility(View.VISIBLE);
                textSampleId.setText(pointData.getSampleId());
                tvcheckpro.setText(pointData.getCheckpro());
                textCheckTime.setText(pointData.getChecktime());
                textValue.setText(pointData.getCheckvalue());
            } else {
                view.findViewById(R.id.lin_check_item).setVisibility(View.GONE);
                view.findViewById(R.id.lin_env_layout).setVisibility(View.VISIBLE);
                textSampleId.setText(pointData.getSampleId());
                textCheckTime.setText(pointData.getChecktime());
                tvEnviValue.setText(pointData.getCheckenv());
                textValue.setText(pointData.getCheckvalue());
            }
            mDialog.show();
        }
    }

    /**
     * Runs on the main thread and handles two ids: send_dynamic_option applies a filter, and
     * send_current_item records which tab is current.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPostOption(MessageBean messageBean) {
        if (messageBean != null) {
            if (messageBean.getMsgId() == R.id.send_dynamic_option) {
                if (!TextUtils.isEmpty(keyTitle)){
                    // Only the fragment whose keyTitle matches the current tab applies the filter;
                    // other instances ignore it.
                    if (checkedTitle.equals(keyTitle)){
                        // Tender ids are rebuilt from scratch for each filter. Each bid id goes
                        // through Integer.parseInt and must be numeric.
                        tenderIds.clear();
                        StringBuilder sb = new StringBuilder();
                        sb.setLength(0);
                        vo = (DynamicSearchVO) messageBean.getData();
                        String tendname = "";
                        if (vo.getBidBeans() != null && vo.getBidBeans().size() > 0) {
                            for (int i = 0; i < vo.getBidBeans().size(); i++) {//标段名称和id
                                String tenderName = vo.getBidBeans().get(i).getName();
                                if (TextUtils.isEmpty(tendname)) {
                                    tendname = tenderName;
                                } else {
                                    tendname = tendname + "," + tenderName;
                                }
                                tenderIds.add(Integer.parseInt(vo.getBidBeans().get(i).getId()));
                            }

                        }
                        sampleId = vo.getSampleId();
                        companyIds = vo.getCompanyNewBean() == null ? "" : String.valueOf(vo.getCompanyNewBean().getDeptId());
                        startTime = vo.getStartTime();
                        endTime = vo.getEndTime();
                        // The refetch uses the current mode, so the filter applies to whichever
                        // chart is showing.
                        getThreeIndicators(isSigle);
                        // The condition text joins the non-empty parts with "/" and joins start
                        // and end with " - ". Example: sample S1, tenders A and B, no company,
                        // start T1 and end T2 give S1/A,B/T1 - T2; sample S1 with only end T2
                        // gives S1/T2.
                        sb.append(TextUtils.isEmpty(sampleId) ? "" : sampleId);//样本编号
                        sb.append(TextUtils.isEmpty(tendname) ? "" : TextUtils.isEmpty(sb.toString()) ? tendname : "/" + tendname);//标段名
                        // A non-empty companyIds means a company was set, so getDeptName is read
                        // from it.
                        sb.append(TextUtils.isEmpty(companyIds) ? "" : TextUtils.isEmpty(sb.toString()) ? vo.getCompanyNewBean().getDeptName() : "/" + vo.getCompanyNewBean().getDeptName());//部门名
                        sb.append(TextUtils.isEmpty(startTime) ? "" : TextUtils.isEmpty(sb.toString()) ? startTime : "/" + startTime);//开始时间
                        sb.append(TextUtils.isEmpty(endTime) ? "" : TextUtils.isEmpty(sb.toString()) ? endTime : (TextUtils.isEmpty(startTime) ? "/" : " - ") + endTime);//结束时间
                        // With no conditions the text is cleared; otherwise the text_has_option
                        // string is put in front.
                        textCondition.setText(TextUtils.isEmpty(sb.toString()) ? "" : (getResources().getString(R.string.text_has_option) + sb.toString()));
                    }
                }
            } else if (messageBean.getMsgId()==R.id.send_current_item){
                checkedTitle =messageBean.getContent();
            }
        }
    }

    @Override
    protected void afterReLoginAction(List<Integer> listState) {

    }

    @Override
    public int getContentView() {
        return R.layout.fragment_roadlq;
    }

    @Override
    public void setUserVisibleStatus(boolean isVisibleToUser) {

    }

    @Override
    protected void onResponse(Message msg) {
        super.onResponse(msg);
        BaseResult baseResult = (BaseResult) msg.obj;
        // A result counts as success when success is the string true or code is 0; other results
        // are not handled here.
        if ("true".equals(baseResult.getSuccess()) || baseResult.getCode() == 0) {
            switch (msg.what) {
                // Only the first indicator type is used: it replaces zbtypeid, starts radioBtns,
                // and its key fetches the test items.
                case R.id.get_zbtypeid_car:
                    List<AsphaltTypeBean> zbList = (List<AsphaltTypeBean>) baseResult.getData();
                    radioBtns.clear();
                    if (zbList.size() > 0) {
                        zbtypeid = zbList.get(0).getDicKey();
                        radioBtns.add(zbList.get(0));
                        detectionLogic.getList(zbList.get(0).getDicKey(), R.id.get_testproid_car);
                    }
                    break;
                case R.id.get_testproid_car:     //获取三大指标检测项
                    List<AsphaltTypeBean> testProList = (List<AsphaltTypeBean>) baseResult.getData();
                    if (testProList.size() > 0) {
                        for (int i = 0; i < testProList.size(); i++) {
                            radioBtns.add(testProList.get(i));
                        }
                        // Buttons are built only when test items exist; with none, no radio
                        // buttons appear.
                        initRadioBtn(radioBtns);
                    }
                    break;
                case R.id.get_three_indicators: //获取三大指标图表数据
                    ThreeIndexBean indexBean = (ThreeIndexBean) baseResult.getData();
                    if (indexBean != null) {
                        chartDataSet(indexBean);
                    }
                    break;

                // Refills the shared list in place and passes the current item text to the adapter
                // before redrawing.
                case R.id.get_testparamid_car:   //环境参数
                    List<AsphaltTypeBean> envirList = (List<AsphaltTypeBean>) baseResult.getData();
                    envDataList.clear();
                    envDataList.addAll(envirList);
                    adapter.setCurCheckedText(curCheckedText);
                    adapter.notifyDataSetChanged();
                    break;

                case R.id.get_single_indicators: //获取针入度或软化点或延度数据
                    DynamicSigleBean sigleBean = (DynamicSigleBean) baseResult.getData();
                    // A null payload leaves the scatter chart as it was.
                    if (sigleBean != null) {
                        List<SeriesNameBean> seriesNameBeans = sigleBean.getSeriesName();
                        setScatterData(seriesNameBeans);
                    }
                    break;

            }
        }
    }
}
