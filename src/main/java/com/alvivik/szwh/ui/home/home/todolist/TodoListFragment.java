package com.alvivik.szwh.ui.home.home.todolist;

import android.annotation.SuppressLint;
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
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.szwh.R;
import com.alvivik.szwh.constant.Constants;
import com.alvivik.szwh.ui.home.dailycontrol.DailyControlActivity;
import com.alvivik.szwh.ui.home.dailycontrol.DailyControlLogic;
import com.alvivik.szwh.ui.home.dailycontrol.bean.BaseDailyPageBean;
import com.alvivik.szwh.ui.home.home.adapter.TodoAdapter;
import com.alvivik.szwh.ui.home.home.bean.MsgBean;
import com.alvivik.szwh.ui.home.home.bean.TodoBean;
import com.alvivik.szwh.ui.home.moudlecheck.ExperimentActivity;
import com.alvivik.szwh.ui.home.processinspection.inspectapplication.InspectApplicatActivity;
import com.alvivik.szwh.ui.home.processinspection.inspectapply.InspectApplyActivity;
import com.alvivik.szwh.ui.home.processinspection.inspectreport.InspectionReportActivity;
import com.alvivik.szwh.ui.home.processinspection.sycheck.DetectionCheckActivity;
import com.alvivik.szwh.ui.home.processsupervisie.SuperviseActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 待办事项 的碎片
 */
public class TodoListFragment extends TodoBaseLazyFragment {

    @BindView(R.id.rc_content)
    RecyclerView rcList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private String type;
    private TodoAdapter todoAdapter;
    private DailyControlLogic dailyControlLogic;
    private String titleName;
    private int selectPos = 0;
    /**
     * Label in the list footer, shown only when paging has reached the end of a non-empty list.
     */
    private TextView tvNoMore;

    @Override
    protected void lazyLoad() {
        // The superclass runs initView only until idLoaded is set. autoRefresh then fires
        // onRefresh, which resets pageNum to 1 and requests the first page.
        super.lazyLoad();
        refreshLayout.autoRefresh();
    }

    /**
     * Accumulates all loaded pages; the same list instance is handed to the adapter on every
     * response.
     */
    private List<TodoBean> todoBeanList = new ArrayList<>();

    @Override
    protected void initView() {
        // Responses from this logic arrive in onResponse or onErrorResponse, tagged with the id
        // passed to each call.
        dailyControlLogic = registLogic(new DailyControlLogic(this, getActivity()));
        // The count is requested once at setup, and again on every fetch of the "待我处理" list.
        dailyControlLogic.getTodoNum(R.id.get_todo_num_show);
        Bundle arguments = getArguments();
        if (arguments != null) {
            titleName = arguments.getString(Constants.FRAGMENT_NAME);
            // The title maps to type: "负责" gives "1", "分配" gives "2", and any other title gives
            // "3".
            if (titleName.equals("负责")) {
                type = "1";
            } else if (titleName.equals("分配")) {
                type = "2";
            } else {
                type = "3";
            }
        }

        rcList.setLayoutManager(new LinearLayoutManager(getActivity()));
        todoAdapter = new TodoAdapter();
        // Shown by the adapter while the list holds no items.
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.item_null_view, null);
        todoAdapter.setEmptyView(emptyView);
        @SuppressLint("InflateParams") View footView = LayoutInflater.from(getActivity()).inflate(R.layout.item_refresh_foot, null);
        tvNoMore = footView.findViewById(R.id.tv_no_more);
        todoAdapter.addFooterView(footView);
        rcList.setAdapter(todoAdapter);
        todoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectPos = position;

