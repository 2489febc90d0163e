/*
 * Builds and sends the asphalt-transport network requests for the current project: tonnage totals,
 * transport dynamics, plates, vehicle positions and tracks, counts and mileage, paged vehicle
 * lists, report lists and counts, warning lists, asphalt types and tenders. Most methods read the
 * saved project and the login token through BaseLogic. They return without sending anything when a
 * needed value is null, and otherwise pass a szwhApi call to sendRequest with the caller's
 * requestCode. Callers such as TransportHomeFragment pass an R.id value as that code and match the
 * same value in their onResponse. The filtered report queries turn a
 * FilterDialogFragment.QueryParam into a parameter map in which one key name may repeat.
 */
package com.alvivik.szwh.ui.home.home.asphalttransport;

import android.content.Context;

import com.alvivik.baselib.util.AppUtil;
import com.alvivik.szwh.base.BaseLogic;
import com.alvivik.szwh.constant.Constants;
import com.alvivik.szwh.ui.home.home.asphalttransport.query.FilterDialogFragment;
import com.alvivik.szwh.ui.home.home.bean.ProjectBean;
import com.alvivik.szwh.ui.login.bean.TokenResponse;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;

/**
 * @Description: 沥青运输
 */
public class AsphaltTransportLogic extends BaseLogic {

    /**
     * Keeps no state of its own; the view and context go straight to BaseLogic.
     */
    public AsphaltTransportLogic(Object view, Context context) {
        super(view, context);
    }

    /**
     * 获取沥青运料、入场和铺设钢筋吨位
     */
    public void getAsphaltWeight(int requestCode) {
        // Both the selected project and the token must be present. If either is missing, no
        // request is sent and the caller never receives a reply under requestCode. Every method
        // that needs the project id repeats this guard.
        ProjectBean projectBean = getSProject();
        TokenResponse tokenResponse = getSPToken();
        if (null != tokenResponse && null != projectBean) {
            // The project id is the only filter here; the overload that takes a tenderId narrows
            // the result to one tender.
            sendRequest(szwhApi.getAsphaltWeight(projectBean.getId(), tokenResponse.getToken()), requestCode);
        }
    }

    /**
     * 获取沥青运输动态
     */
    public void getCarTransportDynamicList(int requestCode) {
        ProjectBean projectBean = getSProject();
        TokenResponse tokenResponse = getSPToken();
        if (null != tokenResponse && null != projectBean) {
            sendRequest(szwhApi.getCarTransportDynamicList(projectBean.getId(), tokenResponse.getToken()), requestCode);
        }
    }

    /**
     * 获取车牌号列表
     */
    public void getSearchPlateList(int requestCode) {
        ProjectBean projectBean = getSProject();
        TokenResponse tokenResponse = getSPToken();
        if (null != tokenResponse && null != projectBean) {
            sendRequest(szwhApi.getSearchPlateList(projectBean.getId(), tokenResponse.getToken()), requestCode);
        }
    }

    /**
     * 获取车辆实时信息
     */
    public void getCarRealPosition(int requestCode) {
        ProjectBean projectBean = getSProject();
        TokenResponse tokenResponse = getSPToken();
        if (null != tokenResponse && null != projectBean) {
            sendRequest(szwhApi.getCarRealPosition(projectBean.getId(), tokenResponse.getToken()), requestCode);
        }
    }

    /**
     * 获取车辆详细信息
     */
    public void getCarRealDetailInfo(String plate, int requestCode) {
        ProjectBean projectBean = getSProject();
        TokenResponse tokenResponse = getSPToken();
        if (null != tokenResponse && null != projectBean) {
            // The plate is passed as given, between the project id and the token, with no check
            // for null or empty.
            sendRequest(szwhApi.getCarRealDetailInfo(projectBean.getId(), plate, tokenResponse.getToken()), requestCode);
        }
    }

    /**
     * 车辆实时轨迹
     */
    public void getCarTrack(String plate, int requestCode) {
        ProjectBean projectBean = getSProject();
        TokenResponse tokenResponse = getSPToken();
        if (null != tokenResponse && null != projectBean) {
            sendRequest(szwhApi.getCarTrack(projectBean.getId(), plate, tokenResponse.getToken()), requestCode);
        }
    }

    /**
     * 车辆历史轨迹
     */
    public void getCarHistoryTrack(String plate, int requestCode) {
        ProjectBean projectBean = getSProject();
        TokenResponse tokenResponse = getSPToken();
        if (null != tokenResponse && null != projectBean) {
            sendRequest(szwhApi.getCarHistoryTrack(projectBean.getId(), plate, tokenResponse.getToken()), requestCode);
        }
    }

