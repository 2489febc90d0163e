/*
 * Flat data holder for one transport warning record; TransportWarningListAdapter reads only plate,
 * phonedate and alarmType from it. Each field has a plain getter and setter with no checks. Most
 * fields are typed Object, so whatever value is assigned, of any type, is stored and returned
 * unchanged, and callers must cast it. The only primitive field is speed, which defaults to 0;
 * every other field defaults to null.
 */
package com.alvivik.szwh.ui.home.home.asphalttransport.warning;

import com.gallelor.base.BaseWithEmptyPageBean;

public class TransportWarningBean extends BaseWithEmptyPageBean {

    /**
     * These first seven fields are typed Object, so an id or timestamp keeps whatever runtime type
     * it was given. Code that needs a date string must convert createTime itself; the list adapter
     * uses phonedate instead.
     */
    private Object id;
    private Object createBy;
    private Object createTime;
    private Object updateBy;
    private Object updateTime;
    private Object delFlag;
    private Object remark;
    private Object carId;
    /**
     * plate is one of the seven String fields, and TransportWarningListAdapter shows it directly
     * on the row's first line.
     */
    private String plate;
    private Object deviceName;
    private Object localtion;
    /**
     * phonedate, not createTime, supplies the date shown in the warning list, so this is the field
     * that must be filled for a row to show a time.
     */
    private String phonedate;
    private Object state;
    private Object stateValue;
    /**
     * longtudeBd and latituduBd are kept as Strings, and nothing here parses or range-checks them.
     * Any numeric use needs a conversion that can fail on malformed text.
     */
    private String longtudeBd;
    private String latituduBd;
    /**
     * tender is a String while tenderId below is an Object. The class keeps them separately and
     * never checks that they agree.
     */
    private String tender;
    private Object factoryDate;
    private Object transporttime;
    /**
     * alarmSign is stored, but the list adapter does not read it; it shows alarmType instead.
     */
    private String alarmSign;
    private Object userName;
    private Object projectName;
    /**
     * These three share names with the String fields of DetailDataBean but are typed Object here,
     * so values copied between the two beans need a conversion.
     */
    private Object ruanhuadian;
    private Object zhenrudu;
    private Object yandu;
    private Object thanResult;
    private Object weight;
    private Object asphaltNoid;
    private Object asphaltStandard;
    private Object asphaltType;
    private Object supper;
    private Object licheng;
    private Object projectId;
    private Object tenderId;
    private Object supperId;
    /**
     * speed is the only primitive field. It defaults to 0 when never set, so 0 cannot tell a
     * missing value from a real zero, and assigning it from a null Integer would throw on
     * unboxing.
     */
    private int speed;
    private Object parkTime;
    private Object startDate;
    private Object endDate;
    private Object arriveTime;
    /**
     * alarmType becomes the content line of each row in TransportWarningListAdapter; a null value
     * is passed to setText as it is.
     */
    private String alarmType;
    /**
     * voEntityList is typed Object, so even if it holds a list it must be cast before its elements
     * can be read.
     */
    private Object voEntityList;
    private Object plantId;
    private Object reportId;
    private Object alarmCount;
    /**
     * maxLiCheng and minLiCheng are independent Object fields; nothing here makes sure that the
     * maximum is not below the minimum.
     */
    private Object maxLiCheng;
    private Object minLiCheng;

    /**
     * The getters and setters from here on are one-line pass-throughs with no validation or side
     * effects; setting a field to null simply stores null.
     */
    public Object getId() {
        return id;
    }

    public void setId(Object id) {
        this.id = id;
    }

    public Object getCreateBy() {
        return createBy;
    }

    public void setCreateBy(Object createBy) {
        this.createBy = createBy;
    }

