/*
 * Describes one equipment type together with usage figures. Both getObjectName and
 * getPickerViewText return equipmentTypeName, so the type name is also the label shown when the
 * bean is used as picker data.
 */
package com.alvivik.szwh.ui.home.devicemanage.bean;

import com.contrarywind.interfaces.IPickerViewData;
import com.alvivik.baselib.base.BaseBean;

public class DeviceGlTypeBean extends BaseBean implements IPickerViewData {

    public String equipmentTypeName;
    public String equipmentType;
    public String onSence;//停车时长百分比
    public String workingDuration;//工作时长百分比
    public String departure;//工期利用率
    public String date;

    @Override
    public String getObjectName() {
        return equipmentTypeName;
    }

    /**
     * IPickerViewData needs this text to label the option. A null equipmentTypeName gives a null
     * label.
     */
    @Override
    public String getPickerViewText() {
        return equipmentTypeName;
    }
}
