/*
 * Holds one person record with many fields, each kept as a private field behind a plain getter and
 * setter. The fields include identity and contact data, project, tender, company and department
 * ids and names, face and health details, sign dates with start and current coordinates, paging
 * and search values, and create and update stamps. No accessor validates, converts or copies
 * anything: whatever is set, null included, is returned as is. Numeric ids are Integer, so an
 * absent id reads as null rather than 0, while page values, times and coordinates are plain
 * Strings with no format enforced.
 */
package com.alvivik.szwh.ui.login.bean;

import com.alvivik.baselib.base.BaseBean;

public class RegisterReturnPersonBean extends BaseBean {

    /**
     * 人员编码
     */
    private String personCode;
    /**
     * 对讲机sn编码
     */
    private String intercomSn;
    /**
     * 岗位
     */
    private String post;
    /**
     * 专业
     */
    private String major;
    /**
     * 电话
     */
    private String phone;
    /**
     * 人员姓名
     */
    private String name;
    /**
     * 工程项目编号
     */
    private Integer projectId;
    /**
     * 标段编号
     */
    private Integer tenderId;
    /**
     * 企业编号
     */
    private Integer companyId;
    /**
     * 进场时间
     */
    private String approachTime;
    /**
     * 离场时间
     */
    private String appearanceTime;

    /**
     * 安全帽编号
     */
    private Integer safetyHatId;
    /**
     * id
     */
    private Integer id;
    /**
     * 用户表主键
     */
    private Integer sysUserId;
    /**
     * 人员类型
     */
    private Integer personType;
    /**
     * 所属工程项目编号
     */
    private String projectCode;
    /**
     * 所属工程项目名称
     */
    private String projectName;
    /**
     * 所属标段名称
     */
    private String tenderName;
    /**
     * 所属企业名称
     */
    private String companyName;

    /**
     * 备注
     */
    private String remark;

    //---------------------------人脸识别---------------------------
    /**
     * 头像
     */
    private String headImage;
    /**
     * Stored as a String, so leading zeros and any trailing letter survive unchanged.
     */
    private String idNumber;
    /**
     * 性别
     */
    private String gender;
    /**
     * 健康状态
     */
    private String healthStatus;
    /**
     * 温度
     */
    private String temperature;
    /**
     * 岗位名称
     */
    private String postName;

    /**
     * 文化程度
     */
    private String education;
    /**
     * signDate and signDateStr are separate Strings; setting one never updates the other.
     */
    private String signDate;
    /**
     * The start coordinates are kept apart from longitudeBd and latitudeBd below, and nothing here
     * ties the two pairs together.
     */
    private String startLongitudeBd;
    private String startLatitudeBd;

    /**
     * Strings, not numbers: any arithmetic needs parsing first, and parsing a null or empty value
     * fails.
     */
    private String longitudeBd;
    private String latitudeBd;

    private String signDateStr;
    /**
     * searchValue, pageNum and pageSize sit in the same record as the person data and have no
     * default, so they stay null unless set.
     */
    private String searchValue;
    /**
     * Kept as a String; a caller wanting a number must parse it, and "" or null will not parse.
     */
    private String pageNum;
    private String pageSize;

    /**
     * updateBy and createBy are Integer while updateTime and createTime are String, so the two
     * halves of each stamp have different null behaviour.
     */
    private Integer updateBy;
    private String updateTime;

    /**
     * 籍贯
     */
    private String nativePlace;
    /**
     * 毕业院校
     */
    private String graduationUniversities;
    /**
     * 血型
     */
    private Integer bloodType;
    /**
     * 民族
     */
    private String famousRace;
    /**
     * 出生日期
     */
    private String birthDate;
    /**
     * 既往病史
     */
    private String  pastMedicalHistory;
    /**
     * A null value here is returned unchanged by getCreateBy.
     */
    private Integer createBy;
    /**
     * 部门编号
     */
    private Integer deptId;
    /**
     * 部门编码
     */
    private String deptCode;

    /**
     * Free text with no date type; comparing two values compares text, not time.
     */
    private String createTime;


    /**
     * 关联标段编号串
     */
    private String tenderList;

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getLongitudeBd() {
        return longitudeBd;
    }

