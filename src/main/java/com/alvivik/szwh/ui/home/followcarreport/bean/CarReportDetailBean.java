/*
 * Full follow-car report. It covers the project, section, plate, start date, supplier and plant,
 * the asphalt type, grade and standard, a weight, and the list of measurements. Text fields are
 * stored as given, and the weight is a float. Each measurement is a CarDetailDataBean that pairs a
 * test item and a parameter with a value.
 */
package com.alvivik.szwh.ui.home.followcarreport.bean;

import com.alvivik.baselib.base.BaseBean;
import java.util.List;

/**
 * 随车报告详情：车辆、材料与检测数据 car_datas
 */
public class CarReportDetailBean extends BaseBean {

    /**
     * Names here are display text, not ids.
     */
    private String projectName;
    private String tenderName;
    private String plate;
    /**
     * Text as given; no date parsing happens here.
     */
    private String startDate;
    private String companyName;
    private String plantName;
    private String asphaltTypeid;
    /**
     * Stored as an id string, like asphaltTypeid.
     */
    private String asphaltNoid;
    /**
     * Kept as text; it is not checked against anything here.
     */
    private String asphaltStandard;
    /**
     * A float, 0 until set; no unit is fixed here.
     */
    private float weight;
    /**
     * The name keeps its underscore, so its accessors are getCar_datas and setCar_datas. It is
     * null until set.
     */
    private List<CarDetailDataBean> car_datas;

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

    public String getPlate() {
        return plate;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getPlantName() {
        return plantName;
    }

    public void setPlantName(String plantName) {
        this.plantName = plantName;
    }

    public String getAsphaltTypeid() {
        return asphaltTypeid;
    }

    public void setAsphaltTypeid(String asphaltTypeid) {
        this.asphaltTypeid = asphaltTypeid;
    }

    public String getAsphaltNoid() {
        return asphaltNoid;
    }

    public void setAsphaltNoid(String asphaltNoid) {
        this.asphaltNoid = asphaltNoid;
    }

    public String getAsphaltStandard() {
        return asphaltStandard;
    }

    public void setAsphaltStandard(String asphaltStandard) {
        this.asphaltStandard = asphaltStandard;
    }

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public List<CarDetailDataBean> getCar_datas() {
        return car_datas;
    }

    public void setCar_datas(List<CarDetailDataBean> car_datas) {
        this.car_datas = car_datas;
    }

    /**
     * Returns null, so the detail bean offers no object name.
     */
    @Override
    public String getObjectName() {
        return null;
    }
}
