/*
 * Read-only pair of strings, tupian and tupian2, with no setters and no parsing.
 */
package com.alvivik.road.construction.lib.ui.transport.bean;

import java.io.Serializable;

public class XiangqingBean implements Serializable {
    private String tupian;
    private String tupian2;

    public String getTupian() {
        return tupian;
    }

    public String getTupian2() {
        return tupian2;
    }
}
