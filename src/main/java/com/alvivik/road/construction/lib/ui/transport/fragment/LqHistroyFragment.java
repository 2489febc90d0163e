/*
 * Shows a list of history records and opens LqMapActivity for the record tapped. init registers
 * HomeLogic, sends the history request and sets up the SuperRecyclerView with an adapter over
 * dayAnalysebeanList. When the get_his_lq reply succeeds, onResponse replaces the list's contents
 * and notifies the adapter. A failed reply shows its error text as a toast.
 */
package com.alvivik.road.construction.lib.ui.transport.fragment;

import android.content.Intent;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.alvivik.baselib.base.BaseFragment;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.R2;
import com.alvivik.road.construction.lib.base.BaseWithEmptyAdapter;
import com.alvivik.road.construction.lib.ui.home.logic.HomeLogic;
import com.alvivik.road.construction.lib.ui.productsbs.adapter.LqHistroyAdapter;
import com.alvivik.road.construction.lib.ui.productsbs.bean.DayAnalysebean;
import com.alvivik.road.construction.lib.ui.transport.LqMapActivity;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 历史数据信息列表
 */

public class LqHistroyFragment extends BaseFragment {
    @BindView(R2.id.super_recycle_lq_his)
    SuperRecyclerView superRecyclerView;
    private LqHistroyAdapter adapter;
    /**
     * starttime and endtime are sent as they are; nothing in this class reassigns them.
     */
    private String starttime = "";
    private String endtime = "";
    private HomeLogic homeLogic;
    /**
     * Shared by the adapter and onResponse. The list object is only cleared and refilled, never
     * replaced, so the adapter keeps working on the same instance.
     */
    private List<DayAnalysebean> dayAnalysebeanList = new ArrayList<>();

    @Override
    protected void afterReloginAction(List<Integer> falseActions) {

    }

    @Override
    protected void onInvaildToken() {

    }

    @Override
    public int getContentView() {
        return R.layout.road_lq_fragment_histroy;
    }

    @Override
    public void init() {
        homeLogic = registLogic(new HomeLogic(this, getActivity()));
        // onResponse calls adapter.notifyDataSetChanged, so setData must have created the adapter
        // before a reply is delivered.
        gethistoryData();
        setData();
    }

    /**
     * 获取历史数据
     */
    private void gethistoryData() {
        Map<String, String> param = new HashMap<>();
        // If getSProject returns null, this call throws before the request is sent.
        param.put("projectid", homeLogic.getSProject().getId());
        param.put("starttime", starttime);
        param.put("endtime", endtime);
        param.put("bid", "aa");
        // onResponse handles a reply only when msg.what equals this same id.
        homeLogic.getHistory(param, R.id.get_his_lq);
    }

    private void setData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        superRecyclerView.setLayoutManager(linearLayoutManager);
        adapter = new LqHistroyAdapter(getActivity(), dayAnalysebeanList);
        superRecyclerView.setAdapter(adapter);
        adapter.setOnDataItemClickListener(new BaseWithEmptyAdapter.OnDataItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                //跳转至轨迹地图进行展示
                Intent intent = new Intent(getActivity(), LqMapActivity.class);
                // pos indexes dayAnalysebeanList directly, so adapter positions must match list
                // positions; the record's id goes to the map screen as the extra travelId.
                intent.putExtra("travelId", dayAnalysebeanList.get(pos).getId());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResponse(Message msg) {
        super.onResponse(msg);
        BaseResult baseResult = (BaseResult) msg.obj;
        // Success is the string "true". Any other value, null included, takes the error branch
        // whatever msg.what is.
        if ("true".equals(baseResult.getSuccess())) {
            if (msg.what == R.id.get_his_lq) {
                dayAnalysebeanList.clear();
                // The data is cast unchecked to a list of DayAnalysebean; a different element type
                // fails only later, when an element is read.
                dayAnalysebeanList.addAll((List<DayAnalysebean>) baseResult.getData());
                adapter.notifyDataSetChanged();
            }
        } else {
            AppUtil.toast(getActivity(), baseResult.getError());
        }
    }

    @Override
    public void setUserVisibleStatus(boolean isVisible) {

    }
}
