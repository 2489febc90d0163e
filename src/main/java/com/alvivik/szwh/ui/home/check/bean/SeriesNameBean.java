/*
 * Serializable chart series made of a name plus a list of ScatterDataBean points. Each point
 * carries its value as text and the report it came from.
 */
package com.alvivik.szwh.ui.home.check.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 动态分析散点图的一个系列：名称和散点。
 */
public class SeriesNameBean implements Serializable {

    private String name;
    /**
     * Null until set; the list is stored as given, so points keep the order they arrived in.
     */
    private List<ScatterDataBean> data;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ScatterDataBean> getData() {
        return data;
    }

    public void setData(List<ScatterDataBean> data) {
        this.data = data;
    }

    /**
     * 散点：检测值、环境参数和所属报告。
     */
    public static class ScatterDataBean implements Serializable {

        /**
         * The plotted value as a string, which a chart has to parse before placing the point.
         */
        private String data;
        private String testParam;
        /**
         * Reuses the report type declared in SyParamDataBean, so changes to that nested class also
         * change what each point carries.
         */
        private SyParamDataBean.LqTestReportEntityBean lqTestReportEntity;

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }

        public String getTestParam() {
            return testParam;
        }

        public void setTestParam(String testParam) {
            this.testParam = testParam;
        }

        public SyParamDataBean.LqTestReportEntityBean getLqTestReportEntity() {
            return lqTestReportEntity;
        }

        public void setLqTestReportEntity(SyParamDataBean.LqTestReportEntityBean lqTestReportEntity) {
            this.lqTestReportEntity = lqTestReportEntity;
        }
    }
}
