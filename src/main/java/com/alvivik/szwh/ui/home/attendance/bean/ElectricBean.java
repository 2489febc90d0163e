package com.alvivik.szwh.ui.home.attendance.bean;

import com.alvivik.baselib.base.BaseBean;

/**
 * 项目的电子围栏。pointsBd 为百度坐标的围栏 JSON：若干个圈，每圈是 [经度, 纬度] 点的数组
 */
public class ElectricBean extends BaseBean {

    private String pointsBd;

    public String getPointsBd() {
        return pointsBd;
    }

    public void setPointsBd(String pointsBd) {
        this.pointsBd = pointsBd;
    }

    @Override
    public String getObjectName() {
        return null;
    }
}
