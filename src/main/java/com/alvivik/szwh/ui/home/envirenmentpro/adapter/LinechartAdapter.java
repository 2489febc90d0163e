/*
 * Binds each LineDataBean to a row that holds an MPAndroidChart LineChart. On every bind, convert
 * first styles the chart through initMPLineChart, then gives it the bean's prepared LineData and
 * uses the bean's x-value strings as axis labels, and finally redraws and animates it. The Context
 * stored at construction supplies the marker view and the axis colours.
 */
package com.alvivik.szwh.ui.home.envirenmentpro.adapter;

import android.content.Context;
import android.graphics.Color;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.alvivik.baselib.base.BaseAdapter;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.home.envirenmentpro.bean.LineDataBean;
import com.alvivik.szwh.ui.view.mpchart.ActualValueMarkerView;
import com.alvivik.szwh.ui.view.mpchart.MyValueFormatter;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

/**
 * FileName: LinechartAdapter
 */
public class LinechartAdapter extends BaseAdapter<LineDataBean> {
    /**
     * Kept for initMPLineChart, which needs it to build the marker view and to resolve colour
     * resources.
     */
    private Context context;
    public LinechartAdapter(Context context, List<LineDataBean> dataList) {
        super(context, dataList);
        this.context=context;
    }

    @Override
    protected int getItemViewLayoutId(int position, Object item) {
        return R.layout.zx_analyse_item;
    }

    @Override
    protected void convert(BaseViewHolder holder, Object o, int position) {
        super.convert(holder, o, position);
        LineChart lineChart = holder.getView(R.id.line_chart_zx);
        // Styling runs before setData on every bind, so each recycled chart gets the same settings
        // before its new data is applied.
        initMPLineChart(lineChart);
        LineDataBean lineDataBean = dataList.get(position);
        lineChart.setData(lineDataBean.getLineData());
        // IndexAxisValueFormatter shows the string at the index given by the x value, so x = 2 is
        // labelled with the third entry of getxValues; the entries must use 0-based indices as
        // their x values for labels to line up.
        lineChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter( lineDataBean.getxValues()));
        //刷新
        lineChart.invalidate();
        //动画
        lineChart.animateX(500);
    }

    private void initMPLineChart(LineChart mChart) {
        // setChartView ties the touch marker to this chart so it can place itself within the
        // chart's bounds.
        ActualValueMarkerView markerView = new ActualValueMarkerView(context, new MyValueFormatter(""));
        markerView.setChartView(mChart);
        mChart.setMarker(markerView);
        mChart.setTouchEnabled(true);
        mChart.setDragEnabled(true);
        // Only horizontal pinch-zoom is allowed, so the y range stays fixed while the user zooms.
        mChart.setScaleXEnabled(true);
        mChart.setScaleYEnabled(false);
        XAxis xAxis = mChart.getXAxis();
        xAxis.setEnabled(true);//是否显示X坐标轴上的刻度
        xAxis.setDrawAxisLine(true);//特定于轴的线是否应该被绘制
        xAxis.setDrawGridLines(false);//是否绘制X坐标轴的网格线
        xAxis.setDrawLabels(true);//是否显示轴底部的标签文字
        xAxis.setTextColor(context.getResources().getColor(R.color.color_A4A4A4));
        xAxis.setAvoidFirstLastClipping(true); //第一个点和最后一个点必须从里面绘制
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM); //设置轴标签在图表的哪一侧显示
        // About three labels are drawn along x, and granularity 1 keeps them on whole indices so a
        // label never falls between two xValues entries.
        xAxis.setLabelCount(3);
        xAxis.setTextSize(10f);
        xAxis.setGranularity(1f);
        YAxis axisRight = mChart.getAxisRight();
        axisRight.setEnabled(false);

        YAxis axisLeft = mChart.getAxisLeft();
        axisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        axisLeft.setDrawAxisLine(true);//Y轴线
        axisLeft.setDrawZeroLine(false);//y轴为0时是否绘制
        axisLeft.setDrawGridLines(true);//Y轴的网格线
        axisLeft.setTextColor(context.getResources().getColor(R.color.color_A4A4A4));
        axisLeft.setTextSize(10f);
        // Passing true forces exactly five evenly spaced labels from the axis minimum to its
        // maximum.
        axisLeft.setLabelCount(5,true);
        // Adds 10 of padding above and below the plot area and none at the sides.
        mChart.setExtraOffsets(0, 10f, 0, 10);
        // This text appears in place of the chart until data has been set.
        mChart.setNoDataText("暂无数据");
        mChart.setNoDataTextColor(Color.BLACK);
        Description description = mChart.getDescription();
        description.setEnabled(false);

        Legend legend = mChart.getLegend();
        // The legend stays enabled but draws no form shape beside its entry labels.
        legend.setForm(Legend.LegendForm.NONE);
    }
}
