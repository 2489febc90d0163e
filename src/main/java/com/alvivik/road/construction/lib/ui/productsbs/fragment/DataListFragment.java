/*
 * Shows a vertical list of DayAnalysebean rows through CurrentAdapter, with pull-to-refresh and
 * load-more both turned off. It also shows a toast when an EventBus Message of the expected kind
 * says there was no production that day. init registers a HomeLogic and then builds the list.
 * superRecyclerView must already be non-null by then, and DataListFragment_ViewBinding is what
 * assigns it.
 */
package com.alvivik.road.construction.lib.ui.productsbs.fragment;

import android.os.Message;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alvivik.baselib.util.AppUtil;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionFragment;
import com.alvivik.road.construction.lib.ui.home.logic.HomeLogic;
import com.alvivik.road.construction.lib.ui.productsbs.adapter.CurrentAdapter;
import com.alvivik.road.construction.lib.ui.productsbs.bean.DayAnalysebean;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DataListFragment extends BaseRoadConstructionFragment {


    /**
     * Package-private so the binding class in the same package can assign it. It stays null until
     * bound.
     */
    SuperRecyclerView superRecyclerView;
    private HomeLogic homeLogic;
    private CurrentAdapter adapter;
    /**
     * Starts empty and is handed to CurrentAdapter in initData as the rows to show.
     */
    private List<DayAnalysebean> currentDataList = new ArrayList<>();
    private String itemName = "";


    @Override
    public int getContentView() {
        return R.layout.road_layout_data_list;
    }

    @Override
    public void init() {
        homeLogic = registLogic(new HomeLogic(this, this.getActivity()));
        initData();

    }

    private void initData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        superRecyclerView.setLayoutManager(layoutManager);
        // Both gestures are off, so the list only changes when the adapter is told its data
        // changed.
        superRecyclerView.setLoadMoreEnabled(false);
        superRecyclerView.setRefreshEnabled(false);

        adapter = new CurrentAdapter(getActivity(), currentDataList);
        superRecyclerView.setAdapter(adapter);
        // Called after setAdapter, so the adapter refreshes once it is attached to the recycler.
        adapter.notifyDataSetChangedRefresh();
    }

    protected void afterReLoginAction(List listLogicReturn) {
        throw new AbstractMethodError();
    }

    protected void onInvalidToken() {
        throw new AbstractMethodError();
    }

    @Override
    public void setUserVisibleStatus(boolean isVisible) {

    }



    protected void afterReloginAction(List<Integer> logicIdList) {

    }

    /**
     * ThreadMode.MAIN delivers the event on the UI thread, where a toast can be shown. Only
     * messages whose what is R.id.draw_fragment_close are handled. obj must be a non-null String.
     * For example, "0,12" splits to ["0","12"] and shows the toast, while "3,12" or "" does
     * nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPostHis(Message message) {
        if (message != null&& message.what == R.id.draw_fragment_close) {
            String info = (String) message.obj;
            if (info.split(",")[0].equals("0")) {
                AppUtil.toast(getActivity(), "当天未生产");
            }
        }
    }

}
