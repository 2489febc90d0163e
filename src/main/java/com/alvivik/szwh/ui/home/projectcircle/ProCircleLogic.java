/*
 * Wraps the project-circle and recommended-file server requests, one method per request, each
 * sharing a single shape. Each method calls getSPToken, builds its request from szwhApi with the
 * token as the last argument, and passes that request with the caller's what value to sendRequest.
 * Every method returns without sending anything when getSPToken returns null, so the caller gets
 * no signal that the request was skipped. Most methods forward the caller's map, list or string
 * unchanged. removeCircle, recommendDetails, photoAlbumDetails and processFinish take a bare id
 * and build a one-entry map themselves.
 */
package com.alvivik.szwh.ui.home.projectcircle;

import android.content.Context;

import com.alvivik.szwh.base.BaseLogic;
import com.alvivik.szwh.ui.home.projectcircle.bean.ProjectCircleVO;
import com.alvivik.szwh.ui.login.bean.TokenResponse;
import com.alvivik.szwh.util.FileUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 项目圈
 */
public class ProCircleLogic extends BaseLogic {

    /**
     * Both arguments go straight to BaseLogic; this class does nothing more with them.
     */
    public ProCircleLogic(Object object, Context context) {
        super(object, context);
    }

    /**
     * 项目圈--新增项目动态
     *
     * @param vo
     * @param what
     */
    public void addProjectCircle(ProjectCircleVO vo, int what) {
        // The token is looked up on every request rather than once at construction. A null here
        // silently drops the request.
        TokenResponse response = getSPToken();
        if (response != null) {
            sendRequest(szwhApi.addProjectCircle(vo, response.getToken()), what);
        }
    }

    /**
     * 项目圈--新增项目动态-当前项目下的标段信息下拉列表
     *
     * @param params
     * @param what
     */
    public void selectTenderByProjectCode(Map<String, Object> params, int what) {
        TokenResponse response = getSPToken();
        if (response != null) {
            // The params map is forwarded as given; no keys are added or checked here.
            sendRequest(szwhApi.selectTenderByProjectCode(params, response.getToken()), what);
        }
    }

    /**
     * 项目圈--新增项目动态-当前项目下的标段的联系人信息
     *
     * @param params
     * @param what
     */
    public void selectUserListByTenderId(Map<String, Object> params, int what) {
        TokenResponse response = getSPToken();
        if (response != null) {
            sendRequest(szwhApi.selectUserListByTenderId(params, response.getToken()), what);
        }
    }

    /**
     * 项目圈--新增项目动态-当前项目下的项目的联系人信息
     *
     * @param params
     * @param what
     */
    public void selectUserListByProjectId(Map<String, Object> params, int what) {
        TokenResponse response = getSPToken();
        if (response != null) {
            sendRequest(szwhApi.selectUserListByProjectId(params, response.getToken()), what);
        }
    }

    /**
     * 项目圈-上传文件
     *
     * @param files
     * @param what
     */
    public void uploadProcirFile(List<String> files, int what) {
        TokenResponse response = getSPToken();
        if (response != null) {
            // FileUtil.setMultipartBody turns the path list into the upload body only after a
            // token is found, so no body is built for a skipped request.
            sendRequest(szwhApi.uploadProcirFile(FileUtil.setMultipartBody(files), response.getToken()), what);
        }
    }

    /**
     * 项目圈-字典项
     *
     * @param dicKey
     * @param what
     */
    public void getDicList(String dicKey, int what) {
        TokenResponse response = getSPToken();
        if (response != null) {
            // dicKey is sent as a plain string argument, not wrapped in a map.
            sendRequest(szwhApi.getDicList(dicKey, response.getToken()), what);
        }
    }

    /**
     * 项目圈- 根据标签查看对应动态
     *
     * @param map
     * @param what
     */
    public void selectProjectCircleCommonList(Map<String, Object> map, int what) {
        TokenResponse response = getSPToken();
        if (response != null) {
            sendRequest(szwhApi.selectProjectCircleCommonList(map, response.getToken()), what);
        }
    }

    /**
     * 项目圈-点赞
     *
     * @param map
     * @param what
     */
    public void circleLike(Map<String, Object> map, int what) {
        TokenResponse response = getSPToken();
        if (response != null) {
            sendRequest(szwhApi.circleLike(map, response.getToken()), what);
        }
    }

