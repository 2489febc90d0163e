/*
 * Wraps the szwhApi calls for login, verification codes, password changes, user info, avatar
 * upload, QR-code login, WeChat bind/unbind/login and version info. Each method builds the API
 * call and passes it to sendRequest with a caller-chosen responseId, which later identifies the
 * reply. In the activities shown, that id arrives back as msg.what. Methods that need
 * authentication read the stored token with getSPToken and send nothing when no token is stored,
 * so the caller then receives no response for that id.
 */
package com.alvivik.szwh.ui;

import android.content.Context;

import com.alvivik.szwh.base.BaseLogic;
import com.alvivik.szwh.util.FileUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoginLogic extends BaseLogic {


    public LoginLogic(Object clazz, Context context) {
        super(clazz, context);
    }

    /**
     * 登录
     *
     * @param request
     * @param responseId
     */
    public void loginSys(final LoginRequest request, int responseId) {
        // When szwhApi is null, no request is sent and no response for responseId follows.
        if (null != szwhApi) {
            sendRequest(szwhApi.loginSys(request), responseId);
        }
    }

    /**
     * 获取用户信息
     *
     * @param responseId
     */
    public void getUserInfo(int responseId) {
        // The token is passed as an explicit argument to the API call rather than taken from a
        // shared request.
        TokenResponse tokenResponse = getSPToken();
        if (null != tokenResponse) {
            sendRequest(szwhApi.getUserInfo(tokenResponse.getToken()), responseId);
        }
    }

    /**
     * 更新头像
     *
     * @param files
     * @param responseId
     */
    public void updateHeadImage(List<String> files, int responseId) {
        TokenResponse tokenResponse = getSPToken();
        if (null != tokenResponse) {
            // FileUtil.setMultipartBody turns the list of file paths into the multipart body that
            // is uploaded.
            sendRequest(szwhApi.updateHeadImage(FileUtil.setMultipartBody(files), tokenResponse.getToken()), responseId);
        }
    }

    /**
     * 修改密码
     *
     * @param updatepwdBean
     * @param responseId
     */
    public void updatePwd(UpdatepwdBean updatepwdBean, int responseId) {
        TokenResponse tokenResponse = getSPToken();
        if (null != tokenResponse) {
            sendRequest(szwhApi.updatePwd(updatepwdBean, tokenResponse.getToken()), responseId);
        }
    }

    /**
     * 获取验证码
     *
     * @param phone
     * @param responseId
     */
    public void getVerifyCode(String phone, int responseId) {
        Map<String, Object> map = new HashMap<>();
        // This endpoint takes the number under the key "phone", while getPhoneVerifyCode below
        // uses "mobile"; the keys are not interchangeable.
        map.put("phone", phone);
        sendRequest(szwhApi.getVerifyCode(map), responseId);
    }

    /**
     * 获取验证码
     *
     * @param phone
     * @param responseId
     */
    public void getPhoneVerifyCode(String phone, int responseId) {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", phone);
        sendRequest(szwhApi.getPhoneVerifyCode(map), responseId);
    }

    /**
     * 登录
     *
     * @param map
     * @param responseId
     */
    public void loginByPhone(Map<String, Object> map, int responseId) {
        // The map is forwarded unchanged, so the caller is responsible for the parameter names the
        // endpoint expects.
        sendRequest(szwhApi.loginByPhone(map), responseId);
    }

    /**
     * 登录
     *
     * @param map
     * @param responseId
     */
    public void accountLogin(Map<String, Object> map, int responseId) {
        sendRequest(szwhApi.accountLogin(map), responseId);
    }

    /**
     * 校验验证码
     *
     * @param map
     * @param responseId
     */
    public void verifyCheck(Map<String, Object> map, int responseId) {
        sendRequest(szwhApi.verifyCheck(map), responseId);
    }

    /**
     * 找回密码
     *
     * @param map
     * @param responseId
     */
    public void forgetUpPassword(Map<String, Object> map, int responseId) {
        sendRequest(szwhApi.forgetUpPassword(map), responseId);
    }

    /**
     * 扫码登录
     *
     * @param id
     * @param responseId
     */
    public void scanLogin(String id, int responseId) {
        TokenResponse tokenResponse = getSPToken();
        if (null != tokenResponse) {
            sendRequest(szwhApi.scanLogin(id, tokenResponse.getToken()), responseId);
        }
    }

    /**
     * 绑定
     *
     * @param code
     * @param responseId
     */
    public void wxBind(String code, int responseId) {
        TokenResponse tokenResponse = getSPToken();
        if (null != tokenResponse) {
            // The map is only built once a token is known to exist; the code goes with it under a
            // fixed "code" key.
            Map<String, Object> map = new HashMap<>();
            map.put("code", code);
            sendRequest(szwhApi.wxBind(map, tokenResponse.getToken()), responseId);
        }
    }

    /**
     * 微信解绑
     *
     * @param responseId
     */
    public void wxUntied(int responseId) {
        TokenResponse tokenResponse = getSPToken();
        if (null != tokenResponse) {
            sendRequest(szwhApi.wxUntied(tokenResponse.getToken()), responseId);
        }
    }

    /**
     * 微信登录
     *
     * @param code
     * @param responseId
     */
    public void wxLogin(String code, int responseId) {
        Map<String, Object> map = new HashMap<>();
        map.put("code", code);
        sendRequest(szwhApi.wxLogin(map), responseId);
    }

    /**
     * 绑定手机号
     *
     * @param map
     * @param responseId
     */
    public void wxMobileVerify(Map<String, Object> map, int responseId) {
        sendRequest(szwhApi.wxMobileVerify(map), responseId);
    }


    /**
     * 版本更新
     *
     * @param responseId
     */
    public void getVersionInfo(int responseId) {
        // Always passes the fixed argument 1 to the version endpoint.
        sendRequest(szwhApi.getVersionInfo(1), responseId);
    }

}
