/*
 * Holds one unit record of six strings: id, name, department id and name, dwjclb and fzxbh.
 * getObjectName and getPickerViewText share one fallback rule, so every label of it falls back the
 * same way.
 */
package com.alvivik.szwh.ui.home.moudlecheck.bean;

import com.alvivik.baselib.base.BaseBean;
import com.contrarywind.interfaces.IPickerViewData;

/**
 * 施工/检测单位
 */
public class ConstrBean extends BaseBean implements IPickerViewData {

    private String id;
    private String name;
    private String deptId;
    private String deptName;
    private String dwjclb;
    private String fzxbh;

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

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getDwjclb() {
        return dwjclb;
    }

    public void setDwjclb(String dwjclb) {
        this.dwjclb = dwjclb;
    }

    public String getFzxbh() {
        return fzxbh;
    }

    public void setFzxbh(String fzxbh) {
        this.fzxbh = fzxbh;
    }

    /**
     * Delegates instead of reading name directly, so object-name labels and picker labels stay
     * identical.
     */
    @Override
    public String getObjectName() {
        return getPickerViewText();
    }

    /**
     * 单位名，没有时用部门名
     */
    @Override
    public String getPickerViewText() {
        // Example: name "" with deptName "Lab A" gives "Lab A"; name " " has length 1 and is
        // returned as is; if name is null and deptName is null, the result is null.
        return name != null && name.length() > 0 ? name : deptName;
    }
}
