package com.alvivik.road.construction.lib.ui.home.bean;

import com.alvivik.road.construction.lib.ui.view.popup.PopupItemBean;

/**
 * 标段：筛选弹窗里显示名称（getPickerViewText），选中状态在 PopupItemBean
 */
public class BidsBean extends PopupItemBean {
    private String id;
    private String pickerViewText;
    private String projectName;

    public String getId() {
        return id;
    }

    public String getPickerViewText() {
        return pickerViewText;
    }

    public String getProjectName() {
        return projectName;
    }

    @Override
    public String getObjectName() {
        return pickerViewText;
    }
}
