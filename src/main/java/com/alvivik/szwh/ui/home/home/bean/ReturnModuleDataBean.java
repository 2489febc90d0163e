/*
 * Groups menu entries under one module name; the list holds OtherAppBean items whose transient
 * icon and module fields are not written when this object is serialized.
 */
package com.alvivik.szwh.ui.home.home.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 模块分组及其菜单
 */
public class ReturnModuleDataBean implements Serializable {

    private String name;
    private List<OtherAppBean> list;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<OtherAppBean> getList() {
        return list;
    }

    public void setList(List<OtherAppBean> list) {
        this.list = list;
    }
}
