/*
 * Serializable record of a company id, name and fzxbh. The picker shows companyName with no
 * fallback, so getPickerViewText returns null when the name is missing, unlike ConstrBean, which
 * falls back to a department name.
 */
package com.alvivik.szwh.ui.home.moudlecheck.bean;

import com.contrarywind.interfaces.IPickerViewData;
import java.io.Serializable;

/**
 * 施工/监理单位：单位 id、名称和分项编号。
 */
public class ConstructionBean implements Serializable, IPickerViewData {

    /**
     * A String, like companyId in CacheDataBean, so the two can be matched with equals.
     */
    private String companyId;
    private String companyName;
    private String fzxbh;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getFzxbh() {
        return fzxbh;
    }

    public void setFzxbh(String fzxbh) {
        this.fzxbh = fzxbh;
    }

    @Override
    public String getPickerViewText() {
        return companyName;
    }
}
