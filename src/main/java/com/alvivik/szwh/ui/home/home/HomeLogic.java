/*
 * Builds network requests for the home screen and hands each one to sendRequest with the caller's
 * requestCode. Every method first needs a stored token from getSPToken(), and most also need a
 * stored project from getSProject(). If a guard fails, no request is sent and nothing else
 * happens. Parameters go in as separate API arguments or in a map, and several list calls fix the
 * page size at "10".
 */
package com.alvivik.szwh.ui.home.home;

import android.content.Context;

import com.alvivik.szwh.base.BaseLogic;
import com.alvivik.szwh.ui.login.bean.TokenResponse;

import java.util.HashMap;
import java.util.Map;

public class HomeLogic extends BaseLogic {
    public HomeLogic(Object view, Context context) {
        super(view, context);
    }

    /**
     * The second API argument is always an empty string, and only menuId varies.
     */
    public void getHomeModule(String menuId, int requestCode) {
        if (getSPToken() != null) {
            sendRequest(szwhApi.getHomeModule(menuId, "", getSPToken().getToken()), requestCode);
        }
    }


    /**
     * The map is built before the token check, so it is just thrown away when no token is stored.
     */
    public void getCurrentProjectWeather(String projectId, int requestCode) {
        Map<String, String> weatherMap = new HashMap<>();
        weatherMap.put("projectId", projectId);
        if (getSPToken() != null) {
            sendRequest(szwhApi.getWeather(weatherMap, getSPToken().getToken()), requestCode);
        }
    }

    public void getProjectList(int requestCode) {
        if (getSPToken() != null) {
            sendRequest(szwhApi.getProjectList(getSPToken().getToken()), requestCode);
        }
    }

    /**
     * Unlike the calls above, the token is read once and reused. The project id comes from the
     * stored project, not from a parameter.
     */
    public void getRealTimeData(int requestCode) {
        TokenResponse tokenResponse = getSPToken();
        if (tokenResponse != null && getSProject() != null) {
            sendRequest(szwhApi.getRealTimeData(getSProject().getId(), tokenResponse.getToken()), requestCode);
        }
    }


    public void getAllUserInfoList(int requestCode) {
        TokenResponse tokenResponse = getSPToken();
        if (tokenResponse != null && getSProject() != null)
            sendRequest(szwhApi.getAllUserInfoList(getSProject().getId(), tokenResponse.getToken()), requestCode);
    }

    public void getOnLineUserInfoList(int requestCode) {
        TokenResponse tokenResponse = getSPToken();
        if (tokenResponse != null && getSProject() != null)
            sendRequest(szwhApi.getOnLineUserInfoList(getSProject().getId(), tokenResponse.getToken()), requestCode);

    }


    /**
     * A stored project must exist, though only the two times and the token go into the request.
     */
    public void getHistoryTrajectoryList(String startTime, String endTime, int requestCode) {
        TokenResponse tokenResponse = getSPToken();
        if (tokenResponse != null && getSProject() != null)
            sendRequest(szwhApi.getHistoryTrajectoryList(startTime, endTime, tokenResponse.getToken()), requestCode);

    }

    public void getProjectDetail(int requestCode) {
        if (getSPToken() != null && getSProject() != null)
            sendRequest(szwhApi.getProjectDetail(getSProject().getId(), getSPToken().getToken()), requestCode);
    }

    /**
     * Only a token is needed; mes is passed on unchanged.
     */
    public void checkSignDetail(String mes, int requestCode) {
        TokenResponse tokenResponse = getSPToken();
        if (tokenResponse != null)
            sendRequest(szwhApi.checkSignDetail(mes, tokenResponse.getToken()), requestCode);
    }

    /**
     * An empty parameter map is sent with the token, and getHomeBannerList below does the same
     * against its own endpoint.
     */
    public void getHomeBanner(int requestCode) {
        TokenResponse tokenResponse = getSPToken();
        if (tokenResponse != null) {
            HashMap<String, Object> maps = new HashMap<>();
            sendRequest(szwhApi.getHomeBanner(maps, tokenResponse.getToken()), requestCode);
        }
    }

