/*
 * A tender that can be picked for a circle post: a string id, a display name and a checked flag.
 */
package com.alvivik.szwh.ui.home.projectcircle.bean;

import com.gallelor.base.BaseWithEmptyPageBean;

/**
 * 圈子可选的标段
 */
public class ProCircleTenderBean extends BaseWithEmptyPageBean {

    /**
     * A String id, matching the String tenderId in ProjectCircleVO.
     */
    private String id;
    private String tenderName;
    /**
     * A local selection flag, false by default, held per instance. Nothing here stops several
     * tenders from being checked at once.
     */
    private boolean checked;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTenderName() {
        return tenderName;
    }

    public void setTenderName(String tenderName) {
        this.tenderName = tenderName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

}
