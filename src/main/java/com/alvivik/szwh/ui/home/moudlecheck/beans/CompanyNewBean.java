/*
 * Holds a unit's id and name as a Serializable value; the picker wheel shows deptName, and code
 * reads deptId to send the choice on.
 */
package com.alvivik.szwh.ui.home.moudlecheck.beans;

import com.contrarywind.interfaces.IPickerViewData;
import java.io.Serializable;

/**
 * 检测单位：单位 id 和名称。
 */
public class CompanyNewBean implements Serializable, IPickerViewData {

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

    /**
     * The wheel shows only deptName; deptId is not visible to the user and must be read from the
     * chosen object.
     */
    @Override
    public String getPickerViewText() {
        return deptName;
    }
}
