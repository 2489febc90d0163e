/*
 * Serializable set of filter choices for a warning query. Sections and indicator types are lists,
 * while the monitoring point id and the start date are text.
 */
package com.alvivik.szwh.ui.home.envirenmentpro.bean;

import com.alvivik.szwh.ui.home.followcarreport.bean.AsphaltTypeBean;
import com.alvivik.szwh.ui.home.followcarreport.bean.BidBean;
import java.io.Serializable;
import java.util.List;

/**
 * 环保预警的筛选条件：标段、指标类型、监测点编号和起始日期。
 */
public class YujingDataOption implements Serializable {

    /**
     * Reuses BidBean from the follow-car report package; the list can hold several sections.
     */
    private List<BidBean> bidBeans;
    /**
     * Reuses AsphaltTypeBean as the dictionary item for indicator types.
     */
    private List<AsphaltTypeBean> asphaltTypeBeans;
    /**
     * A String id, the same type as WarnDataBean.ListBean.monitorAdrId.
     */
    private String monitorId;
    /**
     * Text, null until set.
     */
    private String startDate;

    public List<BidBean> getBidBeans() {
        return bidBeans;
    }

    public void setBidBeans(List<BidBean> bidBeans) {
        this.bidBeans = bidBeans;
    }

    public List<AsphaltTypeBean> getAsphaltTypeBeans() {
        return asphaltTypeBeans;
    }

    public void setAsphaltTypeBeans(List<AsphaltTypeBean> asphaltTypeBeans) {
        this.asphaltTypeBeans = asphaltTypeBeans;
    }

    public String getMonitorId() {
        return monitorId;
    }

    public void setMonitorId(String monitorId) {
        this.monitorId = monitorId;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }
}
