/*
 * Holds the response body of the plate-list request. array stays null until it is set.
 */
package com.alvivik.szwh.ui.home.home.asphalttransport.gps.bean;

import com.alvivik.baselib.base.BaseBean;
import com.alvivik.szwh.ui.home.home.asphalttransport.gps.filter.PlateBean;

import java.util.List;

/**
 * 车牌号集合接口返回体Bean
 */
public class ReturnPlateBean  extends BaseBean {


    /**
     * 车牌号集合
     */
    private List<PlateBean> array;


    public List<PlateBean> getArray() {
        return array;
    }

    public void setArray(List<PlateBean> array) {
        this.array = array;
    }

    /**
     * Returns null, so this bean gives BaseBean no object name.
     */
    @Override
    public String getObjectName() {
        return null;
    }
}
