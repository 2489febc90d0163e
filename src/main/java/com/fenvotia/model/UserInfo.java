/*
 * Holds one user's id, name, password, last login time, server details and a JSON object of extra
 * user data.
 */
package com.fenvotia.model;

import org.json.JSONObject;

public class UserInfo {
    private int mId;
    private String mUserName;
    private String mPassword;
    private String mLastLoginTime;
    private ServerInfo mServerInfo;

    /**
     * Starts as an empty JSONObject, so getUserData is non-null until setUserData passes null.
     */
    private JSONObject userData = new JSONObject();

    public JSONObject getUserData() {
        // Returns the stored object itself; puts by the caller change this user's data.
        return userData;
    }

    public void setUserData(JSONObject userData) {
        this.userData = userData;
    }

    public UserInfo() {
        mId = 0;
        mUserName = "";
        mPassword = "";
        mLastLoginTime = "";
        // Each user gets its own ServerInfo with invalid ids and empty strings; setServerInfo
        // replaces it by reference.
        mServerInfo = new ServerInfo();
    }

    public int getId() {
        return mId;
    }
    public void setId(int id) {
        this.mId = id;
    }

    public ServerInfo getServerInfo() {
        return mServerInfo;
    }

    public void setServerInfo(ServerInfo info) {
        this.mServerInfo = info;
    }

    public String getUserName() {
        return mUserName;
    }

    public void setUserName(String name) {
        this.mUserName = name;
    }

    public String getPassword() {
        return mPassword;
    }

    public void setPassword(String pwd) {
        this.mPassword = pwd;
    }
    public String getLastLoginTime() {
        return mLastLoginTime;
    }
    public void setLastLoginTime(String time) {
        this.mLastLoginTime = time;
    }
}