    public Object getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Object createTime) {
        this.createTime = createTime;
    }

    public Object getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(Object updateBy) {
        this.updateBy = updateBy;
    }

    public Object getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Object updateTime) {
        this.updateTime = updateTime;
    }

    public Object getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(Object delFlag) {
        this.delFlag = delFlag;
    }

    public Object getRemark() {
        return remark;
    }

    public void setRemark(Object remark) {
        this.remark = remark;
    }

    public Object getCarId() {
        return carId;
    }

    public void setCarId(Object carId) {
        this.carId = carId;
    }

    public String getPlate() {
        return plate;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public Object getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(Object deviceName) {
        this.deviceName = deviceName;
    }

    public Object getLocaltion() {
        return localtion;
    }

    public void setLocaltion(Object localtion) {
        this.localtion = localtion;
    }

    public String getPhonedate() {
        return phonedate;
    }

    public void setPhonedate(String phonedate) {
        this.phonedate = phonedate;
    }

    public Object getState() {
        return state;
    }

    public void setState(Object state) {
        this.state = state;
    }

    public Object getStateValue() {
        return stateValue;
    }

    public void setStateValue(Object stateValue) {
        this.stateValue = stateValue;
    }

    public String getLongtudeBd() {
        return longtudeBd;
    }

    public void setLongtudeBd(String longtudeBd) {
        this.longtudeBd = longtudeBd;
    }

    public String getLatituduBd() {
        return latituduBd;
    }

    public void setLatituduBd(String latituduBd) {
        this.latituduBd = latituduBd;
    }

    public String getTender() {
        return tender;
    }

    public void setTender(String tender) {
        this.tender = tender;
    }

    public Object getFactoryDate() {
        return factoryDate;
    }

    public void setFactoryDate(Object factoryDate) {
        this.factoryDate = factoryDate;
    }

    public Object getTransporttime() {
        return transporttime;
    }

    public void setTransporttime(Object transporttime) {
        this.transporttime = transporttime;
    }

    public String getAlarmSign() {
        return alarmSign;
    }

    public void setAlarmSign(String alarmSign) {
        this.alarmSign = alarmSign;
    }

    public Object getUserName() {
        return userName;
    }

    public void setUserName(Object userName) {
        this.userName = userName;
    }

    public Object getProjectName() {
        return projectName;
    }

    public void setProjectName(Object projectName) {
        this.projectName = projectName;
    }

    public Object getRuanhuadian() {
        return ruanhuadian;
    }

    public void setRuanhuadian(Object ruanhuadian) {
        this.ruanhuadian = ruanhuadian;
    }

    public Object getZhenrudu() {
        return zhenrudu;
    }

    public void setZhenrudu(Object zhenrudu) {
        this.zhenrudu = zhenrudu;
    }

    public Object getYandu() {
        return yandu;
    }

    public void setYandu(Object yandu) {
        this.yandu = yandu;
    }

    public Object getThanResult() {
        return thanResult;
    }

    public void setThanResult(Object thanResult) {
        this.thanResult = thanResult;
    }

    public Object getWeight() {
        return weight;
    }

    public void setWeight(Object weight) {
        this.weight = weight;
    }

    public Object getAsphaltNoid() {
        return asphaltNoid;
    }

    public void setAsphaltNoid(Object asphaltNoid) {
        this.asphaltNoid = asphaltNoid;
    }

    public Object getAsphaltStandard() {
        return asphaltStandard;
    }

    public void setAsphaltStandard(Object asphaltStandard) {
        this.asphaltStandard = asphaltStandard;
    }

    public Object getAsphaltType() {
        return asphaltType;
    }

    public void setAsphaltType(Object asphaltType) {
        this.asphaltType = asphaltType;
    }

    public Object getSupper() {
        return supper;
    }

    public void setSupper(Object supper) {
        this.supper = supper;
    }

    public Object getLicheng() {
        return licheng;
    }

    public void setLicheng(Object licheng) {
        this.licheng = licheng;
    }

    public Object getProjectId() {
        return projectId;
    }

    public void setProjectId(Object projectId) {
        this.projectId = projectId;
    }

    public Object getTenderId() {
        return tenderId;
    }

    public void setTenderId(Object tenderId) {
        this.tenderId = tenderId;
    }

    public Object getSupperId() {
        return supperId;
    }

    public void setSupperId(Object supperId) {
        this.supperId = supperId;
    }

    /**
     * Returns the primitive, so callers never get null here, only 0 when speed was never set.
     */
    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public Object getParkTime() {
        return parkTime;
    }

    public void setParkTime(Object parkTime) {
        this.parkTime = parkTime;
    }

    public Object getStartDate() {
        return startDate;
    }

    public void setStartDate(Object startDate) {
        this.startDate = startDate;
    }

    public Object getEndDate() {
        return endDate;
    }

    public void setEndDate(Object endDate) {
        this.endDate = endDate;
    }

    public Object getArriveTime() {
        return arriveTime;
    }

    public void setArriveTime(Object arriveTime) {
        this.arriveTime = arriveTime;
    }

    public String getAlarmType() {
        return alarmType;
    }

    public void setAlarmType(String alarmType) {
        this.alarmType = alarmType;
    }

    public Object getVoEntityList() {
        return voEntityList;
    }

    public void setVoEntityList(Object voEntityList) {
        this.voEntityList = voEntityList;
    }

    public Object getPlantId() {
        return plantId;
    }

    public void setPlantId(Object plantId) {
        this.plantId = plantId;
    }

    public Object getReportId() {
        return reportId;
    }

    public void setReportId(Object reportId) {
        this.reportId = reportId;
    }

    public Object getAlarmCount() {
        return alarmCount;
    }

    public void setAlarmCount(Object alarmCount) {
        this.alarmCount = alarmCount;
    }

    public Object getMaxLiCheng() {
        return maxLiCheng;
    }

    public void setMaxLiCheng(Object maxLiCheng) {
        this.maxLiCheng = maxLiCheng;
    }

    public Object getMinLiCheng() {
        return minLiCheng;
    }

    public void setMinLiCheng(Object minLiCheng) {
        this.minLiCheng = minLiCheng;
    }

    /**
     * Returns null instead of a name, so BaseWithEmptyPageBean code that reads the object name
     * gets nothing for this type.
     */
    @Override
    public String getObjectName() {
        return null;
    }
}