    /**
     * 根据条件查询车辆轨迹信息
     */
    public void getCarHistoryTrackByCondition(String plate, String definedDate, boolean isOneDay, boolean isThreeDay,
                                              boolean isSevenDay, int requestCode) {
        ProjectBean projectBean = getSProject();
        TokenResponse tokenResponse = getSPToken();
        if (null != tokenResponse && null != projectBean) {
            // Optional filters go into the map only when they are set. An empty definedDate and
            // each false flag are left out rather than sent as empty or 0, and each true flag is
            // sent as 1. For example, isThreeDay alone yields projectId, plate and threeDay=1.
            Map<String, Object> map = new HashMap<>();
            map.put("projectId", projectBean.getId());
            map.put("plate", plate);
            if (!AppUtil.isEmpty(definedDate)) {
                map.put("definedDate", definedDate);
            }
            if (isOneDay) {
                map.put("oneDay", 1);
            }
            if (isThreeDay) {
                map.put("threeDay", 1);
            }
            if (isSevenDay) {
                map.put("sevenDay", 1);
            }
            sendRequest(szwhApi.getCarHistoryTrackByCondition(map, tokenResponse.getToken()), requestCode);
        }
    }

    /**
     * 查询车辆数量与里程统计
     */
    public void getCarCountAndMileages(int requestCode) {
        ProjectBean projectBean = getSProject();
        TokenResponse tokenResponse = getSPToken();
        if (null != tokenResponse && null != projectBean) {
            sendRequest(szwhApi.getCarCountAndMileages(projectBean.getId(), tokenResponse.getToken()), requestCode);
        }
    }

    /**
     * 查询车辆信息集合
     */
    public void getCarListInfo(int currentPage, int requestCode) {
        ProjectBean projectBean = getSProject();
        TokenResponse tokenResponse = getSPToken();
        if (null != tokenResponse && null != projectBean) {
            // Arguments go in the order project id, page size Constants.PAGE_NUM, then page
            // number, while the map-based lists below use page and limit keys instead.
            sendRequest(szwhApi.getCarListInfo(projectBean.getId(), Constants.PAGE_NUM, currentPage,
                    tokenResponse.getToken()), requestCode);
        }
    }

    /**
     * 根据标段获取沥青运料入场和铺设钢筋吨位
     */
    public void getAsphaltWeight(String tenderId, int requestCode) {
        ProjectBean projectBean = getSProject();
        TokenResponse tokenResponse = getSPToken();
        if (null != tokenResponse && null != projectBean) {
            // In this overload the tender id comes before the project id.
            sendRequest(szwhApi.getAsphaltWeight(tenderId, projectBean.getId(), tokenResponse.getToken()),
                    requestCode);
        }
    }

    /**
     * 获取沥青沥青数据动态查询
     */
    public void getAsphaltReportList(FilterDialogFragment.QueryParam queryParam, int currentPage, int requestCode) {
        ProjectBean projectBean = getSProject();
        TokenResponse tokenResponse = getSPToken();
        if (null != tokenResponse && null != projectBean) {

            // An IdentityHashMap compares keys by reference. Each new String key below is
            // therefore a separate entry, so every selected value is kept; a HashMap would keep
            // only the last one. Keys written as literals, such as projectId, still appear once.
            Map<String, Object> map = new IdentityHashMap<>();
            map.put("projectId", projectBean.getId());
            map.put("page", currentPage);
            map.put("limit", Constants.PAGE_NUM);
            // With a null queryParam, only projectId, page and limit are sent.
            if (null != queryParam) {

                // Selecting two types, a and b, adds two asphaltTypeids entries, one per value; a
                // null or empty list adds none.
                if (null != queryParam.typeString && !queryParam.typeString.isEmpty()) {
                    for (String type : queryParam.typeString) {
                        // The new String is needed because a string literal is the same interned
                        // object on every pass, so the identity map would overwrite the previous
                        // type.
                        map.put(new String("asphaltTypeids"), type);
                    }
                }

                if (null != queryParam.tenderIdList && !queryParam.tenderIdList.isEmpty()) {
                    for (String tenderId : queryParam.tenderIdList) {
                        map.put(new String("tenderIds"), tenderId);
                    }
                }

                if (!AppUtil.isEmpty(queryParam.startDate)) {
                    // A date-only value is widened to the start of its day, and the end date to
                    // the last second of its day, so both end days count in full.
                    map.put("startTime", queryParam.startDate + " 00:00:00");
                }
                if (!AppUtil.isEmpty(queryParam.endDate)) {
                    map.put("endTime", queryParam.endDate + " 23:59:59");
                }

            }

            sendRequest(szwhApi.getAsphaltReportList(map, tokenResponse.getToken()), requestCode);
        }
    }

