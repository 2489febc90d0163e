/*
 * Shows the project circle messages of one of three tabs as a paged list with pull-to-refresh and
 * load-more, and marks a tab's messages read. init builds the tabs and the list and loads page 1.
 * A tab tap, a refresh or the fragment turning visible resets page to 1 and calls loadData, while
 * load-more raises page by one. Replies come back through onResponse and onErrorResponse, keyed by
 * the request id that each call passes. They share the type, page and msgBeans fields with the
 * request side.
 */
package com.alvivik.szwh.ui.home.message;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BasePageBean;
import com.alvivik.szwh.base.BaseWisdomSiteFragment;
import com.alvivik.szwh.constant.Constants;
import com.alvivik.szwh.ui.home.home.bean.MsgBean;
import com.alvivik.szwh.ui.home.home.bean.ProjectBean;
import com.alvivik.szwh.ui.home.projectcircle.CircleDetailActivity;
import com.alvivik.szwh.ui.home.projectcircle.ProCircleLogic;
import com.alvivik.szwh.ui.home.projectcircle.adapter.CircleMsgAdapter;
import com.alvivik.szwh.ui.home.projectcircle.adapter.ProjectCheckAdapter;
import com.alvivik.szwh.ui.home.projectcircle.bean.CircleMsgBean;
import com.alvivik.szwh.ui.home.projectcircle.bean.ProjectCheckBean;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.weavey.loading.lib.LoadingLayout;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 圈子消息：“@我的”“评论”“点赞”三类，分页列出；点一条打开那条动态，“全部已读”把当前一类标为已读。
 */
public class CircleMsgFragment extends BaseWisdomSiteFragment implements SuperRecyclerView.LoadingListener {

    @BindView(R.id.recycler_tab_item)
    RecyclerView tabRecycler;
    @BindView(R.id.super_recycle_list_item)
    SuperRecyclerView superRecyclerView;
    @BindView(R.id.layout_read_all)
    LinearLayout layoutReadAll;
    @BindView(R.id.rel_opsite_right)
    RelativeLayout opsiteRight;
    @BindView(R.id.msgLoading)
    LoadingLayout loadingLayout;

    /** 标签的 type："1" @我的，"2" 评论，"3" 点赞 */
    private static final String TYPE_REMIND = "1";
    private static final String TYPE_COMMENT = "2";
    private static final String TYPE_PRAISE = "3";

    /**
     * Created in init, so it is null until then; setUserVisibleStatus checks it to skip a refresh
     * before init has run.
     */
    private ProCircleLogic proCircleLogic;
    private CircleMsgAdapter msgAdapter;
    /**
     * Rows handed to msgAdapter; onResponse clears them for page 1 and appends later pages, then
     * notifies the adapter.
     */
    private final List<CircleMsgBean> msgBeans = new ArrayList<>();
    private final List<ProjectCheckBean> tabList = new ArrayList<>();
    private ProjectCheckAdapter tabAdapter;
    /**
     * Type of the selected tab, sent with each request. It starts as TYPE_REMIND to match the
     * first tab, which init marks checked.
     */
    private String type = TYPE_REMIND;
    /**
     * 1-based page of the latest list request: onRefresh sets 1, onLoadMore adds 1, and a failed
     * load-more steps it back.
     */
    private int page = 1;

    @Override
    public int getContentView() {
        return R.layout.fragment_circle_msg;
    }

