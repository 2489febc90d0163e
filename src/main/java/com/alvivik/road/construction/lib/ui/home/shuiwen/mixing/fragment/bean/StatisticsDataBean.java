/*
 * Getter-only Serializable wrapper whose data list holds StatisticsListBean rows; it is null when
 * nothing sets it.
 */
package com.alvivik.road.construction.lib.ui.home.shuiwen.mixing.fragment.bean;

import java.io.Serializable;
import java.util.List;

public class StatisticsDataBean implements Serializable {
    private List<StatisticsListBean> data;

    public List<StatisticsListBean> getData() {
        return data;
    }
}
