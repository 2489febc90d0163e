/*
 * Sends the environment module's server requests through BaseLogic. Each method first reads the
 * stored token; if there is none, it returns without sending anything, so the caller gets no reply
 * for that id. Otherwise it passes the token with its parameters to szwhApi and tags the request
 * with the given id, which EnvMonitorDetailActivity matches against message.what.
 */
package com.alvivik.szwh.ui.home.envirenmentpro;

import android.content.Context;

import com.alvivik.szwh.base.BaseLogic;
import com.alvivik.szwh.ui.home.home.bean.ProjectBean;
import com.alvivik.szwh.ui.login.bean.TokenResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EnvirenLogic extends BaseLogic {
    public EnvirenLogic(Object obj, Context context) {
        super(obj, context);
    }

    /**
     * This method also needs the selected project and gives up in the same way without one; the
     * project id is the only parameter it sends.
     */
    public void getEnvirTenderList(int requestCode) {
        TokenResponse session = getSPToken();
        if (session == null) {
            return;
        }
        ProjectBean sProject = getSProject();
        if (sProject == null) {
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("projectId", sProject.getId());
        sendRequest(szwhApi.getEnvirTenderList(params, session.getToken()), requestCode);
    }

    /**
     * The dictionary types come from environments.
     */
    public void selectDicsByType(List<String> environments, int requestCode) {
        TokenResponse session = getSPToken();
        if (session == null) {
            return;
        }
        sendRequest(szwhApi.selectDicsByType(environments, session.getToken()), requestCode);
    }


    /**
     * params are passed on as given; the detail activity sends monitorAdrId and type.
     */
    public void getAddrDataList(Map<String, Object> params, int resId) {
        TokenResponse session = getSPToken();
        if (session == null) {
            return;
        }
        sendRequest(szwhApi.getAddrDataList(params, session.getToken()), resId);
    }

    /**
     * id is the monitoring point's id, which the detail activity takes from its intent extra.
     */
    public void getDataListByMonitorAdrId(Integer id, int resId) {
        TokenResponse session = getSPToken();
        if (session == null) {
            return;
        }
        sendRequest(szwhApi.getDataListByMonitorAdrId(id, session.getToken()), resId);
    }

    public void getYujinglist(Map<String, Object> params, int resId) {
        TokenResponse session = getSPToken();
        if (session == null) {
            return;
        }
        sendRequest(szwhApi.getYujinglist(params, session.getToken()), resId);
    }

    public void termwiseAnalysisList(Map<String, Object> params, int resId) {
        TokenResponse session = getSPToken();
        if (session == null) {
            return;
        }
        sendRequest(szwhApi.termwiseAnalysisList(params, session.getToken()), resId);
    }


}
