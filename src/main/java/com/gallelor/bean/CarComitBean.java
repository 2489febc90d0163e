/*
 * Data bean pairing a component id and a carbonation depth, both Strings, with an int id. It has
 * accessors only and returns null from getObjectName.
 */
package com.gallelor.bean;

import com.alvivik.baselib.base.BaseBean;

public class CarComitBean extends BaseBean {
    private String componentId;//构件编号
    private String carbonationDepth;//碳化深度
    /**
     * Unlike the two Strings, id is an int and reads 0 until set.
     */
    private int id;


    public String getComponentId() {
        return componentId;
    }

    public void setComponentId(String componentId) {
        this.componentId = componentId;
    }

    public String getCarbonationDepth() {
        return carbonationDepth;
    }

    public void setCarbonationDepth(String carbonationDepth) {
        this.carbonationDepth = carbonationDepth;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public String getObjectName() {
        return null;
    }
}
