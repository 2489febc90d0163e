/*
 * Asks the host activity for its station id and asphalt flag, requests that station's latest
 * production through MixtureMixingLogic, and shows the unwrapped list in a CurrentProduceAdapter.
 * It loads once in init and again on each FinishLoadLastProduceInfoEvent. Both endpoints answer
 * under the same request id, so one onResponse branch serves asphalt and ShuiWen stations.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment;

import android.os.Message;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionFragment;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.AMixtureMixingActivity;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.MixtureMixingLogic;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.adapter.CurrentProduceAdapter;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.bean.CurrentProduceBean;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.event.FinishLoadLastProduceInfoEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 拌和的当日页：所选拌和站（宿主页的 getDeviceId，水稳在取到最近生产的拌和站后）最近的生产，沥青站与水稳站走各自的接口
 */
public class ACurrentDayAnalyseFragment extends BaseRoadConstructionFragment {

    RecyclerView recyclerViewLayout;

    private final List<CurrentProduceBean> produceBeanList = new ArrayList<>();
    private CurrentProduceAdapter adapter;
    private MixtureMixingLogic logic;

    @Override
    public int getContentView() {
        return R.layout.road_fragment_mixing_current_day;
    }

    @Override
    public void init() {
        // The host must be an AMixtureMixingActivity; any other activity makes this cast fail.
        AMixtureMixingActivity host = (AMixtureMixingActivity) getActivity();
        logic = registLogic(new MixtureMixingLogic(this, getActivity()));
        recyclerViewLayout.setLayoutManager(new LinearLayoutManager(getActivity()));
        // produceBeanList is the list handed to the adapter; onResponse edits it in place and then
        // calls notify.
        adapter = new CurrentProduceAdapter(getActivity(), produceBeanList, host.isAsphalt());
        recyclerViewLayout.setAdapter(adapter);
        adapter.notifyDataSetChangedRefresh();
        loadProduceInfo();
    }

    /**
     * 宿主页取到最近生产的拌和站后重新加载
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLastProduceInfo(FinishLoadLastProduceInfoEvent event) {
        loadProduceInfo();
    }

    private void loadProduceInfo() {
        AMixtureMixingActivity host = (AMixtureMixingActivity) getActivity();
        // A null host, as for a detached fragment, or an empty station id, as when no shebeiid
        // came with the screen, skips the request and leaves the list as it is.
        if (host == null || host.getStationDeviceId() == null || host.getStationDeviceId().isEmpty()) {
            return;
        }
        if (host.isAsphalt()) {
            logic.getProduceInfoByDeviceId(host.getStationDeviceId(), R.id.get_mixing_station_produce_info_by_device);
        } else {
            logic.getShuiWenProduceInfoByDeviceId(host.getStationDeviceId(), R.id.get_mixing_station_produce_info_by_device);
        }
    }

    @Override
    protected void onResponse(Message msg) {
        super.onResponse(msg);
        if (msg.what == R.id.get_mixing_station_produce_info_by_device) {
            // The payload is nested: the outer result's data is itself a BaseResult whose data is
            // the list, and any other shape yields an empty list.
            Object inner = ((BaseResult) msg.obj).getData();
            // The list is cleared before filling, so a reload replaces the rows rather than
            // appending to them.
            produceBeanList.clear();
            if (inner instanceof BaseResult && ((BaseResult) inner).getData() != null) {
                produceBeanList.addAll((List<CurrentProduceBean>) ((BaseResult) inner).getData());
            }
            adapter.notifyDataSetChangedRefresh();
        }
    }

    @Override
    public void setUserVisibleStatus(boolean isVisible) {
    }

    protected void afterReloginAction(List<Integer> list) {
    }
}
