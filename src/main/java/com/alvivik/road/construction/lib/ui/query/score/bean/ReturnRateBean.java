/*
 * One pie slice as a name and a value, both strings; the value must be parsed to a number before
 * it is used as a share.
 */
package com.alvivik.road.construction.lib.ui.query.score.bean;

import com.alvivik.baselib.base.BaseBean;

/**
 * 饼图一项：名称与数值
 */
public class ReturnRateBean extends BaseBean {

    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String getObjectName() {
        return null;
    }
}
