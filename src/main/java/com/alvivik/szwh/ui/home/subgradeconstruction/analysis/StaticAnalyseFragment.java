/*
 * Shows one of four bar-chart statistics screens, chosen by the fragment-name argument. That
 * argument sets a mode index from 0 to 3, which picks the bar colour, the chart labels, the query
 * that is sent and the way the filter popup works. On the first lazy load the fragment asks
 * SubgradeLogic for a default condition. The reply supplies the tender id and dates, then starts
 * the tender-list request and the chart query. onResponse dispatches each reply on msg.what, using
 * the same ids passed to the requests. Modes 0 and 1 filter by a single date picked in a month
 * calendar dialog; modes 2 and 3 use start and end pickers that bound each other.
 */
package com.alvivik.szwh.ui.home.subgradeconstruction.analysis;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.baselib.util.DateUtil;
import com.alvivik.baselib.util.DisplayUtil;
import com.alvivik.road.construction.lib.ui.view.popview.EasyPopup;
import com.alvivik.road.construction.lib.view.calendar.incalendar.CustomCalendarView;
import com.alvivik.road.construction.lib.view.calendar.incalendar.entity.CustomDate;
import com.alvivik.road.construction.lib.view.calendar.incalendar.listener.OnMonthChangedListener;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseLazyFragment;
import com.alvivik.szwh.constant.Constants;
import com.alvivik.szwh.ui.home.subgradeconstruction.SubgradeLogic;
import com.alvivik.szwh.ui.home.subgradeconstruction.adapter.SampleSingleAdapter;
import com.alvivik.szwh.ui.home.subgradeconstruction.bean.DatawithInfoBean;
import com.alvivik.szwh.ui.home.subgradeconstruction.bean.RollingTenderBean;
import com.alvivik.szwh.ui.home.subgradeconstruction.bean.StaticChartDataBean;
import com.alvivik.szwh.ui.view.OptionLayout;
import com.alvivik.szwh.ui.view.mpchart.ActualValueMarkerView;
import com.alvivik.szwh.ui.view.mpchart.MyValueFormatter;
import com.alvivik.szwh.util.TimeUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * desc   : 统计分析
 */

public class StaticAnalyseFragment extends BaseLazyFragment {


    @BindView(R.id.bar_chart_static)
    BarChart barChart;
    @BindView(R.id.text_tab_title)
    TextView textTabTitle;
    @BindView(R.id.text_wdx_value)
    TextView textWdValue;
    @BindView(R.id.lin_layout_stability)
    LinearLayout layoutStablity;
    @BindView(R.id.lin_home_center)
    LinearLayout layoutHome;

    /**
     * Set true at the end of initView, so lazyLoad builds views and sends the first request only
     * once.
     */
    protected boolean idLoaded = false;
    private SubgradeLogic subgradeLogic;

    private OptionLayout optionTender;
    private OptionLayout optStartDate, optEndDate;
    private String tenderId, startDate, endDate;
    /**
     * Running sum of bar values, filled only in mode 2, so the average can be shown in
     * textWdValue.
     */
    private float subWdValue;

    /**
     * Popup width in pixels passed to EasyPopup.setWidth; it must be set in initView before
     * initPopLayout runs.
     */
    private int mWidth;
    private EasyPopup easyPopup;
    private String titleName, utilTxt, descrip;
    /**
     * Indexed by the mode index, so each statistic keeps its own bar colour.
     */
    private int[] barColors = {Color.parseColor("#FBA000"), Color.parseColor("#00ACFB"), Color.parseColor("#00C4FB"),
            Color.parseColor("#FB7200")};
    /**
     * Mode 0 to 3, chosen in initView from the title argument; it also indexes barColors.
     */
    private int index = 0;
    /**
     * Holds one colour, the current bar colour, so the value labels above the bars match the bars.
     */
    private List<Integer> valuesColor = new ArrayList<>();
    /**
     * Filled from the get_daily_tender reply; the tender picker's selected position indexes into
     * it.
     */
    private List<RollingTenderBean> rollingTenderBeans = new ArrayList<>();
    /**
     * X zoom factor applied by the last setBarChartData call, kept so the next load can reset it;
     * 1 means unzoomed.
     */
    private int zoomLevel = 1;/*缩放比例*/

