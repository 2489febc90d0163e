/*
 * Department record for the supervision screens, with public fields read and set directly. It also
 * serves as a picker item whose label is its department name.
 */
package com.alvivik.szwh.ui.home.processsupervisie.bean;

import com.contrarywind.interfaces.IPickerViewData;
import com.alvivik.baselib.base.BaseBean;

public class SuperviseDeptBean extends BaseBean implements IPickerViewData {

    public String createBy;
    public String createTime;
    public String updateBy;
    public String updateTime;
    public String searchValue;
    public String remark;
    public int deptId;
    public int parentId;
    public String ancestors;
    public String deptName;
    public String orderNum;
    public String leader;
    public String phone;
    public String email;
    public String status;
    public String delFlag;
    public String parentName;
    /**
     * Starts unchecked, and each bean holds its own selection state so pickers and lists can mark
     * the chosen departments.
     */
    public boolean isChecked = false;

    @Override
    public String getObjectName() {
        return null;
    }

    @Override
    public String getPickerViewText() {
        return deptName;
    }
}
