/*
 * Read-only row of five strings: biaoduanid, biaoduanname, sudu, wenduavg and zhuanghao. Nothing
 * here parses them, so any numeric use needs a conversion by the caller.
 */
package com.alvivik.road.construction.lib.ui.transport.bean;

import java.io.Serializable;

public class TanpListBean implements Serializable {
    private String biaoduanid;
    private String biaoduanname;
    private String sudu;
    private String wenduavg;
    private String zhuanghao;

    public String getBiaoduanid() {
        return biaoduanid;
    }

    public String getBiaoduanname() {
        return biaoduanname;
    }

    public String getSudu() {
        return sudu;
    }

    public String getWenduavg() {
        return wenduavg;
    }

    public String getZhuanghao() {
        return zhuanghao;
    }
}
