/*
 * Shows tensioning and grouting statistics: a grouped bar chart of monthly completion counts for
 * two series, and two pie charts splitting abnormal and normal counts. All values are fixed in
 * init, which styles the three charts first and then builds the entries and passes them to
 * barChartDataSet and setData. chartColor is shared state read by both styling methods, so it must
 * be set before they run. zoomLevel is kept between calls to barChartDataSet, and each call reads
 * the level left by the one before.
 */
package com.alvivik.szwh.ui.home.beamcons;

import android.graphics.Color;
import android.graphics.Paint;

import butterknife.BindView;

import com.github.mikephil.charting.animation.Easing;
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
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.alvivik.baselib.util.DisplayUtil;
import com.alvivik.road.construction.lib.ui.query.score.bean.ReturnRateBean;
import com.alvivik.road.construction.lib.ui.util.StringUtil;
import com.alvivik.road.construction.lib.ui.view.PiePercentFormatter;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWisdomSiteActivity;
import com.alvivik.szwh.ui.view.mpchart.ActualValueMarkerView;
import com.alvivik.szwh.ui.view.mpchart.MyValueFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * 张拉压浆 明细
 */
public class DragAndPressDetailActivity extends BaseWisdomSiteActivity {

    /**
     * Bound by the generated view binding before init runs; styled in initBarchart and filled by
     * barChartDataSet.
     */
    @BindView(R.id.bar_chart_monthly_statistics)
    BarChart chartMonthlyStatistics;
    @BindView(R.id.pie_chart_drag_quality)
    PieChart chartDragQuality;
    @BindView(R.id.pie_chart_press_quality)
    PieChart chartPressQuality;
    /**
     * Grey used for axis text, the description and the pie charts' no-data text; parsed in init
     * before any chart is styled.
     */
    int chartColor;
    /**
     * Horizontal zoom last applied to the bar chart; 1 means no zoom has been set yet.
     */
    private float zoomLevel = 1f;

    @Override
    public int getLayoutID() {
        return R.layout.activity_drag_and_press_detail;
    }

    @Override
    public void init() {
        // Must come first, because initBarchart and initPieChart both read chartColor.
        chartColor = Color.parseColor("#B6B6B7");
        initBarchart(chartMonthlyStatistics, true);
        initPieChart(chartDragQuality);
        initPieChart(chartPressQuality);

        // Each inner list is one bar series indexed by month, 0 to 5, and has to line up with the
        // month array used for the x labels.
        List<List<BarEntry>> list = new ArrayList<>();
        List<String> xVals = new ArrayList<>();
        String[] month = new String[]{"2019-5", "2019-6", "2019-7", "2019-8", "2019-9", "2019-10"};

        List<BarEntry> values1 = new ArrayList<>();
        values1.add(new BarEntry(0, 32));
        values1.add(new BarEntry(1, 33));
        values1.add(new BarEntry(2, 35));
        values1.add(new BarEntry(3, 50));
        values1.add(new BarEntry(4, 20));
        values1.add(new BarEntry(5, 30));
        list.add(values1);
        List<BarEntry> values2 = new ArrayList<>();
        values2.add(new BarEntry(0, 32));
        values2.add(new BarEntry(1, 30));
        values2.add(new BarEntry(2, 38));
        values2.add(new BarEntry(3, 48));
        values2.add(new BarEntry(4, 22));
        values2.add(new BarEntry(5, 30));
        list.add(values2);
        // Series names in the same order as the entry lists; barChartDataSet reads one name per
        // series by index.
        xVals.add("张拉完成量");
        xVals.add("压浆完成量");
        barChartDataSet(list, xVals, month);

        List<ReturnRateBean> listDrag = new ArrayList<>();
        ReturnRateBean rate5 = new ReturnRateBean();
        // The count in the name and the value agree: 24 of 400 holes is 6%, and 6 plus 94 is 100.
        rate5.setName("张拉异常量 24孔");
        rate5.setValue("6");
        listDrag.add(rate5);
        ReturnRateBean rate6 = new ReturnRateBean();
        rate6.setName("张拉正常量 376孔");
        rate6.setValue("94");
        listDrag.add(rate6);
        // Two entries and two colors, so each slice gets its own color.
        setData(chartDragQuality, listDrag, new String[]{"#44F5FF", "#1164C8"});

        List<ReturnRateBean> listPress = new ArrayList<>();
        ReturnRateBean rate7 = new ReturnRateBean();
        // 4 of 400 holes is 1%, matching the value 1; 1 plus 99 gives 100.
        rate7.setName("压浆异常量 4孔");
        rate7.setValue("1");
        listPress.add(rate7);
        ReturnRateBean rate8 = new ReturnRateBean();
        rate8.setName("压浆正常量 396孔");
        rate8.setValue("99");
        listPress.add(rate8);
        setData(chartPressQuality, listPress, new String[]{"#00C1FF", "#FFBB00"});
    }


