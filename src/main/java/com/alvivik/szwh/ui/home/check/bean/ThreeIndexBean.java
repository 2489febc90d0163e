/*
 * Serializable result for three-index analysis, nested as data → one DataBean per level type → one
 * ListBean per result. Each result keeps its value, its item name and the SyParamDataBean report
 * it came from.
 */
package com.alvivik.szwh.ui.home.check.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 三大指标分析：按指标级别分组的检测结果。
 */
public class ThreeIndexBean implements Serializable {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * 一个指标级别（类型）下的检测结果。
     */
    public static class DataBean implements Serializable {

        /**
         * Level label as text. The grouping arrives already done, and nothing here moves results
         * between groups.
         */
        private String type;
        private List<ListBean> list;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * 一个检测结果：所属报告、检测值和检测项目。
         */
        public static class ListBean implements Serializable {

            /**
             * Same report type as in SyParamDataBean and SeriesNameBean.
             */
            private SyParamDataBean.LqTestReportEntityBean lqTestReportEntity;
            /**
             * Measured value as a string, so plotting or comparing it needs parsing first.
             */
            private String data;
            private String testPro;

            public SyParamDataBean.LqTestReportEntityBean getLqTestReportEntity() {
                return lqTestReportEntity;
            }

            public void setLqTestReportEntity(SyParamDataBean.LqTestReportEntityBean lqTestReportEntity) {
                this.lqTestReportEntity = lqTestReportEntity;
            }

            public String getData() {
                return data;
            }

            public void setData(String data) {
                this.data = data;
            }

            public String getTestPro() {
                return testPro;
            }

            public void setTestPro(String testPro) {
                this.testPro = testPro;
            }
        }
    }
}
