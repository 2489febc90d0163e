/*
 * Shows the detail of one daily rolling record. init registers a SubgradeLogic, requests the
 * record whose id comes from the intent extra, and adds a scroll listener that fades the title bar
 * in. The reply reaches onSuccessResponse under the request id R.id.get_roll_data. That handler
 * fills the project rows and adds the equipment to the list shared with the horizontal tab
 * adapter. It also builds one MatchInfoFragment page per machine and turns the times and
 * uniformity data into a grouped bar chart through barChartDataSet. Tab clicks and page swipes
 * both reset the checked flags and move the other view, so tabs and pages stay in step.
 */
package com.alvivik.szwh.ui.home.subgradeconstruction.rollingdaily;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.alvivik.baselib.base.BaseFragment;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.baselib.util.DisplayUtil;
import com.alvivik.baselib.util.UIUtil;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWisdomSiteActivity;
import com.alvivik.szwh.constant.Constants;
import com.alvivik.szwh.ui.home.FragmentAdapter;
import com.alvivik.szwh.ui.home.subgradeconstruction.SubgradeLogic;
import com.alvivik.szwh.ui.home.subgradeconstruction.adapter.MatchineTabAdapter;
import com.alvivik.szwh.ui.home.subgradeconstruction.bean.DayDetailBean;
import com.alvivik.szwh.ui.home.subgradeconstruction.bean.MatchineBean;
import com.alvivik.szwh.ui.home.subgradeconstruction.bean.RollDayDataBean;
import com.alvivik.szwh.ui.view.DispatchViewPager;
import com.alvivik.szwh.ui.view.OptionLayout;
import com.alvivik.szwh.ui.view.mpchart.ActualValueMarkerView;
import com.alvivik.szwh.ui.view.mpchart.MyValueFormatter;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class RollDailyDetailActivity extends BaseWisdomSiteActivity {


    @BindView(R.id.bar_chart_rolling_daily)
    BarChart barChart;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.layout_inner_title)
    RelativeLayout layoutInnerTitle;
    @BindView(R.id.text_daily_value)
    TextView textDailValue;

    @BindView(R.id.opt_pro_name)
    OptionLayout optProname;
    @BindView(R.id.opt_pro_area)
    OptionLayout optProArea;
    @BindView(R.id.opt_pro_start)
    OptionLayout optPrstart;
    @BindView(R.id.opt_pro_end)
    OptionLayout optProend;
    @BindView(R.id.opt_pro_ceil)
    OptionLayout optProceil;
    @BindView(R.id.opt_pro_sgmj)
    OptionLayout optProsgmj;

    @BindView(R.id.recycler_matchine_item)
    RecyclerView recyclerView;
    @BindView(R.id.layout_content_fragment)
    DispatchViewPager dispatchViewPager;

    /**
     * Running sum of scroll deltas; starting at 0 and adding scrollY - oldScrollY each time, it
     * follows the vertical scroll offset that drives the title alpha.
     */
    private float distance = 0;
    /**
     * Scroll distance in pixels over which the title goes from transparent to opaque; set in init.
     */
    private float mHight;
    private MatchineTabAdapter matchineTabAdapter;
    /**
     * Shared with matchineTabAdapter, so additions show after notifyDataSetChanged; index i
     * matches pager page i.
     */
    private List<MatchineBean> matchineBeans = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();
    private FragmentAdapter fragmentAdapter;
    private SubgradeLogic subgradeLogic;

    private int chartColor = Color.parseColor("#B6B6B7");
    /**
     * Zoom factor last applied by barChartDataSet, kept so the next call can undo it; 1 means no
     * zoom has been applied.
     */
    private float zoomLevel = 1f;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // layoutInnerTitle is read right after super.onCreate returns, so the views must already
        // be bound by then.
        super.onCreate(savedInstanceState);
        //状态栏高度
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layoutInnerTitle.getLayoutParams();
        // The inner title is pushed down by the status bar height so it sits below the status bar.
        params.topMargin = UIUtil.getStatusBarHeight(mContext);
    }

    @Override
    protected void initToolbar() {

    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_rolling_daily_detail;
    }

    @Override
    public void init() {

        // Replies to requests made through this logic arrive in onSuccessResponse or
        // onErrorResponse, told apart by the id passed as the last argument.
        subgradeLogic = registLogic(new SubgradeLogic(this, mContext));

        if (getIntent().getSerializableExtra(Constants.DATA_INTENT) != null) {
            RollDayDataBean bean = (RollDayDataBean) getIntent().getSerializableExtra(Constants.DATA_INTENT);
            // Without the extra no request is sent, the tabs stay empty and the chart shows its
            // no-data text.
            showProgress();
            subgradeLogic.findDailyDetails(String.valueOf(bean.getId()), R.id.get_roll_data);
        }

        //初始高度 account for the statues bar
        mHight = DisplayUtil.dpTopx(170) - DisplayUtil.dpTopx(48) - UIUtil.getStatusBarHeight(mContext);
        // mHight is 170dp minus 48dp minus the status bar; on a 3x screen with a 72px status bar
        // that is 510 - 144 - 72 = 294px, so scrolling 147px gives alpha 0.5.
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Y距离
                distance = distance + (scrollY - oldScrollY);
                // Alpha is clamped: 0 at or above the start, distance / mHight inside the band,
                // and 1 beyond it.
                if (distance <= 0) {
                    layoutTitle.setAlpha(0);
                } else if (distance < mHight) {
                    float scale = distance / mHight;
                    layoutTitle.setAlpha(scale);
                } else {
                    layoutTitle.setAlpha(1f);
                }
            }
        });

        // onSuccessResponse uses matchineTabAdapter and barChart, so both are prepared here before
        // any reply is handled.
        initMatchineInfo();
        initBarchart(barChart, true);

    }

    /**
     * Sets up the horizontal machine tabs over the shared matchineBeans list, which stays empty
     * until the reply adds the equipment.
     */
    private void initMatchineInfo() {

        LinearLayoutManager llm = new LinearLayoutManager(mContext);
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(llm);

        matchineTabAdapter = new MatchineTabAdapter(mContext, matchineBeans);
        recyclerView.setAdapter(matchineTabAdapter);
        matchineTabAdapter.setOnItemClickListener(new SuperBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                for (int i = 0; i < matchineBeans.size(); i++) {
                    matchineBeans.get(i).setChecked(false);
                }
                // All flags were just cleared, so this toggle always checks the clicked tab,
                // leaving exactly one tab checked.
                matchineBeans.get(position).setChecked(!matchineBeans.get(position).isChecked());
                matchineTabAdapter.notifyDataSetChanged();

                // When the page changes, the pager's onPageSelected listener, once registered,
                // repeats the check and scrolls the tab into view.
                dispatchViewPager.setCurrentItem(position);
            }
        });
    }


    /**
     * @param isGrouped 是否分组
     * @方法 说明 初始化动态表格属性
     */
    private void initBarchart(BarChart barChart, boolean isGrouped) {

        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //不显示网格线
        xAxis.setDrawGridLines(false);
        // Grouped bars sit between integer x values, so labels are centered under each group;
        // barChartDataSet sets this again after grouping.
        xAxis.setCenterAxisLabels(isGrouped);
        xAxis.setLabelCount(5);
        xAxis.setGranularity(1);

        xAxis.setTextColor(chartColor);
        xAxis.setTextSize(12);

        YAxis leftAxis = barChart.getAxisLeft();
        // Six forced labels over a fixed 0 to 100 range give ticks at 0, 20, 40, 60, 80 and 100.
        leftAxis.setLabelCount(6, true);
        leftAxis.setDrawGridLines(false);//不显示网格线
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setGranularity(1);
        leftAxis.setAxisMaximum(100f);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setTextColor(chartColor);
        leftAxis.setTextSize(12);

        YAxis rightAxis = barChart.getAxisRight();
        // The right axis copies the left axis scale, so both series are read against the same 0 to
        // 100 range.
        rightAxis.setEnabled(true);
        rightAxis.setLabelCount(6, true);
        rightAxis.setDrawGridLines(false);//不显示网格线
        rightAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        rightAxis.setGranularity(1);
        rightAxis.setAxisMaximum(100f);
        rightAxis.setAxisMinimum(0f);
        rightAxis.setTextColor(chartColor);
        rightAxis.setTextSize(12);

        // The only call in this class passes true, so this grouped legend setup is the one
        // applied.
        if (isGrouped) {
            //分组柱状图
            Legend legend = barChart.getLegend();
            //设置lenged的位置
            legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
            legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
            legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
            legend.setDrawInside(false);
            legend.setWordWrapEnabled(true);
            legend.setForm(Legend.LegendForm.LINE);
            legend.setFormSize(9f);
            legend.setFormLineWidth(6f);
            legend.setTextSize(12f);
            legend.setXEntrySpace(15f);
            legend.setTextColor(getResources().getColor(R.color.color_4A4A4A));
        } else {
            //单柱状图
            xAxis.setLabelRotationAngle(-20);
            barChart.setScaleXEnabled(false);//设置X轴数据是否可以缩放
            barChart.setDoubleTapToZoomEnabled(false);//设置是否可以通过双击屏幕放大图表
            barChart.setExtraBottomOffset(10);//设置底部偏移量

            //设置lenged
            Legend legend = barChart.getLegend();
            legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
            legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
            legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
            legend.setDrawInside(false);
            legend.setForm(Legend.LegendForm.NONE);
            legend.setFormSize(9f);
            legend.setTextSize(11f);
            legend.setTextColor(getResources().getColor(R.color.color_4A4A4A));
            legend.setXOffset(-30);
            legend.setYOffset(10);
        }

        // The marker shown on touch formats values with the pattern #.##, that is, up to two
        // decimals.
        ActualValueMarkerView mv = new ActualValueMarkerView(mContext, new MyValueFormatter(""), "#.##");
        mv.setChartView(barChart);
        barChart.setMarker(mv);
        barChart.setExtraOffsets(0, 20, 0, 10);
        //设置描述
        Description description = new Description();
        description.setText("遍数");
        description.setTextColor(chartColor);
        description.setTextSize(11);
        description.setTextAlign(Paint.Align.LEFT);
        description.setEnabled(true);
        barChart.setDescription(description);
        barChart.getDescription().setYOffset(-20);
        barChart.getDescription().setXOffset(10);
        //设置没有数据时显示的信息
        barChart.setNoDataText("暂无数据");
        barChart.setNoDataTextColor(getResources().getColor(R.color.color_4A4A4A));
        barChart.setScaleXEnabled(true);//设置X轴数据是否可以缩放
        barChart.setScaleYEnabled(false);//设置Y轴数据是否可以缩放
        barChart.setDrawValueAboveBar(true);//设置柱状图上面的数字显示在柱状之上

    }

    /**
     * Draws one bar series per inner list, labelled by dataValue at the same index, with x labels
     * taken from dateList by position; dataValue needs at least as many items as lists.
     */
    protected void barChartDataSet(List<List<BarEntry>> lists, List<String> dataValue, List<String> dateList) {

        // With no series, or an empty first series, the chart is cleared and shows its no-data
        // text.
        if (lists.isEmpty() || lists.get(0).isEmpty()) {
            barChart.clear();
            return;
        }

        // Total bar count taken from the first series' size, e.g. two series of 7 entries give 14.
        int count = lists.get(0).size() * lists.size();
        float groupSpace = 0.1f;
        float barSpace = 0.01f;
        // Fewer bars get wider gaps between groups: a count of 14 falls in the third band, giving
        // groupSpace 0.4 and barSpace 0.05; above 20 the values 0.1 and 0.01 stay.
        if (count <= 2) {
            groupSpace = 0.8f;
        } else if (count <= 10) {
            groupSpace = 0.6f;
        } else if (count <= 20) {
            groupSpace = 0.4f;
            barSpace = 0.05f;
        }

        // Each group must fill exactly one x unit for groupBars: n*(barWidth+barSpace)+groupSpace
        // = 1. For 2 series with 0.4 and 0.05, barWidth = 0.6/2 - 0.05 = 0.25, and
        // 2*(0.25+0.05)+0.4 = 1.
        float barWidth = (1 - groupSpace) / lists.size() - barSpace;

        if (zoomLevel != 1) {
            //取消放大后 必须将之前的取反才能进行未放大的状态
            barChart.zoom(zoomLevel * -1, 1, 0, 0);
        }
        // Integer division sets the zoom in steps: a count of 14 gives 14/10 + 0.5 = 1.5, and 25
        // gives 2.5.
        if (count >= 10) {
            zoomLevel = count / 10 + 0.5f;
            barChart.zoom(zoomLevel, 1, 0, 0);
        }

        List<IBarDataSet> dataSets = new ArrayList<>();
        List<Integer> firstColors = new ArrayList<>();
        firstColors.add(Color.parseColor("#FBA000"));
        List<Integer> secondColors = new ArrayList<>();
        secondColors.add(Color.parseColor("#3B99FC"));

        for (int i = 0; i < lists.size(); i++) {

            BarDataSet set = new BarDataSet(lists.get(i), dataValue.get(i));
            set.setDrawIcons(true);
            // Series 0 is orange and each later series blue, and the value text uses the same
            // color as its bars.
            set.setColor(Color.parseColor(i == 0 ? "#FBA000" : "#3B99FC"));
            set.setValueTextColors(i == 0 ? firstColors : secondColors);
            set.setValueTextSize(10f);
            if (i == 0) {
                set.setValueFormatter(new PercentFormatter());//只有第一条柱状图显示%数
            }
            set.setRadius(true);//设置是否圆角
            set.setFilletRadius(5f);//设置圆角的弧度
            dataSets.add(set);
        }

        // IndexAxisValueFormatter maps each x position to the dateList item at that index, so
        // dateList holds one label per group, in order.
        barChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(dateList));

        BarData data = new BarData(dataSets);
        data.setDrawValues(true);
        barChart.setData(data);
        // The bar width is applied to the BarData the chart now holds, so it comes after setData.
        barChart.getBarData().setBarWidth(barWidth);
        if (lists.size() > 1) {
            //启用分组属性 和设置组属性
            barChart.getXAxis().setAxisMinimum(0);
            barChart.getXAxis().setAxisMaximum(lists.get(0).size());
            // groupBars rewrites each entry's x, so the caller's x values are replaced and group i
            // spans i to i+1; an axis from 0 to the first series' size covers every group.
            barChart.groupBars(0f, groupSpace, barSpace);
            barChart.getXAxis().setCenterAxisLabels(true);
        } else {
            barChart.getXAxis().setDrawGridLines(false);
            barChart.getXAxis().setCenterAxisLabels(false);
        }
        // animateY grows the bars over 1000 ms each time new data is set.
        barChart.setFitBars(true);
        barChart.invalidate();
        barChart.animateY(1000);
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        // Only the back icon is bound, and it closes the activity.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        BaseResult result = (BaseResult) msg.obj;
        // Any reply whose code is not 0 is dropped here without showing a message.
        if (result.getCode() != 0) return;

        if (msg.what == R.id.get_roll_data) {
            // The cast expects the get_roll_data reply to carry a DayDetailBean.
            DayDetailBean bean = (DayDetailBean) result.getData();

            if (bean != null) {
                // Null or empty fields are shown as empty text.
                textDailValue.setText(TextUtils.isEmpty(bean.getRollUniformity()) ? "" : bean.getRollUniformity());
                optProname.setEditText(TextUtils.isEmpty(bean.getNameOfProject()) ? "" : bean.getNameOfProject());
                optProArea.setEditText(TextUtils.isEmpty(bean.getArea()) ? "" : bean.getArea());
                optPrstart.setEditText(TextUtils.isEmpty(bean.getStartTime()) ? "" : bean.getStartTime());
                optProend.setEditText(TextUtils.isEmpty(bean.getEndTime()) ? "" : bean.getEndTime());
                optProceil.setEditText(TextUtils.isEmpty(bean.getLicheng()) ? "" : bean.getLicheng());
                optProsgmj.setEditText(TextUtils.isEmpty(bean.getSquare()) ? "" : bean.getSquare());

                if (bean.getEquipList() != null && bean.getEquipList().size() > 0) {
                    // The machines are appended to the list the tab adapter already holds, and the
                    // first is checked so that tab 0 matches page 0.
                    matchineBeans.addAll(bean.getEquipList());
                    matchineBeans.get(0).setChecked(true);
                    matchineTabAdapter.notifyDataSetChanged();
                    for (int i = 0; i < matchineBeans.size(); i++) {
                        BaseFragment fragment = new MatchInfoFragment();
                        Bundle bundle = new Bundle();
                        // Each page gets its machine in the arguments under
                        // Constants.FRAGMENT_NAME, the key MatchInfoFragment.init reads.
                        bundle.putSerializable(Constants.FRAGMENT_NAME, matchineBeans.get(i));
                        fragment.setArguments(bundle);
                        fragmentList.add(fragment);
                    }

                    fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList);
                    dispatchViewPager.setAdapter(fragmentAdapter);
                    // An offscreen limit equal to the machine count keeps every page alive once
                    // built, rather than destroying pages swiped out of view.
                    dispatchViewPager.setOffscreenPageLimit(matchineBeans.size());
                    dispatchViewPager.setCurrentItem(0);
                    dispatchViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrollStateChanged(int state) {
                        }

                        @Override
                        public void onPageScrolled(int position, float positionOffset,
                                                   int positionOffsetPixels) {
                        }

                        @Override
                        public void onPageSelected(int position) {

                            // A swipe clears every flag, checks the new page's tab and scrolls the
                            // tab list so that tab is visible.
                            for (MatchineBean bean : matchineBeans) {
                                bean.setChecked(false);
                            }
                            matchineBeans.get(position).setChecked(true);
                            matchineTabAdapter.notifyDataSetChanged();
                            recyclerView.scrollToPosition(position);

                        }

                    });
                }
                if (bean.getTimesData() != null && bean.getTimesData().size() > 0) {
                    List<List<BarEntry>> lists = new ArrayList<>();
                    List<String> dataValue = new ArrayList<>();
                    List<String> dateList = new ArrayList<>();
                    List<BarEntry> list1 = new ArrayList<>();
                    dateList.clear();
                    for (int i = 0; i < bean.getTimesData().size(); i++) {
                        // The x value is only a placeholder: two series are always passed, so
                        // groupBars reassigns it.
                        float x = 5f;
                        // An empty y string counts as 0; otherwise it is parsed as a float, and a
                        // non-numeric value throws NumberFormatException.
                        list1.add(new BarEntry(x, TextUtils.isEmpty(bean.getTimesData().get(i).getYData())?0f:Float.parseFloat(bean.getTimesData().get(i).getYData())));
                        dateList.add(bean.getTimesData().get(i).getXData());
                    }
                    lists.add(list1);
                    List<BarEntry> list2 = new ArrayList<>();
                    for (int i = 0; i < bean.getUniformityData().size(); i++) {
                        float x = 5f;
                        list2.add(new BarEntry(x, TextUtils.isEmpty(bean.getUniformityData().get(i).getYData())?0f:Float.parseFloat(bean.getUniformityData().get(i).getYData())));
                    }
                    lists.add(list2);

                    // These become the legend labels of the two series, matched to lists by index;
                    // the first series also gets the percent formatter.
                    dataValue.add("遍数");
                    dataValue.add("压实均匀度");
                    barChartDataSet(lists, dataValue, dateList);
                }
            }
        }
    }

    @Override
    public void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);
        BaseResult result = (BaseResult) msg.obj;
        // For failed requests, the server's message is shown as a toast.
        AppUtil.toast(mContext, result.getMsg());
    }

    @Override
    protected void afterReLoginAction(List<Integer> methodNameList) {

    }
}
