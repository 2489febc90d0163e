/*
 * Holds dates, two status strings, identifiers, a remark and the same measurement fields that
 * AddHeadBean keeps. getChildBeans and getValue choose which field to return from keywords in
 * title, using the same branch order as AddHeadBean, so title must be non-null before either is
 * called. Unlike AddHeadBean, there are no routed setters: each list or string is filled through
 * its own setter, and the title only decides which one is read.
 */
package com.alvivik.szwh.ui.home.processinspection.bean;

import com.alvivik.baselib.base.BaseBean;

import java.util.List;

public class ApplicateDetailBean extends BaseBean {
    /**
     * The dates are plain strings; no format is parsed or enforced here.
     */
    private String verifyDate;//审核日期
    /**
     * status and checkStatus are separate fields with separate accessors; setting one does not
     * change the other.
     */
    private String status;//状态
    private String title;//标题
    private String value;//值
    private String crossSlope;//横坡
    private String curvature;//弯沉
    private String planeness;//平整度
    /**
     * childBeans and value are reached only as the fallback branch of getChildBeans and getValue,
     * when title matches none of the keywords; the class has no setter of its own for either.
     */
    private List<AddChildBean> childBeans;
    private List<AddChildBean> compactness;//压实度
    private List<AddChildBean> width;//宽度
    private String inspectionApplyId;//报验申请id
    private String experimentUserId;//试验人
    private String entrustDate;//委托日期
    private String submitDate;//送检日期
    private String id;//id
    /**
     * As in AddHeadBean, a title containing 混凝土强度 makes getValue return this string, while
     * getChildBeans returns the concreteStrength list.
     */
    private String hdConcreteStrength;//混凝土强度
    private String checkStatus;//状态
    private String remark;//备注
    /**
     * Neither getValue nor getChildBeans reaches this field; it is available only through its own
     * getter.
     */
    private String protectivePayerThickness;//保护层厚度
    private String displayFieldsId;

    /**
     * Together with compactness and width, these are the target lists of getChildBeans; which one
     * is returned depends only on the keyword found in title.
     */
    private List<AddChildBean> stressRebarSpacing;//受力钢筋间距
    private List<AddChildBean> rebarThickness;//钢保厚度
    private List<AddChildBean> concreteStrength;//混凝土强度
    private List<AddChildBean> geometrySize;//几何尺寸
    private List<AddChildBean> thickness;//厚度
    private List<AddChildBean> lwStrength;//弯拉强度

    public String getInspectionApplyId() {
        return inspectionApplyId;
    }

    public void setInspectionApplyId(String inspectionApplyId) {
        this.inspectionApplyId = inspectionApplyId;
    }

    public String getPlaneness() {
        return planeness;
    }

    public void setPlaneness(String planeness) {
        this.planeness = planeness;
    }

    public String getDisplayFieldsId() {
        return displayFieldsId;
    }

    public void setDisplayFieldsId(String displayFieldsId) {
        this.displayFieldsId = displayFieldsId;
    }

    public String getProtectivePayerThickness() {
        return protectivePayerThickness;
    }

    public void setProtectivePayerThickness(String protectivePayerThickness) {
        this.protectivePayerThickness = protectivePayerThickness;
    }

    public List<AddChildBean> getCompactness() {
        return compactness;
    }

    public void setCompactness(List<AddChildBean> compactness) {
        this.compactness = compactness;
    }

    public List<AddChildBean> getWidth() {
        return width;
    }

    public void setWidth(List<AddChildBean> width) {
        this.width = width;
    }

    public String getCrossSlope() {
        return crossSlope;
    }

    public void setCrossSlope(String crossSlope) {
        this.crossSlope = crossSlope;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCurvature() {
        return curvature;
    }

    public void setCurvature(String curvature) {
        this.curvature = curvature;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getHdConcreteStrength() {
        return hdConcreteStrength;
    }

    public void setHdConcreteStrength(String hdConcreteStrength) {
        this.hdConcreteStrength = hdConcreteStrength;
    }

    public String getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(String checkStatus) {
        this.checkStatus = checkStatus;
    }

    public String getVerifyDate() {
        return verifyDate;
    }

    public void setVerifyDate(String verifyDate) {
        this.verifyDate = verifyDate;
    }

    public String getSubmitDate() {
        return submitDate;
    }

    public void setSubmitDate(String submitDate) {
        this.submitDate = submitDate;
    }


    public String getExperimentUserId() {
        return experimentUserId;
    }

    public void setExperimentUserId(String experimentUserId) {
        this.experimentUserId = experimentUserId;
    }

    public String getEntrustDate() {
        return entrustDate;
    }

    public void setEntrustDate(String entrustDate) {
        this.entrustDate = entrustDate;
    }

    public List<AddChildBean> getStressRebarSpacing() {
        return stressRebarSpacing;
    }

    public void setStressRebarSpacing(List<AddChildBean> stressRebarSpacing) {
        this.stressRebarSpacing = stressRebarSpacing;
    }

    public List<AddChildBean> getRebarThickness() {
        return rebarThickness;
    }

    public void setRebarThickness(List<AddChildBean> rebarThickness) {
        this.rebarThickness = rebarThickness;
    }

    public List<AddChildBean> getConcreteStrength() {
        return concreteStrength;
    }

    public void setConcreteStrength(List<AddChildBean> concreteStrength) {
        this.concreteStrength = concreteStrength;
    }

    public List<AddChildBean> getGeometrySize() {
        return geometrySize;
    }

    public void setGeometrySize(List<AddChildBean> geometrySize) {
        this.geometrySize = geometrySize;
    }

    public List<AddChildBean> getThickness() {
        return thickness;
    }

    public void setThickness(List<AddChildBean> thickness) {
        this.thickness = thickness;
    }

    public List<AddChildBean> getLwStrength() {
        return lwStrength;
    }

    public void setLwStrength(List<AddChildBean> lwStrength) {
        this.lwStrength = lwStrength;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<AddChildBean> getChildBeans() {
        // The substring tests run in this order. 钢保厚度 goes to rebarThickness before the generic 厚度
        // branch, a title with just 几何尺寸 and no 偏差 falls through, and a title containing 宽度
        // returns width even if it also contains 厚度. For example, title 基层厚度 skips the first six
        // tests and returns the thickness list.
        if (title.contains("压实度")) {
            return compactness;
        } else if (title.contains("宽度")) {
            return width;
        }else if (title.contains("受力钢筋间距")) {
            return stressRebarSpacing;
        }else if (title.contains("钢保厚度")) {
            return rebarThickness;
        }else if (title.contains("混凝土强度")) {
            return concreteStrength;
        }else if (title.contains("几何尺寸偏差")) {
            return geometrySize;
        }else if (title.contains("厚度")) {
            return thickness;
        } else if (title.contains("弯拉强度")) {
            return lwStrength;
        }else {
            return childBeans;
        }
    }

    public String getValue() {
        // 弯沉 is tested first, then 平整度, 横坡 and 混凝土强度; any other title returns the plain value
        // field. Since this method only reads, a value meant for a keyword title must be written
        // through that field's own setter, for example setCurvature for a 弯沉 title.
        if (title.contains("弯沉")) {
            return curvature;
        } else if (title.contains("平整度")) {
            return planeness;
        } else if (title.contains("横坡")) {
            return crossSlope;
        } else if (title.contains("混凝土强度")) {
            return hdConcreteStrength;
        }
        return value;
    }

    /**
     * Always returns null, like the other beans in this package.
     */
    @Override
    public String getObjectName() {
        return null;
    }
}
