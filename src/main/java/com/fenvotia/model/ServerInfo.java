/*
 * Describes a chosen server: web type, server id, names and URL, plus an upload address and
 * credentials.
 */
package com.fenvotia.model;

public class ServerInfo {
    private int mWebTypeId;
    private int mServerId;
    private String mWebTypeName;
    private String mServerName;
    private String mServerUrl;

    public String uploadServerUrl; //兴化通服务器的上传地址: (线下，仿真，穿脱，正式)
    public String uploadServerUserName;
    public String uploadServerUserPw;


    /**
     * Ids start at 0, equal to Web.WEB_INVALID and Server.SERVER_INVALID, and strings start empty;
     * the upload fields stay null.
     */
    public ServerInfo() {
        mWebTypeId = 0;
        mServerId = 0;
        mWebTypeName = "";
        mServerName= "";
        mServerUrl = "";
    }

    public int getWebTypeId() {
        return mWebTypeId;
    }

    public void setWebTypeId(int id) {
        this.mWebTypeId = id;
    }

    public int getServerId() {
        return mServerId;
    }

   

    public String getServerUrl() {
        return mServerUrl;
    }

    public void setServerUrl(String url) {
        this.mServerUrl = url;
    }
}
