/*
 * Requests a withdrawal in two steps through the shared request helper: getWithdrawalToken fetches
 * a token for the current user's mobile, and the caller then passes that token as accessToken to
 * payWxOrderToPerson. Each request result is delivered to the handler under the caller's what
 * code, so the caller chains the second call after the first result arrives. payWxOrderToPerson
 * also needs the stored login token and sends nothing without it.
 */
package com.alvivik.szwh.ui.home.personal;

import android.content.Context;

import com.alvivik.szwh.base.BaseLogic;
import com.alvivik.szwh.ui.login.bean.TokenResponse;
import com.alvivik.szwh.ui.login.bean.UserBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 个人主页：活动余额提现（先取提现 token，再向用户的微信付款）
 */
public class PersonLogic extends BaseLogic {

    public PersonLogic(Object handler, Context context) {
        super(handler, context);
    }

    /**
     * 取提现用的 token（结果 data 为 token 文字）
     */
    public void getWithdrawalToken(int what) {
        // Builds the body from the stored user; no login token is checked here, unlike
        // payWxOrderToPerson.
        Map<String, Object> params = new HashMap<>();
        UserBean user = getUserData();
        // The system code is fixed here, while payWxOrderToPerson takes it as a parameter, so
        // callers must pass the matching value there.
        params.put("sysCode", "zhgd");
        // With no stored user the request still goes out with an empty mobile, leaving rejection
        // to the server.
        params.put("mobile", user == null ? "" : user.getMobile());
        sendRequest(szwhApi.getWithdrawalToken(params), what);
    }

    /**
     * 提现到微信零钱
     *
     * @param desc        付款说明
     * @param sysCode     系统编码
     * @param openid      用户绑定微信的 openid
     * @param amount      金额（元）
     * @param mobile      用户手机号
     * @param accessToken getWithdrawalToken 取得的 token
     */
    public void payWxOrderToPerson(String desc, String sysCode, String openid, String amount, String mobile,
                                   String accessToken, int what) {
        // The stored login token is the second authorisation the payment needs besides
        // accessToken.
        TokenResponse token = getSPToken();
        if (token == null) {
            // Returns without sending, so the handler gets no result for what and a caller waiting
            // on it sees nothing.
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("desc", desc);
        params.put("sysCode", sysCode);
        params.put("openid", openid);
        params.put("amount", amount);
        params.put("mobile", mobile);
        // Sends the login token and the withdrawal token alongside the body; amount travels as the
        // caller's string unchanged, for example "10.00".
        sendRequest(szwhApi.payWxOrderToPerson(params, token.getToken(), accessToken), what);
    }
}
