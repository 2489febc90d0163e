/*
 * Holds one page of results of type T together with paging counters: the total, the page number,
 * the page size and the page count. All four are plain ints that default to 0 and are not
 * cross-checked, so pages is not derived from total and pageSize here.
 */
package com.alvivik.szwh.base;

import java.io.Serializable;
import java.util.List;

/**
 * 分页数据：list 为本页内容
 */
public class BasePageBean<T> implements Serializable {

    private int total;
    private int pageNum;
    private int pageSize;
    private int pages;
    private List<T> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }
}
