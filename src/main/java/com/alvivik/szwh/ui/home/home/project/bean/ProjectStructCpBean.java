/*
 * Describes one department record and lets it appear as an option in a picker wheel.
 */
package com.alvivik.szwh.ui.home.home.project.bean;

import com.contrarywind.interfaces.IPickerViewData;
import com.alvivik.baselib.base.BaseBean;

public class ProjectStructCpBean extends BaseBean implements IPickerViewData {

    public String createBy;
    public String createTime;
    public boolean delFlag;
    public int departmentId;
    public String departmentName;
    public String flag;
    public int id;
    public String remark;
    public String updateBy;
    public String updateTime;

    @Override
    public String getObjectName() {
        return null;
    }

    /**
     * The picker lists each option by departmentName; neither id nor departmentId appears in the
     * option text.
     */
    @Override
    public String getPickerViewText() {
        return departmentName;
    }
}
