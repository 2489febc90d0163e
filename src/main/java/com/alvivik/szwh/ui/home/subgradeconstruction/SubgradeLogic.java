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
        if (spToken == null || sProject == null) {
            return;
        }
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
        sendRequest(szwhApi.findDataCondition(sProject.getProjectCode(), spToken.getToken()), requestCode);
    }

    /**
     * findTimesStatistics
     *
     * @param startTime
     * @param endTime
     * @param requestCode
     */
    public void findTimesStatistics(String startTime, String endTime, int requestCode) {

        TokenResponse spToken = getSPToken();
        ProjectBean sProject = getSProject();
        if (spToken == null || sProject == null) {
            return;
        }
        sendRequest(szwhApi.findTimesStatistics(startTime, endTime, spToken.getToken()), requestCode);
    }

    /**
     * findVcvStatistics
     *
     * @param startTime
     * @param endTime
     * @param requestCode
     */
    public void findVcvStatistics(String startTime, String endTime, int requestCode) {

        TokenResponse spToken = getSPToken();
        ProjectBean sProject = getSProject();
        if (spToken == null || sProject == null) {
            return;
        }
        sendRequest(szwhApi.findVcvStatistics(startTime, endTime, spToken.getToken()), requestCode);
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
     * @param equipmentId
     * @param startTime
     * @param endTime
     * @param alertTypeName
     * @param requestCode
     */
    public void rollAlertData(String biaoduanId, String equipmentId, String startTime, String endTime, String alertTypeName, int requestCode) {

        TokenResponse spToken = getSPToken();
        ProjectBean sProject = getSProject();
        if (spToken == null || sProject == null) {
            return;
        }
        sendRequest(szwhApi.rollAlertData(sProject.getProjectCode(), biaoduanId, equipmentId, startTime, endTime, alertTypeName, spToken.getToken()), requestCode);
    }

    /**
     * findAreaAndEquipByTender
     *
     * @param bidId
     * @param requestCode
     */
    public void findAreaAndEquipByTender(String bidId, int requestCode) {

        TokenResponse spToken = getSPToken();
        if (spToken == null) {
            return;
        }
        sendRequest(szwhApi.findAreaAndEquipByTender(bidId, spToken.getToken()), requestCode);
    }

    /**
     * saveEquipRoll
     *
     * @param bidId
     * @param requestCode
     */
    public void saveEquipRoll(RollPlanInfo bidId, int requestCode) {

        TokenResponse spToken = getSPToken();
        if (spToken == null) {
            return;
        }
        sendRequest(szwhApi.saveEquipRoll(bidId, spToken.getToken()), requestCode);
    }

    /**
     * getEquipRoll
     *
     * @param biaoduanId
     * @param equipmentId
     * @param planDate
     * @param requestCode
     */
    public void getEquipRoll(String biaoduanId, String equipmentId, String planDate, int requestCode) {

        TokenResponse spToken = getSPToken();
        ProjectBean sProject = getSProject();
        if (spToken == null || sProject == null) {
            return;
        }
        sendRequest(szwhApi.getEquipRoll(sProject.getProjectCode(), biaoduanId, equipmentId, planDate, spToken.getToken()), requestCode);
    }

    /**
     * findByIdRoll
     *
     * @param planId
     * @param requestCode
     */
    public void findByIdRoll(String planId, int requestCode) {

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
     * @param equipmentId
     * @param theTime
     * @param enumType
     * @param requestCode
     */
    public void findDataByTender(String biaoduanId, String equipmentId, String theTime, String enumType, String sbbh, int requestCode) {

        TokenResponse spToken = getSPToken();
        ProjectBean sProject = getSProject();
        if (spToken == null || sProject == null) {
            return;
        }
        sendRequest(szwhApi.findDataByTender(sProject.getProjectCode(), biaoduanId, equipmentId, theTime, enumType, sbbh, spToken.getToken()), requestCode);
    }

    /**
     * findDailyDetails
     *
     * @param specificTime
     * @param requestCode
     */
    public void findDailyDetails(String specificTime, int requestCode) {

        TokenResponse spToken = getSPToken();
        if (spToken == null) {
            return;
        }
        sendRequest(szwhApi.findDailyDetails(specificTime, spToken.getToken()), requestCode);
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
        sendRequest(szwhApi.removeDataById(planId, spToken.getToken()), requestCode);
    }

    /**
     * rollingClouds
     *
     * @param startTime
     * @param endTime
     * @param requestCode
     */
    public void rollingClouds(String startTime, String endTime, int requestCode) {

        TokenResponse spToken = getSPToken();
        if (spToken == null) {
            return;
        }
        sendRequest(szwhApi.rollingClouds(startTime, endTime, spToken.getToken()), requestCode);
    }

    public void findAppMenuByUser(String userId, int requestCode) {

        TokenResponse spToken = getSPToken();
        ProjectBean sProject = getSProject();
        if (spToken == null || sProject == null) {
            return;
        }
        sendRequest(szwhApi.findAppMenuByUser(sProject.getProjectCode(), userId, spToken.getToken()), requestCode);
    }

    /**
     * findDateByThereData
     *
     * @param startTime
     * @param endTime
     * @param requestCode
     */
    public void findDateByThereData(String startTime, String endTime, int requestCode) {

        TokenResponse spToken = getSPToken();
        if (spToken == null) {
            return;
        }
        sendRequest(szwhApi.findDateByThereData(startTime, endTime, spToken.getToken()), requestCode);
    }


    @Override
    protected String getBaseUrl() {

        return "http://service-host.example/";
    }
}
