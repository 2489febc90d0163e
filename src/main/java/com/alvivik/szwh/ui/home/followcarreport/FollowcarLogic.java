/*
 * Builds the authenticated server requests behind the car report screens. Every method reads the
 * saved token with getSPToken() and returns without sending anything if it is null, so the caller
 * never gets a reply for that request. Most project-scoped methods also read the saved project
 * with getSProject() and return in the same way when it is null. Otherwise the szwhApi call and
 * the caller's `what` id go to sendRequest. The caller's response handler tells the replies apart
 * by that `what` id, so each query needs its own id. The class keeps no fields of its own; token,
 * project and user come from BaseLogic accessors.
 */
package com.alvivik.szwh.ui.home.followcarreport;

import android.content.Context;

import com.alvivik.szwh.base.BaseLogic;
import com.alvivik.szwh.ui.home.followcarreport.bean.CarReportEntity;
import com.alvivik.szwh.ui.home.home.bean.ProjectBean;
import com.alvivik.szwh.ui.login.bean.TokenResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 随车报表数据
 */

public class FollowcarLogic extends BaseLogic {

    /**
     * ReportQueryFragment builds this with itself as objectManager and its activity as context,
     * and BaseLogic keeps both.
     */
    public FollowcarLogic(Object objectManager, Context mContext) {
        super(objectManager, mContext);


    }


    /**
     * 判断当前"随车报表"管理模块标段(或直属单位)
     */
    public void getCarReportTender(int what) {
        // A null token means no request is sent and no response or error comes back for `what`, so
        // a caller waiting on a reply simply waits.
        TokenResponse tokenResponse = getSPToken();
        if (tokenResponse == null) {
            return;
        }
        // The saved project's id scopes the query. Without a project there is nothing to ask for,
        // so the method stops here.
        ProjectBean projectBean = getSProject();
        if (projectBean == null) {
            return;
        }
        sendRequest(szwhApi.getCarReportTender(projectBean.getId(), tokenResponse.getToken()), what);
    }

    /**
     * 获取标段(或直属单位)
     */
    public void getTenderList(int what) {
        TokenResponse tokenResponse = getSPToken();
        if (tokenResponse == null) {
            return;
        }
        ProjectBean projectBean = getSProject();
        if (projectBean == null) {
            return;
        }
        // This uses the same token and project checks as getCarReportTender, but a different
        // endpoint, so the two must be told apart by the `what` id the caller passes.
        sendRequest(szwhApi.getTransportCarReportTender(projectBean.getId(), tokenResponse.getToken()), what);
    }


    /**
     * 车牌
     */
    public void getCarReportPlate(int what) {
        TokenResponse tokenResponse = getSPToken();
        if (tokenResponse == null) {
            return;
        }
        ProjectBean projectBean = getSProject();
        if (projectBean == null) {
            return;
        }
        sendRequest(szwhApi.getCarReportPlate(projectBean.getId(), tokenResponse.getToken()), what);
    }


    /**
     * 获取供货厂家
     */
    public void getCarReportSupper(int what) {
        TokenResponse tokenResponse = getSPToken();
        if (tokenResponse == null) {
            return;
        }
        ProjectBean projectBean = getSProject();
        if (projectBean == null) {
            return;
        }
        sendRequest(szwhApi.getCarReportSupper(projectBean.getId(), tokenResponse.getToken()), what);
    }

    /**
     * 工厂选项
     *
     * @param id
     */
    public void getCarReportPlant(String id, int what) {
        TokenResponse tokenResponse = getSPToken();
        if (tokenResponse == null) {
            return;
        }
        ProjectBean projectBean = getSProject();
        if (projectBean == null) {
            return;
        }
        // The caller's id goes in as a second filter next to the project id. It is passed through
        // as given, so null or empty is sent unchanged.
        sendRequest(szwhApi.getCarReportPlant(projectBean.getId(), id, tokenResponse.getToken()), what);
    }

    /**
     * 查询沥青类型
     */
    public void getAsphaltType(int what) {
        TokenResponse tokenResponse = getSPToken();
        if (tokenResponse == null) {
            return;
        }

        // Asphalt types are not tied to a project, so only the token is needed here.
        sendRequest(szwhApi.getAsphaltType(tokenResponse.getToken()), what);
    }


    /**
     * 工厂的编号
     * @param ID
     */
    public void getAsphaltNoid(String ID, int what) {
        TokenResponse tokenResponse = getSPToken();
        if (tokenResponse == null) {
            return;
        }
        // This and the following id-based lookups send only the caller's id and the token, with no
        // project check.
        sendRequest(szwhApi.getAsphaltNoid(ID, tokenResponse.getToken()), what);
    }


    /**
     * 标号类型
     * @param ID
     */
    public void getAsphaltStandard(String ID, int what) {
        TokenResponse tokenResponse = getSPToken();
        if (tokenResponse == null) {
            return;
        }
        sendRequest(szwhApi.getAsphaltStandard(ID, tokenResponse.getToken()), what);
    }

    /**
     * 质保
     */
    public void getZbTypeId(String ID, int what) {
        TokenResponse tokenResponse = getSPToken();
        if (tokenResponse == null) {
            return;
        }
        sendRequest(szwhApi.getZbTypeId(ID, tokenResponse.getToken()), what);
    }


