/*
 * Serializable holder for one page of results, with total, size, current and page-count fields
 * alongside the records.
 */
package com.alvivik.road.construction.lib.base;

import java.io.Serializable;
import java.util.List;

/**
 * 分页接口返回的一页：records 为本页数据
 */
public class BasePageBean<T> implements Serializable {
    private List<T> records;
    private int total;
    private int size;
    private int current;
    /**
     * Only records has a setter; the four int counters have getters only and default to 0.
     */
    private int pages;

    public List<T> getRecords() {
        return records;
    }

    public void setRecords(List<T> records) {
        this.records = records;
    }

    public int getTotal() {
        return total;
    }

    public int getSize() {
        return size;
    }

    public int getCurrent() {
        return current;
    }

    public int getPages() {
        return pages;
    }
}
