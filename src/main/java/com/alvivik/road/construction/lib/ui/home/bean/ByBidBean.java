/*
 * Holds two String values, dTime and typeName, with getters only. The getter is named getDTime
 * after the field.
 */
package com.alvivik.road.construction.lib.ui.home.bean;

import java.io.Serializable;

public class ByBidBean implements Serializable {
    private String dTime;
    private String typeName;

    public String getDTime() {
        return dTime;
    }

    public String getTypeName() {
        return typeName;
    }
}
