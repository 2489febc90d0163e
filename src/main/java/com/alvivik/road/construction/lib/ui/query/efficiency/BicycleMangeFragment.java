/*
 * Shows a pull-to-refresh list of BicycleInfoBean rows under two count labels, with data supplied
 * by EfficiencyLogic. init sets up the SuperRecyclerView, adapter and row click handler, then
 * shows progress and requests the list under the message id get_machine_efficiency_list_data;
 * onRefresh sends the same request. The result arrives in onResponse, which fills both labels,
 * refills bicycleInfoBeanList and refreshes the adapter. Tapping a row opens
 * BicycleInfoDetailActivity for that row.
 */
package com.alvivik.road.construction.lib.ui.query.efficiency;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionFragment;
import com.alvivik.road.construction.lib.ui.query.efficiency.adapter.BicycleInfoAdapter;
import com.alvivik.road.construction.lib.ui.query.efficiency.bean.BicycleInfoBean;
import com.alvivik.road.construction.lib.ui.query.efficiency.bean.BicycleReturnData;
import com.alvivik.road.construction.lib.ui.query.efficiency.detail.BicycleInfoDetailActivity;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class BicycleMangeFragment extends BaseRoadConstructionFragment implements SuperRecyclerView.LoadingListener {

    /**
     * Assigned by BicycleMangeFragment_ViewBinding from the layout; it is null before binding and
     * again after unbind.
     */
    TextView tvOnlineMachineCount;

    TextView tvSumCount;

    SuperRecyclerView recyclerViewBicycle;

    private EfficiencyLogic efficiencyLogic;

    private BicycleInfoAdapter bicycleInfoAdapter;

    /**
     * Passed to the adapter in init; onResponse clears and refills this same instance instead of
     * replacing it.
     */
    private List<BicycleInfoBean> bicycleInfoBeanList = new ArrayList<>();

    @Override
    public int getContentView() {
        return R.layout.road_fragment_bicycle_manage;
    }

    @Override
    public void init() {
        efficiencyLogic = registLogic(new EfficiencyLogic(this, getActivity()));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerViewBicycle.setLayoutManager(linearLayoutManager);
        // Only pull-to-refresh is used, so load-more stays off to match the empty onLoadMore.
        recyclerViewBicycle.setLoadMoreEnabled(false);
        recyclerViewBicycle.setLoadingListener(this);
        bicycleInfoAdapter = new BicycleInfoAdapter(getActivity(), bicycleInfoBeanList);
        recyclerViewBicycle.setAdapter(bicycleInfoAdapter);
        bicycleInfoAdapter.setOnItemClickListener(new SuperBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The click position is one greater than the list index, so position 1 selects
                // element 0.
                BicycleInfoBean bicycleInfoBean = bicycleInfoBeanList.get(position - 1);
                if (bicycleInfoBean != null) {
                    Intent intent = new Intent(getActivity(), BicycleInfoDetailActivity.class);
                    // The row's shebeiid travels to the detail screen under the "device_id_key"
                    // extra.
                    intent.putExtra("device_id_key", bicycleInfoBean.getShebeiid());
                    startActivity(intent);
                }
            }
        });
        showProgress();
        efficiencyLogic.getBicycleManageListData(R.id.get_machine_efficiency_list_data);
    }

    @Override
    public void setUserVisibleStatus(boolean isVisibleToUser) {

    }

    protected void afterReloginAction(List<Integer> list) {

    }

    @Override
    protected void onResponse(Message msg) {
        super.onResponse(msg);
        // Every response ends the refresh animation, before the message type is checked.
        recyclerViewBicycle.completeRefresh();
        // Unchecked cast: msg.obj is taken to be a BaseResult of BicycleReturnData for the message
        // handled below.
        BaseResult<BicycleReturnData> baseResult = (BaseResult<BicycleReturnData>) msg.obj;
        if (msg.what == R.id.get_machine_efficiency_list_data) {
            BicycleReturnData manageReturnData = baseResult.getData();
            tvOnlineMachineCount.setText(manageReturnData.getJixieOnlineNum());
            tvSumCount.setText(manageReturnData.getJixieNum());
            // Clearing and then adding keeps the instance handed to the adapter, and
            // notifyDataSetChangedRefresh then redraws the rows.
            bicycleInfoBeanList.clear();
            bicycleInfoBeanList.addAll(manageReturnData.getJixieVoList());
            bicycleInfoAdapter.notifyDataSetChangedRefresh();
        }
    }


    @Override
    public void onRefresh() {
        efficiencyLogic.getBicycleManageListData(R.id.get_machine_efficiency_list_data);
    }

    @Override
    public void onLoadMore() {

    }

    protected void afterReLoginAction(List param) {
        throw new AbstractMethodError();
    }

    protected void onInvalidToken() {
        throw new AbstractMethodError();
    }
}
