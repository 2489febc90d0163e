/*
 * Response bean that holds a count and a list of nested RowsBean entries. Both classes are plain
 * field holders with getters and setters, and both return null from getObjectName. Most RowsBean
 * fields mirror the response. delFlag is the exception: it is a local marker that other code sets
 * on an entry.
 */
package com.gallelor.bean;

import com.alvivik.baselib.base.BaseBean;

import java.util.List;

public class SuurveyAreaHttpBean extends BaseBean {

    /**
     * An int, so a missing count reads 0. It is stored separately from rows and need not equal
     * rows.size().
     */
    private int total;
    /**
     * Null until set, so check it before iterating.
     */
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    @Override
    public String getObjectName() {
        return null;
    }

    /**
     * A static nested class, so rows can be created without an outer instance. Its int fields id,
     * componentId, surveyAreaNum and pointNumber read 0 until set.
     */
    public static class RowsBean extends BaseBean {
        private String createBy;
        private String createTime;
        private String updateBy;
        /**
         * A single String, not a list, so any splitting of several ids inside it is left to the
         * caller.
         */
        private String surveyAreaIds;
        private String updateTime;
        private String remark;
        private int id;
        /**
         * An int here, while CarComitBean keeps componentId as a String, so values passed between
         * the two need converting.
         */
        private int componentId;
        private int surveyAreaNum;
        /**
         * time is a separate String from createTime and updateTime, and no accessor links them.
         */
        private String time;
        /**
         * The measured and corrected values from here on are all Strings, so nothing here parses
         * them or derives one from another.
         */
        private String carbonationDepth;
        private String averageReboundValue;
        private String angleCorrectionValue;
        private String pouringSurfaceCorrectionValue;
        private String strengthConversionValue;
        /**
         * A boolean that starts as false. It is independent of delete, so changing one never
         * updates the other.
         */
        private boolean delFlag;//这个参数标记是否是删除状态 根本不是原生的返回结果
        private String delete; //原生的返回结果
        private int pointNumber;
        /**
         * Kept as one String rather than a List. pointNumber is stored separately, so the two are
         * not kept in step.
         */
        private String measuringPointList;
        private String flag;
        private String planNum;
        private String actualAgeReboundValue;

        public String getCreateBy() {
            return createBy;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getUpdateBy() {
            return updateBy;
        }

        public void setUpdateBy(String updateBy) {
            this.updateBy = updateBy;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getComponentId() {
            return componentId;
        }

        public void setComponentId(int componentId) {
            this.componentId = componentId;
        }

        public int getSurveyAreaNum() {
            return surveyAreaNum;
        }

        public void setSurveyAreaNum(int surveyAreaNum) {
            this.surveyAreaNum = surveyAreaNum;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getCarbonationDepth() {
            return carbonationDepth;
        }

        public void setCarbonationDepth(String carbonationDepth) {
            this.carbonationDepth = carbonationDepth;
        }

        public String getAverageReboundValue() {
            return averageReboundValue;
        }

        public void setAverageReboundValue(String averageReboundValue) {
            this.averageReboundValue = averageReboundValue;
        }

        public String getAngleCorrectionValue() {
            return angleCorrectionValue;
        }

        public void setAngleCorrectionValue(String angleCorrectionValue) {
            this.angleCorrectionValue = angleCorrectionValue;
        }

        public String getPouringSurfaceCorrectionValue() {
            return pouringSurfaceCorrectionValue;
        }

        public void setPouringSurfaceCorrectionValue(String pouringSurfaceCorrectionValue) {
            this.pouringSurfaceCorrectionValue = pouringSurfaceCorrectionValue;
        }

        public String getStrengthConversionValue() {
            return strengthConversionValue;
        }

        public void setStrengthConversionValue(String strengthConversionValue) {
            this.strengthConversionValue = strengthConversionValue;
        }

        public boolean isDelFlag() {
            return delFlag;
        }

        public void setDelFlag(boolean delFlag) {
            this.delFlag = delFlag;
        }

        public String getDelete() {
            return delete;
        }

        public void setDelete(String delete) {
            this.delete = delete;
        }

        public int getPointNumber() {
            return pointNumber;
        }

        public void setPointNumber(int pointNumber) {
            this.pointNumber = pointNumber;
        }

        public String getMeasuringPointList() {
            return measuringPointList;
        }

        public void setMeasuringPointList(String measuringPointList) {
            this.measuringPointList = measuringPointList;
        }

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public String getPlanNum() {
            return planNum;
        }

        public void setPlanNum(String planNum) {
            this.planNum = planNum;
        }

        public String getActualAgeReboundValue() {
            return actualAgeReboundValue;
        }

        public void setActualAgeReboundValue(String actualAgeReboundValue) {
            this.actualAgeReboundValue = actualAgeReboundValue;
        }

        /**
         * These accessors come after the others rather than in field order, but they behave the
         * same way.
         */
        public String getSurveyAreaIds() {
            return surveyAreaIds;
        }

        public void setSurveyAreaIds(String surveyAreaIds) {
            this.surveyAreaIds = surveyAreaIds;
        }

        /**
         * Returns null, the same as the outer class.
         */
        @Override
        public String getObjectName() {
            return null;
        }
    }
}