    /**
     * Holds the days that have data for the shown month and gives back the date the user picked in
     * the calendar dialog.
     */
    private SampleSingleAdapter sampleVagueAdapter;
    /*日历控件*/
    private CustomCalendarView calendarView;
    private Dialog bottomDialog = null;
    private View contentView;
    private TextView tvYear, tvMonth, tvSure;
    /**
     * Year and month shown in the calendar dialog, with a zero-based Calendar month and the day
     * fixed to 1. loadDateListWithData reads it.
     */
    private CustomDate selectCustomDate = new CustomDate();

    /**
     * 年月选择器
     */
    private TimePickerView yearPickerView, monthPickerView;


    /**
     * Called by BaseLazyFragment; the idLoaded guard keeps repeated visibility changes from
     * re-registering logic and resending requests.
     */
    @Override
    protected void lazyLoad() {
        if (!idLoaded) {
            initView();
        }
    }

    private void initView() {
        mWidth = DisplayUtil.getScreenHeightPx(getActivity(), false);
        subgradeLogic = registLogic(new SubgradeLogic(this, getActivity()));
        // The default-condition reply is handled under get_data_date in onResponse, which then
        // drives the tender and chart requests.
        subgradeLogic.findDataCondition(R.id.get_data_date);

        Bundle bundle = getArguments();
        if (bundle != null) {
            titleName = bundle.getString(Constants.FRAGMENT_NAME);
            Drawable drawableTitle = null;
            // Each known title string sets the mode index, header text, icon, marker description
            // (descrip) and legend label (utilTxt) used by later chart loads.
            if (titleName.equals("\u904d\u6570\u7edf\u8ba1")) {
                index = 0;
                textTabTitle.setText("\u78be\u538b\u904d\u6570\u7edf\u8ba1\u56fe");
                drawableTitle = getResources().getDrawable(R.mipmap.icon_static_nybs);
                descrip = "\u904d\u6570";
                utilTxt = "\u904d\u6570\u5360\u6bd4\uff08%\uff09";
            } else if (titleName.equals("VCV\u7edf\u8ba1")) {
                index = 1;
                textTabTitle.setText("\u632f\u52a8\u538b\u5b9e\u503cvcv\u7edf\u8ba1\u56fe");
                drawableTitle = getResources().getDrawable(R.mipmap.icon_static_nybs);
                descrip = "vcv\u503c";
                utilTxt = "vcv\u6570\u503c\u5360\u6bd4\uff08%\uff09";
            } else if (titleName.equals("\u538b\u5b9e\u7a33\u5b9a\u6027")) {
                index = 2;
                textTabTitle.setText("\u538b\u5b9e\u7a33\u5b9a\u6027\u5206\u6790\u56fe");
                // Only mode 2 reveals the stability row that shows the average computed in
                // setChartData.
                layoutStablity.setVisibility(View.VISIBLE);
                drawableTitle = getResources().getDrawable(R.mipmap.icon_static_nybs);
                descrip = "";
                utilTxt = "\u7a33\u5b9a\u6027\u6307\u6570";
            } else if (titleName.equals("\u538b\u5b9e\u5747\u5300\u6027")) {
                index = 3;
                textTabTitle.setText("\u538b\u5b9e\u5747\u5300\u6027\u5206\u6790\u56fe");
                drawableTitle = getResources().getDrawable(R.mipmap.icon_static_nybs);
                descrip = "";
                utilTxt = "\u538b\u5b9e\u5747\u5300\u6027\u6307\u6570";
            }
            // setCompoundDrawables draws using the drawable's own bounds, so they must be set
            // first or the icon will not show.
            drawableTitle.setBounds(0, 0, drawableTitle.getMinimumWidth(), drawableTitle.getMinimumHeight());
            textTabTitle.setCompoundDrawables(drawableTitle, null, null, null);
            textTabTitle.setCompoundDrawablePadding(DisplayUtil.dpTopx(10));

            // Added once per initView run, and initView runs once, so the list keeps a single
            // colour.
            valuesColor.add(barColors[index]);

        }
        // Chart setup, popup and dialog come after the title block, because setBarChartData and
        // the popup read index, descrip and utilTxt.
        initBarchart(barChart);
        initPopLayout();
        initDialog();
        idLoaded = true;

    }


