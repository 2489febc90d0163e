/*
 * Shows daily report records for a chosen tender, material type and date range, and opens a web
 * page or playback view when a record is tapped. On start it asks ProjectQualityLogic for tenders.
 * The tender answer picks the saved tender and asks for the latest work month. That answer sets
 * selectCustomDate and requests both the month's marked days and the report list. Every answer
 * returns through onSuccessResponse, keyed by request id in msg.what. queryReportParamBean holds
 * the shared query that the filters, the calendar dialog, pull-to-refresh and notification events
 * all read before reloading.
 */
package com.alvivik.road.construction.lib.ui.query.quality;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.store.BaseInfoSP;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.baselib.util.DateUtil;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.R2;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionActivity;
import com.alvivik.road.construction.lib.base.BaseWithEmptyAdapter;
import com.alvivik.road.construction.lib.ui.home.bean.BidsBean;
import com.alvivik.road.construction.lib.ui.query.quality.adapter.ReportAdapter;
import com.alvivik.road.construction.lib.ui.query.quality.bean.QueryReportParamBean;
import com.alvivik.road.construction.lib.ui.query.quality.bean.ReportBean;
import com.alvivik.road.construction.lib.ui.query.quality.event.ReceiveNotificationEvent;
import com.alvivik.road.construction.lib.ui.query.schedule.bean.FilterBean;
import com.alvivik.road.construction.lib.ui.transport.HisplaybackActivity;
import com.alvivik.road.construction.lib.ui.util.SharedPrefsUtil;
import com.alvivik.road.construction.lib.ui.view.popup.PopupViewFilterLayout;
import com.alvivik.road.construction.lib.view.calendar.incalendar.CustomCalendarView;
import com.alvivik.road.construction.lib.view.calendar.incalendar.adapter.SampleVagueAdapter;
import com.alvivik.road.construction.lib.view.calendar.incalendar.entity.CustomDate;
import com.alvivik.road.construction.lib.view.calendar.incalendar.listener.OnMonthChangedListener;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 日报统计
 */

public class ProjectQualityActivity extends BaseRoadConstructionActivity implements SuperRecyclerView.LoadingListener {

    @BindView(R2.id.filter_layout_tender)
    PopupViewFilterLayout filterLayoutTender;
    @BindView(R2.id.tv_select_date)
    TextView tvSelectDate;
    @BindView(R2.id.filter_layout_type)
    PopupViewFilterLayout filterLayoutType;
    @BindView(R2.id.recycler_list)
    SuperRecyclerView recyclerView;

    private BaseInfoSP baseInfoSP;
    private ProjectQualityLogic projectQualityLogic;
    private ReportAdapter reportAdapter;

    /**
     * Backing list shared with ReportAdapter. It is cleared and refilled in place so the adapter
     * keeps reading the same list object.
     */
    private List<ReportBean> reportBeanList = new ArrayList<>();
    /**
     * Type filter options, built once in init. Row positions in filterLayoutType index this list.
     */
    private List<FilterBean> typeBeanList = new ArrayList<>();
    //标段筛选
    private QueryReportParamBean queryReportParamBean = new QueryReportParamBean();
    /**
     * Tenders from the server. Positions in filterLayoutTender match this list because the popup
     * is filled from it.
     */
    private List<BidsBean> tenderList = new ArrayList<>();
    /**
     * Calendar bottom sheet, built once in initDialog. The date label only shows it once it
     * exists.
     */
    private Dialog bottomDialog = null;
    private View contentView;
    CustomCalendarView calendarView;
    SampleVagueAdapter sampleVagueAdapter;
    private TextView tvYear, tvMonth, tvSure;

    /**
     * Month shown in the calendar dialog. The month is zero-based as taken from Calendar.MONTH, so
     * labels add one. onMonthChanged replaces it; the pickers and the latest-month answer change
     * it in place.
     */
    private CustomDate selectCustomDate = new CustomDate();

    /**
     * Built in initTimePicker, one with only a year wheel and one with only a month wheel.
     */
    private TimePickerView yearPickerView, monthPickerView;

    @Override
    public int getLayoutID() {
        return R.layout.road_activity_project_quality;
    }

