/*
 * Holds one selectable title entry: an id, a name and a parent id.
 */
package com.alvivik.szwh.ui.home.home.bean;

import com.alvivik.baselib.base.BaseBean;

public class DailyClglTitleBean extends BaseBean {

    public Integer id;
    public String name;
    public Integer parentId;
    /**
     * Starts unchecked and carries the selection state alongside the data.
     */
    public boolean isCheck = false;

    @Override
    public String getObjectName() {
        return null;
    }
}
