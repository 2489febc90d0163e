/*
 * Holds the values of one daily record as plain fields: twelve strings, including status, tenderId
 * and handlerUserId, and three lists of UpFileBean for pictures, videos and voice recordings. Each
 * setter only assigns and each getter only returns its field, with no checks, conversion or
 * defaults, so any field never set stays null.
 */
package com.alvivik.szwh.ui.home.dailycontrol.bean;

import com.alvivik.baselib.base.BaseBean;

import java.util.List;

public class AddDailyBean extends BaseBean{

    private String num;
    private String inspectClass;
    private String inspectType;
    private String inspectItem;
    /**
     * Ids and status are strings here, while DailyDetailBean holds status, tenderId and
     * handlerUserId as ints, so values moved between the two beans need converting.
     */
    private String tenderId;
    private String projectCode;
    private String reviseRequire;
    private String description;//隐患描述
    private String status;
    private String reviseLimit;
    private String phone;
    private String handlerUserId;
    /**
     * The list setters store the caller's list reference itself, not a copy, so later changes to
     * that list show through this bean, and the getters hand out that same list.
     */
    private List<UpFileBean> picList;
    private List<UpFileBean> videoList;
    private List<UpFileBean> voiceList;


    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getInspectType() {
        return inspectType;
    }

    public void setInspectType(String inspectType) {
        this.inspectType = inspectType;
    }

    public String getInspectClass() {
        return inspectClass;
    }

    public void setInspectClass(String inspectClass) {
        this.inspectClass = inspectClass;
    }

    public String getInspectItem() {
        return inspectItem;
    }

    public void setInspectItem(String inspectItem) {
        this.inspectItem = inspectItem;
    }

    public String getTenderId() {
        return tenderId;
    }

    public void setTenderId(String tenderId) {
        this.tenderId = tenderId;
    }

    public String getProjectCode() {
        return projectCode;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    public String getReviseRequire() {
        return reviseRequire;
    }

    public void setReviseRequire(String reviseRequire) {
        this.reviseRequire = reviseRequire;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getReviseLimit() {
        return reviseLimit;
    }

    public void setReviseLimit(String reviseLimit) {
        this.reviseLimit = reviseLimit;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getHandlerUserId() {
        return handlerUserId;
    }

    public void setHandlerUserId(String handlerUserId) {
        this.handlerUserId = handlerUserId;
    }

    public List<UpFileBean> getPicList() {
        return picList;
    }

    public void setPicList(List<UpFileBean> picList) {
        this.picList = picList;
    }

    public List<UpFileBean> getVideoList() {
        return videoList;
    }

    public void setVideoList(List<UpFileBean> videoList) {
        this.videoList = videoList;
    }

    public List<UpFileBean> getVoiceList() {
        return voiceList;
    }

    public void setVoiceList(List<UpFileBean> voiceList) {
        this.voiceList = voiceList;
    }

    /**
     * Returns null for every instance, whatever fields are set.
     */
    @Override
    public String getObjectName() {
        return null;
    }
}
