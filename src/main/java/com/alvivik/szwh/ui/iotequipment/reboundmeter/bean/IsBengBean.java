/*
 * Holds one choice for the pumped-concrete yes/no picker. getObjectName and getPickerViewText both
 * return text, so the label in the picker and the bean's name always match, and pumpingConcrete
 * travels beside it unchanged.
 */
package com.alvivik.szwh.ui.iotequipment.reboundmeter.bean;

import com.alvivik.baselib.base.BaseBean;
import com.contrarywind.interfaces.IPickerViewData;

/**
 * 是否泵送的选项（本地构造的两项：是/否）
 */
public class IsBengBean extends BaseBean implements IPickerViewData {
    private String text;//显示文字
    private String pumpingConcrete;//提交的值 "true"/"false"

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getPumpingConcrete() {
        return pumpingConcrete;
    }

    public void setPumpingConcrete(String pumpingConcrete) {
        this.pumpingConcrete = pumpingConcrete;
    }

    @Override
    public String getObjectName() {
        return text;
    }

    @Override
    public String getPickerViewText() {
        return text;
    }
}
