/*
 * Each request method reads the saved token, and some also the current project, through BaseLogic,
 * builds the matching roadConstApi call and hands it to sendRequest with the caller's reqId, which
 * is how the caller tells the responses apart. The methods share no state besides what BaseLogic
 * holds, so they may be called in any order; uploadImages is the only one that turns local files
 * into multipart parts.
 */
package com.alvivik.road.construction.lib.ui.warning.logic;

import android.content.Context;

import com.alvivik.baselib.store.BaseInfoSP;
import com.alvivik.road.construction.lib.base.BaseLogic;
import com.alvivik.road.construction.lib.ui.home.bean.ProjectBean;
import com.alvivik.road.construction.lib.ui.home.bean.TokenBean;
import com.alvivik.road.construction.lib.ui.home.bean.UserBean;
import com.alvivik.road.construction.lib.ui.warning.bean.AdditionBean;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 预警处理：待办任务、专家意见、处理提交（带图片）、处理流程记录。
 * 没有保存的 token（或项目）时不发请求，调用方收不到该 reqId 的结果。
 */
public class WarningLogic extends BaseLogic {

    public WarningLogic(Object inView, Context context) {
        super(inView, context);
    }

    /**
     * 登录后保存的用户（"user_info"），没有时为 null
     */
    public UserBean getSpUser() {
        // The instanceof check yields null both when nothing is stored under "user_info" and when
        // the stored object is of another type.
        Object object = BaseInfoSP.getInstance().getValueByKey(mContext, "user_info");
        return object instanceof UserBean ? (UserBean) object : null;
    }

    /**
     * 当前项目的待办预警
     */
    public void getTodoTasksByPid(int reqId) {
        TokenBean tokenBean = getSPToken();
        ProjectBean projectBean = getSProject();
        // Needs both the token and the current project, since the project id goes into the call;
        // if either is missing nothing is sent.
        if (tokenBean != null && projectBean != null) {
            sendRequest(roadConstApi.getTodoTasksByPid(projectBean.getId(), tokenBean.getToken()), reqId);
        }
    }

    /**
     * 专家意见列表，params：modulename、type
     */
    public void getZhuanjiayijian(Map<String, Object> params, int reqId) {
        TokenBean tokenBean = getSPToken();
        if (tokenBean != null) {
            sendRequest(roadConstApi.getZhuanjiayijian(params, tokenBean.getToken()), reqId);
        }
    }

    /**
     * 不需处理图片的预警直接保存处理意见，params：chuzhiren、note、sysAlertId、zhuanjiayijianid
     */
    public void saveAlert(Map<String, Object> params, int reqId) {
        TokenBean tokenBean = getSPToken();
        if (tokenBean != null) {
            sendRequest(roadConstApi.saveAlert(params, tokenBean.getToken()), reqId);
        }
    }

    /**
     * 提交处理、审核通过或退回
     */
    public void additional(AdditionBean additionBean, int reqId) {
        TokenBean tokenBean = getSPToken();
        if (tokenBean != null) {
            sendRequest(roadConstApi.additional(additionBean, tokenBean.getToken()), reqId);
        }
    }

    /**
     * Same token-only pattern as the others, with alertId passed through unchanged.
     */
    public void getNowStatus(String alertId, int reqId) {
        TokenBean tokenBean = getSPToken();
        if (tokenBean != null) {
            sendRequest(roadConstApi.getNowStatus(alertId, tokenBean.getToken()), reqId);
        }
    }

    /**
     * 预警的处理流程记录，processStep 为空时取全部
     */
    public void getListLog(String alertId, String processStep, int reqId) {
        TokenBean tokenBean = getSPToken();
        if (tokenBean != null) {
            sendRequest(roadConstApi.getListLog(alertId, processStep, tokenBean.getToken()), reqId);
        }
    }

    /**
     * 上传处理图片（每个文件一个 file 部分），返回图片地址
     */
    public void uploadImages(List<String> paths, int reqId) {
        TokenBean tokenBean = getSPToken();
        if (tokenBean == null) {
            return;
        }
        List<MultipartBody.Part> parts = new ArrayList<>();
        // One part per path, all under the form field name "file" with each file's own name as
        // filename; an empty list still sends the request with no parts.
        for (String path : paths) {
            File file = new File(path);
            RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);
            parts.add(MultipartBody.Part.createFormData("file", file.getName(), body));
        }
        sendRequest(roadConstApi.uploadImages(parts, tokenBean.getToken()), reqId);
    }

    /**
     * 删除已上传的处理图片
     */
    public void delImages(String url, int reqId) {
        TokenBean tokenBean = getSPToken();
        if (tokenBean != null) {
            sendRequest(roadConstApi.delImages(url, tokenBean.getToken()), reqId);
        }
    }

    /**
     * 当前项目的标段（预警筛选用）
     */
    public void getTenders(int reqId) {
        TokenBean tokenBean = getSPToken();
        ProjectBean projectBean = getSProject();
        if (tokenBean != null && projectBean != null) {
            // The project id goes in under lower-case "projectid" in a fresh String map, unlike
            // warnInfo, which adds "projectId" to the caller's map.
            Map<String, String> map = new HashMap<>();
            map.put("projectid", projectBean.getId());
            sendRequest(roadConstApi.getBidByProjectId(map, tokenBean.getToken()), reqId);
        }
    }

    /**
     * 预警信息列表（当前项目），params：biaoduanId、date、wlevel、current、size
     */
    public void warnInfo(Map<String, Object> params, int reqId) {
        TokenBean tokenBean = getSPToken();
        ProjectBean projectBean = getSProject();
        if (tokenBean != null && projectBean != null) {
            // Writes into the caller's map, replacing any projectId already there, so the map must
            // be mutable and is changed after the call.
            params.put("projectId", projectBean.getId());
            sendRequest(roadConstApi.warnInfo(params, tokenBean.getToken()), reqId);
        }
    }
}
