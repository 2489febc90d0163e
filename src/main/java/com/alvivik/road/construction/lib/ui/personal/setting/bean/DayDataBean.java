/*
 * Holds one day's daily-report data as plain fields: a date string, a score string and the list of
 * DayPaperBean entries.
 */
package com.alvivik.road.construction.lib.ui.personal.setting.bean;

import com.alvivik.baselib.base.BaseBean;
import java.util.List;

/**
 * 某日的项目日报数据（PersonSetting/getProjectDailyByDate）
 */
public class DayDataBean extends BaseBean {

    private String date;
    private String score;
    /**
     * Null until set; the bean never creates an empty list on its own.
     */
    private List<DayPaperBean> dailyList;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public List<DayPaperBean> getDailyList() {
        return dailyList;
    }

    public void setDailyList(List<DayPaperBean> dailyList) {
        this.dailyList = dailyList;
    }

    @Override
    public String getObjectName() {
        // Returns null, so this bean gives no display name.
        return null;
    }
}
