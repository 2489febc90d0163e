/*
 * Sends the personnel-track, device-battery and machinery requests of szwhApi to the host fixed by
 * getBaseUrl. Every method first reads the stored token and does nothing when it is null. When a
 * token exists, the method fills a map, or a plain argument, with its own inputs plus values taken
 * from session state. That state is the project code from getSProject and, for the machinery
 * calls, the mobile number from getUserData. The call and requestCode are then handed to
 * sendRequest, so methods can be called in any order once a token, a project and user data are
 * stored.
 */
package com.alvivik.szwh.ui.logic;

import android.content.Context;

import com.alvivik.szwh.base.BaseLogic;
import com.alvivik.szwh.ui.home.home.bean.ProjectBean;
import com.alvivik.szwh.ui.login.bean.TokenResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * ****************************************************************************
 * Description:人员管理
 */
public class RyglLogic extends BaseLogic {

    public RyglLogic(Object object, Context context) {
        super(object, context);
    }

    /**
     * Points every request of this class at the personnel host instead of BaseLogic's default.
     */
    @Override
    protected String getBaseUrl() {
        return "https://personnel.example/";
    }

    /**
     * 获取人员轨迹列表
     */
    public void getRyGuiList(String startTime, String endTime, Integer companyId, String post, Integer pageNum, Integer pageSize, int requestCode) {
        TokenResponse token = getSPToken();
        ProjectBean sProject = getSProject();
        if (token != null) {
            // A fresh map per call keeps filters from leaking between requests. Null arguments
            // such as companyId or post are stored as null values and sent that way.
            Map<String, Object> params = new HashMap<>();
            params.put("projectCode", sProject.getProjectCode());
            params.put("startTime", startTime);
            params.put("endTime", endTime);
            params.put("companyId", companyId);
            params.put("post", post);
            params.put("pageNum", pageNum);
            params.put("pageSize", pageSize);
            // Goes to szwhApi.getRyGuijiList, whose name differs slightly from this method's.
            sendRequest(szwhApi.getRyGuijiList(params, token.getToken()), requestCode);
        }
    }

    /**
     * 人员轨迹--人员上报--参建单位
     */
    public void getRyGuijiCompanyList(int requestCode) {
        TokenResponse token = getSPToken();
        ProjectBean sProject = getSProject();
        if (token != null) {
            Map<String, Object> params = new HashMap<>();
            params.put("projectCode", sProject.getProjectCode());
            // delFlag is fixed to the string "0" for every call; no argument can change it.
            params.put("delFlag", "0");
            sendRequest(szwhApi.getRyGuijiCompanyList(params, token.getToken()), requestCode);
        }
    }

    /**
     * 人员轨迹--人员上报--岗位
     */
    public void getRyGuijiPostList(int requestCode) {
        TokenResponse token = getSPToken();
        if (token != null) {
            Map<String, Object> params = new HashMap<>();
            // The dictionary type is fixed here, so callers always get entries of that one type
            // and cannot ask for another.
            params.put("dictType", "persondatabase_post_type");
            sendRequest(szwhApi.getRyGuijiPostList(params, token.getToken()), requestCode);
        }
    }

    /**
     * 获取人员个人明细
     */
    public void getRyGuijiPersonalDetail(Integer id, String beginTime, String endTime, int requestCode) {
        TokenResponse token = getSPToken();
        ProjectBean sProject = getSProject();
        if (token != null) {
            Map<String, Object> params = new HashMap<>();
            params.put("projectCode", sProject.getProjectCode());
            // The caller's beginTime is sent under the key "startTime", matching the key used by
            // the track list above.
            params.put("id", id);
            params.put("startTime", beginTime);
            params.put("endTime", endTime);
            // The request goes to getRyGuijiAccountDetail, not to a method named after personal
            // detail.
            sendRequest(szwhApi.getRyGuijiAccountDetail(params, token.getToken()), requestCode);
        }
    }


    /**
     * 获取人员设备电量信息列表
     */
    public void getRyGuijiElec(int requestCode) {
        TokenResponse token = getSPToken();
        ProjectBean sProject = getSProject();
        if (token != null) {
            // The project code is passed as a plain argument instead of in a map, and it is the
            // only input besides the token.
            sendRequest(szwhApi.getRyGuijiElec(sProject.getProjectCode(), token.getToken()), requestCode);
        }
    }

    /**
     * 获取人员设备电量历史信息
     */
    public void getRyGuijiElecTimes(String timeBegin, String imei, int requestCode) {
        TokenResponse token = getSPToken();
        if (token != null) {
            Map<String, Object> params = new HashMap<>();
            params.put("timeBegin", timeBegin);
            // No project code is added here; the device is picked by imei alone, with timeBegin as
            // given.
            params.put("imei", imei);
            sendRequest(szwhApi.getRyGuijiElecTime(params, token.getToken()), requestCode);
        }
    }

