/*
 * Shows a paged list of weekly quality reports, filtered by tender, start date, end date and
 * report type, and opens a tapped report as a web page. Startup runs a chain of requests: the
 * tender list is fetched, the tender saved under option_bid is preselected, its date range is
 * fetched and copied into both date filters, and only then is page 1 of the report list requested.
 * The filter values live in queryReportParamBean, and filter changes reload the list from page 1.
 * Replies arrive in onSuccessResponse and are told apart by the request id each call was sent
 * with.
 */
package com.alvivik.road.construction.lib.ui.query.quality;

import android.content.Intent;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.store.BaseInfoSP;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.baselib.util.DateUtil;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionActivity;
import com.alvivik.road.construction.lib.base.BaseWithEmptyAdapter;
import com.alvivik.road.construction.lib.ui.home.bean.BidsBean;
import com.alvivik.road.construction.lib.ui.query.quality.adapter.WeekReportAdapter;
import com.alvivik.road.construction.lib.ui.query.quality.bean.QueryReportParamBean;
import com.alvivik.road.construction.lib.ui.query.quality.bean.WeekReportReturnBean;
import com.alvivik.road.construction.lib.ui.query.schedule.bean.FilterBean;
import com.alvivik.road.construction.lib.ui.query.score.bean.ReturnWorkDateRangeBean;
import com.alvivik.road.construction.lib.ui.util.SharedPrefsUtil;
import com.alvivik.road.construction.lib.ui.view.popup.PopupViewFilterLayout;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ProjectWeekReportActivity extends BaseRoadConstructionActivity implements SuperRecyclerView.LoadingListener {


    /**
     * Filled in by ProjectWeekReportActivity_ViewBinding, so these views are null before binding
     * and after unbind.
     */
    PopupViewFilterLayout filterLayoutTender;
    PopupViewFilterLayout filterLayoutStartDate;
    PopupViewFilterLayout filterLayoutEndDate;
    PopupViewFilterLayout filterLayoutType;
    SuperRecyclerView recyclerView;

    private BaseInfoSP baseInfoSP;
    private ProjectQualityLogic projectQualityLogic;

    private WeekReportAdapter weekReportAdapter;
    private List<WeekReportReturnBean.RecordsBean> recordsBeanList = new ArrayList<>();

    private List<FilterBean> typeBeanList = new ArrayList<>();
    /**
     * Latest selectable date for both pickers, computed once in init and reused as the upper bound
     * whenever the end picker's range is narrowed.
     */
    private Calendar endCalendar;

    /**
     * Current filter values read by loadDateRange and loadWeekReportList and updated by the
     * pickers, the popups and the date-range reply.
     */
    private QueryReportParamBean queryReportParamBean = new QueryReportParamBean();

    /**
     * Tenders from the last get_bids_by_pid reply; positions in the tender popup index into this
     * list.
     */
    private List<BidsBean> tenderList = new ArrayList<>();


    /**
     * Page number for the next list request; page 1 replaces the shown records instead of
     * appending to them.
     */
    private int curPage = 1;

    /**
     * The last page whose response was shown. Load-more asks for the page after it.
     */
    private int loadedPage = 1;

    @Override
    public int getLayoutID() {
        return R.layout.road_activity_project_week_report;
    }

    @Override
    public void init() {

        // This activity is passed to the logic as its view, so the logic's replies come back
        // through onSuccessResponse.
        this.projectQualityLogic = this.registLogic(new ProjectQualityLogic(this, mContext));
        baseInfoSP = BaseInfoSP.getInstance();

        filterLayoutTender.setOnPopupViewItemClickListener(new PopupViewFilterLayout.OnPopupViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Picking a tender does not reload the list directly: it fetches that tender's
                // date range first, and the range reply triggers the reload.
                queryReportParamBean.tenderId = tenderList.get(position).getId();
                loadDateRange();
            }
        });

        // Moves to Saturday of the current week as the default locale defines weeks, goes back one
        // week, then forward one day; with Sunday-first weeks and today a Wednesday this gives the
        // Sunday just passed.
        endCalendar = Calendar.getInstance();
        endCalendar.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY);
        endCalendar.add(Calendar.WEEK_OF_YEAR, -1);
        endCalendar.add(Calendar.DATE, 1);
        // Neither date picker may go past endCalendar; no lower bound is set yet.
        filterLayoutStartDate.setRangeDate(null, endCalendar);
        filterLayoutEndDate.setRangeDate(null, endCalendar);

        filterLayoutEndDate.setShowText(DateUtil.getDateStringGiven(endCalendar.getTime(), "yyyy-MM-dd"));

        // The default start is one month before the end; Calendar clamps the day, so an end on the
        // 31st after a 30-day month gives the 30th.
        Calendar startCalendar = (Calendar) endCalendar.clone();
        startCalendar.add(Calendar.MONTH, -1);

        filterLayoutStartDate.setShowText(DateUtil.getDateStringGiven(startCalendar.getTime(), "yyyy-MM-dd"));
        // The query dates are copied from the shown text so they hold the same yyyy-MM-dd strings
        // the pickers display.
        queryReportParamBean.startDate = filterLayoutStartDate.getShowText();
        queryReportParamBean.endDate = filterLayoutEndDate.getShowText();

        filterLayoutStartDate.setOnTimePickViewListener(new PopupViewFilterLayout.OnTimePickViewListener() {
            @Override
            public void onTimePickSelect(Date date, View v) {
                queryReportParamBean.startDate = filterLayoutStartDate.getShowText();

                // The chosen start becomes the end picker's lower bound, so an end earlier than
                // the start can no longer be picked.
                Calendar startCalendar = Calendar.getInstance();
                startCalendar.setTime(date);
                filterLayoutEndDate.setRangeDate(startCalendar, endCalendar);
                // The shown end text is parsed and compared with the new start; when
                // DateUtil.compareData returns true the list reloads from page 1, otherwise the
                // end-date popup is opened and the reload waits until an end date is picked.
                if (DateUtil.compareData(date, formateDateString(filterLayoutEndDate.getShowText()))) {
                    curPage = 1;
                    loadWeekReportList();
                } else {
                    filterLayoutEndDate.initiativeShowPopupView();
                }
            }
        });

        filterLayoutEndDate.setOnTimePickViewListener(new PopupViewFilterLayout.OnTimePickViewListener() {
            @Override
            public void onTimePickSelect(Date date, View v) {
                queryReportParamBean.endDate = filterLayoutEndDate.getShowText();
                curPage = 1;
                loadWeekReportList();
            }
        });


        // Each type option is added only when its stored flag parses as true; Boolean.parseBoolean
        // accepts only the text "true" in any case, so any other stored value hides that option.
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
        // With both types present, "全部" with code 2 is put first and preselected, so both flags
        // true give the order 全部, 沥青, 水稳; a single type gets no "全部" entry.
        if (typeBeanList.size() > 1) {
            FilterBean filterBean = new FilterBean("全部");
            filterBean.setTypeInt("2");
            filterBean.setSelect(true);
            typeBeanList.add(0, filterBean);
        }

        filterLayoutType.singleAdapterNotifyDataSetChanged(typeBeanList);

        // The first entry becomes the default type; with no types moduleType keeps its initial
        // value and loadWeekReportList sends no request while it is empty.
        if (!typeBeanList.isEmpty()) {
            queryReportParamBean.moduleType = typeBeanList.get(0).getTypeInt();
        }

        filterLayoutType.setOnPopupViewItemClickListener(new PopupViewFilterLayout.OnPopupViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                queryReportParamBean.moduleType = typeBeanList.get(position).getTypeInt();
                curPage = 1;
                loadWeekReportList();
            }
        });

        initAdapter();

        // Starts the request chain; the report list is not loaded until the tender and date-range
        // replies have come back.
        this.projectQualityLogic.getTenderListByProjectId(R.id.get_bids_by_pid);
    }


    private void loadDateRange() {
        if (queryReportParamBean != null) {
            // The reply is routed to onSuccessResponse under get_date_range, which then reloads
            // page 1.
            projectQualityLogic.getDateRange(queryReportParamBean.tenderId, R.id.get_date_range);
        }
    }

    private void loadWeekReportList() {
        if (queryReportParamBean != null) {
            // Without a module type no request goes out, so the refresh indicator is stopped here
            // because onSuccessResponse will not run for it.
            if (!AppUtil.isEmpty(queryReportParamBean.moduleType)) {
                projectQualityLogic.getWeekReportList(queryReportParamBean.tenderId,
                        queryReportParamBean.startDate, queryReportParamBean.endDate, curPage,
                        queryReportParamBean.moduleType, R.id.get_week_report_list);
            } else {
                recyclerView.completeRefresh();

            }
        }
    }

    private void initAdapter() {
        //初始化属性显示列表
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setRefreshEnabled(true);
        // Pull-to-refresh and load-more call back into onRefresh and onLoadMore below.
        recyclerView.setLoadMoreEnabled(true);
        recyclerView.setLoadingListener(this);
        weekReportAdapter = new WeekReportAdapter(mContext, recordsBeanList);
        recyclerView.setAdapter(weekReportAdapter);
        weekReportAdapter.setOnDataItemClickListener(new BaseWithEmptyAdapter.OnDataItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Adapter positions run one ahead of recordsBeanList, so position 1 opens the
                // first record.
                WeekReportReturnBean.RecordsBean recordsBean = recordsBeanList.get(position - 1);

                // The URL is built from the tapped record's own tender, dates and module, not from
                // the current filters.
                String reportUrl = ReportHelper.generateWeekReportUrl(recordsBean.getBiaoduanid(),
                        recordsBean.getStarttime(), recordsBean.getEndtime(), recordsBean.getModule());

                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("report_title", "周报详情");
                intent.putExtra("report_url", reportUrl);
                startActivity(intent);
            }
        });

        weekReportAdapter.notifyDataSetChangedRefresh();
    }


    protected void afterReloginAction(List<Integer> reqIdList) {

    }

    protected void afterReLoginAction(List reqIdList) {
        throw new AbstractMethodError();
    }

    @Override
    protected void initToolbar() {

        new BaseActivity.TitleBuilder(mContext)
                .setShowToolbar(true)
                .setShowBackEnable()
                .setTitle(getResources().getString(R.string.title_query_project_week_report))
                .setShowRightAction(false)
                .build();
    }

    @Override
    public void onSuccessResponse(Message msg) {
        // Both loading indicators are stopped before dispatch, so whichever kind of request this
        // reply answers, its spinner ends.
        super.onSuccessResponse(msg);
        recyclerView.completeLoadMore();
        recyclerView.completeRefresh();
        BaseResult baseResult = (BaseResult) msg.obj;

        if (msg.what == R.id.get_bids_by_pid) {
            tenderList.clear();
            tenderList.addAll((List<BidsBean>) baseResult.getData());
            // The tender saved under option_bid is marked selected and becomes the query tender;
            // if none matches, tenderId keeps its previous value.
            String bid = SharedPrefsUtil.getValue(mContext,"option_bid","");
            for (BidsBean bidsBean:tenderList){
                if (bidsBean.getId().equals(bid)){
                    bidsBean.setSelect(true);
                    queryReportParamBean.tenderId = bid;
                    break;
                }
            }
            filterLayoutTender.singleAdapterNotifyDataSetChanged(tenderList);
            // The date range is requested even when no tender matched, so the chain still goes on
            // to the list load.
            loadDateRange();

        } else if (msg.what == R.id.get_date_range) {
            ReturnWorkDateRangeBean returnWorkDateRangeBean = (ReturnWorkDateRangeBean) baseResult.getData();
            // The server range replaces the filter dates only when both ends are non-empty;
            // otherwise the earlier dates stay.
            if(returnWorkDateRangeBean != null && 
                    !AppUtil.isEmpty(returnWorkDateRangeBean.getStartDate()) && 
                    !AppUtil.isEmpty(returnWorkDateRangeBean.getEndDate())){
                queryReportParamBean.startDate = returnWorkDateRangeBean.getStartDate();
                queryReportParamBean.endDate = returnWorkDateRangeBean.getEndDate();
                filterLayoutStartDate.setShowText(returnWorkDateRangeBean.getStartDate());
                filterLayoutEndDate.setShowText(returnWorkDateRangeBean.getEndDate());
                Calendar startCalendar = Calendar.getInstance();
                startCalendar.setTime(formateDateString(queryReportParamBean.startDate));
                // The end picker is limited to the range from the new start to endCalendar.
                filterLayoutEndDate.setRangeDate(startCalendar, endCalendar);
            }
            // The list reloads from page 1 whether or not the reply carried a usable range.
            curPage = 1;
            loadWeekReportList();

        } else if (msg.what == R.id.get_week_report_list) {
            WeekReportReturnBean weekReportReturnBean = (WeekReportReturnBean) baseResult.getData();
            List<WeekReportReturnBean.RecordsBean> pageRecords = weekReportReturnBean.getRecords();
            // Page 1 replaces the list and later pages append; after pages 1 and 2 have been
            // shown, loadedPage is 2 and the next load-more asks for page 3.
            if (curPage == 1) {
                recordsBeanList.clear();
            }
            recordsBeanList.addAll(pageRecords);
            loadedPage = curPage;
            weekReportAdapter.notifyDataSetChangedRefresh();
        }
    }


    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts at page 1 with the current filters.
        curPage = 1;
        loadWeekReportList();
    }

    @Override
    public void onLoadMore() {
        // The next page is derived from loadedPage, not curPage, so a load-more started while an
        // earlier one is still pending asks for the same page.
        curPage = loadedPage + 1;
        loadWeekReportList();
    }


    /**
     * Parses yyyy-MM-dd text with the default locale; on a parse failure the stack trace is
     * printed and null is returned.
     */
    private Date formateDateString(String date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date data = null;

        try {
            data = format.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return data;

    }

}