    /**
     * Styles the axes, legend, marker and description of a bar chart. isOne picks the grouped,
     * centred-legend style; init always passes true, so the else branch does not run here.
     */
    private void initBarchart(BarChart barChart, boolean isOne) {
        //绘制
        XAxis x = barChart.getXAxis();
        x.setPosition(XAxis.XAxisPosition.BOTTOM);
        x.setDrawGridLines(false);
        // Provisional setting; barChartDataSet sets label centring again once it knows how many
        // series there are.
        x.setCenterAxisLabels(isOne);
        x.setLabelCount(5);
        x.setGranularity(1f);
        x.setTextColor(chartColor);
        x.setTextSize(12f);

        YAxis leftAxis = barChart.getAxisLeft();
        //设置Y轴上y刻度对应值数量
        leftAxis.setLabelCount(6, true);
        //设置y轴数据的位置外部或内部
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        //一条y刻度对应y轴值的大小
        leftAxis.setGranularity(20f);
        // With 6 forced labels from 0 to 50, the labels fall at 0, 10, 20, 30, 40 and 50. The
        // sample data peaks at exactly 50, so any larger value would be cut off.
        leftAxis.setAxisMaximum(50f);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setTextColor(chartColor);
        leftAxis.setTextSize(14f);

        //右侧Y轴
        YAxis rightAxis = barChart.getAxisRight();
        rightAxis.setEnabled(false);

        if (isOne) {
            // Overrides setDrawGridLines(false) above, so the grouped chart does get vertical grid
            // lines.
            x.setDrawGridLines(true);
            //绘制图形注解
            Legend l = barChart.getLegend();
            //垂直方向显示在顶部
            l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
            //水平方向居中对齐
            l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
            //标签一个接一个地出现
            l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
            //不显示在图形内部
            l.setDrawInside(false);
            l.setWordWrapEnabled(true);
            l.setForm(Legend.LegendForm.LINE);
            l.setFormSize(9f);
            l.setTextSize(12f);
            l.setTextColor(Color.parseColor("#565656"));
        } else {
            // Tilts the x labels and turns off horizontal scaling and double-tap zoom for the
            // ungrouped style.
            x.setLabelRotationAngle(-20);
            barChart.setScaleXEnabled(false);
            barChart.setDoubleTapToZoomEnabled(false);
            barChart.setExtraBottomOffset(10f);

            //绘制图形注解
            Legend l = barChart.getLegend();
            //垂直方向显示在顶部
            l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
            //水平方向左对齐
            l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
            //标签一个接一个地出现
            l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
            //不显示在图形内部
            l.setDrawInside(false);
            l.setForm(Legend.LegendForm.NONE);
            l.setFormSize(9f);
            l.setTextSize(11f);
            l.setTextColor(getResources().getColor(R.color.color_B7BDC6));
            l.setXOffset(-30f);
            l.setYOffset(10f);
        }

        // Attached to the chart so that a highlighted bar shows this marker view.
        ActualValueMarkerView marker = new ActualValueMarkerView(mContext, new MyValueFormatter(""), "#.##");
        marker.setChartView(barChart);
        barChart.setMarker(marker);
        barChart.setExtraOffsets(0, 10, 0, 10);

        Description description = new Description();
        // Places the unit caption by pixel position inside the chart view, left-aligned.
        description.setPosition(30, 40);
        description.setText("单位:片");
        description.setTextColor(chartColor);
        description.setTextSize(12f);
        description.setTextAlign(Paint.Align.LEFT);
        description.setEnabled(true);
        barChart.setDescription(description);
        //无数据时显示的文字和颜色
        barChart.setNoDataText("暂无数据！");
        barChart.setNoDataTextColor(Color.BLACK);
    }


