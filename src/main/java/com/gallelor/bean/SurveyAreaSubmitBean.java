package com.gallelor.bean;

import com.alvivik.baselib.base.BaseBean;

/**
 * One test zone in the renumbered list sent when a zone is removed: its id, new number, the
 * delete mark (1 = this one goes) and its component and flag as the list gave them.
 */
public class SurveyAreaSubmitBean extends BaseBean {

    private int id;
    private int surveyAreaNum;
    private int delete;
    private String componentId;
    private String flag;

    public void setId(int id) {
        this.id = id;
    }

    public void setSurveyAreaNum(int surveyAreaNum) {
        this.surveyAreaNum = surveyAreaNum;
    }

    public void setDelete(int delete) {
        this.delete = delete;
    }

    public void setComponentId(String componentId) {
        this.componentId = componentId;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    @Override
    public String getObjectName() {
        return null;
    }
}
