package com.alvivik.road.construction.lib.ui.home.bean;

import com.alvivik.road.construction.lib.ui.view.popup.PopupItemBean;
import com.contrarywind.interfaces.IPickerViewData;

/**
 * 标段：筛选弹窗里显示名称（getPickerViewText），选中状态在 PopupItemBean
 */
public class BidsBean extends PopupItemBean implements IPickerViewData {
    private String id;
    private String pickerViewText;
    private String projectName;

    public String getId() {
        return id;
    }

    /**
     * The tender's shown name: the server's pickerViewText, or its projectName (the tender name the
     * section lines and the home screen's tender list carry) when that is absent.
     */
    @Override
    public String getPickerViewText() {
        return pickerViewText != null ? pickerViewText : projectName;
    }

    public String getProjectName() {
        return projectName;
    }

    @Override
    public String getObjectName() {
        return getPickerViewText();
    }
}
