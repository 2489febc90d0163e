/*
 * Plain data holder for one vehicle report, with its ids, creation time, uploader name, the
 * asphalt grade, spec and type fields, total weight, plate, and a list of TestItemBean rows.
 * Values go in and out only through the matching getters and setters, with no checks or
 * conversion. getObjectName gives null for this type.
 */
package com.alvivik.szwh.ui.home.followcarreport.bean;

import com.alvivik.baselib.base.BaseBean;

import java.util.List;

public class CarReportEntity extends BaseBean {

    private String createTime;
    private String upName;
    //asphaltNoid  (标号)
    private String asphaltNoid;
    //asphaltStandard            （规格）
    private String asphaltStandard;
    /**
     * projectId, companyId, tenderId and plantId are primitive ints, so an id that was never set
     * reads as 0 and looks the same as a real id of 0.
     */
    private int projectId;
    //asphaltTypeid                （品种Id）
    private String asphaltTypeid;
    //companyId                  （公司id）
    private int companyId;
    //weight                 （总重量）
    private float weight;
    private int tenderId;
    private int plantId;
    private String plate;
    /**
     * The list is stored and returned as the same reference the setter received, so changes made
     * through either side show in this entity; it is null until set.
     */
    private List<TestItemBean> car_datas;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpName() {
        return upName;
    }

    public void setUpName(String upName) {
        this.upName = upName;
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

    public String getAsphaltTypeid() {
        return asphaltTypeid;
    }

    public void setAsphaltTypeid(String asphaltTypeid) {
        this.asphaltTypeid = asphaltTypeid;
    }

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public int getTenderId() {
        return tenderId;
    }

    public void setTenderId(int tenderId) {
        this.tenderId = tenderId;
    }

    public int getPlantId() {
        return plantId;
    }

    public void setPlantId(int plantId) {
        this.plantId = plantId;
    }

    public String getPlate() {
        return plate;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }
    public int getProjectId() {
        return projectId;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public List<TestItemBean> getCar_datas() {
        return car_datas;
    }

    public void setCar_datas(List<TestItemBean> car_datas) {
        this.car_datas = car_datas;
    }

    /**
     * Returns null instead of a name, so any caller of BaseBean.getObjectName gets null for this
     * type.
     */
    @Override
    public String getObjectName() {
        return null;
    }
}
