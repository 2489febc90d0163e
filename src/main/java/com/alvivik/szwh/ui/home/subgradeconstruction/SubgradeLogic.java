/*
 * Sends the subgrade-construction network requests through the machinery inherited from BaseLogic.
 * Each public method first reads the stored token with getSPToken(), and most of them also read
 * the selected project with getSProject(). If a value it needs is null, the method returns without
 * building a request and without reporting anything from this class. Otherwise it builds a call on
 * szwhApi, appending the token as the last argument, and passes that call and the caller's
 * requestCode unchanged to sendRequest. getBaseUrl overrides the base class with one fixed host
 * string for this logic object.
 */
package com.alvivik.szwh.ui.home.subgradeconstruction;

import android.content.Context;

import com.alvivik.szwh.base.BaseLogic;
import com.alvivik.szwh.ui.home.home.bean.ProjectBean;
import com.alvivik.szwh.ui.home.subgradeconstruction.bean.RollPlanInfo;
import com.alvivik.szwh.ui.login.bean.TokenResponse;

/**
 * 路基业务
 */
public class SubgradeLogic extends BaseLogic {

    /**
     * Both arguments go straight to BaseLogic. The listener is typed as plain Object here, so this
     * class places no type constraint on it.
     */
    public SubgradeLogic(Object callbackListener, Context context) {
        super(callbackListener, context);
    }

    /**
     * getBidList
     *
     * @param requestCode
     */
    public void getBidList(int requestCode) {

        TokenResponse spToken = getSPToken();
        ProjectBean sProject = getSProject();
        // Both the token and the selected project are required. If either is null, the method
        // stops here and no request is created.
        if (spToken == null || sProject == null) {
            return;
        }
        // The project code comes from the stored project, not from a parameter, so the bid list
        // always follows whichever project is currently selected.
        sendRequest(szwhApi.getBidList(sProject.getProjectCode(), spToken.getToken()), requestCode);
    }

    /**
     * findDataCondition
     *
     * @param requestCode
     */
    public void findDataCondition(int requestCode) {
        TokenResponse spToken = getSPToken();
        ProjectBean sProject = getSProject();
        if (spToken == null || sProject == null) {
            return;
        }
        // Like getBidList, this call is scoped by the stored project's code rather than by any
        // caller-supplied id.
        sendRequest(szwhApi.findDataCondition(sProject.getProjectCode(), spToken.getToken()), requestCode);
    }

    /**
     * findTimesStatistics
     *
     * @param currentTime
     * @param tenderId
     * @param requestCode
     */
    public void findTimesStatistics(String currentTime, String tenderId, int requestCode) {

        TokenResponse spToken = getSPToken();
        ProjectBean sProject = getSProject();
        // The project is only null-checked here and is never sent, so a missing project still
        // blocks this tender-scoped request.
        if (spToken == null || sProject == null) {
            return;
        }
        // currentTime and tenderId are forwarded as given, with no format check in this class.
        sendRequest(szwhApi.findTimesStatistics(currentTime, tenderId, spToken.getToken()), requestCode);
    }

    /**
     * findVcvStatistics
     *
     * @param currentTime
     * @param tenderId
     * @param requestCode
     */
    public void findVcvStatistics(String currentTime, String tenderId, int requestCode) {

        TokenResponse spToken = getSPToken();
        ProjectBean sProject = getSProject();
        // This method has the same guard as findTimesStatistics: the project must exist even
        // though only the tender id and time reach the API.
        if (spToken == null || sProject == null) {
            return;
        }
        sendRequest(szwhApi.findVcvStatistics(currentTime, tenderId, spToken.getToken()), requestCode);
    }

