/*
 * Groups the measuring points of one survey area of a component: componentId links the area to its
 * component, and measuringPointList holds the CheckPointBean rows, each of which also carries its
 * own surveyAreaId. Nothing here keeps the count, the list and those ids in step.
 */
package com.alvivik.szwh.ui.iotequipment.steelprotect.bean;

import com.alvivik.baselib.base.BaseBean;
import java.util.List;

/**
 * 测区：检测面名称、测区编号、测点数（文本）与测点
 */
public class CqBean extends BaseBean {
    private String id;
    private String componentId;
    private String testFaceName;//检测面名称
    private String surveyAreaCode;//测区编号
    /**
     * Point count is text, and no code here ties it to the size of measuringPointList, so the two
     * can differ.
     */
    private String pointNumber;//测点数
    /**
     * Null until set, as fields default to null, so callers that iterate it must check first.
     */
    private List<CheckPointBean> measuringPointList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getComponentId() {
        return componentId;
    }

    public void setComponentId(String componentId) {
        this.componentId = componentId;
    }

    public String getTestFaceName() {
        return testFaceName;
    }

    public void setTestFaceName(String testFaceName) {
        this.testFaceName = testFaceName;
    }

    public String getSurveyAreaCode() {
        return surveyAreaCode;
    }

    public void setSurveyAreaCode(String surveyAreaCode) {
        this.surveyAreaCode = surveyAreaCode;
    }

    public String getPointNumber() {
        return pointNumber;
    }

    public void setPointNumber(String pointNumber) {
        this.pointNumber = pointNumber;
    }

    public List<CheckPointBean> getMeasuringPointList() {
        return measuringPointList;
    }

    public void setMeasuringPointList(List<CheckPointBean> measuringPointList) {
        this.measuringPointList = measuringPointList;
    }

    @Override
    public String getObjectName() {
        // Names the area by its code rather than its id, e.g. an area with code "1" is listed as
        // "1".
        return surveyAreaCode;
    }
}
