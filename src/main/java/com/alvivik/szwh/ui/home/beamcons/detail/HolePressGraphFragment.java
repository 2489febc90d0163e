/*
 * Draws one orange line of five random pressure readings in a line chart. `init` sets `chartColor`
 * first, because `initMPLineChart` reads it while styling the axes, legend, marker and empty-chart
 * text. `init` then passes three parallel lists to `dataSet`: the groups of points, the legend
 * names and the colors. `dataSet` turns each group into one `LineDataSet` through
 * `generateDataSet`, then sets the data, redraws the chart and animates it. `generateDataSet` also
 * replaces the chart-wide x-axis label formatter, so when there are several groups the labels of
 * the last non-empty group apply to every line.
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
import com.alvivik.szwh.ui.view.mpchart.ActualValueMarkerView;
import com.alvivik.szwh.ui.view.mpchart.MyValueFormatter;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class HolePressGraphFragment extends BaseWisdomSiteFragment {

    @BindView(R.id.line_chart)
    LineChart lineChart;

    /**
     * Gray used for axis labels and the no-data text; it stays 0 (transparent) if it is read
     * before `init` assigns it.
     */
    private int chartColor;

    @Override
    public int getContentView() {
        return R.layout.fragment_hole_press_graph;
    }

    @Override
    public void init() {
        chartColor = Color.parseColor("#B7BDC6");
        // 导入图表控件，数据
        initMPLineChart(lineChart);
        // Each inner list becomes one line on the chart; here there is a single group.
        List<List<PointBean>> pointGroups = new ArrayList<>();
        List<PointBean> pointBeans = new ArrayList<>();
        Random r = new Random();
        // Five points, all with the same x label; each y is `r.nextInt(100)` turned into a string,
        // so it lies between 0 and 99.
        for (int i = 0; i < 5; i++) {
            PointBean p = new PointBean();
            p.setXaxis("09:10:12");
            p.setYaxis("" + r.nextInt(100));
            pointBeans.add(p);
        }
        pointGroups.add(pointBeans);

        // `names` and `colors` are read by the same index k as `pointGroups` in `dataSet`, so each
        // must be at least as long as `pointGroups` or `get(k)` throws.
        List<String> names = new ArrayList<>();
        names.add("进浆压力");
        List<Integer> colors = new ArrayList<>();
        colors.add(Color.parseColor("#F5A623"));
        dataSet(lineChart, pointGroups, names, colors);
    }

    @Override
    protected void afterReLoginAction(List<Integer> hideLayouts) {

    }

    private void initMPLineChart(LineChart lineChart) {
        lineChart.setTouchEnabled(true);
        lineChart.setDragEnabled(true);
        // Zoom works only along x, so the y range from 0 upward stays fixed while the user
        // pinches.
        lineChart.setScaleXEnabled(true);
        lineChart.setScaleYEnabled(false);

        XAxis xAxis = lineChart.getXAxis();
        xAxis.setEnabled(true);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(true);
        xAxis.setDrawLabels(true);
        xAxis.setTextColor(chartColor);
        // Keeps the first and last x labels inside the chart bounds instead of cutting them off at
        // the edges.
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextSize(10f);
        // Granularity 1 keeps x labels on whole numbers, which matches the entry x values 0, 1, 2…
        // that `IndexAxisValueFormatter` maps to label strings.
        xAxis.setGranularity(1f);
        xAxis.setAxisLineWidth(1f);
        xAxis.setTextColor(chartColor);

        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawZeroLine(false);
        leftAxis.setDrawGridLines(true);
        // Forces exactly five evenly spaced labels from the 0 minimum to the axis maximum.
        leftAxis.setLabelCount(5, true);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setTextSize(10f);
        leftAxis.setTextColor(chartColor);

        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setEnabled(false);
        lineChart.setExtraOffsets(10, 20, 10, 10);
        lineChart.setNoDataText("暂无数据");
        lineChart.setNoDataTextColor(chartColor);

        // The marker shown on a touched point formats its value with the pattern "#.##", so 12.345
        // appears as 12.35.
        ActualValueMarkerView mv = new ActualValueMarkerView(getActivity(), new MyValueFormatter(""), "#.##");
        mv.setChartView(lineChart);
        lineChart.setMarker(mv);

        Legend l = lineChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setForm(Legend.LegendForm.SQUARE);
        l.setFormSize(20f);
        l.setTextSize(11f);
        l.setXEntrySpace(25f);
        l.setYEntrySpace(20f);
        l.setStackSpace(10f);
        // Sets a new description and disables it, so no description text is drawn in the corner.
        lineChart.setDescription(new Description());
        lineChart.getDescription().setEnabled(false);

    }

    /*
     * 此方法数据处理
     */
    protected void dataSet(LineChart lineChart, List<List<PointBean>> pointBeans, List<String> legendName, List<Integer> colors) {
        // The legend lists the datasets in the same order as the groups, each with its name and
        // color.
        List<ILineDataSet> dataSets = new ArrayList<>();
        for (int k = 0; k < pointBeans.size(); k++) {
            // 每组数据创建一个数据集
            LineDataSet set = generateDataSet(lineChart, pointBeans.get(k), legendName.get(k), colors.get(k));
            dataSets.add(set);
        }
        LineData data = new LineData(dataSets);
        lineChart.setData(data);
        // `invalidate` applies the new data; `animateX` then draws the lines from left to right
        // over 500 ms.
        lineChart.invalidate();
        lineChart.animateX(500);
    }

    ////先生成一个数据集，若要显示多组，就生成多个数据集
    protected LineDataSet generateDataSet(LineChart lineChart, List<PointBean> pointArr, String name,
                                          int color) {
        //折线图的点,x为上面的value 轴，y为具体的值
        List<Entry> yVals = new ArrayList<>();
        List<String> xVals = new ArrayList<>();
        // x is the index within the group, so the point at index 3 sits at x = 3 and takes label
        // `xVals.get(3)`.
        for (int x = 0; x < pointArr.size(); x++) {
            double y = StringUtil.saveTwoPointDouble(pointArr.get(x).getYaxis());
            yVals.add(new Entry(x, (float) y));
            // A missing x label becomes "" so the formatter's label array has an entry at every
            // index.
            xVals.add(AppUtil.isEmpty(pointArr.get(x).getXaxis()) ? "" : pointArr.get(x).getXaxis());
        }
        LineDataSet set = new LineDataSet(yVals, name);
        set.setDrawIcons(false);
        //折线的圆滑程度  CUBIC_BEZIER圆滑 LINEAR直线
        set.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        set.setCubicIntensity(0.2f);
        //是否填充折线下面的空间
        set.setDrawFilled(false);
        //点是否绘制成圆点
        set.setDrawCircles(true);
        //设置点的内层空心圆是否隐藏
        set.setDrawCircleHole(false);
        //设置折线图颜色
        set.setColor(color);
        //设置圆点的颜色
        set.setCircleColor(color);
        //设置折线图线宽
        set.setLineWidth(1.5f);
        //设置点的大小
        set.setCircleRadius(3f);
        set.setFormLineWidth(1f);
        set.setFormSize(15.f);
        //设置每个点的具体信息是否显示
        set.setDrawValues(false);
        set.setValueTextSize(7f);
        //不填充折线图下面空间
        set.setDrawFilled(false);
        // The formatter is set only for a non-empty group; each call overwrites the previous
        // group's labels on the shared x axis.
        if (xVals.size() > 0) {
            //设置点对应的坐标属值
            lineChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(xVals));
        }
        return set;
    }

    @Override
    public void setUserVisibleStatus(boolean b) {

    }

}
