/*
 * Holds a supplier's id and company name and implements IPickerViewData so a picker wheel can list
 * it.
 */
package com.alvivik.szwh.ui.home.followcarreport.bean;

import com.alvivik.baselib.base.BaseBean;
import com.contrarywind.interfaces.IPickerViewData;

/**
 * 沥青供应商：id 与名称
 */
public class SupperBean extends BaseBean implements IPickerViewData {

    private int id;
    private String companyName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    @Override
    public String getPickerViewText() {
        return companyName;
    }

    @Override
    public String getObjectName() {
        return companyName;
    }
}
