/*
 * Shows an attendance statistics screen: a date-range label, a row of summary counts and a paged
 * list of per-person records, all fetched through AttendanceLogic. init sets the range from the
 * first of the current month to today, styles the header row and wires refresh and load-more so
 * that each resets or advances pageNum before calling questData. questData refills the shared
 * params map and sends one or two requests, whose replies come back through onSuccessResponse and
 * onErrorResponse keyed by request id. The date dialog is built once and reused, and confirming it
 * replaces startTime and endTime and reloads from page one.
 */
package com.alvivik.szwh.ui.home.attendance;

import android.app.Dialog;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.baselib.util.DisplayUtil;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWisdomSiteActivity;
import com.alvivik.szwh.constant.Constants;
import com.alvivik.szwh.ui.home.attendance.adapter.StatisticsAdapter;
import com.alvivik.szwh.ui.home.attendance.bean.NormalBean;
import com.alvivik.szwh.ui.home.attendance.bean.PersonSignBean;
import com.alvivik.szwh.ui.home.attendance.bean.StatisticsBean;
import com.alvivik.szwh.ui.home.attendance.datepicker.CalendarList;
import com.alvivik.szwh.util.TimeUtils;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AttendanceStatActivity extends BaseWisdomSiteActivity {

    @BindView(R.id.recycler_statistics_list)
    SuperRecyclerView recyclerView;
    @BindView(R.id.text_show_date)
    TextView textShowDate;
    @BindView(R.id.text_day_kq)
    TextView textKqday; //出勤天数
    @BindView(R.id.text_unhealth_day)
    TextView textHealthday;
    @BindView(R.id.text_temp_day)
    TextView textTempUnday; //未测体温
    @BindView(R.id.lin_head_layout)
    LinearLayout layout;
    @BindView(R.id.lin_health_status)
    LinearLayout linTopLayout;

    private Dialog mDialog;
    private View dialogView;
    /**
     * Hold the calendar selection while the dialog is open; startTime and endTime change only when
     * the selection is confirmed.
     */
    private Date sDate, eDate;
    private StatisticsAdapter statisticsAdapter;
    private List<PersonSignBean> personSignBeans = new ArrayList<>();
    private AttendanceLogic attendanceLogic;
    /**
     * One-based page counter shared by refresh, load-more and the error handler, which steps it
     * back after a failed list request.
     */
    private int pageNum = 1, pageSize = 10;
    /**
     * Reused for every request and cleared at the start of each questData call.
     */
    private Map<String, Object> params = new HashMap<>();
    private String startTime;
    private String endTime;
    /**
     * Null or empty is treated like "kqqd" when deciding whether to request the summary and show
     * the top panel.
     */
    private String staffType;

    @Override
    public void init() {
        attendanceLogic = (AttendanceLogic) this.registLogic(new AttendanceLogic(this, mContext));
        // Appends the day "-01" to the current-month value from getStuTime, matching the label
        // below that starts at day 01 and runs to today.
        startTime = TimeUtils.getStuTime(new Date()) + "-01";
        endTime = TimeUtils.getTime(new Date());
        textShowDate.setText(TimeUtils.getStuTime("yyyy年MM月", new Date()) + "01日" + " — " + "至今");
        if (getIntent().getStringExtra(Constants.STAFF_ATTENDANCE_TYPE) != null) {
            staffType = (getIntent().getStringExtra(Constants.STAFF_ATTENDANCE_TYPE));
        }

        // The summary request and its top panel are used only for an empty staffType or "kqqd";
        // any other value gets just the paged list.
        questData(TextUtils.isEmpty(staffType) || staffType.equals("kqqd"));
        linTopLayout.setVisibility(TextUtils.isEmpty(staffType) || staffType.equals("kqqd") ? View.VISIBLE : View.GONE);
        layout.setBackgroundColor(mContext.getResources().getColor(R.color.color_F0F7FF));
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) layout.getLayoutParams();
        layoutParams.height = DisplayUtil.dpTopx(45);
        layout.setLayoutParams(layoutParams);
        if (layout.getChildCount() > 0) {
            for (int i = 0; i < layout.getChildCount(); i++) {
                if (layout.getChildAt(i) instanceof TextView) {
                    TextView name = (TextView) layout.getChildAt(i);
                    // For an empty staffType or "kqqdpz", header columns titled with the health
                    // status or containing the temperature label are hidden. Every TextView child
                    // is still recoloured grey and set to 13sp.
                    if (TextUtils.isEmpty(staffType) || staffType.equals("kqqdpz")) {
                        if (name.getText().equals("健康状态") || name.getText().toString().contains("检测温度")) {
                            name.setVisibility(View.GONE);
                        }
                    }
                    name.setTextColor(mContext.getResources().getColor(R.color.color_B1B1B1));
                    name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                }
            }
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setRefreshEnabled(true);
        recyclerView.setLoadMoreEnabled(true);
        recyclerView.setRefreshing(true);
        recyclerView.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads only the list from page 1, without the summary.
                pageNum = 1;
                questData(false);
            }

            @Override
            public void onLoadMore() {
                // Advances to the next page; if that request fails, onErrorResponse moves pageNum
                // back so the next load-more asks for the same page again.
                pageNum += 1;
                questData(false);
            }
        });
        recyclerView.setRefreshProgressStyle(13);
        recyclerView.setLoadingMoreProgressStyle(13);
        // The adapter is given personSignBeans itself, so rows added or cleared in
        // onSuccessResponse show up after notifyDataSetChanged.
        statisticsAdapter = new StatisticsAdapter(mContext, personSignBeans);
        statisticsAdapter.setStaffType(staffType);
        recyclerView.setAdapter(statisticsAdapter);
        statisticsAdapter.notifyDataSetChanged();
    }

    /**
     * Sends the list request, and the summary request as well when withSummary is true. The paging
     * keys are put only after the summary call, so that call is made while params holds just the
     * date range, phone and project code.
     */
    private void questData(boolean withSummary) {
        params.clear();
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        params.put("phone", attendanceLogic.getUser().getMobile());
        params.put("projectCode", attendanceLogic.getSProject().getProjectCode());
        if (withSummary) {
            // The progress indicator is shown only for requests that include the summary.
            showProgress();
            attendanceLogic.attendanceStatistic(params, R.id.get_unnormal_data);
        }
        params.put("pageNum", pageNum + "");
        params.put("pageSize", pageSize + "");
        attendanceLogic.attendanceStatisticForm(params, R.id.get_record_data);
    }

    @Override
    protected void afterReLoginAction(List<Integer> fun) {

    }

    @Override
    protected void initToolbar() {
        new BaseActivity.TitleBuilder(mContext)
                .setTitle("考勤统计")
                .setShowToolbar(true)
                .setShowBackEnable(true)
                .build();
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_statistics_attendance;
    }

    @OnClick(R.id.lin_select_date)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lin_select_date:
                showDteDialog();
                break;
        }
    }

    /**
     * The dialog and its listeners are created on the first call only; later calls show the same
     * dialog again, keeping the last selection.
     */
    private void showDteDialog() {
        if (mDialog == null) {
            mDialog = new Dialog(mContext, R.style.customDialogStyle);
            mDialog.setCancelable(true);
            mDialog.setCanceledOnTouchOutside(true);

            Window window = mDialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            dialogView = View.inflate(mContext, R.layout.dialog_date_option, null);
            window.setContentView(dialogView);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            TextView textStart = dialogView.findViewById(R.id.text_show_start);
            TextView textEnd = dialogView.findViewById(R.id.text_show_end);
            CalendarList list = dialogView.findViewById(R.id.calendarList);
            // Both ends default to today, so confirming without touching the calendar selects the
            // single day today.
            eDate = sDate = new Date();//先设初始默认值为当前日期：今天
            textStart.setText(TimeUtils.getTimeCust("yyyy年MM月dd日", sDate));
            textEnd.setText(TimeUtils.getTimeCust("yyyy年MM月dd日", eDate));

            list.setOnDateSelected(new CalendarList.OnDateSelected() {
                @Override
                public void selected(Date startDate, Date endDate) {
                    sDate = startDate;
                    eDate = endDate;
                    if (sDate != null) {
                        textStart.setText(TimeUtils.getTimeCust("yyyy年MM月dd日", startDate));
                        // A null end date means only a start has been picked; the end label is
                        // blanked and confirming is refused until an end is chosen.
                        if (eDate != null) {
                            textEnd.setText(TimeUtils.getTimeCust("yyyy年MM月dd日", endDate));
                        } else {
                            textEnd.setText("");
                        }
                    }
                }
            });
            dialogView.findViewById(R.id.image_delete_date).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {//关闭
                    mDialog.dismiss();
                }
            });
            dialogView.findViewById(R.id.text_sure_date).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {//确定
                    if (sDate != null && eDate != null) {
                        mDialog.dismiss();
                        // Both ends are reformatted as yyyy-MM-dd and sent as the new request
                        // range.
                        startTime = TimeUtils.getTimeCust("yyyy-MM-dd", sDate);
                        endTime = TimeUtils.getTimeCust("yyyy-MM-dd", eDate);
                        textShowDate.setText(startTime + " — " + endTime);
                        // Resetting to page 1 makes the reply replace the list instead of
                        // appending to it.
                        pageNum = 1;
                        questData(TextUtils.isEmpty(staffType) || staffType.equals("kqqd"));
                    } else {
                        AppUtil.toast(mContext, "请选择开始和结束时间");
                    }
                }
            });
        }
        mDialog.show();
    }


    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        BaseResult r = (BaseResult) msg.obj;
        // A reply counts as successful if its success string is "true" or its code is 0; any other
        // reply is ignored here without a message.
        if ("true".equals(r.getSuccess()) || r.getCode() == 0) {
            switch (msg.what) {
                case R.id.get_record_data:
                    // Both indicators are stopped because the reply may answer either a refresh or
                    // a load-more.
                    recyclerView.completeLoadMore();
                    recyclerView.completeRefresh();
                    StatisticsBean data = (StatisticsBean) r.getData();
                    if (data != null && data.getRows().size() > 0) {
                        // Page 1 clears the list and turns load-more back on; later pages append.
                        // For example, a refresh returning 10 rows gives 10, a load-more returning
                        // 4 gives 14, and an empty page after that marks the list as having no
                        // more.
                        if (pageNum == 1) {
                            recyclerView.setLoadMoreEnabled(true);
                            personSignBeans.clear();
                        }
                        personSignBeans.addAll(data.getRows());
                    } else {
                        // An empty first page, for example after choosing a range with no records,
                        // empties the list instead of leaving the old rows.
                        if (pageNum == 1) {
                            personSignBeans.clear();
                        }
                        recyclerView.setNoMore(true);
                    }
                    statisticsAdapter.notifyDataSetChanged();
                    break;
                case R.id.get_unnormal_data:
                    NormalBean normalBean = (NormalBean) r.getData();
                    // A null payload leaves the previously shown counts unchanged.
                    if (normalBean != null) {
                        textKqday.setText(normalBean.getDayNum());
                        textHealthday.setText(normalBean.getUnhealthNum());
                        textTempUnday.setText(normalBean.getUntemperature());
                    }
                    break;
            }
        }
    }

    @Override
    public void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);
        // Only a failed list request stops the indicators and rolls back the page; a failed
        // summary request only shows the toast. For example, if page 3 fails, pageNum returns to
        // 2.
        if (msg.arg1 == R.id.get_record_data) {
            recyclerView.completeLoadMore();
            recyclerView.completeRefresh();
            if (pageNum > 1) {
                pageNum -= 1;
            }
        }
        // Every error, whichever request it answers, shows the message from the result.
        BaseResult r = (BaseResult) msg.obj;
        AppUtil.toast(mContext, r.getMsg());
    }

}
