/*
 * Carries the verification results of an inspection, with one property per measured item. Most
 * items are lists of AddChildBean entries, but a few are single strings, so a caller must read
 * each item by its own type. Every setter stores the reference it is given and every getter
 * returns it, so a list passed in or read out is the same object and edits to it show through.
 */
package com.alvivik.szwh.ui.home.processinspection.bean;

import com.alvivik.baselib.base.BaseBean;

import java.util.List;

public class InspectionVerifyListVO extends BaseBean {

    /**
     * List fields stay null until they are set, because the class never creates an empty list;
     * readers must handle null as well as empty.
     */
    private List<AddChildBean> compactness;
    private List<AddChildBean> width;
    private String planeness;
    private String crossSlope;
    private String curvature;
    private List<AddChildBean> stressRebarSpacing;
    private List<AddChildBean> rebarThickness;
    /**
     * hdConcreteStrength is a lone string while concreteStrength below is a list. They are
     * separate fields, and nothing keeps them in step.
     */
    private String hdConcreteStrength;
    private List<AddChildBean> concreteStrength;
    private List<AddChildBean> geometrySize;
    private List<AddChildBean> thickness;
    private List<AddChildBean> lwStrength;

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

    public String getPlaneness() {
        return planeness;
    }

    public void setPlaneness(String planeness) {
        this.planeness = planeness;
    }

    public String getCrossSlope() {
        return crossSlope;
    }

    public void setCrossSlope(String crossSlope) {
        this.crossSlope = crossSlope;
    }

    public String getCurvature() {
        return curvature;
    }

    public void setCurvature(String curvature) {
        this.curvature = curvature;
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

    public String getHdConcreteStrength() {
        return hdConcreteStrength;
    }

    public void setHdConcreteStrength(String hdConcreteStrength) {
        this.hdConcreteStrength = hdConcreteStrength;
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

    /**
     * Overrides the base type's method and returns null, so any caller of it must allow a null
     * name.
     */
    @Override
    public String getObjectName() {
        return null;
    }
}
