/*
 * Shows a paged list of the current project's daily reports, filtered by a start day and an end
 * day picked in two OptionLayout fields. init sets the default days, wires the list, refresh and
 * load-more, and requests page 1. Every request goes through homeLogic.dailyPaperList with the id
 * get_daily_report_list, and its result comes back in onSuccessResponse or onErrorResponse. The
 * page field is shared state: refresh sets it to 1, load-more raises it, a failure lowers it, and
 * success replaces the list only on page 1. Each picker limits the other's range and starts a
 * refresh; tapping a report posts it on EventBus and closes the screen.
 */
package com.alvivik.szwh.ui.home.home.daily;

import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseResponse;
import com.alvivik.szwh.base.BaseWisdomSiteActivity;
import com.alvivik.szwh.constant.Constants;
import com.alvivik.szwh.ui.home.attendance.AttendanceLogic;
import com.alvivik.szwh.ui.home.home.HomeLogic;
import com.alvivik.szwh.ui.home.home.adapterdaily.DailyListAdapter;
import com.alvivik.szwh.ui.home.home.bean.DailyListBean;
import com.alvivik.szwh.ui.home.home.bean.MsgBean;
import com.alvivik.szwh.ui.view.OptionLayout;
import com.alvivik.szwh.util.TimeUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * <p>动态日报
 **/
public class DailyListActivity extends BaseWisdomSiteActivity {