    /**
     * 获取沥青数量动态查询
     */
    public void getAsphaltReportCount(FilterDialogFragment.QueryParam queryParam, int requestCode) {
        ProjectBean projectBean = getSProject();
        TokenResponse tokenResponse = getSPToken();

        if (null != tokenResponse && null != projectBean) {

            // Uses the same filter mapping as getAsphaltReportList but without page and limit, so
            // the count covers the whole filtered set.
            Map<String, Object> map = new IdentityHashMap<>();
            map.put("projectId", projectBean.getId());

            if (null != queryParam) {

                if (null != queryParam.typeString && !queryParam.typeString.isEmpty()) {
                    for (String type : queryParam.typeString) {
                        map.put(new String("asphaltTypeids"), type);
                    }
                }

                if (null != queryParam.tenderIdList && !queryParam.tenderIdList.isEmpty()) {
                    for (String tenderId : queryParam.tenderIdList) {
                        map.put(new String("tenderIds"), tenderId);
                    }
                }

                if (!AppUtil.isEmpty(queryParam.startDate)) {
                    map.put("startTime", queryParam.startDate + " 00:00:00");
                }
                if (!AppUtil.isEmpty(queryParam.endDate)) {
                    map.put("endTime", queryParam.endDate + " 23:59:59");
                }

            }
            sendRequest(szwhApi.getAsphaltReportCount(map, tokenResponse.getToken()), requestCode);
        }
    }

    /**
     * 获取沥青数据详情
     */
    public void getReportDetail(String id, int requestCode) {
        // Only the token is needed; the report id alone names the record, so no project check is
        // made.
        TokenResponse tokenResponse = getSPToken();
        if (null != tokenResponse) {
            sendRequest(szwhApi.getReportDetail(id, tokenResponse.getToken()), requestCode);
        }
    }

    /**
     * 沥青运料预警列表
     */
    public void getTransportWarningList(int currentPage, int requestCode) {
        ProjectBean projectBean = getSProject();
        TokenResponse tokenResponse = getSPToken();
        if (null != tokenResponse && null != projectBean) {
            // Page and limit travel as map entries, and limit is always Constants.PAGE_NUM.
            Map<String, Object> params = new HashMap<>();
            params.put("projectId", projectBean.getId());
            params.put("page", currentPage);
            params.put("limit", Constants.PAGE_NUM);
            sendRequest(szwhApi.getTransportWarningList(params, tokenResponse.getToken()), requestCode);
        }
    }

    /**
     * 沥青数据上报预警列表
     */
    public void getReportWarningList(int currentPage, int requestCode) {
        ProjectBean projectBean = getSProject();
        TokenResponse tokenResponse = getSPToken();
        if (null != tokenResponse && null != projectBean) {
            Map<String, Object> params = new HashMap<>();
            params.put("projectId", projectBean.getId());
            params.put("page", currentPage);
            params.put("limit", Constants.PAGE_NUM);
            sendRequest(szwhApi.getReportWarningList(params, tokenResponse.getToken()), requestCode);
        }
    }

    /**
     * 沥青运输筛选--获取沥青类型
     */
    public void getAsphaltType(int requestCode) {
        // Asphalt types are requested without a project id, so only the token is checked.
        TokenResponse tokenResponse = getSPToken();
        if (null != tokenResponse) {
            sendRequest(szwhApi.getAsphaltType(tokenResponse.getToken()), requestCode);
        }
    }

    /**
     * 获取标段列表（沥青运输筛选）
     */
    public void getTenderList(int requestCode) {
        // Checks the token first and then the project, which has the same effect as the combined
        // check used elsewhere.
        TokenResponse tokenResponse = getSPToken();
        if (null != tokenResponse) {
            ProjectBean projectBean = getSProject();
            if (null != projectBean) {
                // Tenders come from getTransportCarReportTender and are keyed only by the project
                // id.
                sendRequest(szwhApi.getTransportCarReportTender(projectBean.getId(), tokenResponse.getToken()), requestCode);
            }
        }
    }
}