    /**
     * 项目圈-评论
     *
     * @param map
     * @param what
     */
    public void circleComments(Map<String, Object> map, int what) {
        TokenResponse response = getSPToken();
        if (response != null) {
            sendRequest(szwhApi.circleComments(map, response.getToken()), what);
        }
    }

    /**
     * 项目圈-动态详情
     *
     * @param id
     * @param what
     */
    public void selectProjectCircleById(String id, int what) {
        TokenResponse response = getSPToken();
        if (response != null) {
            // Unlike photoAlbumDetails, this detail request takes the id directly instead of a
            // map.
            sendRequest(szwhApi.selectProjectCircleById(id, response.getToken()), what);
        }
    }

    /**
     * 项目圈-删除文件
     *
     * @param map
     * @param what
     */
    public void removeFile(List<String> map, int what) {
        TokenResponse response = getSPToken();
        if (response != null) {
            // Despite its name, map is a List of strings and is passed through unchanged.
            sendRequest(szwhApi.removeFile(map, response.getToken()), what);
        }
    }

    /**
     * 项目圈-删除动态
     *
     * @param id
     * @param what
     */
    public void removeCircle(String id, int what) {
        TokenResponse response = getSPToken();
        if (response != null) {
            // A new map is built on each call, so nothing is shared between requests.
            Map<String, Object> params = new HashMap<>();
            // The id goes under the key "ids", while recommendDetails, photoAlbumDetails and
            // processFinish use "id". Changing either key changes what the server receives.
            params.put("ids", id);
            sendRequest(szwhApi.removeCircle(params, response.getToken()), what);
        }
    }

    /**
     * 好件推荐-文件列表
     *
     * @param map
     * @param what
     */
    public void recommendList(Map<String, Object> map, int what) {
        TokenResponse response = getSPToken();
        if (response != null) {
            sendRequest(szwhApi.recommendList(map, response.getToken()), what);
        }
    }

    /**
     * 好件推荐-文件详情
     *
     * @param id
     * @param what
     */
    public void recommendDetails(String id, int what) {
        TokenResponse response = getSPToken();
        if (response != null) {
            // This is the same one-entry map pattern as removeCircle, but with the key "id".
            Map<String, Object> map = new HashMap<>();
            map.put("id", id);
            sendRequest(szwhApi.recommendDetails(map, response.getToken()), what);
        }
    }

    /**
     * 项目圈--我的消息
     *
     * @param map
     * @param what
     */
    public void getCircleMsgData(Map<String, Object> map, int what) {
        TokenResponse response = getSPToken();
        if (response != null) {
            sendRequest(szwhApi.getCircleMsgData(map, response.getToken()), what);
        }
    }

    /**
     * 项目圈--获取点赞记录
     * @param map
     * @param what
     */
    public void getCirclePraise(Map<String, Object> map, int what) {
        TokenResponse response = getSPToken();
        if (response != null) {
            sendRequest(szwhApi.getCirclePraise(map, response.getToken()), what);
        }
    }

    /**
     * 项目圈--个人动态相册
     * @param map
     * @param what
     */
    public void personalPhotoAlbum(Map<String, Object> map, int what) {
        TokenResponse response = getSPToken();
        if (response != null) {
            sendRequest(szwhApi.personalPhotoAlbum(map, response.getToken()), what);
        }
    }

    /**
     * 项目圈--设置已读
     * @param params
     * @param what
     */
    public void circleUpdateRead(Map<String, Object> params, int what) {
        TokenResponse response = getSPToken();
        if (response != null) {
            // The read-state params come entirely from the caller.
            sendRequest(szwhApi.circleUpdateRead(params, response.getToken()), what);
        }
    }

    /**
     * 项目圈--个人动态详情
     * @param id
     * @param what
     */
    public void photoAlbumDetails(String id, int what) {
        TokenResponse response = getSPToken();
        if (response != null) {
            Map<String, Object> params = new HashMap<>();
            params.put("id", id);
            sendRequest(szwhApi.photoAlbumDetails(params, response.getToken()), what);
        }
    }

    /**
     * 项目圈--流程完成
     */
    public void processFinish(String id, int what) {
        TokenResponse response = getSPToken();
        if (response != null) {
            // This has the same shape as photoAlbumDetails: a fresh map holding only "id".
            Map<String, Object> params = new HashMap<>();
            params.put("id", id);
            sendRequest(szwhApi.processFinish(params, response.getToken()), what);
        }
    }
}
