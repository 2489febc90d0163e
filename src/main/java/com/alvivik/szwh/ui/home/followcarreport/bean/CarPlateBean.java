/*
 * Vehicle plate with a string id, shown by its plate text both in pickers and as its object name.
 */
package com.alvivik.szwh.ui.home.followcarreport.bean;

import com.alvivik.baselib.base.BaseBean;
import com.contrarywind.interfaces.IPickerViewData;

/**
 * 车牌
 */
public class CarPlateBean extends BaseBean implements IPickerViewData {

    private String id;
    /**
     * Display text for both overrides, so a null plate gives null from each.
     */
    private String plate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPlate() {
        return plate;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    @Override
    public String getObjectName() {
        return plate;
    }

    @Override
    public String getPickerViewText() {
        return plate;
    }
}
