/*
 * Draws two line charts, each with two cubic curves of five random points. init sets chartColor,
 * styles both charts with initMPLineChart, builds two PointBean lists plus a parallel VerticalBean
 * list, and gives the same data to dataSet for each chart. dataSet turns each point list into a
 * LineDataSet through generateDataSet, which attaches the matching VerticalBean to every Entry and
 * installs index-based x-axis labels. chartColor must be set before initMPLineChart runs, because
 * that method reads it.
 */
package com.alvivik.szwh.ui.home.beamcons.detail;

import android.graphics.Color;

import butterknife.BindView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.bean.PointBean;
import com.alvivik.road.construction.lib.ui.util.StringUtil;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWisdomSiteFragment;
import com.alvivik.szwh.ui.view.mpchart.CompareDataMarkerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class HoleDragGraphFragment extends BaseWisdomSiteFragment {
    @BindView(R.id.line_chart_drag_power)
    LineChart lineChartDragPower;
    @BindView(R.id.line_chart_elongation)
    LineChart lineChartElongation;
    /**
     * Colour for axis labels and the no-data text; initMPLineChart reads it, so it must be parsed
     * first.
     */
    private int chartColor;

    @Override
    public void init() {
        chartColor = Color.parseColor("#B7BDC6");
        initMPLineChart(lineChartDragPower);
        initMPLineChart(lineChartElongation);
        /**************************************模拟数据 open**************************************/
        List<VerticalBean> verticalBeanList = new ArrayList<>();
        List<List<PointBean>> lineDatasNew = new ArrayList<>();
        List<PointBean> list0 = new ArrayList<>();
        List<PointBean> list1 = new ArrayList<>();
        Random random = new Random();
        for (int i = 0; i < 5; i++) {
            VerticalBean verticalBean = new VerticalBean();
            verticalBean.setTime("时间：" + "15:12:10");

            PointBean pointBean = new PointBean();
            pointBean.setXaxis("15:12:10");
            // A random value from 0 to 99 stored as a string; generateDataSet parses it back
            // through StringUtil.saveTwoPointDouble.
            pointBean.setYaxis(random.nextInt(100) + "");
            verticalBean.setLineOne("1#顶 张拉力：" + pointBean.getYaxis() + "KN");
            list0.add(pointBean);

            PointBean pointBean1 = new PointBean();
            pointBean1.setXaxis("15:12:10");
            pointBean1.setYaxis(random.nextInt(100) + "");
            verticalBean.setLineTwo("2#顶 张拉力：" + pointBean1.getYaxis() + "KN");
            list1.add(pointBean1);
            verticalBeanList.add(verticalBean);
        }
        lineDatasNew.add(list0);
        lineDatasNew.add(list1);
        List<String> names = new ArrayList<>();
        names.add("1#项");
        names.add("2#项");
        List<Integer> colors = new ArrayList<>();
        colors.add(Color.parseColor("#9823F5"));
        colors.add(Color.parseColor("#F5A623"));
        dataSet(lineChartDragPower, verticalBeanList, lineDatasNew, names, colors);
        // Both charts receive the same lists, so they show identical curves.
        dataSet(lineChartElongation, verticalBeanList, lineDatasNew, names, colors);
        /**************************************模拟数据 close**************************************/
    }

    @Override
    protected void afterReLoginAction(List<Integer> failApi) {

    }

    private void initMPLineChart(LineChart chart) {
        chart.setTouchEnabled(true);
        chart.setDragEnabled(true);
        chart.setScaleXEnabled(true);
        // Zooming is allowed only along the x axis.
        chart.setScaleYEnabled(false);
        XAxis xAxis = chart.getXAxis();
        xAxis.setEnabled(true);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(true);
        xAxis.setDrawLabels(true);
        xAxis.setTextColor(chartColor);
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextSize(10f);
        // A granularity of 1 keeps x steps at whole indices, so each label maps to exactly one
        // point index.
        xAxis.setGranularity(1.0f);
        xAxis.setAxisLineWidth(1f);
        xAxis.setTextColor(chartColor);
        YAxis axisLeft = chart.getAxisLeft();
        axisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        axisLeft.setDrawAxisLine(false);
        axisLeft.setDrawZeroLine(false);
        axisLeft.setDrawGridLines(true);
        // Forces five evenly spaced left-axis labels from a floor of 0.
        axisLeft.setLabelCount(5, true);
        axisLeft.setAxisMinimum(0f);
        axisLeft.setTextSize(10f);
        axisLeft.setTextColor(chartColor);
        chart.getAxisRight().setEnabled(false);
        chart.setExtraOffsets(10, 20, 10, 10);
        chart.setNoDataText("暂无数据");
        chart.setNoDataTextColor(chartColor);
        // The marker is bound to this chart so it can be drawn when a point is highlighted.
        CompareDataMarkerView markerView = new CompareDataMarkerView(getActivity());
        markerView.setChartView(chart);
        chart.setMarker(markerView);

        Legend legend = chart.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        legend.setForm(Legend.LegendForm.SQUARE);
        legend.setFormSize(20f);
        legend.setTextSize(11f);
        legend.setXEntrySpace(25f);
        legend.setYEntrySpace(20f);
        legend.setStackSpace(10f);
        chart.setDescription(new Description());
        chart.getDescription().setEnabled(false);
    }

    /**
     * names and colors are read at index i, so each needs at least lineDatas.size() entries or get
     * throws IndexOutOfBoundsException; two point lists here give two data sets.
     */
    protected void dataSet(LineChart chart, List<VerticalBean> beanList, List<List<PointBean>> lineDatas, List<String> names, List<Integer> colors) {
        List<ILineDataSet> dataSets = new ArrayList<>();
        for (int i = 0; i < lineDatas.size(); i++) {
            List<PointBean> list = lineDatas.get(i);
            LineDataSet lineSet = generateDataSet(chart, beanList, list, names.get(i), colors.get(i));
            dataSets.add(lineSet);
        }
        LineData lineData = new LineData(dataSets);
        // invalidate redraws with the new data, then animateX replays the curves over 500 ms.
        chart.setData(lineData);
        chart.invalidate();
        chart.animateX(500);
    }

    /**
     * 生成一条指定颜色的曲线
     */
    protected LineDataSet generateDataSet(LineChart chart, List<VerticalBean> verticalList, List<PointBean> dataList, String type, int color) {
        List<Entry> values = new ArrayList<Entry>();
        List<String> xValue = new ArrayList<String>();
        for (int i = 0; i < dataList.size(); i++) {
            double value = StringUtil.saveTwoPointDouble(dataList.get(i).getYaxis());
            // x is the list index, so points sit at 0 to n-1, and the VerticalBean for that index
            // rides along as the entry's data object.
            Entry entry = new Entry(i, (float) value, verticalList.get(i));
            values.add(entry);
            // Labels that AppUtil.isEmpty judges empty become "", so the label list stays the same
            // length as the points.
            String xAxis = AppUtil.isEmpty(dataList.get(i).getXaxis()) ? "" : dataList.get(i).getXaxis();
            xValue.add(xAxis);
        }
        LineDataSet d = new LineDataSet(values, type);
        d.setDrawIcons(false);
        d.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        d.setCubicIntensity(0.2f);
        d.setDrawFilled(false);
        d.setDrawCircles(true);
        d.setDrawCircleHole(false);
        d.setColor(color);
        d.setCircleColor(color);
        d.setLineWidth(1.5f);
        d.setCircleRadius(3f);
        d.setFormLineWidth(1f);
        d.setFormSize(15f);
        // Point values are not drawn, so the value text size below has no visible effect while
        // this stays false.
        d.setDrawValues(false);
        d.setValueTextSize(7f);
        d.setDrawFilled(false);
        // Each data set replaces the chart's x formatter, so the last list's labels win; with five
        // points the labels cover indices 0 to 4.
        if (xValue.size() > 0) {
            chart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(xValue));
        }
        return d;
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_hole_drag_graph;
    }

    @Override
    public void setUserVisibleStatus(boolean isVisibleToUser) {

    }
}