    /**
     * 查询单位及角色信息
     */
    public void selectCompanyById(int what) {

        // The token and project checks come first, so a missing login or project sends nothing.
        TokenResponse tokenResponse = getSPToken();
        if (tokenResponse == null) {
            return;
        }

        ProjectBean projectBean = getSProject();
        if (projectBean == null) {
            return;
        }


        // The body reads getProject() and getUser(), not the getSProject() checked above. When
        // that project id is null no request goes out and `what` never gets a reply.
        if (getProject().getId() != null) {
            Map<String, Object> map = new HashMap<>();
            // The server receives the project id and the current user's id as named keys in one
            // map.
            map.put("projectId", getProject().getId());
            map.put("userId", getUser().getUserId());
            sendRequest(szwhApi.selectCompanyByIdS(map, tokenResponse.getToken()), what);
        }

    }


    /**
     * 查询检测项目
     */
    public void getTestProId(String id, int what) {
        TokenResponse tokenResponse = getSPToken();
        if (tokenResponse == null) {
            return;
        }
        sendRequest(szwhApi.getTestProId(id, tokenResponse.getToken()), what);
    }



    /**
     *查询检测参数
     */
    public void getTestParamId(String id, int what) {
        TokenResponse tokenResponse = getSPToken();
        if (tokenResponse == null) {
            return;
        }
        sendRequest(szwhApi.getTestParamId(id, tokenResponse.getToken()), what);
    }


    /**
     * 新增随车报表
     */
    public void addCarReportAndData(CarReportEntity entity, int what) {
        TokenResponse tokenResponse = getSPToken();
        if (tokenResponse == null) {
            return;
        }

        // The entity is sent as the caller built it, with nothing checked or filled in here.
        sendRequest(szwhApi.addCarReportAndData(entity, tokenResponse.getToken()), what);
    }



    /**
     * 查看随车报表详细信息
     */
    public void getCarReportDetailByReportId(String id, int what) {
        TokenResponse tokenResponse = getSPToken();
        if (tokenResponse == null) {
            return;
        }
        sendRequest(szwhApi.getCarReportDetailByReportId(id, tokenResponse.getToken()), what);
    }



    /**
     * 随车报表（提交运送流程）
     */
    public void updateTransportState(String id, int what) {
        TokenResponse tokenResponse = getSPToken();
        if (tokenResponse == null) {
            return;
        }
        sendRequest(szwhApi.updateTransportState(id, tokenResponse.getToken()), what);
    }


    /**
     * 统计查询条件下 随车报表记录条数
     */
    public void getCarReportCountByCondition(Map<String, Object> map, int what) {
        TokenResponse tokenResponse = getSPToken();
        if (tokenResponse == null) {
            return;
        }

        // The map comes from the caller as it is. ReportQueryFragment fills it with projectId, the
        // optional tender and asphalt filters, date bounds, limit and page.
        sendRequest(szwhApi.getCarReportCountByCondition(map, tokenResponse.getToken()), what);
    }

    /**
     * 查询条件下 随车报表记录条数列表（直接查询）
     */
    public void getCarReportListByCondition(Map<String, Object> map, int what) {
        TokenResponse tokenResponse = getSPToken();
        if (tokenResponse == null) {
            return;
        }

        // ReportQueryFragment passes the same map as for the count, with `plate` added.
        sendRequest(szwhApi.getCarReportListByCondition(map, tokenResponse.getToken()), what);
    }



    /**
     * 查询数据字典
     */
    public void selectDicsByType(String type, int what) {

        TokenResponse tokenResponse = getSPToken();

        // The one-line null check keeps the same rule as above: no token means no request.
        if (tokenResponse == null) return;

        sendRequest(szwhApi.selectDicsByType(type, tokenResponse.getToken()), what);
    }



    /**
     * 新接口获得数据字典
     */
    public void getDicList(String id, int what) {

        TokenResponse tokenResponse = getSPToken();

        if (tokenResponse == null) return;

        sendRequest(szwhApi.getDicList(id, tokenResponse.getToken()), what);
    }


    /**
     * 标段查询
     */
    public void tenderList(Integer today, int what) {

        TokenResponse tokenResponse = getSPToken();

        if (tokenResponse == null) return;

        // The Integer argument is passed straight through and may be null.
        sendRequest(szwhApi.tenderList(today, tokenResponse.getToken()), what);
    }



    /**
     * 单位查询
     * @param id
     * @param what
     */
    public void companyList(Integer id, int what) {

        TokenResponse tokenResponse = getSPToken();

        if (tokenResponse == null) return;

        // Only the token and the given id are sent, with no project check.
        sendRequest(szwhApi.companyList(id, tokenResponse.getToken()), what);
    }


    /**
     * 参数类型
     * @param id
     * @param what
     */
    public void testParamList(String id, int what) {

        TokenResponse tokenResponse = getSPToken();

        if (tokenResponse == null) return;

        // This is the same token-only pattern, with the string id passed through unchanged.
        sendRequest(szwhApi.testParamList(id, tokenResponse.getToken()), what);
    }

}
