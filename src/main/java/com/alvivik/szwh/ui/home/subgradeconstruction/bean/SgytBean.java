/*
 * Carries the address of the rolling cloud-map page as one string, with no check of its form.
 */
package com.alvivik.szwh.ui.home.subgradeconstruction.bean;

import java.io.Serializable;

/**
 * 碾压云图：云图页面的地址。
 */
public class SgytBean implements Serializable {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
