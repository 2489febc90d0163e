/*
 * Holds one testing-unit entry for a filter picker; both getPickerViewText and getObjectName
 * return companyName, so the name is the only text shown for it.
 */
package com.alvivik.szwh.ui.home.message.bean;

import com.alvivik.baselib.base.BaseBean;
import com.contrarywind.interfaces.IPickerViewData;

/**
 * 试验检测单位（筛选用）
 */
public class CompanySyjcBean extends BaseBean implements IPickerViewData {

    /**
     * Boxed Integer, so an entry built without an id keeps null rather than 0.
     */
    private Integer id;
    private String companyName;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    @Override
    public String getObjectName() {
        return companyName;
    }

    @Override
    public String getPickerViewText() {
        return companyName;
    }

}
