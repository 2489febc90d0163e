/*
 * Serializable holder for the text of one reading.
 */
package com.alvivik.szwh.ui.home.envirenmentpro.bean;

import java.io.Serializable;

/**
 * 监测点某项指标的一次读数（数值文字）。
 */
public class MonitorAdrBean implements Serializable {

    /**
     * Stored as text; the number is not parsed or checked here.
     */
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
