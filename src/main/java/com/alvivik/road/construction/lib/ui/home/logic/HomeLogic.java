/*
 * Each public method turns one screen request into a roadConstApi call and passes it to
 * sendRequest with the caller's reqId, so the listener can tell responses apart by that id. Most
 * methods first call token() and send nothing when it is null. getWeather skips that check, and
 * userInfo checks the token bean instead. Methods without a map argument build their own:
 * projectParams pairs projectId() with the saved option_bid, while a few send only projectId,
 * projectid or supplierId. Methods that take a map pass it on unchanged, so the caller supplies
 * every filter.
 */
package com.alvivik.road.construction.lib.ui.home.logic;

import android.content.Context;

import com.alvivik.road.construction.lib.base.BaseLogic;
import com.alvivik.road.construction.lib.ui.home.bean.TokenBean;
import com.alvivik.road.construction.lib.ui.util.SharedPrefsUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 路面施工首页与各施工画面的请求：项目、模块菜单、标段、天气、生产与摊铺压实的实时和历史数据。
 * 没有登录保存的 token 时不发请求；未传参数的请求带上当前项目（projectId）与首页选中的标段（option_bid）。
 */
public class HomeLogic extends BaseLogic {

    public HomeLogic(Object listener, Context context) {
        super(listener, context);
    }

    /**
     * Reads option_bid through SharedPrefsUtil with "" as the default argument, so the bid sent is
     * whatever value was last stored there.
     */
    private String optionBid() {
        return SharedPrefsUtil.getValue(mContext, "option_bid", "");
    }

    /**
     * 当前项目与选中标段
     */
    private Map<String, String> projectParams() {
        // Built fresh on every call, so the project and the bid are read again each time. If the
        // saved bid changes between two refreshes, the next request follows the new value.
        Map<String, String> params = new HashMap<>();
        params.put("projectId", projectId());
        params.put("biaoduanId", optionBid());
        return params;
    }

    /**
     * 用户可看的项目
     */
    public void getProjectByUser(int reqId) {
        getProjectByUser("", reqId);
    }

    /**
     * 按项目编号取项目（外部使用时）
     */
    public void getProjectByUser(String projectCode, int reqId) {
        String token = token();
        if (token != null) {
            // A null projectCode is sent as "", which is the same request the no-argument overload
            // makes.
            sendRequest(roadConstApi.getProjectByUser(projectCode == null ? "" : projectCode, token), reqId);
        }
    }

    /**
     * 当前项目下用户可用的模块
     */
    public void getModulesByUserAndProject(int reqId) {
        String token = token();
        if (token != null) {
            Map<String, String> params = new HashMap<>();
            // This call uses the lowercase key projectid, while projectParams uses projectId. Both
            // spellings must be kept exactly as written, because each request sends its own key.
            params.put("projectid", projectId());
            sendRequest(roadConstApi.getModulesByUserAndProject(params, token), reqId);
        }
    }

    /**
     * 项目所在地的天气，location 为“经度,纬度”
     */
    public void getWeather(String lng, String lat, int reqId) {
        // There is no token check, so this request goes out even when no login is saved. The
        // location is lng, then a comma, then lat: lng 116.4 and lat 39.9 give "116.4,39.9". A
        // null part becomes the text "null".
        sendRequest(roadConstApi.getWeather(lng + "," + lat), reqId);
    }

    public void getBidByProjectId(Map<String, String> params, int reqId) {
        String token = token();
        if (token != null) {
            // params is sent exactly as the caller built it, so the caller must include any
            // project or bid keys itself.
            sendRequest(roadConstApi.getBidByProjectId(params, token), reqId);
        }
    }

    public void getPicByProject(Map<String, String> params, int reqId) {
        String token = token();
        if (token != null) {
            sendRequest(roadConstApi.getPicByProject(params, token), reqId);
        }
    }

    /**
     * 标段的拌和站生产情况
     */
    public void getBhzInfoByBid(Map<String, String> params, int reqId) {
        String token = token();
        if (token != null) {
            sendRequest(roadConstApi.getBhzInfoByBid(params, token), reqId);
        }
    }

