package com.gallelor.bean;

import com.alvivik.baselib.base.BaseBean;

/**
 * The project chosen in the app, as kept under "selected_project"; an empty one when none is kept.
 */
public class ProjectBean extends BaseBean {

    @Override
    public String getObjectName() {
        return null;
    }
}
