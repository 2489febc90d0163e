/*
 * User record with login, contact, role and post fields. It nests a department bean, so a picked
 * user also carries its department.
 */
package com.alvivik.szwh.ui.home.processsupervisie.bean;

import com.gallelor.base.BaseWithEmptyPageBean;

public class SuperviseUserBean extends BaseWithEmptyPageBean {

    public String createBy;
    public String createTime;
    public String updateBy;
    public String updateTime;
    public String searchValue;
    public String remark;
    public boolean admin;
    public int userId;
    public int deptId;
    public String loginName;
    public String userName;
    public String sex;
    public String avatar;
    public String phonenumber;
    public String password;
    public String salt;
    public String status;
    public String delFlag;
    public int parentId;
    public String loginDate;
    public String loginIp;
    public String roleIds;
    public String postIds;
    public int roleId;
    /**
     * Reuses the department bean and stays null if it is never filled in.
     */
    public SuperviseDeptBean dept;
    public String dailygk;
    public String email;
    /**
     * Has no initializer, unlike the department bean's flag, but Java still starts it as false.
     */
    public boolean isChecked;


    @Override
    public String getObjectName() {
        return null;
    }
}
