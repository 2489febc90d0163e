/*
 * Serializable holder for one row of a record, kept entirely as strings. Every field is null until
 * its setter runs, and no accessor checks or converts a value, so a pressure arrives as text and
 * must be parsed by whoever needs a number.
 */
package com.alvivik.szwh.ui.home.beamcons.bean;

import java.io.Serializable;

/**
 * 张拉或压浆记录中的一孔：孔号、第一个压力值，张拉有状态，压浆有第二个压力值。
 */
public class IntenlligentBean implements Serializable {

    private String typeName;
    private String kong;
    private String press1;
    private String press2;
    private String state;

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getKong() {
        return kong;
    }

    public void setKong(String kong) {
        this.kong = kong;
    }

    public String getPress1() {
        return press1;
    }

    public void setPress1(String press1) {
        this.press1 = press1;
    }

    public String getPress2() {
        return press2;
    }

    public void setPress2(String press2) {
        this.press2 = press2;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
