package com.gallelor.bean;

import com.alvivik.baselib.base.BaseBean;

/**
 * A construction company of the project (getProjectCompanyList): its number (stored as the
 * project's sgdw_id) and its name.
 */
public class CompanyBean extends BaseBean {

    private String fzxbh;
    private String companyName;

    public String getFzxbh() {
        return fzxbh;
    }

    public String getCompanyName() {
        return companyName;
    }

    @Override
    public String getObjectName() {
        return companyName;
    }
}
