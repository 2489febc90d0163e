/*
 * Shows equipment statistics for a tender section as two charts: a grouped bar chart of on-site
 * versus departed shares per equipment type, and a filled line chart of working duration per
 * equipment type for one date. init configures both charts and fires two requests. The tender
 * picker reloads both charts, while the date picker reloads only the line chart. Every reply lands
 * in onSuccessResponse, which switches on the request id to rebuild the matching chart. The fields
 * tenderId and dateValue carry the current filters between these callbacks and into the map screen
 * opened from the entrance button.
 */
package com.alvivik.szwh.ui.home.devicemanage;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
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
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWisdomSiteActivity;
import com.alvivik.szwh.ui.home.attendance.AttendanceLogic;
import com.alvivik.szwh.ui.home.devicemanage.bean.DeviceGlChartBean;
import com.alvivik.szwh.ui.home.devicemanage.bean.DeviceGlUseBean;
import com.alvivik.szwh.ui.home.followcarreport.bean.BidBean;
import com.alvivik.szwh.ui.logic.RyglLogic;
import com.alvivik.szwh.ui.view.OptionLayout;
import com.alvivik.szwh.ui.view.mpchart.ActualValueMarkerView;
import com.alvivik.szwh.ui.view.mpchart.MyValueFormatter;
import com.alvivik.szwh.util.TimeUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DeviceGlChartActivity extends BaseWisdomSiteActivity{
    @BindView(R.id.option_tender)
    OptionLayout opTender;
    /**
     * Tender choices for the picker. After loading it holds a placeholder with id "0" at index 0,
     * so the picker position pos1 indexes this list directly.
     */
    private List<BidBean> bdList = new ArrayList<>();

    private AttendanceLogic attendanceLogic;
    private RyglLogic ryglLogic;
    /**
     * Current tender filter. Null stands for the placeholder selection; it is sent as-is with both
     * requests and as "0" to the map screen.
     */
    private Integer tenderId = null;

    @BindView(R.id.bar_chart)
    BarChart barChart;

    /**
     * These axis and legend fields refer only to the bar chart. initUseChart fills them, and
     * showBarChart later reuses xAxis and rightAxis.
     */
    private XAxis xAxis;
    private YAxis leftAxis;
    private YAxis rightAxis;
    private Legend legend;
    private LimitLine limitLine;

    @BindView(R.id.option_date)
    OptionLayout opDate;
    @BindView(R.id.line_chart)
    LineChart lineChart;

    /**
     * Stays empty until the user picks a date or the first duration reply sets it from the
     * returned records.
     */
    private String dateValue = "";//选择的日期
    /**
     * These lists mirror the last replies; each reply clears and refills its list rather than
     * appending.
     */
    private List<DeviceGlUseBean> useList = new ArrayList<>();
    private List<DeviceGlUseBean> onlineList = new ArrayList<>();

    @Override
    protected void initToolbar() {
        new BaseActivity.TitleBuilder(mContext).setTitle("设备管理").setShowToolbar(true)
                .setShowBackEnable(true).setShowRightImgEnable(true)
                .setRightDrawableId(R.mipmap.icon_sbgl_list).setOnRightImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtil.startActivity(mContext,DeviceGlListActivity.class);
            }
        }).build();
    }

    @Override
    protected void afterReLoginAction(List<Integer> list) {

    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_device_gl_chart;
    }

    @Override
    public void init() {
        // Both logic helpers must be registered before initOption and the requests below use them.
        ryglLogic = registLogic(new RyglLogic(this, this));
        attendanceLogic = registLogic(new AttendanceLogic(this, this));

        initOption();//初始化OptionLayout
        initLineChart();
        initUseChart(barChart);
        // The two requests run with no tender and an empty date. Their replies arrive separately,
        // each tagged with the request id passed as the last argument.
        showProgress();
        ryglLogic.getDeviceUseStatus(tenderId, R.id.get_device_gl_use);
        ryglLogic.getDeviceOnlineStatus(tenderId, dateValue, R.id.get_device_gl_onlie);

    }


    public void initOption() {
        opTender.setOnPickClickListener(new OptionLayout.OnPickClickListener() {
            @Override
            public void onClick(View view) {
                showProgress();
                // The tender list is fetched each time the picker is tapped, and the picker is
                // only shown once that reply arrives.
                attendanceLogic.getRyglTenderList(R.id.get_location_tender);//所属标段
            }
        });
        opTender.setOnItemSelectListener(new OptionLayout.OnItemSelectListener() {
            @Override
            public void onItemSelect(int pos1, int pos2, int pos3, View v) {
                // Guards against a selection made before any tender list has loaded.
                if (bdList.size() > 0) {
                    tenderId = Integer.parseInt(bdList.get(pos1).getId());
                    // The placeholder's id "0" parses to 0 and is turned back into null, so
                    // choosing the placeholder clears the filter.
                    if (tenderId == 0) {
                        tenderId = null;
                    }
                    opTender.setEditText(bdList.get(pos1).getName());

                    showProgress();
                    // A new tender refreshes both charts and keeps the current date.
                    ryglLogic.getDeviceUseStatus(tenderId, R.id.get_device_gl_use);
                    ryglLogic.getDeviceOnlineStatus(tenderId, dateValue, R.id.get_device_gl_onlie);
                }
            }
        });
        opDate.setOnTimePickViewListener(new OptionLayout.OnTimePickViewListener() {
            @Override
            public void onTimePickSelect(Date date, View v) {
                // A picked date reloads only the duration chart, because the bar-chart request
                // takes no date.
                dateValue = TimeUtils.getTime(date);
                opDate.setEditText(dateValue);
                showProgress();
                ryglLogic.getDeviceOnlineStatus(tenderId, dateValue, R.id.get_device_gl_onlie);
            }
        });
    }

    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        BaseResult baseResult = (BaseResult) msg.obj;
        switch (msg.what) {
            case R.id.get_location_tender:
                // The placeholder is inserted at position 0 only when the server returned tenders.
                // On an empty reply the picker is not shown and a toast appears instead.
                this.bdList.clear();
                this.bdList.addAll((List) baseResult.getData());
                if (bdList != null && bdList.size() > 0) {
                    BidBean bidBean = new BidBean();
                    bidBean.setId("0");
                    bidBean.setTenderName("请选择标段");
                    bdList.add(0, bidBean);
                    opTender.notifyDataSetChanged(bdList);
                    opTender.showPickVerView();
                } else {
                    AppUtil.toast(mContext, "暂无数据");
                }
                break;
            case R.id.get_device_gl_use:
                List<DeviceGlUseBean> useBeanList = (List<DeviceGlUseBean>) baseResult.getData();
                this.useList.clear();
                this.useList.addAll(useBeanList);
                List<DeviceGlChartBean.OnlineBean> onlieData = new ArrayList<>();
                List<DeviceGlChartBean.OutlineBean> outlieData = new ArrayList<>();
                LinkedHashMap<String, List<Float>> data = new LinkedHashMap<>();
                List<String> names = new ArrayList<>();
                List<Float> onlieVal = new ArrayList<>();
                List<Float> outlatetVal = new ArrayList<>();
                // LinkedHashMap keeps insertion order, so the first colour pairs with the first
                // inserted series and the second colour with the second.
                List<Integer> colors = Arrays.asList(getResources().getColor(R.color.blue), getResources().getColor(R.color.color_FA842C));
                if (useList != null && useList.size()>0) {
                    for (int i = 0; i < useList.size(); i++) {
                        DeviceGlChartBean.OnlineBean mOnlineBean = new DeviceGlChartBean.OnlineBean();
                        DeviceGlChartBean.OutlineBean mOutlineBean = new DeviceGlChartBean.OutlineBean();
                        mOnlineBean.deviceName = useList.get(i).equipmentTypeName;
                        // An empty share string counts as 0. Otherwise the fraction is scaled to
                        // percent, e.g. "0.35" gives 35.0, which matches the 0–100 left axis.
                        if (TextUtils.isEmpty(useList.get(i).onSence)) {
                            mOnlineBean.deviceValue = 0.0f;
                        } else {
                            mOnlineBean.deviceValue = Float.parseFloat(useList.get(i).onSence) * 100;
                        }
                        mOutlineBean.deviceName = useList.get(i).equipmentTypeName;
                        if (TextUtils.isEmpty(useList.get(i).departure)) {
                            mOutlineBean.deviceValue = 0.0f;
                        } else {
                            mOutlineBean.deviceValue = Float.parseFloat(useList.get(i).departure) * 100;
                        }
                        onlieData.add(mOnlineBean);
                        outlieData.add(mOutlineBean);
                    }
                    // The names list and both value lists follow the same index order as useList,
                    // so bar i of each series belongs to equipment type names[i].
                    for (int j = 0; j < onlieData.size(); j++) {
                        names.add(onlieData.get(j).deviceName);
                        onlieVal.add(onlieData.get(j).deviceValue);
                    }
                    for (int k = 0; k < outlieData.size(); k++) {
                        outlatetVal.add(outlieData.get(k).deviceValue);
                    }
                    data.put("在场", onlieVal);
                    data.put("离场", outlatetVal);
                    showBarChart(names, data, colors);
                }else{
                    // An empty reply clears the chart, so its no-data text shows instead of stale
                    // bars.
                    barChart.clear();
                }
                break;
            case R.id.get_device_gl_onlie:
                List<DeviceGlUseBean> onlineBeanList = (List<DeviceGlUseBean>) baseResult.getData();
                this.onlineList.clear();
                this.onlineList.addAll(onlineBeanList);
                if (onlineList != null && onlineList.size()>0) {
                    // The date of the first returned record becomes the current date. This lets
                    // the first reply fill the date field even though that request was sent with
                    // an empty date.
                    dateValue = onlineList.get(0).date;
                    opDate.setEditText(dateValue);
                    // clear() drops the old chart data, so chartDataSet then builds a fresh data
                    // set.
                    lineChart.clear();
                    ArrayList<String> timeName = new ArrayList<>();//X轴标签
                    ArrayList<Entry> lineVal = new ArrayList<>();//Y轴值
                    for (int i = 0; i < onlineList.size(); i++) {
                        timeName.add(onlineList.get(i).equipmentTypeName);
                        // Each point's x is its list index, which IndexAxisValueFormatter maps
                        // back to the equipment type name. Here workingDuration must be numeric
                        // text, because unlike the bar branch there is no empty-string fallback.
                        lineVal.add(new Entry(i, Float.parseFloat(onlineList.get(i).workingDuration)));
                    }
                    lineChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(timeName));
                    chartDataSet(lineVal);
                }else{
                    lineChart.clear();
                }
                break;
        }
    }

    @Override
    public void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);
        // The result's message is shown as a toast, and the chart contents stay as they were.
        BaseResult baseResult = (BaseResult) msg.obj;
        AppUtil.toast(mContext, baseResult.getMsg());
    }

    /**
     * One-time styling of the bar chart. It also stores the axis and legend objects in fields that
     * showBarChart reads later, so it must run before any bar data arrives.
     */
    public void initUseChart(BarChart mChart){
        /** MarkerView */
        ActualValueMarkerView mv = new ActualValueMarkerView(mContext,new MyValueFormatter(""));
        mv.setChartView(mChart);
        mChart.setMarker(mv); //点击提示
        mChart.setBackgroundColor(Color.WHITE);
        mChart.setDrawGridBackground(false);
        mChart.setDrawBarShadow(false);
        mChart.setHighlightFullBarEnabled(false);
        mChart.setDoubleTapToZoomEnabled(false);
        mChart.setDragEnabled(true);//可拖动
        mChart.setScaleXEnabled(true);//可横向缩放
        mChart.setScaleYEnabled(false);//不可纵向缩放
        mChart.setScaleEnabled(true);//支持双指缩放

        mChart.setDrawBorders(false);

        //图表描述
        Description description = new Description();
        description.setPosition(30,40);
        description.setText("占比：%");
        description.setTextColor(getResources().getColor(R.color.color_999999));
        description.setTextSize(11f);
        description.setTextAlign(Paint.Align.LEFT);
        description.setEnabled(true);
        mChart.setDescription(description);

        // 绘制动画
        mChart.animateY(1000, Easing.Linear);
        mChart.animateX(1000, Easing.Linear);
        //图表上下额外留白
        mChart.setExtraOffsets(0, 20, 0, 20);
        mChart.setNoDataText("暂无数据！");
        mChart.setNoDataTextColor(getResources().getColor(R.color.color_999999));
        xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);

        leftAxis = mChart.getAxisLeft();
        rightAxis = mChart.getAxisRight();

        xAxis.setDrawAxisLine(false);
        leftAxis.setDrawAxisLine(true);
        rightAxis.setDrawAxisLine(false);
        // 只显示左边的Y轴
        leftAxis.setEnabled(true);
        rightAxis.setEnabled(false);

        // The fixed 0–100 range fits the percentage values built in onSuccessResponse.
        leftAxis.setAxisMinimum(0);
        leftAxis.setAxisMaximum(100);
        xAxis.setDrawGridLines(false);

        legend = mChart.getLegend();//图例说明

        legend.setForm(Legend.LegendForm.SQUARE);
        legend.setTextSize(11f);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
    }

    /**
     * Value labels above bars are hidden; a bar's value appears through the marker when it is
     * tapped.
     */
    private void initBarDataSet(BarDataSet barDataSet, int color) {
        barDataSet.setColor(color);
        barDataSet.setFormLineWidth(1f);
        barDataSet.setFormSize(15.f);
        barDataSet.setDrawValues(false);
        //不显示柱高
    }

    /**
     *
     * @param xAxisValues               x 坐标轴刻度值
     * @param yAxisValues               y 坐标轴的值，根据索引一一对应
     * @param colors                    每组柱形图的颜色
     */
    public void showBarChart( List<String> xAxisValues, LinkedHashMap<String, List<Float>> yAxisValues, List<Integer> colors) {
        //组装数据集
        List<IBarDataSet> dataSets = new ArrayList<>();
        int index=0;
        // Builds one BarDataSet per map key, in map order. The key becomes the legend label, and
        // each value's list index becomes its x position.
        for (Map.Entry<String, List<Float>> entry : yAxisValues.entrySet()) {
            String key = entry.getKey();
            List<Float> value = entry.getValue();
            //组装每个柱形图的所有点
            List<BarEntry> entries = new ArrayList<>();
            for (int i = 0 ; i<value.size(); i++){
                entries.add(new BarEntry(i, value.get(i)));
            }
            BarDataSet barDataSet = new BarDataSet(entries, key);
            // colors needs at least as many colours as yAxisValues has entries, or get(index)
            // throws.
            initBarDataSet(barDataSet, colors.get(index));
            dataSets.add(barDataSet);
            index++;
        }

        //设置X轴上下文字
        ValueFormatter formatter = new IndexAxisValueFormatter(xAxisValues);
        xAxis.setValueFormatter(formatter);

        ValueFormatter formatter2 = new ValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                    int intValue = (int) value;
                    return intValue+"%";
            }
        };
        rightAxis.setValueFormatter(formatter2);

        BarData data = new BarData(dataSets);
        // Bar width and grouping are sized so each group fills exactly one x unit. With two series
        // the width is 0.70/2 = 0.35, and groupBars computes the group width as 2 × (0.35 + 0) +
        // 0.3 = 1.0, so groups start at 0, 1, 2 and so on.
        data.setBarWidth(0.70f / yAxisValues.size());
        data.groupBars(0, 0.3f, 0);//重要
        barChart.setData(data);
        // With three equipment types the axis runs from 0 to 3. Centred labels then put each name
        // under the middle of its group, at 0.5, 1.5 and 2.5.
        xAxis.setAxisMinimum(0);
        xAxis.setAxisMaximum(xAxisValues.size());
        xAxis.setCenterAxisLabels(true);
        barChart.invalidate();
    }

    /**
     * One-time styling of the line chart, run before any line data arrives.
     */
    public void initLineChart(){
        /** MarkerView */
        ActualValueMarkerView mv = new ActualValueMarkerView(mContext,new MyValueFormatter(""));
        mv.setChartView(lineChart);
        lineChart.setMarker(mv); //点击提示

        lineChart.setTouchEnabled(true);
        lineChart.setDragEnabled(true);
        lineChart.setScaleXEnabled(true);
        lineChart.setScaleYEnabled(false);

        XAxis xAxis = lineChart.getXAxis();
        xAxis.setEnabled(true);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLabels(true);
        xAxis.setTextColor(getResources().getColor(R.color.color_A4A4A4));
        xAxis.setAvoidFirstLastClipping(true);//避免首尾标签被裁剪
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setLabelCount(3);//X轴标签的个数
        xAxis.setTextSize(10f);//设置每个点横坐标值字体大小
        xAxis.setGranularity(1f);

        lineChart.getAxisRight().setEnabled(false);
        YAxis leftYAxis = lineChart.getAxisLeft();
        leftYAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftYAxis.setDrawAxisLine(true);
        leftYAxis.setDrawZeroLine(false);//是否绘制0所在的参考线
        leftYAxis.setDrawGridLines(true);
        leftYAxis.setTextColor(getResources().getColor(R.color.color_A4A4A4));
        // Five evenly spaced labels are forced, so tick values are spread across the axis range
        // rather than rounded to neat steps.
        leftYAxis.setLabelCount(5, true);//左侧Y轴显示的数量，参数一：个数，参数二：是否平均分配
        leftYAxis.setTextSize(10f);//设置Y轴标签字体大小
        leftYAxis.setAxisMinimum(0);// start at zero

        lineChart.getLegend().setForm(Legend.LegendForm.NONE);//设置不显示图例
        // These later calls override the earlier scaling settings, so vertical scaling ends up
        // enabled on this chart, unlike the bar chart.
        lineChart.setScaleXEnabled(true);
        lineChart.setScaleYEnabled(true);
        lineChart.setNoDataText("暂无数据！");
        lineChart.setNoDataTextColor(getResources().getColor(R.color.color_999999));
        lineChart.setExtraOffsets(0, 35, 0, 15);

        Description description = new Description();
        description.setPosition(30,40);
        description.setText("平均时长：h");
        description.setTextColor(getResources().getColor(R.color.color_999999));
        description.setTextSize(11f);
        description.setTextAlign(Paint.Align.LEFT);
        description.setEnabled(true);
        lineChart.setDescription(description);
    }

    /**
     * When the chart still holds data, this replaces the points of its first data set in place.
     * Otherwise it builds a new filled line data set; callers that clear the chart first always
     * take that second path.
     */
    public void chartDataSet(ArrayList<Entry> lineVal) {

        if (lineChart.getData() != null && lineChart.getData().getDataSetCount() > 0) {
            LineDataSet set = (LineDataSet) lineChart.getData().getDataSetByIndex(0);
            set.setValues(lineVal);

            // Both the data object and the chart must be notified, so the chart recomputes axis
            // ranges for the new points before redrawing.
            lineChart.getData().notifyDataChanged();
            lineChart.notifyDataSetChanged();
            lineChart.invalidate();
            lineChart.animateX(500);
        } else {
            LineDataSet set = new LineDataSet(lineVal, "");
            set.setDrawFilled(true);
            // The filled area reaches down to the left axis minimum, which initLineChart set to 0.
            set.setFillFormatter(new IFillFormatter() {
                @Override
                public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                    return lineChart.getAxisLeft().getAxisMinimum();
                }
            });

            // Fill drawables need API level 18 or above, so older devices get a flat grey fill
            // instead.
            if (Utils.getSDKInt() >= 18) {
                // fill drawable only supported on api level 18 and above
                Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.fade_blue);
                set.setFillDrawable(drawable);
            } else {
                set.setFillColor(Color.GRAY);
            }

            LineData data = new LineData(set);
            data.setValueTextColor(Color.WHITE);
            data.setDrawValues(false);
            data.setValueTextSize(9f);

            lineChart.setData(data);

            lineChart.animateX(500);
        }
    }

    @OnClick({R.id.stv_map_entrance})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.stv_map_entrance:
                Intent intent = new Intent(mContext, DeviceGlMapActivity.class);
                // The map screen receives the tender id as a string, with "0" standing for no
                // tender (the same id as the picker's placeholder). It also gets the tender text
                // currently shown.
                if(tenderId==null){
                    intent.putExtra("tenderId", "0");
                }else{
                    intent.putExtra("tenderId",""+tenderId);
                }
                intent.putExtra("tender", opTender.getEditText());
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
