/*
 * Sends the check-related server requests: each method reads the saved login token with
 * getSPToken, builds the matching szwhApi call from the caller's parameters plus that token, and
 * passes it to sendRequest with the caller's request code. The request code is what lets the
 * caller tell the responses apart, since all of them go out through the same sendRequest path. If
 * no token is saved, a method returns without sending anything and without reporting it.
 */
package com.alvivik.szwh.ui.home.check;

import android.content.Context;
import android.text.TextUtils;

import com.alvivik.szwh.base.BaseLogic;
import com.alvivik.szwh.ui.login.bean.TokenResponse;

import java.util.Map;

/**
 * 检测 接口访问类
 */

public class CheckLogic extends BaseLogic {

    /**
     * Both arguments go straight to BaseLogic, which decides how object and context are used.
     */
    public CheckLogic(Object object, Context context) {
        super(object, context);
    }

    /**
     * 按编号查询
     *
     * @param param
     * @param requestCode
     */
    public void getDataListByBh(Map<String, Object> param, int requestCode) {
        TokenResponse response = getSPToken();
        if (response != null) {
            sendRequest(szwhApi.getDataListByBh(param, response.getToken()), requestCode);
        }
    }

    /**
     * 按试验检测查询
     *
     * @param param
     * @param requestCode
     */
    public void getDataListBySy(Map<String, Object> param, int requestCode) {
        TokenResponse response = getSPToken();
        if (response != null) {
            sendRequest(szwhApi.getDataListBySy(param, response.getToken()), requestCode);
        }
    }

    /**
     * 获取统计数量
     *
     * @param param
     * @param requestCode
     */
    public void getCount(Map<String, Object> param, int requestCode) {
        TokenResponse response = getSPToken();
        if (response != null) {
            sendRequest(szwhApi.getCount(param, response.getToken()), requestCode);
        }
    }

    /**
     * 三项指标
     *
     * @param param
     * @param requestCode
     */
    public void getThreeIndicators(Map<String, Object> param, int requestCode) {
        TokenResponse response = getSPToken();
        if (response != null) {
            sendRequest(szwhApi.getThreeIndicators(param, response.getToken()), requestCode);
        }
    }

    /**
     * 动态分析
     *
     * @param param
     * @param requestCode
     */
    public void getDynamicAnalysis(Map<String, Object> param, int requestCode) {
        TokenResponse response = getSPToken();
        if (response != null) {
            sendRequest(szwhApi.getDynamicAnalysis(param, response.getToken()), requestCode);
        }
    }

    /**
     * 按编号查看详情
     *
     * @param bh
     * @param requestCode
     */
    public void getBhDetail(int bh, int requestCode) {
        // Takes the record number as a bare int instead of a parameter map, and passes it to
        // getBhDetail unchanged.
        TokenResponse response = getSPToken();
        if (response != null) {
            sendRequest(szwhApi.getBhDetail(bh, response.getToken()), requestCode);
        }
    }

    /**
     * 预警数据
     *
     * @param param
     * @param requestCode
     */
    public void yujingDetail(Map<String, Object> param, int requestCode) {
        TokenResponse response = getSPToken();
        if (response != null) {
            sendRequest(szwhApi.yujingDetail(param, response.getToken()), requestCode);
        }
    }


    /**
     * 按id查询单位
     *
     * @param param
     * @param requestCode
     */
    public void selectCompanyByIdS(Map<String, Object> param, int requestCode) {
        TokenResponse response = getSPToken();
        if (response != null) {
            sendRequest(szwhApi.selectCompanyByIdS(param, response.getToken()), requestCode);
        }
    }

    /**
     * 获取未读提示
     *
     * @param requestCode
     */
    public void getUnread(int requestCode) {
        TokenResponse response = getSPToken();
        // Needs a saved project with a non-empty id as well as a token. The && chain
        // short-circuits, so getSProject().getId() in the request is reached only after both
        // checks have passed; with a token but a null project, nothing is sent.
        if (response != null && getSProject() != null && !TextUtils.isEmpty(getSProject().getId())) {
            sendRequest(szwhApi.getUnread(getSProject().getId(), response.getToken()), requestCode);
        }
    }
}
