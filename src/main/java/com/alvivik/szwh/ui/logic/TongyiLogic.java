/*
 * Sends the unified-account requests: SMS codes, password reset, profile edits, WeChat and face
 * binding, and token refresh. All go through szwhApi to the host fixed by getBaseUrl. The
 * verification-code, password-reset and upload calls need no stored login; the upload takes its
 * token from the caller. Each other method reads the stored TokenResponse, sends nothing when it
 * is absent, and attaches its own mix of the raw token, the raw access token and a "Bearer "
 * header. The mix has to match each endpoint. getAccessByRefresh is the one call that sends a
 * Basic header and no user token.
 */
package com.alvivik.szwh.ui.logic;

import android.content.Context;

import com.alvivik.szwh.base.BaseLogic;
import com.alvivik.szwh.ui.login.bean.TokenInfoBean;
import com.alvivik.szwh.ui.login.bean.TokenResponse;
import com.alvivik.szwh.util.FileUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * ****************************************************************************
 * Description:统一账号中心
 */
public class TongyiLogic extends BaseLogic {

    public TongyiLogic(Object object, Context context) {
        super(object, context);
    }

    /**
     * Overrides BaseLogic's base URL, so every request here targets the account host.
     */
    @Override
    protected String getBaseUrl() {
        return "https://accounts.example";
    }

    /**
     * 上传到ftp
     *
     * @param imagePaths 待上传的图片路径
     */
    public void uploadToFtp(String token,List<String> imagePaths, int requestCode) {
        // The token comes from the caller rather than from getSPToken, so this works before a
        // login is stored. The literal "face" is always passed as the third argument.
        sendRequest(szwhApi.uploadToFtp(token,FileUtil.setMultipartBody(imagePaths),"face"),requestCode);
    }

    /**
     * 获取短信验证码
     *
     * @param phone 手机号
     */
    public void getSmsVerifyCode(String phone, String sysCode, String smsType, int requestCode) {
        sendRequest(szwhApi.getSmsVerifyCode(phone, sysCode, smsType), requestCode);
    }

    /**
     * 校验短信验证码
     *
     * @param phone 手机号
     */
    public void checkVerifyCode(String phone, String code, String sysCode, String smsType, int requestCode) {
        sendRequest(szwhApi.checkVerifyCode(phone, code, sysCode, smsType), requestCode);
    }

    /**
     * 登录--忘记密码
     */
    public void forgetUpPassword(Map<String, Object> params, int requestCode) {
        sendRequest(szwhApi.forgetUpPassword(params), requestCode);
    }

    /**
     * 账户登录--修改个人信息
     */
    public void updateUserInfo(Map<String, Object> params, int requestCode) {
        TokenResponse token = getSPToken();
        if (token != null) {
            // Sends the token, the raw access token and a "Bearer " header built from the same
            // access token, e.g. abc becomes "Bearer abc".
            sendRequest(szwhApi.updateUserInfo(params, token.getToken(), token.getAccess_token(), "Bearer " + token.getAccess_token()), requestCode);
        }
    }

    /**
     * 账户登录--微信绑定
     *
     * @param openId        openId
     * @param unionId       unionId
     */
    public void wxBind(String openId, String unionId, int requestCode) {
        TokenResponse token = getSPToken();
        if (token != null) {
            // unionId fills two argument slots of wxBind.
            sendRequest(szwhApi.wxBind(openId, unionId, unionId,token.getToken(), token.getAccess_token(), "Bearer " + token.getAccess_token()), requestCode);
        }
    }

    /**
     * 账户登录--微信解绑
     *
     * @param openId        openId
     */
    public void wxUntied(String openId, int requestCode) {
        TokenResponse token = getSPToken();
        if (token != null) {
            // Unlike the others, this sends no plain token, only the access token raw and as a
            // Bearer header.
            sendRequest(szwhApi.wxUntied(openId, token.getAccess_token(), "Bearer " + token.getAccess_token()), requestCode);
        }
    }

    /**
     * 账户登录--人脸绑定
     *
     * @param faceId        faceId
     */
    public void faceBind(String faceId, String sysCode, int requestCode) {
        TokenResponse token = getSPToken();
        if (token != null) {
            // Sends the token and the Bearer header but not the raw access token.
            sendRequest(szwhApi.faceBind(faceId,sysCode, token.getToken(), "Bearer " + token.getAccess_token()), requestCode);
        }
    }

    /**
     * 账户登录--人脸取消绑定
     *
     * @param faceId        faceId
     */
    public void faceUnBind(String faceId, String sysCode, int requestCode) {
        TokenResponse token = getSPToken();
        if (token != null) {
            Map<String, Object> params = new HashMap<>();
            // The face id goes under the key "faceFaceId".
            params.put("faceFaceId", faceId);
            params.put("sysCode", sysCode);
            sendRequest(szwhApi.faceUnBind(params, token.getToken(), "Bearer " + token.getAccess_token()), requestCode);
        }
    }


    /**
     * 账户登录--faceId
     *
     */
    public void getUserFaceInfo(String phone, int requestCode) {
        TokenResponse token = getSPToken();
        if (token != null) {
            sendRequest(szwhApi.getUserFaceInfo(phone, token.getToken(), token.getAccess_token(), "Bearer " + token.getAccess_token()), requestCode);
        }
    }

    public void getUserInfoByFace(String base64,String sysCode, int requestCode) {
        TokenResponse token = getSPToken();
        if (token != null) {
            Map<String, Object> params = new HashMap<>();
            params.put("image", base64);
            params.put("sysCode", sysCode);
            sendRequest(szwhApi.getUserInfoByFace(params, token.getToken(), token.getAccess_token(), "Bearer " + token.getAccess_token()), requestCode);
        }
    }


    /**
     * 登录--根据token刷新token
     *
     */
    public void getAccessByRefresh(int requestCode) {
        // Both stored token objects are read, but only tokenResponse is checked. tokenBean
        // supplies scope and is dereferenced directly, so it must also be stored.
        TokenResponse tokenResponse = getSPToken();
        TokenInfoBean tokenBean = getSPTokenNew();
        if (tokenResponse != null) {
            Map<String, Object> params = new HashMap<>();
            params.put("refresh_token", tokenResponse.getRefresh_token());
            params.put("scope", tokenBean.scope);
            // These three fields form an OAuth 2.0 refresh_token grant. The refresh token from the
            // last response is exchanged for new tokens.
            params.put("grant_type", "refresh_token");
            // Authorizes with the HTTP Basic scheme and no user token, and always passes false and
            // "1".
            sendRequest(szwhApi.getAccessByRefresh(params,false,"1", "Basic CLIENT_CREDENTIALS_PLACEHOLDER"), requestCode);
        }
    }


}
