/*
 * Serializable page of environmental warnings. Each entry describes one reading: its indicator,
 * value, allowed range, unit, and the monitoring point and time where it occurred. Every value is
 * a String, so the bean does no parsing or range checks.
 */
package com.alvivik.szwh.ui.home.envirenmentpro.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 环保预警的一页。
 */
public class WarnDataBean implements Serializable {

    /**
     * Null until set; it holds only this page and no total count.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * 一条环保预警：指标类型与名称、读数、标准范围、单位、桩号、监测点名称与编号和时间。
     */
    public static class ListBean implements Serializable {

        /**
         * Kept next to typeName; both are stored as received.
         */
        private String type;
        private String typeName;
        /**
         * The reading as text; it is not checked against standardRange here.
         */
        private String data;
        /**
         * The range is kept as one string, so its bounds must be parsed before any comparison.
         */
        private String standardRange;
        private String unitName;
        private String stakeNum;
        private String monitorAdrName;
        /**
         * A String here, while MonitorBean.AdrListBean.id is an int, so matching the two needs a
         * conversion, for example "12" to 12.
         */
        private String monitorAdrId;
        /**
         * Time text ready for display; no formatting happens here.
         */
        private String showTime;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }

        public String getStandardRange() {
            return standardRange;
        }

        public void setStandardRange(String standardRange) {
            this.standardRange = standardRange;
        }

        public String getUnitName() {
            return unitName;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }

        public String getStakeNum() {
            return stakeNum;
        }

        public void setStakeNum(String stakeNum) {
            this.stakeNum = stakeNum;
        }

        public String getMonitorAdrName() {
            return monitorAdrName;
        }

        public void setMonitorAdrName(String monitorAdrName) {
            this.monitorAdrName = monitorAdrName;
        }

        public String getMonitorAdrId() {
            return monitorAdrId;
        }

        public void setMonitorAdrId(String monitorAdrId) {
            this.monitorAdrId = monitorAdrId;
        }

        public String getShowTime() {
            return showTime;
        }

        public void setShowTime(String showTime) {
            this.showTime = showTime;
        }
    }
}
