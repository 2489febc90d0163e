/*
 * Holds one tender's headcount and sign-in figures as text, together with lists of names that are
 * signed, unsigned, or unsigned for the week.
 */
package com.alvivik.szwh.ui.home.home.bean;

import com.alvivik.baselib.base.BaseBean;

import java.util.List;

public class DailyReportDetailBean extends BaseBean {

    /**
     * Selection state, set to false whenever an instance is created.
     */
    public boolean isCheck = false;
    /**
     * The percentages and counts are Strings, so any arithmetic needs parsing first and must cope
     * with null or non-numeric text.
     */
    public String contractSignPercent;
    public String fileNum;
    public String laborNum;
    public String laborSignPercent;
    public String managerNum;
    public String managerSignPercent;
    public String signLaborNum;
    public String signManagerNum;
    public String tenderCode;
    public String tenderName;
    public List<String> signManagerName;
    public List<String> unsignManagerName;
    public List<String> unsignWeekName;

    @Override
    public String getObjectName() {
        return null;
    }
}
