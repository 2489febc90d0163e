/*
 * Holds paging data counted by rows: the current page, the rows per page and the total row count.
 * Each is a plain int that defaults to 0, and the setters do no range checks.
 */
package com.alvivik.szwh.base;

import java.io.Serializable;

/**
 * 按条数分页的数据：当前页、每页条数、总条数
 */
public class BaseLimitBean implements Serializable {

    private int page;
    private int limit;
    private int total;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
