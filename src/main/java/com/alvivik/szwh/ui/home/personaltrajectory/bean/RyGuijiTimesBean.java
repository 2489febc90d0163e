/*
 * Holds one time slot (start, end, type) with its integer zhanbi value from the data. zhanbiHeight
 * is filled locally.
 */
package com.alvivik.szwh.ui.home.personaltrajectory.bean;

import com.alvivik.baselib.base.BaseBean;

public class RyGuijiTimesBean extends BaseBean {

    public String end;
    public String start;
    public String type;
    public Integer zhanbi;
    /**
     * A primitive int, so it stays 0 until code assigns a height.
     */
    public int zhanbiHeight;//自定义属性 柱状图高度

    @Override
    public String getObjectName() {
        return null;
    }

}
