/*
 * Shows transport statistics as charts that are loaded from filter events. Mode "2" shows only a
 * line chart of vehicle counts; any other mode shows a bar chart of transport counts plus a line
 * chart of daily transported weight. init reads the module type and project mode and configures
 * the charts. Each matching filter event builds one query and sends one or two requests through
 * MixtureTransportLogic, each tagged with a resource id. onResponse and onErrorResponse dispatch
 * on that id to fill or clear the matching chart and hide the host activity's progress indicator.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.transport.fragment;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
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
import com.github.mikephil.charting.utils.Utils;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionFragment;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.bean.FilterBean;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.bean.PointBean;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.bean.QueryParameterBean;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.event.OnFilterEvent;
import com.alvivik.road.construction.lib.ui.home.asphalt.transport.MixtureTransportActivity;
import com.alvivik.road.construction.lib.ui.home.asphalt.transport.MixtureTransportLogic;
import com.alvivik.road.construction.lib.ui.home.asphalt.transport.fragment.bean.TransportCountBean;
import com.alvivik.road.construction.lib.ui.view.ChartTitleLayout;
import com.alvivik.road.construction.lib.view.ActualValueMarkerView;
import com.alvivik.road.construction.lib.view.MyValueFormatter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 运输统计图表
 */
public class MixtureTransportCountFragment extends BaseRoadConstructionFragment {

    /**
     * The chart and title views are used in init without null checks, so they must already be
     * bound when it runs.
     */
    BarChart barChart;
    LineChart lineChart;

    ChartTitleLayout titleLayoutTop;

    ChartTitleLayout titleLayoutBottom;
    //筛选值
    private FilterBean filterBean = null;
    /**
     * Created in init, so filter events that trigger loading must arrive after init.
     */
    private MixtureTransportLogic mixtureTransportLogic;
    private String moduleType = "";
    /**
     * Overwritten in init from the arguments. A missing "project_mode" argument leaves it null,
     * and the equals calls on it would then throw.
     */
    private String projectMode = "1";


    @Override
    public int getContentView() {
        return R.layout.road_fragment_mixture_transport_count;
    }

    @Override
    public void init() {
        Bundle arguments = getArguments();
        // getArguments() must be non-null here; the fragment has to be created with a Bundle.
        moduleType = arguments.getString("module_type");
        projectMode = arguments.getString("project_mode");
        mixtureTransportLogic =
                registLogic(new MixtureTransportLogic(this, getActivity()));
        // Mode "2" uses only the line chart for vehicle counts; the bar chart and bottom title are
        // not set up.
        if (projectMode.equals("2")) {
            titleLayoutTop.setTitle("\u8fd0\u8f93\u8f66\u8f86\u7edf\u8ba1\u56fe");
            lineChart.setVisibility(View.VISIBLE);
            barChart.setVisibility(View.GONE);
            initLineChart();
        } else {

            // Every other mode shows both charts: bar chart on top for counts and line chart below
            // for daily weight.
            titleLayoutTop.setTitle("\u8fd0\u8f93\u6b21\u6570\u5206\u6790\u56fe");
            barChart.setVisibility(View.VISIBLE);
            titleLayoutBottom.setVisibility(View.VISIBLE);
            titleLayoutBottom.setTitle("\u65e5\u8fd0\u8f93\u603b\u91cf\u5206\u6790\u56fe");
            lineChart.setVisibility(View.VISIBLE);
            initLineChart();
            initBarChart();

        }
    }

