/*
 * Six text fields for one group of results, each with a getter and setter and nothing computed
 * here. It is Serializable, matching its use as the element type of CacheDataBean's resuList.
 */
package com.alvivik.szwh.ui.home.moudlecheck.bean;

import java.io.Serializable;

/**
 * 压实度一组的计算结果：m3、m14、m15、m18 和 a、b（服务端算出的文字，缺项为 "-"）。
 */
public class CompactResuBean implements Serializable {

    /**
     * Strings, not numbers, so arithmetic needs parsing, and Double.parseDouble on a "-" entry
     * throws NumberFormatException.
     */
    private String m3;
    private String m14;
    private String m15;
    private String m18;
    private String a;
    private String b;

    public String getM3() {
        return m3;
    }

    public void setM3(String m3) {
        this.m3 = m3;
    }

    public String getM14() {
        return m14;
    }

    public void setM14(String m14) {
        this.m14 = m14;
    }

    public String getM15() {
        return m15;
    }

    public void setM15(String m15) {
        this.m15 = m15;
    }

    public String getM18() {
        return m18;
    }

    public void setM18(String m18) {
        this.m18 = m18;
    }

    public String getA() {
        return a;
    }

    public void setA(String a) {
        this.a = a;
    }

    public String getB() {
        return b;
    }

    public void setB(String b) {
        this.b = b;
    }
}
