/*
 * Holds one instrument as an id and a machine name. getObjectName and getPickerViewText both
 * return the name, so every display reads the same label, while getTarget returns the id
 * unchanged.
 */
package com.alvivik.szwh.ui.iotequipment.steelprotect.bean;

import com.alvivik.szwh.base.BaseMultChoiceBean;
import com.contrarywind.interfaces.IPickerViewData;

/**
 * 仪器设备：单选器显示名称，多选器提交 id
 */
public class EquiementBean extends BaseMultChoiceBean implements IPickerViewData {
    private String id;
    private String machineName;//设备名称

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMachineName() {
        return machineName;
    }

    public void setMachineName(String machineName) {
        this.machineName = machineName;
    }

    @Override
    public String getObjectName() {
        return machineName;
    }

    @Override
    public String getPickerViewText() {
        return machineName;
    }

    @Override
    public String getTarget() {
        return id;
    }
}
