/*
 * Holds one daily-report setting row as strings: id, name, date and score, of which
 * DayPaperAdapter shows name and score.
 */
package com.alvivik.road.construction.lib.ui.personal.setting.bean;

import com.alvivik.baselib.base.BaseBean;

/**
 * 日报设置列表一条
 */
public class DayPaperBean extends BaseBean {

    private String id;
    /**
     * May be null; DayPaperAdapter then shows a numbered default label instead.
     */
    private String name;
    private String date;
    /**
     * Kept as text; DayPaperAdapter shows it with 分 appended.
     */
    private String score;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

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

    @Override
    public String getObjectName() {
        // Returns null rather than name.
        return null;
    }
}
