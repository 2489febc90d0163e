/*
 * Shows a paged, pull-to-refresh list of mixture transport records and opens a track screen for a
 * tapped row. Each request goes through MixtureTransportLogic with the current page and a query
 * built from the last filter event. Replies come back in onResponse or onErrorResponse under
 * R.id.get_transport_list. The page counter is shared state: onRefresh and a filter event set it
 * to 1, onLoadMore raises it, and both reply handlers lower it again when a later page fails or
 * comes back empty. init has to run first, because it reads the arguments and creates the logic
 * and the adapter that every other method uses.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.transport.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BasePageBean;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionFragment;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.bean.FilterBean;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.bean.QueryParameterBean;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.event.OnFilterEvent;
import com.alvivik.road.construction.lib.ui.home.asphalt.transport.MixtureTransportActivity;
import com.alvivik.road.construction.lib.ui.home.asphalt.transport.MixtureTransportLogic;
import com.alvivik.road.construction.lib.ui.home.asphalt.transport.fragment.bean.MixtureTransportBean;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * description ： 混合料运输界面（历史）
 */
public class MixtureTransportListFragment extends BaseRoadConstructionFragment implements SuperRecyclerView.LoadingListener {
    @BindView(R.id.recycler_view_mixture_transport)
    SuperRecyclerView recyclerViewMixtureTransport;
    @BindView(R.id.iv_back_top)
    ImageView imageViewTop;
    /**
     * Rows are cleared and filled in place, never replaced; the adapter is built with this list
     * and refreshed after each change.
     */
    private List<MixtureTransportBean> mixtureTransportBeanList = new ArrayList<>();
    private MixtureTransportAdapter mixtureTransportAdapter;
    private MixtureTransportLogic mixtureTransportLogic;
    private FilterBean filterBean = null;
    /**
     * Compared with the text_grid_trans string when a query is built, which picks module "0" or
     * "1".
     */
    private String moduleType = "";
    private String projectMode = "1";
    /**
     * One-based number of the page last requested; load-more replies compare against it to decide
     * between replacing and appending.
     */
    private int page = 1;

    @Override
    public int getContentView() {
        return R.layout.road_fragment_mixture_transport_list;
    }

