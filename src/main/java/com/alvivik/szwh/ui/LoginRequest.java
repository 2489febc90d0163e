/*
 * Request body for LoginLogic.loginSys that carries the account (a mobile number or a username)
 * and the password, along with whatever BaseRequest adds.
 */
package com.alvivik.szwh.ui;

import com.alvivik.szwh.base.BaseRequest;

public class LoginRequest extends BaseRequest {
    private String mobileOrUsername;//账号

    private String password;//密码

    public String getMobileOrUsername() {
        return mobileOrUsername;
    }

    public void setMobileOrUsername(String mobileOrUsername) {
        this.mobileOrUsername = mobileOrUsername;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