    @Override
    public void init() {
        // Network calls go through this object. Results come back in onSuccessResponse with the
        // passed resource id as msg.what.
        projectQualityLogic = registLogic(new ProjectQualityLogic(this, mContext));
        baseInfoSP = BaseInfoSP.getInstance();
        filterLayoutTender.setOnPopupViewItemClickListener(new PopupViewFilterLayout.OnPopupViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes tenderList directly, so the popup must have been filled
                // from that same list.
                queryReportParamBean.tenderId = tenderList.get(position).getId();
                loadDayReportList();
            }
        });
        //日历控件
        tvSelectDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bottomDialog != null && !bottomDialog.isShowing()) {
                    bottomDialog.show();
                }
            }
        });
        // Flags are read as strings and parsed, so any value other than "true" in any letter case
        // counts as off.
        if (Boolean.parseBoolean(baseInfoSP.getValueByKey(mContext, "is_asphalt").toString())) {
            FilterBean filterBean = new FilterBean("沥青");
            filterBean.setTypeInt("0");
            typeBeanList.add(filterBean);
        }
        if (Boolean.parseBoolean(baseInfoSP.getValueByKey(mContext, "is_shuiwen").toString())) {
            FilterBean filterBean = new FilterBean("水稳");
            filterBean.setTypeInt("1");
            typeBeanList.add(filterBean);
        }
        // "全部" with code "2" is added first and preselected only when both types are enabled. With
        // one type the list holds just that type. With none, moduleType stays empty and every load
        // below returns early.
        if(typeBeanList.size()>1){
            FilterBean filterBean = new FilterBean("全部");
            filterBean.setTypeInt("2");
            filterBean.setSelect(true);
            typeBeanList.add(0, filterBean);
        }
        filterLayoutType.singleAdapterNotifyDataSetChanged(typeBeanList);
        if (!typeBeanList.isEmpty()) {
            // The default query type is the first entry: "2" when both types exist, otherwise the
            // single type's code.
            queryReportParamBean.moduleType = typeBeanList.get(0).getTypeInt();
        }
        filterLayoutType.setOnPopupViewItemClickListener(new PopupViewFilterLayout.OnPopupViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                queryReportParamBean.moduleType = typeBeanList.get(position).getTypeInt();
                loadDayReportList();
            }
        });
        // initDialog must run before any answer arrives, because loadDayReportList and the
        // response handlers use sampleVagueAdapter, calendarView and the year and month labels
        // that it creates. The tender request is therefore sent last.
        initAdapter();
        initDialog();
        projectQualityLogic.getTenderListByProjectId(R.id.get_bids_by_pid);
    }

    /**
     * Builds the date range and requests reports. If a day range was picked in the calendar, the
     * range runs from its start to its end, and the end falls back to the start for a single day.
     * Otherwise the range is the whole month: February of a leap year gives day 01 through day 29.
     * The label and request are skipped when DateUtil.compareData(now, selectCustomDate) is true.
     */
    private void loadDayReportList() {
        if (queryReportParamBean == null) {
            return;
        }
        // No request will be sent, so the pull-refresh spinner is stopped here instead of in
        // onSuccessResponse.
        if (AppUtil.isEmpty(queryReportParamBean.moduleType)) {
            recyclerView.completeRefresh();
            return;
        }
        if (sampleVagueAdapter.getStartDate() != null) {
            Calendar calendar = Calendar.getInstance();
            // The CustomDate month goes straight into Calendar.MONTH, so it is zero-based like
            // selectCustomDate.
            calendar.set(Calendar.YEAR, sampleVagueAdapter.getStartDate().getYear());
            calendar.set(Calendar.MONTH, sampleVagueAdapter.getStartDate().getMonth());
            calendar.set(Calendar.DAY_OF_MONTH, sampleVagueAdapter.getStartDate().getDay());
            queryReportParamBean.startDate = DateUtil.getDateStringGiven(calendar.getTime(), "yyyy-MM-dd");
            if (sampleVagueAdapter.getEndDate() != null) {
                calendar.set(Calendar.YEAR, sampleVagueAdapter.getEndDate().getYear());
                calendar.set(Calendar.MONTH, sampleVagueAdapter.getEndDate().getMonth());
                calendar.set(Calendar.DAY_OF_MONTH, sampleVagueAdapter.getEndDate().getDay());
                queryReportParamBean.endDate = DateUtil.getDateStringGiven(calendar.getTime(), "yyyy-MM-dd");
            } else {
                queryReportParamBean.endDate = queryReportParamBean.startDate;
            }
        } else {
            Calendar calendar = Calendar.getInstance();
            // When compareData(now, selectCustomDate) is true, the calendar keeps the current year
            // and month.
            if (!DateUtil.compareData(Calendar.getInstance().getTime(), selectCustomDate.getTime())) {
                calendar.set(Calendar.YEAR, selectCustomDate.getYear());
                calendar.set(Calendar.MONTH, selectCustomDate.getMonth());
            }
            // The day is set to 1 before getActualMaximum, so the maximum is taken for the chosen
            // month and not for the day carried over from now.
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            queryReportParamBean.startDate = DateUtil.getDateStringGiven(calendar.getTime(), "yyyy-MM-dd");
            calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
            queryReportParamBean.endDate = DateUtil.getDateStringGiven(calendar.getTime(), "yyyy-MM-dd");
        }
        // The same check as in the month branch gates both the label text and the request.
        if (!DateUtil.compareData(Calendar.getInstance().getTime(), selectCustomDate.getTime())) {
            tvSelectDate.setText(queryReportParamBean.startDate + "/" + queryReportParamBean.endDate);
            projectQualityLogic.getDayReportList(queryReportParamBean.tenderId, queryReportParamBean.startDate,
                    queryReportParamBean.endDate, queryReportParamBean.moduleType, R.id.get_day_report_list);
        }
    }

    /**
     * Needs a type code. tenderId may still be unset if no tender matched the saved id.
     */
    private void getLatestWorkMonth() {
        if (queryReportParamBean == null) {
            return;
        }
        if (AppUtil.isEmpty(queryReportParamBean.moduleType)) {
            return;
        }
        projectQualityLogic.getLatestWorkMonth(queryReportParamBean.tenderId, queryReportParamBean.moduleType, R.id.get_latest_work_month);
    }

    /**
     * Asks which days of selectCustomDate's month, formatted yyyy-MM, have data. The answer marks
     * those days in the calendar.
     */
    private void loadDateListWithData() {
        if (queryReportParamBean == null) {
            return;
        }
        if (AppUtil.isEmpty(queryReportParamBean.moduleType)) {
            recyclerView.completeRefresh();
            return;
        }
        projectQualityLogic.getDateListWithData(queryReportParamBean.tenderId, DateUtil.getDateStringGiven(selectCustomDate.getTime(), "yyyy-MM"),
                queryReportParamBean.moduleType, R.id.get_date_list_with_data);
    }

    private void initAdapter() {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext);
        mLinearLayoutManager.setOrientation(mLinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        recyclerView.setRefreshEnabled(true);
        recyclerView.setLoadMoreEnabled(false);
        recyclerView.setLoadingListener(this);//注册接口，实现下拉刷新
        reportAdapter = new ReportAdapter(mContext, reportBeanList);
        recyclerView.setAdapter(reportAdapter);
        reportAdapter.setOnDataItemClickListener(new BaseWithEmptyAdapter.OnDataItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // One is subtracted from the reported position to index reportBeanList. The module
                // listener below uses its position unchanged.
                ReportBean reportBean = reportBeanList.get(position - 1);
                String url = ReportHelper.generateDailyReportUrl(reportBean.getDate(), reportBean.getBiaoduanId(), reportBean.getModule());
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("report_title", "日报详情");
                intent.putExtra("report_url", url);
                intent.putExtra("report_date", reportBean.getDate());
                startActivity(intent);
            }
        });
        //点击查看施工云图
        reportAdapter.setOnClickModuleListener(new ReportAdapter.OnClickModuleListener() {
            @Override
            public void onClick(int position) {
                ReportBean reportBean = reportBeanList.get(position);
                Intent intent = new Intent(mContext, HisplaybackActivity.class);
                intent.putExtra("type", reportBean.getBiaoduanname());
                // "1" when the module name contains 水稳, otherwise "0". These are the same codes
                // used by the type filter.
                intent.putExtra("serviceType", reportBean.getModule().contains("水稳") ? "1" : "0");
                intent.putExtra("biaoduanid", reportBean.getBiaoduanId());
                intent.putExtra("BEAN", reportBean);
                intent.putExtra("Title", "施工云图");
                startActivity(intent);
            }
        });
        reportAdapter.notifyDataSetChangedRefresh();
    }

    @Override
    protected void initToolbar() {
        new TitleBuilder(mContext).setShowToolbar(true)
                .setShowBackEnable()
                .setTitle(getResources().getString(R.string.title_query_project_daily_report))
                .setShowRightAction(false)
                .build();
    }

    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        recyclerView.completeLoadMore();
        recyclerView.completeRefresh();
        BaseResult baseResult = (BaseResult) msg.obj;
        if (msg.what == R.id.get_bids_by_pid) {
            tenderList.clear();
            tenderList.addAll((List<BidsBean>) baseResult.getData());
            // The tender id saved under "option_bid" selects the first matching tender for the
            // query. With no match, tenderId keeps its previous value.
            String bid = SharedPrefsUtil.getValue(mContext, "option_bid", "");
            for (BidsBean bidsBean : tenderList) {
                if (bidsBean.getId().equals(bid)) {
                    bidsBean.setSelect(true);
                    queryReportParamBean.tenderId = bid;
                    break;
                }
            }
            filterLayoutTender.singleAdapterNotifyDataSetChanged(tenderList);
            getLatestWorkMonth();
        } else if (msg.what == R.id.get_latest_work_month) {
            // Expected as year-month. Appending "-01" parses it as the first day. If it is empty,
            // selectCustomDate keeps the current month set in initDialog.
            String ym = (String) baseResult.getData();
            if (!AppUtil.isEmpty(ym)) {
                Calendar calendar = DateUtil.getCalendarFromDateString(ym + "-01");
                selectCustomDate.setYear(calendar.get(Calendar.YEAR));
                selectCustomDate.setMonth(calendar.get(Calendar.MONTH));
                selectCustomDate.setDayOfMonth(1);
            }
            // Both requests use the month just stored, so the calendar markers and the list agree.
            loadDateListWithData();
            loadDayReportList();
        } else if (msg.what == R.id.get_date_list_with_data) {
            List<String> dateList = (List<String>) baseResult.getData();
            // A null list leaves the calendar untouched. Otherwise the markers, the labels and the
            // displayed page all move to selectCustomDate.
            if (dateList != null) {
                sampleVagueAdapter.setDateList(dateList);
                tvYear.setText(String.valueOf(selectCustomDate.getYear()));
                tvMonth.setText(String.valueOf(selectCustomDate.getMonth() + 1));
                calendarView.notifyData(selectCustomDate.getYear(), selectCustomDate.getMonth());
            }
        } else if (msg.what == R.id.get_day_report_list) {
            List<ReportBean> reportBeans = (List<ReportBean>) baseResult.getData();
            // Clearing and refilling the shared list keeps the adapter pointing at the same list.
            reportBeanList.clear();
            reportBeanList.addAll(reportBeans);
            reportAdapter.notifyDataSetChangedRefresh();
        }
    }

    protected void afterReloginAction(List<Integer> list) {

    }

    @Override
    protected void afterReLoginAction(List list) {
        throw new AbstractMethodError();
    }

    @Override
    public void onRefresh() {
        loadDayReportList();
    }

    /**
     * Load-more is turned off in initAdapter, so this callback has nothing to do.
     */
    @Override
    public void onLoadMore() {

    }

    /**
     * Delivered on the main thread for each ReceiveNotificationEvent. It reloads with the current
     * filters and range.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceive(ReceiveNotificationEvent event) {
        loadDayReportList();
    }

    /**
     * The null check makes repeat calls no-ops. The first call resets selectCustomDate to day 1 of
     * the current month and wires the dialog's labels, pickers and calendar.
     */
    public void initDialog() {
        if (bottomDialog == null) {
            bottomDialog = new Dialog(mContext, R.style.BottomDialog);
            contentView = LayoutInflater.from(mContext).inflate(R.layout.road_dialog_calendar_select, null);
            calendarView = contentView.findViewById(R.id.custom_calendar_view);
            sampleVagueAdapter = new SampleVagueAdapter();
            tvYear = contentView.findViewById(R.id.tv_year);
            tvMonth = contentView.findViewById(R.id.tv_month);
            tvSure = contentView.findViewById(R.id.tv_sure);
            Calendar calendar = Calendar.getInstance();
            selectCustomDate.setYear(calendar.get(Calendar.YEAR));
            selectCustomDate.setMonth(calendar.get(Calendar.MONTH));
            selectCustomDate.setDayOfMonth(1);
            tvYear.setText(String.valueOf(selectCustomDate.getYear()));
            tvMonth.setText(String.valueOf(selectCustomDate.getMonth() + 1));
            tvSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The confirm button applies the range held by sampleVagueAdapter before
                    // closing the dialog.
                    loadDayReportList();
                    bottomDialog.dismiss();
                }
            });
            tvYear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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
            //取消默认的滑出效果
            calendarView.setScaleEnable(false);
            //显示非本月日期
            calendarView.setShowOverflowDate(true);
            //设置可以连续滑动
            calendarView.setCanFling(true);
            //设置出日历标题格式
            calendarView.setTitleFormat("yyyy-MM", Locale.CHINA);
            calendarView.setOnMonthChangedListener(new OnMonthChangedListener() {
                @Override
                public void onMonthChanged(CustomDate date) {
                    tvYear.setText(String.valueOf(date.getYear()));
                    tvMonth.setText(String.valueOf(date.getMonth() + 1));
                    // selectCustomDate now refers to the object the calendar passed. Marked days
                    // are reloaded, with progress shown, only when compareData is false.
                    selectCustomDate = date;
                    if (!DateUtil.compareData(Calendar.getInstance().getTime(), date.getTime())) {
                        showProgress();
                        loadDateListWithData();
                    }
                }
            });
            calendarView.setVagueAdapter(sampleVagueAdapter);
            bottomDialog.setContentView(contentView);
            bottomDialog.setCanceledOnTouchOutside(true);
            // This runs after setContentView, so the content view has layout params. Its width is
            // stretched to the screen width.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
            layoutParams.width = mContext.getResources().getDisplayMetrics().widthPixels;
            contentView.setLayoutParams(layoutParams);
            bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
            bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
            initTimePicker(true, tvYear);
            initTimePicker(false, tvMonth);
        }
    }

    /**
     * Builds one picker. isShowYear picks a year-only or a month-only wheel and which part of
     * selectCustomDate it writes. A selection reloads only the marked days; the report list waits
     * for the dialog's confirm button.
     */
    private void initTimePicker(final boolean isShowYear, final TextView view) {
        TimePickerBuilder pickerBuilder = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                if (isShowYear) {
                    selectCustomDate.setYear(calendar.get(Calendar.YEAR));
                    tvYear.setText(String.valueOf(calendar.get(Calendar.YEAR)));
                } else {
                    selectCustomDate.setMonth(calendar.get(Calendar.MONTH));
                    tvMonth.setText(String.valueOf(calendar.get(Calendar.MONTH) + 1));
                }
                showProgress();
                loadDateListWithData();
            }
        })
                .setLayoutRes(R.layout.road_pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tvSubmit = v.findViewById(R.id.tv_finish);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (isShowYear) {
                                    // returnData passes the wheel value to onTimeSelect above,
                                    // then the picker closes.
                                    yearPickerView.returnData();
                                    yearPickerView.dismiss();
                                } else {
                                    monthPickerView.returnData();
                                    monthPickerView.dismiss();
                                }
                            }
                        });
                    }
                })
                .setContentTextSize(18)
                .setType(new boolean[]{isShowYear, !isShowYear, false, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .setLineSpacingMultiplier(1.3f)
                .isCenterLabel(false)
                .setDividerColor(getResources().getColor(R.color.white_feedback))
                .isCyclic(false)
                .isDialog(true)
                .setDate(Calendar.getInstance());
        Dialog mDialog = null;
        if (isShowYear) {
            yearPickerView = pickerBuilder.build();
            mDialog = yearPickerView.getDialog();
        } else {
            monthPickerView = pickerBuilder.build();
            mDialog = monthPickerView.getDialog();
        }
        // The picker's own dialog is made full width and anchored to the bottom with a slide
        // animation.
        if (mDialog != null) {
            mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                }
            });
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            if (isShowYear) {
                FrameLayout frameLayout = yearPickerView.getDialogContainerLayout();
                frameLayout.setLayoutParams(params);
            } else {
                FrameLayout frameLayout = monthPickerView.getDialogContainerLayout();
                frameLayout.setLayoutParams(params);
            }
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
    }
}
