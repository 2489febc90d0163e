/*
 * Tender section used in pickers and selection lists. Its display text prefers tenderName and
 * falls back to name, and the object name uses the same rule.
 */
package com.alvivik.szwh.ui.home.followcarreport.bean;

import com.alvivik.baselib.base.BaseBean;
import com.contrarywind.interfaces.IPickerViewData;

/**
 * 标段
 */
public class BidBean extends BaseBean implements IPickerViewData {

    /**
     * A String id, unlike the int id of RcgkTenderBean.
     */
    private String id;
    private String name;
    private String tenderName;
    private String bimbdguid;
    /**
     * Selection flag, false by default.
     */
    private boolean ischecked;
    /**
     * A plain flag, false by default, that has no effect on the display text.
     */
    private boolean newBid;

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

    public String getTenderName() {
        return tenderName;
    }

    public void setTenderName(String tenderName) {
        this.tenderName = tenderName;
    }

    public String getBimbdguid() {
        return bimbdguid;
    }

    public void setBimbdguid(String bimbdguid) {
        this.bimbdguid = bimbdguid;
    }

    public boolean isIschecked() {
        return ischecked;
    }

    public void setIschecked(boolean ischecked) {
        this.ischecked = ischecked;
    }

    public boolean isNewBid() {
        return newBid;
    }

    public void setNewBid(boolean newBid) {
        this.newBid = newBid;
    }

    /**
     * Delegates to getPickerViewText, so any change to the display rule also changes the object
     * name.
     */
    @Override
    public String getObjectName() {
        return getPickerViewText();
    }

    /**
     * 标段名，没有时用 name
     */
    @Override
    public String getPickerViewText() {
        // An empty tenderName counts as missing: tenderName "" with name "B1" gives "B1". If both
        // are null, the result is null.
        return tenderName != null && tenderName.length() > 0 ? tenderName : name;
    }
}
