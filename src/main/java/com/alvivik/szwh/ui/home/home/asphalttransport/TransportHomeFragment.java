/*
 * Shows the asphalt-transport home screen: a bar chart of supply tonnage per tender, a list of
 * transport dynamics, and buttons that open the GPS, vehicle-management and data-query screens.
 * init creates an AsphaltTransportLogic, sets up the chart and the list, and shows the project
 * name. It then fires the tonnage and dynamics requests with R.id codes. onResponse matches those
 * codes: tonnage replies become stacked bar entries handed to barChartDataSet, and dynamics
 * replies refill the list the adapter shows. Tapping a row opens the track screen for that row's
 * plate.
 */
package com.alvivik.szwh.ui.home.home.asphalttransport;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.model.GradientColor;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWisdomSiteFragment;
import com.alvivik.szwh.ui.home.home.asphalttransport.adapter.TransportDynamicAdapter;
import com.alvivik.szwh.ui.home.home.asphalttransport.bean.AsphaltWeightBean;
import com.alvivik.szwh.ui.home.home.asphalttransport.bean.TransportDynamicBean;
import com.alvivik.szwh.ui.home.home.asphalttransport.carmanager.CarManagerActivity;
import com.alvivik.szwh.ui.home.home.asphalttransport.gps.GPSLocationActivity;
import com.alvivik.szwh.ui.home.home.asphalttransport.gps.TrackAndReplayActivity;
import com.alvivik.szwh.ui.home.home.asphalttransport.gps.filter.PlateBean;
import com.alvivik.szwh.ui.home.home.asphalttransport.list.TransportDynamicListActivity;
import com.alvivik.szwh.ui.home.home.asphalttransport.query.QueryDataActivity;
import com.alvivik.szwh.ui.home.map.clusterutil.MarkerItem;
import com.alvivik.szwh.ui.view.CardTitleLayout;
import com.alvivik.szwh.ui.view.mpchart.MyValueFormatter;
import com.alvivik.szwh.util.StringUtil;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 智慧工地沥青运输首页
 */
public class TransportHomeFragment extends BaseWisdomSiteFragment {

    /**
     * These views are bound from the layout returned by getContentView and set to null again by
     * unbind, so they are usable only between those two points.
     */
    @BindView(R.id.tv_project_name)
    TextView tvProjectName;
    @BindView(R.id.bar_chart)
    protected BarChart barChart;
    @BindView(R.id.layout_transport_dynamic)
    CardTitleLayout layoutTransportDynamic;
    @BindView(R.id.recycler_list)
    SuperRecyclerView recyclerView;
    /**
     * Created in initAdapter during init and notified when dynamics data arrives.
     */
    private TransportDynamicAdapter transportDynamicAdapter;
    /**
     * The same list object is handed to the adapter and indexed by the click handler. onResponse
     * refills it in place with clear and addAll rather than replacing it.
     */
    private List<TransportDynamicBean> transportDynamicBeanList = new ArrayList<>();
    /**
     * Registered through registLogic in init and null before that.
     */
    private AsphaltTransportLogic asphaltTransportLogic; // 沥青运输业务逻辑

    @Override
    public int getContentView() {
        return R.layout.fragment_asphalt_transport_home;
    }

    @Override
    protected void afterReLoginAction(List<Integer> encryptRequestCodeList) {

    }

    @Override
    public void setUserVisibleStatus(boolean isVisibleToUser) {
    }

    /**
     * Carries the chart zoom factor from one barChartDataSet call to the next. It starts at 4 and
     * is set to 2 after the first data set.
     */
    private int zoomLevel = 4;

