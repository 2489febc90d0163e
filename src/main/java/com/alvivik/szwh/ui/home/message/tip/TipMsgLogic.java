/*
 * Builds the notification requests and sends each one through sendRequest, tagged with the
 * caller's flag, so the answer reaches the handler under that id. Each method reads the stored
 * token first and returns without sending, and so without any response, when the token is absent.
 */
package com.alvivik.szwh.ui.home.message.tip;

import android.content.Context;

import com.alvivik.szwh.base.BaseLogic;
import com.alvivik.szwh.constant.Constants;
import com.alvivik.szwh.ui.home.home.bean.ProjectBean;
import com.alvivik.szwh.ui.login.bean.TokenResponse;

import java.util.HashMap;
import java.util.Map;

public class TipMsgLogic extends BaseLogic {

    public TipMsgLogic(Object handler, Context context) {
        super(handler, context);
    }

    @Override
    protected String getBaseUrl() {
        return super.getBaseUrl();
    }

    // 获取消息通知类型列表
    public void getNotifyTypeList(String code, int flag) {
        TokenResponse tokenResponse = getSPToken();
        if (tokenResponse == null) {
            return;
        }
        sendRequest(szwhApi.getDicList(code, tokenResponse.getToken()), flag);
    }

    // 获取消息通知内容列表
    public void getNotifyContentList(int page, String category, int flag) {
        // page is sent as given by the caller, and the page size comes from Constants.PAGE_NUM.
        // category is sent as firstCode. A missing project or project id also ends the call
        // without a request.
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("limit", String.valueOf(Constants.PAGE_NUM));
        ProjectBean projectBean = getSProject();
        TokenResponse tokenResponse = getSPToken();
        if (tokenResponse == null || projectBean == null || projectBean.getId() == null) {
            return;
        }
        map.put("projectId", projectBean.getId());
        map.put("firstCode", category);
        sendRequest(szwhApi.getNotifyContentList(map, tokenResponse.getToken()), flag);
    }

    // 获取消息通知设备详情
    public void getNotifyDeviceDetail(Integer id, int flag) {
        TokenResponse tokenResponse = getSPToken();
        if (tokenResponse == null) {
            return;
        }
        sendRequest(szwhApi.getNotifyDeviceDetail(id, tokenResponse.getToken()), flag);
    }

}
