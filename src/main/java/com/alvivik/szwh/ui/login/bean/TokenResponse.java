/*
 * Holds the tokens returned at login as four strings. It is Serializable, so the whole object can
 * be passed in an Intent or written out as one.
 */
package com.alvivik.szwh.ui.login.bean;

import java.io.Serializable;

/**
 * 登录后保存的 token（jwt_token 作为各接口的 token）
 */
public class TokenResponse implements Serializable {

    private String token;
    /**
     * The snake-case names carry into the accessors, giving getAccess_token and getRefresh_token,
     * so renaming a field also renames its getter and setter.
     */
    private String access_token;
    private String refresh_token;
    /**
     * Expiry is kept as a string with no parsing, so any time check must parse it first.
     */
    private String expire;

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

    public String getRefresh_token() {
        return refresh_token;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public String getExpire() {
        return expire;
    }

    public void setExpire(String expire) {
        this.expire = expire;
    }
}
