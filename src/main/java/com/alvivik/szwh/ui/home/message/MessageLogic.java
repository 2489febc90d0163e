/*
 * Sends the message-related requests: each method reads the saved token, passes it into its call
 * and hands the call to sendRequest with the caller's what id, which tags the reply. When no token
 * is saved the method returns without sending, so the caller gets no reply for that id from this
 * call.
 */
package com.alvivik.szwh.ui.home.message;

import android.content.Context;

import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.szwh.base.BaseLogic;
import com.alvivik.szwh.ui.home.home.bean.ProjectBean;
import com.alvivik.szwh.ui.home.message.bean.NotifiBean;
import com.alvivik.szwh.ui.login.bean.TokenResponse;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;

/**
 * 消息：预警列表、预警详情、设备运行总结、已读状态、通知详情。没有保存的 token 时不发请求。
 */
public class MessageLogic extends BaseLogic {

    /**
     * 旧版通知页（NotifiActivity）读的通知详情，与新版同一接口，按旧版的实体解析
     */
    interface NoticeApi {
        /**
         * id fills the {id} path segment, and token goes in the "token" header.
         */
        @GET("app/projectMilestone/info/{id}")
        Observable<BaseResult<NotifiBean>> getNoticeDetail(@Path("id") String id, @Header("token") String token);
    }

    public MessageLogic(Object handler, Context context) {
        super(handler, context);
    }

    /**
     * 预警消息列表（分页，条件在 map 中）
     */
    public void getWarningList(Map<String, Object> map, int what) {
        TokenResponse token = getSPToken();
        if (token != null) {
            sendRequest(szwhApi.getWarningList(map, token.getToken()), what);
        }
    }

    /**
     * 预警详情
     */
    public void warningDetail(String type, String yujingId, int what) {
        TokenResponse token = getSPToken();
        if (token != null) {
            sendRequest(szwhApi.warningDetail(type, yujingId, token.getToken()), what);
        }
    }

    /**
     * 设备类预警的详情（设备运行总结）
     */
    public void warningDeviceDetail(String type, String yujingId, int what) {
        TokenResponse token = getSPToken();
        if (token != null) {
            sendRequest(szwhApi.warningDeviceDetail(type, yujingId, token.getToken()), what);
        }
    }

    /**
     * 把当前项目某类消息全部标为已读
     */
    public void readingStatus(String messageType, int what) {
        TokenResponse token = getSPToken();
        ProjectBean project = getSProject();
        if (token != null) {
            // With no selected project the project id is passed as null.
            sendRequest(szwhApi.readingStatus(messageType, project == null ? null : project.getId(), token.getToken()), what);
        }
    }

    /**
     * 通知详情（新版）
     */
    public void getNoticeNewDetail(int id, int what) {
        TokenResponse token = getSPToken();
        if (token != null) {
            // The int id is turned into a string for the request.
            sendRequest(szwhApi.getprojectMilestoneDetail(String.valueOf(id), token.getToken()), what);
        }
    }

    /**
     * 通知详情（旧版通知页）
     */
    public void getNoticeDetail(String id, int what) {
        TokenResponse token = getSPToken();
        if (token != null) {
            // A NoticeApi proxy is made through create on each call.
            sendRequest(create(NoticeApi.class).getNoticeDetail(id, token.getToken()), what);
        }
    }
}
