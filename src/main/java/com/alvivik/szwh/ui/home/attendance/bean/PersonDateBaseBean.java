package com.alvivik.szwh.ui.home.attendance.bean;

import com.alvivik.baselib.base.BaseBean;

/**
 * 人员档案：在线人员卡片上显示的姓名、单位、标段、岗位、进场时间和头像
 */
public class PersonDateBaseBean extends BaseBean {

    private String name;
    private String companyName;
    private String tenderName;
    private String postName;
    private String approachTime;
    private String headImage;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getTenderName() {
        return tenderName;
    }

    public void setTenderName(String tenderName) {
        this.tenderName = tenderName;
    }

    public String getPostName() {
        return postName;
    }

    public void setPostName(String postName) {
        this.postName = postName;
    }

    public String getApproachTime() {
        return approachTime;
    }

    public void setApproachTime(String approachTime) {
        this.approachTime = approachTime;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    @Override
    public String getObjectName() {
        return null;
    }
}
