/*
 * Carries one processing submission for a warning: the warning's id, the opinion text, a
 * pass-or-return status and the attached pictures.
 */
package com.alvivik.road.construction.lib.ui.warning.bean;

import com.alvivik.baselib.base.BaseBean;
import java.util.List;

/**
 * 预警处理提交（app/warnProcess/addLog）
 */
public class AdditionBean extends BaseBean {

    private String alertId;
    private String content;
    private String status;  // 通过 / 退回
    /**
     * Uses the top-level ProcessPicListBean, not the nested class of the same name in
     * WarnDealBean.
     */
    private List<ProcessPicListBean> processPicList;

    public String getAlertId() {
        return alertId;
    }

    public void setAlertId(String alertId) {
        this.alertId = alertId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<ProcessPicListBean> getProcessPicList() {
        return processPicList;
    }

    public void setProcessPicList(List<ProcessPicListBean> processPicList) {
        this.processPicList = processPicList;
    }

    @Override
    public String getObjectName() {
        // Returns null; the bean has no display name.
        return null;
    }
}
