/*
 * Builds request parameters for the machine efficiency screens and passes each request to
 * sendRequest with the caller's msgType. Both methods put the stored project's id under "pid".
 * They send only when a token is stored, so with no token no request goes out for that msgType.
 */
package com.alvivik.road.construction.lib.ui.query.efficiency;

import android.content.Context;

import com.alvivik.road.construction.lib.base.BaseLogic;
import com.alvivik.road.construction.lib.ui.home.bean.TokenBean;

import java.util.HashMap;
import java.util.Map;

public class EfficiencyLogic extends BaseLogic {

    public EfficiencyLogic(Object callBackObj, Context context) {
        super(callBackObj, context);
    }

    /**
     * 获取单车列表数据
     *
     * @param msgType
     */
    public void getBicycleManageListData(int msgType) {
        TokenBean tokenBean = getSPToken();
        Map<String, String> params = new HashMap<>();
        params.put("pid", getSProject().getId());
        if (tokenBean != null) {
            sendRequest(roadConstApi.getBicycleManageListData(params, tokenBean.getToken()), msgType);
        }
    }

    /**
     * Builds the same request as the list query, and also puts the given machineCode under
     * "shebeiid".
     */
    public void getMachineEffciencyDetail(String machineCode, int msgType) {
        TokenBean tokenBean = getSPToken();
        Map<String, String> params = new HashMap<>();
        params.put("pid", getSProject().getId());
        params.put("shebeiid", machineCode);
        if (tokenBean != null) {
            sendRequest(roadConstApi.getMachineEffciencyDetail(params, tokenBean.getToken()), msgType);
        }
    }

}