    /**
     * Applies one shared style to both pie charts. Slices are shown as percentages with labels and
     * no legend; the hole is off, with radius 0.
     */
    private void initPieChart(PieChart pieChart) {
        // 设置使用百分比
        pieChart.setUsePercentValues(true);
        pieChart.setExtraOffsets(DisplayUtil.dpTopx(0), DisplayUtil.dpTopx(0), DisplayUtil.dpTopx(0), 0);
        pieChart.setDrawHoleEnabled(false);
        pieChart.setHoleColor(Color.WHITE);
        //设置内部圆环透明度,应用实测，只能在有HOLE的基础上
        pieChart.setTransparentCircleColor(Color.RED);
        pieChart.setTransparentCircleAlpha(255);
        //设置圆环内部的空心部分
        pieChart.setHoleRadius(0f);
        //实测，只有在有hole的基础上，实现透明才有意义
        pieChart.setTransparentCircleRadius(10f);
        pieChart.setDrawCenterText(false);
        // Overwritten further down by setEntryLabelColor with #4A4A4A, which is the color that
        // ends up used.
        pieChart.setEntryLabelColor(Color.BLUE);
        pieChart.setExtraBottomOffset(10f);
        pieChart.setRotationAngle(0F);
        pieChart.setRotationEnabled(true);
        pieChart.setHighlightPerTapEnabled(true);
        // 以百分比值显示
        pieChart.setUsePercentValues(true);
        // 显示扇区标签
        pieChart.setDrawEntryLabels(true);
        /**默认显示文字*/
        pieChart.setNoDataText("暂无数据");
        pieChart.setNoDataTextColor(chartColor);

        // 图例（不显示）
        Legend l = pieChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setWordWrapEnabled(true);
        l.setDrawInside(false);
        l.setTextColor(chartColor);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(0f);
        l.setYOffset(0f);
        // The legend is styled above but turned off here, so none of those settings show.
        l.setEnabled(false);

        // 输入标签样式
        pieChart.setEntryLabelColor(Color.parseColor("#4A4A4A"));
        pieChart.setEntryLabelTextSize(10f);
        pieChart.getDescription().setEnabled(false);
    }

    @Override
    protected void initToolbar() {
        // Toolbar with a fixed title and a back button.
        new TitleBuilder(mContext).setTitle("张拉压浆").setShowToolbar(true).setShowBackEnable(true).build();
    }

    @Override
    protected void afterReLoginAction(List<Integer> requestCodes) {

    }

