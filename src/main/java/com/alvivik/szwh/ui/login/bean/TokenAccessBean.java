/*
 * Declares no fields; its only member, getObjectName, returns null.
 */
package com.alvivik.szwh.ui.login.bean;

import com.alvivik.baselib.base.BaseBean;

public class TokenAccessBean extends BaseBean {


    @Override
    public String getObjectName() {
        return null;
    }
}
