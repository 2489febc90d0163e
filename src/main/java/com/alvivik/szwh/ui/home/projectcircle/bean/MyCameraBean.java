/*
 * One year of an album: the year label and its PhotoMonthBean entries, each holding that month's
 * PhotoAlbumBean items, which gives a year → month → item nesting.
 */
package com.alvivik.szwh.ui.home.projectcircle.bean;

import com.alvivik.baselib.base.BaseBean;
import java.util.List;

/**
 * 相册中一年的照片，按月分组
 */
public class MyCameraBean extends BaseBean {

    /**
     * Held as a String, not a number, so sorting years is text ordering unless the caller converts
     * them.
     */
    private String year;
    private List<PhotoMonthBean> list;

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    /**
     * May be null when unset.
     */
    public List<PhotoMonthBean> getList() {
        return list;
    }

    public void setList(List<PhotoMonthBean> list) {
        this.list = list;
    }

    @Override
    public String getObjectName() {
        return null;
    }

}
