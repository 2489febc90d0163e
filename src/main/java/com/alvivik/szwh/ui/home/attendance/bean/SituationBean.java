/*
 * Carries one member's registration record: household and current province and city, two travel
 * histories with times and transport, contact and symptom flags, phone numbers and return-to-work
 * details. The values are stored and returned through plain getters and setters, with no
 * validation or conversion. Booleans default to false and strings to null until set.
 */
package com.alvivik.szwh.ui.home.attendance.bean;

import com.alvivik.baselib.base.BaseBean;

/**
 * Describ: 团员的人员信息
 **/
public class SituationBean extends BaseBean {

    /**
     * id is a String, while personDatabaseId below is an int.
     */
    private String id;
    private String userId;
    private String householdRegisterProvince;
    /**
     * Typed Object, so any value can be stored; a reader must check its type before use. telephone
     * is a separate String field.
     */
    private Object phone;
    private String householdRegisterCity;
    private String placeProvince;
    private String placeCity;
    /**
     * Unlike isOtherSojournHistory, this flag is a String and is compared as text, not as a
     * boolean.
     */
    private String isHubeiSojournHistory;
    /**
     * Arrival, leave and registration times are plain strings; no date format is enforced.
     */
    private String arriveHubeiTime;
    private String leaveHubeiTime;
    private String hubeiTransport;
    /**
     * Boolean fields default to false, so an unset flag looks the same as an explicit false.
     */
    private boolean isOtherSojournHistory;
    private String otherCityName;
    private String arriveOtherTime;
    private String leaveOtherTime;
    private String otherTransport;
    private boolean isConfirmeCaseContact;
    private boolean isFeverCoughSymptoms;
    private String telephone;
    private String registrationTime;
    private boolean isReturnWork;
    private String returnWorkProvince;
    private String returnWorkCity;
    private String returnWorkDate;
    /**
     * An int defaulting to 0, so an unset id cannot be told apart from 0.
     */
    private int personDatabaseId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getHouseholdRegisterProvince() {
        return householdRegisterProvince;
    }

    public void setHouseholdRegisterProvince(String householdRegisterProvince) {
        this.householdRegisterProvince = householdRegisterProvince;
    }

    /**
     * Returns the stored Object as it is; callers cast or convert it.
     */
    public Object getPhone() {
        return phone;
    }

    public void setPhone(Object phone) {
        this.phone = phone;
    }

    public String getHouseholdRegisterCity() {
        return householdRegisterCity;
    }

    public void setHouseholdRegisterCity(String householdRegisterCity) {
        this.householdRegisterCity = householdRegisterCity;
    }

    public String getPlaceProvince() {
        return placeProvince;
    }

    public void setPlaceProvince(String placeProvince) {
        this.placeProvince = placeProvince;
    }

    public String getPlaceCity() {
        return placeCity;
    }

    public void setPlaceCity(String placeCity) {
        this.placeCity = placeCity;
    }

    public String getIsHubeiSojournHistory() {
        return isHubeiSojournHistory;
    }

    public void setIsHubeiSojournHistory(String isHubeiSojournHistory) {
        this.isHubeiSojournHistory = isHubeiSojournHistory;
    }

    public String getArriveHubeiTime() {
        return arriveHubeiTime;
    }

    public void setArriveHubeiTime(String arriveHubeiTime) {
        this.arriveHubeiTime = arriveHubeiTime;
    }

    public String getLeaveHubeiTime() {
        return leaveHubeiTime;
    }

    public void setLeaveHubeiTime(String leaveHubeiTime) {
        this.leaveHubeiTime = leaveHubeiTime;
    }

    public String getHubeiTransport() {
        return hubeiTransport;
    }

    public void setHubeiTransport(String hubeiTransport) {
        this.hubeiTransport = hubeiTransport;
    }

    /**
     * Boolean getters take the form isIs plus the rest of the name, so bean-property tools read
     * the property as isOtherSojournHistory.
     */
    public boolean isIsOtherSojournHistory() {
        return isOtherSojournHistory;
    }

    public void setIsOtherSojournHistory(boolean isOtherSojournHistory) {
        this.isOtherSojournHistory = isOtherSojournHistory;
    }

    public String getOtherCityName() {
        return otherCityName;
    }

    public void setOtherCityName(String otherCityName) {
        this.otherCityName = otherCityName;
    }

    public String getArriveOtherTime() {
        return arriveOtherTime;
    }

    public void setArriveOtherTime(String arriveOtherTime) {
        this.arriveOtherTime = arriveOtherTime;
    }

    public String getLeaveOtherTime() {
        return leaveOtherTime;
    }

    public void setLeaveOtherTime(String leaveOtherTime) {
        this.leaveOtherTime = leaveOtherTime;
    }

    public String getOtherTransport() {
        return otherTransport;
    }

    public void setOtherTransport(String otherTransport) {
        this.otherTransport = otherTransport;
    }

    /**
     * Same naming form; the property is read as isConfirmeCaseContact.
     */
    public boolean isIsConfirmeCaseContact() {
        return isConfirmeCaseContact;
    }

    public void setIsConfirmeCaseContact(boolean isConfirmeCaseContact) {
        this.isConfirmeCaseContact = isConfirmeCaseContact;
    }

    public boolean isIsFeverCoughSymptoms() {
        return isFeverCoughSymptoms;
    }

    public void setIsFeverCoughSymptoms(boolean isFeverCoughSymptoms) {
        this.isFeverCoughSymptoms = isFeverCoughSymptoms;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getRegistrationTime() {
        return registrationTime;
    }

    public void setRegistrationTime(String registrationTime) {
        this.registrationTime = registrationTime;
    }

    /**
     * Same naming form; the property is read as isReturnWork.
     */
    public boolean isIsReturnWork() {
        return isReturnWork;
    }

    public void setIsReturnWork(boolean isReturnWork) {
        this.isReturnWork = isReturnWork;
    }

    public String getReturnWorkProvince() {
        return returnWorkProvince;
    }

    public void setReturnWorkProvince(String returnWorkProvince) {
        this.returnWorkProvince = returnWorkProvince;
    }

    public String getReturnWorkCity() {
        return returnWorkCity;
    }

    public void setReturnWorkCity(String returnWorkCity) {
        this.returnWorkCity = returnWorkCity;
    }

    public String getReturnWorkDate() {
        return returnWorkDate;
    }

    public void setReturnWorkDate(String returnWorkDate) {
        this.returnWorkDate = returnWorkDate;
    }

    /**
     * Returns 0 when the id was never set.
     */
    public int getPersonDatabaseId() {
        return personDatabaseId;
    }

    public void setPersonDatabaseId(int personDatabaseId) {
        this.personDatabaseId = personDatabaseId;
    }

    /**
     * Overrides BaseBean's method and returns null instead of a name.
     */
    @Override
    public String getObjectName() {
        return null;
    }
}
