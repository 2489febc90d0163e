/*
 * Holds the logged-in user's profile and the list of companies the user belongs to, with no logic.
 * It and its nested company type are both Serializable, so the whole object can be written out
 * together, as long as the list's own implementation is Serializable too.
 */
package com.alvivik.szwh.ui.login.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 登录用户的信息
 */
public class UserBean implements Serializable {

    /**
     * A primitive int, so a user read without an id shows 0 rather than null.
     */
    private int userId;
    private String username;
    private String fullname;
    private String mobile;
    private String headImage;
    private String faceId;
    /**
     * Kept as text, so any check on it compares strings rather than numbers or booleans.
     */
    private String faceFlag;
    /**
     * The three wx fields are plain strings set independently, so any one may be null while the
     * others hold values.
     */
    private String wxNickName;
    private String wxOpenid;
    private String wxUnionid;
    /**
     * Null until set, as fields default to null, so callers must check before iterating.
     */
    private List<SysCompanyListBean> sysCompanyList;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public String getFaceId() {
        return faceId;
    }

    public void setFaceId(String faceId) {
        this.faceId = faceId;
    }

    public String getFaceFlag() {
        return faceFlag;
    }

    public void setFaceFlag(String faceFlag) {
        this.faceFlag = faceFlag;
    }

    public String getWxNickName() {
        return wxNickName;
    }

    public void setWxNickName(String wxNickName) {
        this.wxNickName = wxNickName;
    }

    public String getWxOpenid() {
        return wxOpenid;
    }

    public void setWxOpenid(String wxOpenid) {
        this.wxOpenid = wxOpenid;
    }

    public String getWxUnionid() {
        return wxUnionid;
    }

    public void setWxUnionid(String wxUnionid) {
        this.wxUnionid = wxUnionid;
    }

    public List<SysCompanyListBean> getSysCompanyList() {
        return sysCompanyList;
    }

    public void setSysCompanyList(List<SysCompanyListBean> sysCompanyList) {
        this.sysCompanyList = sysCompanyList;
    }

    /**
     * 用户所属的单位
     */
    public static class SysCompanyListBean implements Serializable {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
