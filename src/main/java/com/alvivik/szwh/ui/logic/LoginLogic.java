/*
 * Wraps the account, login and activity-points requests of szwhApi. Each public method copies its
 * arguments into a map or argument list and hands the resulting call, with the caller's
 * requestCode, to the inherited sendRequest. Nothing is returned; any result comes back by way of
 * sendRequest. Methods acting for a signed-in user first read the stored TokenResponse from
 * getSPToken and send nothing when it is null, while the registration, verification-code and login
 * calls need no token. No getBaseUrl override exists here, so these calls use whatever BaseLogic
 * supplies.
 */
package com.alvivik.szwh.ui.logic;

import android.content.Context;

import com.alvivik.szwh.base.BaseLogic;
import com.alvivik.szwh.ui.login.bean.TokenResponse;
import com.alvivik.szwh.util.FileUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoginLogic extends BaseLogic {

    public LoginLogic(Object object, Context context) {
        super(object, context);
    }

    /**
     * 登录--账号注册
     *
     */
    public void registerNextStep(String username, String name, String idNumber, String phone,String verifyCode ,int requestCode) {
        // Map keys are the field names the server reads, so "smsCode" must stay even though the
        // parameter is verifyCode. HashMap accepts null, so a null argument goes out as a null
        // value rather than failing here.
        Map<String, String> map = new HashMap<>();
        map.put("username",username);
        map.put("name",name);
        map.put("idNumber",idNumber);
        map.put("phone",phone);
        map.put("smsCode",verifyCode);
        // The request is built only when szwhApi is set; otherwise the method returns without
        // sending anything.
        if (szwhApi != null) {
            sendRequest(szwhApi.registerNextStep(map), requestCode);
        }
    }

    /**
     * 登录--注册获取验证码
     *
     */
    public void getRegisterVerifyCode(String phone, int requestCode) {
        Map<String, String> map = new HashMap<>();
        map.put("phone",phone);
        sendRequest(szwhApi.getRegisterVerifyCode(map), requestCode);
    }

    /**
     * 登录--账号注册
     *
     */
    public void register(String name,String phone,String companyName,String password,String confirmPassword,String deptCode,String username,String headImage,String gender,int requestCode) {
        Map<String, String> map = new HashMap<>();
        map.put("name",name);
        map.put("phone",phone);
        map.put("companyName",companyName);
        map.put("password",password);
        map.put("confirmPassword",confirmPassword);
        map.put("deptCode",deptCode);
        map.put("username",username);
        map.put("headImage",headImage);
        map.put("gender",gender);
        if (szwhApi != null) {
            sendRequest(szwhApi.registerSys(map), requestCode);
        }
    }

    /**
     * 登录--获取用户信息
     */
    public void getUserInfo(int requestCode) {
        TokenResponse token = getSPToken();
        if (token != null) {
            // The access token is sent twice, raw and with the "Bearer " prefix of the HTTP bearer
            // scheme, next to the separate token value. For example, access token abc becomes
            // "Bearer abc".
            sendRequest(szwhApi.getUserInfo(token.getToken(), token.getAccess_token(),"Bearer "+token.getAccess_token()), requestCode);
        }
    }

    /**
     * 账户登录--查询用户日常生活
     */
    public void getDailyLife(int requestCode) {
        TokenResponse token = getSPToken();
        if (token != null) {
            sendRequest(szwhApi.getDailyLife(token.getToken()), requestCode);
        }
    }

    /**
     * 账户登录--修改头像
     */
    public void updateHeadImage(List<String> fileList,int requestCode) {
        TokenResponse token = getSPToken();
        if (token != null) {
            // FileUtil.setMultipartBody turns the list of local file paths into the multipart body
            // that is uploaded with the token.
            sendRequest(szwhApi.updateHeadImage(FileUtil.setMultipartBody(fileList),token.getToken()), requestCode);
        }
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
     * 手机号登录--获取验证码
     *
     */
    public void loginVerifyCode(String phone, int requestCode) {
        Map<String, String> map = new HashMap<>();
        map.put("phone",phone);
        // The phone number goes out both inside the map and as its own argument.
        sendRequest(szwhApi.loginVerifyCode(map,phone), requestCode);
    }

    /**
     * 登录--手机号登录
     */
    public void loginByPhone(Map<String, Object> phoneMap, int requestCode) {
        // The caller builds the whole credential map, and it is forwarded untouched; the same
        // holds for accountLogin below.
        sendRequest(szwhApi.loginByPhone(phoneMap), requestCode);
    }
    /**
     * 登录--账密登录
     */
    public void accountLogin(Map<String, Object> phoneMap, int requestCode) {
        sendRequest(szwhApi.accountLogin(phoneMap), requestCode);
    }

    /**
     * 扫码登录
     */
    public void scanLogin(String qrCode, int requestCode) {
        TokenResponse token = getSPToken();
        if (token != null) {
            sendRequest(szwhApi.scanLogin(qrCode, token.getToken()), requestCode);
        }
    }

    /**
     * 微信登录
     */
    public void wxLogin(String code, int requestCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("code", code);
        sendRequest(szwhApi.wxLogin(params), requestCode);
    }

    /**
     * app版本信息
     */
    public void getVersionInfo(int requestCode) {
        // Always passes the literal 1; callers cannot choose another value.
        sendRequest(szwhApi.getVersionInfo(1), requestCode);
    }

    /**
     * 人脸登录
     */
    public void faceLogin(String base64, int requestCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("image", base64);
        sendRequest(szwhApi.faceLogin(params), requestCode);
    }

    /**
     * 获取积分总额
     */
    public void selectActivityTotalMoney(int requestCode) {
        TokenResponse token = getSPToken();
        // The map stays empty and is sent as is, so the stored token is the only input to this
        // query.
        Map<String, Object> params = new HashMap<>();
        if (token != null) {
            sendRequest(szwhApi.selectActivityTotalMoney(params, token.getToken()), requestCode);
        }
    }

    /**
     * 获取活动明细
     */
    public void selectActivityInfoMoneyList(String pageNum, int requestCode) {
        TokenResponse token = getSPToken();
        Map<String, Object> params = new HashMap<>();
        if (token != null) {
            params.put("pageNum", pageNum);
            // Page size is fixed at the string "10", so callers paging through results must step
            // by ten rows. pageNum is passed through as given, without parsing or checks.
            params.put("pageSize", "10");
            sendRequest(szwhApi.selectActivityInfoMoneyList(params, token.getToken()), requestCode);
        }
    }
    /**
     * 活动二维码是否存在
     */
    public void activityIsExist(String activityId, int requestCode) {
    }

}
