/*
 * Builds request parameters for the supervision screens and passes each call to
 * BaseLogic.sendRequest, tagged with the caller's msgID. The screen compares that id with msg.what
 * in onSuccessResponse to tell responses apart. Each method first reads the stored token and,
 * except for the upload, the current project. If a required value is missing, the method returns
 * without sending anything. Each request that has a project also gets the project code added to
 * its map.
 */
package com.alvivik.szwh.ui.home.processsupervisie;

import android.content.Context;

import com.alvivik.szwh.base.BaseLogic;
import com.alvivik.szwh.ui.home.home.bean.ProjectBean;
import com.alvivik.szwh.ui.login.bean.TokenResponse;
import com.alvivik.szwh.util.FileUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SuperviseLogic extends BaseLogic {

    public SuperviseLogic(Object target, Context mContext) {
        super(target, mContext);
    }

    @Override
    protected String getBaseUrl() {
        return "https://supervise-api.example/";
    }

    /**
     * 获取班组列表
     *
     * @param msgID
     */
    public void getDeptList(int msgID) {
        TokenResponse token = getSPToken();
        ProjectBean projectBean = getProject();
        // This check also requires a non-null project code, which getUserList does not.
        if (token != null && projectBean != null && projectBean.getProjectCode() != null) {
            Map<String, Object> map = new HashMap<>();
            String projectCode = projectBean.getProjectCode();
            map.put("projectCode", projectCode);
            sendRequest(szwhApi.getDeptList(map, token.getToken()), msgID);
        }
    }

    /**
     * 获取班组下的人员列表
     *
     * @param deptId
     * @param userName
     * @param pageNum
     * @param pageSize
     * @param msgID
     */
    public void getUserList(Integer deptId, String userName, int pageNum, int pageSize, int msgID) {
        TokenResponse token = getSPToken();
        ProjectBean projectBean = getProject();
        // Only the project itself is checked here, so projectCode can be put into the map as null.
        // SuperviseSelectActivity passes a null deptId whenever its select type is not "charge".
        if (token != null && projectBean != null) {
            Map<String, Object> map = new HashMap<>();
            // HashMap keeps null values, so a null deptId or userName is still present as a key.
            // How that key is sent is decided by szwhApi.
            map.put("deptId", deptId);
            map.put("userName", userName);
            map.put("pageNum", pageNum);
            map.put("pageSize", pageSize);
            map.put("projectCode",projectBean.getProjectCode());
            sendRequest(szwhApi.getUserList(map, token.getToken()), msgID);
        }
    }

    /**
     * 下发工作交底
     *
     * @param params
     * @param msgID
     */
    public void addNewTask(Map<String, Object> params, int msgID) {
        TokenResponse token = getSPToken();
        ProjectBean projectBean = getProject();
        if (token != null && projectBean != null && projectBean.getProjectCode() != null) {
            // Writes into the caller's map, so after this call the caller's params also hold
            // projectCode. A projectCode the caller already put there is overwritten.
            params.put("projectCode", projectBean.getProjectCode());
            sendRequest(szwhApi.addNewTask(params, token.getToken()), msgID);
        }
    }

    /**
     * 获取待下发待办列表
     *
     * @param msgID
     */
    public void getTaskList(String type, String titleUser, int pageNum, int pageSize, int msgID) {
        TokenResponse token = getSPToken();
        ProjectBean projectBean = getProject();
        if (token != null && projectBean != null && projectBean.getProjectCode() != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("type", type);
            map.put("titleUser", titleUser);
            map.put("pageNum", pageNum);
            map.put("pageSize", pageSize);
            map.put("projectCode", projectBean.getProjectCode());
            sendRequest(szwhApi.getTaskList(map, token.getToken()), msgID);
        }
    }

    /**
     * 接收任务
     *
     * @param id
     * @param msgID
     */
    public void acceptTask(String id, int msgID) {
        TokenResponse token = getSPToken();
        ProjectBean projectBean = getProject();
        if (token != null && projectBean != null && projectBean.getProjectCode() != null) {
            Map<String, Object> map = new HashMap<>();
            // A single id string is sent under the key idList.
            map.put("idList", id);
            map.put("projectCode", projectBean.getProjectCode());
            sendRequest(szwhApi.acceptTask(map, token.getToken()), msgID);
        }
    }

    /**
     * 下发待办详情
     *
     * @param id
     * @param msgID
     */
    public void getTaskDetail(int id, int msgID) {
        TokenResponse token = getSPToken();
        ProjectBean projectBean = getProject();
        if (token != null && projectBean != null && projectBean.getProjectCode() != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("id", id);
            map.put("projectCode", projectBean.getProjectCode());
            sendRequest(szwhApi.getTaskDetail(map, token.getToken()), msgID);
        }
    }

    /**
     * 提交任务
     *
     * @param params
     * @param msgID
     */
    public void submitTask(Map<String, Object> params, int msgID) {
        TokenResponse token = getSPToken();
        ProjectBean projectBean = getProject();
        if (token != null && projectBean != null && projectBean.getProjectCode() != null) {
            // Updates params in place, the same way as addNewTask. The caller's map keeps the
            // added projectCode.
            params.put("projectCode", projectBean.getProjectCode());
            sendRequest(szwhApi.submitTask(params, token.getToken()), msgID);
        }
    }

    /**
     * 评估任务
     *
     * @param params
     * @param msgID
     */
    public void evaluateTask(Map<String, Object> params, int msgID) {
        TokenResponse token = getSPToken();
        ProjectBean projectBean = getProject();
        if (token != null && projectBean != null && projectBean.getProjectCode() != null) {
            params.put("projectCode", projectBean.getProjectCode());
            // Updates params in place, like submitTask. Only the request sent through szwhApi
            // differs.
            sendRequest(szwhApi.evaluateTask(params, token.getToken()), msgID);
        }
    }

    public void rcgkUploadFile(List<String> paths, int msgID) {
        TokenResponse token = getSPToken();
        // Needs only the token, and no project code is added. The paths are packed into one
        // multipart body by FileUtil before the call.
        if (token != null) {
            sendRequest(szwhApi.rcgkUploadFile(FileUtil.setMultipartBody(paths), token.getToken()), msgID);
        }
    }
}