    /**
     * 用户信息
     */
    public void userInfo(int reqId) {
        TokenBean tokenBean = getSPToken();
        if (tokenBean != null) {
            // Sends the plain token, the raw access_token and the same access_token with a "Bearer
            // " prefix. A null access_token would make the third value "Bearer null".
            sendRequest(roadConstApi.userInfo(tokenBean.getToken(), tokenBean.getAccess_token(), "Bearer " + tokenBean.getAccess_token()), reqId);
        }
    }

    /**
     * 沥青运输：地图上车辆的实时位置
     */
    public void getRealInformation(int reqId) {
        String token = token();
        if (token != null) {
            // Uses projectParams, so the vehicles shown follow the current project and the bid
            // last saved as option_bid.
            sendRequest(roadConstApi.getRealInformation(projectParams(), token), reqId);
        }
    }

    /**
     * 沥青运输：定时刷新的车辆实时位置
     */
    public void getSecondRealInfomation(int reqId) {
        String token = token();
        if (token != null) {
            // Takes the same parameters as getRealInformation but goes to a different endpoint.
            // Before any bid is saved, biaoduanId carries optionBid's default.
            sendRequest(roadConstApi.getSecondRealInfomation(projectParams(), token), reqId);
        }
    }

    /**
     * 沥青运输：当天分析
     */
    public void getLqdayAnalysis(Map<String, String> params, int reqId) {
        String token = token();
        if (token != null) {
            sendRequest(roadConstApi.getLqdayAnalysis(params, token), reqId);
        }
    }

    /**
     * 沥青运输：历史
     */
    public void getHistory(Map<String, String> params, int reqId) {
        String token = token();
        if (token != null) {
            sendRequest(roadConstApi.getHistory(params, token), reqId);
        }
    }

    /**
     * 改性沥青生产：项目的生产设备（供应商）
     */
    public void getLiqingShengchan(int reqId) {
        String token = token();
        if (token != null) {
            Map<String, String> params = new HashMap<>();
            params.put("projectId", projectId());
            // Only projectId is sent here, not the selected bid, so the result covers the whole
            // project.
            sendRequest(roadConstApi.getLiqingShengchan(params, token), reqId);
        }
    }

    /**
     * 改性沥青生产：项目的供应商
     */
    public void getGongyingShang(int reqId) {
        String token = token();
        if (token != null) {
            Map<String, String> params = new HashMap<>();
            params.put("projectId", projectId());
            sendRequest(roadConstApi.getGongyingShang(params, token), reqId);
        }
    }

    /**
     * 改性沥青生产：供应商的设备
     */
    public void getDeviceByGYS(String supplierId, int reqId) {
        String token = token();
        if (token != null) {
            Map<String, String> params = new HashMap<>();
            // supplierId goes into the map unchanged, and HashMap accepts a null value here.
            params.put("supplierId", supplierId);
            sendRequest(roadConstApi.getDeviceByGYS(params, token), reqId);
        }
    }

    /**
     * 改性沥青生产：设备的当前生产信息
     */
    public void getInfoByGYSid(Map<String, String> params, int reqId) {
        String token = token();
        if (token != null) {
            sendRequest(roadConstApi.getInfoByGYSid(params, token), reqId);
        }
    }

    /**
     * 改性沥青生产：日分析
     */
    public void dayAnalysis(Map<String, String> params, int reqId) {
        String token = token();
        if (token != null) {
            sendRequest(roadConstApi.dayAnalysis(params, token), reqId);
        }
    }

    /**
     * 改性沥青生产：历史图表
     */
    public void echartsAnalysis(Map<String, String> params, int reqId) {
        String token = token();
        if (token != null) {
            sendRequest(roadConstApi.echartsAnalysis(params, token), reqId);
        }
    }

    /**
     * 改性沥青生产：历史列表
     */
    public void historicalAnalysis(Map<String, String> params, int reqId) {
        String token = token();
        if (token != null) {
            sendRequest(roadConstApi.historicalAnalysis(params, token), reqId);
        }
    }

