/*
 * Loads two warning breakdowns and draws each one as a pie chart: one by tender with the tender
 * palette, one by parameter with the parameter palette. initView registers a SubgradeLogic, sends
 * both requests tagged with view ids, and styles both charts. onResponse uses msg.what to route
 * each successful result into setPieData with the matching chart and palette. setPieData works out
 * each bean's percentage and color, builds the slices and redraws with an animation; failed
 * requests only show the returned message as a toast.
 */
package com.alvivik.szwh.ui.home.subgradeconstruction.warninfo;

import android.graphics.Color;
import android.os.Message;
import android.text.TextUtils;

import butterknife.BindView;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.baselib.util.DisplayUtil;
import com.alvivik.road.construction.lib.ui.util.StringUtil;
import com.alvivik.road.construction.lib.ui.view.PiePercentFormatter;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.home.processinspection.InspectBaseLazyFragment;
import com.alvivik.szwh.ui.home.subgradeconstruction.SubgradeLogic;
import com.alvivik.szwh.ui.home.subgradeconstruction.bean.WarnChartBean;
import com.alvivik.szwh.ui.view.mpchart.PieMarkerView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class WarnChartFragment extends InspectBaseLazyFragment {
    private SubgradeLogic subgradeLogic;
    @BindView(R.id.pie_chart_warn_tender)
    PieChart pieChartTender;
    @BindView(R.id.pie_chart_warn_params)
    PieChart pieChartParams;
    /**
     * Legend text color; the legend is switched off at the end of initPieChart, so this has no
     * visible effect.
     */
    private int chartColor = Color.parseColor("#B6B6B7");
    /**
     * Palette for the tender pie, indexed by slice position in setPieData.
     */
    private String[] tenderColos = {"#44F5FF", "#FFEA2E", "#1164C8", "#f3c041", "#b02df5",
            "#5ecffb", "#3073f6", "#e45954", "#e553b6", "#44e5c4", "#ade700", "#ff7e28",
            "#f8e600", "#00fa54"};
    private String[] paramColors = {"#FFBB00", "#00C1FF", "#FFEA2E", "#ec24fd", "#00f9f5",
            "#00a3fc", "#ec24fd", "#ff1ec1", "#00a3fc", "#a273fd", "#ff6cdb", "#ff6bf7",
            "#7092fc", "#7485fd"};

    @Override
    protected void initView() {
        // The registered logic sends the requests; the id passed with each request comes back as
        // msg.what in onResponse.
        subgradeLogic = registLogic(new SubgradeLogic(this, getActivity()));

        // The tender tag fills pieChartTender and the data tag fills pieChartParams; the charts
        // are styled right after, and setPieData only replaces their data.
        subgradeLogic.getEchart1(R.id.get_chart_tender);
        subgradeLogic.getEchart2(R.id.get_chart_data);
        initPieChart(pieChartTender);
        initPieChart(pieChartParams);
        idLoaded = true;
    }

    @Override
    protected void popSure() {

    }

    /**
     * Applies the shared style to one chart before any data arrives. Some settings are made twice
     * and the later call wins: center text ends enabled with the placeholder text, entry labels
     * end dark gray at 10sp, the legend is configured but then disabled, and the description is
     * hidden. The marker view is bound to this chart so that tapping a slice shows it.
     */
    private void initPieChart(PieChart pieChart) {
        pieChart.setUsePercentValues(true);
        pieChart.setExtraOffsets(DisplayUtil.dpTopx(0), DisplayUtil.dpTopx(0), DisplayUtil.dpTopx(0), 0.f);
        pieChart.setDrawHoleEnabled(false);
        pieChart.setHoleColor(Color.WHITE);
        pieChart.setTransparentCircleColor(Color.RED);
        pieChart.setTransparentCircleAlpha(255);
        pieChart.setHoleRadius(0.f);
        pieChart.setTransparentCircleRadius(10.f);
        pieChart.setDrawCenterText(false);
        pieChart.setEntryLabelColor(Color.BLUE);
        pieChart.setExtraBottomOffset(10f);
        pieChart.setRotationAngle(0);
        pieChart.setRotationEnabled(true);
        pieChart.setHighlightPerTapEnabled(true);

        pieChart.setUsePercentValues(true);
        pieChart.setDrawEntryLabels(true);
        pieChart.setDrawCenterText(true);
        pieChart.setCenterText("暂无数据");
        pieChart.setCenterTextColor(getResources().getColor(R.color.color_4A4A4A));

        PieMarkerView mvCustom = new PieMarkerView(getActivity());
        mvCustom.setChartView(pieChart);
        pieChart.setMarker(mvCustom);

        Legend l = pieChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setWordWrapEnabled(true);
        l.setDrawInside(false);
        l.setTextColor(chartColor);
        l.setXEntrySpace(7);
        l.setYEntrySpace(0);
        l.setYOffset(0);
        l.setEnabled(false);
        pieChart.setEntryLabelColor(Color.parseColor("#4A4A4A"));
        pieChart.setEntryLabelTextSize(10f);
        Description desc = pieChart.getDescription();
        desc.setEnabled(false);
    }

    /**
     * Replaces a chart's data with one slice per bean and writes each bean's percentage and color
     * back onto it. Empty values count as 0 in the total and get rate 0; if the total is 0, every
     * rate stays 0. Example: values "1" and "2" give a total of 3, so the first rate is 1/3*100 ≈
     * 33.333, rounded half-up to 33.33 and stored as "33.33", and the second becomes "66.67".
     */
    private void setPieData(PieChart pieChart, List<WarnChartBean> returnChartList, String[] colors) {
        // The placeholder center text shows only when the list is empty.
        pieChart.setDrawCenterText(returnChartList.size() <= 0);
        ArrayList<PieEntry> yVals1 = new ArrayList<>();
        float allProportion = 0;
        for (WarnChartBean mPie : returnChartList) {
            allProportion += TextUtils.isEmpty(mPie.getValue()) ? 0 : Float.parseFloat(mPie.getValue());
        }
        for (int i = 0; i < returnChartList.size(); i++) {
            //设置每项的颜色
            WarnChartBean chartBean = returnChartList.get(i);
            // Scale 2 with HALF_UP keeps two decimals; BigDecimal is built from the float product,
            // so the rounding works on its float value.
            float finalRate = 0;
            if (!TextUtils.isEmpty(chartBean.getValue()) && allProportion != 0) {
                float rate = Float.parseFloat(chartBean.getValue()) / allProportion;
                BigDecimal bigDecimal = new BigDecimal(rate * 100);
                finalRate = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
            }
            chartBean.setRate(String.valueOf(finalRate));
            // Colors are taken by position and repeat once the palette (14 in both palettes)
            // runs out.
            chartBean.setColor(Color.parseColor(colors[i % colors.length]));
            // The slice holds the raw value and the chart turns it into a percentage; the bean is
            // attached as the entry's data so its rate and color stay with the slice.
            yVals1.add(new PieEntry((float) StringUtil.convertToDouble(chartBean.getValue()), chartBean.getName(), chartBean));
        }
        PieDataSet dataSet = new PieDataSet(yVals1, "");
        dataSet.setSliceSpace(0f);
        dataSet.setSelectionShift(10f);
        //设置显示的文字的颜色
        dataSet.setValueTextColor(getResources().getColor(R.color.color_4A4A4A));
        dataSet.setValueLinePart1OffsetPercentage(90.f);//百分比移动
        dataSet.setValueLinePart1Length(0.5f);
        dataSet.setValueLinePart2Length(0.7f);
        dataSet.setValueLineWidth(1f);
        dataSet.setValueLineColor(Color.parseColor("#979797"));//value的颜色
        dataSet.setUsingSliceColorAsValueLineColor(true);
        dataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        // The whole palette is handed over in order; the library picks a slice's color by index
        // modulo the list size, which gives the same color stored on each bean above.
        ArrayList<Integer> colorList = new ArrayList<>();
        for (String color : colors) {
            colorList.add(Color.parseColor(color));
        }
        dataSet.setColors(colorList);
        PieData data = new PieData(dataSet);
        pieChart.setUsePercentValues(true);
        // With percent values on, the formatter is given each slice's share of the total, not the
        // raw value.
        data.setValueFormatter(new PiePercentFormatter(pieChart));
        data.setValueTextSize(10f);
        data.setValueTextColor(Color.parseColor("#4A4A4A"));
        pieChart.setData(data);
        //撤销所有的之前的特异值
        pieChart.highlightValues(null);
        pieChart.invalidate();
        pieChart.animateY(1500, Easing.EaseInOutQuad);
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_warninfo_chart;
    }

    @Override
    protected void onResponse(Message msg) {
        super.onResponse(msg);
        BaseResult result = (BaseResult) msg.obj;
        if (result.getCode() == 0) {
            switch (msg.what) {
                case R.id.get_chart_tender:
                    List<WarnChartBean> warnChartTender = new ArrayList<>();
                    warnChartTender.addAll((List<WarnChartBean>) result.getData());
                    setPieData(pieChartTender, warnChartTender, tenderColos);
                    break;
                case R.id.get_chart_data:
                    List<WarnChartBean> warnChartBeans = new ArrayList<>();
                    warnChartBeans.addAll((List<WarnChartBean>) result.getData());
                    setPieData(pieChartParams, warnChartBeans, paramColors);
                    break;
            }
        }
    }

    @Override
    public void onErrorResponse(Message msg) {
        // The returned message is shown as a toast and the chart keeps its previous data.
        super.onErrorResponse(msg);
        BaseResult result = (BaseResult) msg.obj;
        AppUtil.toast(getActivity(), result.getMsg());
    }
}
