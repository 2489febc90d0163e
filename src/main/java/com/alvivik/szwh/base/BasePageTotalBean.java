/*
 * Holds a page of results in rows together with total, the overall row count. It carries no page
 * position, and rows stays null until it is set.
 */
package com.alvivik.szwh.base;

import java.io.Serializable;
import java.util.List;

/**
 * 分页数据：rows 为本页内容，total 为总条数
 */
public class BasePageTotalBean<T> implements Serializable {

    private int total;
    private List<T> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<T> getRows() {
        return rows;
    }

    public void setRows(List<T> rows) {
        this.rows = rows;
    }
}
