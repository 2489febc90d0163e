/*
 * Sends the module's two requests through the inherited ReboundDeviceApi and sendRequest. Each
 * request carries the token stored in ReboundDeviceInit and the flag the caller passes in.
 */
package com.gallelor.base;

import android.content.Context;

import com.gallelor.ReboundDeviceInit;
import com.gallelor.bean.UploadDataBean;
import com.alvivik.baselib.util.AppUtil;

import java.util.HashMap;
import java.util.Map;

public class CommonLogic extends BaseLogic {
    public CommonLogic(Object component, Context context) {
        super(component, context);
    }
    public void getConstructionCompanyList(int requestFlag) {
        // If the token or the project id is empty, this returns before anything is sent, and
        // nothing tells the caller.
        if (AppUtil.isEmpty(ReboundDeviceInit.getToken()))
            return;
        if (AppUtil.isEmpty(ReboundDeviceInit.getProjectId()))
            return;
        Map<String, String> params = new HashMap<>();
        // The body is a one-entry map with projectId as its only key.
        params.put("projectId", ReboundDeviceInit.getProjectId());
        sendRequest(reboundDeviceApi.getConstructionCompanyList( params,ReboundDeviceInit.getToken()), requestFlag);
    }

    public void uploadTestZoneData(UploadDataBean transitPhoto, int flag) {
        // Only the token is checked here. The bean is passed on as the body without any check.
        if (AppUtil.isEmpty(ReboundDeviceInit.getToken())){
            return;
        }
        sendRequest(reboundDeviceApi.uploadTestZoneData(transitPhoto,ReboundDeviceInit.getToken()), flag);
    }
}
