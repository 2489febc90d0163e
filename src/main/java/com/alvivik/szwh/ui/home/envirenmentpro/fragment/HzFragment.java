/*
 * Shows two grouped bar charts and a pie chart, each with PM2.5, PM10, noise and humidity series.
 * init first fixes the four-colour palette and the grey text colour, then styles each chart, and
 * only then fills it, because the fill methods read those fields. Every init draws new values from
 * Math.random: four groups of four bars for each bar chart and four pie slices. One colour array
 * and one label order drive both chart types, so a reading keeps the same colour across all three
 * charts.
 */
package com.alvivik.szwh.ui.home.envirenmentpro.fragment;

import android.graphics.Color;
import android.graphics.Paint;

import butterknife.BindView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.formatter.LargeValueFormatter;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWisdomSiteFragment;
import com.alvivik.szwh.ui.view.mpchart.ActualValueMarkerView;
import com.alvivik.szwh.ui.view.mpchart.MyValueFormatter;

import java.util.ArrayList;
import java.util.List;

public class HzFragment extends BaseWisdomSiteFragment {
    @BindView(R.id.barchart_hz_analyse)
    BarChart barChartHz;
    @BindView(R.id.barchart_hz_bname)
    BarChart barChartBn;
    @BindView(R.id.piechart_hz_bname)
    PieChart pieChart;
    /**
     * One colour per data set, in order: index 0 to 3 colour the first to fourth bar set and the
     * matching pie slice.
     */
    private int[] barColors;
    private int[] pieColors;
    /**
     * Grey used for pie labels, legend and no-data text; it must be set before initPieChart reads
     * it.
     */
    private int chartColor;
    @Override
    protected void afterReLoginAction(List<Integer> list) {

    }

    @Override
    public int getContentView() {
        return R.layout.fragment_hz_analysis;
    }

    @Override
    public void init() {
        barColors = new int[]{
                Color.parseColor("#45BAFF"),
                Color.parseColor("#DF4EC7"),
                Color.parseColor("#84BF49"),
                Color.parseColor("#F1B531")
        };
        chartColor = getResources().getColor(R.color.color_A4A4A4);
        // Points at the same array rather than a copy, so pie slice i and bar set i always share a
        // colour.
        pieColors = barColors;
        initBarChart(barChartHz);
        initBarChart(barChartBn);
        // Each bar chart gets its own call and so its own random values.
        setLqBarchart(barChartHz);
        setLqBarchart(barChartBn);
        initPieChart(pieChart);
        // A range of 25 gives each slice a raw value between 5 and 30; see setPieData.
        setPieData(25);
    }

    /**
     * Applies axis, legend, marker, zoom and description styling to the chart passed in, but sets
     * no data, so the chart shows its no-data text until setLqBarchart fills it. The parameter
     * shadows the barChartHz field, which lets both bar charts be styled through this one method.
     */
    private void initBarChart(BarChart barChartHz) {
        //X轴设置
        XAxis xAxis = barChartHz.getXAxis();
        xAxis.setGranularity(1f);
        // Centres each label in its one-unit group, which lines up with groupBars starting the
        // groups at x = 0 in setLqBarchart.
        xAxis.setCenterAxisLabels(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(getResources().getColor(R.color.color_A4A4A4));
        xAxis.setLabelCount(5);
        xAxis.setGranularity(1f);
        //Y轴设置
        YAxis yAxis = barChartHz.getAxisLeft();
        yAxis.setLabelCount(6, false); //这里设置Y轴显示6个坐标,true表示坐标数量一定要严格等于所指定的坐标数
        yAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        yAxis.setSpaceTop(15f);
        yAxis.setDrawGridLines(true);
        yAxis.setTextColor(getResources().getColor(R.color.color_A4A4A4));
        // This later call replaces the 15f set above.
        yAxis.setSpaceTop(35f);
        yAxis.setAxisMinimum(0f);//设置y轴的最小值
        // Fixes the range at 0 to 50. The largest generated bar is under 40 (10 plus at most 30),
        // so bars stay below the top.
        yAxis.setAxisMaximum(50f);//设置最大值
        barChartHz.getAxisRight().setEnabled(false);
        //自定义图例
        Legend legend = barChartHz.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);////图例在图表的位置
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        legend.setForm(Legend.LegendForm.SQUARE);
        legend.setTextColor(getResources().getColor(R.color.color_A4A4A4));//文字颜色
        legend.setFormSize(9f);
        legend.setTextSize(11f);//文字大小
        legend.setXEntrySpace(14f);
        ActualValueMarkerView mv = new ActualValueMarkerView(getActivity(), new MyValueFormatter(""));
        mv.setChartView(barChartHz);
        barChartHz.setMarker(mv);
        barChartHz.setNoDataText("暂无数据");// 设置图表无数据显示信息
        barChartHz.setNoDataTextColor(Color.BLACK);
        //使x轴可以放大缩小
        barChartHz.setScaleXEnabled(true);
        //使y轴不可以放大缩小
        barChartHz.setScaleYEnabled(false);
        //类似图标整体的内边距
        barChartHz.setExtraOffsets(0, 20, 0, 20);
        Description description = new Description();
        // The position is in pixels from the chart's top left; with LEFT alignment the text starts
        // at x = 30.
        description.setPosition(30f, 40f);
        description.setText("单位");
        description.setTextColor(getResources().getColor(R.color.color_A4A4A4));
        description.setTextSize(11f);
        description.setTextAlign(Paint.Align.LEFT);
        barChartHz.getDescription().setEnabled(true);
        barChartHz.setDescription(description);
    }

