/*
 * Serializable page of mixing-station test records, where totalCount and the list arrive together.
 * Each list item wraps one asphalt test report plus an expand flag used only for display. Nesting
 * runs page → ListBean → AsphaltTestReportBean, so a screen reads report fields through
 * getAsphaltTestReport() and toggles expansion on the ListBean.
 */
package com.alvivik.szwh.ui.home.check.bean;

import com.gallelor.base.BaseWithEmptyPageBean;
import java.io.Serializable;
import java.util.List;

/**
 * 拌和站检测记录分页
 */
public class BhDataBean implements Serializable {

    /**
     * Independent of list.size(): for example, a page holding 10 items may carry totalCount 37.
     */
    private int totalCount;
    /**
     * Stays null until set, and nothing here replaces null with an empty list.
     */
    private List<ListBean> list;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * 一条检测记录：检测报告在 asphaltTestReport，expand 为列表里是否展开
     */
    public static class ListBean extends BaseWithEmptyPageBean {
        /**
         * Nothing here creates a report, so this is null until set, and every report field read
         * goes through this reference.
         */
        private AsphaltTestReportBean asphaltTestReport;
        /**
         * Defaults to false, so every item starts collapsed. It is view state kept alongside the
         * data and is changed only through setExpand.
         */
        private boolean expand;

        public AsphaltTestReportBean getAsphaltTestReport() {
            return asphaltTestReport;
        }

        public void setAsphaltTestReport(AsphaltTestReportBean asphaltTestReport) {
            this.asphaltTestReport = asphaltTestReport;
        }

        public boolean isExpand() {
            return expand;
        }

        public void setExpand(boolean expand) {
            this.expand = expand;
        }

        /**
         * 沥青检测报告
         */
        public static class AsphaltTestReportBean implements Serializable {
            /**
             * A primitive int, so a record without an id reads as 0 rather than null.
             */
            private int id;
            private String sampleId;
            /**
             * upTime and getTime are separate time strings kept unparsed, and nothing here orders
             * or compares them.
             */
            private String upTime;
            private String getTime;
            private String companyName;
            private String projectName;
            private String tenderName;
            private String asphaltType;
            private String asphaltNo;
            private String asphaltStandard;
            /**
             * Name of the tested item, kept as plain text alongside the sample's type, number and
             * standard.
             */
            private String testProjectName;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getSampleId() {
                return sampleId;
            }

            public void setSampleId(String sampleId) {
                this.sampleId = sampleId;
            }

            public String getUpTime() {
                return upTime;
            }

            public void setUpTime(String upTime) {
                this.upTime = upTime;
            }

            public String getGetTime() {
                return getTime;
            }

            public void setGetTime(String getTime) {
                this.getTime = getTime;
            }

            public String getCompanyName() {
                return companyName;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            public String getProjectName() {
                return projectName;
            }

            public void setProjectName(String projectName) {
                this.projectName = projectName;
            }

            public String getTenderName() {
                return tenderName;
            }

            public void setTenderName(String tenderName) {
                this.tenderName = tenderName;
            }

            public String getAsphaltType() {
                return asphaltType;
            }

            public void setAsphaltType(String asphaltType) {
                this.asphaltType = asphaltType;
            }

            public String getAsphaltNo() {
                return asphaltNo;
            }

            public void setAsphaltNo(String asphaltNo) {
                this.asphaltNo = asphaltNo;
            }

            public String getAsphaltStandard() {
                return asphaltStandard;
            }

            public void setAsphaltStandard(String asphaltStandard) {
                this.asphaltStandard = asphaltStandard;
            }

            public String getTestProjectName() {
                return testProjectName;
            }

            public void setTestProjectName(String testProjectName) {
                this.testProjectName = testProjectName;
            }
        }
    }
}
