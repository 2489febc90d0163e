/*
 * Holds one money-flow filter choice: a display name in type and the code in flowType. A picker
 * lists the choice by its name.
 */
package com.alvivik.szwh.ui.home.labormanager.bean;

import com.contrarywind.interfaces.IPickerViewData;
import java.io.Serializable;

/**
 * 资金流向筛选项：显示的名称和发给接口的 flowType（"1" 收入，"2" 支出，"" 全部）。
 */
public class MoneyFlowBean implements Serializable, IPickerViewData {

    private String type;
    private String flowType;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFlowType() {
        return flowType;
    }

    public void setFlowType(String flowType) {
        this.flowType = flowType;
    }

    @Override
    public String getPickerViewText() {
        // The picker shows type, so an unset type gives null text.
        return type;
    }
}
