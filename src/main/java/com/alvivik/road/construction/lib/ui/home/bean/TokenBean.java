package com.alvivik.road.construction.lib.ui.home.bean;

import java.io.Serializable;

public class TokenBean implements Serializable {
    private String token;

    public String getToken() {
        return token;
    }
}
