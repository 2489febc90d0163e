package com.gallelor.bean;

import com.alvivik.baselib.base.BaseBean;
import com.contrarywind.interfaces.IPickerViewData;

/**
 * A person who can audit a report (app/component/selectUser): shown by name, chosen by account.
 */
public class SelectPeopleBean extends BaseBean implements IPickerViewData {

    private String userName;
    /** the account the audit request names */
    private String thirdPartyAccount;

    public String getThirdPartyAccount() {
        return thirdPartyAccount;
    }

    @Override
    public String getPickerViewText() {
        return userName;
    }

    @Override
    public String getObjectName() {
        return userName;
    }
}