    /**
     * Builds one bar data set per inner list, sizes the bars so a group fills one x unit, and
     * groups them when there is more than one series. lableList needs at least list.size()
     * entries, and month needs one label per bar index.
     */
    protected void barChartDataSet(List<List<BarEntry>> list, List<String> lableList, String[] month) {
        // Clears the chart and stops on empty input, which also keeps the list.get(0) calls below
        // from failing.
        if (list.isEmpty() || list.get(0).isEmpty()) {
            chartMonthlyStatistics.clear();
            return;
        }
        float barWidth;
        float barSpace = 0.01f;
        float groupSpace;
        // The total bar count picks the gap between groups; the int product is compared with 2.0
        // after widening. With 6 months and 2 series, 12 falls in the 20 band, giving 0.4.
        if ((list.get(0).size() * list.size()) <= 2.0) {
            groupSpace = 0.8f;
        } else if ((list.get(0).size() * list.size()) <= 10) {
            groupSpace = 0.6f;
        } else if ((list.get(0).size() * list.size()) <= 20) {
            groupSpace = 0.4f;
        } else {
            groupSpace = 0.1f;
        }
        // Makes a group exactly 1 x unit wide: (barWidth + barSpace) * series + groupSpace = 1.
        // For 2 series and groupSpace 0.4, barWidth = 0.6 / 2 - 0.01 = 0.29, and (0.29 + 0.01) * 2
        // + 0.4 = 1.
        barWidth = (1f - groupSpace) / list.size() - 0.01f;

        if (zoomLevel != 1.0f) {
            chartMonthlyStatistics.zoom(-zoomLevel, 1, 0, 0);
        }
        // Zooms in horizontally once there are 10 or more bars. The division is integer, so 12
        // bars give 12 / 10 = 1, plus 0.1, for a zoom of 1.1.
        if ((list.get(0).size() * list.size()) >= 10) {
            zoomLevel = (list.get(0).size() * list.size()) / 10 + 0.1f;
            chartMonthlyStatistics.zoom(zoomLevel, 1, 0, 0);
        }
        List<IBarDataSet> dataSets = new ArrayList<>();
        //list 为每个柱状图底下标注的值
        for (int i = 0; i < list.size(); i++) {
            //list  数据源
            BarDataSet set = new BarDataSet(list.get(i), lableList.get(i));
            set.setDrawIcons(false);
            // The first series gets one color and every later series shares the second.
            set.setColor(i == 0 ? Color.parseColor("#FF5252") : Color.parseColor("#FFEC3C"));

            dataSets.add(set);
        }

        //重写格式x轴的显示
        chartMonthlyStatistics.getXAxis().setValueFormatter(new IndexAxisValueFormatter(month));
        BarData data = new BarData(dataSets);
        data.setDrawValues(false);
        chartMonthlyStatistics.setData(data);
        chartMonthlyStatistics.getBarData().setBarWidth(barWidth);
        //隐藏柱子上的数字
        chartMonthlyStatistics.setDrawValueAboveBar(false);

        // For several series the x range is set to 0 to the month count, and groupBars starts at 0
        // so group i covers [i, i+1). The labels are then centred under each group.
        if (list.size() > 1) {
            chartMonthlyStatistics.getXAxis().setAxisMinimum(0);
            chartMonthlyStatistics.getXAxis().setAxisMaximum(list.get(0).size());
            //x轴分布,groupbar(开始点,分组间占比间隔,每条bar间隔)
            chartMonthlyStatistics.groupBars(0f, groupSpace, barSpace);
            //true：标签显示在图组中间
            chartMonthlyStatistics.getXAxis().setCenterAxisLabels(true);
        } else {
            // A single series is not grouped, so labels sit on the bar positions and grid lines
            // are turned off.
            chartMonthlyStatistics.getXAxis().setDrawGridLines(false);
            chartMonthlyStatistics.getXAxis().setCenterAxisLabels(false);
        }
        chartMonthlyStatistics.setFitBars(true);
        chartMonthlyStatistics.invalidate();
        // invalidate redraws with the new data, then the bars animate up over 1000 ms.
        chartMonthlyStatistics.animateY(1000);
    }

    /**
     * Turns each bean into a slice, using the parsed value as its size and the name as its label,
     * and colors slices from arrColor in order. Because percent mode is on, each slice is shown as
     * its share of the total.
     */
    private void setData(PieChart pc, List<ReturnRateBean> list, String[] arrColor) {
        ArrayList<PieEntry> yVals1 = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            ReturnRateBean bean = list.get(i);
            // The value is stored as a string and parsed to a number here; the name becomes the
            // slice label.
            yVals1.add(new PieEntry((float) StringUtil.convertToDouble(bean.getValue()), bean.getName()));
        }

        PieDataSet dataSet = new PieDataSet(yVals1, "");
        dataSet.setSliceSpace(0f);
        dataSet.setSelectionShift(10f);
        // 数据和颜色
        dataSet.setValueLinePart1OffsetPercentage(75f);//设置值线外部点和圆点的距离
        dataSet.setValueLinePart1Length(0.5f);//直线距离圆心中心距离，百分比，数据选择更好的方向
        dataSet.setValueLinePart2Length(0.7f);//拐点到指定点的长度
        dataSet.setValueLineWidth(2.0f);
        dataSet.setUsingSliceColorAsValueLineColor(true);//使用与数据对应的值设置线条的颜色
        //显示的数据位置
        dataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        //设置值的样式是放到圆点外
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

        ArrayList<Integer> colors = new ArrayList<>();
        // One color per hex string; with fewer colors than slices, the chart library reuses them
        // from the start.
        for (String strColr : arrColor) {
            colors.add(Color.parseColor(strColr));
        }
        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        pc.setUsePercentValues(true);
        /*设置显示单位*/
        data.setValueFormatter(new PiePercentFormatter(pc));
        data.setValueTextSize(10f);
        data.setValueTextColor(Color.parseColor("#4A4A4A"));
        pc.setData(data);

        // Clears any slice left selected from earlier data before the redraw and the 1500 ms
        // animation.
        pc.highlightValues(null);
        //刷新
        pc.invalidate();
        pc.animateY(1500, Easing.EaseInOutQuad);
    }
}
