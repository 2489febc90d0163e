/*
 * Shows the balance history as a paged list with pull-to-refresh and load-more. Both gestures
 * request a page through LoginLogic. The listener uses pageNum to pick the page, and the response
 * handler uses it to decide between replacing and appending. A page of ten rows is treated as
 * full, and a shorter page ends paging and turns off load-more. Errors only close the indicators
 * and roll back a failed load-more.
 */
package com.alvivik.szwh.ui.home.personal.balance;

import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWisdomSiteActivity;
import com.alvivik.szwh.ui.home.personal.adapter.BalanceAdapter;
import com.alvivik.szwh.ui.home.personal.bean.BalanceBean;
import com.alvivik.szwh.ui.logic.LoginLogic;

import java.util.ArrayList;
import java.util.List;

public class BalanceDetailActivity extends BaseWisdomSiteActivity {

    @BindView(R.id.rc_content)
    RecyclerView rcBalance;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private BalanceAdapter balanceAdapter;
    private LoginLogic loginLogic;
    /**
     * Holds every row loaded so far. The adapter is handed this same list on each reply.
     */
    private List<BalanceBean.BalanceDetailBean> balanceDetailList;
    /**
     * A 1-based page counter, where 1 means the next reply replaces the list.
     */
    private int pageNum = 1;
    private TextView tvNoMore;

    @Override
    public int getLayoutID() {
        return R.layout.activity_balance_detail;
    }

    @Override
    public void init() {
        balanceDetailList = new ArrayList<>();
        loginLogic = registLogic(new LoginLogic(this,mContext));
        balanceAdapter = new BalanceAdapter();
        // The adapter shows this view whenever the list is empty, for example when the first page
        // returns no rows.
        View nullView = LayoutInflater.from(mContext).inflate(R.layout.item_null_view, null);
        balanceAdapter.setEmptyView(nullView);
        View footView = LayoutInflater.from(mContext).inflate(R.layout.item_refresh_foot, null);
        // The footer stays in the list, and only its "no more" text is toggled once paging ends.
        tvNoMore = footView.findViewById(R.id.tv_no_more);
        balanceAdapter.addFooterView(footView);
        rcBalance.setLayoutManager(new LinearLayoutManager(mContext));
        rcBalance.setAdapter(balanceAdapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The counter moves before the request so the reply is handled as belonging to
                // this page.
                pageNum++;
                loginLogic.selectActivityInfoMoneyList(pageNum+"",R.id.get_balance_list);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                loginLogic.selectActivityInfoMoneyList(pageNum+"",R.id.get_balance_list);
            }
        });
        // This triggers onRefresh, which loads the first page, so the list fills without a pull.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        BaseResult result = (BaseResult) msg.obj;
        switch (msg.what){
            case R.id.get_balance_list:
                // Both are closed because the reply does not say whether a refresh or a load-more
                // asked for it.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                BalanceBean balanceBean = (BalanceBean) result.getData();
                // A refresh resets pageNum to 1, so its reply clears the old rows, while load-more
                // replies append.
                if (pageNum == 1){
                    balanceDetailList.clear();
                }
                balanceDetailList.addAll(balanceBean.list);
                balanceAdapter.setNewData(balanceDetailList);
                // Fewer than ten rows means there is no further page. Example: 10 rows on page 1,
                // then 4 on page 2, gives 14 rows, shows the footer text and turns load-more off.
                // An empty first page hides the footer so only the empty view shows.
                if (balanceBean.list.size() < 10){
                    if (balanceDetailList.size() > 0){
                        tvNoMore.setVisibility(View.VISIBLE);
                    }else{
                        tvNoMore.setVisibility(View.GONE);
                    }
                    refreshLayout.setEnableLoadMore(false);
                }else{
                    tvNoMore.setVisibility(View.GONE);
                    // Load-more is turned back on only here, after a full page, so a refresh alone
                    // does not re-enable it.
                    refreshLayout.setEnableLoadMore(true);
                }
                break;
        }
    }

    @Override
    public void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // A failed load-more steps back so the same page is requested again next time. arg1 holds
        // the request id, also on a network error.
        if (msg.arg1 == R.id.get_balance_list && pageNum > 1){
            pageNum--;
        }
    }

    @Override
    protected void initToolbar() {
        new BaseActivity.TitleBuilder(mContext)
                .setTitle("余额明细")
                .setShowToolbar(true)
                .setShowBackEnable(true)
                .build();
    }

    @Override
    protected void afterReLoginAction(List<Integer> ids) {

    }
}
