/*
 * Shuiwen mixing screen built on AMixtureMixingActivity. It supplies the title, the current-day
 * and history fragments, and returns false from isAsphalt. initData shows progress and asks
 * MixtureMixingLogic for the latest station info. onSuccessResponse keeps the returned
 * LastProduceStationBean and posts FinishLoadLastProduceInfoEvent through EventBus. Until that
 * response arrives, getStationDeviceId returns "" and getLastHistoryProduceStationBean returns
 * null, so fragments reading either one early get no station.
 */
package com.alvivik.road.construction.lib.ui.home.shuiwen.mixing;

import android.os.Message;

import androidx.fragment.app.Fragment;

import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.AMixtureMixingActivity;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.MixtureMixingLogic;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.ACurrentDayAnalyseFragment;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.bean.LastProduceStationBean;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.event.FinishLoadLastProduceInfoEvent;
import com.alvivik.road.construction.lib.ui.home.shuiwen.mixing.fragment.ShuiWenHistoryFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * 水稳拌和站详情：先取项目最近生产的拌和站信息（拌和站、标段、结构层、材料类型、日期），
 * 取到后通知历史页（FinishLoadLastProduceInfoEvent）用它查询；当日页显示该拌和站最近的生产。
 */
public class ShuiWenMixtureMixingActivity extends AMixtureMixingActivity {

    private LastProduceStationBean lastHistoryProduceStationBean;

    @Override
    protected String getTitleText() {
        return getString(R.string.text_sw_bh);
    }

    @Override
    protected Fragment createCurrentFragment() {
        return new ACurrentDayAnalyseFragment();
    }

    @Override
    protected Fragment createHistoryFragment() {
        return new ShuiWenHistoryFragment();
    }

    @Override
    protected void initData() {
        // The request id passed here is the value that onSuccessResponse compares against
        // msg.what.
        MixtureMixingLogic logic = registLogic(new MixtureMixingLogic(this, mContext));
        showProgress();
        logic.getShuiWenLastStationInfoByProjectId(R.id.get_shuiwen_last_station_info);
    }

    public LastProduceStationBean getLastHistoryProduceStationBean() {
        return lastHistoryProduceStationBean;
    }

    @Override
    public String getStationDeviceId() {
        // Returns "" rather than null, both before the station info loads and when the response
        // carried no data.
        return lastHistoryProduceStationBean == null ? "" : lastHistoryProduceStationBean.getShebeiid();
    }

    @Override
    public boolean isAsphalt() {
        return false;
    }

    @Override
    public void onSuccessResponse(Message msg) {
        // super runs first, so the base activity handles its own responses before this class looks
        // for the station info.
        super.onSuccessResponse(msg);
        if (msg.what == R.id.get_shuiwen_last_station_info) {
            LastProduceStationBean bean = (LastProduceStationBean) ((BaseResult) msg.obj).getData();
            // A null payload keeps the previous station bean and posts no event, so the history
            // page is not told to query.
            if (bean != null) {
                lastHistoryProduceStationBean = bean;
                EventBus.getDefault().post(new FinishLoadLastProduceInfoEvent());
            }
        }
    }
}
