/*
 * Immutable event pairing a filter type with a FilterBean, but the bean itself stays mutable; the
 * transport screen posts one bean in both events, so a receiver that changes it affects the other.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.event;

import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.bean.FilterBean;

/**
 * 筛选条件改变（EventBus）：filterType 为 "current"（当天、统计页）或 "history"（历史、记录页），
 * 相应的页按新的条件重新加载
 */
public class OnFilterEvent {
    private final String filterType;
    private final FilterBean filterBean;

    public OnFilterEvent(String filterType, FilterBean filterBean) {
        this.filterType = filterType;
        this.filterBean = filterBean;
    }

    public String getFilterType() {
        return filterType;
    }

    public FilterBean getFilterBean() {
        return filterBean;
    }
}
