/*
 * Each method reads the token bean and, when one exists, passes the plain token and the "Bearer
 * "-prefixed access_token to roadConstApi under the caller's reqId. getUserDeptType also needs the
 * current project.
 */
package com.alvivik.road.construction.lib.ui.home.logic;

import android.content.Context;

import com.alvivik.road.construction.lib.base.BaseLogic;
import com.alvivik.road.construction.lib.ui.home.bean.ProjectBean;
import com.alvivik.road.construction.lib.ui.home.bean.TokenBean;

/**
 * 统一账号中心：用户在项目中的部门、微信绑定与解绑。请求带登录保存的 token 与 "Bearer " + access_token。
 */
public class TongyiLogic extends BaseLogic {

    public TongyiLogic(Object listener, Context context) {
        super(listener, context);
    }

    /**
     * 用户在当前项目中的部门
     */
    public void getUserDeptType(int reqId) {
        TokenBean tokenBean = getSPToken();
        ProjectBean projectBean = getSProject();
        // The project is identified here by its projectCode, not its id. The request is skipped if
        // either the token or the project is missing.
        if (tokenBean != null && projectBean != null) {
            sendRequest(roadConstApi.getUserDeptType(projectBean.getProjectCode(), tokenBean.getToken(), "Bearer " + tokenBean.getAccess_token()), reqId);
        }
    }

    /**
     * 用微信授权码绑定微信
     */
    public void wxBind(String code, String sysCode, int reqId) {
        TokenBean tokenBean = getSPToken();
        if (tokenBean != null) {
            // code and sysCode go to the server as given; nothing here checks them.
            sendRequest(roadConstApi.wxBind(code, sysCode, tokenBean.getToken(), "Bearer " + tokenBean.getAccess_token()), reqId);
        }
    }

    /**
     * 解除微信绑定
     */
    public void wxUntied(String sysCode, int reqId) {
        TokenBean tokenBean = getSPToken();
        if (tokenBean != null) {
            // Besides the two token values, unbinding sends only sysCode.
            sendRequest(roadConstApi.wxUntied(sysCode, tokenBean.getToken(), "Bearer " + tokenBean.getAccess_token()), reqId);
        }
    }
}
