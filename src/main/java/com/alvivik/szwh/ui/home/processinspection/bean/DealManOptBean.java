/*
 * Holds one selectable person, with user id, name, phone number and a checked flag that the
 * selection list toggles in place.
 */
package com.alvivik.szwh.ui.home.processinspection.bean;

import com.gallelor.base.BaseWithEmptyPageBean;

/**
 * 可选的处理人
 */
public class DealManOptBean extends BaseWithEmptyPageBean {

    private String userId;
    private String userName;
    private String phonenumber;
    /**
     * Starts false on each new instance, so a freshly built list has no one selected until
     * setChecked(true) is called.
     */
    private boolean checked;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPhonenumber() {
        return phonenumber;
    }

    public void setPhonenumber(String phonenumber) {
        this.phonenumber = phonenumber;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