    /**
     * 改性沥青生产：某天的明细
     */
    public void historicalAnalysisByOneDay(Map<String, Object> params, int reqId) {
        String token = token();
        if (token != null) {
            // Takes a Map<String, Object>, so its values need not be Strings. Every other method
            // here that takes a map takes Strings only.
            sendRequest(roadConstApi.historicalAnalysisByOneDay(params, token), reqId);
        }
    }

    /**
     * 沥青摊铺：当前在场的摊铺机
     */
    public void getTpNowVehicleStateBypid(Map<String, String> params, int reqId) {
        String token = token();
        if (token != null) {
            sendRequest(roadConstApi.getTpNowVehicleStateBypid(params, token), reqId);
        }
    }

    /**
     * 水稳摊铺：当前在场的摊铺机
     */
    public void getSwTpNowVehicleStateBypid(Map<String, String> params, int reqId) {
        // Matches getTpNowVehicleStateBypid except for the roadConstApi method it calls.
        String token = token();
        if (token != null) {
            sendRequest(roadConstApi.getSwTpNowVehicleStateBypid(params, token), reqId);
        }
    }

    /**
     * 沥青摊铺压实：标段的实时施工状态
     */
    public void getVehicleStateBybid(Map<String, String> params, int reqId) {
        String token = token();
        if (token != null) {
            sendRequest(roadConstApi.getVehicleStateBybid(params, token), reqId);
        }
    }

    /**
     * 水稳摊铺压实：标段的实时施工状态
     */
    public void getSwVehicleStateBybid(Map<String, String> params, int reqId) {
        String token = token();
        if (token != null) {
            sendRequest(roadConstApi.getSwVehicleStateBybid(params, token), reqId);
        }
    }

    /**
     * 沥青摊铺压实：选中标段的桩号位置（画线）
     */
    public void getZhByBd(int reqId) {
        String token = token();
        if (token != null) {
            // Uses the bid saved in option_bid at call time. After the saved bid changes, a new
            // call is needed to get the positions for the new bid.
            sendRequest(roadConstApi.getZhByBd(projectParams(), token), reqId);
        }
    }

    /**
     * 水稳摊铺压实：选中标段的桩号位置（画线）
     */
    public void getSwZhByBd(int reqId) {
        String token = token();
        if (token != null) {
            // Uses the same projectParams as getZhByBd; only the roadConstApi method differs.
            sendRequest(roadConstApi.getSwZhByBd(projectParams(), token), reqId);
        }
    }

    /**
     * 作业照片
     */
    public void getPic(Map<String, String> params, int reqId) {
        String token = token();
        if (token != null) {
            sendRequest(roadConstApi.getPic(params, token), reqId);
        }
    }

    /**
     * 沥青摊铺：有数据的日期（图表）
     */
    public void getDayList(Map<String, String> params, int reqId) {
        String token = token();
        if (token != null) {
            sendRequest(roadConstApi.getDayList(params, token), reqId);
        }
    }

    /**
     * 水稳摊铺：有数据的日期（图表）
     */
    public void getSwDayList(Map<String, String> params, int reqId) {
        String token = token();
        if (token != null) {
            sendRequest(roadConstApi.getSwDayList(params, token), reqId);
        }
    }

    /**
     * 沥青摊铺：按桩号的历史
     */
    public void getZhList(Map<String, String> params, int reqId) {
        String token = token();
        if (token != null) {
            sendRequest(roadConstApi.getZhList(params, token), reqId);
        }
    }

    /**
     * 水稳摊铺：按桩号的历史
     */
    public void getSwtpZhList(Map<String, String> params, int reqId) {
        String token = token();
        if (token != null) {
            sendRequest(roadConstApi.getSwtpZhList(params, token), reqId);
        }
    }

    /**
     * 一次运输的轨迹点
     */
    public void getTrailByTravelId(Map<String, String> params, int reqId) {
        String token = token();
        if (token != null) {
            sendRequest(roadConstApi.getTrailByTravelId(params, token), reqId);
        }
    }
}
