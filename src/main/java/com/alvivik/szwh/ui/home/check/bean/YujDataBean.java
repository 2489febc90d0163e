/*
 * Serializable page of test warnings: a list of ListBean warnings plus totalCount. Each warning
 * flattens report details (sample, supplier, project, tender) and the measurement (value against
 * designRequirement) into one object. Each also carries an expand flag for list display.
 */
package com.alvivik.szwh.ui.home.check.bean;

import com.gallelor.base.BaseWithEmptyPageBean;
import java.io.Serializable;
import java.util.List;

/**
 * 试验检测预警的一页：预警和预警总数。
 */
public class YujDataBean implements Serializable {

    /**
     * Null until set; this class never substitutes an empty list.
     */
    private List<ListBean> list;
    /**
     * Total warnings across all pages, separate from list.size(); for example, a page holding 10
     * warnings can report 42.
     */
    private int totalCount;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * 一条预警：样品编号、上传时间、预警内容、项目与标段、样品名称、型号、规格、供应商、检测项目与单位、检测值、设计要求，以及列表中是否展开。
     */
    public static class ListBean extends BaseWithEmptyPageBean {

        /**
         * Unlike SyParamDataBean, report details sit directly on each warning instead of in a
         * nested report object, so reading sampleId needs no null check of a report reference.
         */
        private String sampleId;
        private String upTime;
        /**
         * Text of the warning as received; no field here derives it from data and
         * designRequirement.
         */
        private String warningContent;
        private String projectName;
        private String tenderName;
        /**
         * asphaltType, asphaltNo and asphaltStandard are three independent strings, and none is
         * parsed or checked against the others.
         */
        private String asphaltType;
        private String asphaltNo;
        private String asphaltStandard;
        private String supercompanyName;
        private String testProjectName;
        private String companyName;
        /**
         * Measured value kept as text next to designRequirement, which is also text, so any
         * comparison between them happens outside this class.
         */
        private String data;
        private String designRequirement;
        /**
         * Defaults to false, so every warning starts collapsed. It is display state and not part
         * of the warning data.
         */
        private boolean expand;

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

        public String getWarningContent() {
            return warningContent;
        }

        public void setWarningContent(String warningContent) {
            this.warningContent = warningContent;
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

        public String getSupercompanyName() {
            return supercompanyName;
        }

        public void setSupercompanyName(String supercompanyName) {
            this.supercompanyName = supercompanyName;
        }

        public String getTestProjectName() {
            return testProjectName;
        }

        public void setTestProjectName(String testProjectName) {
            this.testProjectName = testProjectName;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }

        public String getDesignRequirement() {
            return designRequirement;
        }

        public void setDesignRequirement(String designRequirement) {
            this.designRequirement = designRequirement;
        }

        public boolean isExpand() {
            return expand;
        }

        public void setExpand(boolean expand) {
            this.expand = expand;
        }
    }
}
