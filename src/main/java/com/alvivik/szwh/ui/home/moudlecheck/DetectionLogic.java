/*
 * Requests monitoring data for the current user. Each public method reads the saved login token,
 * builds or forwards a parameter map, and passes the matching szwhApi call to BaseLogic's
 * sendRequest with the caller's requestCode. When the saved token is missing, and for some methods
 * also the saved project, the method returns without sending anything. The class keeps no fields
 * of its own; all shared data comes through BaseLogic.
 */
package com.alvivik.szwh.ui.home.moudlecheck;

import android.content.Context;

import com.alvivik.szwh.base.BaseLogic;
import com.alvivik.szwh.ui.home.home.bean.ProjectBean;
import com.alvivik.szwh.ui.login.bean.TokenResponse;

import java.util.HashMap;
import java.util.Map;

public class DetectionLogic extends BaseLogic {

    public DetectionLogic(Object view, Context context) {
        super(view, context);
    }

    @Override
    protected String getBaseUrl() {
        // Overrides BaseLogic's getBaseUrl with a fixed monitoring address.
        return "https://iot-monitor.example/monitor_app/";
    }

    /**
     * 保存用户信息给物联网
     */
    public void saveWlwToken(int requestCode) {
        // A null token means there is no saved login, so the method returns silently; being void,
        // it gives the caller no sign that nothing was sent.
        TokenResponse tokenResponse = getSPToken();
        if (tokenResponse != null) {
            Map<String, Object> params = new HashMap<>();
            // Here the token travels inside the request body, whereas the other methods pass it as
            // a separate argument.
            params.put("token", tokenResponse.getToken());
            sendRequest(szwhApi.saveToken(params), requestCode);
        }
    }


    /**
     * params goes to the api unchanged, and requestCode is handed to sendRequest untouched, as in
     * every method of this class.
     */
    public void getDynamicData(Map<String, Object> params, int requestCode) {
        TokenResponse tokenResponse = getSPToken();
        if (tokenResponse != null) {
            sendRequest(szwhApi.getDynamicData(params, tokenResponse.getToken()), requestCode);
        }
    }

    public void getCount(Map<String, Object> params, int requestCode) {
        TokenResponse tokenResponse = getSPToken();
        if (tokenResponse != null) {
            sendRequest(szwhApi.getCount(params, tokenResponse.getToken()), requestCode);
        }
    }

    public void getDataListByBh(Map<String, Object> params, int requestCode) {
        TokenResponse tokenResponse = getSPToken();
        if (tokenResponse != null) {
            sendRequest(szwhApi.getDataListByBh(params, tokenResponse.getToken()), requestCode);
        }
    }

    public void getDataListBySy(Map<String, Object> params, int requestCode) {
        TokenResponse tokenResponse = getSPToken();
        if (tokenResponse != null) {
            sendRequest(szwhApi.getDataListBySy(params, tokenResponse.getToken()), requestCode);
        }
    }

    public void getTodayNumber(Map<String, Object> params, int requestCode) {
        TokenResponse tokenResponse = getSPToken();
        ProjectBean projectBean = getSProject();
        // Unlike most methods here, this one also needs a saved project before it sends.
        if (tokenResponse != null && projectBean != null) {
            sendRequest(szwhApi.getTodayNumberPost(params, tokenResponse.getToken()), requestCode);
        }
    }




    /**
     * 获取动态分析
     */
    public void getDynamicAnalysis(Map<String, Object> params, int requestCode) {
        TokenResponse tokenResponse = getSPToken();
        if (tokenResponse != null) {
            sendRequest(szwhApi.getDynamicAnalysis(params, tokenResponse.getToken()), requestCode);
        }
    }
    /**
     * 获取标号详细信息
     */
    public void getBhDetail(int id, int requestCode) {
        TokenResponse tokenResponse = getSPToken();
        if (tokenResponse != null) {
            // id is an int here and is passed straight to the api along with the token.
            sendRequest(szwhApi.getBhDetail(id,tokenResponse.getToken()), requestCode);
        }
    }

    public void getThreeIndicators(Map<String, Object> params, int requestCode) {
        TokenResponse tokenResponse = getSPToken();
        if (tokenResponse != null) {
            sendRequest(szwhApi.getThreeIndicators(params, tokenResponse.getToken()), requestCode);
        }
    }

    /**
     * 获取标段列表
     */
    public void getTenderList(int requestCode){
        TokenResponse tokenResponse = getSPToken();
        if (tokenResponse != null) {
            // Both the token and the saved project are needed. The request is built from the
            // project's id and projectCode alone, so the caller supplies no parameters.
            ProjectBean projectBean = getSProject();
            if (projectBean!=null){
                Map<String, Object> params = new HashMap<>();
                params.put("projectId",  projectBean.getId());
                params.put("projectCode",  projectBean.getProjectCode());
                sendRequest(szwhApi.getTendersByRole(params,tokenResponse.getToken()), requestCode);
            }
        }
    }

    public void selectCompanyByIdS(Map<String, Object> params,int requestCode) {
        TokenResponse tokenResponse = getSPToken();
        if (tokenResponse != null) {
            sendRequest(szwhApi.getComByUser(params, tokenResponse.getToken()), requestCode);
        }
    }
    /**
     * 按类型获取落地表单
     */
    public void getList(String type, int requestCode) {
        TokenResponse tokenResponse = getSPToken();
        if (tokenResponse != null) {
            // The single type value is wrapped in a one-entry map under the key type.
            Map<String, Object> body = new HashMap<>();
            body.put("type", type);
            sendRequest(szwhApi.getList(body, tokenResponse.getToken()), requestCode);
        }

    }
}
