/*
 * Holds one entry of a multi-select list as a Serializable id, display name and checked flag; the
 * list toggles the flag in place and reads it back through isIschecked.
 */
package com.alvivik.szwh.ui.home.moudlecheck.beans;

import java.io.Serializable;

/**
 * 标段（可多选）：id、名称和是否选中。
 */
public class BidNewBean implements Serializable {

    private String id;
    private String name;
    /**
     * Starts false on each new instance, so entries built from fresh data begin unselected until
     * setIschecked(true) is called.
     */
    private boolean ischecked;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isIschecked() {
        return ischecked;
    }

    public void setIschecked(boolean ischecked) {
        this.ischecked = ischecked;
    }
}