    /**
     * 柱状图初始化
     *
     * @param barChart
     */
    private void initBarchart(BarChart barChart) {
        /*X轴边线*/
        XAxis xAxis = barChart.getXAxis();
        // Granularity 1 keeps labels on integer x positions, matching the 0..n-1 entry indices
        // that IndexAxisValueFormatter maps to names.
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        /*X坐标轴一个屏幕上显示几个值*/
        xAxis.setLabelCount(4);
        xAxis.setGranularity(1.0f);
        /*设置X轴线宽*/
        xAxis.setAxisLineWidth(1.0f);
        /*X轴字体大小*/
        xAxis.setTextSize(10.0f);
        /*X轴字体颜色*/
        xAxis.setTextColor(getResources().getColor(R.color.color_B7BDC6));

        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        /*是否绘制网格线*/
        leftAxis.setDrawGridLines(true);
        // Leaves 15 percent of headroom above the tallest bar so its value text is not clipped;
        // the minimum of 0 keeps bars rising from zero.
        leftAxis.setSpaceTop(15.0f);
        leftAxis.setAxisMinimum(0);
        leftAxis.setTextSize(10.0f);
        /*设置Y轴线宽*/
        leftAxis.setAxisLineWidth(1f);
        leftAxis.setTextColor(getResources().getColor(R.color.color_B7BDC6));

        // Only the left axis carries a scale; the right one is hidden.
        barChart.getAxisRight().setEnabled(false);

        // The marker shows the touched bar's value formatted with the pattern "#.##".
        ActualValueMarkerView mv = new ActualValueMarkerView(getActivity(), new MyValueFormatter(""), "#.##");
        mv.setChartView(barChart); // For bounds control
        barChart.setMarker(mv);
        // Extra top, right and bottom padding gives room for the value text, the legend and the
        // description.
        barChart.setExtraOffsets(0f, 10f, 10f, 10f);
        barChart.setNoDataText("\u6682\u65e0\u6570\u636e");
        barChart.setNoDataTextColor(getResources().getColor(R.color.color_4A4A4A));
        /*设置X轴可缩放*/
        barChart.setScaleXEnabled(true);
        /*设置Y轴不可缩放*/
        barChart.setScaleYEnabled(false);

        // The legend form is NONE, so the legend shows only the data-set label text (utilTxt) at
        // top left. The negative X offset pulls it toward the axis.
        Legend legend = barChart.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        /*如果要在一行中显示图例名称，则必须使用定义形状和短相对文本的true*/
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        legend.setForm(Legend.LegendForm.NONE);
        legend.setTextColor(getResources().getColor(R.color.color_B7BDC6));
        legend.setStackSpace(10f);
        /*设置图例标志的大小*/
        legend.setFormSize(9f);
        /*设置图例标志的文本字符大小*/
        legend.setTextSize(12f);
        /*设置图例水平偏移*/
        legend.setXOffset(-30f);

        // Description text is left empty here and replaced with descrip on every setBarChartData
        // call.
        Description description = new Description();
        description.setTextSize(10.0f);
        description.setTextColor(getResources().getColor(R.color.color_B7BDC6));
        barChart.setDescription(description);
        barChart.getDescription().setYOffset(-15f);
        barChart.getDescription().setXOffset(-5f);
        barChart.getDescription().setEnabled(true);
    }

