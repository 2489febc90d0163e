/*
 * Second-tab fragment that inflates road_fragment_motorcade_manage;
 * MotorcadeManageFragment_ViewBinding assigns that layout's MachineRunTimeChartView to
 * machineRunTimeChartView. init and the visibility and relogin hooks have empty bodies, so the
 * page shows the inflated layout and loads no data.
 */
package com.alvivik.road.construction.lib.ui.query.efficiency;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionFragment;
import com.alvivik.road.construction.lib.ui.view.chart.MachineRunTimeChartView;

import java.util.List;

public class MotorcadeManageFragment extends BaseRoadConstructionFragment {
    MachineRunTimeChartView machineRunTimeChartView;

    @Override
    public int getContentView() {
        return R.layout.road_fragment_motorcade_manage;
    }

    protected void afterReloginAction(List<Integer> list) {

    }

    @Override
    public void init() {

    }

    @Override
    public void setUserVisibleStatus(boolean isVisibleToUser) {

    }

    protected void afterReLoginAction(List param) {
        throw new AbstractMethodError();
    }

    protected void onInvalidToken() {
        throw new AbstractMethodError();
    }
}
