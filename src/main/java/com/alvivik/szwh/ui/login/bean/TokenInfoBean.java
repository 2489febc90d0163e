/*
 * Carries token response values in public fields, read and written directly, with no accessors.
 * expires_in is an Integer and may be null, while active is a primitive boolean that stays false
 * until set; Jwt and jwt_token are separate fields.
 */
package com.alvivik.szwh.ui.login.bean;

import com.alvivik.baselib.base.BaseBean;

public class TokenInfoBean extends BaseBean {
   public String access_token;
   public Integer expires_in;
   public String scope;
   public String token_type;
   public boolean active;
   public String license;
   public String Jwt;
   public String jwt_token;
   public String refresh_token;
    @Override
    public String getObjectName() {
        return null;
    }
}
