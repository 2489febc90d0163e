/*
 * Turns app actions into calls on one remote service's endpoints through szwhApi, with one thin
 * method per endpoint. Each method first reads the saved login token through getSPToken and
 * returns silently if it is null. Otherwise it builds the call with that token and passes it, with
 * the caller's request code, to sendRequest from IotequipBaseLogic. Some methods also read the
 * current project through getSProject or getProject, and either stop when the project or its code
 * is missing or copy its values into the parameter map. Every method returns void, so the caller
 * gets the outcome only from whatever sendRequest does with that code.
 */
package com.alvivik.szwh.ui.iotequipment;

import android.content.Context;
import android.text.TextUtils;

import com.gallelor.bean.AddPointBean;
import com.gallelor.bean.CalculateBean;
import com.gallelor.bean.CarComitBean;
import com.gallelor.bean.SurveyAreaSubmitBean;
import com.alvivik.szwh.ui.home.home.bean.ProjectBean;
import com.alvivik.szwh.ui.iotequipment.pilefoundation.bean.SonicBean;
import com.alvivik.szwh.ui.iotequipment.steelprotect.bean.CheckPointBean;
import com.alvivik.szwh.ui.iotequipment.steelprotect.bean.ReportDetailBean;
import com.alvivik.szwh.ui.iotequipment.steelprotect.bean.SteelProtectBean;
import com.alvivik.szwh.ui.login.bean.TokenResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Declares no fields. szwhApi, the token and project getters, and sendRequest are not declared
 * here, so every method depends on state that IotequipBaseLogic provides.
 */
public class SteelLogic extends IotequipBaseLogic {
    /**
     * Hands both arguments straight to IotequipBaseLogic; this class keeps no copy of either.
     */
    public SteelLogic(Object object, Context context) {
        super(object, context);
    }

    /**
     * Supplies the root address that the base class asks for. It is a constant, so it never varies
     * with the selected project or the saved token.
     */
    @Override
    protected String getBaseUrl() {
        return "https://iot-service.example/iot_app/";
    }

