/*
 * Shows a paged list of warning records filtered by tender, date and warning level. init() wires
 * the filter popups and the list, then asks WarningLogic for the tenders and the first page; each
 * filter change goes back to page 1 through refresh(). Replies arrive in onResponse or
 * onErrorResponse, keyed by the request id: tenders fill the tender popup, and warning pages
 * replace or extend warnList, which the adapter shares. curPage is the shared paging state:
 * load-more raises it before the request, and a failed page request lowers it again.
 */
package com.alvivik.road.construction.lib.ui.warning;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.baselib.util.DateUtil;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionFragment;
import com.alvivik.road.construction.lib.base.BaseWithEmptyAdapter;
import com.alvivik.road.construction.lib.ui.home.bean.BidsBean;
import com.alvivik.road.construction.lib.ui.util.UserUtil;
import com.alvivik.road.construction.lib.ui.view.popup.PopupViewFilterLayout;
import com.alvivik.road.construction.lib.ui.warning.adapter.WarnInfoAdapter;
import com.alvivik.road.construction.lib.ui.warning.bean.WarningInfoBean;
import com.alvivik.road.construction.lib.ui.warning.logic.WarningLogic;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 预警信息列表（WarnInfoListActivity 的内容）：按标段、日期和预警级别（低、中、高）筛选，
 * 分页加载；点击一条打开 WarnStateActivity，已处理的只看处理流程。
 */
public class EmptyFragment extends BaseRoadConstructionFragment implements SuperRecyclerView.LoadingListener {

    SuperRecyclerView superRecyclerView;
    PopupViewFilterLayout popTender;
    PopupViewFilterLayout popDate;
    PopupViewFilterLayout popMaterial;
    PopupViewFilterLayout popMore;
    LinearLayout headLayout;
    LinearLayout linWarnTotal;
    LinearLayout linWarnSmall;
    LinearLayout linWarnMid;
    LinearLayout linWarnHigh;
    ImageView ivWarnSmall;
    ImageView ivWarnMid;
    ImageView ivWarnHigh;
    TextView tvWarnSmall;
    TextView tvWarnMid;
    TextView tvWarnHigh;

    /**
     * Rows per request, sent as size with every page.
     */
    private static final int PAGE_SIZE = 10;

    private WarningLogic warningLogic;
    private WarnInfoAdapter adapter;
    /**
     * Backing list shared with WarnInfoAdapter; rows change here and the adapter is then told to
     * redraw.
     */
    private final List<WarningInfoBean> warnList = new ArrayList<>();
    /**
     * Index-aligned with the tender popup's entries, so a popup position maps straight to a tender
     * here.
     */
    private final List<BidsBean> tenderList = new ArrayList<>();
    /**
     * Starts empty until a tender is picked and is sent as-is as biaoduanId.
     */
    private String tenderId = "";
    private String date = "";
    /**
     * 选中的预警级别，"" 为全部；再点一次同一级别取消
     */
    private String wlevel = "";
    /**
     * 1-based page number; refresh() resets it to 1 and onLoadMore() advances it.
     */
    private int curPage = 1;

    @Override
    public int getContentView() {
        return R.layout.road_fragment_warn_info;
    }

