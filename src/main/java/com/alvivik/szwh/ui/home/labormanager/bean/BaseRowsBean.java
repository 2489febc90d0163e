/*
 * Generic result wrapper: rows holds items of type T, and total is an int defaulting to 0, so a
 * missing total reads as 0.
 */
package com.alvivik.szwh.ui.home.labormanager.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 劳务接口的分页结果：本页的行和总条数。
 */
public class BaseRowsBean<T> implements Serializable {

    private List<T> rows;
    private int total;

    public List<T> getRows() {
        return rows;
    }

    public void setRows(List<T> rows) {
        this.rows = rows;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
