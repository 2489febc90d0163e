/*
 * Two string fields, phone and code, with getters and setters; getObjectName returns null, so the
 * bean has no display name.
 */
package com.alvivik.szwh.ui.home.message.bean;

import com.alvivik.baselib.base.BaseBean;

/**
 * 发送短信验证码的返回
 */
public class VerificodeBean extends BaseBean {

    private String phone;
    /**
     * Kept as text, so any leading zeros in the code are preserved.
     */
    private String code;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public String getObjectName() {
        return null;
    }

}
