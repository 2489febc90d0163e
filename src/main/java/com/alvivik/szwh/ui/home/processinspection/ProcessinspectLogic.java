/*
 * Builds authenticated network requests for the inspection screens against one fixed base URL.
 * Each public method first reads the stored token with getSPToken. Only when a token exists does
 * it build a call through szwhApi, passing the token along, and hand that call to sendRequest with
 * the caller's requestCode, so the caller can tell the responses apart. Without a token the method
 * returns silently and the caller gets no response. A few methods build their own parameter map
 * from arguments or stored project data; the rest forward the caller's map, bean or id as given.
 */
package com.alvivik.szwh.ui.home.processinspection;

import android.content.Context;

import com.alvivik.szwh.base.BaseLogic;
import com.alvivik.szwh.ui.home.home.bean.ProjectBean;
import com.alvivik.szwh.ui.home.processinspection.bean.AddCheckBean;
import com.alvivik.szwh.ui.home.processinspection.bean.ApplicaWtBean;
import com.alvivik.szwh.ui.home.processinspection.bean.InspectBean;
import com.alvivik.szwh.ui.home.processinspection.bean.PassApplicateBean;
import com.alvivik.szwh.ui.login.bean.TokenResponse;

import java.util.HashMap;
import java.util.Map;

public class ProcessinspectLogic extends BaseLogic {
    /**
     * Both arguments go to BaseLogic unchanged.
     */
    public ProcessinspectLogic(Object object, Context context) {
        super(object, context);
    }

    @Override
    protected String getBaseUrl() {
        // Every request built by this class is resolved against this root.
        return "https://api.inspect.example/";
    }

    /**
     * *  获取申请列表数据
     */
    public  void getApplyList(Map<String, Object> map, int requestCode){
        // A missing token means the request is skipped, not failed; the caller's requestCode never
        // comes back.
        TokenResponse token = getSPToken();
        if (token != null) {
            // The caller fills the map's keys; this method adds nothing to it.
            sendRequest(szwhApi.getApplyList(map, token.getToken()), requestCode);
        }
    }
    /**
     *  获取新增检测里的施工部位
     */
    public void getWorkAreaList(int requestCode) {
        TokenResponse token = getSPToken();
        ProjectBean projectBean = getProject();
        // Three things are needed before sending: the token, a current project and its code. For
        // example, project code "P01" sends {projectCode=P01}. If any of the three is null,
        // nothing is sent.
        if (token != null && projectBean != null && projectBean.getProjectCode()!=null) {
            Map<String, Object> map = new HashMap<>();
            map.put("projectCode", projectBean.getProjectCode());
            sendRequest(szwhApi.getWorkAreaList(map, token.getToken()), requestCode);
        }
    }
    /**
     *  获取新增检测里的字典
     */
    public void getDangerDailyTypeList(String dictType,int requestCode) {
        TokenResponse token = getSPToken();
        if (token != null) {
            Map<String, Object> map = new HashMap<>();
            // The argument is sent under "dictType" and must be a dictionary type name.
            map.put("dictType", dictType);
            sendRequest(szwhApi.getDangerDailyTypeList(map, token.getToken()), requestCode);
        }
    }

    /**
     *  获取委托人
     */
    public void getInspectionApplyUserList(Map<String, Object> map, int requestCode) {
        TokenResponse token = getSPToken();
        if (token != null) {
            sendRequest(szwhApi.getInspectionApplyUserList(map, token.getToken()), requestCode);
        }
    }
    /**
     *  新增保存
     */
    public  void addSave(AddCheckBean bean, int requestCode){
        TokenResponse token = getSPToken();
        if (token != null) {
            // The whole bean is sent as the request body, with no checks here.
            sendRequest(szwhApi.addSave(bean, token.getToken()), requestCode);
        }
    }
    /**
     * *  删除申请列表
     */
    public void remove(String id,int requestCode){
        TokenResponse token = getSPToken();
        if (token != null) {
            // The id is passed straight to the API, not wrapped in a map.
            sendRequest(szwhApi.remove(id, token.getToken()), requestCode);
        }
    }
    /**
     * *  查询待审核列表
     */
    public void getApplicateList(Map<String, Object> map, int requestCode){
        TokenResponse token = getSPToken();
        if (token != null) {
            sendRequest(szwhApi.getApplicateList(map, token.getToken()), requestCode);
        }
    }
    /**
     * *  驳回申请列表
     */
    public void updateInspectionApplyByIds(Map<String, Object> map, int requestCode){
        TokenResponse token = getSPToken();
        if (token != null) {
            sendRequest(szwhApi.updateInspectionApplyByIds(map, token.getToken()), requestCode);
        }
    }

    /**
     * 审核待办
     */
    public void updateInspectionVerify(InspectBean bean,int requestCode){
        TokenResponse token = getSPToken();
        if (token != null) {
            // The same token guard applies to each of the verify and pass calls below; only the
            // bean type and API method differ.
            sendRequest(szwhApi.updateInspectionVerify(bean, token.getToken()), requestCode);
        }

    }
    /**
     * 不合格 分段审核
     */
    public void stagingInspectionVerify(ApplicaWtBean bean,int requestCode){
        TokenResponse token = getSPToken();
        if (token != null) {
            sendRequest(szwhApi.stagingInspectionVerify(bean, token.getToken()), requestCode);
        }

    }
    /**
     * 合格 切换下一节点
     */
    public void passThrough(PassApplicateBean bean,int requestCode){
        TokenResponse token = getSPToken();
        if (token != null) {
            sendRequest(szwhApi.passThrough(bean, token.getToken()), requestCode);
        }

    }
    /**
     * 详情查看
     */
    public void inspectionVerifyDetail(String id,int requestCode){
        TokenResponse token = getSPToken();
        if (token != null){
            Map<String, Object> map = new HashMap<>();
            // The id is sent under "inspectionApplyId". For example, id "42" sends
            // {inspectionApplyId=42}.
            map.put("inspectionApplyId",id);
            sendRequest(szwhApi.inspectionVerifyDetail(map, token.getToken()), requestCode);
        }

    }
    /**
     * 卸料平台 悬挑
     */
    public void experCheckList(Map<String, Object> map,int requestCode){
        TokenResponse token = getSPToken();
        if (token != null) {
            sendRequest(szwhApi.experCheckList(map, token.getToken()), requestCode);
        }
    }

    /**
     * Fetches a single record by its id, which is passed through unchanged, like remove.
     */
    public void experCheckDetail(String experCheckId,int requestCode){
        TokenResponse token = getSPToken();
        if (token != null) {
            sendRequest(szwhApi.experCheckDetail(experCheckId, token.getToken()), requestCode);
        }
    }

    /**
     * 过程检查
     */
    public void experCheckAdd(Map<String, Object> map,int requestCode){
        TokenResponse token = getSPToken();
        if (token != null) {
            sendRequest(szwhApi.experCheckAdd(map, token.getToken()), requestCode);
        }

    }
    /**
     * 编号
     */
    public void getNumber(Map<String, Object> map,int requestCode){
        TokenResponse token = getSPToken();
        if (token != null) {
            // The caller supplies all parameters in map.
            sendRequest(szwhApi.getNumber(map, token.getToken()), requestCode);
        }

    }
 }