    /**
     * 获取人员轨迹路线
     */
    public void getRyGuijiRoad(Integer type, String startTime, String safetyHatId, int requestCode) {
        TokenResponse token = getSPToken();
        ProjectBean sProject = getSProject();
        if (token != null) {
            Map<String, Object> params = new HashMap<>();
            params.put("projectCode", sProject.getProjectCode());
            params.put("type", type);
            params.put("startTime", startTime);
            // The helmet id and type are forwarded as given; type is boxed, so null is allowed and
            // sent as null.
            params.put("safetyHatId", safetyHatId);
            sendRequest(szwhApi.getRyGuijiRoad(params, token.getToken()), requestCode);
        }
    }



    /**
     * 机械--设备统计
     */
    public void getDeviceUseStatus(Integer tenderId, int requestCode) {
        TokenResponse token = getSPToken();
        ProjectBean sProject = getSProject();
        if (token != null) {
            Map<String, Object> params = new HashMap<>();
            params.put("projectCode", sProject.getProjectCode());
            // The mobile number comes from getUserData and the project from getSProject; both must
            // be stored, or the call fails before anything is sent.
            params.put("mobile", getUserData().getMobile());
            params.put("tenderId", tenderId);
            sendRequest(szwhApi.getDeviceUse(params, token.getToken()), requestCode);
        }
    }

    /**
     * 机械--设备在线统计
     */
    public void getDeviceOnlineStatus(Integer tenderId, String dailyTime, int requestCode) {
        TokenResponse token = getSPToken();
        ProjectBean sProject = getSProject();
        if (token != null) {
            Map<String, Object> params = new HashMap<>();
            params.put("projectCode", sProject.getProjectCode());
            params.put("mobile", getUserData().getMobile());
            params.put("tenderId", tenderId);
            // dailyTime travels under the key "date", not "dailyTime".
            params.put("date", dailyTime);
            sendRequest(szwhApi.getDeviceOnline(params, token.getToken()), requestCode);
        }
    }

    /**
     * 机械--周围设备
     */
    public void getDeviceNearList(String lat, String lon, String range, String tenderId, int requestCode) {
        TokenResponse token = getSPToken();
        ProjectBean sProject = getSProject();
        if (token != null) {
            Map<String, Object> params = new HashMap<>();
            params.put("projectCode", sProject.getProjectCode());
            params.put("mobile", getUserData().getMobile());
            params.put("lat", lat);
            params.put("lon", lon);
            // Coordinates and range are strings passed through untouched; no parsing or range
            // check happens here.
            params.put("range", range);
            params.put("tenderId", tenderId);
            sendRequest(szwhApi.getDeviceNearList(params, token.getToken()), requestCode);
        }
    }

    /**
     * 机械--设备列表类型
     */
    public void getDeviceType(int requestCode) {
        TokenResponse token = getSPToken();
        ProjectBean sProject = getSProject();
        if (token != null) {
            Map<String, Object> params = new HashMap<>();
            params.put("projectCode", sProject.getProjectCode());
            params.put("mobile", getUserData().getMobile());
            sendRequest(szwhApi.getDeviceType(params, token.getToken()), requestCode);
        }
    }

    /**
     * 机械--设备列表
     */
    public void getDeviceList(String tenderId, String dailyTime, Integer equipmentType, String search, Integer pageNum, Integer pageSize, int requestCode) {
        TokenResponse token = getSPToken();
        ProjectBean sProject = getSProject();
        if (token != null) {
            Map<String, Object> params = new HashMap<>();
            params.put("projectCode", sProject.getProjectCode());
            params.put("mobile", getUserData().getMobile());
            params.put("tenderId", tenderId);
            // As in the online-status call, the day goes under "date". The boxed paging and type
            // fields are stored even when null.
            params.put("date", dailyTime);
            params.put("equipmentType", equipmentType);
            params.put("search", search);
            params.put("pageNum", pageNum);
            params.put("pageSize", pageSize);
            sendRequest(szwhApi.getDeviceList(params, token.getToken()), requestCode);
        }
    }

    /**
     * 机械--设备详情
     */
    public void getDeviceDetail(String deviceId, int requestCode) {
        TokenResponse token = getSPToken();
        if (token != null) {
            // Only the device id and token are sent; no project or mobile is added.
            sendRequest(szwhApi.getDeviceDetail(deviceId,token.getToken()), requestCode);
        }
    }


}
