/*
 * Builds and sends the schedule-query requests for the current project: default conditions, the
 * material types of one module, and per-section progress and output. Each method reads the saved
 * token and project through BaseLogic and fills in the project id. It then passes the API call,
 * the token and the caller's reqId to sendRequest, and the screen tells the replies apart by that
 * id. If either saved value is null, the method returns without sending anything and without any
 * callback.
 */
package com.alvivik.road.construction.lib.ui.query.schedule;

import android.content.Context;

import com.alvivik.road.construction.lib.base.BaseLogic;
import com.alvivik.road.construction.lib.ui.home.bean.ProjectBean;
import com.alvivik.road.construction.lib.ui.home.bean.TokenBean;
import com.alvivik.road.construction.lib.ui.query.schedule.bean.QueryScheduleParamBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 进度查询：默认条件、模块的材料类型、各标段进度与产量，都按当前项目查。
 * 没有保存的 token 或项目时不发请求。
 */
public class ScheduleLogic extends BaseLogic {

    public ScheduleLogic(Object inView, Context context) {
        super(inView, context);
    }

    /**
     * Sends only the project id, as a single map entry.
     */
    public void getDefaultParamsWithData(int reqId) {
        TokenBean tokenBean = getSPToken();
        ProjectBean projectBean = getSProject();
        if (tokenBean != null && projectBean != null) {
            Map<String, String> map = new HashMap<>();
            map.put("projectid", projectBean.getId());
            sendRequest(roadConstApi.getDefaultParamsWithData(map, tokenBean.getToken()), reqId);
        }
    }

    /**
     * @param type 模块名称：沥青混合料 / 水稳
     */
    public void getMaterialTypeData(String type, int reqId) {
        TokenBean tokenBean = getSPToken();
        ProjectBean projectBean = getSProject();
        if (tokenBean != null && projectBean != null) {
            Map<String, String> map = new HashMap<>();
            map.put("projectid", projectBean.getId());
            map.put("type", type);
            sendRequest(roadConstApi.getMaterialTypeData(map, tokenBean.getToken()), reqId);
        }
    }

    /**
     * Writes the current project id into the caller's bean and replaces any value it held, so the
     * same bean can be reused across queries.
     */
    public void getScheduleData(QueryScheduleParamBean paramBean, int reqId) {
        TokenBean tokenBean = getSPToken();
        ProjectBean projectBean = getSProject();
        if (tokenBean != null && projectBean != null) {
            paramBean.setProjectid(projectBean.getId());
            sendRequest(roadConstApi.getScheduleData(paramBean, tokenBean.getToken()), reqId);
        }
    }

    /**
     * Same precondition and projectid overwrite as getScheduleData, against the output-total
     * endpoint.
     */
    public void getScheduleProduceTotal(QueryScheduleParamBean paramBean, int reqId) {
        TokenBean tokenBean = getSPToken();
        ProjectBean projectBean = getSProject();
        if (tokenBean != null && projectBean != null) {
            paramBean.setProjectid(projectBean.getId());
            sendRequest(roadConstApi.getScheduleProduceTotal(paramBean, tokenBean.getToken()), reqId);
        }
    }
}