    private void initPieChart(PieChart pieChart) {
        // Slices show their share of the total rather than raw values; the PercentFormatter in
        // setPieData adds the percent sign.
        pieChart.setUsePercentValues(true);
        pieChart.setExtraOffsets(0, 0, 0, 0);
        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleColor(Color.WHITE);
        pieChart.setTransparentCircleColor(Color.RED);
        pieChart.setTransparentCircleAlpha(255);
        pieChart.setHoleRadius(40f);//区域中间半径
        pieChart.setTransparentCircleRadius(40f);
        pieChart.setDrawCenterText(false);
        pieChart.setRotationAngle(0);
        // enable rotation of the chart by touch
        pieChart.setRotationEnabled(true);
        // Tapping a slice highlights it, pushing it outward by the selection shift set in
        // setPieData.
        pieChart.setHighlightPerTapEnabled(true);
        pieChart.setNoDataText("暂无数据");// 设置图表无数据显示信息
        pieChart.setNoDataTextColor(chartColor);

        Legend l = pieChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);////图例在图表的位置
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setTextColor(chartColor);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(0f);
        l.setYOffset(0f);
        //设置pieChart图表本身的文字注释
        pieChart.setEntryLabelColor(chartColor);
        pieChart.setEntryLabelTextSize(11f);
        pieChart.getDescription().setEnabled(false);
    }

    //设置四组柱状图
    private void setLqBarchart(BarChart barChart) {
        // Fills the chart with four data sets of four entries, one entry per x group, then
        // arranges them side by side. Each run draws new values: set 1 in [10, 25), set 2 in [10,
        // 30), set 3 in [10, 35) and set 4 in [10, 40).
        ArrayList<BarEntry> values1 = new ArrayList<>();
        ArrayList<BarEntry> values2 = new ArrayList<>();
        ArrayList<BarEntry> values3 = new ArrayList<>();
        ArrayList<BarEntry> values4 = new ArrayList<>();
        float groupSpace;//设置X轴上分组的间距
        float barSpace;
        float barWidth;
        ArrayList<String> xValues = new ArrayList<>();
        float val1 = 0;
        float val2 = 0;
        float val3 = 0;
        float val4 = 0;
        for (int i = 0; i < 4; i++) {
            val1 = (float) (Math.random() * 15 + 10);
            values1.add(new BarEntry(i, val1));
            val2 = (float) (Math.random() * 20 + 10);
            values2.add(new BarEntry(i, val2));
            val3 = (float) (Math.random() * 25 + 10);
            values3.add(new BarEntry(i, val3));
            val4 = (float) (Math.random() * 30 + 10);
            values4.add(new BarEntry(i, val4));
            xValues.add("K100-" + (i + 1));
        }
        // Spacing is chosen so each group is exactly one x unit wide. Group width is 4 × (barWidth
        // + barSpace) + groupSpace, e.g. 4 × (0.20 + 0.03) + 0.08 = 1.0, and likewise 4 × 0.10 +
        // 0.6 and 4 × 0.20 + 0.2. The loop always makes four groups, so only the last branch runs
        // here.
        if (xValues.size() == 1) {
            groupSpace = 0.6f;
            barSpace = 0.01f;
            barWidth = 0.09f;
        } else if (xValues.size() > 1 && xValues.size() <= 3) {
            barSpace = 0.01f;
            barWidth = 0.19f;
            groupSpace = 0.2f;
        } else {
            barSpace = 0.03f;
            barWidth = 0.20f;
            groupSpace = 0.08f;
        }
        // If the chart already holds data, that data is taken to be the four sets built below, in
        // order. Only their entries are swapped, and then both the data and the chart are told to
        // recalculate. On the first call from init the chart has no data, so the else branch runs.
        if (barChart.getData() != null && barChart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) barChart.getData().getDataSetByIndex(0);
            BarDataSet set2 = (BarDataSet) barChart.getData().getDataSetByIndex(1);
            BarDataSet set3 = (BarDataSet) barChart.getData().getDataSetByIndex(2);
            BarDataSet set4 = (BarDataSet) barChart.getData().getDataSetByIndex(3);
            set1.setValues(values1);
            set2.setValues(values2);
            set3.setValues(values3);
            set4.setValues(values4);
            barChart.getData().notifyDataChanged();
            barChart.notifyDataSetChanged();
        } else {
            //创建dataSet，并传入对应y轴的数据
            BarDataSet set1 = new BarDataSet(values1, "PM2.5");
            BarDataSet set2 = new BarDataSet(values2, "PM10");
            BarDataSet set3 = new BarDataSet(values3, "噪声");
            BarDataSet set4 = new BarDataSet(values4, "湿度");
            //设置每组bar的颜色
            set1.setColor(barColors[0]);
            set2.setColor(barColors[1]);
            set3.setColor(barColors[2]);
            set4.setColor(barColors[3]);
            // The order of the sets here fixes the legend order and the order of bars inside each
            // group.
            BarData data = new BarData(set1, set2, set3, set4);
            data.setValueFormatter(new LargeValueFormatter());//设置值格式化器
            // Values are not drawn above the bars, so the formatter has an effect only if value
            // drawing is turned on.
            data.setDrawValues(false);
            barChart.setData(data);
        }
        //设置每组柱子的宽度
        barChart.getBarData().setBarWidth(barWidth);
        //x轴的数据内容
        barChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(xValues));
        // The axis runs from 0 to group width × group count, here 1.0 × 4 = 4, one unit per label.
        // getGroupWidth depends on the bar width, so it must come after the setBarWidth call
        // above.
        barChart.getXAxis().setAxisMinimum(0 + 0);
        barChart.getXAxis().setAxisMaximum(0 + barChart.getBarData().getGroupWidth(groupSpace, barSpace) * xValues.size());//设置X轴分组个数
        // Shifts each index's four bars into a side-by-side group starting at 0. It uses the same
        // spacing as the axis maximum, so the last group ends exactly at 4.
        barChart.groupBars(0f, groupSpace, barSpace);
        barChart.invalidate();
    }

    /**
     * Builds one slice per title with a raw value in [range/5, range + range/5), which for range
     * 25 is [5, 30). Because the chart uses percent values, a slice of 15 among slices totalling
     * 60 shows as 25 %.
     */
    private void setPieData(float range) {
        ArrayList<PieEntry> values = new ArrayList<PieEntry>();
        String[] titles = new String[]{"PM2.5", "PM10", "噪声", "湿度"};
        for (int i = 0; i < titles.length; i++) {
            values.add(
                    new PieEntry((float) ((Math.random() - 0) * range) + range / 5, titles[i])
            );
        }
        //添加数据
        PieDataSet pieDataSet = new PieDataSet(values, "");
        //设置区块之间间隙的宽度，0则是没有间隙
        pieDataSet.setSliceSpace(0f);
        // 设置高亮状态下的区块突出长度移动的距离
        pieDataSet.setSelectionShift(15f);
        pieDataSet.setColors(pieColors);//设置颜色
        pieDataSet.setValueLinePart1OffsetPercentage(80f);//设置描述文字距离区块作为中心点的偏移
        pieDataSet.setValueLinePart1Length(0.5f); // value线断下一截的长度
        pieDataSet.setValueLinePart2Length(0.8f); // value线断上一截的长度
        pieDataSet.setValueLineWidth(2f);//value文字连线的线宽
        pieDataSet.setUsingSliceColorAsValueLineColor(true); //lineColor的说明：区域注释线是否拥有与区块相同的颜色
        // Both the slice label and its percentage sit outside the slice, joined to it by the value
        // lines set above.
        pieDataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        pieDataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        PieData pieData = new PieData(pieDataSet);
        pieData.setValueFormatter(new PercentFormatter());  //格式化数据
        pieData.setValueTextSize(11f);
        pieData.setValueTextColor(getResources().getColor(R.color.color_A4A4A4));
        // Replacing the data and then clearing highlights means no slice stays pulled out from an
        // earlier tap.
        pieChart.setData(pieData);
        // undo all highlights
        pieChart.highlightValues(null);
        pieChart.invalidate();
    }

    @Override
    public void setUserVisibleStatus(boolean isVisibleToUser) {

    }
}
