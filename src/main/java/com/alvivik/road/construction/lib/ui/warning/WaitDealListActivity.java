/*
 * Shows the user's to-do tasks in a list and opens a task's detail screen on tap. The task list is
 * requested each time the screen resumes. onSuccessResponse refills the shared scheduleBeans list,
 * which the adapter displays directly, and onErrorResponse shows the server's error text as a
 * toast.
 */
package com.alvivik.road.construction.lib.ui.warning;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionActivity;
import com.alvivik.road.construction.lib.base.BaseWithEmptyAdapter;
import com.alvivik.road.construction.lib.ui.warning.adapter.WaitDealAdapter;
import com.alvivik.road.construction.lib.ui.warning.bean.ScheduleBean;
import com.alvivik.road.construction.lib.ui.warning.bean.ScheduleDataBean;
import com.alvivik.road.construction.lib.ui.warning.logic.WarningLogic;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 待办任务
 */
public class WaitDealListActivity extends BaseRoadConstructionActivity {

    SuperRecyclerView superRecyclerView;

    /**
     * Same list instance the adapter holds, so it is updated in place and then the adapter is
     * refreshed.
     */
    private List<ScheduleBean> scheduleBeans = new ArrayList<>();
    private WaitDealAdapter adapter;
    private WarningLogic warningLogic;

    @Override
    public int getLayoutID() {
        return R.layout.road_activity_waitdeal;
    }

    @Override
    public void init() {
        warningLogic = registLogic(new WarningLogic(mContext, mContext));
        initRecycle();
    }

    /**
     * 初始化recycleview
     */
    private void initRecycle() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        superRecyclerView.setLayoutManager(layoutManager);
        superRecyclerView.setRefreshEnabled(false);
        superRecyclerView.setLoadMoreEnabled(false);
        adapter = new WaitDealAdapter(mContext, scheduleBeans);
        superRecyclerView.setAdapter(adapter);
        // Refreshes the adapter while the list is still empty; the data comes later from the
        // request made in onResume.
        adapter.notifyDataSetChangedRefresh();
        adapter.setOnDataItemClickListener(new BaseWithEmptyAdapter.OnDataItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Adapter positions are one ahead of list indexes, so position 1 opens index 0.
                // The task is wrapped in a Bundle under the extra "bundle", so the receiver must
                // read it from that bundle rather than from the intent itself.
                ScheduleBean bean = scheduleBeans.get(position - 1);
                Intent intent = new Intent(mContext, WarnStateActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("ScheduleBean", bean);
                intent.putExtra("bundle", bundle);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initToolbar() {
        new BaseActivity.TitleBuilder(mContext).setShowToolbar(true).setShowBackEnable().setTitle(R.string.title_wait_deal).setShowRightAction(true).build();
    }

    protected void afterReloginAction(List<Integer> list) {

    }

    protected void afterReLoginAction(List datas) {
        throw new AbstractMethodError();
    }

    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        BaseResult result = (BaseResult) msg.obj;
        // Other request ids and unsuccessful results leave the list unchanged.
        if ("true".equals(result.getSuccess()) && msg.what == R.id.get_wait_pro) {
            // The list is cleared before the null and size checks, so a reply with no data or an
            // empty alert list leaves the screen empty instead of showing old tasks.
            scheduleBeans.clear();
            if (result.getData() != null) {
                ScheduleDataBean scheduleDataBean = (ScheduleDataBean) result.getData();
                if (scheduleDataBean != null && scheduleDataBean.getAlertList() != null && scheduleDataBean.getAlertList().size() > 0) {
                    scheduleBeans.addAll(scheduleDataBean.getAlertList());
                }
            }
            adapter.notifyDataSetChangedRefresh();
        }
    }

    @Override
    public void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);
        BaseResult result = (BaseResult) msg.obj;
        AppUtil.toast(mContext, result.getError());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in init refreshes the list each time the user comes back, for
        // example after handling a task on the detail screen. The reply returns tagged with
        // get_wait_pro.
        showProgress();
        warningLogic.getTodoTasksByPid(R.id.get_wait_pro);
    }
}
