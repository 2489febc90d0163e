/*
 * Holds one daily record as read back: its id and status, inspection class and item codes with
 * their names, tender, the people involved, two day counters, three fileType values, picture,
 * video and voice lists, and a list of ReviseBean entries. Every member is a plain field with a
 * getter and setter that return or assign it unchanged, and nothing is derived from other fields.
 * Numeric fields default to 0 and strings and lists to null when never set.
 */
package com.alvivik.szwh.ui.home.dailycontrol.bean;

import com.alvivik.baselib.base.BaseBean;

import java.util.List;

public class DailyDetailBean extends BaseBean {

    /**
     * Status is an int here but a String in AddDailyBean, so it cannot be passed between the two
     * without conversion.
     */
    private int status;
    private String num;
    private String inspectCass;
    private String inspectClassName;
    private String inspectItem;
    private String inspectItemName;
    private String tenderName;
    private String reviseRequire;
    private String description;
    /**
     * id, tenderId, createUserId, loginUserId and handlerUserId are ints, so an id that was never
     * set reads as 0 rather than null; check for 0 wherever absence matters.
     */
    private int id;
    private int tenderId;
    private int createUserId;//发起人id
    private int reviseDay;//超期天数
    private int overdueDay;//剩余天数
    private int fileType1;//现场照片
    private int fileType2;//现场视频
    private int fileType3;//现场音频
    private int loginUserId;//登录人id
    private int handlerUserId;//整改负责人id
    private int relationType;//vedio的videoInfoType为这个字段的值
    private String handlerUserName;//整改负责人
    private String createName;//发起人
    /**
     * The media lists are stored and returned as the same references, with no copying in either
     * direction.
     */
    private List<UpFileBean> picList;
    private List<UpFileBean> videoList;
    private List<UpFileBean> voiceList;
    /**
     * Each ReviseBean entry carries its own picture, video and voice lists and fileType values, so
     * media can sit both on this record and on each of its steps.
     */
    private List<ReviseBean> reviserList;

    public int getRelationType() {
        return relationType;
    }

    public void setRelationType(int relationType) {
        this.relationType = relationType;
    }

    public int getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(int createUserId) {
        this.createUserId = createUserId;
    }

    public String getTenderName() {
        return tenderName;
    }

    public void setTenderName(String tenderName) {
        this.tenderName = tenderName;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getTenderId() {
        return tenderId;
    }

    public void setTenderId(int tenderId) {
        this.tenderId = tenderId;
    }

    public String getInspectClassName() {
        return inspectClassName;
    }

    public void setInspectClassName(String inspectClassName) {
        this.inspectClassName = inspectClassName;
    }

    public String getInspectCass() {
        return inspectCass;
    }

    public void setInspectCass(String inspectCass) {
        this.inspectCass = inspectCass;
    }

    public String getReviseRequire() {
        return reviseRequire;
    }

    public void setReviseRequire(String reviseRequire) {
        this.reviseRequire = reviseRequire;
    }

    public int getOverdueDay() {
        return overdueDay;
    }

    public void setOverdueDay(int overdueDay) {
        this.overdueDay = overdueDay;
    }

    public int getReviseDay() {
        return reviseDay;
    }

    public void setReviseDay(int reviseDay) {
        this.reviseDay = reviseDay;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getHandlerUserName() {
        return handlerUserName;
    }

    public void setHandlerUserName(String handlerUserName) {
        this.handlerUserName = handlerUserName;
    }

    public int getFileType1() {
        return fileType1;
    }

    public void setFileType1(int fileType1) {
        this.fileType1 = fileType1;
    }

    public int getFileType2() {
        return fileType2;
    }

    public void setFileType2(int fileType2) {
        this.fileType2 = fileType2;
    }

    public int getFileType3() {
        return fileType3;
    }

    public void setFileType3(int fileType3) {
        this.fileType3 = fileType3;
    }

    public String getInspectItem() {
        return inspectItem;
    }

    public void setInspectItem(String inspectItem) {
        this.inspectItem = inspectItem;
    }

    public String getInspectItemName() {
        return inspectItemName;
    }

    public void setInspectItemName(String inspectItemName) {
        this.inspectItemName = inspectItemName;
    }

    public int getLoginUserId() {
        return loginUserId;
    }

    public void setLoginUserId(int loginUserId) {
        this.loginUserId = loginUserId;
    }

    public int getHandlerUserId() {
        return handlerUserId;
    }

    public void setHandlerUserId(int handlerUserId) {
        this.handlerUserId = handlerUserId;
    }

    public String getCreateName() {
        return createName;
    }

    public void setCreateName(String createName) {
        this.createName = createName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<UpFileBean> getVoiceList() {
        return voiceList;
    }

    public void setVoiceList(List<UpFileBean> voiceList) {
        this.voiceList = voiceList;
    }

    public List<ReviseBean> getReviserList() {
        return reviserList;
    }

    public void setReviserList(List<ReviseBean> reviserList) {
        this.reviserList = reviserList;
    }

    public List<UpFileBean> getVideoList() {
        return videoList;
    }

    public void setVideoList(List<UpFileBean> videoList) {
        this.videoList = videoList;
    }

    public List<UpFileBean> getPicList() {
        return picList;
    }

    public void setPicList(List<UpFileBean> picList) {
        this.picList = picList;
    }

    /**
     * Returns null for every instance, whatever fields are set.
     */
    @Override
    public String getObjectName() {
        return null;
    }
}