    private void initBarChart() {
        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // Granularity 1 keeps x labels on whole indices, matching the index-based label formatter
        // set later.
        xAxis.setGranularity(1f);
        xAxis.setAxisLineWidth(1);
        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.setDrawGridLines(false);
        // Forces exactly six evenly spaced y labels.
        leftAxis.setLabelCount(6, true);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setYOffset(4f);
        // Counts start at zero so bar heights are comparable.
        leftAxis.setAxisMinimum(0f);
        leftAxis.setGranularity(1f);
        leftAxis.setAxisLineWidth(1);
        YAxis rightAxis = barChart.getAxisRight();
        rightAxis.setEnabled(false);
        Legend l = barChart.getLegend();
        //设置显示类型，LINE CIRCLE SQUARE EMPTY 等等 多种方式，查看LegendForm 即可
        l.setForm(Legend.LegendForm.NONE);
        l.setFormSize(9f);
        l.setTextSize(11f);
        //显示位置
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        // Negative offsets pull the legend, which carries the unit text, left and up toward the
        // axis.
        l.setXOffset(-30f);
        l.setYOffset(-2f);
        //是否绘制在图表里面
        l.setDrawInside(false);
        //设置Marker
        ActualValueMarkerView barMarkerView = new ActualValueMarkerView(getContext(), new MyValueFormatter(""));
        barMarkerView.setChartView(barChart);
        barChart.setMarker(barMarkerView);

        barChart.setScaleXEnabled(true);
        barChart.setScaleYEnabled(false);
        // The description acts as the x-axis caption.
        barChart.getDescription().setEnabled(true);
        barChart.getDescription().setText("\u6807\u6bb5");
        barChart.getDescription().setYOffset(6);
        barChart.setExtraOffsets(0f, 10f, 0f, 10f);
        barChart.setNoDataText("\u6682\u65e0\u6570\u636e");
        barChart.setNoDataTextColor(Color.BLACK);

    }

    private void initLineChart() {

        // The marker shows the touched value using a formatter with an empty suffix.
        ActualValueMarkerView markerView = new ActualValueMarkerView(getActivity(), new MyValueFormatter(""));
        markerView.setChartView(lineChart);
        lineChart.setMarker(markerView);

        lineChart.setTouchEnabled(true);
        lineChart.setDragEnabled(true);

        lineChart.setScaleXEnabled(true);
        lineChart.setScaleYEnabled(false);

        lineChart.getDescription().setEnabled(true);
        lineChart.getDescription().setText("\u6869\u53f7");

        // 设置X轴
        XAxis bottomAxis = lineChart.getXAxis();
        bottomAxis.setEnabled(true);
        bottomAxis.setDrawAxisLine(true);
        bottomAxis.setDrawGridLines(false);
        bottomAxis.setDrawLabels(true);
        bottomAxis.setTextColor(Color.BLACK);
        bottomAxis.setAvoidFirstLastClipping(true);
        bottomAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Asks for about four x labels so date labels do not overlap.
        bottomAxis.setLabelCount(4);//设置X轴显示的标签个数
        bottomAxis.setTextSize(8);
        bottomAxis.setGranularity(1f);
        bottomAxis.setAxisLineWidth(1);

        YAxis leftY = lineChart.getAxisLeft();
        leftY.setDrawAxisLine(true);

        leftY.setDrawZeroLine(false);

        leftY.setDrawGridLines(false);
        // Zero minimum is also the fill baseline returned by the fill formatter in dataSet.
        leftY.setAxisMinimum(0f);
        leftY.setGranularity(1f);
        leftY.setAxisLineWidth(1);

        YAxis rightY = lineChart.getAxisRight();
        rightY.setEnabled(false);

        lineChart.setExtraOffsets(0f, 10f, 0f, 10f);
        lineChart.setNoDataText("\u6682\u65e0\u6570\u636e");
        lineChart.setNoDataTextColor(Color.BLACK);
        //设置底部距离
        lineChart.getDescription().setYOffset(6f);

        Legend legend = lineChart.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        legend.setForm(Legend.LegendForm.NONE);
        legend.setFormSize(9f);
        legend.setTextSize(11f);
        legend.setXOffset(-30f);

    }

