/*
 * Draws a line chart of sieve passing rates for a query passed in through the intent. init accepts
 * either a QueryParameterBean (module type 0) or a ShuiWenQueryBean (module type 1), sets up the
 * chart, and sends the matching request through MixtureMixingLogic with a request id.
 * onSuccessResponse checks that id, then either clears the chart or builds three data sets: lower
 * limit, upper limit and real passing rate. dataSet and generateDataSet turn each PointBean list
 * into a curved line, using the point index as x.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.analyse;

import android.graphics.Color;
import android.os.Build;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionActivity;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.MixtureMixingLogic;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.bean.PointBean;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.bean.QueryParameterBean;
import com.alvivik.road.construction.lib.ui.home.shuiwen.mixing.fragment.bean.ShuiWenQueryBean;
import com.alvivik.road.construction.lib.ui.util.StringUtil;
import com.alvivik.road.construction.lib.view.ActualValueMarkerView;
import com.alvivik.road.construction.lib.view.MyValueFormatter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 综合分析
 */
public class ComplexAnalyseActivity extends BaseRoadConstructionActivity {
    /**
     * This is the intent extra key whose Serializable value decides which module and request init
     * uses.
     */
    public static final String TAG_QUERY_PARAMETER = "tag_query_parameter";
    RelativeLayout layoutTop;
    LineChart lineChart;

    private QueryParameterBean queryParameterBean = null;
    private ShuiWenQueryBean shuiWenQueryBean = null;
    private MixtureMixingLogic mixtureMixingLogic;
    private int moduleType = 0; //模块类型：混合料生产系统为0，水稳碎石为1

    @Override
    protected void initToolbar() {

    }

    @Override
    public int getLayoutID() {
        return R.layout.road_activity_complex_analyse;
    }

