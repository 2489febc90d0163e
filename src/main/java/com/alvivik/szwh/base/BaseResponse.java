/*
 * Extends the generic BaseResult with a page field of the same type T, for responses whose content
 * arrives under page.
 */
package com.alvivik.szwh.base;

import com.alvivik.baselib.net.framework.BaseResult;

/**
 * 分页接口的返回结构：在 code、msg、data 之外，分页内容放在 page 里
 */
public class BaseResponse<T> extends BaseResult<T> {

    private T page;

    public T getPage() {
        return page;
    }

    public void setPage(T page) {
        this.page = page;
    }
}
