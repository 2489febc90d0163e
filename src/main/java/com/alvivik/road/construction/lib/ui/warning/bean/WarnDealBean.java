/*
 * Holds one processing-log entry (who, status, content, time and attached pictures);
 * DealProgressAdapter shows the four text fields.
 */
package com.alvivik.road.construction.lib.ui.warning.bean;

import com.alvivik.baselib.base.BaseBean;
import java.util.List;

/**
 * 预警处理记录一条（app/warnProcess/listLog）
 */
public class WarnDealBean extends BaseBean {

    private String userName;
    private String content;
    private String status;
    private String createTime;
    /**
     * This type resolves to the nested ProcessPicListBean below, not the top-level bean of the
     * same name, because the member class shadows the package one inside this class.
     */
    private List<ProcessPicListBean> processPicList;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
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

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public List<ProcessPicListBean> getProcessPicList() {
        return processPicList;
    }

    public void setProcessPicList(List<ProcessPicListBean> processPicList) {
        this.processPicList = processPicList;
    }

    /**
     * 处理过程图片
     */
    public static class ProcessPicListBean implements java.io.Serializable {
        private String pic;

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }
    }

    @Override
    public String getObjectName() {
        return null;
    }
}