    @Override
    public void init() {
        // A missing extra fails both instanceof checks, so it reaches the toast-and-finish branch.
        Serializable serializableExtra = getIntent().getSerializableExtra(TAG_QUERY_PARAMETER);
        if (serializableExtra instanceof QueryParameterBean) {
            queryParameterBean = (QueryParameterBean) serializableExtra;
            // Sets the module to "analyze" on the received QueryParameterBean before it is sent in
            // the request.
            queryParameterBean.setModule("analyze");
            moduleType = 0;
            initView();
        } else if (serializableExtra instanceof ShuiWenQueryBean) {
            shuiWenQueryBean = (ShuiWenQueryBean) serializableExtra;
            moduleType = 1;
            initView();
        } else {
            AppUtil.toast(mContext, "数据出错，请稍候重试");
            finish();
        }
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.back) {//后退
            finish();

        }
    }

    private void initView() {
        // The logic is registered with the activity; its responses come back through
        // onSuccessResponse carrying the request id given below.
        mixtureMixingLogic = registLogic(new MixtureMixingLogic(this, mContext));
        initMPChart(lineChart);
        // The progress shown here is hidden at the start of onSuccessResponse.
        showProgress();
        if (moduleType == 0) {
            // These two request ids are the only values of msg.what that onSuccessResponse draws
            // from.
            mixtureMixingLogic.getHistoryKeyIndicatorData(queryParameterBean, R.id.get_mixture_mixing_history_list);
        } else {
            mixtureMixingLogic.getHistoryGradationLine(shuiWenQueryBean, R.id.get_shuiwen_history_gradation_line);
        }
    }


    /**
     * Sets up axes, legend, marker, gestures and no-data text once, before any data arrives.
     * ActualValueMarkerView is bound to the chart so it shows the touched point's value.
     */
    private void initMPChart(LineChart mLineChart) {
        ActualValueMarkerView mv = new ActualValueMarkerView(mContext, new MyValueFormatter(""));
        mv.setChartView(mLineChart); // For bounds control
        mLineChart.setMarker(mv); // Set the marker to the chart
        mLineChart.setDrawGridBackground(false);
        mLineChart.getDescription().setEnabled(false);

        mLineChart.setDrawBorders(false);
        mLineChart.getAxisLeft().setEnabled(true);
        mLineChart.getAxisRight().setDrawAxisLine(false);
        mLineChart.getAxisRight().setDrawGridLines(false);
        mLineChart.getXAxis().setDrawAxisLine(false);
        mLineChart.getXAxis().setDrawGridLines(false);
        //设置是否可以触摸
        mLineChart.setTouchEnabled(true);
        // 是否可以拖拽
        mLineChart.setDragEnabled(true);
        //设置是否可以缩放
        mLineChart.setScaleEnabled(true);
        mLineChart.setPinchZoom(false);
        XAxis xAxis = mLineChart.getXAxis();

        //设置x轴是否可见
        xAxis.setEnabled(true);
        //设置x轴是否绘制线条
        xAxis.setDrawAxisLine(true);
        //设置x轴是否绘制坐标轴上对应点的连线，
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLabels(true);
        xAxis.setTextColor(Color.BLACK);
        //设置x轴首尾标签不被裁剪
        xAxis.setAvoidFirstLastClipping(true);
        //设置x轴的显示位置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //设置x轴显示标签的个数
        xAxis.setLabelCount(15);
        //设置第一个Y axis
        YAxis yAxis = mLineChart.getAxisLeft();

        xAxis.setTextSize(12f);
        xAxis.setGranularity(1f);
        xAxis.setAxisLineWidth(1f);
        xAxis.setTextColor(mContext.getResources().getColor(R.color.text_color_9b9b9b));

        yAxis.setDrawAxisLine(true);
        yAxis.setDrawZeroLine(false);
        yAxis.setDrawGridLines(false);
        yAxis.setAxisLineWidth(1f);
        yAxis.setTextSize(12f);
        yAxis.setTextColor(mContext.getResources().getColor(R.color.text_color_9b9b9b));

        // The right axis is turned off, so only the left axis carries y values.
        mLineChart.getAxisRight().setEnabled(false);

        Legend l = mLineChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setEnabled(true);
        l.setForm(Legend.LegendForm.CIRCLE);
        l.setWordWrapEnabled(true);

        // Adds 10 units of extra offset to the top, right and bottom edges; the left edge gets
        // none.
        mLineChart.setExtraOffsets(0, 10, 10, 10);

        // Both variables refer to the chart's single Description. The later settings win, so it
        // ends disabled with the text 筛孔通过率.
        Description description1 = mLineChart.getDescription();
        description1.setEnabled(true);
        description1.setText("时间");
        // This text is shown when lineChart.clear() leaves the chart with no data.
        mLineChart.setNoDataText("暂无数据!");
        mLineChart.setNoDataTextColor(Color.BLACK);
        Description description = mLineChart.getDescription();
        description.setEnabled(false);
        description.setText("筛孔通过率");


    }



    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        hideProgress();
        // The result is cast without a check; msg.obj is expected to be a BaseResult for every
        // success message.
        BaseResult baseResult = (BaseResult) msg.obj;
        if (msg.what == R.id.get_mixture_mixing_history_list
                || msg.what == R.id.get_shuiwen_history_gradation_line) {
            AnalyseDataBean analyseDataBean = (AnalyseDataBean) baseResult.getData();

            // The chart is cleared if any of the three lists is null, or if all three are empty.
            // For example, if the lower and upper lists are empty but the real list has 5 points,
            // the chart is still drawn.
            if (analyseDataBean.getLineDownList() == null
                    || analyseDataBean.getLineUpList() == null
                    || analyseDataBean.getLineRealList() == null
                    || (analyseDataBean.getLineDownList().isEmpty() && analyseDataBean.getLineRealList().isEmpty() &&
                    analyseDataBean.getLineUpList().isEmpty()
            )) {
                lineChart.clear();
            } else {
                // The list order has to line up with titles and colors by index: 0 is the lower
                // limit (red), 1 is the upper limit (red) and 2 is the passing rate (blue).
                List<List<PointBean>> pointBeans = new ArrayList<>();
                pointBeans.add(analyseDataBean.getLineDownList());
                pointBeans.add(analyseDataBean.getLineUpList());
                pointBeans.add(analyseDataBean.getLineRealList());

                List<String> titles = new ArrayList<>();
                titles.add("下限值");
                titles.add("上限值");
                titles.add("筛孔通过率");

                List<Integer> colors = new ArrayList<>();
                colors.add(Color.parseColor("#E10032"));
                colors.add(Color.parseColor("#E10032"));
                colors.add(Color.parseColor("#0A6DD9"));

                // zeroY is false, so the y minimum is left to the chart and not pinned at 0.
                dataSet(pointBeans, titles, colors, false);
            }

        }
    }


    /**
     * titles and colors are read at each index of pointBeans, so they need at least as many
     * entries as pointBeans. zeroY decides whether the left axis starts at 0.
     */
    protected void dataSet(List<List<PointBean>> pointBeans, List<String> titles, List<Integer> colors, boolean zeroY) {
        ArrayList<ILineDataSet> sets = new ArrayList<>();
        for (int i = 0; i < pointBeans.size(); i++) {
            sets.add(generateDataSet(pointBeans.get(i), titles.get(i), colors.get(i)));
        }
        Legend l = lineChart.getLegend();
        l.setFormSize(3f);//设置图例大小
        LineData data = new LineData(sets);
        lineChart.setData(data);
        // Resetting first keeps a minimum from an earlier call from carrying over. A pinned 0 is
        // then applied only when zeroY is true.
        lineChart.getAxisLeft().resetAxisMinimum();
        if (zeroY) {
            lineChart.getAxisLeft().setAxisMinimum(0f);
        }

        Description description = lineChart.getDescription();
        description.setText("筛孔通过率");

        // invalidate redraws with the new data, and animateX then draws the lines along x over 500
        // ms.
        lineChart.invalidate();
        lineChart.animateX(500);
    }

    /**
     * Each point's y value goes through StringUtil.saveTwoPointDouble and is cast to float, with x
     * set to the point's list index. The x texts become axis labels, and a blank one becomes "".
     */
    protected LineDataSet generateDataSet(List<PointBean> pointBeans, String title, int color) {
        List<Entry> yVals1 = new ArrayList<>();
        List<String> lableList = new ArrayList<>();

        for (int i = 0; i < pointBeans.size(); i++) {
            double yaxis = StringUtil.saveTwoPointDouble(pointBeans.get(i).getYaxis());
            yVals1.add(new Entry(i, (float) yaxis));
            lableList.add(AppUtil.isEmpty(pointBeans.get(i).getXaxis()) ? "" : pointBeans.get(i).getXaxis());
        }
        LineDataSet chartDataSet = new LineDataSet(yVals1, title);
        // 折线颜色
        chartDataSet.setColor(color);
        chartDataSet.setCircleColor(color);

        chartDataSet.setDrawIcons(false);
        chartDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        chartDataSet.setCubicIntensity(0.2f);
        chartDataSet.setDrawFilled(false);
        chartDataSet.setDrawCircles(true);
        chartDataSet.setLineWidth(1.5f);
        chartDataSet.setCircleRadius(2f);
        chartDataSet.setDrawCircleHole(false);
        chartDataSet.setFormLineWidth(1f);
        chartDataSet.setFormSize(8f);
        chartDataSet.setDrawValues(false);
        chartDataSet.setValueTextSize(7f);
        chartDataSet.setDrawFilled(false);
        // The fill, if it is turned on, reaches down to the current left-axis minimum, not to 0.
        chartDataSet.setFillFormatter(new IFillFormatter() {
            @Override
            public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                return lineChart.getAxisLeft().getAxisMinimum(); //根据自己坐标轴的值返回
            }
        });

        // Each non-empty list replaces the chart's x formatter. Because the lists are passed as
        // lower, upper, then real, the last non-empty one labels the axis; if the real list is
        // empty, the upper list's labels are used.
        if (lableList.size() > 0) {
            lineChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(lableList));
        }


        // 折线底线颜色
        if (Utils.getSDKInt() >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            chartDataSet.setFillDrawable(ContextCompat.getDrawable(mContext, R.drawable.fade_red));
        } else {
            chartDataSet.setFillColor(Color.GRAY);
        }
        return chartDataSet;
    }

    /**
     * Does nothing after a re-login, so no request is repeated.
     */
    protected void afterReloginAction(List<Integer> params) {

    }

    /**
     * The activity asks the base class for a full-screen window.
     */
    @Override
    public boolean isNeedFullScreen() {
        return true;
    }
}
