/*
 * Shows a paged list of tenders for the current project and returns the tapped one to the caller
 * as the activity result. init reads a choice type and an optional preselected id from the intent,
 * then sets up the list. Refresh and load-more both call getDataList, which sends a request only
 * for the "Tender" type. The reply arrives in onSuccessResponse, which replaces or extends
 * tenderBeans according to pageNum and checks the entry whose id matches the one passed in.
 * tenderBeans is the list handed to the adapter, and each change to it is followed by
 * notifyDataSetChangedRefresh.
 */
package com.alvivik.szwh.ui.home.projectcircle;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BasePageBean;
import com.alvivik.szwh.base.BaseWisdomSiteActivity;
import com.alvivik.szwh.constant.Constants;
import com.alvivik.szwh.ui.home.projectcircle.adapter.ProChoiceAdapter;
import com.alvivik.szwh.ui.home.projectcircle.bean.ProCircleTenderBean;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChoicePersonActivity extends BaseWisdomSiteActivity {
    @BindView(R.id.rel_search_layout)
    RelativeLayout searchLayout;
    @BindView(R.id.recycler_deal_man)
    SuperRecyclerView recyclerView;

    private ProChoiceAdapter proChoiceAdapter;
    /**
     * One-based page index: refresh resets it to 1, load-more adds 1, and a failed request steps
     * it back.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private List<ProCircleTenderBean> tenderBeans = new ArrayList<>();
    /**
     * Stays null when the intent has no choice type, in which case init returns before any
     * listener or adapter is set.
     */
    private String choiceType;
    /**
     * Optional id of a tender to show as already checked when pages arrive.
     */
    private String id;
    private ProCircleLogic proCircleLogic;

    @Override
    public void init() {
        proCircleLogic = registLogic(new ProCircleLogic(mContext, mContext));
        searchLayout.setVisibility(View.GONE);
        // Without a choice type the list gets no layout manager, adapter or loading listener, and
        // no request is sent.
        if (getIntent() == null
                || getIntent().getStringExtra(Constants.CHOICE_TYPE) == null) {
            return;
        }
        choiceType = getIntent().getStringExtra(Constants.CHOICE_TYPE);
        if (getIntent().getStringExtra("id") != null) {
            id = getIntent().getStringExtra("id");
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setRefreshProgressStyle(13);
        recyclerView.setLoadingMoreProgressStyle(13);
        recyclerView.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                getDataList();
            }

            @Override
            public void onLoadMore() {
                pageNum += 1;
                getDataList();
            }
        });
        proChoiceAdapter = new ProChoiceAdapter(mContext, tenderBeans);
        recyclerView.setAdapter(proChoiceAdapter);
        proChoiceAdapter.setOnItemClickListener(new SuperBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only the "Tender" type answers taps; for other types the tap does nothing.
                if (choiceType.equals("Tender")) {
                    if (tenderBeans.size() > 0) {
                        // position is offset by one for the list header
                        if (tenderBeans.get(position - 1) instanceof ProCircleTenderBean) {
                            // Single selection: every entry is unchecked, then only the tapped one
                            // is checked, so tapping position 3 checks tenderBeans.get(2).
                            for (ProCircleTenderBean proCircleTenderBean : tenderBeans) {
                                proCircleTenderBean.setChecked(false);
                            }
                            tenderBeans.get(position - 1).setChecked(true);
                        }
                    }
                    proChoiceAdapter.notifyDataSetChangedRefresh();
                    Intent intent = new Intent();
                    // The chosen bean is returned under DATA_INTENT as a Serializable extra, and
                    // the activity closes.
                    intent.putExtra(Constants.DATA_INTENT, (Serializable) tenderBeans.get(position - 1));
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }

            }
        });
        recyclerView.setRefreshing(true);
    }

    private void getDataList() {
        if (choiceType.equals("Tender")) {
            Map<String, Object> params = new HashMap<>();
            // Page and limit are sent as strings, and the request is tagged with get_daily_tender
            // so that its reply can be recognised in onSuccessResponse.
            params.put("projectCode", proCircleLogic.getProject().getProjectCode());
            params.put("page", String.valueOf(pageNum));
            params.put("limit", String.valueOf(pageSize));
            proCircleLogic.selectTenderByProjectCode(params, R.id.get_daily_tender);
        }
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_option_deal_man;
    }

    @Override
    protected void initToolbar() {
        new TitleBuilder(mContext)
                .setTitle("选择地点")
                .setShowToolbar(true)
                .setShowBackEnable(true).build();
    }

    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        BaseResult baseResult = (BaseResult) msg.obj;
        // A reply with a non-zero code is dropped here, before the indicators are stopped or the
        // list is changed.
        if (baseResult.getCode() != 0) {
            return;
        }
        if (msg.what == R.id.get_daily_tender) {
            recyclerView.completeRefresh();
            recyclerView.completeLoadMore();
            BasePageBean pageBean = (BasePageBean) baseResult.getData();
            if (pageBean.getList() != null && pageBean.getList().size() > 0) {
                // Page 1 replaces the list and later pages append, so with pageNum 2 and ten new
                // items the list grows from 10 to 20.
                if (pageNum == 1) {
                    tenderBeans.clear();
                }
                tenderBeans.addAll(pageBean.getList());
            } else {
                if (pageNum == 1) {
                    tenderBeans.clear();
                }
                // An empty page ends load-more; if it was page 1, the list is also left empty.
                recyclerView.setNoMore(true);
            }
            // The preselection is reapplied over the whole list after each page, so the matching
            // tender stays checked as pages are added.
            if (!TextUtils.isEmpty(id)) {
                for (ProCircleTenderBean proCircleTenderBean : tenderBeans) {
                    if (proCircleTenderBean.getId().equals(id)) {
                        proCircleTenderBean.setChecked(true);
                    }
                }
            }
            proChoiceAdapter.notifyDataSetChangedRefresh();
        }
    }

    @Override
    public void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);
        // A failed page stops both indicators and steps back to the last page received.
        if (msg.arg1 == R.id.get_daily_tender) {
            recyclerView.completeRefresh();
            recyclerView.completeLoadMore();
            // The guard keeps pageNum at 1 or above; if load-more had moved it to 3 and that
            // request failed, it goes back to 2, so the next load-more asks for page 3 again.
            if (pageNum > 1) {
                pageNum -= 1;
            }
        }
    }

    @Override
    protected void afterReLoginAction(List<Integer> failMsgIds) {

    }
}