    @Override
    public void init() {
        proCircleLogic = registLogic(new ProCircleLogic(this, getActivity()));
        String[] names = {"@我的", "评论", "点赞"};
        String[] types = {TYPE_REMIND, TYPE_COMMENT, TYPE_PRAISE};
        for (int i = 0; i < names.length; i++) {
            ProjectCheckBean bean = new ProjectCheckBean();
            bean.setItemName(names[i]);
            bean.setType(types[i]);
            bean.setChecked(i == 0);
            tabList.add(bean);
        }
        tabRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        tabAdapter = new ProjectCheckAdapter(getActivity(), tabList);
        tabRecycler.setAdapter(tabAdapter);
        // Taps arrive as child clicks and pass the tapped position to selectTab.
        tabAdapter.setOnItemChildClickListener(new SuperBaseAdapter.OnRecyclerViewItemChildClickListener() {
            @Override
            public void onItemChildClick(SuperBaseAdapter adapter, View view, int position) {
                selectTab(position);
            }
        });

        superRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        superRecyclerView.setRefreshEnabled(true);
        superRecyclerView.setLoadMoreEnabled(true);
        superRecyclerView.setLoadingListener(this);
        msgAdapter = new CircleMsgAdapter(getActivity(), msgBeans);
        superRecyclerView.setAdapter(msgAdapter);
        msgAdapter.setOnItemClickListener(new SuperBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // 列表有头部，位置比数据下标大 1
                if (position - 1 >= 0 && position - 1 < msgBeans.size()) {
                    // Opens the circle post the message belongs to, passing its circle id under
                    // the key "id".
                    CircleMsgBean bean = msgBeans.get(position - 1);
                    Intent intent = new Intent(getActivity(), CircleDetailActivity.class);
                    intent.putExtra("id", bean.getProjectCircleId());
                    startActivity(intent);
                }
            }
        });
        // First load, for the default tab at page 1.
        loadData();
    }

    /**
     * Checks only the tapped tab, takes its type, tells the adapter whether rows are comments, and
     * reloads from page 1. Tapping the tab already selected still reloads.
     */
    private void selectTab(int position) {
        for (int i = 0; i < tabList.size(); i++) {
            tabList.get(i).setChecked(i == position);
        }
        tabAdapter.notifyDataSetChanged();
        type = tabList.get(position).getType();
        msgAdapter.setComment(TYPE_COMMENT.equals(type));
        onRefresh();
    }

    private void loadData() {
        Map<String, Object> map = new HashMap<>();
        ProjectBean project = proCircleLogic.getSProject();
        // Without a selected project the id is sent as an empty string rather than left out.
        map.put("projectId", project == null ? "" : project.getId());
        map.put("page", String.valueOf(page));
        map.put("limit", String.valueOf(Constants.PAGE_NUM));
        // Praise messages use their own request and carry no type field; the other two tabs share
        // one request told apart by type. Both answer under the same id, so onResponse treats them
        // alike.
        if (TYPE_PRAISE.equals(type)) {
            proCircleLogic.getCirclePraise(map, R.id.get_circle_msg_list);
        } else {
            map.put("type", type);
            proCircleLogic.getCircleMsgData(map, R.id.get_circle_msg_list);
        }
    }

    @OnClick({R.id.text_reading_update})
    public void onClick(View view) {
        if (view.getId() == R.id.text_reading_update) {
            Map<String, Object> map = new HashMap<>();
            ProjectBean project = proCircleLogic.getSProject();
            map.put("projectId", project == null ? "" : project.getId());
            map.put("type", type);
            showProgress();
            // Asks the server to mark the current type read for the project; only projectId and
            // type are sent.
            proCircleLogic.circleUpdateRead(map, R.id.update_circle_read);
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadData();
    }

    @Override
    public void onLoadMore() {
        page++;
        loadData();
    }

    @Override
    protected void onResponse(Message msg) {
        super.onResponse(msg);
        // Both spinners are stopped whichever request answered, since the reply does not say
        // whether it was a refresh or a load-more.
        superRecyclerView.completeRefresh();
        superRecyclerView.completeLoadMore();
        BaseResult result = (BaseResult) msg.obj;
        if (msg.what == R.id.get_circle_msg_list) {
            BasePageBean<CircleMsgBean> pageBean = (BasePageBean<CircleMsgBean>) result.getData();
            // Page 1 replaces the rows, so a refresh or tab switch drops what the earlier tab or
            // earlier loads showed.
            if (page == 1) {
                msgBeans.clear();
            }
            List<CircleMsgBean> list = pageBean == null ? null : pageBean.getList();
            // An empty later page ends paging: page 3 with no rows calls setNoMore(true). An empty
            // page 1 only leaves the list empty.
            if (list != null && list.size() > 0) {
                msgBeans.addAll(list);
            } else if (page > 1) {
                superRecyclerView.setNoMore(true);
            }
            // The state is judged on the whole list, not the last page, so an empty page 2 keeps
            // Success.
            loadingLayout.setStatus(msgBeans.isEmpty() ? LoadingLayout.Empty : LoadingLayout.Success);
            msgAdapter.notifyDataSetChangedRefresh();
        } else if (msg.what == R.id.update_circle_read) {
            AppUtil.toast(getActivity(), "已全部标为已读");
            // Reloads page 1, then posts a MsgBean with id update_other_reading on the default
            // EventBus.
            onRefresh();
            MsgBean<Integer> bean = new MsgBean<>();
            bean.setMsgId(R.id.update_other_reading);
            EventBus.getDefault().post(bean);
        }
    }

    @Override
    protected void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);
        superRecyclerView.completeRefresh();
        superRecyclerView.completeLoadMore();
        BaseResult result = (BaseResult) msg.obj;
        if (result != null) {
            AppUtil.toast(getActivity(), result.getMsg());
        }
        // Here the request id is read from arg1. A failed load-more steps page back: a failure on
        // page 3 leaves page 2, so the next load-more asks for page 3 again.
        if (msg.arg1 == R.id.get_circle_msg_list && page > 1) {
            page--;
        }
        // The error view appears only when nothing is listed; rows already shown stay.
        if (msg.arg1 == R.id.get_circle_msg_list && msgBeans.isEmpty()) {
            loadingLayout.setStatus(LoadingLayout.Error);
        }
    }

    @Override
    public void setUserVisibleStatus(boolean isVisible) {
        // Reloads page 1 each time the fragment is made visible after init.
        if (isVisible && proCircleLogic != null) {
            onRefresh();
        }
    }

    @Override
    protected void afterReLoginAction(List<Integer> list) {
    }
}
