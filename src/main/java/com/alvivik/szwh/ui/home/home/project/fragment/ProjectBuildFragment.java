/*
 * Shows a paged, pull-to-refresh list of the companies taking part in the project build. The first
 * lazy load builds the adapter, footer and listener, then autoRefresh fires onRefresh, which
 * resets pageNum to 1 and asks HomeLogic for that page. Load-more increments pageNum and requests
 * the next page. Results arrive in onResponse under the get_project_build id, and failures in
 * onErrorResponse, which rolls pageNum back.
 */
package com.alvivik.szwh.ui.home.home.project.fragment;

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
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseLazyFragment;
import com.alvivik.szwh.ui.home.home.HomeLogic;
import com.alvivik.szwh.ui.home.home.project.adapter.ProjectBuildAdapter;
import com.alvivik.szwh.ui.home.home.project.bean.ProjectBuildBean;

import java.util.ArrayList;
import java.util.List;

public class ProjectBuildFragment extends BaseLazyFragment {
    @BindView(R.id.rc_content)
    RecyclerView rcParticipate;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private HomeLogic homeLogic;
    private ProjectBuildAdapter participateAdapter;
    /**
     * Page last requested. It starts at 1, is moved by the refresh and load-more callbacks, and is
     * stepped back when a load-more fails.
     */
    private int pageNum = 1;
    /**
     * The "no more" label inside the list footer, shown once the last page has arrived and the
     * list is not empty.
     */
    private TextView tvNoMore;
    private List<ProjectBuildBean.ParticipateBean> list = new ArrayList<>();
    /**
     * Becomes true only after a successful response. Until then, every lazyLoad call rebuilds the
     * adapter and starts a fresh refresh.
     */
    private boolean isInit = false;

    @Override
    protected int setContentView() {
        return R.layout.fragment_home_participate;
    }

    @Override
    protected void onResponse(Message msg) {
        super.onResponse(msg);
        BaseResult result = (BaseResult) msg.obj;
        if (msg.what == R.id.get_project_build) {
            // Both finish calls run whichever action started the request, which ends any refresh
            // or load-more spinner.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            isInit = true;
            ProjectBuildBean projectBuildBean = (ProjectBuildBean) result.getData();
            // Page 1 comes from a refresh, so the old rows are dropped first; later pages are
            // appended. For example, pages 1 and 2 of 10 rows each leave 20 rows.
            if (pageNum == 1) {
                list.clear();

            }
            list.addAll(projectBuildBean.rows);
            participateAdapter.setNewData(list);
            // fewer than a full page means there is nothing more to load
            if (projectBuildBean.rows.size() < 10) {
                // With no rows at all the footer label stays hidden, leaving the adapter's empty
                // view as the only message.
                if (list.size() > 0) {
                    tvNoMore.setVisibility(View.VISIBLE);
                } else {
                    tvNoMore.setVisibility(View.GONE);
                }

                refreshLayout.setEnableLoadMore(false);
            } else {
                tvNoMore.setVisibility(View.GONE);
                refreshLayout.setEnableLoadMore(true);
            }
        }
    }

    @Override
    protected void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);
        // Only a failed build request steps back, and only past page 1. If loading page 3 fails,
        // pageNum returns to 2, so the next load-more asks for page 3 again.
        if (msg.arg1 == R.id.get_project_build && pageNum > 1) {
            pageNum--;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        BaseResult result = (BaseResult) msg.obj;
        AppUtil.toast(getActivity(), result.getMsg());
    }

    @Override
    protected void onInvalidToken() {

    }

    @Override
    protected void afterReLoginAction(List<Integer> msgID) {

    }

    @Override
    protected void lazyLoad() {
        if (!isInit) {
            homeLogic = registLogic(new HomeLogic(this, getActivity()));
            participateAdapter = new ProjectBuildAdapter();
            // The empty view appears when the adapter has no rows, and the footer holds the
            // no-more label.
            View nullView = LayoutInflater.from(getActivity()).inflate(R.layout.item_null_view, null);
            participateAdapter.setEmptyView(nullView);
            View footView = LayoutInflater.from(getActivity()).inflate(R.layout.item_refresh_foot, null);
            tvNoMore = footView.findViewById(R.id.tv_no_more);
            participateAdapter.addFooterView(footView);
            rcParticipate.setLayoutManager(new LinearLayoutManager(getActivity()));
            rcParticipate.setAdapter(participateAdapter);

            refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                    pageNum++;
                    homeLogic.projectGinsengBuild(pageNum + "", R.id.get_project_build);
                }

                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    pageNum = 1;
                    homeLogic.projectGinsengBuild(pageNum + "", R.id.get_project_build);
                }
            });
            // autoRefresh starts the first load by triggering onRefresh above.
            refreshLayout.autoRefresh();
        }
    }
}
