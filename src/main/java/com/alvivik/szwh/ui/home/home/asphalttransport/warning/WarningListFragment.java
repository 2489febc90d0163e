/*
 * Shows one of two paged warning lists, transport or report, chosen once in init from the ITEM_TAG
 * argument. init must run in order: read the tag, register the logic object, build both adapters,
 * then call refreshData, which resets the chosen list's page to 1 and requests it. Pull-to-refresh
 * and load-more go through refreshData and loadMoreData. Replies arrive in onResponse keyed by
 * request id, where page 1 replaces the list and later pages append to it. Each list and page
 * counter belongs to one mode only.
 */
package com.alvivik.szwh.ui.home.home.asphalttransport.warning;

import android.os.Message;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWisdomSiteFragment;
import com.alvivik.szwh.ui.home.home.asphalttransport.AsphaltTransportLogic;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class WarningListFragment extends BaseWisdomSiteFragment implements SuperRecyclerView.LoadingListener {
    public static final String ITEM_TAG = "item_tag";
    public static final String TAG_TRANSPORT_WARNING = "tag_transport";
    public static final String TAG_REPORT_WARNING = "tag_report";
    @BindView(R.id.recycler_list)
    SuperRecyclerView recyclerView;
    private TransportWarningListAdapter transportWarningListAdapter;
    private ReportWarningListAdapter reportWarningListAdapter;
    private AsphaltTransportLogic asphaltTransportLogic;

    private List<TransportWarningBean> transportWarningBeanList = new ArrayList<>();
    private List<ReportWarningBean> reportWarningBeanList = new ArrayList<>();

    /**
     * The starting value is overwritten in init. There, any ITEM_TAG value other than
     * TAG_TRANSPORT_WARNING, including null from a missing key, selects the report list in every
     * branch below.
     */
    private String itemType = TAG_TRANSPORT_WARNING;
    private int pageTransport = 1;
    private int pageReport = 1;

    @Override
    public int getContentView() {
        return R.layout.fragment_warning_list;
    }

    @Override
    public void init() {
        // getArguments returns null when the fragment was created without a bundle, and this call
        // would then throw, so callers must always pass ITEM_TAG.
        itemType = getArguments().getString(ITEM_TAG);
        asphaltTransportLogic = registLogic(new AsphaltTransportLogic(this, getActivity()));
        initAdapter();
        refreshData();
    }

    private void loadTransportList() {
        asphaltTransportLogic.getTransportWarningList(pageTransport, R.id.get_transport_warning_list);
    }

    private void loadReportWarningList() {
        asphaltTransportLogic.getReportWarningList(pageReport, R.id.get_report_warning_list);
    }

    private void refreshData() {
        if (TAG_TRANSPORT_WARNING.equals(itemType)) {
            pageTransport = 1;
            loadTransportList();
        } else {
            pageReport = 1;
            loadReportWarningList();
        }
    }

    private void loadMoreData() {
        if (TAG_TRANSPORT_WARNING.equals(itemType)) {
            // The page is incremented before the request is sent, so onResponse sees the new
            // number, for example 2, and appends the reply instead of clearing the list.
            pageTransport++;
            loadTransportList();
        } else {
            pageReport++;
            loadReportWarningList();
        }
    }

    @Override
    protected void afterReLoginAction(List<Integer> list) {

    }

    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setLoadingListener(this);
        transportWarningListAdapter = new TransportWarningListAdapter(getActivity(), transportWarningBeanList);
        reportWarningListAdapter = new ReportWarningListAdapter(getActivity(), reportWarningBeanList);
        // Both adapters are built, but only the one that matches itemType is attached to the list.
        recyclerView.setAdapter(TAG_TRANSPORT_WARNING.equals(itemType) ? transportWarningListAdapter : reportWarningListAdapter);
    }

    @Override
    protected void onResponse(Message msg) {
        super.onResponse(msg);
        // Both loading indicators are stopped before the reply is inspected, so they end even when
        // the data is null or the id matches neither case.
        recyclerView.completeRefresh();
        recyclerView.completeLoadMore();
        // msg.obj is cast to BaseResult without a check, so a reply carrying another type throws
        // ClassCastException here.
        BaseResult baseResult = (BaseResult) msg.obj;
        switch (msg.what) {
            case R.id.get_transport_warning_list:
                WarningDataReturnBean transportDataReturnBean = (WarningDataReturnBean) baseResult.getData();
                // A null data object or null list skips the update entirely and leaves the current
                // rows on screen.
                if (transportDataReturnBean != null && transportDataReturnBean.getList() != null) {
                    // The page counter at reply time decides between replacing and appending.
                    // After refreshData, pageTransport is 1 and the old rows are cleared; after
                    // one load-more it is 2 and the new rows go after the existing ones.
                    if (pageTransport == 1) {
                        transportWarningBeanList.clear();
                    }
                    transportWarningBeanList.addAll(transportDataReturnBean.getList());
                    transportWarningListAdapter.notifyDataSetChangedRefresh();
                }
                break;
            case R.id.get_report_warning_list:
                WarningDataReturnBean reportDataReturnBean = (WarningDataReturnBean) baseResult.getData();
                if (reportDataReturnBean != null && reportDataReturnBean.getList() != null) {
                    // Same rule for the report list, using pageReport, which only refreshData and
                    // loadMoreData change.
                    if (pageReport == 1) {
                        reportWarningBeanList.clear();
                    }
                    reportWarningBeanList.addAll(reportDataReturnBean.getList());
                    reportWarningListAdapter.notifyDataSetChangedRefresh();
                }
                break;
        }

    }

    //刷新
    @Override
    public void onRefresh() {
        refreshData();
    }

    //加载更多
    @Override
    public void onLoadMore() {
        loadMoreData();
    }

    @Override
    public void setUserVisibleStatus(boolean userVisibleHint) {

    }
}
