/*
 * Holds a scoring module as a code and a display name, both strings; getObjectName returns null
 * rather than moduleName.
 */
package com.alvivik.road.construction.lib.ui.query.score.bean;

import com.alvivik.baselib.base.BaseBean;

/**
 * 评分模块
 */
public class ModuleTypeBean extends BaseBean {

    private String module;
    private String moduleName;

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    @Override
    public String getObjectName() {
        return null;
    }
}
