/*
 * Paged list of notices for the current project. Pull-to-refresh resets pageNum to 1 and load-more
 * increments it; both request a page of 10 under R.id.get_transport_dynamic_list.
 * onSuccessResponse appends that page to noticeBeanList, clearing it first on page 1. A page
 * shorter than 10 ends paging. onErrorResponse rolls pageNum back so the failed page is asked for
 * again. Tapping a row opens ModuleWebViewActivity with that notice's id.
 */
package com.alvivik.szwh.ui.home.message.notify;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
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
import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseResponse;
import com.alvivik.szwh.base.BaseWisdomSiteActivity;
import com.alvivik.szwh.ui.home.home.HomeLogic;
import com.alvivik.szwh.ui.home.home.webview.ModuleWebViewActivity;
import com.alvivik.szwh.ui.home.message.adapter.NotifyListAdapter;
import com.alvivik.szwh.ui.home.message.bean.NotifyBean;
import com.alvivik.szwh.ui.home.message.bean.NotifyListReturnBean;

import java.util.ArrayList;
import java.util.List;

public class NotifyListActivity extends BaseWisdomSiteActivity {

    private NotifyListAdapter notifyListAdapter;
    @BindView(R.id.rc_content)
    RecyclerView rcNotify;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private TextView tvNoMore;
    /**
     * One-based page index shared by the refresh listener and both response handlers.
     */
    private int pageNum = 1;
    private HomeLogic homeLogic;
    /**
     * Row positions index straight into this list; the adapter has only a footer and no header, so
     * positions line up.
     */
    private List<NotifyBean> noticeBeanList=new ArrayList<>();
    @Override
    public void init() {
        homeLogic=registLogic(new HomeLogic(this,mContext));
        notifyListAdapter = new NotifyListAdapter();
        // Shown by the adapter when the list is empty.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_null_view, null);
        notifyListAdapter.setEmptyView(view);

        View foot = LayoutInflater.from(mContext).inflate(R.layout.item_refresh_foot, null);
        tvNoMore = foot.findViewById(R.id.tv_no_more);
        tvNoMore.setVisibility(View.VISIBLE);
        tvNoMore.setText("— 上拉加载更多 —");
        notifyListAdapter.addFooterView(foot);

        rcNotify.setLayoutManager(new LinearLayoutManager(mContext));
        rcNotify.setAdapter(notifyListAdapter);
        notifyListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, ModuleWebViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("web_url", "http://site.example/h5/#/mobiledetail");
                bundle.putString("web_title", "通知公告");
                // The id is passed as a string so the web page can load that notice's detail.
                bundle.putString("web_id", noticeBeanList.get(position).getId() + "");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Incremented before the request; if it fails, onErrorResponse undoes the step.
                pageNum++;
                homeLogic.getNoticeNewList(homeLogic.getSProject().getId(),pageNum+"","10",R.id.get_transport_dynamic_list);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                tvNoMore.setText("— 上拉加载更多 —");
                pageNum = 1;
                homeLogic.getNoticeNewList(homeLogic.getSProject().getId(),pageNum+"","10",R.id.get_transport_dynamic_list);
            }
        });
        // Triggers onRefresh, which loads page 1 when the screen opens.
        refreshLayout.autoRefresh();
    }


    @Override
    protected void initToolbar() {
        new BaseActivity.TitleBuilder(mContext)
                .setTitle("通知")
                .setShowToolbar(true).setShowBackEnable(true)
                .build();
    }

    @Override
    protected void afterReLoginAction(List<Integer> logicId) {

    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_notify_list;
    }

    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        if(msg.what==R.id.get_transport_dynamic_list){
            // Both spinners are stopped because refresh and load-more share one request id.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            BaseResponse<NotifyListReturnBean> baseResponse=(BaseResponse<NotifyListReturnBean>)msg.obj;
            NotifyListReturnBean dataBean=baseResponse.getPage();
            if(pageNum==1){
                noticeBeanList.clear();
            }
            noticeBeanList.addAll(dataBean.getList());
            notifyListAdapter.setNewData(noticeBeanList);
            // A short page means the last page. For example, with 23 notices the pages return 10,
            // 10 and 3; after the third, the footer reads "no more data" and load-more is turned
            // off.
            if(dataBean.getList().size()<10){
                if(noticeBeanList.size()>0){
                    tvNoMore.setText("— 暂无更多数据 —");
                }else{
                    // An empty first page keeps the "pull up to load more" text, although
                    // load-more is still disabled below.
                    tvNoMore.setText("— 上拉加载更多 —");
                }
                refreshLayout.setEnableLoadMore(false);
            }else{
                refreshLayout.setEnableLoadMore(true);

            }
        }

    }


    @Override
    public void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // The error path identifies the request by msg.arg1. The pageNum > 1 guard keeps the index
        // at least 1; a failed page 3 drops back to 2, so the next load-more asks for page 3
        // again.
        if(msg.arg1==R.id.get_transport_dynamic_list&&pageNum>1){
            pageNum--;
        }
    }
}
