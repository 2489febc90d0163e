/*
 * Pairs an id with a name and implements IPickerViewData, so a picker lists each group by its name
 * while the id identifies the choice.
 */
package com.alvivik.szwh.ui.home.labormanager.bean;

import com.contrarywind.interfaces.IPickerViewData;
import java.io.Serializable;

/**
 * 劳务作业队（工资发放的筛选项）。
 */
public class JobGroupBean implements Serializable, IPickerViewData {

    /**
     * The id is a string and is the value to send back after a pick; the name is for display only.
     */
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