    @Override
    protected void onResponse(Message msg) {
        super.onResponse(msg);
        // Every reply, whatever its id, hides the progress indicator, so with two requests in
        // flight it is hidden after the first reply.
        if (getActivity() instanceof MixtureTransportActivity) {
            ((MixtureTransportActivity) getActivity()).hideProgress();
        }
        BaseResult baseResult = ((BaseResult) msg.obj);
        // Bar chart data: the transport count per x label.
        if (msg.what == R.id.get_transport_chart_data) {
            List<TransportCountBean> datalist = (List<TransportCountBean>) baseResult.getData();
            // Clears any highlight tracking left from earlier data before new entries replace it.
            barChart.resetTracking();
            ArrayList<BarEntry> yVals = new ArrayList<>();
            String[] str = new String[datalist.size()];
            for (int i = 0; i < datalist.size(); i++) {
                TransportCountBean bean = datalist.get(i);
                // Each entry's x is its list index, so str[i] becomes its label. The y text must
                // parse as a float or parseFloat throws.
                yVals.add(new BarEntry(i, Float.parseFloat(bean.getYname())));
                str[i] = AppUtil.isEmpty(bean.getXname()) ? "" : bean.getXname();
            }
            setBarChartData(yVals, str, "\u5355\u4f4d\uff1a\u6b21");
        } else if (msg.what == R.id.get_transport_car_sum) {
            // Vehicle counts for mode "2"; daily weight below for other modes. Both fill the same
            // line chart.
            List<PointBean> datas = (List<PointBean>) baseResult.getData();
            List<Entry> list = new ArrayList<>();
            List<String> str = new ArrayList<>();
            for (int i = 0; i < datas.size(); i++) {
                PointBean pointBean = datas.get(i);
                list.add(new Entry(i, Float.parseFloat(pointBean.getYaxis())));
                str.add(AppUtil.isEmpty(pointBean.getXaxis()) ? "" : pointBean.getXaxis());
            }
            // Empty labels stand in for missing x values so label indices still line up with entry
            // indices.
            dataSet(lineChart, list, str, "\u65e5\u671f", "\u5355\u4f4d\uff1a\u8f86");

        } else if (msg.what == R.id.get_transport_weight) {
            List<PointBean> datas = (List<PointBean>) baseResult.getData();
            List<Entry> list = new ArrayList<>();
            List<String> str = new ArrayList<>();
            for (int i = 0; i < datas.size(); i++) {
                PointBean pointBean = datas.get(i);
                list.add(new Entry(i, Float.parseFloat(pointBean.getYaxis())));
                str.add(AppUtil.isEmpty(pointBean.getXaxis()) ? "" : pointBean.getXaxis());
            }
            dataSet(lineChart, list, str, "\u65e5\u671f", "\u5355\u4f4d\uff1at");
        }
    }