    /**
     * Builds one BarDataSet from the entries, labels the x axis with xValues by index, and sets
     * bar width and zoom from the entry count. It then sets the data, redraws and animates for
     * 1000 ms.
     */
    private void setBarChartData(ArrayList<BarEntry> yValues, ArrayList<String> xValues, String description, String dataName) {
        // With no entries the chart is cleared, so its no-data text shows instead of stale bars
        // from an earlier query.
        if (yValues.size() == 0) {
            barChart.clear();
            return;
        }
        BarDataSet set1;
        set1 = new BarDataSet(yValues, dataName);
        set1.setDrawIcons(false);
        set1.setColor(barColors[index]);
        set1.setValueTextColors(valuesColor);
        set1.setBarShadowColor(Color.rgb(203, 203, 203));
        /*是否绘制数值*/
        set1.setDrawValues(true);
        set1.setRadius(true);
        set1.setFilletRadius(5f);
        // xValues must line up with the entry x indices: entry i gets label xValues.get(i).
        barChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(xValues));
        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);
        BarData data = new BarData(dataSets);
        data.setValueTextSize(10f);
        barChart.getDescription().setText(description);
        /*设置还原到默认*/
        if (zoomLevel != 1) {
            barChart.zoom(-1f * zoomLevel, 1f, 0f, 0f);
        }

        // Bar width and zoom depend on the entry count. For example, 3 entries get width 0.2 and 5
        // get 0.4. With 12 entries, zoomLevel = 12 / 5 + 1 = 3 (integer division), so the chart is
        // zoomed threefold along X from the origin and the rest is reached by scrolling.
        if (yValues.size() <= 3) {
            data.setBarWidth(0.2f);
        } else if (yValues.size() <= 5) {
            data.setBarWidth(0.4f);
        } else {
            data.setBarWidth(0.2f);
            zoomLevel = (yValues.size() / 5) + 1;
            barChart.zoom(zoomLevel, 1f, 0f, 0f);
        }
        // Data is set before invalidate so the redraw and the Y animation use the new set.
        barChart.setData(data);
        barChart.invalidate();
        barChart.animateY(1000);
    }

    /**
     * 条件选择
     */
    private void initPopLayout() {
        // The popup is built once. Its child views are looked up only inside initViews, so
        // optionTender, optStartDate and optEndDate are filled by this callback rather than by
        // ButterKnife.
        easyPopup = EasyPopup.create()
                .setContext(getActivity())
                .setContentView(R.layout.pop_layout_rolling_warn)
                .setOnViewListener(new EasyPopup.OnViewListener() {
                    @Override
                    public void initViews(View view, EasyPopup basePopup) {
                        optionTender = (OptionLayout) view.findViewById(R.id.option_tender_warn);
                        optStartDate = (OptionLayout) view.findViewById(R.id.option_cache_start_date);
                        optEndDate = (OptionLayout) view.findViewById(R.id.option_cache_end_date);
                        // Modes 0 and 1 need only one date. The start row is hidden, and tapping
                        // the end option opens the calendar dialog instead of a picker.
                        if (index <= 1) {
                            view.findViewById(R.id.lin_start_time).setVisibility(View.GONE);
                            TextView endText = view.findViewById(R.id.text_end_title);
                            endText.setText("\u65f6\u95f4");
                            optStartDate.setSelectMode(4);
                            optEndDate.setSelectMode(4);
                            optEndDate.setOnItemClickListener(new OptionLayout.OnItemClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The isShowing check keeps repeated taps from showing the
                                    // dialog twice.
                                    if (bottomDialog != null && !bottomDialog.isShowing()) {
                                        bottomDialog.show();
                                    }
                                }
                            });
                        } else {
                            // Modes 2 and 3 use date pickers. Each selection narrows the other
                            // picker's range so the start cannot fall after the end.
                            optStartDate.setTimeMode(0);
                            optEndDate.setTimeMode(0);
                            optStartDate.setOnTimePickViewListener(new OptionLayout.OnTimePickViewListener() {
                                @Override
                                public void onTimePickSelect(Date date, View view) {
                                    // Choosing a start date makes it the earliest date the end
                                    // picker allows.
                                    startDate = TimeUtils.getTime(date);
                                    optStartDate.setEditText(startDate);
                                    Calendar calendar = Calendar.getInstance();
                                    calendar.setTime(date);
                                    optEndDate.setDateRange(calendar, null);
                                }
                            });
                            optEndDate.setOnTimePickViewListener(new OptionLayout.OnTimePickViewListener() {
                                @Override
                                public void onTimePickSelect(Date date, View view) {
                                    // Choosing an end date makes it the latest date the start
                                    // picker allows.
                                    endDate = TimeUtils.getTime(date);
                                    optEndDate.setEditText(endDate);
                                    Calendar calendar = Calendar.getInstance();
                                    calendar.setTime(date);
                                    optStartDate.setDateRange(null, calendar);
                                }
                            });
                        }

                        optionTender.setOnPickClickListener(new OptionLayout.OnPickClickListener() {
                            @Override
                            public void onClick(View view) {
                            }
                        });
                        // The position i indexes rollingTenderBeans. The size check stops a
                        // selection before the tender list has arrived.
                        optionTender.setOnItemSelectListener(new OptionLayout.OnItemSelectListener() {
                            @Override
                            public void onItemSelect(int i, int i1, int i2, View view) {
                                if (rollingTenderBeans.size() > 0) {
                                    tenderId = String.valueOf(rollingTenderBeans.get(i).getId());
                                    optionTender.setEditText(rollingTenderBeans.get(i).getName());
                                }
                            }
                        });
                        /*重置*/
                        view.findViewById(R.id.text_inspect_reset).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Reset only clears the inputs, stored values and picker ranges;
                                // no query is sent until Sure is tapped.
                                optionTender.setEditText("");
                                optStartDate.setEditText("");
                                optEndDate.setEditText("");
                                tenderId = "";
                                startDate = "";
                                endDate = "";
                                optStartDate.setDateRange(null, null);
                                optEndDate.setDateRange(null, null);
                            }
                        });
                        /*确定*/
                        view.findViewById(R.id.text_inspect_sure).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Sure closes the popup and queries with whatever tenderId,
                                // startDate and endDate hold now.
                                easyPopup.dismiss();
                                getChartData();
                            }
                        });
                    }
                })
                .setWidth(mWidth)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setDimValue(0.4f)
                .setDimView(layoutHome)
                .apply();

    }

    /**
     * Shifts the popup left by the anchor width, less 30 dp. For example, a 200 px anchor at
     * density 2 gives xOff = -200 + 40 + 20 = -140.
     */
    private void showPopLayout(View view) {
        int xOff = DisplayUtil.dpTopx(20);
        xOff = -view.getWidth() + xOff + DisplayUtil.dpTopx(10);
        int yOff = DisplayUtil.dpTopx(0);
        easyPopup.showAtAnchorView(view, 2, 4, xOff, yOff);
    }

    /**
     * The null check builds the calendar dialog, its adapter and both year/month pickers only
     * once.
     */
    public void initDialog() {
        if (bottomDialog == null) {
            bottomDialog = new Dialog(getActivity(), R.style.BottomDialog);
            contentView = LayoutInflater.from(getActivity()).inflate(R.layout.road_dialog_calendar_select, null);
            calendarView = (CustomCalendarView) contentView.findViewById(R.id.custom_calendar_view);
            sampleVagueAdapter = new SampleSingleAdapter();
            tvYear = (TextView) contentView.findViewById(R.id.tv_year);
            tvMonth = (TextView) contentView.findViewById(R.id.tv_month);

            tvSure = (TextView) contentView.findViewById(R.id.tv_sure);

            // Defaults to the first day of the current month. The month label adds 1 because
            // Calendar months start at 0, so MONTH 2 shows "3".
            Calendar calendar = Calendar.getInstance();
            selectCustomDate.setYear(calendar.get(Calendar.YEAR));
            selectCustomDate.setMonth(calendar.get(Calendar.MONTH));
            selectCustomDate.setDayOfMonth(1);
            tvYear.setText(String.valueOf(selectCustomDate.getYear()));
            tvMonth.setText(String.valueOf(selectCustomDate.getMonth() + 1));

            // Builds the picked day from the adapter and stores it as endDate in yyyy-MM-dd.
            // endDate is assigned before getChartData so the query uses the new date; then the
            // dialog and popup close.
            tvSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.set(Calendar.YEAR, sampleVagueAdapter.getStartDate().getYear());
                    calendar.set(Calendar.MONTH, sampleVagueAdapter.getStartDate().getMonth());
                    calendar.set(Calendar.DAY_OF_MONTH, sampleVagueAdapter.getStartDate().getDay());
                    endDate = DateUtil.getDateStringGiven(calendar.getTime(), "yyyy-MM-dd");
                    getChartData();
                    bottomDialog.dismiss();
                    optEndDate.setEditText(endDate);
                    easyPopup.dismiss();
                }
            });
            /*年月选择*/
            tvYear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both pickers are built at the end of initDialog, so these checks only matter
                    // before that point.
                    if (yearPickerView != null) {
                        yearPickerView.show();
                    }
                }
            });

            tvMonth.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (monthPickerView != null) {
                        monthPickerView.show();
                    }
                }
            });

            calendarView.setCanDrag(true);
            calendarView.setScaleEnable(false);
            calendarView.setShowOverflowDate(true);
            calendarView.setCanFling(true);
            calendarView.setTitleFormat("yyyy-MM", Locale.CHINA);
            // Paging to another month updates the labels and selectCustomDate. The days with data
            // are reloaded only when DateUtil.compareData(now, that month) returns false.
            calendarView.setOnMonthChangedListener(new OnMonthChangedListener() {
                @Override
                public void onMonthChanged(CustomDate customDate) {
                    tvYear.setText(String.valueOf(customDate.getYear()));
                    tvMonth.setText(String.valueOf(customDate.getMonth() + 1));
                    selectCustomDate = customDate;
                    if (!DateUtil.compareData(Calendar.getInstance().getTime(), customDate.getTime())) {
                        showProgress();
                        loadDateListWithData();
                    }

                }
            });
            calendarView.setVagueAdapter(sampleVagueAdapter);
            bottomDialog.setContentView(contentView);
            bottomDialog.setCanceledOnTouchOutside(true);
            // The content view gets MarginLayoutParams once it is set on the dialog; its width is
            // stretched to the screen width.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
            params.width = getResources().getDisplayMetrics().widthPixels;
            contentView.setLayoutParams(params);
            bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
            bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
            // One picker shows only the year and the other only the month, both bound to the
            // shared selectCustomDate.
            initTimePicker(true, tvYear);
            initTimePicker(false, tvMonth);
        }
    }

    /**
     * 初始化年月选择器
     */
    private void initTimePicker(final boolean isShowYear, final TextView textView) {
        // On selection only the year or only the month of selectCustomDate changes. Then the days
        // with data are reloaded for the new month.
        TimePickerBuilder pickerBuilder = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                if (isShowYear) {
                    selectCustomDate.setYear(calendar.get(Calendar.YEAR));
                    tvYear.setText(String.valueOf(calendar.get(Calendar.YEAR)));
                } else {
                    selectCustomDate.setMonth(calendar.get(Calendar.MONTH));
                    tvMonth.setText(String.valueOf((calendar.get(Calendar.MONTH) + 1)));
                }
                showProgress();
                loadDateListWithData();
            }
        }).setLayoutRes(R.layout.road_pickerview_custom_time, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView tvFinsh = (TextView) v.findViewById(R.id.tv_finish);
                // The custom finish button calls returnData, which fires onTimeSelect above, and
                // then dismisses the picker.
                tvFinsh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isShowYear) {
                            yearPickerView.returnData();
                            yearPickerView.dismiss();
                        } else {
                            monthPickerView.returnData();
                            monthPickerView.dismiss();
                        }
                    }
                });
            }
        }).setContentTextSize(18)
                .setType(new boolean[]{isShowYear, !isShowYear, false, false, false, false}).setLabel("\u5e74", "\u6708", "\u65e5", "", "", "").setLineSpacingMultiplier(1.3f)
                .isCenterLabel(false).setDividerColor(getResources().getColor(R.color.white_feedback)).isCyclic(false).isDialog(true)
                .setDate(Calendar.getInstance());
        // The picker's dialog is fetched after build so its container and window can be moved to a
        // full-width bottom sheet.
        Dialog mDialog = null;
        if (isShowYear) {
            yearPickerView = pickerBuilder.build();
            mDialog = yearPickerView.getDialog();
        } else {
            monthPickerView = pickerBuilder.build();
            mDialog = monthPickerView.getDialog();
        }
        if (mDialog != null) {
            mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                }
            });

            // The container fills the width and sits at the bottom, with zero side margins.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            if (isShowYear) {
                yearPickerView.getDialogContainerLayout().setLayoutParams(params);
            } else {
                monthPickerView.getDialogContainerLayout().setLayoutParams(params);
            }

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);/*修改动画样式*/
                dialogWindow.setGravity(Gravity.BOTTOM);/*改成Bottom,底部显示*/
            }
        }
    }


    /**
     * 获取数据
     */
    private void getChartData() {
        if (titleName.equals("\u904d\u6570\u7edf\u8ba1")) {
            subgradeLogic.findTimesStatistics(endDate, tenderId, R.id.get_chart_data);
        } else if (titleName.equals("VCV\u7edf\u8ba1")) {
            subgradeLogic.findVcvStatistics(endDate, tenderId, R.id.get_chart_data);
        } else if (titleName.equals("\u538b\u5b9e\u7a33\u5b9a\u6027")) {
            subgradeLogic.findEdStatistics(startDate, endDate, tenderId, R.id.get_chart_data);
        } else if (titleName.equals("\u538b\u5b9e\u5747\u5300\u6027")) {
            subgradeLogic.findUniformityStatistics(startDate, endDate, tenderId, R.id.get_chart_data);
        }

    }

    /**
     * 设置显示图表数据
     *
     * @param staticChartDataBean
     */
    private void setChartData(StaticChartDataBean staticChartDataBean) {
        if (staticChartDataBean != null) {
            ArrayList<BarEntry> yValues = new ArrayList<>();
            ArrayList<String> xValues = new ArrayList<>();
            // The sum is reset on every reply so averages from earlier queries do not carry over.
            subWdValue = 0f;
            if (staticChartDataBean.getXData() != null && staticChartDataBean.getYData() != null) {
                for (int i = 0; i < staticChartDataBean.getXData().size(); i++) {
                    float val;
                    if (staticChartDataBean.getYData() != null && staticChartDataBean.getYData().size() > 0) {
                        if (staticChartDataBean.getYData().get(i) == null) {
                            val = 0F;
                        } else {
                            val = Float.parseFloat(staticChartDataBean.getYData().get(i));
                        }
                        yValues.add(new BarEntry(i, val));
                        if (titleName.equals("\u538b\u5b9e\u7a33\u5b9a\u6027")) {
                            subWdValue = subWdValue + val;
                        }
                    }

                    // Labels are added even when the y list is empty, but setBarChartData then
                    // clears the chart because it has no entries.
                    xValues.add(staticChartDataBean.getXData().get(i));
                }
            }
            // Drawn before the average is shown; descrip becomes the description and utilTxt the
            // legend label.
            setBarChartData(yValues, xValues, descrip, utilTxt);
            if (titleName.equals("\u538b\u5b9e\u7a33\u5b9a\u6027") && yValues.size() > 0) {
                float av = subWdValue / yValues.size();
                BigDecimal bigDecimal = new BigDecimal(av);
                float f1 = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
                textWdValue.setText(String.valueOf(f1));
            } else {
                textWdValue.setText("0");
            }

        } else {
            textWdValue.setText("0");
        }
    }

    /**
     * 获取包含当月有数据的日
     */
    private void loadDateListWithData() {
        String tempDate = DateUtil.getDateStringGiven(selectCustomDate.getTime(), "yyyy-MM");
        subgradeLogic.findDateByThereData(tenderId, tempDate, R.id.get_data_by_date);
    }

    /**
     * The parameters button anchors the filter popup.
     */
    @OnClick({R.id.report_params_option})
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.report_params_option) {
            showPopLayout(view);
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_static_chart;
    }

    @Override
    protected void onInvalidToken() {

    }

    @Override
    protected void afterReLoginAction(List<Integer> afterReLoginMesssage) {

    }

    /**
     * Error replies only show the server message in a toast.
     */
    @Override
    protected void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);
        BaseResult baseResult = (BaseResult) msg.obj;
        AppUtil.toast(getActivity(), baseResult.getMsg());
    }

    @Override
    protected void onResponse(Message msg) {
        super.onResponse(msg);
        BaseResult baseResult = (BaseResult) msg.obj;
        if (baseResult.getCode() == 0) {
            switch (msg.what) {
                /*获取最新标段*/
                case R.id.get_daily_tender:
                    // The list is replaced, not appended to. The current tenderId is then matched
                    // to show that tender's name in the picker.
                    rollingTenderBeans.clear();
                    rollingTenderBeans.addAll((List<RollingTenderBean>) baseResult.getData());
                    if (rollingTenderBeans.size() > 0) {
                        optionTender.notifyDataSetChanged(rollingTenderBeans);
                        for (int s = 0; s < rollingTenderBeans.size(); s++) {
                            if (tenderId.equals(String.valueOf(rollingTenderBeans.get(s).getId()))) {
                                optionTender.setEditText(rollingTenderBeans.get(s).getName());
                                break;
                            }
                        }
                    } else {
                        AppUtil.toast(getActivity(), "\u6682\u65e0\u6570\u636e");
                    }
                    break;
                case R.id.get_data_date:
                    // The default condition sets tenderId and dates. In modes 0 and 1 the calendar
                    // moves to the month of the end date and loads its days with data; then the
                    // tender list and the chart are requested.
                    DatawithInfoBean datawithInfoBean = (DatawithInfoBean) baseResult.getData();
                    tenderId = datawithInfoBean.getTenderId();
                    if (index < 2) {
                        endDate = datawithInfoBean.getEndTime();
                        optEndDate.setEditText(endDate);
                        Calendar calendars = DateUtil.getCalendarFromDateString(endDate);
                        selectCustomDate.setYear(calendars.get(Calendar.YEAR));
                        selectCustomDate.setMonth(calendars.get(Calendar.MONTH));
                        selectCustomDate.setDayOfMonth(1);
                        loadDateListWithData();
                    } else {
                        startDate = datawithInfoBean.getStartTime();
                        endDate = datawithInfoBean.getEndTime();
                        optStartDate.setEditText(startDate);
                        optEndDate.setEditText(endDate);
                    }
                    subgradeLogic.getBidList(R.id.get_daily_tender);
                    /*获取数据*/
                    getChartData();
                    break;
                case R.id.get_data_by_date:
                    // Marks the returned days in the adapter and redraws the calendar at the month
                    // held by selectCustomDate.
                    List dateList = (List) baseResult.getData();
                    if (dateList != null) {
                        sampleVagueAdapter.setDateList(dateList);
                        tvYear.setText(String.valueOf(selectCustomDate.getYear()));
                        tvMonth.setText(String.valueOf(selectCustomDate.getMonth() + 1));
                        calendarView.notifyData(selectCustomDate.getYear(), selectCustomDate.getMonth());
                    }
                    break;
                case R.id.get_chart_data:
                    // Chart replies are drawn through setChartData, which also updates the
                    // stability value.
                    setChartData((StaticChartDataBean) baseResult.getData());
                    break;
                default:
                    break;
            }
        }
    }

}
