/*
 * Shows one tab of supervise tasks, with the tab name from the arguments choosing the request
 * type. Refresh, load-more and search all call SuperviseLogic.getTaskList with the type, search
 * text and page, and each result arrives in onResponse, which replaces or extends superviseList,
 * the adapter's backing list, then notifies the adapter. Checkbox taps keep superviseSelectList in
 * step with the beans' isCheck flags; the submit button sends the selected ids to acceptTask and
 * refreshes afterwards. requestNum blocks a second search while one is pending and is cleared when
 * the list response or a non-network list error comes back.
 */
package com.alvivik.szwh.ui.home.processsupervisie.fragment;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.szwh.R;
import com.alvivik.szwh.constant.Constants;
import com.alvivik.szwh.ui.home.dailycontrol.bean.BaseDailyPageBean;
import com.alvivik.szwh.ui.home.home.bean.MsgBean;
import com.alvivik.szwh.ui.home.processsupervisie.SuperviseDetailActivity;
import com.alvivik.szwh.ui.home.processsupervisie.SuperviseLogic;
import com.alvivik.szwh.ui.home.processsupervisie.adapter.SuperviseAdapter;
import com.alvivik.szwh.ui.home.processsupervisie.bean.SuperviseListBean;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.superrecycleview.superlibrary.recycleview.swipemenu.SuperSwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SuperviseListFragment extends SuperviseBaseLazyFragment {

    @BindView(R.id.recycler_super_check)
    SuperRecyclerView recyclerView;
    @BindView(R.id.layout_center_view)
    LinearLayout layoutCenter;
    @BindView(R.id.lin_submit_reply)
    LinearLayout layoutReceive;
    @BindView(R.id.recycler_swipe_menu)
    SuperSwipeMenuRecyclerView superSwipeMenuRecyclerView;
    @BindView(R.id.text_submit_input)
    TextView textSubmit;

    /**
     * Passed to the adapter itself, so changes here show after notifyDataSetChangedRefresh.
     */
    private List<SuperviseListBean> superviseList = new ArrayList<>();
    /**
     * Holds the same bean objects as superviseList, in the order they were checked.
     */
    private List<SuperviseListBean> superviseSelectList = new ArrayList<>();
    private SuperviseAdapter superviseAdapter;
    /**
     * "1", "2" or "3" depending on the tab; sent with every list request.
     */
    private String type;
    /**
     * 0 when no search request is pending, 1 while one is; only initSearch raises it.
     */
    private int requestNum = 0;
    private String titleName;

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Requests a refresh on each lazy load, after the base class has run initView and attached
        // the search watcher.
        recyclerView.setRefreshing(true);
    }

    /**
     * Either message id, received on the main thread, triggers a refresh; other ids are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventUpdate(MsgBean msgBean) {
        if (msgBean != null) {
            if (msgBean.getMsgId() == R.id.supervise_add_user) {
                recyclerView.setRefreshing(true);
            }
            if (msgBean.getMsgId() == R.id.task_supervise_refresh) {
                recyclerView.setRefreshing(true);
            }
        }
    }

    @Override
    protected void initView() {
        // Created first so the logic exists before the search watcher or refresh listener can
        // request data.
        superviseLogic = registLogic(new SuperviseLogic(this, getActivity()));
        Bundle bundle = getArguments();
        // Tab name to type: 负责 gives "1" and shows the accept bar and submit button, 分配 gives "2",
        // anything else "3", with the accept bar hidden.
        if (bundle != null) {
            titleName = bundle.getString(Constants.FRAGMENT_NAME);
            if (titleName.equals("负责")) {
                type = "1";
                layoutReceive.setVisibility(View.VISIBLE);
                textSubmit.setVisibility(View.VISIBLE);
            } else if (titleName.equals("分配")) {
                type = "2";
                layoutReceive.setVisibility(View.GONE);
            } else {
                type = "3";
                layoutReceive.setVisibility(View.GONE);
            }
        }

        // Only the plain recycler is used; the swipe-menu recycler is hidden.
        recyclerView.setVisibility(View.VISIBLE);
        superSwipeMenuRecyclerView.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setRefreshEnabled(true);
        recyclerView.setRefreshProgressStyle(13);
        recyclerView.setLoadingMoreProgressStyle(13);
        superviseAdapter = new SuperviseAdapter(getActivity(), superviseList);
        superviseAdapter.setTabName(titleName);
        recyclerView.setAdapter(superviseAdapter);

        superviseAdapter.setOnItemClickListener(new SuperBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Click positions run one ahead of superviseList, so position 1 opens item 0.
                if (superviseList.get(position - 1) instanceof SuperviseListBean) {
                    SuperviseListBean listBean = superviseList.get(position - 1);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("item", listBean);
                    // Each tab opens the detail screen with its own title and className: 负责 and
                    // other tabs use 任务详情, 分配 uses 任务评价.
                    if (titleName.equals("负责")) {
                        bundle.putString("title", "任务详情");
                        bundle.putString("className", "负责");
                        AppUtil.startActivity(getActivity(), SuperviseDetailActivity.class, bundle);
                    } else if (titleName.equals("分配")) {
                        bundle.putString("title", "任务评价");
                        bundle.putString("className", "分配");
                        AppUtil.startActivity(getActivity(), SuperviseDetailActivity.class, bundle);
                    } else {
                        bundle.putString("title", "任务详情");
                        bundle.putString("className", "知会");
                        AppUtil.startActivity(getActivity(), SuperviseDetailActivity.class, bundle);
                    }
                }
            }
        });

        // Checkbox positions index superviseList directly, with no offset.
        superviseAdapter.getCkPosition(new SuperviseAdapter.CheckBoxListener() {
            @Override
            public void getCkPosition(int position) {
                if (superviseList.get(position).isCheck) {
                    superviseList.get(position).isCheck = false;
                    // Unchecking removes only the first selected bean whose id matches.
                    for (int i = 0; i < superviseSelectList.size(); i++) {
                        if (superviseSelectList.get(i).id == superviseList.get(position).id) {
                            superviseSelectList.remove(i);
                            break;
                        }
                    }
                } else {
                    superviseList.get(position).isCheck = true;
                    superviseSelectList.add(superviseList.get(position));
                }
                superviseAdapter.notifyDataSetChangedRefresh();
            }
        });

        recyclerView.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts at page 1 and load-more asks for the next page; a failed list
                // request steps pageNum back in onErrorResponse.
                pageNum = 1;
                getDataList();
            }

            @Override
            public void onLoadMore() {
                pageNum++;
                getDataList();
            }
        });
    }

    @Override
    protected void initSearch(String s) {
        // Text typed while a search is pending sends nothing; the next edit after the response
        // searches again.
        if (requestNum == 0) {
            requestNum = requestNum + 1;
            superviseLogic.getTaskList(type, s, pageNum, pageSize, R.id.supervise_get_task_list);
        }
    }

    private void getDataList() {
        // Refresh and load-more always send the current search text and bypass the requestNum
        // check.
        superviseLogic.getTaskList(type, etContent.getText().toString(), pageNum, pageSize, R.id.supervise_get_task_list);
    }

    @OnClick({R.id.text_submit_input})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_submit_input:
                if (superviseSelectList.size() > 0) {
                    // Joins selected ids with commas: ids 5 then 9 give "5,9", the first id added
                    // without a leading comma.
                    String idS = "";
                    for (int i = 0; i < superviseSelectList.size(); i++) {
                        if (TextUtils.isEmpty(idS)) {
                            idS = idS + superviseSelectList.get(i).id;
                        } else {
                            idS = idS + "," + superviseSelectList.get(i).id;
                        }
                    }
                    // Progress is shown while the selected ids are sent for acceptance.
                    showProgress();
                    superviseLogic.acceptTask(idS, R.id.supervise_accept_task);
                } else {
                    AppUtil.toast(getActivity(), "暂无选中可接收的任务");
                }
                break;
        }
    }

    @Override
    protected void onResponse(Message msg) {
        super.onResponse(msg);
        switch (msg.what) {
            case R.id.supervise_get_task_list:
                BaseDailyPageBean listBean = (BaseDailyPageBean) msg.obj;
                // Both indicators end on every list response, whichever one started it.
                recyclerView.completeRefresh();
                recyclerView.completeLoadMore();
                // From now on initView is skipped and onResume refreshes.
                idLoaded = true;
                List<SuperviseListBean> list = listBean.getRows();
                if (list.size() > 0) {
                    // A first page or a search response replaces the list and drops selections; a
                    // later page, say page 3, appends its rows.
                    if (pageNum == 1 || requestNum == 1) {
                        superviseList.clear();
                        superviseSelectList.clear();
                    }
                    superviseList.addAll(list);
                } else {
                    if (pageNum == 1) {
                        superviseList.clear();
                        superviseSelectList.clear();
                    }
                    recyclerView.setNoMore(true);
                }
                // Reopens initSearch for the next edit.
                requestNum = 0;
                superviseAdapter.notifyDataSetChangedRefresh();
                break;
            case R.id.supervise_accept_task:
                BaseResult baseResult = (BaseResult) msg.obj;
                // Selections are cleared before the refresh that reloads the list.
                superviseSelectList.clear();
                AppUtil.toast(getActivity(), baseResult.getMsg());
                recyclerView.setRefreshing(true);
                break;
        }
    }

    @Override
    protected void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);
        // A failed page load steps a load-more page back, so the next load asks for it again.
        if (msg.arg1 == R.id.supervise_get_task_list && pageNum > 1) {
            pageNum--;
        }
        // BaseResult.CODE_NET_ERROR: network failure
        if (msg.what == BaseResult.CODE_NET_ERROR) {
            // Network failures only end the refresh and load-more indicators.
            recyclerView.completeRefresh();
            recyclerView.completeLoadMore();
        } else {
            // Other errors carry a BaseResult; a list failure also reopens searching, and an
            // accept failure clears selections, shows the server message and refreshes.
            BaseResult baseResult = (BaseResult) msg.obj;
            if (msg.what == R.id.supervise_get_task_list) {
                recyclerView.completeRefresh();
                recyclerView.completeLoadMore();
                requestNum = 0;
            }
            if (msg.what == R.id.supervise_accept_task) {
                superviseSelectList.clear();
                AppUtil.toast(getActivity(), baseResult.getMsg());
                recyclerView.setRefreshing(true);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // After the first load, every tab refreshes on resume the same way.
        if (idLoaded) {
            if (titleName.equals("负责")) {
                recyclerView.setRefreshing(true);
            } else if (titleName.equals("分配")) {
                recyclerView.setRefreshing(true);
            } else {
                recyclerView.setRefreshing(true);
            }
        }
    }
}
