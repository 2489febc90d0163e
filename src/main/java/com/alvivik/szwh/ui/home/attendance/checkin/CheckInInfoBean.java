package com.alvivik.szwh.ui.home.attendance.checkin;

import com.alvivik.baselib.base.BaseBean;

/**
 * Registration form sent to and read from the check-in server. Fields are protected, so
 * CheckInLogic in the same package fills phone and projectCode directly.
 */
public class CheckInInfoBean extends BaseBean {

    /**
     * arriveHubeiTime : 2020-09-01		到达湖北时间
     * isHubeiSojournHistory : 1			是否有湖北旅居史 1有  2没有
     * hubeiTransport : 公车				到达湖北交通工具
     * leaveHubeiTime : 2020-09-02		离开湖北时间
     * arriveOtherTime : 2020-09-02		到达外地时间
     * isOtherSojournHistory : false		是否外地旅居史
     * otherCityName : 北京					外地地名
     * otherTransport : 汽车				外地交通工具
     * leaveOtherTime : 2020-09-04		离开外地时间
     * isConfirmeCaseContact : false 		是否接触确诊人员
     * isFeverCoughSymptoms : false 		是否发烧咳嗽症状
     * isReturnWork : false					是否返回工作
     * returnWorkProvince : 湖北				返回工作省
     * returnWorkCity : 黄石				返回工作市
     * returnWorkDate : 2020-09-03		返回工作时间
     * userId : 1							个人id(请求不需要直接只添加就可以了)
     * projectCode : 1						项目code(请求不需要直接只添加就可以了)
     * phone : 							个人电话
     * placeProvince : 湖北省
     * placeCity : 荆州市
     * household_register_province : 湖北省
     * household_register_city : 随州市
     */
    protected String projectCode;
    protected String userId;//用户id
    protected String phone;//用户手机号
    protected String placeProvince; //所在地省
    protected String placeCity;//所在地市
    protected String householdRegisterProvince;//户籍所在省
    protected String householdRegisterCity;//户籍所在市

    protected String arriveHubeiTime;
    protected String leaveHubeiTime;
    protected String arriveOtherTime;
    protected String leaveOtherTime;
    protected String otherCityName;
    protected String hubeiTransport;
    protected String otherTransport;

    protected String returnWorkDate;

    protected String telephone;
    protected String returnWorkProvince;
    protected String returnWorkCity;

    /**
     * This flag alone is an int (1 or 2, per the note above); the other yes/no flags are booleans,
     * so the two kinds are not interchangeable.
     */
    protected int isHubeiSojournHistory;
    protected boolean isOtherSojournHistory;
    protected boolean isConfirmeCaseContact;
    protected boolean isFeverCoughSymptoms;
    protected boolean isReturnWork;

    protected String registrationTime;

    @Override
    public String getObjectName() {
        return null;
    }
}
