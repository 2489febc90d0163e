/*
 * Serializable page of results for one test parameter. Each ListBean pairs a result (item, value,
 * requirement, verdict) with its LqTestReportEntityBean and an expand flag for the list.
 * LqTestReportEntityBean is also the report type used by SeriesNameBean and ThreeIndexBean, so
 * edits to it reach those classes too.
 */
package com.alvivik.szwh.ui.home.check.bean;

import com.gallelor.base.BaseWithEmptyPageBean;
import java.io.Serializable;
import java.util.List;

/**
 * 按试验参数查询的一页结果。
 */
public class SyParamDataBean implements Serializable {

    /**
     * This page class holds only the list, with no total-count field, unlike BhDataBean and
     * YujDataBean.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * 一个检测参数的结果：所属报告、检测项目、检测值、技术要求、判定结果（"合格" 或其它），以及列表中是否展开。
     */
    public static class ListBean extends BaseWithEmptyPageBean {

        /**
         * Null until set. The report's details are read through this reference rather than being
         * copied onto the result.
         */
        private LqTestReportEntityBean lqTestReportEntity;
        private String testPro;
        /**
         * Measured value kept as text. Nothing here ties it to tecRequirement or judgeResult; the
         * verdict arrives already decided.
         */
        private String data;
        private String tecRequirement;
        /**
         * Stored exactly as received, with no trimming or normalising here, so a comparison
         * against the pass text must match it exactly.
         */
        private String judgeResult;
        /**
         * Defaults to false, so each result starts collapsed. It is list state only and not one of
         * the result's values.
         */
        private boolean expand;

        public LqTestReportEntityBean getLqTestReportEntity() {
            return lqTestReportEntity;
        }

        public void setLqTestReportEntity(LqTestReportEntityBean lqTestReportEntity) {
            this.lqTestReportEntity = lqTestReportEntity;
        }

        public String getTestPro() {
            return testPro;
        }

        public void setTestPro(String testPro) {
            this.testPro = testPro;
        }

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }

        public String getTecRequirement() {
            return tecRequirement;
        }

        public void setTecRequirement(String tecRequirement) {
            this.tecRequirement = tecRequirement;
        }

        public String getJudgeResult() {
            return judgeResult;
        }

        public void setJudgeResult(String judgeResult) {
            this.judgeResult = judgeResult;
        }

        public boolean isExpand() {
            return expand;
        }

        public void setExpand(boolean expand) {
            this.expand = expand;
        }
    }

    /**
     * 沥青试验报告：样品编号、上传时间、检测单位、项目、标段、样品名称、取样时间和地点、型号、规格和供应商。
     */
    public static class LqTestReportEntityBean implements Serializable {

        private String sampleId;
        /**
         * upTime and getTime are two independent time strings with no parsing here, and the class
         * does not require either to be set.
         */
        private String upTime;
        private String companyName;
        private String projectName;
        private String tenderName;
        private String asphaltType;
        /**
         * A field named getTime yields the accessors getGetTime and setGetTime, and getPlace just
         * below follows the same pattern.
         */
        private String getTime;
        private String getPlace;
        /**
         * asphaltNo and asphaltStandard are separate text fields, and neither is derived from
         * asphaltType.
         */
        private String asphaltNo;
        private String asphaltStandard;
        private String supercompanyName;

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

        public String getGetTime() {
            return getTime;
        }

        public void setGetTime(String getTime) {
            this.getTime = getTime;
        }

        public String getGetPlace() {
            return getPlace;
        }

        public void setGetPlace(String getPlace) {
            this.getPlace = getPlace;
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
    }
}
