/*
 * Plain data holder for one machine entry in a list response: identifier, name, an online flag and
 * an integer online time, each read and written through a matching getter and setter with no
 * checks.
 */
package com.alvivik.road.construction.lib.ui.query.efficiency.bean;

import com.alvivik.road.construction.lib.base.BaseWithEmptyBean;

public class BicycleInfoBean extends BaseWithEmptyBean {
    private String shebeiid;
    private String shebeiname;
    /**
     * The primitive flag and time stay false and 0 until their setters assign them, so an entry
     * that is never filled in looks offline with zero time.
     */
    private boolean zaixian;
    private int zaixiantime;
    public String getShebeiid() {
        return shebeiid;
    }

    public void setShebeiid(String shebeiid) {
        this.shebeiid = shebeiid;
    }

    public String getShebeiname() {
        return shebeiname;
    }

    public void setShebeiname(String shebeiname) {
        this.shebeiname = shebeiname;
    }

    public boolean isZaixian() {
        return zaixian;
    }

    public void setZaixian(boolean zaixian) {
        this.zaixian = zaixian;
    }

    public int getZaixiantime() {
        return zaixiantime;
    }

    public void setZaixiantime(int zaixiantime) {
        this.zaixiantime = zaixiantime;
    }

}
