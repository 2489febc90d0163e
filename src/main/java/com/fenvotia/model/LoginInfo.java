/*
 * Holds login preferences for one user: the user's details plus auto-login, remember-password and
 * need-login flags.
 */
package com.fenvotia.model;

public class LoginInfo{
    private UserInfo mUserInfo;
    
    private boolean mAutoLoginSet;
    private boolean mRemembPasswordSet;
    private boolean mNeedLogin;

    public LoginInfo() {
        // Starts with a fresh UserInfo and all three flags false, so a new instance means no
        // auto-login, no saved password and no login required.
        mUserInfo = new UserInfo();
        mAutoLoginSet = false;
        mRemembPasswordSet = false;
        mNeedLogin = false;
    }
    public UserInfo getUserInfo() {
        return mUserInfo;
    }
    public void setUserInfo(UserInfo info) {
        this.mUserInfo = info;
    }
    public boolean isAutoLoginSet() {
        return mAutoLoginSet;
    }
    public void setAutoLoginSet(boolean b) {
        this.mAutoLoginSet = b;
    }

    public boolean isRemembPasswordSet() {
        return mRemembPasswordSet;
    }

    public void setRemembPasswordSet(boolean b) {
        this.mRemembPasswordSet = b;
    }

    public boolean ismNeedLogin() {
        return mNeedLogin;
    }

    public void setmNeedLogin(boolean mNeedLogin) {
        this.mNeedLogin = mNeedLogin;
    }


}