                TodoBean todoBean = (TodoBean) adapter.getItem(position);
                // 判断跳转类型
                String type = todoBean.type;
                int todoPage = -1;
                switch (type) {
                    case "AQJC":
                        todoPage = 2;
                        break;
                    case "RWDB":
                        todoPage = 1;
                        break;
                    case "GXBY":
                        todoPage = 0;
                        break;
                }
                switch (todoPage) {
                    case 0:
                        String typeChild = todoBean.typeChild;
                        // typeChild "1" to "4" each opens one inspection screen; any other value
                        // opens nothing, but the status update below is still sent.
                        switch (typeChild) {
                            case "1":
                                startActivity(new Intent(getActivity(), InspectApplyActivity.class));
                                break;
                            case "2":
                                startActivity(new Intent(getActivity(), InspectApplicatActivity.class));
                                break;
                            case "3":
                                startActivity(new Intent(getActivity(), DetectionCheckActivity.class));
                                break;
                            case "4":
                                startActivity(new Intent(getActivity(), InspectionReportActivity.class));
                                break;
                        }
                        // This branch reports the item's own typeChild, while the other two
                        // branches derive the value.
                        dailyControlLogic.updateTodoStatus(todoBean.type , todoBean.typeChild , todoBean.id , R.id.update_todo_msg_status);
                        break;
                    case 1:
                        // 任务督办
                        Bundle supervisebundle = new Bundle();
                        supervisebundle.putString(Constants.SAFTY_HELMET, "任务督办");
                        AppUtil.startActivity(getActivity(), SuperviseActivity.class, supervisebundle);
                        // For supervision items, the second argument comes from the list title:
                        // "待我处理" sends "1", "我发起的" sends "2", any other title sends "3".
                        if (titleName.equals("待我处理")) {
                            dailyControlLogic.updateTodoStatus(todoBean.type,"1" , todoBean.id , R.id.update_todo_msg_status);
                        } else if (titleName.equals("我发起的")) {
                            dailyControlLogic.updateTodoStatus(todoBean.type,"2" , todoBean.id , R.id.update_todo_msg_status);
                        } else {
                            dailyControlLogic.updateTodoStatus(todoBean.type,"3" , todoBean.id , R.id.update_todo_msg_status);
                        }
                        break;
                    case 2:
                        // 日常管控
                        Bundle bundle = new Bundle();
                        // The menu id is passed empty for this screen.
                        bundle.putString(ExperimentActivity.MENU_ID, "");
                        AppUtil.startActivity(getActivity(), DailyControlActivity.class, bundle);
                        // The numeric status maps as 1 to "1", 2 to "2" and 4 to "3"; any other
                        // value sends "". A null status skips the update, so that row is never
                        // marked read.
                        if (todoBean.status != null) {
                            String status = "";
                            if (todoBean.status .intValue() == 1){
                                status = "1";
                            } else if (todoBean.status.intValue() == 2){
                                status = "2";
                            } else if (todoBean.status.intValue() == 4){
                                status = "3";
                            }
                            dailyControlLogic.updateTodoStatus(todoBean.type,status , todoBean.id , R.id.update_todo_msg_status);
                        }
                        break;
                }
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request; onErrorResponse steps it back if the
                // request fails.
                pageNum++;
                getTodoList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Going back to page 1 makes onResponse clear the list before adding the new rows.
                pageNum = 1;
                getTodoList();
            }
        });


    }

    /**
     * Only the "待我处理" list also refreshes the count. All three requests report under
     * get_todo_pending_list, so onResponse handles them alike.
     */
    public void getTodoList() {
        if (titleName.equals("待我处理")) {
            dailyControlLogic.getPendingList(pageNum, pageSize, R.id.get_todo_pending_list);
            dailyControlLogic.getTodoNum(R.id.get_todo_num_show);
        } else if (titleName.equals("我发起的")) {
            dailyControlLogic.getAppliedList(pageNum, pageSize, R.id.get_todo_pending_list);
        } else {
            dailyControlLogic.getParticipationList(pageNum, pageSize, R.id.get_todo_pending_list);
        }
    }

    @Override
    protected void onResponse(Message msg) {
        super.onResponse(msg);
        // Both spinners are stopped on every response, including count and status responses,
        // because one handler serves all requests.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        switch (msg.what) {

            case R.id.get_todo_pending_list:
                // Once set, lazyLoad no longer reruns initView and onResume starts refreshing.
                idLoaded = true;
                BaseDailyPageBean body = (BaseDailyPageBean) msg.obj;
                List<TodoBean> rows = body.getRows();
                if (pageNum == 1) {
                    todoBeanList.clear();
                }
                todoBeanList.addAll(rows);
                todoAdapter.setNewData(todoBeanList);
                // Fewer than 10 rows (the pageSize value) is treated as the last page. For
                // example, if page 3 returns 4 rows, load-more is disabled and the label shows. If
                // page 1 returns 0 rows, the label hides and the empty view shows. A full last
                // page of exactly 10 leaves load-more enabled, and the next empty page turns it
                // off.
                if (rows.size() < 10) {
                    if (todoBeanList.size() > 0) {
                        tvNoMore.setVisibility(View.VISIBLE);
                    } else {
                        tvNoMore.setVisibility(View.GONE);
                    }
                    refreshLayout.setEnableLoadMore(false);
                } else {
                    tvNoMore.setVisibility(View.GONE);
                    refreshLayout.setEnableLoadMore(true);
                }
                break;
            case R.id.get_todo_num_show:
                // The data is turned into a string by concatenation, and it is posted only for the
                // "待我处理" list.
                BaseResult datanum = (BaseResult) msg.obj;
                if (titleName.equals("待我处理")) {
                    MsgBean<String> eventNum = new MsgBean<>();
                    eventNum.setMsgId(R.id.event_set_todo_num);
                    eventNum.setContent(datanum.getData() + "");
                    EventBus.getDefault().post(eventNum);
                }

                break;
            case R.id.update_todo_msg_status:
                // 修改待办列表消息未读状态
                if (todoBeanList.get(selectPos).typeChild != null){
                    if (todoBeanList.get(selectPos).typeChild.equals("1")) {
                        todoBeanList.get(selectPos).constructionReadUnread = 1;
                    } else if (todoBeanList.get(selectPos).typeChild.equals("2")) {
                        todoBeanList.get(selectPos).supervisionReadUnread = 1;
                    } else {
                        todoBeanList.get(selectPos).readUnread = 1;
                    }
                } else {
                    todoBeanList.get(selectPos).readUnread = 1;
                }
                // The whole list is redrawn, because only the model object was changed.
                todoAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    protected void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // A failed later page rolls pageNum back, so the next load-more asks for the same page
        // again; page 1 is never decremented.
        if (msg.arg1 == R.id.get_todo_pending_list && pageNum > 1) {
            pageNum--;
        }
        switch (msg.what) {

            case R.id.get_todo_pending_list:
                BaseDailyPageBean basePageBean = (BaseDailyPageBean) msg.obj;
                // On failure, the error message carried in the response is shown, and the "待我处理"
                // list resets the displayed count to "0".
                AppUtil.toast(getActivity(), basePageBean.getMsg());
                if (titleName.equals("待我处理")) {
                    MsgBean<String> eventNum = new MsgBean<>();
                    eventNum.setMsgId(R.id.event_set_todo_num);
                    eventNum.setContent("0");
                    EventBus.getDefault().post(eventNum);
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Before the first list response, lazyLoad handles the initial fetch; after it, every
        // resume reloads from page 1, and all three titles refresh in the same way.
        if (idLoaded) {
            if (titleName.equals("待我处理")) {
                refreshLayout.autoRefresh();
            } else if (titleName.equals("我发起的")) {
                refreshLayout.autoRefresh();
            } else {
                refreshLayout.autoRefresh();
            }
        }
    }

}
