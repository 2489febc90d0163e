/*
 * Holds one entry of DailyDetailBean's reviserList: a step description, a progress text,
 * sp-prefixed approval content, time and result, a submit time, three fileType values, a
 * relationType and its own picture, video and voice lists. Getters and setters only return or
 * assign fields, so ints default to 0 and strings and lists to null.
 */
package com.alvivik.szwh.ui.home.dailycontrol.bean;

import com.alvivik.baselib.base.BaseBean;

import java.util.List;

public class ReviseBean extends BaseBean{

    /**
     * spcontent and spcreateTime are plain strings; no time value is parsed or checked in this
     * class.
     */
    private String spcontent;
    private String spcreateTime;
    private String stepDescription;//完成情况描述
    private String reviserDescription;//审批进度

    /**
     * id is an int, so a missing id reads as 0.
     */
    private int id;
    private int fileType1;//现场照片
    private int fileType2;//现场视频
    private int fileType3;//现场音频
    private int relationType;//vedio的videoInfoType为这个字段的值
    private String createTime;//提交时间
    /**
     * An unset spresult stays 0, which is neither of the two values listed beside it.
     */
    private int spresult;//审批状态1、不通过 2、通过
    /**
     * The lists are kept by reference; the setters never copy them.
     */
    private List<UpFileBean> picList;
    private List<UpFileBean> videoList;
    private List<UpFileBean> voiceList;

    public int getRelationType() {
        return relationType;
    }

    public void setRelationType(int relationType) {
        this.relationType = relationType;
    }

    public String getSpcontent() {
        return spcontent;
    }

    public void setSpcontent(String spcontent) {
        this.spcontent = spcontent;
    }

    public String getReviserDescription() {
        return reviserDescription;
    }

    public void setReviserDescription(String reviserDescription) {
        this.reviserDescription = reviserDescription;
    }

    public int getFileType1() {
        return fileType1;
    }

    public void setFileType1(int fileType1) {
        this.fileType1 = fileType1;
    }

    public String getStepDescription() {
        return stepDescription;
    }

    public void setStepDescription(String stepDescription) {
        this.stepDescription = stepDescription;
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

    public int getSpresult() {
        return spresult;
    }

    public void setSpresult(int spresult) {
        this.spresult = spresult;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSpcreateTime() {
        return spcreateTime;
    }

    public void setSpcreateTime(String spcreateTime) {
        this.spcreateTime = spcreateTime;
    }

    public List<UpFileBean> getVoiceList() {
        return voiceList;
    }

    public void setVoiceList(List<UpFileBean> voiceList) {
        this.voiceList = voiceList;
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
