/*
 * Shows a paged, pull-to-refresh list of insurance records for the current project, which can be
 * narrowed to one tender chosen from a picker. Refresh and load-more both call getDataList, which
 * sends the current tenderId and pageNum to AttendanceLogic. Replies arrive later in
 * onSuccessResponse or onErrorResponse, keyed by request id. pageNum is state shared between
 * request and reply: a reply for page 1 replaces the list, a later page appends to it, and an
 * empty or missing page stops further loading. The picker loads its options on each tap and stores
 * the chosen tender's id.
 */
package com.alvivik.szwh.ui.home.labormanager;

import android.content.Intent;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWisdomSiteActivity;
import com.alvivik.szwh.ui.home.attendance.AttendanceLogic;
import com.alvivik.szwh.ui.home.attendance.bean.LocationTenderBean;
import com.alvivik.szwh.ui.home.labormanager.adapter.WorkerInsuraceAdapter;
import com.alvivik.szwh.ui.home.labormanager.bean.BaseRowsBean;
import com.alvivik.szwh.ui.home.labormanager.bean.InsuranceBean;
import com.alvivik.szwh.ui.view.OptionLayout;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 民工保险列表
 */

public class WorkerInsuranceActivity extends BaseWisdomSiteActivity {

    @BindView(R.id.recycler_worker_insurance)
    SuperRecyclerView recyclerView;
    @BindView(R.id.opt_tender_worker)
    OptionLayout optionTender;

    /**
     * Changed only in place, and each change is followed by notifyDataSetChangedRefresh on the
     * adapter built from it.
     */
    private List<InsuranceBean> insuranceBeans = new ArrayList<>();
    /**
     * Filled by the tender reply. Picker index options1 indexes into it directly.
     */
    private List<LocationTenderBean> tenderBeans = new ArrayList<>();
    private AttendanceLogic attendanceLogic;

    private WorkerInsuraceAdapter workerAdapter;
    /**
     * Starts empty and is sent as is until a tender is picked. It is never reset, so a chosen
     * tender stays in force across refreshes.
     */
    private String tenderId = "";
    /**
     * The page size is fixed. Page numbers start at 1: a refresh sets 1 and each load-more adds
     * one, so the first page plus two load-mores requests page 3 of 10 rows.
     */
    private int pageSize = 10;
    private int pageNum = 1;

    @Override
    public int getLayoutID() {
        return R.layout.activity_worker_insurance;
    }

    @Override
    public void init() {
        // Created first, because the refresh started below and the tender picker both send
        // requests through it.
        attendanceLogic = registLogic(new AttendanceLogic(this, mContext));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes the reply handler clear the list instead of appending to
                // it.
                pageNum = 1;
                getDataList();
            }

