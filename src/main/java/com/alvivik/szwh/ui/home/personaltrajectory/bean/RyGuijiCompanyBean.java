/*
 * Describes one department record and lets it appear as an option in a picker through
 * IPickerViewData. Both the picker text and getObjectName return deptName.
 */
package com.alvivik.szwh.ui.home.personaltrajectory.bean;

import com.contrarywind.interfaces.IPickerViewData;
import com.alvivik.baselib.base.BaseBean;

public class RyGuijiCompanyBean extends BaseBean implements IPickerViewData {

    public String createTime;
    public String orderNum;
    public Integer parentId;
    public String ancestors;
    public String status;
    public String email;
    public String updateBy;
    public String delFlag;
    public String parentName;
    public String leader;
    public String createBy;
    public String updateTime;
    public Integer deptId;
    public String remark;
    public String deptName;
    public String phone;
    public String searchValue;

    @Override
    public String getObjectName() {
        // Returns the same value as getPickerViewText, so any code using either name sees
        // identical text; a null deptName yields null.
        return deptName;
    }

    @Override
    public String getPickerViewText() {
        // The picker shows deptName as the option's label.
        return deptName;
    }
}
