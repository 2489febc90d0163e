/*
 * Adds the rows of the current page, of element type T, to the paging counters inherited from
 * BaseLimitBean.
 */
package com.alvivik.szwh.base;

import java.util.List;

/**
 * 按条数分页的数据，list 为本页内容
 */
public class BaseLimitWithEmptyBean<T> extends BaseLimitBean {

    private List<T> list;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }
}
