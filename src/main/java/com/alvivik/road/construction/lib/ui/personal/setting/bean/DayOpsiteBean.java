/*
 * Holds a state string and a condition string, both plain text with no check of allowed values.
 */
package com.alvivik.road.construction.lib.ui.personal.setting.bean;

import com.alvivik.baselib.base.BaseBean;

/**
 * 项目日报开关的可选条件
 */
public class DayOpsiteBean extends BaseBean {

    private String state;
    private String condition;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    @Override
    public String getObjectName() {
        // Returns null, so no display name is offered.
        return null;
    }
}
