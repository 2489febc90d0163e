/*
 * Serializable display row holding two name-value pairs, left and right, all as text.
 */
package com.alvivik.szwh.ui.home.envirenmentpro.bean;

import java.io.Serializable;

/**
 * 地图弹窗中的一行：左右两组名称和数值。
 */
public class WeatherBean implements Serializable {

    /**
     * Each side is set on its own, so one side can stay null while the other is filled.
     */
    private String leftName;
    private String leftValue;
    private String rightName;
    private String rightValue;

    public String getLeftName() {
        return leftName;
    }

    public void setLeftName(String leftName) {
        this.leftName = leftName;
    }

    public String getLeftValue() {
        return leftValue;
    }

    public void setLeftValue(String leftValue) {
        this.leftValue = leftValue;
    }

    public String getRightName() {
        return rightName;
    }

    public void setRightName(String rightName) {
        this.rightName = rightName;
    }

    public String getRightValue() {
        return rightValue;
    }

    public void setRightValue(String rightValue) {
        this.rightValue = rightValue;
    }
}
