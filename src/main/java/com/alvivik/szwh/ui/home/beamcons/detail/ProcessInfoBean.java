/*
 * Plain holder for one row made of four strings: `gatherTime`, `itemOne`, `itemTwo` and
 * `diffValue`. The constructor sets all four, and each has a getter and a setter.
 */
package com.alvivik.szwh.ui.home.beamcons.detail;

public class ProcessInfoBean {

    /**
     * Arguments are stored exactly as passed; `diffValue` is not computed from `itemOne` and
     * `itemTwo`, so callers must keep it consistent themselves.
     */
    public ProcessInfoBean(String gatherTime, String itemOne, String itemTwo, String diffValue) {
        this.gatherTime = gatherTime;
        this.itemOne = itemOne;
        this.itemTwo = itemTwo;
        this.diffValue = diffValue;
    }

    private String gatherTime;

    private String itemOne;

    private String itemTwo;

    private String diffValue;

    public String getGatherTime() {
        return gatherTime;
    }

    public void setGatherTime(String gatherTime) {
        this.gatherTime = gatherTime;
    }

    public String getItemOne() {
        return itemOne;
    }

    public void setItemOne(String itemOne) {
        this.itemOne = itemOne;
    }

    public String getItemTwo() {
        return itemTwo;
    }

    public void setItemTwo(String itemTwo) {
        this.itemTwo = itemTwo;
    }

    public String getDiffValue() {
        return diffValue;
    }

    public void setDiffValue(String diffValue) {
        this.diffValue = diffValue;
    }
}