    /**
     * findEdStatistics
     *
     * @param startTime
     * @param endTime
     * @param biaoduanId
     * @param requestCode
     */
    public void findEdStatistics(String startTime, String endTime, String biaoduanId, int requestCode) {

        TokenResponse spToken = getSPToken();
        ProjectBean sProject = getSProject();
        if (spToken == null || sProject == null) {
            return;
        }
        // The time range and biaoduanId pass through untouched. Any validation of start before end
        // has to happen in the caller or on the server.
        sendRequest(szwhApi.findEdStatistics(startTime, endTime, biaoduanId, spToken.getToken()), requestCode);
    }

    /**
     * findUniformityStatistics
     *
     * @param startTime
     * @param endTime
     * @param biaoduanId
     * @param requestCode
     */
    public void findUniformityStatistics(String startTime, String endTime, String biaoduanId, int requestCode) {

        TokenResponse spToken = getSPToken();
        ProjectBean sProject = getSProject();
        if (spToken == null || sProject == null) {
            return;
        }
        // This method has the same argument order and guard as findEdStatistics and differs only
        // in the API method it calls.
        sendRequest(szwhApi.findUniformityStatistics(startTime, endTime, biaoduanId, spToken.getToken()), requestCode);
    }

    /**
     * getEchart1
     *
     * @param requestCode
     */
    public void getEchart1(int requestCode) {

        TokenResponse spToken = getSPToken();
        ProjectBean sProject = getSProject();
        if (spToken == null || sProject == null) {
            return;
        }
        // Chart data is keyed only by the stored project's code.
        sendRequest(szwhApi.getEchart1(sProject.getProjectCode(), spToken.getToken()), requestCode);
    }

    /**
     * getEchart2
     *
     * @param requestCode
     */
    public void getEchart2(int requestCode) {

        TokenResponse spToken = getSPToken();
        ProjectBean sProject = getSProject();
        if (spToken == null || sProject == null) {
            return;
        }
        sendRequest(szwhApi.getEchart2(sProject.getProjectCode(), spToken.getToken()), requestCode);
    }

    /**
     * rollAlertData
     *
     * @param biaoduanId
     * @param startTime
     * @param endTime
     * @param pageNum
     * @param pageSize
     * @param requestCode
     */
    public void rollAlertData(String biaoduanId, String startTime, String endTime, String pageNum, String pageSize, int requestCode) {

        TokenResponse spToken = getSPToken();
        ProjectBean sProject = getSProject();
        if (spToken == null || sProject == null) {
            return;
        }
        // Paging values travel as strings in the order pageNum then pageSize, after the project
        // code, section id and time range.
        sendRequest(szwhApi.rollAlertData(sProject.getProjectCode(), biaoduanId, startTime, endTime, pageNum, pageSize, spToken.getToken()), requestCode);
    }

    /**
     * findAreaAndEquipByTender
     *
     * @param bidId
     * @param requestCode
     */
    public void findAreaAndEquipByTender(String bidId, int requestCode) {

        TokenResponse spToken = getSPToken();
        // Only the token is checked. No project is read, so this request goes out even when no
        // project is stored.
        if (spToken == null) {
            return;
        }
        sendRequest(szwhApi.findAreaAndEquipByTender(bidId, spToken.getToken()), requestCode);
    }

    /**
     * saveEquipRoll
     *
     * @param planInfo
     * @param requestCode
     */
    public void saveEquipRoll(RollPlanInfo planInfo, int requestCode) {

        TokenResponse spToken = getSPToken();
        if (spToken == null) {
            return;
        }
        // planInfo is handed to the API as the request payload, and nothing here checks it for
        // null.
        sendRequest(szwhApi.saveEquipRoll(planInfo, spToken.getToken()), requestCode);
    }

    /**
     * getEquipRoll
     *
     * @param biaoduanId
     * @param pageNum
     * @param pageSize
     * @param requestCode
     */
    public void getEquipRoll(String biaoduanId, String pageNum, String pageSize, int requestCode) {

        TokenResponse spToken = getSPToken();
        ProjectBean sProject = getSProject();
        if (spToken == null || sProject == null) {
            return;
        }
        // Paged list of roll plans for one section within the stored project, with the page number
        // and page size passed as strings.
        sendRequest(szwhApi.getEquipRoll(sProject.getProjectCode(), biaoduanId, pageNum, pageSize, spToken.getToken()), requestCode);
    }

