/*
 * Holds two lists delivered together, machines as MachineNameBean entries and work areas as
 * ConstructAreaBean entries; getObjectName returns null, so the bean itself has no display name.
 */
package com.alvivik.szwh.ui.home.subgradeconstruction.bean;

import com.alvivik.baselib.base.BaseBean;

import java.util.List;

public class RollManageBean extends BaseBean {

    private List<MachineNameBean> equipList;
    private List<ConstructAreaBean> workAreaList;

    public List<MachineNameBean> getEquipList() {
        return equipList;
    }

    public void setEquipList(List<MachineNameBean> equipList) {
        this.equipList = equipList;
    }

    public List<ConstructAreaBean> getWorkAreaList() {
        return workAreaList;
    }

    public void setWorkAreaList(List<ConstructAreaBean> workAreaList) {
        this.workAreaList = workAreaList;
    }

    @Override
    public String getObjectName() {
        return null;
    }

}