    @Override
    public void init() {
        warningLogic = registLogic(new WarningLogic(this, getActivity()));
        // Only the tender and date filters are used here; the other two popups are hidden.
        popMaterial.setVisibility(View.GONE);
        popMore.setVisibility(View.GONE);
        popTender.setOnPopupViewItemClickListener(new PopupViewFilterLayout.OnPopupViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // tenderList must already hold the popup's items, which onResponse fills from the
                // get_bids_by_pid reply.
                tenderId = tenderList.get(position).getId();
                refresh();
            }
        });
        popDate.setOnTimePickViewListener(new PopupViewFilterLayout.OnTimePickViewListener() {
            @Override
            public void onTimePickSelect(Date pickDate, View v) {
                // The date is stored as text, not as a Date, because it goes straight into the
                // request map.
                date = DateUtil.getDateStringGiven(pickDate, "yyyy-MM-dd");
                refresh();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        superRecyclerView.setLayoutManager(layoutManager);
        superRecyclerView.setRefreshEnabled(true);
        superRecyclerView.setLoadMoreEnabled(true);
        superRecyclerView.setLoadingListener(this);
        adapter = new WarnInfoAdapter(getActivity(), warnList);
        superRecyclerView.setAdapter(adapter);
        adapter.setOnDataItemClickListener(new BaseWithEmptyAdapter.OnDataItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The click position is one ahead of warnList, so the first record, at position 1,
                // reads index 0.
                openWarn(warnList.get(position - 1));
            }
        });
        // Draws the list while it is still empty, before any data arrives.
        adapter.notifyDataSetChangedRefresh();
        // Paints the level labels for the starting empty wlevel, so all three are black.
        showLevel();
        // The tender list and the first warning page are requested separately; each reply is told
        // apart by its own id, so either may arrive first.
        warningLogic.getTenders(R.id.get_bids_by_pid);
        refresh();
    }

    private void openWarn(WarningInfoBean bean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("WarnInfoBean", bean);
        // The menu entry for the record's module travels with the record, both serialized inside
        // one bundle.
        bundle.putSerializable("MenuBean", UserUtil.getMenuBean(getActivity(), bean.getModuleid()));
        // Only processed records (isprocessed 1) get the flag; for the rest the key is absent
        // rather than false.
        if (bean.getIsprocessed() == 1) {
            bundle.putBoolean("is_show_progress", true);
        }
        Intent intent = new Intent(getActivity(), WarnStateActivity.class);
        intent.putExtra("bundle", bundle);
        startActivity(intent);
    }

    private void refresh() {
        // Resetting to page 1 makes the reply replace warnList instead of appending to it.
        curPage = 1;
        loadWarnList();
    }

    private void loadWarnList() {
        Map<String, Object> params = new HashMap<>();
        params.put("biaoduanId", tenderId);
        params.put("date", date);
        params.put("wlevel", wlevel);
        // current and size go as boxed ints; the three filters go as strings, empty when unset.
        params.put("current", curPage);
        params.put("size", PAGE_SIZE);
        warningLogic.warnInfo(params, R.id.get_warn_info);
    }

    public void onClick(View view) {
        int id = view.getId();
        // Maps the tapped row to a level: small is 1, mid is 2, high is 3, and any other view
        // gives empty.
        String level = id == R.id.lin_warn_small ? "1" : id == R.id.lin_warn_mid ? "2" : id == R.id.lin_warn_high ? "3" : "";
        // Tapping the selected level again clears it: with wlevel "2", tapping mid gives "2",
        // which matches, so wlevel becomes ""; tapping high instead makes it "3".
        wlevel = level.equals(wlevel) ? "" : level;
        showLevel();
        refresh();
    }

    /**
     * 选中的级别文字变蓝
     */
    private void showLevel() {
        int blue = getResources().getColor(R.color.blue);
        int black = getResources().getColor(R.color.text_show_black);
        tvWarnSmall.setTextColor("1".equals(wlevel) ? blue : black);
        tvWarnMid.setTextColor("2".equals(wlevel) ? blue : black);
        tvWarnHigh.setTextColor("3".equals(wlevel) ? blue : black);
    }

    @Override
    public void onRefresh() {
        refresh();
    }

    @Override
    public void onLoadMore() {
        // Raised before the request so loadWarnList asks for the next page; onErrorResponse lowers
        // it again if that page fails.
        curPage++;
        loadWarnList();
    }

    @Override
    protected void onResponse(Message msg) {
        super.onResponse(msg);
        // Both spinners stop on every reply, whichever request it answers.
        superRecyclerView.completeRefresh();
        superRecyclerView.completeLoadMore();
        BaseResult result = (BaseResult) msg.obj;
        if (msg.what == R.id.get_bids_by_pid) {
            tenderList.clear();
            if (result.getData() != null) {
                // The data of this reply is cast unchecked to a list of BidsBean.
                tenderList.addAll((List<BidsBean>) result.getData());
            }
            popTender.singleAdapterNotifyDataSetChanged(tenderList);
        } else if (msg.what == R.id.get_warn_info) {
            List<WarningInfoBean> list = (List<WarningInfoBean>) result.getData();
            // 第一页替换列表，之后的页追加
            if (curPage == 1) {
                warnList.clear();
            }
            // A null page leaves the list unchanged, which after page 1 means it stays empty.
            if (list != null) {
                warnList.addAll(list);
            }
            adapter.notifyDataSetChangedRefresh();
        }
    }

    @Override
    protected void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);
        superRecyclerView.completeRefresh();
        superRecyclerView.completeLoadMore();
        // Only a failed later page is rolled back, so the next load-more retries it: if page 3
        // fails, curPage returns to 2 and the next onLoadMore asks for 3 again. Page 1 is never
        // lowered.
        if (msg.arg1 == R.id.get_warn_info && curPage > 1) {
            curPage--;
        }
        BaseResult result = (BaseResult) msg.obj;
        AppUtil.toast(getActivity(), result.getMsg());
    }

    @Override
    public void setUserVisibleStatus(boolean isVisible) {
    }
}
