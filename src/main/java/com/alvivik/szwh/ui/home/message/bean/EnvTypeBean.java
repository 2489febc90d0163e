/*
 * Carries one environment-monitoring type as a key/value pair; dicValue is what the picker and
 * getObjectName return, while neither method ever returns dicKey.
 */
package com.alvivik.szwh.ui.home.message.bean;

import com.alvivik.baselib.base.BaseBean;
import com.contrarywind.interfaces.IPickerViewData;

/**
 * 环境监测类型字典项
 */
public class EnvTypeBean extends BaseBean implements IPickerViewData {

    private String dicKey;
    private String dicValue;

    public String getDicKey() {
        return dicKey;
    }

    public void setDicKey(String dicKey) {
        this.dicKey = dicKey;
    }

    public String getDicValue() {
        return dicValue;
    }

    public void setDicValue(String dicValue) {
        this.dicValue = dicValue;
    }

    /**
     * Both display methods return the same dicValue, so changing the label means changing one
     * field.
     */
    @Override
    public String getObjectName() {
        return dicValue;
    }

    @Override
    public String getPickerViewText() {
        return dicValue;
    }

}
