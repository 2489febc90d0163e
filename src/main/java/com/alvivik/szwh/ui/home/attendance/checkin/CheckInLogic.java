/*
 * Sends the personal check-in request and queries the saved check-in record and the basic personal
 * info. Each public method first reads three stored values from the base class: the token, the
 * user data and the current project. If any of the three is missing, the method returns without
 * sending anything. Otherwise it builds a szwhApi call that carries the token and hands it to
 * sendRequest with the caller's requestId, so the caller can match the response to the request.
 */
package com.alvivik.szwh.ui.home.attendance.checkin;

import android.content.Context;

import com.alvivik.szwh.base.BaseLogic;
import com.alvivik.szwh.ui.home.home.bean.ProjectBean;
import com.alvivik.szwh.ui.login.bean.TokenResponse;
import com.alvivik.szwh.ui.login.bean.UserBean;

public class CheckInLogic extends BaseLogic {

    public CheckInLogic(Object object, Context context) {
        super(object, context);
    }

    @Override
    protected String getBaseUrl() {
        // Fixed base address for the requests made by this class.
        return "https://server.example/rygl_app/";
    }

    /**
     * 个人登记
     *
     * @param bean      登记参数
     */
    public void personalCheckIn(CheckInInfoBean bean, int requestId) {
        TokenResponse tokenResponse = getSPToken();
        UserBean userBean = getUserData();
        ProjectBean projectBean = getSProject();
        // If any stored value is absent, no request is sent and the caller gets no signal from
        // this method, so a screen waiting on requestId sees no reply.
        if (tokenResponse == null || userBean == null || projectBean == null) {
            return;
        }
        // Overwrites the caller's phone and projectCode with the stored mobile and project code,
        // so values the form set in those two fields are replaced and the caller's bean is
        // changed.
        bean.phone = userBean.getMobile();
        bean.projectCode = projectBean.getProjectCode();

        sendRequest(szwhApi.personalCheckIn(bean, tokenResponse.getToken()), requestId);
    }

    /**
     * 个人签到信息查询
     */
    public void getPersonalCheckInInfo(int requestId) {
        TokenResponse tokenResponse = getSPToken();
        UserBean userBean = getUserData();
        ProjectBean projectBean = getSProject();
        if (tokenResponse == null || userBean == null || projectBean == null) {
            return;
        }
        // The user is identified by the stored mobile number, turned into text, together with the
        // project code. userId on the bean plays no part in the query.
        sendRequest(szwhApi.getPersonalCheckInInfo(String.valueOf(userBean.getMobile()),
                projectBean.getProjectCode(),tokenResponse.getToken()), requestId);
    }

    /**
     * 个人基本信息查询
     */
    public void getPersonalBaseInfo(int requestId) {
        TokenResponse tokenResponse = getSPToken();
        UserBean userBean = getUserData();
        ProjectBean projectBean = getSProject();
        if (tokenResponse == null || userBean == null || projectBean == null) {
            return;
        }
        sendRequest(szwhApi.getPersonalBaseInfo(String.valueOf(userBean.getMobile()),
                projectBean.getProjectCode(),tokenResponse.getToken()), requestId);
    }
}