    /**
     * Sends the saved token as a map value under the key "token", and not as a separate argument
     * as every other method here does. If no token is saved, nothing is sent and the request code
     * is never used.
     */
    public void saveWlwToken(int requestCode) {
        TokenResponse tokenBean = getSPToken();
        if (tokenBean == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("token", tokenBean.getToken());
        sendRequest(szwhApi.saveToken(params), requestCode);
    }

    /**
     * Needs a saved token, a current project and a non-empty project code, and any miss returns
     * without sending. The code goes in as the first argument: a project code of P01 gives
     * getSysCompanyList("P01", token).
     */
    public void getSysCompanyList(int requestCode) {
        TokenResponse token = getSPToken();
        ProjectBean projectBean = getSProject();
        // The project is read before the token is checked, so getSProject still runs when the call
        // is dropped for a missing token; the order only affects that wasted read.
        if (token == null) {
            return;
        }
        if (projectBean == null) {
            return;
        }
        // TextUtils.isEmpty is true for both null and "", so a project whose code is null stops
        // here instead of reaching the api call.
        if (TextUtils.isEmpty(projectBean.getProjectCode())) {
            return;
        }
        sendRequest(szwhApi.getSysCompanyList(projectBean.getProjectCode(), token.getToken()), requestCode);
    }

    //获取选项
    public void getTenderList(Map<String, Object> params, int requestCode) {
        // A project must be selected, but nothing from it is sent. The caller's params map goes
        // through untouched, so it must already hold any project keys the endpoint needs.
        TokenResponse token = getSPToken();
        if (token == null) {
            return;
        }
        if (getSProject() == null) {
            return;
        }
        sendRequest(szwhApi.getTenderList(params, token.getToken()), requestCode);
    }

    //抽取报告接口
    public void getReportTender(int requestCode) {
        // Uses the same three guards as getSysCompanyList, and only the project code and the token
        // reach selectReportTender.
        TokenResponse token = getSPToken();
        ProjectBean projectBean = getSProject();
        if (token == null) {
            return;
        }
        if (projectBean == null) {
            return;
        }
        if (TextUtils.isEmpty(projectBean.getProjectCode())) {
            return;
        }
        sendRequest(szwhApi.selectReportTender(projectBean.getProjectCode(), token.getToken()), requestCode);
    }

    //检测单位和建设单位
    public void getConstractionList(int postcode) {
        // Checks only the token and that a project exists. The project's id, not its code, is sent
        // under "projectId", so a project with an empty code still passes.
        TokenResponse token = getSPToken();
        if (token == null) {
            return;
        }
        ProjectBean projectBean = getSProject();
        if (projectBean == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("projectId", projectBean.getId());
        sendRequest(szwhApi.getConstractionList(params, token.getToken()), postcode);
    }

    /**
     * 获取检测单位
     */
    public void getCompanyList(Map<String, Object> params, int postcode) {
        // Behaves like getTenderList: a selected project is required, yet the caller's map is sent
        // as is.
        TokenResponse token = getSPToken();
        if (token == null) {
            return;
        }
        if (getSProject() == null) {
            return;
        }
        sendRequest(szwhApi.getCompanyList(params, token.getToken()), postcode);
    }

    //检测依据
    public void getDicList(String dictType, int postcode) {
        // Wraps the single dictType in a one-entry map, so a value d becomes {dictType=d}, then
        // hits the same getTestBasisList endpoint as the map overload.
        TokenResponse token = getSPToken();
        if (token == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("dictType", dictType);
        sendRequest(szwhApi.getTestBasisList(params, token.getToken()), postcode);
    }

    /**
     * Overload for callers that need more keys than dictType. Neither overload checks for a
     * project, so these calls work before any project is chosen.
     */
    public void getDicList(Map<String, Object> params, int postcode) {
        TokenResponse token = getSPToken();
        if (token == null) {
            return;
        }
        sendRequest(szwhApi.getTestBasisList(params, token.getToken()), postcode);
    }

    /**
     * 采样过程 选取受检构件或部位 获取构件或部位列表
     */
    public void getComponentList(Map<String, Object> params, int code) {
        // The token is the only precondition, and every filter key comes from the caller's params.
        TokenResponse token = getSPToken();
        if (token == null) {
            return;
        }
        sendRequest(szwhApi.getComponentList(params, token.getToken()), code);
    }

    /**
     * 抽取查看人员列表
     */
    public void getReportViewPerson(int code) {
        // Requires a non-empty project code, which is the only value sent besides the token.
        TokenResponse token = getSPToken();
        ProjectBean projectBean = getSProject();
        if (token == null) {
            return;
        }
        if (projectBean == null) {
            return;
        }
        if (TextUtils.isEmpty(projectBean.getProjectCode())) {
            return;
        }
        sendRequest(szwhApi.getReportViewPerson(projectBean.getProjectCode(), token.getToken()), code);
    }

    /**
     * 保存报告详情
     */
    public void submitReport(ReportDetailBean reportDetailBean, int postcode) {
        // Sends the ReportDetailBean object itself rather than a map. A null bean is not rejected
        // here and goes to szwhApi.submitReport as it is.
        TokenResponse token = getSPToken();
        if (token == null) {
            return;
        }
        sendRequest(szwhApi.submitReport(reportDetailBean, token.getToken()), postcode);
    }

    /**
     * 保护层厚度新增构件
     */
    public void addComponet(Map<String, Object> params, int postcode) {
        // Adding takes a loose map of fields, while editComponet takes a typed SteelProtectBean,
        // so callers build the two payloads differently.
        TokenResponse token = getSPToken();
        if (token == null) {
            return;
        }
        sendRequest(szwhApi.addComponet(params, token.getToken()), postcode);
    }

    /**
     * 保护层厚度编辑构件
     */
    public void editComponet(SteelProtectBean params, int postcode) {
        // No null check on the bean; only a missing token stops the call.
        TokenResponse token = getSPToken();
        if (token == null) {
            return;
        }
        sendRequest(szwhApi.editComponet(params, token.getToken()), postcode);
    }

    /*将所选构件转化为构件库对象*/
    public void editThinkComponet(Map<String, Object> par, int postcode) {
        // Passes the caller's map straight through, with no project or content check.
        TokenResponse token = getSPToken();
        if (token == null) {
            return;
        }
        sendRequest(szwhApi.editThinkComponet(par, token.getToken()), postcode);
    }

    /**
     * 保护层厚度删除构件
     */
    public void deleteComponet(String id, int postcode) {
        // The single id string is the whole payload; an empty or null id is not filtered out
        // before the call.
        TokenResponse token = getSPToken();
        if (token == null) {
            return;
        }
        sendRequest(szwhApi.deleteComponet(id, token.getToken()), postcode);
    }

    /**
     * 保护层厚度抽取新建记录
     */
    public void createRecordno(Map<String, Object> params, int postcode) {
        // createRecordno, createHtyRecordno, createRecordCqno, createRecordNo and
        // createReportRecordno each call their own szwhApi method, so choose by the call made and
        // not by the similar name.
        TokenResponse token = getSPToken();
        if (token == null) {
            return;
        }
        sendRequest(szwhApi.createRecordno(params, token.getToken()), postcode);
    }

    /**
     * 回弹构件抽取新建记录
     */
    public void createHtyRecordno(Map<String, Object> params, int postcode) {
        // Same shape as createRecordno, with the caller's map sent unchanged to a separate
        // endpoint.
        TokenResponse token = getSPToken();
        if (token == null) {
            return;
        }
        sendRequest(szwhApi.createHtyRecordno(params, token.getToken()), postcode);
    }

    /**
     * 保护层厚度构件详情
     */
    public void getCqDetail(String id, int postcode) {
        // Fetches one item by the id string given, with no emptiness check.
        TokenResponse token = getSPToken();
        if (token == null) {
            return;
        }
        sendRequest(szwhApi.getCqDetail(id, token.getToken()), postcode);
    }

    /**
     * 批量删除测区
     */
    public void deleteCq(String ids, int postcode) {
        // All ids travel in one string. This method neither splits nor checks it, so the caller
        // must join them in the form the endpoint expects.
        TokenResponse token = getSPToken();
        if (token == null) {
            return;
        }
        sendRequest(szwhApi.deleteCq(ids, token.getToken()), postcode);
    }

    /**
     * 保护层厚度测区列表
     */
    public void getSurveyAreaList(Map<String, Object> params, int postcode) {
        // The list filters and any paging keys come from the caller's map; nothing is added here.
        TokenResponse token = getSPToken();
        if (token == null) {
            return;
        }
        sendRequest(szwhApi.getSurveyAreaList(params, token.getToken()), postcode);
    }


    /**
     * 保护层厚度新增测区
     */
    public void addSurveyArea(Map<String, Object> params, int postcode) {
        // Sends the caller's map as the new area; no field is checked or defaulted here.
        TokenResponse token = getSPToken();
        if (token == null) {
            return;
        }

        sendRequest(szwhApi.addSurveyArea(params, token.getToken()), postcode);
    }

    /**
     * 保护层厚度编辑测区
     */
    public void editSurveyArea(Map<String, Object> params, int postcode) {
        // Like addSurveyArea but for editing. The map must carry whatever identifies the area,
        // since this method adds nothing.
        TokenResponse token = getSPToken();
        if (token == null) {
            return;
        }
        sendRequest(szwhApi.editSurveyArea(params, token.getToken()), postcode);
    }


    /**
     * Another record-number call, with the caller's map passed unchanged to createRecordCqno.
     */
    public void createRecordCqno(Map<String, Object> params, int postcode) {
        TokenResponse token = getSPToken();
        if (token == null) {
            return;
        }
        sendRequest(szwhApi.createRecordCqno(params, token.getToken()), postcode);
    }

    /**
     * 获取详情
     */
    public void getDetail(String id, int postcode) {
        // Sends only the id and token; no project is needed.
        TokenResponse token = getSPToken();
        if (token == null) {
            return;
        }

        sendRequest(szwhApi.getDetail(id, token.getToken()), postcode);
    }

    /**
     * 保护层厚度新增测点
     */
    public void measuringPoint(Map<String, Object> params, int postcode) {
        // Sends one point as a map, while uploadPoints sends a whole list of CheckPointBean.
        TokenResponse token = getSPToken();
        if (token == null) {
            return;
        }
        sendRequest(szwhApi.measuringPoint(params, token.getToken()), postcode);
    }

    /**
     * 保护层厚度新增测点
     */
    public void uploadPoints(List<CheckPointBean> checkPointBeans, int postcode) {
        // Unlike reboundMeasuringPointAdd, a null or empty list is not caught here and is passed
        // through to szwhApi.uploadPoints.
        TokenResponse token = getSPToken();
        if (token == null) {
            return;
        }
        sendRequest(szwhApi.uploadPoints(checkPointBeans, token.getToken()), postcode);
    }

    //根据合同段和测试参数抽取报告
    public void getReportList(Map<String, Object> params, int postcode) {
        // Any tender and test-parameter filters must already be in the caller's map.
        TokenResponse token = getSPToken();
        if (token == null) {
            return;
        }
        sendRequest(szwhApi.getReportList(params, token.getToken()), postcode);
    }

    /*自动计算合格评定，计算成功再提交相应数据*/
    public void calculate(String reportId, int postcode) {
        // Only the report id goes out. No project or empty-id check is made, so an empty id still
        // triggers a request.
        TokenResponse token = getSPToken();
        if (token == null) {
            return;
        }
        sendRequest(szwhApi.calculate(reportId, token.getToken()), postcode);
    }

    //保护层厚度生成报告编号
    public void createReportRecordno(Map<String, Object> params, int postcode) {
        // The caller's map goes to createReportRecordno unchanged.
        TokenResponse token = getSPToken();
        if (token == null) {
            return;
        }
        sendRequest(szwhApi.createReportRecordno(params, token.getToken()), postcode);
    }

    //保护层厚度新增报告
    public void addReport(Map<String, Object> params, int postcode) {
        // The new report's fields come wholly from the caller's map.
        TokenResponse token = getSPToken();
        if (token == null) {
            return;
        }
        sendRequest(szwhApi.addReport(params, token.getToken()), postcode);
    }

    //保护层厚度编辑报告
    public void editReport(Map<String, Object> bean, int postcode) {
        // The parameter is named bean but is a plain map, sent as is to editReport.
        TokenResponse token = getSPToken();
        if (token == null) {
            return;
        }
        sendRequest(szwhApi.editReport(bean, token.getToken()), postcode);
    }

    //保护层厚度报告详情
    public void reportDetail(Map<String, Object> params, int postcode) {
        // Unlike the other detail calls, which take an id string, this one takes a map, so the
        // caller chooses the lookup keys.
        TokenResponse token = getSPToken();
        if (token == null) {
            return;
        }
        sendRequest(szwhApi.reportDetail(params, token.getToken()), postcode);
    }

    /*获取BIM模型的构件列表*/
    public void getBimList(Map<String, Object> params, int postcode) {
        // The same listing exists for rebound data in getReboundBimList, which calls a different
        // szwhApi method; the two are not interchangeable.
        TokenResponse token = getSPToken();
        if (token == null) {
            return;
        }
        sendRequest(szwhApi.getBimList(params, token.getToken()), postcode);
    }

    /*综合单选选择设备列表*/
    public void geteQuipmentList(Map<String, Object> params, int postcode) {
        // Equipment filters come entirely from the caller's map.
        TokenResponse token = getSPToken();
        if (token == null) {
            return;
        }
        sendRequest(szwhApi.geteQuipmentList(params, token.getToken()), postcode);
    }

    /*综合顶部新建记录获取口令编号*/
    public void createRecordNo(Map<String, Object> params, int postcode) {
        // Despite the name, this is a different endpoint from createRecordno.
        TokenResponse token = getSPToken();
        if (token == null) {
            return;
        }
        sendRequest(szwhApi.createRecordNo(params, token.getToken()), postcode);
    }

    /*提交综合检测*/
    public void getUploadData(int lotId, int postcode) {
        // The int lotId is passed directly with no range check, so zero or a negative id is sent
        // as given.
        TokenResponse token = getSPToken();
        if (token == null) {
            return;
        }
        sendRequest(szwhApi.getUploadData(lotId, token.getToken()), postcode);
    }

    /*二维码扫码之后字符串比对读取权限*/
    public void cloneCq(String projectCode, String deviceReadCode, int postcode) {
        // The project code comes from the caller and not from the stored project, so it can differ
        // from the current selection; it is sent with the scanned read code.
        TokenResponse token = getSPToken();
        if (token == null) {
            return;
        }
        sendRequest(szwhApi.clone(projectCode, deviceReadCode, token.getToken()), postcode);
    }

    /*回弹构件新增*/
    public void saveReboundComponent(Map<String, Object> params, int postcode) {
        // Maps to szwhApi.reboundComponentAdd; the name here differs from the endpoint it calls.
        TokenResponse token = getSPToken();
        if (token == null) {
            return;
        }
        sendRequest(szwhApi.reboundComponentAdd(params, token.getToken()), postcode);
    }

    /*回弹构件编辑*/
    public void reboundComponentEdit(Map<String, Object> params, int postcode) {
        // The caller's map is sent unchanged as the edit payload.
        TokenResponse token = getSPToken();
        if (token == null) {
            return;
        }
        sendRequest(szwhApi.reboundComponentEdit(params, token.getToken()), postcode);
    }

    /*回弹构件详情*/
    public void reboundComponentDetail(String id, int postcode) {
        // Looks up one component by id string, with no emptiness check.
        TokenResponse token = getSPToken();
        if (token == null) {
            return;
        }
        sendRequest(szwhApi.reboundComponentDetail(id, token.getToken()), postcode);
    }

    /*回弹检测获取口令编号*/
    public void createReboudRecordNo(String laboratoryId, String surveyAreaId, String id, int postcode) {
        // Builds the map itself with five keys. With code P01, lab L, area A and id T it sends
        // {projectCode=P01, laboratoryId=L, tenderId=A, testProject=T, type="2"}.
        TokenResponse token = getSPToken();
        // Reads the project through getProject rather than getSProject, which most other methods
        // here use. The project code is then sent without the emptiness check those methods apply.
        ProjectBean projectBean = getProject();
        if (token == null) {
            return;
        }
        if (projectBean == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("projectCode", projectBean.getProjectCode());
        params.put("laboratoryId", laboratoryId);
        // The surveyAreaId argument is sent under the tenderId key, so callers pass the tender
        // value in that position.
        params.put("tenderId", surveyAreaId);
        params.put("testProject", id);
        params.put("type", "2");
        sendRequest(szwhApi.createReboudRecordNo(params, token.getToken()), postcode);
    }

    /*新建记录获取口令文本编号*/
    public void createRecordnoCode(String laboratoryId, String surveyAreaId, String payCode, int postcode) {
        // Sends the same five keys as createReboudRecordNo, in a Map<String, String>, with payCode
        // under testProject and type fixed to the string "2".
        TokenResponse token = getSPToken();
        if (token == null) {
            return;
        }
        ProjectBean projectBean = getProject();
        if (projectBean == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("projectCode", projectBean.getProjectCode());
        params.put("laboratoryId", laboratoryId);
        params.put("tenderId", surveyAreaId);
        params.put("testProject", payCode);
        params.put("type", "2");
        sendRequest(szwhApi.createRecordnoCode(params, token.getToken()), postcode);
    }

    /*回弹记录新增报告*/
    public void reportAdd(Map<String, Object> params, int postcode) {
        // The report's fields come from the caller's map.
        TokenResponse token = getSPToken();
        if (token == null) {
            return;
        }
        sendRequest(szwhApi.reportAdd(params, token.getToken()), postcode);
    }

    /*回弹记录编辑报告*/
    public void reportEdit(Map<String, Object> params, int postcode) {
        // Same as reportAdd but calls the edit endpoint.
        TokenResponse token = getSPToken();
        if (token == null) {
            return;
        }
        sendRequest(szwhApi.reportEdit(params, token.getToken()), postcode);
    }

    /*回弹构件列表*/
    public void reboundComponentList(int pageNo, String pageSize, String tenderId, String stateFlag, String status, String reportId, int postcode) {
        // Requires a non-empty project code and sends it with six caller values. pageNo is turned
        // into a string, so 3 becomes "3", while pageSize arrives already as a string.
        TokenResponse token = getSPToken();
        ProjectBean projectBean = getSProject();
        if (token == null) {
            return;
        }
        if (projectBean == null) {
            return;
        }
        if (TextUtils.isEmpty(projectBean.getProjectCode())) {
            return;
        }
        // A raw HashMap is used, so the mix of value types compiles. Null arguments are stored as
        // null values, which HashMap allows.
        Map params = new HashMap<>();
        params.put("projectCode", projectBean.getProjectCode());
        params.put("tenderId", tenderId);
        params.put("stateFlag", stateFlag);
        params.put("pageSize", pageSize);
        params.put("pageNum", pageNo + "");
        params.put("status", status);
        params.put("reportId", reportId);
        sendRequest(szwhApi.reboundComponentList(params, token.getToken()), postcode);
    }

    /*回弹构件删除*/
    public void reboundComponentRemove(String id, int postcode) {
        // Removes by a single id string, with no emptiness check.
        TokenResponse token = getSPToken();
        if (token == null) {
            return;
        }
        sendRequest(szwhApi.reboundComponentRemove(id, token.getToken()), postcode);
    }

    /*自动计算合格评定*/
    public void calculateRebound(String reportId, int postcode) {
        // Sends only the report id, like calculate, but calls the rebound endpoint.
        TokenResponse token = getSPToken();
        if (token == null) {
            return;
        }
        sendRequest(szwhApi.calculateRebound(reportId, token.getToken()), postcode);
    }

    /*保存计算结果*/
    public void calculateSave(CalculateBean calculateBean, int postcode) {
        // A null bean returns before the token is read, so a missing result never touches the
        // stored token.
        if (calculateBean == null) {
            return;
        }
        TokenResponse token = getSPToken();
        if (token == null) {
            return;
        }
        sendRequest(szwhApi.calculateSave(calculateBean, token.getToken()), postcode);
    }

    /*回弹构件新增测区*/
    public void reboundSurveyAreaAdd(String componentId, String surveyAreaNum, int postcode) {
        // Both values go in as strings: componentId identifies the component and surveyAreaNum is
        // the count or number given by the caller, for example "5".
        TokenResponse token = getSPToken();
        if (token == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("componentId", componentId);
        params.put("surveyAreaNum", surveyAreaNum);
        sendRequest(szwhApi.reboundSurveyAreaAdd(params, token.getToken()), postcode);
    }

    /*测区删除*/
    public void reboundSurveyAreaRemove(List<SurveyAreaSubmitBean> beans, int postcode) {
        // A null or empty list returns before the token is read, so no request is sent for an
        // empty selection.
        if (beans == null) {
            return;
        }
        if (beans.size() == 0) return;
        TokenResponse token = getSPToken();
        if (token == null) {
            return;
        }
        sendRequest(szwhApi.reboundSurveyAreaRemove(beans, token.getToken()), postcode);
    }


    /*回弹构件测区列表*/
    public void reboundSurveyAreaList(String surveryId, String current, int pageNo, int postcode) {
        // surveryId is sent as componentId and current as pageSize. A non-empty project code is
        // required even though the code itself is not in the map.
        TokenResponse token = getSPToken();
        ProjectBean projectBean = getSProject();
        if (token == null) {
            return;
        }
        if (projectBean == null) {
            return;
        }
        if (TextUtils.isEmpty(projectBean.getProjectCode())) {
            return;
        }
        Map params = new HashMap<>();
        params.put("componentId", surveryId);
        params.put("pageSize", current);
        params.put("pageNum", pageNo + "");
        sendRequest(szwhApi.reboundSurveyAreaList(params, token.getToken()), postcode);
    }

    /* 测点新增*/

    public void reboundMeasuringPointAdd(List<AddPointBean> addPointBeans, int postcode) {
        // Applies the same null and empty guards as reboundSurveyAreaRemove before the token is
        // checked.
        if (addPointBeans == null) {
            return;
        }
        if (addPointBeans.size() == 0) return;
        TokenResponse token = getSPToken();
        if (token == null) {
            return;
        }
        sendRequest(szwhApi.reboundMeasuringPointAdd(addPointBeans, token.getToken()), postcode);
    }


    /* 测点list*/

    public void reboundMeasuringPointList(String surveyAreaId, int postcode) {
        // Sends the area id as the only key, so the endpoint returns points for that one area.
        TokenResponse token = getSPToken();
        if (token == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("surveyAreaId", surveyAreaId);
        sendRequest(szwhApi.reboundMeasuringPointList(params, token.getToken()), postcode);
    }


    /*报告详情获取人员列表*/
    public void selectUser(int postcode) {
        // Needs a non-empty project code, which with the token is all that reaches selectUser.
        ProjectBean projectBean = getSProject();
        TokenResponse token = getSPToken();
        if (token == null) {
            return;
        }
        if (projectBean == null) {
            return;
        }
        if (TextUtils.isEmpty(projectBean.getProjectCode())) {
            return;
        }
        sendRequest(szwhApi.selectUser(projectBean.getProjectCode(), token.getToken()), postcode);
    }

    /*报告状态变更*/
    public void submitReboundReport(ReportDetailBean reportDetailBean, int postcode) {
        // Takes the same ReportDetailBean type as submitReport but calls a separate endpoint.
        TokenResponse token = getSPToken();
        if (token == null) {
            return;
        }
        sendRequest(szwhApi.submitReboundReport(reportDetailBean, token.getToken()), postcode);
    }


    /**
     * 回弹报告列表
     */
    public void reportList(Map<String, Object> parms, int postcode) {
        // The project code must be non-empty, but it is not added to the map; the caller's parms
        // must carry it if the endpoint needs it.
        ProjectBean projectBean = getSProject();
        TokenResponse token = getSPToken();
        if (token == null) {
            return;
        }
        if (projectBean == null) {
            return;
        }
        if (TextUtils.isEmpty(projectBean.getProjectCode())) {
            return;
        }
        sendRequest(szwhApi.reportList(parms, token.getToken()), postcode);
    }


    /*上传回弹数据*/
    public void uploadRebound(String param, int postcode) {
        // The whole upload is one string, with no null or emptiness check here.
        TokenResponse token = getSPToken();
        if (token == null) {
            return;
        }
        sendRequest(szwhApi.uploadRebound(param, token.getToken()), postcode);
    }


    /*获取BIM模型的构件列表*/
    public void getReboundBimList(Map<String, Object> params, int postcode) {
        // Same shape as getBimList, with the caller's map sent to the rebound variant.
        TokenResponse token = getSPToken();
        if (token == null) {
            return;
        }
        sendRequest(szwhApi.getReboundBimList(params, token.getToken()), postcode);
    }


    /*删除*/
    public void reportRemove(String ids, int postcode) {
        // The ids arrive as one pre-joined string and are not split here.
        TokenResponse token = getSPToken();
        if (token == null) {
            return;
        }
        sendRequest(szwhApi.reportRemove(ids, token.getToken()), postcode);
    }

    /**
     * Sends the list of CarComitBean as is. A null or empty list is not caught here.
     */
    public void carbonization(List<CarComitBean> par, int postcode) {
        TokenResponse token = getSPToken();
        if (token == null) {
            return;
        }
        sendRequest(szwhApi.carbonization(par, token.getToken()), postcode);
    }

    /**
     * The caller's map goes unchanged to createSybh.
     */
    public void createSybh(Map<String, Object> par, int postcode) {
        TokenResponse token = getSPToken();
        if (token == null) {
            return;
        }
        sendRequest(szwhApi.createSybh(par, token.getToken()), postcode);
    }

    /*桩基列表*/
    public void getPileFoundList(Map<String, Object> params, int postcode) {
        // Pile filters come from the caller's map.
        TokenResponse token = getSPToken();
        if (token == null) {
            return;
        }
        sendRequest(szwhApi.getPileFoundList(params, token.getToken()), postcode);
    }

    /*桥梁列表*/
    public void getBridgeList(String parentId, int postcode) {
        // Builds a two-key map in which type is the Integer 5, not a string like the "2" used by
        // the record-number methods. The endpoint receives differently typed values depending on
        // the caller.
        TokenResponse token = getSPToken();
        if (token == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("parentId", parentId);
        params.put("type", 5);
        sendRequest(szwhApi.getBridgeList(params, token.getToken()), postcode);
    }

    /*按合同段获取桥梁列表*/
    public void getNewBridgeList(String tenderId, int postcode) {
        // Adds the current project's code beside tenderId without checking that the code is
        // non-empty.
        TokenResponse token = getSPToken();
        if (token == null) {
            return;
        }
        ProjectBean projectBean = getSProject();
        if (projectBean == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("projectCode", projectBean.getProjectCode());
        params.put("tenderId", tenderId);
        sendRequest(szwhApi.getNewBridgeList(params, token.getToken()), postcode);
    }

    /*桩基新增*/
    public void addPile(Map<String, Object> params, int postcode) {
        // The caller's map is the new pile.
        TokenResponse token = getSPToken();
        if (token == null) {
            return;
        }
        sendRequest(szwhApi.addPile(params, token.getToken()), postcode);
    }

    /*桩基编辑*/
    public void editPile(Map<String, Object> params, int postcode) {
        // The map must identify the pile being edited; nothing is added here.
        TokenResponse token = getSPToken();
        if (token == null) {
            return;
        }
        sendRequest(szwhApi.editPile(params, token.getToken()), postcode);
    }

    /*桩基详情*/
    public void getPileDetail(String id, int postcode) {
        // Looks up one pile by id string.
        TokenResponse token = getSPToken();
        if (token == null) {
            return;
        }
        sendRequest(szwhApi.getPileDetail(id, token.getToken()), postcode);
    }

    /*桩基删除*/
    public void deletePile(String ids, int postcode) {
        // Deletes by one id string, possibly holding several ids, passed as given.
        TokenResponse token = getSPToken();
        if (token == null) {
            return;
        }
        sendRequest(szwhApi.deletePile(ids, token.getToken()), postcode);
    }

    /*剖面新增*/
    public void addProfile(List<SonicBean> sonicBeans, int postcode) {
        // Sends the SonicBean list directly, with no null or emptiness check.
        TokenResponse token = getSPToken();
        if (token == null) {
            return;
        }
        sendRequest(szwhApi.addProfile(sonicBeans, token.getToken()), postcode);
    }

    /*剖面列表*/
    public void getProfileList(Map<String, Object> params, int postcode) {
        // Profile filters come from the caller's map.
        TokenResponse token = getSPToken();
        if (token == null) {
            return;
        }
        sendRequest(szwhApi.getProfileList(params, token.getToken()), postcode);
    }

    /*剖面编辑*/
    public void editProfile(Map<String, Object> params, int postcode) {
        // Sends the caller's edit map unchanged.
        TokenResponse token = getSPToken();
        if (token == null) {
            return;
        }
        sendRequest(szwhApi.editProfile(params, token.getToken()), postcode);
    }

    /*剖面删除*/
    public void removeProfile(Map<String, Object> params, int postcode) {
        // Unlike deletePile, removal takes a map, so the caller decides which keys select the
        // profiles.
        TokenResponse token = getSPToken();
        if (token == null) {
            return;
        }
        sendRequest(szwhApi.removeProfile(params, token.getToken()), postcode);
    }

    /*剖面详情*/
    public void getProfileDetail(String id, int postcode) {
        // Looks up one profile by id string.
        TokenResponse token = getSPToken();
        if (token == null) {
            return;
        }
        sendRequest(szwhApi.getProfileDetail(id, token.getToken()), postcode);
    }

    /*数据上传*/
    public void dataUpload(String param, int postcode) {
        // Sends the upload as one string, with only the token guard applied.
        TokenResponse token = getSPToken();
        if (token == null) {
            return;
        }
        sendRequest(szwhApi.dataUpload(param, token.getToken()), postcode);
    }
}
