/*
 * One month of album items, sitting under MyCameraBean in a year → month → item nesting. It also
 * carries its own year, and it extends BaseWithEmptyPageBean rather than BaseBean.
 */
package com.alvivik.szwh.ui.home.projectcircle.bean;

import com.gallelor.base.BaseWithEmptyPageBean;
import java.util.List;

/**
 * 相册中一个月的照片
 */
public class PhotoMonthBean extends BaseWithEmptyPageBean {

    private String year;
    /**
     * month is a String, like year, so it keeps whatever form the data supplies.
     */
    private String month;
    /**
     * May be null when the month has no items set.
     */
    private List<PhotoAlbumBean> list;

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public List<PhotoAlbumBean> getList() {
        return list;
    }

    public void setList(List<PhotoAlbumBean> list) {
        this.list = list;
    }

}