            @Override
            public void onLoadMore() {
                // Incremented before the request, so pageNum already names the page whose reply is
                // awaited.
                pageNum++;
                getDataList();
            }
        });
        // getDataList is called only from this loading listener, so the first load, and the reload
        // after a tender pick, both depend on setRefreshing(true) starting a refresh.
        recyclerView.setRefreshing(true);
        workerAdapter = new WorkerInsuraceAdapter(mContext, insuranceBeans);
        recyclerView.setAdapter(workerAdapter);
        workerAdapter.notifyDataSetChangedRefresh();
        workerAdapter.setOnItemClickListener(new SuperBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Click positions are one ahead of insuranceBeans indexes: position 1 opens the
                // first record.
                if (insuranceBeans.get(position - 1) instanceof InsuranceBean) {
                    Intent workerIntent = new Intent(mContext, WorkerInsuranceDetailActivity.class);
                    // The detail screen reads this extra under the same "id" key and requests that
                    // record.
                    workerIntent.putExtra("id", insuranceBeans.get(position - 1).getId());
                    startActivity(workerIntent);
                }
            }
        });

        optionTender.setEditText("全部");
        optionTender.setOnPickClickListener(new OptionLayout.OnPickClickListener() {
            @Override
            public void onClick(View v) {
                // Tender options are fetched again on every tap; the reply handler both fills the
                // picker and opens it.
                showProgress();
                attendanceLogic.getTendersByProjectId(R.id.get_location_tender);
            }
        });
        optionTender.setOnItemSelectListener(new OptionLayout.OnItemSelectListener() {
            @Override
            public void onItemSelect(int options1, int options2, int options3, View v) {
                // A selection is ignored while no tenders are loaded. Otherwise it stores the id,
                // shows the tender's name and restarts the refresh, so the list reloads for that
                // tender.
                if (tenderBeans.size() > 0) {
                    tenderId = tenderBeans.get(options1).getId();
                    optionTender.setEditText(tenderBeans.get(options1).getPickerViewText());
                    recyclerView.setRefreshing(true);
                }
            }
        });

    }

    private void getDataList() {
        // Paging values are sent as strings, and projectCode comes from the logic's current
        // project.
        Map<String, Object> params = new HashMap<>();
        params.put("tenderId", tenderId);
        params.put("projectCode", attendanceLogic.getSProject().getProjectCode());
        params.put("pageSize", String.valueOf(pageSize));
        params.put("pageNum", String.valueOf(pageNum));
        // The reply comes back tagged with R.id.get_worker_insurance, which onSuccessResponse
        // switches on.
        attendanceLogic.workersInsurance(params, R.id.get_worker_insurance);
    }

    @Override
    protected void afterReLoginAction(List<Integer> actionMsgs) {

    }

    @Override
    protected void initToolbar() {
        new BaseActivity.TitleBuilder(mContext)
                .setTitle("民工保险")
                .setShowToolbar(true)
                .setShowBackEnable(true).build();
    }

    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        BaseResult result = (BaseResult) msg.obj;
        // A reply counts as successful when success is the string "true" or code is 0; otherwise
        // none of the handling below runs.
        if (("true".equals(result.getSuccess()) || result.getCode() == 0)) {
            switch (msg.what) {
                case R.id.get_location_tender:
                    // Cleared before adding, so repeated picker taps do not duplicate the tenders.
                    tenderBeans.clear();
                    if (result.getData() != null) {
                        tenderBeans.addAll((List<LocationTenderBean>) result.getData());
                    }
                    if (tenderBeans != null && tenderBeans.size() > 0) {
                        if (optionTender != null) {
                            optionTender.notifyDataSetChanged(tenderBeans);
                            optionTender.showPickVerView();
                        }
                    } else {
                        // An empty tender list shows a toast instead of opening an empty picker.
                        AppUtil.toast(mContext, "暂无数据");
                    }
                    break;
                case R.id.get_worker_insurance:
                    // Both indicators are stopped, whichever of refresh or load-more made the
                    // request.
                    recyclerView.completeRefresh();
                    recyclerView.completeLoadMore();
                    BaseRowsBean pageInfo = (BaseRowsBean) result.getData();
                    if (pageInfo != null) {
                        if (pageInfo.getRows().size() > 0) {
                            // A non-empty first page replaces the old rows and turns load-more
                            // back on for the new sequence.
                            if (pageNum == 1) {
                                insuranceBeans.clear();
                                recyclerView.setLoadMoreEnabled(true);
                            }
                            insuranceBeans.addAll(pageInfo.getRows());
                        } else {
                            // An empty page ends paging. If it is page 1, the old rows are removed
                            // too, as when a picked tender has no records.
                            if (pageNum == 1) {
                                insuranceBeans.clear();
                            }
                            recyclerView.setNoMore(true);
                        }
                    } else {
                        // A reply with no data page is handled exactly like an empty page.
                        if (pageNum == 1) {
                            insuranceBeans.clear();
                        }
                        recyclerView.setNoMore(true);
                    }
                    // A single notify covers every branch, including those that only cleared the
                    // list.
                    workerAdapter.notifyDataSetChangedRefresh();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);
        BaseResult result = (BaseResult) msg.obj;
        // Only the list request has spinners and paging to stop. Every failure is toasted with the
        // server message. The request id is in arg1 (what is 44444 on a network error).
        switch (msg.arg1) {
            case R.id.get_worker_insurance:
                recyclerView.completeRefresh();
                recyclerView.completeLoadMore();
                recyclerView.setNoMore(true);
                break;
        }
        AppUtil.toast(mContext, result.getMsg());
    }

}
