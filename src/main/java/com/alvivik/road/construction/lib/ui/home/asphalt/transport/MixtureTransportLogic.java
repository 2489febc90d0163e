/*
 * Builds and sends the mixture transport requests. Each method reads the token bean through
 * getSPToken() and, where it needs one, the current project through getSProject(). It then passes
 * a roadConstApi call to sendRequest together with the caller's reqId, so each response can be
 * matched to its request. The filtered calls share queryParams, which turns a QueryParameterBean
 * into the server's filter keys. The list call adds paging keys on top. When the token bean is
 * null, nothing is sent.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.transport;

import android.content.Context;

import com.alvivik.road.construction.lib.base.BaseLogic;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.bean.QueryParameterBean;
import com.alvivik.road.construction.lib.ui.home.bean.ProjectBean;
import com.alvivik.road.construction.lib.ui.home.bean.TokenBean;
import com.alvivik.road.construction.lib.ui.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 混合料运输的请求：运输记录（分页）、统计图、运输车位置与轨迹。查询带当前项目（pid）；没有 token 或项目时不发。
 */
public class MixtureTransportLogic extends BaseLogic {

    /**
     * 运输记录每页条数
     */
    public static final int PAGE_SIZE = 10;

    public MixtureTransportLogic(Object listener, Context context) {
        super(listener, context);
    }

    /**
     * Builds a new HashMap on each call, so getMixtureTransportList can add its paging keys
     * without touching the maps of other requests.
     */
    private Map<String, String> queryParams(QueryParameterBean bean) {
        Map<String, String> params = new HashMap<>();
        ProjectBean projectBean = getSProject();
        // A missing project does not stop these filtered requests: pid is sent as an empty string
        // instead.
        params.put("pid", projectBean == null ? "" : projectBean.getId());
        // The server keys differ from the bean's names: transportType comes from getModule() and
        // bid from getTenderid().
        params.put("transportType", StringUtil.convertStringIfNull(bean.getModule()));
        params.put("startDate", StringUtil.convertStringIfNull(bean.getStarttime()));
        params.put("endDate", StringUtil.convertStringIfNull(bean.getEndtime()));
        params.put("bid", StringUtil.convertStringIfNull(bean.getTenderid()));
        params.put("flag", StringUtil.convertStringIfNull(bean.getFlag()));
        return params;
    }

    /**
     * 项目的运输车定位方式（RFID 或 GPS），决定统计页的内容
     */
    public void getTransportCarType(int reqId) {
        TokenBean tokenBean = getSPToken();
        ProjectBean projectBean = getSProject();
        // Both the token and the project are required because the project id is passed directly;
        // if either is null, the call is skipped.
        if (tokenBean != null && projectBean != null) {
            sendRequest(roadConstApi.getTranportCarType(projectBean.getId(), tokenBean.getToken()), reqId);
        }
    }

    /**
     * 运输记录，page 从 1 开始
     */
    public void getMixtureTransportList(QueryParameterBean bean, int page, int reqId) {
        TokenBean tokenBean = getSPToken();
        if (tokenBean != null) {
            Map<String, String> params = queryParams(bean);
            // page is sent unchanged as current. With PAGE_SIZE 10, page 3 asks for records 21 to
            // 30, since pages start at 1.
            params.put("current", String.valueOf(page));
            params.put("size", String.valueOf(PAGE_SIZE));
            sendRequest(roadConstApi.getMixtureTransportListData(params, tokenBean.getToken()), reqId);
        }
    }

    /**
     * 每天的运输车数（RFID 项目）
     */
    public void getTransportCarSum(QueryParameterBean bean, int reqId) {
        TokenBean tokenBean = getSPToken();
        if (tokenBean != null) {
            sendRequest(roadConstApi.getTransportCarSum(queryParams(bean), tokenBean.getToken()), reqId);
        }
    }

    /**
     * 运输次数统计
     */
    public void getTransportChartData(QueryParameterBean bean, int reqId) {
        TokenBean tokenBean = getSPToken();
        if (tokenBean != null) {
            sendRequest(roadConstApi.getTransportChartData(queryParams(bean), tokenBean.getToken()), reqId);
        }
    }

    /**
     * 每天的运输总量
     */
    public void getDayTransportWeightData(QueryParameterBean bean, int reqId) {
        TokenBean tokenBean = getSPToken();
        if (tokenBean != null) {
            sendRequest(roadConstApi.getDayTransportWeightData(queryParams(bean), tokenBean.getToken()), reqId);
        }
    }

    /**
     * 项目各运输车的最新位置
     */
    public void getTransportCarLocationList(int reqId) {
        TokenBean tokenBean = getSPToken();
        ProjectBean projectBean = getSProject();
        // Needs both the token and the project for the same reason as getTransportCarType.
        if (tokenBean != null && projectBean != null) {
            sendRequest(roadConstApi.getTransportCarLocationList(projectBean.getId(), tokenBean.getToken()), reqId);
        }
    }

    /**
     * 一次运输的轨迹
     */
    public void getTransportTrack(String id, int reqId) {
        TokenBean tokenBean = getSPToken();
        // id is passed to roadConstApi without any check here.
        if (tokenBean != null) {
            sendRequest(roadConstApi.getTransportTrack(id, tokenBean.getToken()), reqId);
        }
    }
}
