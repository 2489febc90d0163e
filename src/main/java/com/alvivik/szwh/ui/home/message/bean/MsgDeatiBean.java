/*
 * Holds the detail for one warning in one of two nested shapes: YujingDetailBean for a
 * test-inspection warning and EnvDetailBean for an environmental one. Nothing here makes the two
 * fields exclusive or requires either, so code reading a detail has to handle one, both or neither
 * being null. Each nested type implements Serializable on its own, so either can be put into an
 * Intent extra without the outer bean.
 */
package com.alvivik.szwh.ui.home.message.bean;

import com.gallelor.base.BaseWithEmptyPageBean;
import java.io.Serializable;

/**
 * 预警详情：试验检测预警（yujingDetail）或环境预警（environmentData）
 */
public class MsgDeatiBean extends BaseWithEmptyPageBean {

    private YujingDetailBean yujingDetail;
    private EnvDetailBean environmentData;

    public YujingDetailBean getYujingDetail() {
        return yujingDetail;
    }

    public void setYujingDetail(YujingDetailBean yujingDetail) {
        this.yujingDetail = yujingDetail;
    }

    public EnvDetailBean getEnvironmentData() {
        return environmentData;
    }

    public void setEnvironmentData(EnvDetailBean environmentData) {
        this.environmentData = environmentData;
    }

    /**
     * Fields of a test-inspection warning: the sample, project and tender it belongs to, the
     * asphalt type, number and standard, two company names, and the measured data next to its
     * design requirement. Every field is a String, so measured values and times arrive as text and
     * any numeric comparison must parse them first.
     */
    public static class YujingDetailBean implements Serializable {

        /**
         * Display time as text, kept apart from upTime; neither is parsed or derived from the
         * other here.
         */
        private String showTime;
        private String sampleId;
        private String warningContent;
        private String projectName;
        private String tenderName;
        private String asphaltType;
        private String asphaltNo;
        private String asphaltStandard;
        /**
         * supercompanyName and companyName are two distinct names stored side by side; neither is
         * filled from the other.
         */
        private String supercompanyName;
        private String upTime;
        private String testProjectName;
        private String companyName;
        /**
         * data holds the measured result as text and designRequirement the required value as text;
         * this class only stores both and never compares them.
         */
        private String data;
        private String designRequirement;

        public String getShowTime() {
            return showTime;
        }

        public void setShowTime(String showTime) {
            this.showTime = showTime;
        }

        public String getSampleId() {
            return sampleId;
        }

        public void setSampleId(String sampleId) {
            this.sampleId = sampleId;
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

        public String getUpTime() {
            return upTime;
        }

        public void setUpTime(String upTime) {
            this.upTime = upTime;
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

    }

    /**
     * Fields of an environmental warning: its type name, tender, monitoring point name, period,
     * measured data and standard range. As in the other nested type, all values are plain strings
     * with no parsing or range check.
     */
    public static class EnvDetailBean implements Serializable {

        private String showTime;
        private String typeName;
        private String tenderName;
        private String monitorAdrName;
        /**
         * periodTime is kept apart from showTime; the class does not relate the two.
         */
        private String periodTime;
        /**
         * This class never checks whether data lies within standardRange; both are just text.
         */
        private String data;
        private String standardRange;

        public String getShowTime() {
            return showTime;
        }

        public void setShowTime(String showTime) {
            this.showTime = showTime;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getTenderName() {
            return tenderName;
        }

        public void setTenderName(String tenderName) {
            this.tenderName = tenderName;
        }

        public String getMonitorAdrName() {
            return monitorAdrName;
        }

        public void setMonitorAdrName(String monitorAdrName) {
            this.monitorAdrName = monitorAdrName;
        }

        public String getPeriodTime() {
            return periodTime;
        }

        public void setPeriodTime(String periodTime) {
            this.periodTime = periodTime;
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

    }

}
