/*
 * Wraps the compaction API calls for one module. At construction it decides, by comparing the
 * module name with a string resource, whether requests go to the ShuiWen endpoints or the others.
 * Every public request method first calls token(), which adds the saved project id to the caller's
 * map and returns the saved token. When no token is saved, nothing is sent. Each request goes
 * through sendRequest with the caller's reqId, so callers tell the responses apart by that id.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.compaction;

import android.content.Context;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseLogic;
import com.alvivik.road.construction.lib.ui.home.bean.ProjectBean;
import com.alvivik.road.construction.lib.ui.home.bean.TokenBean;

import java.util.Map;

/**
 * 压实（碾压）的请求：沥青混合料压实与水稳压实按菜单名（moduleName）走各自的接口；
 * 在场机械、遍数、温度与速度统计（按桩号或按日期）。请求带当前项目（projectId）。
 */
public class MixtureCompactionLogic extends BaseLogic {

    /**
     * Fixed for the life of the object. A null context or any other module name gives false.
     */
    private final boolean isShuiWen;

    public MixtureCompactionLogic(Object listener, Context context, String moduleName) {
        super(listener, context);
        isShuiWen = context != null && context.getString(R.string.text_sw_ys).equals(moduleName);
    }

    /**
     * Changes params in place: projectId is added only if it is absent, as an empty string when no
     * project is saved, and a null map is left alone. Returns null when no token is saved, and the
     * callers then skip the request.
     */
    private String token(Map<String, String> params) {
        TokenBean tokenBean = getSPToken();
        ProjectBean projectBean = getSProject();
        // A projectId already in the caller's map is kept, so callers can target a project other
        // than the saved one.
        if (params != null && !params.containsKey("projectId")) {
            params.put("projectId", projectBean == null ? "" : projectBean.getId());
        }
        return tokenBean == null ? null : tokenBean.getToken();
    }

    /**
     * 当前在场的压实机械
     */
    public void getCurrentProduceInfo(Map<String, String> params, int reqId) {
        String token = token(params);
        if (token != null) {
            // One endpoint per module: the ShuiWen variant or the default one, both with the same
            // params and token.
            sendRequest(isShuiWen ? roadConstApi.getShuiWenCurrentProduceInfo(params, token)
                    : roadConstApi.getCurrentProduceInfo(params, token), reqId);
        }
    }

    /**
     * 碾压遍数：byTender 为 true 时按桩号，否则按日期
     */
    public void getRollingCountData(Map<String, String> params, boolean byTender, int reqId) {
        String token = token(params);
        if (token != null) {
            if (isShuiWen) {
                // Four endpoints in all, chosen by module first and then by byTender.
                sendRequest(byTender ? roadConstApi.getShuiWenRollingCountDataByTender(params, token)
                        : roadConstApi.getShuiWenRollingCountDataByDate(params, token), reqId);
            } else {
                sendRequest(byTender ? roadConstApi.getRollingCountDataByTender(params, token)
                        : roadConstApi.getRollingCountDataByDate(params, token), reqId);
            }
        }
    }

    /**
     * 碾压温度（水稳没有温度）：byTender 为 true 时按桩号，否则按日期
     */
    public void getRollingTempData(Map<String, String> params, boolean byTender, int reqId) {
        String token = token(params);
        // For ShuiWen the temperature request is skipped entirely, so no response ever arrives
        // with that reqId.
        if (token != null && !isShuiWen) {
            sendRequest(byTender ? roadConstApi.getRollingTempDataByTender(params, token)
                    : roadConstApi.getRollingTempDataByDate(params, token), reqId);
        }
    }

    /**
     * 碾压速度：byTender 为 true 时按桩号，否则按日期
     */
    public void getRollingVelocityData(Map<String, String> params, boolean byTender, int reqId) {
        String token = token(params);
        if (token != null) {
            if (isShuiWen) {
                sendRequest(byTender ? roadConstApi.getShuiWenRollingVelocityDataByTender(params, token)
                        : roadConstApi.getShuiWenRollingVelocityDataByDate(params, token), reqId);
            } else {
                sendRequest(byTender ? roadConstApi.getRollingVelocityDataByTender(params, token)
                        : roadConstApi.getRollingVelocityDataByDate(params, token), reqId);
            }
        }
    }

    /**
     * Lets screens leave out statistics, such as temperature, that this module has no endpoint
     * for.
     */
    public boolean isShuiWen() {
        return isShuiWen;
    }
}
