/*
 * Holds one unit as an id and a name; the name serves as both object name and picker text, so a
 * picker lists units by name while the id stays reachable through getDeptId.
 */
package com.alvivik.szwh.ui.iotequipment.steelprotect.bean;

import com.alvivik.baselib.base.BaseBean;
import com.contrarywind.interfaces.IPickerViewData;

/**
 * 单位（施工单位、监理单位）
 */
public class SgdwBean extends BaseBean implements IPickerViewData {
    private String deptId;
    private String deptName;

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    @Override
    public String getObjectName() {
        return deptName;
    }

    @Override
    public String getPickerViewText() {
        return deptName;
    }
}
