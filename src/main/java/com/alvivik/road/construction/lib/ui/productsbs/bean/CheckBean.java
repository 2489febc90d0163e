/*
 * Mutable index/value pair of strings with getters and setters; both are null until set.
 */
package com.alvivik.road.construction.lib.ui.productsbs.bean;

import java.io.Serializable;

public class CheckBean implements Serializable {
    private String index;
    private String value;

    public String getIndex() {
        return index;
    }

    public String getValue() {
        return value;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