    public void getHomeBannerList(int requestCode) {
        TokenResponse tokenResponse = getSPToken();
        if (tokenResponse != null) {
            HashMap<String, Object> maps = new HashMap<>();
            sendRequest(szwhApi.getHomeBannerList(maps, tokenResponse.getToken()), requestCode);
        }
    }

    /**
     * The token must exist, yet only the projectCode map is passed to the API, with no token
     * argument.
     */
    public void projectIntroduceList(int requestCode) {
        Map<String, Object> maps = new HashMap<>();
        if (getSPToken() != null && getSProject() != null) {
            maps.put("projectCode", getSProject().getProjectCode());
            sendRequest(szwhApi.projectIntroduceList(maps), requestCode);
        }
    }

    /**
     * page is turned into a string by concatenation, so a page of "2" sends pageNum="2" and
     * pageSize="10". The raw Map lets mixed value types go in.
     */
    public void projectGinsengBuild(String page, int requestCode) {
        Map maps = new HashMap<>();
        if (getSPToken() != null && getSProject() != null) {
            maps.put("projectCode", getSProject().getProjectCode());
            maps.put("pageNum", "" + page);
            maps.put("pageSize", "" + "10");
            sendRequest(szwhApi.projectGinsengBuild(maps), requestCode);
        }
    }

    public void projectDepartment(int requestCode) {
        Map<String, Object> maps = new HashMap<>();
        TokenResponse tokenResponse = getSPToken();
        if (tokenResponse != null && getSProject() != null) {
            // Like the methods above, this checks getSProject() before reading
            // projectCode.
            maps.put("projectCode", getSProject().getProjectCode());
            sendRequest(szwhApi.projectDepartment(maps, tokenResponse.getToken()), requestCode);
        }
    }

    /**
     * departmentId goes in as an Integer while page and limit are strings. For example, id 3 and
     * page "2" give {projectCode, departmentId=3, page="2", limit="10"}.
     */
    public void projectDepartmentUser(int id, String page, int requestCode) {
        Map<String, Object> maps = new HashMap<>();
        TokenResponse tokenResponse = getSPToken();
        if (tokenResponse != null && getSProject() != null) {
            maps.put("projectCode", getSProject().getProjectCode());
            maps.put("departmentId", id);
            maps.put("page", page);
            maps.put("limit", "" + "10");
            sendRequest(szwhApi.projectDepartmentUser(maps, tokenResponse.getToken()), requestCode);
        }
    }


    /**
     * page and limit are added before the token check; projectId and manageType="message" are
     * added only when a token exists, and then the map goes to the milestone list endpoint.
     */
    public void getNoticeNewList(String id, String page, String limit, int requestCode) {
        Map maps = new HashMap<>();
        maps.put("page", "" + page);
        maps.put("limit", limit);
        TokenResponse tokenResponse = getSPToken();
        if (tokenResponse != null) {
            maps.put("projectId", id);
            maps.put("manageType", "message");
            sendRequest(szwhApi.getprojectMilestoneList(maps, tokenResponse.getToken()), requestCode);
        }
    }


    /**
     * The project id comes from the id argument, not from the stored project, so this works with
     * no project stored. The page size is fixed at "10".
     */
    public void dailyPaperList(String id, String start, String end, String page, int requestCode) {
        Map<String, Object> maps = new HashMap<>();
        TokenResponse tokenResponse = getSPToken();
        if (tokenResponse != null) {
            maps.put("projectId", id);
            maps.put("startTime", start);
            maps.put("endTime", end);
            maps.put("page", page);
            maps.put("limit", "10");

            sendRequest(szwhApi.getDailyList(maps, tokenResponse.getToken()), requestCode);
        }
    }

    /**
     * 获取二级菜单
     *
     * @param groupId
     * @param requestCode
     */
    public void getAppMenuList(String groupId, int requestCode) {
        // Only a stored token is needed; groupId is passed straight through.
        TokenResponse tokenResponse = getSPToken();
        if (tokenResponse != null) {
            sendRequest(szwhApi.getAppMenuList(groupId, tokenResponse.getToken()), requestCode);
        }
    }

}