    private void setBarChartData(ArrayList<BarEntry> yvals, String[] str, String des) {
        // With no entries the chart is cleared so its no-data text shows.
        if (yvals.isEmpty()) {
            barChart.clear();
            return;
        }
        BarDataSet set1;
        set1 = new BarDataSet(yvals, des);//数据源和图例
        // 不绘制图标
        set1.setDrawIcons(false);
        //设置柱状图颜色
        set1.setColor(Color.rgb(249, 155, 12));
        set1.setBarShadowColor(Color.rgb(203, 203, 203));
        // IndexAxisValueFormatter maps x value i to str[i].
        barChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(str));
        // 不显示数值
        set1.setDrawValues(false);
        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);
        BarData data = new BarData(dataSets);
        // 设置显示的字体大小
        data.setValueTextSize(10f);
        // Bar width scales with count: 1–2 bars get 0.2, 3 get 0.3, 4–5 get 0.4, 6 or more get
        // 0.6. So 4 bars are each 0.4 of their slot.
        if (yvals.size() <= 2) {
            data.setBarWidth(0.2f);
        } else if (yvals.size() == 3) {
            data.setBarWidth(0.3f);
        } else if (yvals.size() <= 5) {
            data.setBarWidth(0.4f);
        } else {
            data.setBarWidth(0.6f);
        }
        barChart.setData(data);
        barChart.invalidate();
        // Bars grow upward over 1000 ms after the data is set.
        barChart.animateY(1000);
    }

    private void dataSet(final LineChart lineChart, List<Entry> yVals, List<String> xval, String bottomDes, String LeftDes) {

        // Clearing shows the no-data text instead of a stale series.
        if (yVals.isEmpty()) {
            lineChart.clear();
            return;
        }
        // LeftDes is the series label, which the legend shows as the unit.
        LineDataSet set1 = new LineDataSet(yVals, LeftDes);
        // 不绘制图标
        set1.setDrawIcons(false);
        set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);//主要设置曲线
        set1.setCubicIntensity(0.2f);
        set1.setColor(Color.GRAY);
        //是否绘制圆点
        set1.setDrawCircles(true);
        //设置线宽
        set1.setLineWidth(0.5f);
        //设置圆圈半径
        set1.setCircleRadius(2.5f);
        //设置折点的中间空心区域不显示
        set1.setDrawCircleHole(false);
        set1.setFormLineWidth(1f);
        set1.setFormSize(15.f);
        // 不显示数值，设置数值字体大小
        set1.setDrawValues(false);
        set1.setValueTextSize(7f);
        set1.setDrawFilled(false);
        // The fill baseline follows the left axis minimum, which init sets to zero.
        set1.setFillFormatter(new IFillFormatter() {
            @Override
            public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                return lineChart.getAxisLeft().getAxisMinimum();
            }
        });
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setValueFormatter(new IndexAxisValueFormatter(xval));

        // Description text serves as the x-axis caption, here the date caption.
        lineChart.getDescription().setText(bottomDes);

        // Drawable fills need API 18 or newer; older devices get a plain gray fill color.
        if (Utils.getSDKInt() >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            // 填充背景需要API 18及以上
            set1.setFillDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.fade_red));
        } else {
            set1.setFillColor(Color.GRAY);
        }
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1); // add the data sets
        LineData data = new LineData(dataSets);
        // Replaces any series already on the chart, so the last reply for this chart wins.
        lineChart.setData(data);
        lineChart.invalidate();
        // 添加动画
        lineChart.animateX(500);
    }


    @Override
    protected void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);
        if (getActivity() instanceof MixtureTransportActivity) {
            ((MixtureTransportActivity) getActivity()).hideProgress();
        }
        // Errors from the bar request, or any unknown id, clear the bar chart; line-chart errors
        // leave it alone.
        if (msg.what != R.id.get_transport_car_sum && msg.what != R.id.get_transport_weight) {
            barChart.clear();
        }
        // Errors from either line request, or any unknown id, clear the line chart.
        if (msg.what != R.id.get_transport_chart_data) {
            lineChart.clear();
        }
        // msg.obj must be a BaseResult whose error text is toasted.
        BaseResult base = (BaseResult) msg.obj;
        AppUtil.toast(getActivity(), base.getError());
    }

    /**
     * 接收回传的筛选值
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFileterKeyEvent(OnFilterEvent event) {
        // Only events whose filter type is "current" are handled; a null filter bean triggers no
        // load.
        if (event != null && "current".equals(event.getFilterType())) {
            filterBean = event.getFilterBean();
            if (filterBean != null) {
                loadTransportChartData();
            }

        }
    }

    private void loadTransportChartData() {
        String startTime = null;
        String endTime = null;
        // Dates are used only when both are non-empty; otherwise both are sent as "".
        if (filterBean != null && !TextUtils.isEmpty(filterBean.getStartDateString()) && !TextUtils.isEmpty(filterBean.getEndDateString())) {
            startTime = filterBean.getStartDateString();
            endTime = filterBean.getEndDateString();
        }
        QueryParameterBean queryParameterBean = new QueryParameterBean();
        // This module value is overwritten below before any request is sent.
        queryParameterBean.setModule("list");
        //设置开始时间和结束时间
        queryParameterBean.setStarttime(null == startTime ? "" : startTime);
        queryParameterBean.setEndtime(null == endTime ? "" : endTime);
        //设置标段id
        queryParameterBean.setTenderid(null != filterBean ? filterBean.getTenderId() : "");
        queryParameterBean.setFlag("0");
        // "liqing" when moduleType equals the text_grid_trans string, otherwise "shuiwen".
        queryParameterBean.setModule(getResources().getString(R.string.text_grid_trans).equals(moduleType) ? "liqing" : "shuiwen");
        //查询图表
        if (projectMode.equals("2")) {

            mixtureTransportLogic.getTransportCarSum(queryParameterBean, R.id.get_transport_car_sum);

        } else {
            mixtureTransportLogic.getTransportChartData(queryParameterBean, R.id.get_transport_chart_data);
            mixtureTransportLogic.getDayTransportWeightData(queryParameterBean, R.id.get_transport_weight);
        }


    }

    protected void afterReloginAction(List<Integer> list) {
    }

    @Override
    public void setUserVisibleStatus(boolean visible) {
    }
}
