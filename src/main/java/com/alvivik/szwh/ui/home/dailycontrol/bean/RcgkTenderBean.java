/*
 * Tender section with a numeric id, shown by its name both in pickers and as its object name.
 */
package com.alvivik.szwh.ui.home.dailycontrol.bean;

import com.alvivik.baselib.base.BaseBean;
import com.contrarywind.interfaces.IPickerViewData;

/**
 * 标段（工区）：id 与名称
 */
public class RcgkTenderBean extends BaseBean implements IPickerViewData {

    /**
     * An int here, while BidBean's id is a String.
     */
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Both overrides return name, so the picker text and the object name always agree.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }

    @Override
    public String getObjectName() {
        return name;
    }
}
