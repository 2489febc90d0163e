/*
 * Holds five boolean flags with plain getters and setters; each stays false until its setter is
 * called.
 */
package com.alvivik.szwh.ui.iotequipment.steelprotect.bean;

import com.alvivik.baselib.base.BaseBean;

public class DynaPermissionBean extends BaseBean {
    /**
     * Primitive booleans, so an unset flag reads false, never null.
     */
    private boolean bmigby;
    private boolean bmihty;
    private boolean uploadgby;
    private boolean uploadhty;

    private boolean clonehty;

    /**
     * Returns null instead of a name for this bean, so any code calling getObjectName gets null
     * here.
     */
    @Override
    public String getObjectName() {
        return null;
    }

    public boolean isBmigby() {
        return bmigby;
    }

    public void setBmigby(boolean bmigby) {
        this.bmigby = bmigby;
    }

    public boolean isBmihty() {
        return bmihty;
    }

    public void setBmihty(boolean bmihty) {
        this.bmihty = bmihty;
    }

    public boolean isUploadgby() {
        return uploadgby;
    }

    public void setUploadgby(boolean uploadgby) {
        this.uploadgby = uploadgby;
    }

    public boolean isUploadhty() {
        return uploadhty;
    }

    public void setUploadhty(boolean uploadhty) {
        this.uploadhty = uploadhty;
    }

    public boolean isClonehty() {
        return clonehty;
    }

    public void setClonehty(boolean clonehty) {
        this.clonehty = clonehty;
    }
}
