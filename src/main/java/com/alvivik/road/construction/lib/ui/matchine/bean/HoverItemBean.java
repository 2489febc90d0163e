/*
 * Machine list row whose name, group name, icon resource id and right-hand text are all set in the
 * constructor and have getters only. The getObjectName override from BaseBean returns the machine
 * name.
 */
package com.alvivik.road.construction.lib.ui.matchine.bean;

import com.alvivik.baselib.base.BaseBean;

/**
 * 机械列表一行：名称、所属分组（悬停标题）、分组图标和右侧文字
 */
public class HoverItemBean extends BaseBean {

    private String name;
    private String groupName;
    private int resId;
    private String rightText;

    public HoverItemBean(String name, String groupName, int resId, String rightText) {
        this.name = name;
        this.groupName = groupName;
        this.resId = resId;
        this.rightText = rightText;
    }

    public String getName() {
        return name;
    }

    public String getGroupName() {
        return groupName;
    }

    public int getResId() {
        return resId;
    }

    public String getRightText() {
        return rightText;
    }

    @Override
    public String getObjectName() {
        return name;
    }
}