    public void setLongitudeBd(String longitudeBd) {
        this.longitudeBd = longitudeBd;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getSignDate() {
        return signDate;
    }

    public void setSignDate(String signDate) {
        this.signDate = signDate;
    }

    public String getPersonCode() {
        return personCode;
    }

    public void setPersonCode(String personCode) {
        this.personCode = personCode;
    }

    public String getPost() {
        return post;
    }

    public void setPost(String post) {
        this.post = post;
    }

    public String getMajor() {
        return major;
    }

    public void setMajor(String major) {
        this.major = major;
    }



    /**
     * Returns null when the id was never set; unboxing it into an int throws NullPointerException.
     */
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getStartLongitudeBd() {
        return startLongitudeBd;
    }

    public void setStartLongitudeBd(String startLongitudeBd) {
        this.startLongitudeBd = startLongitudeBd;
    }

    /**
     * Like the other Integer getters, returns null rather than 0 when unset.
     */
    public Integer getDeptId() {
        return deptId;
    }

    public void setDeptId(Integer deptId) {
        this.deptId = deptId;
    }

    public String getDeptCode() {
        return deptCode;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    /**
     * Returns the whole joined string; splitting it into ids is left to the caller.
     */
    public String getTenderList() {
        return tenderList;
    }

    public void setTenderList(String tenderList) {
        this.tenderList = tenderList;
    }

    /**
     * Integer, so check for null before unboxing.
     */
    public Integer getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Integer companyId) {
        this.companyId = companyId;
    }

    public String getHealthStatus() {
        return healthStatus;
    }

    public void setHealthStatus(String healthStatus) {
        this.healthStatus = healthStatus;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNativePlace() {
        return nativePlace;
    }

    public void setNativePlace(String nativePlace) {
        this.nativePlace = nativePlace;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getLatitudeBd() {
        return latitudeBd;
    }

    public void setLatitudeBd(String latitudeBd) {
        this.latitudeBd = latitudeBd;
    }

    public String getApproachTime() {
        return approachTime;
    }

    public void setApproachTime(String approachTime) {
        this.approachTime = approachTime;
    }

    /**
     * Returns null if unset, so unboxing the result directly into an int throws.
     */
    public Integer getProjectId() {
        return projectId;
    }

    public void setProjectId(Integer projectId) {
        this.projectId = projectId;
    }

    public String getTenderName() {
        return tenderName;
    }

    public void setTenderName(String tenderName) {
        this.tenderName = tenderName;
    }

    public String getSignDateStr() {
        return signDateStr;
    }

    public void setSignDateStr(String signDateStr) {
        this.signDateStr = signDateStr;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    /**
     * An Integer code, not text; null means unset, and nothing here checks the range.
     */
    public Integer getBloodType() {
        return bloodType;
    }

    public void setBloodType(Integer bloodType) {
        this.bloodType = bloodType;
    }

    /**
     * Integer; null when the record carries no tender id.
     */
    public Integer getTenderId() {
        return tenderId;
    }

    public void setTenderId(Integer tenderId) {
        this.tenderId = tenderId;
    }

    public String getAppearanceTime() {
        return appearanceTime;
    }

    public void setAppearanceTime(String appearanceTime) {
        this.appearanceTime = appearanceTime;
    }



    public Integer getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(Integer updateBy) {
        this.updateBy = updateBy;
    }



    public String getProjectCode() {
        return projectCode;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }



    public String getPostName() {
        return postName;
    }

    public void setPostName(String postName) {
        this.postName = postName;
    }

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    /**
     * Integer; null when unset, which a caller must handle before unboxing.
     */
    public Integer getSysUserId() {
        return sysUserId;
    }

    public void setSysUserId(Integer sysUserId) {
        this.sysUserId = sysUserId;
    }



    /**
     * Returns the raw Integer code; no meaning is attached to its values here.
     */
    public Integer getPersonType() {
        return personType;
    }

    public void setPersonType(Integer personType) {
        this.personType = personType;
    }

    public String getGraduationUniversities() {
        return graduationUniversities;
    }

    public void setGraduationUniversities(String graduationUniversities) {
        this.graduationUniversities = graduationUniversities;
    }

    public String getStartLatitudeBd() {
        return startLatitudeBd;
    }

    public void setStartLatitudeBd(String startLatitudeBd) {
        this.startLatitudeBd = startLatitudeBd;
    }



    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getFamousRace() {
        return famousRace;
    }

    public void setFamousRace(String famousRace) {
        this.famousRace = famousRace;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    /**
     * Returns the String as stored; no default page number is filled in.
     */
    public String getPageNum() {
        return pageNum;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public Integer getCreateBy() {
        return createBy;
    }

    public void setCreateBy(Integer createBy) {
        this.createBy = createBy;
    }

    public String getIntercomSn() {
        return intercomSn;
    }

    public void setIntercomSn(String intercomSn) {
        this.intercomSn = intercomSn;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Integer, returned as stored, null included.
     */
    public Integer getSafetyHatId() {
        return safetyHatId;
    }

    public void setSafetyHatId(Integer safetyHatId) {
        this.safetyHatId = safetyHatId;
    }

    public String getSearchValue() {
        return searchValue;
    }

    public void setSearchValue(String searchValue) {
        this.searchValue = searchValue;
    }

    public String getPastMedicalHistory() {
        return pastMedicalHistory;
    }

    public void setPastMedicalHistory(String pastMedicalHistory) {
        this.pastMedicalHistory = pastMedicalHistory;
    }

    /**
     * Returns null unconditionally, so any caller reading a name from this bean gets null.
     */
    @Override
    public String getObjectName() {
        return null;
    }
}
