/*
 * Shows per-section schedule progress and production totals as two bar charts, filtered by type,
 * material type and a start and end time. init fills the type list from stored flags and requests
 * default parameters; that response selects the matching type, labels the four filters, seeds
 * queryScheduleParamBean and requests material types, and the material response rebuilds the
 * material list and calls loadScheduleData. loadScheduleData sends two queries with the same
 * parameters, whose results fill barChartSchedule and barChartTotal. Every response reaches
 * onSuccessResponse and is told apart by msg.what, and any filter change edits
 * queryScheduleParamBean and rejoins this chain at the matching step.
 */
package com.alvivik.road.construction.lib.ui.query.schedule;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.DefaultValueFormatter;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.store.BaseInfoSP;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.R2;
import com.alvivik.road.construction.lib.api.ServerIP;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionActivity;
import com.alvivik.road.construction.lib.ui.query.schedule.bean.DefaultParamsBean;
import com.alvivik.road.construction.lib.ui.query.schedule.bean.FilterBean;
import com.alvivik.road.construction.lib.ui.query.schedule.bean.QueryScheduleParamBean;
import com.alvivik.road.construction.lib.ui.query.schedule.bean.ReturnMaterialTypeBean;
import com.alvivik.road.construction.lib.ui.query.schedule.bean.ReturnScheduleBean;
import com.alvivik.road.construction.lib.ui.query.schedule.bean.ReturnTotalBean;
import com.alvivik.road.construction.lib.ui.util.SharedPrefsUtil;
import com.alvivik.road.construction.lib.ui.util.StringUtil;
import com.alvivik.road.construction.lib.ui.view.popup.PopupViewFilterLayout;
import com.alvivik.road.construction.lib.view.ActualValueMarkerView;
import com.alvivik.road.construction.lib.view.MyValueFormatter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ScheduleMangeActivity extends BaseRoadConstructionActivity {

    @BindView(R2.id.tv_current)
    TextView tvCurrent;
    @BindView(R2.id.layout_current)
    LinearLayout layoutCurrent;
    @BindView(R2.id.tv_history)
    TextView tvHistory;
    @BindView(R2.id.layout_history)
    LinearLayout layoutHistory;
    @BindView(R2.id.bar_chart_schedule)
    BarChart barChartSchedule;
    @BindView(R2.id.bar_chart_total)
    BarChart barChartTotal;
    @BindView(R2.id.filter_layout_type)
    PopupViewFilterLayout filterLayoutType;
    @BindView(R2.id.filter_layout_mateiral_type)
    PopupViewFilterLayout filterLayoutMaterialType;
    @BindView(R2.id.filter_layout_start)
    PopupViewFilterLayout filterLayoutStart;
    @BindView(R2.id.filter_layout_end)
    PopupViewFilterLayout filterLayoutEnd;

    @BindView(R2.id.tv_unit)
    TextView tvUnit;

    private ScheduleLogic scheduleLogic;
    private BaseInfoSP baseInfoSP;

    /**
     * Holds the last default-params result; the default path of setDefaultMaterialType reads its
     * material type, and that path is only requested from the branch where this was found
     * non-null.
     */
    private DefaultParamsBean defaultParamsBean = null;

    /**
     * These lists are the same instances given to the type and material filter layouts; they are
     * changed in place and each change is followed by singleAdapterNotifyDataSetChanged.
     */
    private List<FilterBean> typeBeanList = new ArrayList<>();
    /**
     * Stays null when neither stored flag is set, in which case loadMaterialType sends nothing.
     */
    private FilterBean selectFilterBean = null;
    private List<FilterBean> materialTypeList = new ArrayList<>();
    private FilterBean selectMaterialTypeBean = null;

    /**
     * Parameters for both schedule queries; the default-params response replaces the whole object,
     * so values set on it before that response arrives are dropped.
     */
    private QueryScheduleParamBean queryScheduleParamBean = new QueryScheduleParamBean();

    @Override
    public int getLayoutID() {
        return R.layout.road_activity_schedule_manage;
    }

    @Override
    protected void initToolbar() {
        new BaseActivity.TitleBuilder(mContext).setShowToolbar(true).setShowBackEnable().setTitle("进度查询").setShowRightAction(false).build();
    }

    @Override
    public void init() {
        // The id passed with each ScheduleLogic call is the value onSuccessResponse later compares
        // with msg.what.
        scheduleLogic = registLogic(new ScheduleLogic(mContext, mContext));
        baseInfoSP = BaseInfoSP.getInstance();
        tvCurrent.setText("进度监管");
        Drawable drawableCurrent = getResources().getDrawable(R.mipmap.jd);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // intrinsic size first; with empty bounds the icon would not appear.
        drawableCurrent.setBounds(0, 0, drawableCurrent.getIntrinsicWidth(), drawableCurrent.getIntrinsicHeight());
        tvCurrent.setCompoundDrawables(drawableCurrent, null, null, null);

        // Only the current tab gets the highlight background.
        setTabState(layoutCurrent, getResources().getColor(R.color.color_ECEEF1));

        tvHistory.setText("横道图");
        Drawable drawableHis = getResources().getDrawable(R.mipmap.hdt);
        drawableHis.setBounds(0, 0, drawableHis.getIntrinsicWidth(), drawableHis.getIntrinsicHeight());
        tvHistory.setCompoundDrawables(drawableHis, null, null, null);

        // The progress chart gets the single-set setup, the totals chart the grouped one with
        // centred x labels.
        initBarchart(barChartSchedule, false);
        initBarchart(barChartTotal, true);

        // Boolean.parseBoolean gives true only for the text "true" in any letter case, so any
        // other stored text leaves this type out of the filter.
        boolean isHasAsphalt = Boolean.parseBoolean(baseInfoSP.getValueByKey(mContext, "is_asphalt").toString());
        if (isHasAsphalt) {
            FilterBean typeFilterAsphalt = new FilterBean("沥青混合料");
            // Only this entry is marked selected up front, so the popup starts with it
            // highlighted.
            typeFilterAsphalt.setSelect(true);
            typeBeanList.add(typeFilterAsphalt);
        }
        boolean isHasAggregate = Boolean.parseBoolean(baseInfoSP.getValueByKey(mContext, "is_shuiwen").toString());
        if (isHasAggregate) {
            typeBeanList.add(new FilterBean("水稳"));
        }
        // The first entry becomes the working selection; the default-params response may later
        // move it to the server's default type.
        if (!typeBeanList.isEmpty()) {
            selectFilterBean = typeBeanList.get(0);
        }
        filterLayoutType.singleAdapterNotifyDataSetChanged(typeBeanList);
        filterLayoutType.setOnPopupViewItemClickListener(new PopupViewFilterLayout.OnPopupViewItemClickListener() {
            @Override
            public void onItemClick(View childView, int position) {
                // Picking a type updates the query and requests that type's material list; the
                // schedule reload only follows once that list arrives, when the first material
                // type is also written into the query.
                selectFilterBean = typeBeanList.get(position);

                queryScheduleParamBean.setType(selectFilterBean.getTypeName());
            loadMaterialType(R.id.get_material_type_data);
            }
        });
        filterLayoutMaterialType.setOnPopupViewItemClickListener(new PopupViewFilterLayout.OnPopupViewItemClickListener() {
            @Override
            public void onItemClick(View childView, int position) {
                selectMaterialTypeBean = materialTypeList.get(position);
                queryScheduleParamBean.setCailiaoleixing(selectMaterialTypeBean.getTypeName());

                // A material change needs no further lookup, so both charts are reloaded at once.
                loadScheduleData();
            }
        });
        filterLayoutMaterialType.singleAdapterNotifyDataSetChanged(materialTypeList);
        filterLayoutStart.setOnTimePickViewListener(new PopupViewFilterLayout.OnTimePickViewListener() {
            @Override
            public void onTimePickSelect(Date date, View v) {
                // The query takes the text shown by the filter, not the Date argument, so the time
                // format sent is whatever the layout displays.
                queryScheduleParamBean.setStarttime(filterLayoutStart.getShowText());
                loadScheduleData();
            }
        });
        filterLayoutEnd.setOnTimePickViewListener(new PopupViewFilterLayout.OnTimePickViewListener() {
            @Override
            public void onTimePickSelect(Date date, View v) {
                queryScheduleParamBean.setEndtime(filterLayoutEnd.getShowText());
                loadScheduleData();
            }
        });
        // Everything else waits on this request: its response starts the material-type and
        // schedule requests.
        loadDefaultParamsWithData();
    }

    /**
     * 按所选模块加载材料类型
     *
     */
    private void loadMaterialType(int reqId) {
        // With no type selected nothing is requested, so no material list and no schedule reload
        // follow from this call.
        if (selectFilterBean != null) {
            scheduleLogic.getMaterialTypeData(selectFilterBean.getTypeName(), reqId);
        }
    }

    private void loadDefaultParamsWithData() {
        scheduleLogic.getDefaultParamsWithData(R.id.get_default_params_with_data);
    }


    private void loadScheduleData() {
        if (queryScheduleParamBean != null) {
            // Both charts are requested with the same parameters, and each response fills only its
            // own chart.
            scheduleLogic.getScheduleData(queryScheduleParamBean, R.id.get_schedule_data);
            scheduleLogic.getScheduleProduceTotal(queryScheduleParamBean, R.id.get_schedule_produce_total);

        }
    }

    /**
     * isShowCenterLabel selects the grouped-chart layout: centred x labels so each label sits
     * under the middle of a two-bar group, and a vertical top-right legend with square keys;
     * otherwise a horizontal top-left legend without keys, shifted 20 to the left.
     */
    private void initBarchart(BarChart barChart, boolean isShowCenterLabel) {
        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setCenterAxisLabels(isShowCenterLabel);
        xAxis.setLabelCount(5);
        // Granularity 1 keeps one label per whole index, matching the x values 0, 1, 2 and so on
        // given to the entries.
        xAxis.setGranularity(1f);

        xAxis.setTextColor(getResources().getColor(R.color.color_B7BDC6));
        xAxis.setTextSize(11);

        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.setLabelCount(5, false);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setTextColor(getResources().getColor(R.color.color_B7BDC6));
        leftAxis.setTextSize(11);

        barChart.getAxisRight().setEnabled(false);

        if (isShowCenterLabel) {
            Legend legendTotal = barChart.getLegend();
            legendTotal.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
            legendTotal.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
            legendTotal.setOrientation(Legend.LegendOrientation.VERTICAL);
            legendTotal.setDrawInside(false);
            legendTotal.setForm(Legend.LegendForm.SQUARE);
            legendTotal.setFormSize(9f);
            legendTotal.setTextSize(11f);
            legendTotal.setTextColor(getResources().getColor(R.color.color_B7BDC6));
        } else {
            Legend legend = barChart.getLegend();
            legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
            legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
            legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
            legend.setDrawInside(false);
            legend.setForm(Legend.LegendForm.NONE);
            legend.setFormSize(9f);
            legend.setTextSize(11f);
            legend.setTextColor(getResources().getColor(R.color.color_B7BDC6));
            legend.setXOffset(-20f);
        }
        ActualValueMarkerView actualValueMarkerView = new ActualValueMarkerView(mContext, new MyValueFormatter(""));
        actualValueMarkerView.setChartView(barChart);
        barChart.setMarker(actualValueMarkerView);

        // Only horizontal zoom is allowed, so long section lists can be stretched while the
        // zero-based y range stays fixed.
        barChart.setScaleXEnabled(true);
        barChart.setScaleYEnabled(false);
        Description description = barChart.getDescription();
        description.setEnabled(true);
        description.setText("标段");
        description.setTextColor(getResources().getColor(R.color.color_B7BDC6));
        barChart.setNoDataText("暂无数据！");
        barChart.setNoDataTextColor(Color.BLACK);
    }

    private void setTabState(LinearLayout linearLayout, int background) {
        linearLayout.setBackgroundColor(background);
    }

    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        BaseResult baseResult = (BaseResult) msg.obj;
        // Every response first goes to the base class; ids not matched here get no further
        // handling.
        if (msg.what == R.id.get_default_params_with_data) {
            defaultParamsBean = (DefaultParamsBean) baseResult.getData();
            if (defaultParamsBean != null) {
                // Every type entry is deselected and only the one whose name equals the default
                // type is reselected; if none matches, selectFilterBean keeps its earlier value
                // while no entry shows as selected.
                for (FilterBean filterBean : typeBeanList) {
                    filterBean.setSelect(false);
                    if (filterBean.getTypeName().equals(defaultParamsBean.getType())) {
                        filterBean.setSelect(true);
                        selectFilterBean = filterBean;
                    }
                }
                filterLayoutType.singleAdapterNotifyDataSetChanged(typeBeanList);
                // Uses the default-path id so the material response keeps the server's default
                // material instead of picking the first one.
                loadMaterialType(R.id.get_material_type_data_default);

                filterLayoutType.setShowText(StringUtil.convertStringIfNull(defaultParamsBean.getType(), "模块"));
                filterLayoutMaterialType.setShowText(StringUtil.convertStringIfNull(defaultParamsBean.getCailiaoleixing(), "材料类型"));
                filterLayoutStart.setShowText(StringUtil.convertStringIfNull(defaultParamsBean.getStarttime(), "开始时间"));
                filterLayoutEnd.setShowText(StringUtil.convertStringIfNull(defaultParamsBean.getEndtime(), "结束时间"));

                // The query is rebuilt from the defaults, discarding any filter values set before
                // this response.
                queryScheduleParamBean = new QueryScheduleParamBean(defaultParamsBean);
            }
        }else  if (msg.what==R.id.get_material_type_data_default){
             ReturnMaterialTypeBean returnMaterialTypeBean=(ReturnMaterialTypeBean)baseResult.getData();
            setDefaultMaterialType(returnMaterialTypeBean,true);
        }
        else if(msg.what==R.id.get_material_type_data){
            ReturnMaterialTypeBean returnMaterialTypeBean=(ReturnMaterialTypeBean)baseResult.getData();
            setDefaultMaterialType(returnMaterialTypeBean,false);
         }  else if (msg.what == R.id.get_schedule_data) {
            List<ReturnScheduleBean> scheduleBeans = (List<ReturnScheduleBean>) baseResult.getData();
            ArrayList<BarEntry> barEntries = new ArrayList<>();
            // Labels are indexed like the entries: the bar at x = i is named by labels[i] through
            // IndexAxisValueFormatter, so three sections give bars at 0, 1, 2 named by labels[0],
            // labels[1], labels[2].
            String[] labels = new String[scheduleBeans.size()];
            for (int i = 0; i < scheduleBeans.size(); i++) {
                ReturnScheduleBean scheduleBean = scheduleBeans.get(i);
                barEntries.add(new BarEntry(i, (float) StringUtil.saveTwoPointDouble(scheduleBean.getRate())));
                labels[i] = StringUtil.convertStringIfNull(scheduleBean.getBname());
            }
            // The "%" becomes the data set's label, shown in the legend.
            setBarChartData(barChartSchedule,barEntries,labels,"%");
        } else if (msg.what == R.id.get_schedule_produce_total) {
            List<ReturnTotalBean> returnTotalBeans = (List<ReturnTotalBean>) baseResult.getData();
            ArrayList<BarEntry> barEntriesMixTotal = new ArrayList<>();
            ArrayList<BarEntry> barEntriesWater = new ArrayList<>();
            String[] labelTotal = new String[returnTotalBeans.size()];
            // Which accessors are read depends on the type: the selected type, or the query's type
            // when nothing is selected; equal to the fixed name, getDtotal and getDasphalt are
            // used, otherwise getdTotal and getdShuini.
            boolean isAsphalt = "沥青混合料".equals(selectFilterBean != null ? selectFilterBean.getTypeName() : queryScheduleParamBean.getType());
            for (int i = 0; i < returnTotalBeans.size(); i++) {
                ReturnTotalBean returnTotalBean = returnTotalBeans.get(i);
                // Both lists get one entry per result at the same x index, so their lengths always
                // match, which barChartDataSet relies on for grouping and the axis maximum.
                barEntriesMixTotal.add(new BarEntry(i, (float) StringUtil.saveTwoPointDouble(isAsphalt ? returnTotalBean.getDtotal() : returnTotalBean.getdTotal())));
                barEntriesWater.add(new BarEntry(i, (float) StringUtil.saveTwoPointDouble(isAsphalt ? returnTotalBean.getDasphalt() : returnTotalBean.getdShuini())));
                labelTotal[i] = StringUtil.convertStringIfNull(returnTotalBean.getBname());
            }
            barChartDataSet(barEntriesMixTotal,barEntriesWater,labelTotal);
        }
    }

    /**
     * Rebuilds materialTypeList from the response. On the default path it marks the entry equal to
     * the default material type and leaves the query's value as the defaults set it; otherwise it
     * selects the first entry and writes it into the query. A null response or list leaves the
     * list untouched.
     */
    private void setDefaultMaterialType(ReturnMaterialTypeBean returnMaterialTypeBean,boolean isDefault){
        if (returnMaterialTypeBean != null && returnMaterialTypeBean.getCailiaoleixingList() != null) {
            List<String> cailiaoleixingList = returnMaterialTypeBean.getCailiaoleixingList();
            materialTypeList.clear();
            for (String cailiaoleixing : cailiaoleixingList) {
                FilterBean filterBean = new FilterBean(cailiaoleixing);
                if(isDefault) {
                    if (cailiaoleixing.equals(defaultParamsBean.getCailiaoleixing())) {
                        filterBean.setSelect(true);
                        selectMaterialTypeBean = filterBean;
                    }
                }
                materialTypeList.add(filterBean);
            }
            filterLayoutMaterialType.singleAdapterNotifyDataSetChanged(materialTypeList);

            // An empty list leaves the query's previous material type in place.
            if (!isDefault) {
                if (!materialTypeList.isEmpty()) {
                    selectMaterialTypeBean = materialTypeList.get(0);
                    queryScheduleParamBean.setCailiaoleixing(selectMaterialTypeBean.getTypeName());
                }
            }
        }
        // Runs even when the response held no list, so the charts still refresh with the current
        // parameters.
        loadScheduleData();
    }


    protected void afterReloginAction(List<Integer> successIds) {
    }

    protected void afterReLoginAction(List successIds) {
        throw new AbstractMethodError();
    }

    /**
     * Only the history tab is handled: it opens CrossPlotActivity with a page URL built from the
     * base URL, the stored option_bid (empty if absent) and the current project id (empty when
     * there is no project).
     */
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.lin_layout_histroy) {
            Intent intent = new Intent(mContext, CrossPlotActivity.class);
            String baseUrl = ServerIP.getBaseUrl();
            String url = baseUrl + "app/page/hengdaotu?biaoduanid=" + SharedPrefsUtil.getValue(mContext, "option_bid", "");
            url += ("&projectid=" + (scheduleLogic.getSProject() != null ? scheduleLogic.getSProject().getId() : ""));
            intent.putExtra("url", url);
            startActivity(intent);
        }
    }

    /**
     * Fills a single-set chart; an empty entry list clears the chart so its no-data text shows
     * instead.
     */
    private void setBarChartData( BarChart barChart, ArrayList<BarEntry> barEntries,String[] labels,String unit) {
        if (barEntries.isEmpty()) {
            barChart.clear();
            return;
        }
        BarDataSet barDataSet = new BarDataSet(barEntries, unit);
        barDataSet.setDrawIcons(false);
        barDataSet.setColors(new int[]{getResources().getColor(R.color.color_447FFF)});
        barDataSet.setDrawValues(true);
        // DefaultValueFormatter(2) prints bar values with two decimals.
        barDataSet.setValueFormatter(new DefaultValueFormatter(2));

        List<IBarDataSet> dataList = new ArrayList<>();
        dataList.add(barDataSet);
        BarData barData = new BarData(dataList);
        barData.setValueTextSize(12f);
        barData.setValueTextColor(getResources().getColor(R.color.color_447FFF));
        // Bar width grows with the bar count so a few bars stay narrow: 1 or 2 bars take 0.2 of an
        // x unit, 3 bars 0.3, 4 or 5 bars 0.4, more bars 0.6.
        if (barEntries.size() <= 2) {
            barData.setBarWidth(0.2f);
        } else if (barEntries.size() == 3) {
            barData.setBarWidth(0.3f);
        } else if (barEntries.size() <= 5) {
            barData.setBarWidth(0.4f);
        } else {
            barData.setBarWidth(0.6f);
        }

        barChart.setData(barData);
        XAxis xAxis=barChart.getXAxis();
        xAxis.setValueFormatter(new IndexAxisValueFormatter(labels));
        // setFitBars pads the x range by half a bar at each end so the first and last bars are not
        // cut off.
        barChart.setFitBars(true);

        barChart.invalidate();
        barChart.animateY(1000);
    }

    /**
     * Fills the two-set grouped totals chart and shows the unit text only when there is data to
     * label.
     */
    protected void barChartDataSet(List<BarEntry> barEntriesMixTotal, List<BarEntry> barEntriesWater, String[] labelTotal) {
        if (barEntriesMixTotal.isEmpty() && barEntriesWater.isEmpty()) {
            barChartTotal.clear();
            tvUnit.setVisibility(View.GONE);
            return;
        }
        tvUnit.setVisibility(View.VISIBLE);

        // (barWidth + barSpace) * 2 + groupSpace = 1
        float barWidth;
        float barSpace;
        float groupSpace;
        // Spacing depends on the group count: one group gives (0.09+0.01)*2+0.8 = 1.0, two or
        // three give (0.19+0.01)*2+0.6 = 1.0, more give (0.45+0.01)*2+0.08 = 1.0, so each group is
        // one x unit wide and few groups get thin bars.
        if (barEntriesMixTotal.size() == 1) {
            groupSpace = 0.8f;
            barSpace = 0.01f;
            barWidth = 0.09f;
        } else if (barEntriesMixTotal.size() > 1 && barEntriesMixTotal.size() <= 3) {
            groupSpace = 0.6f;
            barSpace = 0.01f;
            barWidth = 0.19f;
        } else {
            groupSpace = 0.08f;
            barSpace = 0.01f;
            barWidth = 0.45f;
        }
        BarDataSet barDataSetMixTotal =new BarDataSet(barEntriesMixTotal,"混合料");
        barDataSetMixTotal.setDrawIcons(false);
        barDataSetMixTotal.setColor(getResources().getColor(R.color.color_44F5FF));
        // The second set's legend label uses the same type test as the response handler, so it
        // matches the accessor whose values were read.
        BarDataSet barDataSetWater = new BarDataSet(barEntriesWater,"沥青混合料".equals(selectFilterBean != null ? selectFilterBean.getTypeName() : queryScheduleParamBean.getType())?"沥青":"水泥");
        barDataSetWater.setDrawIcons(false);
        barDataSetWater.setColor(getResources().getColor(R.color.color_447FFF));

        barChartTotal.getXAxis().setValueFormatter(new IndexAxisValueFormatter(labelTotal));
        BarData barData = new BarData(barDataSetMixTotal, barDataSetWater);
        barData.setDrawValues(false);
        barChartTotal.setData(barData);
        // groupBars uses the chart data's current bar width, so the width is set before grouping.
        barChartTotal.getBarData().setBarWidth(barWidth);
        barChartTotal.setDrawValueAboveBar(false);
        // With groups one unit wide starting at 0, group i covers i to i+1, so an axis from 0 to
        // the group count fits them exactly and the centred labels fall at i + 0.5.
        barChartTotal.getXAxis().setAxisMinimum(0f);
        barChartTotal.getXAxis().setAxisMaximum(barEntriesWater.size());
        // groupBars moves the entries of both sets side by side from x = 0, replacing the x values
        // they were created with.
        barChartTotal.groupBars(0, groupSpace, barSpace);
        barChartTotal.invalidate();
        barChartTotal.animateY(1000);
    }

}
