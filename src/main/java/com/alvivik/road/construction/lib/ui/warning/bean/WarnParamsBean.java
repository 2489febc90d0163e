/*
 * Carries the two option lists for filtering the warning list, each a list of PlateBean, through
 * plain getters and setters; both lists stay null until set, and getObjectName is overridden to
 * return null.
 */
package com.alvivik.road.construction.lib.ui.warning.bean;

import com.alvivik.baselib.base.BaseBean;
import java.util.List;

/**
 * 预警列表查询条件
 */
public class WarnParamsBean extends BaseBean {

    private List<PlateBean> biaoduanList;
    private List<PlateBean> moduleList;

    public List<PlateBean> getBiaoduanList() {
        return biaoduanList;
    }

    public void setBiaoduanList(List<PlateBean> biaoduanList) {
        this.biaoduanList = biaoduanList;
    }

    public List<PlateBean> getModuleList() {
        return moduleList;
    }

    public void setModuleList(List<PlateBean> moduleList) {
        this.moduleList = moduleList;
    }

    @Override
    public String getObjectName() {
        return null;
    }
}
