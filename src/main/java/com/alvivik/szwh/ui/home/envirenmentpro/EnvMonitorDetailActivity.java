/*
 * Shows one environmental monitoring point: a header naming the point, a horizontal strip of
 * monitor-type chips, and a line chart of that point's readings for the selected type. init asks
 * EnvirenLogic for the type dictionary and the point's data, then builds the strip and the chart.
 * Replies arrive in onSuccessResponse keyed by request id. The dictionary reply fills the chips,
 * checks the first and requests chart data, and a chip click switches the type and requests again.
 * monitorAdrId and type are the state every chart request sends.
 */
package com.alvivik.szwh.ui.home.envirenmentpro;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWisdomSiteActivity;
import com.alvivik.szwh.ui.home.check.adapter.GetEnvAdapter;
import com.alvivik.szwh.ui.home.envirenmentpro.bean.MonitorAdrBean;
import com.alvivik.szwh.ui.home.envirenmentpro.bean.MonitorBean;
import com.alvivik.szwh.ui.home.followcarreport.bean.AsphaltTypeBean;
import com.alvivik.szwh.ui.view.mpchart.ActualValueMarkerView;
import com.alvivik.szwh.ui.view.mpchart.MyValueFormatter;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EnvMonitorDetailActivity extends BaseWisdomSiteActivity {

    @BindView(R.id.recycle_view_type)
    RecyclerView recyclerView;
    @BindView(R.id.detail_linchart)
    LineChart lineChart;
    /**
     * Only index 0 is used, for both the line and its circles.
     */
    private int[] colors;
    @BindView(R.id.text_show_detail_jiance)
    TextView textJiance;
    private GetEnvAdapter adapter;
    /**
     * Grey for axis labels and the no-data text; it must be set before initMPLineChart reads it.
     */
    private int chartColor;
    /**
     * The adapter gets this same list object, which is cleared and refilled in place, so the
     * adapter always sees the current chips.
     */
    private List<AsphaltTypeBean> asphaltTypeBeans = new ArrayList<>();
    private EnvirenLogic envirenLogic;
    private List<String> environments = new ArrayList<>();
    private List<MonitorAdrBean> monitorAdrBeans = new ArrayList<>();

    /**
     * Sent with every chart request; it comes from the intent extra and stays "0" if there was
     * none.
     */
    private String monitorAdrId = "0";
    /**
     * dicKey of the selected chip; once the dictionary arrives it is replaced by the first chip's
     * key.
     */
    private String type = "1";

    @Override
    public void init() {
        // The dictionary reply handler calls adapter.notifyDataSetChanged, but adapter is created
        // only in initRecycle below, so that reply must not be handled before init returns.
        envirenLogic = registLogic(new EnvirenLogic(this, mContext));
        environments.add("environment_monitor_type");
        envirenLogic.selectDicsByType(environments, R.id.get_dic_type);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // HEAD_DATA must hold a MonitorBean.AdrListBean; stake K12, short name A and id 3 give
            // the header K12--A--3号监测点.
            MonitorBean.AdrListBean data = (MonitorBean.AdrListBean) extras.getSerializable("HEAD_DATA");
            textJiance.setText(data.getStakeNum() + "--" + data.getShortName() + "--" + data.getId() + "号监测点");
            monitorAdrId = String.valueOf(data.getId());
            envirenLogic.getDataListByMonitorAdrId(Integer.parseInt(monitorAdrId), R.id.get_env_real_data);
        }

        colors = new int[]{Color.parseColor("#50A5FE")};
        chartColor = getResources().getColor(R.color.color_A4A4A4);
        // chartColor is assigned above because initMPLineChart copies it into the axis and no-data
        // text colours.
        initRecycle();
        initMPLineChart(lineChart);
    }


    private void initRecycle() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(
                mContext);

        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        adapter = new GetEnvAdapter(mContext, asphaltTypeBeans);
        adapter.setColor(getResources().getColor(R.color.main_background));
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);

        // A click records the chip's dicKey and rebuilds the checks so that at most the clicked
        // chip is checked; clicking the already checked chip unchecks it and leaves none checked,
        // yet its data is still requested.
        adapter.setOnItemClickListener(new SuperBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                type = asphaltTypeBeans.get(position).getDicKey();
                for (int i = 0; i < asphaltTypeBeans.size(); i++) {
                    if (i == position && !asphaltTypeBeans.get(position).isChecked()) {
                        asphaltTypeBeans.get(position).setChecked(true);
                    } else {
                        asphaltTypeBeans.get(i).setChecked(false);
                    }
                }
                adapter.notifyDataSetChanged();

                getDataChart();
            }
        });

    }

    /**
     * Sets up the chart once: a marker that shows the touched value, dragging with zoom on x only,
     * a bottom x axis, a single left y axis starting at 0 with five evenly spaced labels, and no
     * description or legend shape.
     */
    private void initMPLineChart(final LineChart mChart) {

        ActualValueMarkerView mv = new ActualValueMarkerView(mContext,
                new MyValueFormatter(""));
        mv.setChartView(mChart); // For bounds control
        mChart.setMarker(mv); // Set the marker to the chart

        // enable touch gestures
        mChart.setTouchEnabled(true);
        // enable dragging
        mChart.setDragEnabled(true);

        // scaling only on the x-axis
        mChart.setScaleXEnabled(true);
        mChart.setScaleYEnabled(false);

        XAxis xAxis = mChart.getXAxis();
        xAxis.setEnabled(true);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLabels(true);
        xAxis.setTextColor(chartColor);
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setLabelCount(3);
        xAxis.setTextSize(10f);
        // Steps of 1 keep the labels on whole x values, matching the integer indexes that
        // onSuccessResponse uses as x.
        xAxis.setGranularity(1f);

        //获取右侧的轴线
        YAxis rightAxis = mChart.getAxisRight();
        //设置图表右边的y轴禁用
        rightAxis.setEnabled(false);

        //获取左侧的轴线
        YAxis leftAxis = mChart.getAxisLeft();
        //设置Y轴上刻度的位置
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        //设置是否绘制Y轴线
        leftAxis.setDrawAxisLine(false);
        //设置是否绘制零线
        leftAxis.setDrawZeroLine(false);
        //设置是否绘制Y轴上的网格线
        leftAxis.setDrawGridLines(true);
        //设置Y轴上的文字颜色
        leftAxis.setTextColor(chartColor);
        //设置Y轴上刻度数字的个数
        leftAxis.setLabelCount(5, true);
        leftAxis.setTextSize(10f);
        // This fixed 0 is also the base that the fill formatter in chartDataSet fills down to.
        leftAxis.setAxisMinimum(0f);

        mChart.setExtraOffsets(0, 10, 0, 10);
        mChart.setNoDataText("暂无数据");
        mChart.setNoDataTextColor(chartColor);
        //描述文字
        mChart.getDescription().setEnabled(false);
        //图例
        Legend legend = mChart.getLegend();
        legend.setForm(Legend.LegendForm.NONE);
    }

    /**
     * Makes values the chart's only data set. If the chart already has one, its values are swapped
     * in and the chart is refreshed and animated. Otherwise, as on first load or after
     * lineChart.clear() has dropped the data, a new styled set is built and attached.
     */
    private void chartDataSet(final ArrayList<Entry> values) {

        LineDataSet set1;
        if (lineChart.getData() != null &&
                lineChart.getData().getDataSetCount() > 0) {
            set1 = (LineDataSet) lineChart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            lineChart.getData().notifyDataChanged();
            lineChart.notifyDataSetChanged();
            //重绘
            lineChart.invalidate();
            lineChart.animateX(500);
        } else {
            set1 = new LineDataSet(values, "");

            set1.setAxisDependency(YAxis.AxisDependency.LEFT);
            //设置线条颜色
            set1.setColor(colors[0]);
            //设置小圆点颜色
            set1.setCircleColor(colors[0]);
            //设置小圆点空心圆颜色，同背景色
            set1.setCircleHoleColor(Color.WHITE);
            //设置线条宽度
            set1.setLineWidth(1f);
            //设置小圆点半径
            set1.setCircleRadius(4f);
            //设置小圆点空心圆半径
            set1.setCircleHoleRadius(3f);
            //设置填充区域透明度
            set1.setFillAlpha(255);
            //设置是否绘制小圆点空心圆
            set1.setDrawCircleHole(true);
            //设置是否绘制填充区域
            set1.setDrawFilled(true);
            set1.setDrawFilled(true);
            // Fills from the line down to the left axis minimum, which initMPLineChart fixes at 0.
            set1.setFillFormatter(new IFillFormatter() {
                @Override
                public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                    return lineChart.getAxisLeft().getAxisMinimum();
                }
            });
            // set color of filled area
            if (Utils.getSDKInt() >= 18) {
                // drawables only supported on api level 18 and above
                set1.setFillDrawable(ContextCompat.getDrawable(mContext, R.drawable.fade_blue));
            } else {
                set1.setFillColor(Color.GRAY);
            }

            LineData data = new LineData(set1);

            data.setValueTextColor(Color.WHITE);
            // Point values are not drawn as text; the marker shows a value on touch.
            data.setDrawValues(false);
            data.setValueTextSize(9f);

            lineChart.setData(data);
            lineChart.animateX(500);
        }
    }

    /**
     * Requests readings for the current point and type, and the reply comes back as
     * get_chart_data; callers set type first.
     */
    private void getDataChart() {
        Map<String, Object> params = new HashMap<>();
        params.put("monitorAdrId", monitorAdrId);
        params.put("type", type);
        envirenLogic.getAddrDataList(params, R.id.get_chart_data);
    }

    @Override
    protected void afterReLoginAction(List<Integer> unSubscriptEventId) {

    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_envmonitor_detail;
    }

    @Override
    protected void initToolbar() {
        new BaseActivity.TitleBuilder(mContext).setTitle("环保监控")
                .setShowToolbar(true)
                .setShowBackEnable()
                .setShowRightAction(true)
                .setShowRightImgEnable(false).build();
    }


    /**
     * Replies are acted on only when success is the string "true"; failed replies, and ids with no
     * case here, reach only the base class.
     */
    @Override
    public void onSuccessResponse(Message message) {
        super.onSuccessResponse(message);
        BaseResult baseResult = (BaseResult) message.obj;
        if ("true".equals(baseResult.getSuccess())) {
            switch (message.what) {
                case R.id.get_chart_data:
                    // The list is cleared before addAll so each type switch replaces the data. An
                    // empty result clears the chart.
                    monitorAdrBeans.clear();
                    monitorAdrBeans.addAll((List<MonitorAdrBean>) baseResult.getData());
                    if (monitorAdrBeans.size() > 0) {
                        ArrayList<Entry> environmentEntry = new ArrayList<>();
                        for (int i = 0; i < monitorAdrBeans.size(); i++) {
                            // x is the list index and y is the parsed data string, so readings
                            // "12.5" and "13" become the points (0, 12.5) and (1, 13.0).
                            Entry chartEntry = new Entry(i, Float.parseFloat(monitorAdrBeans.get(i).getData()));
                            environmentEntry.add(chartEntry);
                        }
                        chartDataSet(environmentEntry);

                    } else {
                        lineChart.clear();
                    }
                    break;
                // The dictionary reply replaces the chips, checks the first and loads its chart,
                // so the screen opens on the first type.
                case R.id.get_dic_type:
                    asphaltTypeBeans.clear();
                    asphaltTypeBeans.addAll((List<AsphaltTypeBean>) baseResult.getData());
                    asphaltTypeBeans.get(0).setChecked(true);
                    adapter.notifyDataSetChanged();

                    type = asphaltTypeBeans.get(0).getDicKey();
                    getDataChart();
                    break;
            }

        }

    }

}