    @Override
    public void init() {
        // The logic must exist before the requests below, since every request goes through it.
        asphaltTransportLogic = registLogic(new AsphaltTransportLogic(this, getContext()));

        initBarChart(barChart);
        initAdapter();
        // The project name is shown only when a project is saved; otherwise the text view keeps
        // its layout text.
        if (null != asphaltTransportLogic.getSProject()) {
            tvProjectName.setText(asphaltTransportLogic.getSProject().getProjectName());
        }
        // The card's right-hand view opens the full dynamics list; this card shows only the single
        // batch loaded below.
        layoutTransportDynamic.setOnRightViewClickListener(new CardTitleLayout.OnRightViewClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), TransportDynamicListActivity.class));
            }
        });
        // 1、获取沥青运料入场和铺设钢筋的吨位
        asphaltTransportLogic.getAsphaltWeight(R.id.get_asphalt_weight);
        // 2、获取沥青运输动态
        asphaltTransportLogic.getCarTransportDynamicList(R.id.get_car_transport_dynamic_list);
    }

    private void initBarChart(BarChart barChart) {
        // X labels sit below the bars, one per whole index because granularity is 1, so each
        // tender name lines up with one bar.
        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setEnabled(true);
        xAxis.setTextColor(Color.BLACK);
        xAxis.setGranularity(1);
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(getResources().getColor(R.color.color_999999));
        xAxis.setAxisLineWidth(1);

        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.setDrawAxisLine(false);
        // Forces exactly five evenly spaced labels on the left axis, starting at 0 because of the
        // minimum set below, with 15 percent headroom above the tallest bar.
        leftAxis.setLabelCount(5, true);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(15f);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setTextColor(getResources().getColor(R.color.color_999999));

        YAxis rightAxis = barChart.getAxisRight();
        // Only the left axis shows values.
        rightAxis.setEnabled(false);

        Legend legend = barChart.getLegend();//设置比例图标示
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);

        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);

        legend.setForm(Legend.LegendForm.LINE);
        legend.setFormSize(14);
        legend.setTextSize(11f);
        legend.setXEntrySpace(14);
        legend.setTextColor(getResources().getColor(R.color.color_999999));

        barChart.setScaleXEnabled(true);//是否可以缩放
        barChart.setScaleYEnabled(true);
        barChart.setNoDataText("暂无数据！");
        barChart.setNoDataTextColor(getResources().getColor(R.color.color_999999));

        // The description is left-aligned at (30, 40), so its unit text starts at x 30 inside the
        // top margin added here.
        barChart.setExtraOffsets(0, 30, 0, 20);
        Description description = new Description();
        description.setPosition(30, 40);
        description.setText("单位:（t）");
        description.setTextColor(getResources().getColor(R.color.color_999999));
        description.setTextSize(11f);

        description.setTextAlign(Paint.Align.LEFT);
        description.setEnabled(true);
        barChart.setDescription(description);
    }

    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Paging, pull-to-refresh and nested scrolling are all off, so the list shows exactly the
        // rows of one reply.
        recyclerView.setLoadMoreEnabled(false);
        recyclerView.setRefreshEnabled(false);
        recyclerView.setNestedScrollingEnabled(false);
        transportDynamicAdapter = new TransportDynamicAdapter(getActivity(), transportDynamicBeanList);
        recyclerView.setAdapter(transportDynamicAdapter);
        transportDynamicAdapter.setOnItemClickListener(new SuperBaseAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                // The clicked position is reduced by one before indexing the list, so position 1
                // selects the first bean.
                TransportDynamicBean selectItem = transportDynamicBeanList.get(position - 1);
                // Only the plate is copied from the row. The MarkerItem built from this bean is
                // sent to TrackAndReplayActivity under select_car_tag, with type_tag set to the
                // tracking label.
                PlateBean plateBean = new PlateBean();
                plateBean.setPlate(selectItem.getPlate());
                MarkerItem markerItem = new MarkerItem(plateBean,
                        new LatLng(StringUtil.convertToDouble(plateBean.getLatituduBd()),
                                StringUtil.convertToDouble(plateBean.getLongtudeBd())));
                Intent intent = new Intent(getActivity(), TrackAndReplayActivity.class);
                intent.putExtra("select_car_tag", markerItem);
                intent.putExtra("type_tag", "车辆追踪");
                startActivity(intent);
            }
        });
    }

    protected void barChartDataSet(List<BarEntry> yVals, List<String> stackLabels, List<GradientColor> gradientColors,
                                   int[] colors, String[] xAxisValues) {

        // An empty list clears the chart so its no-data text shows, and nothing else runs.
        if (yVals.isEmpty()) {
            barChart.clear();
            return;
        }

        // Bar width depends on the bar count: one bar gets 0.2, two or three get 0.3, and four or
        // more keep 0.45.
        float barWidth = 0.45f;// 柱的宽度

        if (yVals.size() > 1 && yVals.size() <= 3) {
            barWidth = 0.3f;
        } else if (yVals.size() == 1) {
            barWidth = 0.2f;
        }

        // A single data set with an empty label. Each entry is a stack, and the colors, gradients
        // and stack labels apply by position within the stack.
        BarDataSet set1 = new BarDataSet(yVals, "");
        set1.setDrawIcons(false);
        set1.setStackLabels(stackLabels.toArray(new String[stackLabels.size()]));
        set1.setGradientColors(gradientColors);
        set1.setColors(colors);
        set1.setBarBorderColor(Color.parseColor("#FFFFFFFF"));
        set1.setBarBorderWidth(1);

        // Labels are looked up by x index, so xAxisValues[i] names the bar at x = i.
        barChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(xAxisValues));
        BarData data = new BarData(set1);
        data.setValueFormatter(new MyValueFormatter(""));
        data.setValueTextColor(getResources().getColor(R.color.color_999999));
        data.setValueTextSize(10f);

        barChart.setData(data);

        // On the first call zoomLevel is 4, so X is zoomed by -4 and zoomLevel then becomes 2.
        // Each later call zooms X by -2 and, when there are more than two bars, by 2 again.
        if (zoomLevel != 1) {
            barChart.zoom(-1.0f * zoomLevel, 1f, 0, 0);
        }

        zoomLevel = 2;

        if (yVals.size() > 2) {
            barChart.zoom(zoomLevel, 0f, 0, 0);
        }

        // The width is set on the BarData the chart now holds, which is why it comes after
        // setData.
        barChart.getBarData().setBarWidth(barWidth);
        barChart.setDrawValueAboveBar(true);// 数值显示在柱子上方

        // Fitting the bars pads the x range by half a bar at each end, so the outer bars are not
        // cut off.
        barChart.setFitBars(true);
        barChart.invalidate();
        // Redraws the chart, then animates the bars rising over 1000 ms.
        barChart.animateY(1000);
    }

    @Override
    protected void onResponse(Message msg) {
        super.onResponse(msg);

        // Each reply carries a BaseResult in msg.obj, and msg.what is the request code passed to
        // AsphaltTransportLogic.
        BaseResult result = (BaseResult) msg.obj;

        switch (msg.what) {
            case R.id.get_asphalt_weight:
                // A null data list is treated as empty, which makes barChartDataSet clear the
                // chart.
                List<AsphaltWeightBean> asphaltWeightBeanList = (List<AsphaltWeightBean>) result.getData();
                if (null == asphaltWeightBeanList) {
                    asphaltWeightBeanList = new ArrayList<>();
                }
                List<BarEntry> entries = new ArrayList<>();
                List<String> stackLabels = new ArrayList<>();
                String[] xAxisValues = new String[asphaltWeightBeanList.size()];
                int xIndex = 0;
                for (int i = 0; i < asphaltWeightBeanList.size(); i++) {
                    AsphaltWeightBean asphaltWeightBean = asphaltWeightBeanList.get(i);
                    // Each tender becomes one stacked bar at x equal to its index, with today's
                    // weight as the first segment and the total as the second. Both weights arrive
                    // as text and are converted to floats by StringUtil.convertToDouble.
                    BarEntry entry = new BarEntry(xIndex, new float[]{
                            (float) StringUtil.convertToDouble(asphaltWeightBean.getTodayWeight()),
                            (float) StringUtil.convertToDouble(asphaltWeightBean.getAllWeight())});
                    entries.add(entry);
                    // Two labels are added per bean, so three tenders give six labels in the order
                    // today, total, today, total, today, total.
                    stackLabels.add("今日供应量");
                    stackLabels.add("总供应量");
                    // The tender name passes through convertStringIfNull before it becomes the x
                    // label at the same index.
                    xAxisValues[i] = StringUtil.convertStringIfNull(asphaltWeightBean.getTenderName());
                    xIndex++;
                }
                // The first color and gradient belong to the today segment and the second to the
                // total segment, matching the order of the values in each entry.
                int[] colors = new int[]{Color.parseColor("#AFDDFF"), Color.parseColor("#FFC683")};

                List<GradientColor> gradientColorList = new ArrayList<>();
                gradientColorList.add(new GradientColor(Color.parseColor("#AFDDFF"), Color.parseColor("#45B0FE")));
                gradientColorList.add(new GradientColor(Color.parseColor("#FFC683"), Color.parseColor("#FFA946")));
                barChartDataSet(entries, stackLabels, gradientColorList, colors, xAxisValues);
                break;
            case R.id.get_car_transport_dynamic_list:
                List<TransportDynamicBean> list = (List<TransportDynamicBean>) result.getData();
                // A null list leaves the current rows unchanged; a non-null list, even an empty
                // one, replaces them.
                if (null != list) {
                    transportDynamicBeanList.clear();
                    transportDynamicBeanList.addAll(list);
                    transportDynamicAdapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.tv_gps, R.id.tv_car_manager, R.id.tv_query_data})
    public void onClick(View view) {
        // The clicked view's id picks which of the three screens to open; none of them is given
        // extras.
        switch (view.getId()) {
            case R.id.tv_gps:
                startActivity(new Intent(getActivity(), GPSLocationActivity.class));
                break;
            case R.id.tv_car_manager:
                startActivity(new Intent(getActivity(), CarManagerActivity.class));
                break;
            case R.id.tv_query_data:
                startActivity(new Intent(getActivity(), QueryDataActivity.class));
                break;
            default:
        }
    }
}