    /**
     * Shows totalCount from the latest successful response, not the number of rows loaded.
     */
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.option_start_time)
    OptionLayout opStartTime;
    @BindView(R.id.option_end_time)
    OptionLayout opEndTime;
    @BindView(R.id.rc_content)
    RecyclerView rcNotify;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private HomeLogic homeLogic;

    private DailyListAdapter adapter;

    /**
     * Page of the latest request; while it is 1, the next success replaces the rows instead of
     * appending.
     */
    private int page = 1;
    /**
     * Rows from all pages loaded so far; the same list goes to setNewData after each success.
     */
    private List<DailyListBean.DailyBean> dailyBeanList = new ArrayList<>();
    private TextView tvNoMore;
    /**
     * Full "yyyy-MM-dd HH:mm:ss" strings; the fields show only the day part, and each picker
     * writes the other's stored value back after a pick.
     */
    private String endDate;
    private String startDate;
    private AttendanceLogic attendanceLogic;


    @Override
    public void init() {
        homeLogic = registLogic(new HomeLogic(DailyListActivity.this, mContext));
        attendanceLogic = registLogic(new AttendanceLogic(DailyListActivity.this, mContext));

        // substring(0, 10) keeps the first ten characters, the yyyy-MM-dd day, so the string must
        // be at least that long.
        endDate = TimeUtils.getOneDay("yyyy-MM-dd HH:mm:ss");
        opEndTime.setEditText(endDate.substring(0, 10));

        startDate = TimeUtils.getOneMoth("yyyy-MM-dd HH:mm:ss");
        opStartTime.setEditText(startDate.substring(0, 10));

        // Same pattern as the stored strings; on a ParseException the trace is printed and the
        // pickers keep no bounds.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        try {
            Date startDateTime = format.parse(startDate);
            Calendar startCalendar = Calendar.getInstance();
            startCalendar.setTime(startDateTime);
            // The end picker cannot go before the start day, and the start picker cannot go past
            // the end day.
            opEndTime.setDateRange(startCalendar, null);

            Date endDateTime = format.parse(endDate);
            Calendar endCalendar = Calendar.getInstance();
            endCalendar.setTime(endDateTime);
            opStartTime.setDateRange(null, endCalendar);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        initOption();

        rcNotify.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new DailyListAdapter();
        // The empty view appears when the adapter has no rows; the footer holds tvNoMore, which
        // onSuccessResponse shows or hides.
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.item_null_view, null);
        adapter.setEmptyView(emptyView);
        View footView = LayoutInflater.from(mContext).inflate(R.layout.item_refresh_foot, null);

        tvNoMore = footView.findViewById(R.id.tv_no_more);
        adapter.addFooterView(footView);
        rcNotify.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped report is posted to the default EventBus with the detail message id,
                // then this screen finishes.
                DailyListBean.DailyBean dailyBean = (DailyListBean.DailyBean) adapter.getItem(position);
                MsgBean msgBean = new MsgBean();
                msgBean.setMsgId(R.id.event_update_daily_report_detail);
                msgBean.setData(dailyBean);
                EventBus.getDefault().post(msgBean);
                finish();
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Both days must be set; otherwise the load-more spinner is stopped at once so it
                // does not hang.
                if (!opStartTime.getEditText().equals("") && !opEndTime.getEditText().equals("")) {
                    // Raised before the request; onErrorResponse lowers it again if the request
                    // fails.
                    ++page;
                    // Every request sends the picked start day with " 00:00:00" and the end day
                    // with " 23:59:59", so all pages come from one range.
                    homeLogic.dailyPaperList(
                            homeLogic.getSProject().getId(),
                            opStartTime.getEditText() + " 00:00:00",
                            opEndTime.getEditText() + " 23:59:59",
                            page + "", R.id.get_daily_report_list);
                } else {
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                if (!opStartTime.getEditText().equals("") && !opEndTime.getEditText().equals("")) {
                    // Reset so that onSuccessResponse clears the old rows instead of appending.
                    page = 1;
                    homeLogic.dailyPaperList(
                            homeLogic.getSProject().getId(),
                            opStartTime.getEditText() + " 00:00:00",
                            opEndTime.getEditText() + " 23:59:59",
                            page + "", R.id.get_daily_report_list);
                } else {
                    refreshLayout.finishRefresh();
                }

            }
        });
        // The first load skips the empty-field check because init has just filled both days; page
        // is still 1.
        showProgress();
        homeLogic.dailyPaperList(homeLogic.getSProject().getId(), opStartTime.getEditText() + " 00:00:00",
                opEndTime.getEditText() + " 23:59:59", 1 + "", R.id.get_daily_report_list);
    }

    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        // Both spinners end whichever action started the request; calling finish on the idle one
        // is harmless.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

        if (msg.what == R.id.get_daily_report_list) {
            BaseResponse<DailyListBean> baseResponse = (BaseResponse<DailyListBean>) msg.obj;
            DailyListBean dailyBeans = baseResponse.getPage();
            tvNum.setText(dailyBeans.totalCount+"");
            // Page 1 replaces the rows and later pages append, so a refresh never mixes old and
            // new ranges.
            if (page == 1) {
                dailyBeanList.clear();
            }

            if (dailyBeans.list != null) {
                dailyBeanList.addAll(dailyBeans.list);
            }


            adapter.setNewData(dailyBeanList);

            // Fewer than 10 rows marks the last page. For 23 reports the pages bring 10, 10 and 3,
            // and the third one disables load-more and shows tvNoMore. A full last page of 10
            // keeps load-more on until a later page brings 0 rows. A null list leaves load-more
            // enabled.
            if (dailyBeans.list != null && dailyBeans.list.size() < 10) {
                // An empty first page hides tvNoMore so that only the empty view shows.
                if (dailyBeanList.size() > 0) {
                    tvNoMore.setVisibility(View.VISIBLE);
                } else {
                    tvNoMore.setVisibility(View.GONE);
                }
                refreshLayout.setEnableLoadMore(false);//本次加载数量小于pageSize设置为不可加载
            } else {
                tvNoMore.setVisibility(View.GONE);
                refreshLayout.setEnableLoadMore(true);
            }
        }
    }

    @Override
    public void onErrorResponse(Message msg) {
        // The spinners end here and a failed load-more gives back its page (arg1 holds the request
        // id, also on a network error). The list is left as it is.
        super.onErrorResponse(msg);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Checked against the request id and page > 1, so page never drops below 1.
        if (msg.arg1 == R.id.get_daily_report_list && page > 1) {
            page--;
        }
    }


    public void initOption() {
        opStartTime.setTimeMode(0);
        opEndTime.setTimeMode(0);
        opStartTime.setOnTimePickViewListener(new OptionLayout.OnTimePickViewListener() {
            @Override
            public void onTimePickSelect(Date date, View v) {
                // When the end day is set and greAfterDate says the picked start is after it, a
                // toast shows and the old start stays.
                if (!(TextUtils.isEmpty(opEndTime.getEditText().replace(" ", "")))) {
                    if (TimeUtils.greAfterDate(TimeUtils.getCurrentTime(date), opEndTime.getEditText(), "yyyy-MM-dd")) {
                        AppUtil.toast(mContext, "开始时间不能大于结束时间");
                        return;
                    }
                }

                // The new start day also becomes the lower bound of the end picker.
                startDate = TimeUtils.getCurrentTime(date);
                opStartTime.setEditText(startDate.substring(0, 10));

                Calendar startCalendar = Calendar.getInstance();
                startCalendar.setTime(date);
                opEndTime.setDateRange(startCalendar, null);

                if (!TextUtils.isEmpty(endDate)) {
                    // Writes the stored end day back into its field in the YEAR_MONTH_DAY form
                    // after the range change.
                    opEndTime.setEditText(endDate.substring(0, 10), Constants.YEAR_MONTH_DAY);
                }
                if (!opStartTime.getEditText().equals("") && !opEndTime.getEditText().equals("")) {
                    // autoRefresh runs onRefresh, which goes back to page 1 for the new range.
                    refreshLayout.autoRefresh();
                }
            }
        });

        opEndTime.setOnTimePickViewListener(new OptionLayout.OnTimePickViewListener() {
            @Override
            public void onTimePickSelect(Date date, View v) {

                // Mirrors the start check: an end day earlier than the start day is refused with a
                // toast.
                if (!(TextUtils.isEmpty(opStartTime.getEditText().replace(" ", "")))) {
                    if (TimeUtils.greAfterDate(opStartTime.getEditText(), TimeUtils.getCurrentTime(date), "yyyy-MM-dd")) {
                        AppUtil.toast(mContext, "结束时间不能晚于开始时间");
                        return;
                    }
                }

                endDate = TimeUtils.getCurrentTime(date);
                opEndTime.setEditText(endDate.substring(0, 10));

                Calendar endCalendar = Calendar.getInstance();
                endCalendar.setTime(date);
                // The new end day becomes the upper bound of the start picker.
                opStartTime.setDateRange(null, endCalendar);
                if (!TextUtils.isEmpty(startDate)) {
                    opStartTime.setEditText(startDate.substring(0, 10), Constants.YEAR_MONTH_DAY);
                }
                if (!opStartTime.getEditText().equals("") && !opEndTime.getEditText().equals("")) {
                    // Reloads from page 1 through onRefresh once both days are set.
                    refreshLayout.autoRefresh();
                }
            }
        });

    }

    @Override
    protected void initToolbar() {
        // Toolbar with this screen's title and a back button.
        new TitleBuilder(mContext)
                .setTitle("动态日报")
                .setShowToolbar(true)
                .setShowBackEnable(true)
                .build();
    }

    @Override
    public int getLayoutID() {
        // Layout that must hold every view id bound to this screen.
        return R.layout.activity_daily_list;
    }

    @Override
    protected void afterReLoginAction(List<Integer> list) {

    }
}
