/*
 * Holds an id and a name for one dictionary entry.
 */
package com.alvivik.road.construction.lib.ui.personal.setting.bean;

import com.alvivik.baselib.base.BaseBean;

/**
 * 字典中的结构层或材料类型
 */
public class JgcBean extends BaseBean {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getObjectName() {
        // Returns name, so the entry's display name is its name, and null when name is unset.
        return name;
    }
}
