/*
 * A bridge option for pickers. One class serves two reply shapes: lookup by contract section fills
 * bridgeName, and lookup by project fills projectName. getPickerViewText and getObjectName both
 * return whichever name is filled, so either reply shows correctly in a picker.
 */
package com.alvivik.szwh.ui.iotequipment.pilefoundation.bean;

import com.alvivik.baselib.base.BaseBean;
import com.contrarywind.interfaces.IPickerViewData;

/**
 * 桥梁：按合同段查询桥梁（bridgeName）或按项目查询（projectName）两种返回都落在这里，选择器显示有值的那个名称
 */
public class BridgeBean extends BaseBean implements IPickerViewData {
    private String id;
    private String bridgeName;//桥梁名称
    private String projectName;//按项目查询时的名称

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBridgeName() {
        return bridgeName;
    }

    public void setBridgeName(String bridgeName) {
        this.bridgeName = bridgeName;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    @Override
    public String getObjectName() {
        return getPickerViewText();
    }

    @Override
    public String getPickerViewText() {
        // bridgeName wins when it is non-null and non-empty; otherwise projectName is returned,
        // even if that is null. E.g. bridgeName "" with projectName "P1" gives "P1", and both null
        // gives null.
        return bridgeName != null && bridgeName.length() > 0 ? bridgeName : projectName;
    }
}
