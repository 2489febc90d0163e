/*
 * Loads users page by page for the project and tender in the passed addBean and shows them in a
 * single-choice list. On submit, it writes the chosen user's id into addBean and sends it through
 * dailyLogic. Both requests come back through onSuccessResponse or onErrorResponse keyed by
 * request id. pageNum is shared between the loading listener and those callbacks: it is raised or
 * reset before a request and rolled back when a later page fails.
 */
package com.alvivik.szwh.ui.home.dailycontrol;

import android.content.Intent;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWisdomSiteActivity;
import com.alvivik.szwh.ui.home.dailycontrol.adapter.DealmanAdapter;
import com.alvivik.szwh.ui.home.dailycontrol.bean.AddDailyBean;
import com.alvivik.szwh.ui.home.dailycontrol.bean.BaseDailyPageBean;
import com.alvivik.szwh.ui.home.dailycontrol.bean.DealmanBean;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 新增安全检查的最后一步：选一位整改负责人，再把 AddDailyManageActivity 填好的 "addBean" 提交。
 * 提交成功后回到安全检查列表。
 */
public class DealManActivity extends BaseWisdomSiteActivity {

    @BindView(R.id.recycler_deal_man)
    SuperRecyclerView recyclerView;

    private DailyControlLogic dailyLogic;
    private AddDailyBean addBean;
    private DealmanAdapter dealmanAdapter;
    private final List<DealmanBean> dealmanBeans = new ArrayList<>();
    /**
     * 1-based page number, where 1 means a fresh load that replaces the list.
     */
    private int pageNum = 1;
    private final int pageSize = 10;

    @Override
    public int getLayoutID() {
        return R.layout.activity_deal_man;
    }

    @Override
    protected void initToolbar() {
        new TitleBuilder(mContext).setTitle("选择整改负责人").setShowToolbar(true).setShowBackEnable(true).build();
    }

    @Override
    public void init() {
        dailyLogic = registLogic(new DailyControlLogic(this, mContext));
        // Required for every request here: the project code and tender id come from it, and submit
        // writes the handler id into this same object before sending it.
        addBean = (AddDailyBean) getIntent().getSerializableExtra("addBean");
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setRefreshProgressStyle(13);
        recyclerView.setLoadingMoreProgressStyle(13);
        recyclerView.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Reset before the request so the response handler clears the list for page 1.
                pageNum = 1;
                getDealman();
            }

            @Override
            public void onLoadMore() {
                // Raised before the request; if the request fails, onErrorResponse lowers it
                // again.
                pageNum++;
                getDealman();
            }
        });
        dealmanAdapter = new DealmanAdapter(mContext, dealmanBeans);
        recyclerView.setAdapter(dealmanAdapter);
        dealmanAdapter.setOnItemClickListener(new SuperBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // 单选：列表带刷新头，位置减一
                DealmanBean clicked = dealmanBeans.get(position - 1);
                // The toggle is computed before all rows are cleared, so clicking the checked row
                // unchecks it and clicking another row moves the single check there.
                boolean checked = !clicked.isChecked();
                for (DealmanBean bean : dealmanBeans) {
                    bean.setChecked(false);
                }
                clicked.setChecked(checked);
                dealmanAdapter.notifyDataSetChanged();
            }
        });
        // init calls getDealman nowhere else, so the first page depends on this refresh reaching
        // onRefresh.
        recyclerView.setRefreshing(true);
    }

    private void getDealman() {
        Map<String, Object> map = new HashMap<>();
        map.put("projectCode", addBean.getProjectCode());
        map.put("tenderId", addBean.getTenderId());
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        dailyLogic.selectUserList(map, R.id.get_deal_man);
    }

    @OnClick(R.id.tv_submit)
    public void onClick(View view) {
        // The click handler leaves at most one row checked, so this loop finds that row or leaves
        // checked null.
        DealmanBean checked = null;
        for (DealmanBean bean : dealmanBeans) {
            if (bean.isChecked()) {
                checked = bean;
            }
        }
        if (checked == null) {
            AppUtil.toast(mContext, "请选择整改负责人");
            return;
        }
        // String.valueOf stores the id as text whatever type getUserId returns.
        addBean.setHandlerUserId(String.valueOf(checked.getUserId()));
        showProgress();
        dailyLogic.addDangerDaily(addBean, R.id.add_danger_daily);
    }

    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        // msg.what carries the request id passed to dailyLogic, which decides how msg.obj is read.
        switch (msg.what) {
            case R.id.get_deal_man:
                BaseDailyPageBean<DealmanBean> page = (BaseDailyPageBean<DealmanBean>) msg.obj;
                recyclerView.completeRefresh();
                recyclerView.completeLoadMore();
                // Page 1 replaces the list, and later pages append to it.
                if (pageNum == 1) {
                    dealmanBeans.clear();
                }
                // Only an empty or null page stops loading. For example, with 25 users and
                // pageSize 10, pages 1 to 3 bring 10, 10 and 5 rows, and only the empty page 4
                // sets no-more.
                if (page.getRows() != null && page.getRows().size() > 0) {
                    dealmanBeans.addAll(page.getRows());
                } else {
                    recyclerView.setNoMore(true);
                }
                dealmanAdapter.notifyDataSetChanged();
                break;
            case R.id.add_danger_daily:
                AppUtil.toast(mContext, "提交成功");
                // 回到安全检查列表，新增与本页一起关闭，列表在回到前台时刷新
                Intent intent = new Intent(mContext, DailyControlActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                finish();
                break;
        }
    }

    @Override
    public void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);
        // On error the request id is read from arg1, not what. A failed later page is undone: if
        // page 3 fails, pageNum goes back to 2, so the next load-more asks for 3 again.
        if (msg.arg1 == R.id.get_deal_man && pageNum > 1) {
            pageNum--;
        }
        // Runs for any failed request, including submit, so the list's refresh and load-more
        // indicators stop after every error.
        recyclerView.completeRefresh();
        recyclerView.completeLoadMore();
        AppUtil.toast(mContext, ((BaseResult) msg.obj).getMsg());
    }

    @Override
    protected void afterReLoginAction(List<Integer> list) {
    }
}
