/*
 * Sends the three video-screen requests: tenders of the current project, video areas, and one page
 * of videos. Each request is sent only when a saved token and a saved project are both present;
 * otherwise the method returns without doing anything. Each request goes through
 * BaseLogic.sendRequest tagged with the caller's reqId, so the caller can tell responses apart.
 */
package com.alvivik.road.construction.lib.ui.home.video;

import android.content.Context;
import android.text.TextUtils;

import com.alvivik.road.construction.lib.base.BaseLogic;
import com.alvivik.road.construction.lib.ui.home.bean.ProjectBean;
import com.alvivik.road.construction.lib.ui.home.bean.TokenBean;
import com.alvivik.road.construction.lib.ui.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class VideoLogic extends BaseLogic {

    public VideoLogic(Object listener, Context context) {
        super(listener, context);
    }

    //标段列表
    public void getTenders(int reqId) {
        TokenBean tokenBean = getSPToken();
        ProjectBean projectBean = getSProject();
        // Unlike the other two requests, this one also skips a project whose id is empty.
        if (tokenBean != null && projectBean != null && !TextUtils.isEmpty(projectBean.getId())) {
            Map<String, String> params = new HashMap<>();
            params.put("projectid", projectBean.getId());
            VideoLogic.this.sendRequest(roadConstApi.getBidByProjectId
                    (params, tokenBean.getToken()), reqId);
        }
    }

    //视频区域列表
    public void getVideoAreaList(int reqId) {
        ProjectBean projectBean = getSProject();
        TokenBean tokenBean = getSPToken();
        if (projectBean != null && tokenBean != null) {
            // Only the beans are checked here, not the id, so a project with an empty id is still
            // sent.
            sendRequest(roadConstApi.getVideoAreaList(projectBean.getId(),
                    "1", tokenBean.getToken()), reqId);
        }
    }

    //视频列表
    public void getVideoList(QueryVideoParamBean paramBean, int reqId) {
        ProjectBean projectBean = getSProject();
        TokenBean tokenBean = getSPToken();
        if (projectBean != null && tokenBean != null) {
            // The caller's bean is changed: projectId is overwritten with the saved project's id,
            // so any value set on it beforehand is ignored.
            paramBean.projectId = projectBean.getId();
            Map<String, String> params = new HashMap<>();
            params.put("projectId", paramBean.projectId);
            // Paging values go out as decimal strings; for example current 2 and size 10 become
            // "2" and "10".
            params.put("current", String.valueOf(paramBean.current));
            params.put("size", String.valueOf(paramBean.size));
            // Each optional filter passes through StringUtil.convertStringIfNull before it is put
            // into the map.
            params.put("tenderId", StringUtil.convertStringIfNull(paramBean.tenderId));
            params.put("videoDeptId", StringUtil.convertStringIfNull(paramBean.videoDeptId));
            params.put("videoName", StringUtil.convertStringIfNull(paramBean.videoName));
            // This value is fixed and not taken from the bean, so every list request carries the
            // same flag.
            params.put("isEnable", "0");//是否启用
            params.put("videoType", StringUtil.convertStringIfNull(paramBean.videoType));
            sendRequest(roadConstApi.getVideoList(params, tokenBean.getToken()), reqId);
        }
    }
}
