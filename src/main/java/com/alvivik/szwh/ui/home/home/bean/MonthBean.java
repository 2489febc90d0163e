package com.alvivik.szwh.ui.home.home.bean;

import com.google.gson.annotations.SerializedName;
import com.alvivik.baselib.base.BaseBean;

/**
 * Holds a month label, the total mileage as text, and a selection flag, all behind getters and
 * setters.
 */
public class MonthBean extends BaseBean {

    /**
     * Gson's SerializedName maps the JSON key "Month", with a capital M, onto this field; without
     * it the key would not match the field name.
     */
    @SerializedName("Month")
    private String month;
    /**
     * The mileage is text, so summing or comparing it needs parsing.
     */
    private String totalMileage;
    /**
     * isSelect() and setSelect() follow the boolean bean naming style for this flag.
     */
    private boolean isSelect;

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getTotalMileage() {
        return totalMileage;
    }

    public void setTotalMileage(String totalMileage) {
        this.totalMileage = totalMileage;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    @Override
    public String getObjectName() {
        return null;
    }
}
