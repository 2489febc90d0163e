/*
 * Shows a run-time chart for one device. init reads the device id from the launching intent and
 * closes the screen with a toast if the id is empty. Otherwise it shows progress and requests the
 * detail through the efficiency logic, tagged with a request id. onSuccessResponse matches that
 * id, turns each inner list of the returned chart bean into a chart row, and hands all rows to the
 * chart view bound from the layout.
 */
package com.alvivik.road.construction.lib.ui.query.efficiency.detail;

import android.os.Message;

import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionActivity;
import com.alvivik.road.construction.lib.ui.query.efficiency.EfficiencyLogic;
import com.alvivik.road.construction.lib.ui.query.efficiency.bean.BicycleDetailChartBean;
import com.alvivik.road.construction.lib.ui.view.chart.MachineRunTimeChartView;

import java.util.ArrayList;
import java.util.List;

public class BicycleInfoDetailActivity extends BaseRoadConstructionActivity {
    /**
     * Intent extra key that callers must set to the device id; a missing or empty value makes init
     * toast and finish.
     */
    public static final String DEVICE_ID_KEY = "device_id_key";

    MachineRunTimeChartView machineRunTimeChartView;


    private EfficiencyLogic efficiencyLogic;

    @Override
    public int getLayoutID() {
        return R.layout.road_activity_bicycle_info_detail;
    }

    @Override
    public void init() {
        // The logic is created before the request because the request needs it; its reply is
        // matched in onSuccessResponse by comparing msg.what with the id passed below.
        efficiencyLogic=registLogic(new EfficiencyLogic(this,mContext));
        String device_id = getIntent().getStringExtra(DEVICE_ID_KEY);
        if (AppUtil.isEmpty(device_id)){
            AppUtil.toast(mContext,"数据出错，请重试");
            finish();
        }else {
            showProgress();
            // The same resource id is checked in onSuccessResponse, so both places must be changed
            // together.
            efficiencyLogic.getMachineEffciencyDetail(device_id,R.id.get_machine_efficiency_detail);
        }
    }

    protected void afterReloginAction(List<Integer> list) {

    }

    protected void afterReLoginAction(List list) {
        throw new AbstractMethodError();
    }

    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        BaseResult result =(BaseResult) msg.obj;
        if (msg.what==R.id.get_machine_efficiency_detail){
            // A null payload returns early, so the chart keeps whatever it already shows.
            BicycleDetailChartBean detailChartBean=(BicycleDetailChartBean) result.getData();
            if (detailChartBean == null) {
                return;
            }
            List<MachineRunTimeChartView.RunTimeBean> beanList = new ArrayList<>();
            // One row per inner list, in the order received: seven inner lists give seven rows.
            for (List<MachineRunTimeChartView.DetailBean> list : detailChartBean.getSevenList()) {
                MachineRunTimeChartView.RunTimeBean runTimeBean = new MachineRunTimeChartView.RunTimeBean();
                runTimeBean.detailBeanList = list;
                // The row label is the first point's day. A list of three points becomes one row
                // of three points labeled with the day of the first one.
                runTimeBean.dateString = list.get(0).day;
                beanList.add(runTimeBean);
            }
            machineRunTimeChartView.setRunTimeBeanList(beanList);

        }
    }

    @Override
    protected void initToolbar() {

        new TitleBuilder(mContext).setShowToolbar(true).setShowBackEnable().setTitle("详情").build();
    }
}