    /**
     * findByIdRoll
     *
     * @param planId
     * @param requestCode
     */
    public void findByIdRoll(String planId, int requestCode) {

        // A lookup by plan id needs only the token, not a project.
        TokenResponse spToken = getSPToken();
        if (spToken == null) {
            return;
        }
        sendRequest(szwhApi.findByIdRoll(planId, spToken.getToken()), requestCode);
    }

    /**
     * findDataByTender
     *
     * @param biaoduanId
     * @param startTime
     * @param endTime
     * @param pageNum
     * @param pageSize
     * @param requestCode
     */
    public void findDataByTender(String biaoduanId, String startTime, String endTime, String pageNum, String pageSize, int requestCode) {

        TokenResponse spToken = getSPToken();
        ProjectBean sProject = getSProject();
        if (spToken == null || sProject == null) {
            return;
        }
        // This method has the same parameter layout as rollAlertData: project code, section, time
        // range, then paging.
        sendRequest(szwhApi.findDataByTender(sProject.getProjectCode(), biaoduanId, startTime, endTime, pageNum, pageSize, spToken.getToken()), requestCode);
    }

    /**
     * findDailyDetails
     *
     * @param id
     * @param requestCode
     */
    public void findDailyDetails(String id, int requestCode) {

        TokenResponse spToken = getSPToken();
        // The details are fetched by record id alone, so only the token guard applies.
        if (spToken == null) {
            return;
        }
        sendRequest(szwhApi.findDailyDetails(id, spToken.getToken()), requestCode);
    }

    /**
     * removeDataById
     *
     * @param planId
     * @param requestCode
     */
    public void removeDataById(String planId, int requestCode) {

        TokenResponse spToken = getSPToken();
        if (spToken == null) {
            return;
        }
        // This delete is keyed by plan id alone and needs only the token.
        sendRequest(szwhApi.removeDataById(planId, spToken.getToken()), requestCode);
    }

    /**
     * rollingClouds
     *
     * @param id
     * @param tenderId
     * @param requestCode
     */
    public void rollingClouds(String id, String tenderId, int requestCode) {

        TokenResponse spToken = getSPToken();
        if (spToken == null) {
            return;
        }
        // This request takes both a record id and a tender id but, like the other id-based calls,
        // needs no stored project.
        sendRequest(szwhApi.rollingClouds(id, tenderId, spToken.getToken()), requestCode);
    }

    /**
     * Looks up menu entries for the stored project that match menuName. Both the token and the
     * project must be present before the request is built.
     */
    public void findAppMenuByUser(String menuName, int requestCode) {

        TokenResponse spToken = getSPToken();
        ProjectBean sProject = getSProject();
        if (spToken == null || sProject == null) {
            return;
        }
        sendRequest(szwhApi.findAppMenuByUser(sProject.getProjectCode(), menuName, spToken.getToken()), requestCode);
    }

    /**
     * findDateByThereData
     *
     * @param tenderId
     * @param monthDate
     * @param requestCode
     */
    public void findDateByThereData(String tenderId, String monthDate, int requestCode) {

        TokenResponse spToken = getSPToken();
        if (spToken == null) {
            return;
        }
        // tenderId and monthDate are forwarded unchanged, with only the token required.
        sendRequest(szwhApi.findDateByThereData(tenderId, monthDate, spToken.getToken()), requestCode);
    }


    /**
     * Overrides the base class's URL hook with a single fixed host, used by every call made
     * through this logic object.
     */
    @Override
    protected String getBaseUrl() {

        return "http://service-host.example/";
    }
}