    @Override
    public void init() {
        Bundle bundle = getArguments();
        // Both values are read from the arguments; a missing key gives null, which overwrites the
        // field default.
        moduleType = bundle.getString("module_type");
        projectMode=bundle.getString("project_mode");
        mixtureTransportLogic = registLogic(new MixtureTransportLogic(this, getActivity()));
        // The adapter takes moduleType and projectMode, so it is built only after both have been
        // read.
        initAdapter();
    }

    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewMixtureTransport.setLayoutManager(linearLayoutManager);
        recyclerViewMixtureTransport.setLoadingListener(this);
        recyclerViewMixtureTransport.setRefreshEnabled(true);
        recyclerViewMixtureTransport.setLoadMoreEnabled(true);
        mixtureTransportAdapter = new MixtureTransportAdapter(getActivity(), mixtureTransportBeanList, moduleType,projectMode);
        recyclerViewMixtureTransport.setAdapter(mixtureTransportAdapter);
        mixtureTransportAdapter.setOnItemChildClickListener(new SuperBaseAdapter.OnRecyclerViewItemChildClickListener() {
            @Override
            public void onItemChildClick(SuperBaseAdapter adapter, View childView, int childPosition) {
                Intent intent = new Intent(getActivity(), TransportTrackActivity.class);
                // The reported position is one ahead of the list index, so it is shifted back: a
                // tap reported at position 1 opens the bean at index 0.
                intent.putExtra("transport_bean", mixtureTransportBeanList.get(childPosition - 1));
                startActivity(intent);
            }
        });
    }

    @OnClick({R.id.iv_back_top})
    public void onClick(View view) {
        recyclerViewMixtureTransport.scrollToPosition(0);
    }

    @Override
    protected void onResponse(Message msg) {
        super.onResponse(msg);
        // The progress indicator lives on the host activity and is hidden only when the host is
        // MixtureTransportActivity.
        if(getActivity() instanceof MixtureTransportActivity) {
            ((MixtureTransportActivity) getActivity()).hideProgress();
        }
        // Both the refresh and load-more indicators are stopped on every reply, because the reply
        // does not say which gesture started it.
        recyclerViewMixtureTransport.completeRefresh();
        recyclerViewMixtureTransport.completeLoadMore();
        BaseResult baseResult = (BaseResult) msg.obj;
        if (msg.what == R.id.get_transport_list) {
            BasePageBean<MixtureTransportBean> basePageBean = (BasePageBean<MixtureTransportBean>) baseResult.getData();
            // A missing page or record list leaves the current rows untouched. For load-more the
            // page counter moves back so the same page is requested again.
            if (basePageBean == null || basePageBean.getRecords() == null) {
                if (page > 1) {
                    page--;
                }
                return;
            }
            // Page 1 replaces all rows and later pages append. Example: load-more asks for page 3
            // and gets no records, so page drops back to 2 and the next load-more asks for 3
            // again.
            if (page == 1) {
                mixtureTransportBeanList.clear();
            } else if (basePageBean.getRecords().isEmpty()) {
                page--;
            }
            this.mixtureTransportBeanList.addAll(basePageBean.getRecords());
            mixtureTransportAdapter.notifyDataSetChangedRefresh();
            // The back-to-top button is shown only while there are rows to scroll.
            setResetTopVisible();
        }
    }

    @Override
    protected void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);
        if(getActivity() instanceof MixtureTransportActivity) {
            ((MixtureTransportActivity) getActivity()).hideProgress();
        }
        recyclerViewMixtureTransport.completeRefresh();
        recyclerViewMixtureTransport.completeLoadMore();
        // A failed load-more rolls the page back so it can be asked for again; page 1 never drops
        // below 1.
        if (page > 1) {
            page--;
        }
        BaseResult baseResult = (BaseResult) msg.obj;
        // Code 7006 also empties the list; for any other code the rows are kept. The error text is
        // shown as a toast in every case.
        if (baseResult.getCode() == 7006) {
            mixtureTransportBeanList.clear();
            mixtureTransportAdapter.notifyDataSetChangedRefresh();
        }
        AppUtil.toast(getActivity(), baseResult.getError());
        setResetTopVisible();
    }

    private void setResetTopVisible() {
        imageViewTop.setVisibility(mixtureTransportBeanList.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFileterKeyEvent(OnFilterEvent onFilterEvent) {
        // Only events whose filter type is "history" are handled. A null filter bean still
        // replaces the stored filter but starts no reload.
        if (onFilterEvent != null && "history".equals(onFilterEvent.getFilterType())) {
            filterBean = onFilterEvent.getFilterBean();
            if (filterBean != null) {
                this.page = 1;
                loadTransportList();
            }
        }
    }

    private void loadTransportList() {
        String startTimeStr = null, endTimeStr = null;
        // Dates are sent only when both start and end are present; if either is missing, both go
        // out as empty strings.
        if (filterBean != null && !TextUtils.isEmpty(filterBean.getStartDateString()) && !TextUtils.isEmpty(filterBean.getEndDateString())) {
            startTimeStr = filterBean.getStartDateString();
            endTimeStr = filterBean.getEndDateString();
        }
        QueryParameterBean queryParameterBean = new QueryParameterBean();
        queryParameterBean.setModule("list");
        queryParameterBean.setStarttime(startTimeStr == null ? "" : startTimeStr);
        queryParameterBean.setEndtime(endTimeStr == null ? "" : endTimeStr);
        // Without a filter the tender id is empty, so the query is not narrowed by tender.
        queryParameterBean.setTenderid(filterBean != null ? filterBean.getTenderId() : "");
        queryParameterBean.setFlag("0");
        // The final module value is "0" when moduleType equals the text_grid_trans resource string
        // and "1" otherwise.
        queryParameterBean.setModule(getResources().getString(R.string.text_grid_trans).equals(moduleType) ? "0" : "1");
        // The request carries the current page and the id under which the reply is matched in
        // onResponse.
        mixtureTransportLogic.getMixtureTransportList(queryParameterBean, page, R.id.get_transport_list);
    }

    @Override
    public void onRefresh() {
        // A refresh always starts again from the first page, so its reply replaces the rows.
        this.page = 1;
        loadTransportList();
    }

    @Override
    public void onLoadMore() {
        // The page advances before the request is sent, and moves back if that page fails or
        // returns no records.
        this.page++;
        loadTransportList();
    }

    protected void afterReloginAction(List<Integer> list) {}

    @Override
    public void setUserVisibleStatus(boolean visible) {}

    protected void afterReLoginAction(List list) {
        throw new AbstractMethodError();
    }

    protected void onInvalidToken() {
        throw new AbstractMethodError();
    }
}
