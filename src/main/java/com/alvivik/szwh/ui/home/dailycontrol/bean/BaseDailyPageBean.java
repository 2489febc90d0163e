/*
 * Generic page wrapper for list responses. It extends BaseResult with a total count and the
 * current page's rows, typed by T.
 */
package com.alvivik.szwh.ui.home.dailycontrol.bean;

import com.alvivik.baselib.net.framework.BaseResult;
import java.util.List;

/**
 * 分页列表的返回结构：code、msg 之外，本页内容在 rows，总数在 total
 */
public class BaseDailyPageBean<T> extends BaseResult<Object> {

    /**
     * Count across all pages, so it can be larger than rows.size(). It is 0 until set.
     */
    private int total;
    /**
     * Null until set, so callers cannot count on an empty list.
     */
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
