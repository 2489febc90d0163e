/*
 * The two values are used in different ways. token is passed on its own, while access_token is
 * sent as-is and also with a "Bearer " prefix by HomeLogic.userInfo and every TongyiLogic call.
 */
package com.alvivik.road.construction.lib.ui.home.bean;

import java.io.Serializable;

/**
 * 登录后保存在 "token_local" 的 token：路面施工接口的请求头 token 与统一账号的 access_token
 */
public class TokenBean implements Serializable {
    private String token;
    private String access_token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }
}
