/*
 * Mixing plant with a string id, shown by plantName both in pickers and as its object name.
 */
package com.alvivik.szwh.ui.home.followcarreport.bean;

import com.alvivik.baselib.base.BaseBean;
import com.contrarywind.interfaces.IPickerViewData;

/**
 * 拌合站：id 与名称
 */
public class CarPlantBean extends BaseBean implements IPickerViewData {

    /**
     * A String id, kept as given with no conversion.
     */
    private String id;
    private String plantName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPlantName() {
        return plantName;
    }

    public void setPlantName(String plantName) {
        this.plantName = plantName;
    }

    /**
     * Returns the same text as getObjectName, so both views of the plant agree.
     */
    @Override
    public String getPickerViewText() {
        return plantName;
    }

    @Override
    public String getObjectName() {
        return plantName;
    }
}
