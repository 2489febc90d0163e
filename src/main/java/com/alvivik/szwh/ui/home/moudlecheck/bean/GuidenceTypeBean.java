/*
 * Key/value entry with an extra type string, a String mStatus and a checked flag; getObjectName
 * returns dicValue.
 */
package com.alvivik.szwh.ui.home.moudlecheck.bean;

import com.alvivik.baselib.base.BaseBean;

/**
 * 分类项（指导类型、消息类型等）
 */
public class GuidenceTypeBean extends BaseBean {

    private String dicKey;
    private String dicValue;
    private String type;
    /**
     * A String here, unlike the int mStatus in CacheDataBean, so its values compare as text.
     */
    private String mStatus;
    /**
     * Defaults to false, so entries made with the no-arg constructor start unchecked.
     */
    private boolean checked;

    public GuidenceTypeBean() {
    }

    /**
     * Sets only the selection flag and leaves every string field null; the no-arg constructor
     * above leaves checked false.
     */
    public GuidenceTypeBean(boolean checked) {
        this.checked = checked;
    }

    public String getDicKey() {
        return dicKey;
    }

    public void setDicKey(String dicKey) {
        this.dicKey = dicKey;
    }

    public String getDicValue() {
        return dicValue;
    }

    public void setDicValue(String dicValue) {
        this.dicValue = dicValue;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getmStatus() {
        return mStatus;
    }

    public void setmStatus(String mStatus) {
        this.mStatus = mStatus;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public String getObjectName() {
        return dicValue;
    }
}
