/*
 * Data holder extending BaseBean with one string and two float fields. Each field is public and
 * also reachable through a getter and setter pair, and getObjectName returns null rather than a
 * name.
 */
package com.alvivik.szwh.test;

import com.alvivik.baselib.base.BaseBean;

public class TestBean extends BaseBean {
    public String ssdsmc;
    public float hjhs;
    public float hjje;

    public String getSsdsmc() {
        return ssdsmc;
    }

    public void setSsdsmc(String ssdsmc) {
        this.ssdsmc = ssdsmc;
    }

    public float getHjhs() {
        return hjhs;
    }

    public void setHjhs(float hjhs) {
        this.hjhs = hjhs;
    }

    public float getHjje() {
        return hjje;
    }

    public void setHjje(float hjje) {
        this.hjje = hjje;
    }

    @Override
    public String getObjectName() {
        return null;
    }
}
