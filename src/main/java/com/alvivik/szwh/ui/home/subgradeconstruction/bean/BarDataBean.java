/*
 * One histogram bucket as text: xData is the label, a range such as 100.00~100.20, and yData the
 * count in it, such as 2; callers must parse both.
 */
package com.alvivik.szwh.ui.home.subgradeconstruction.bean;

import com.alvivik.baselib.base.BaseBean;

public class BarDataBean extends BaseBean {
    /**
     * "xData": "100.00~100.20",
     * "yData": "2"
     */
    private String xData;
    private String yData;

    public String getXData() {
        return xData;
    }

    public void setXData(String xData) {
        this.xData = xData;
    }

    public String getYData() {
        return yData;
    }

    public void setYData(String yData) {
        this.yData = yData;
    }

    @Override
    public String getObjectName() {
        return null;
    }
}
