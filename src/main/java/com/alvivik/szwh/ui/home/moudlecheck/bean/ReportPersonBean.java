/*
 * Holds a person's display name and an account string, and can be listed both as a BaseBean and as
 * a picker entry.
 */
package com.alvivik.szwh.ui.home.moudlecheck.bean;

import com.alvivik.baselib.base.BaseBean;
import com.contrarywind.interfaces.IPickerViewData;

/**
 * 报告审核人
 */
public class ReportPersonBean extends BaseBean implements IPickerViewData {

    private String name;
    private String thirdPartyAccount;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getThirdPartyAccount() {
        return thirdPartyAccount;
    }

    public void setThirdPartyAccount(String thirdPartyAccount) {
        this.thirdPartyAccount = thirdPartyAccount;
    }

    /**
     * getObjectName and getPickerViewText both return name, so list labels and the picker wheel
     * show the same text; thirdPartyAccount is used by neither and must be read with its getter.
     */
    @Override
    public String getObjectName() {
        return name;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
