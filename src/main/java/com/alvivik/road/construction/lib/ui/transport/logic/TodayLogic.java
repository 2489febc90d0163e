/*
 * Builds the request for the playback page address of past work and hands it to the inherited
 * sendRequest under the caller's reqId. The report overload picks serviceType from the module name
 * and turns null report fields into empty strings, then calls the main overload. The main overload
 * reads the saved token and project before sending.
 */
package com.alvivik.road.construction.lib.ui.transport.logic;

import android.content.Context;

import com.alvivik.road.construction.lib.base.BaseLogic;
import com.alvivik.road.construction.lib.ui.home.bean.ProjectBean;
import com.alvivik.road.construction.lib.ui.home.bean.TokenBean;
import com.alvivik.road.construction.lib.ui.query.quality.bean.ReportBean;
import com.alvivik.road.construction.lib.ui.util.StringUtil;

/**
 * 当日施工：历史作业回放页面（网页）的地址。serviceType "0" 为沥青，"1" 为水稳。
 */
public class TodayLogic extends BaseLogic {

    public TodayLogic(Object listener, Context context) {
        super(listener, context);
    }

    /**
     * @param bid          标段 id
     * @param cailiaoleixing 材料类型
     * @param currentTime  作业时间（最后刷新时间或当天）
     * @param jiegouceng   结构层
     */
    public void getHistoyWorkURL(String bid, String cailiaoleixing, String currentTime, String jiegouceng, String serviceType, int reqId) {
        TokenBean tokenBean = getSPToken();
        ProjectBean projectBean = getSProject();
        // Without a saved token no request goes out for this reqId; a missing project is sent as
        // an empty id instead.
        if (tokenBean != null) {
            sendRequest(roadConstApi.getHistoyWorkURL(bid, cailiaoleixing, currentTime, jiegouceng,
                    projectBean == null ? "" : projectBean.getId(), serviceType, tokenBean.getToken()), reqId);
        }
    }

    /**
     * 日报中某天的作业回放；模块名含“水稳”时按水稳
     */
    public void getHistoyWorkURL(ReportBean reportBean, int reqId) {
        // Example: a module "水稳层" contains "水稳", so the type is "1"; a null module becomes "" and
        // gives "0".
        String serviceType = StringUtil.convertStringIfNull(reportBean.getModule()).contains("水稳") ? "1" : "0";
        getHistoyWorkURL(StringUtil.convertStringIfNull(reportBean.getBiaoduanId()), StringUtil.convertStringIfNull(reportBean.getCailiaoleixing()),
                StringUtil.convertStringIfNull(reportBean.getDate()), StringUtil.convertStringIfNull(reportBean.getJiegouceng()), serviceType, reqId);
    }
}
