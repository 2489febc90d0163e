/*
 * Request body for uploadTestZoneData: three String codes plus the list of per-point
 * SingleDataBean readings.
 */
package com.gallelor.bean;

import java.util.List;

/**
 * Unlike the other beans here, it does not extend BaseBean and has no getObjectName.
 */
public class UploadDataBean {

    private String desunCode;
    private String fzxbh;
    private String xcbh;
    /**
     * Null until set. The setter stores the list as passed, without copying it.
     */
    private List<SingleDataBean> resilienceVOlist;

    public String getDesunCode() {
        return desunCode;
    }

    public void setDesunCode(String desunCode) {
        this.desunCode = desunCode;
    }

    public String getFzxbh() {
        return fzxbh;
    }

    public void setFzxbh(String fzxbh) {
        this.fzxbh = fzxbh;
    }

    public String getXcbh() {
        return xcbh;
    }

    public void setXcbh(String xcbh) {
        this.xcbh = xcbh;
    }

    public List<SingleDataBean> getResilienceVOlist() {
        return resilienceVOlist;
    }

    public void setResilienceVOlist(List<SingleDataBean> resilienceVOlist) {
        this.resilienceVOlist = resilienceVOlist;
    }

}
