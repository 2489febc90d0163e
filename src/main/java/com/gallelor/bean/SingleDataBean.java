/*
 * Data bean for one point's readings. It is the element type of UploadDataBean's list, which
 * uploadTestZoneData sends as its request body. Every value is held as a String, so nothing here
 * parses, range-checks or calculates, and any field nobody set stays null. Each field has one
 * getter and one setter that read or write it directly, and getObjectName returns null.
 */
package com.gallelor.bean;

import com.alvivik.baselib.base.BaseBean;

public class SingleDataBean extends BaseBean {
    private String jgbw;   //构件编码
    private String xh; //打点序号
    /**
     * Stored as given. The bean never computes it from the exsj fields, so it matches them only if
     * the caller sets it that way.
     */
    private String zh;  //回弹值平均值
    /**
     * exsj1 through exsj19 are nineteen separate fields, each with its own accessor pair, and
     * there is no array or index. A caller filling them in a loop has to call each setter by name.
     */
    private String exsj1;
    private String exsj2;
    private String exsj3;
    private String exsj4;
    private String exsj5;
    private String exsj6;
    private String exsj7;
    private String exsj8;
    private String exsj9;
    private String exsj10;
    private String exsj11;
    private String exsj12;
    private String exsj13;
    private String exsj14;
    private String exsj15;
    private String exsj16;
    private String exsj17;
    private String exsj18;
    private String exsj19;
    /**
     * exsj101 is a separate field outside the numbered run and follows the same accessor pattern.
     */
    private String exsj101;
    /**
     * A String like the rest, null until set.
     */
    private String jsrq;

    //这是其中一个点位数据
    public String getJgbw() {
        return jgbw;
    }

    public void setJgbw(String jgbw) {
        this.jgbw = jgbw;
    }

    public String getXh() {
        return xh;
    }

    public void setXh(String xh) {
        this.xh = xh;
    }

    public String getZh() {
        return zh;
    }

    public void setZh(String zh) {
        this.zh = zh;
    }

    public String getExsj1() {
        return exsj1;
    }

    public void setExsj1(String exsj1) {
        this.exsj1 = exsj1;
    }

    public String getExsj2() {
        return exsj2;
    }

    public void setExsj2(String exsj2) {
        this.exsj2 = exsj2;
    }

    public String getExsj3() {
        return exsj3;
    }

    public void setExsj3(String exsj3) {
        this.exsj3 = exsj3;
    }

    public String getExsj4() {
        return exsj4;
    }

    public void setExsj4(String exsj4) {
        this.exsj4 = exsj4;
    }

    public String getExsj5() {
        return exsj5;
    }

    public void setExsj5(String exsj5) {
        this.exsj5 = exsj5;
    }

    public String getExsj6() {
        return exsj6;
    }

    public void setExsj6(String exsj6) {
        this.exsj6 = exsj6;
    }

    public String getExsj7() {
        return exsj7;
    }

    public void setExsj7(String exsj7) {
        this.exsj7 = exsj7;
    }

    public String getExsj8() {
        return exsj8;
    }

    public void setExsj8(String exsj8) {
        this.exsj8 = exsj8;
    }

    public String getExsj9() {
        return exsj9;
    }

    public void setExsj9(String exsj9) {
        this.exsj9 = exsj9;
    }

    public String getExsj10() {
        return exsj10;
    }

    public void setExsj10(String exsj10) {
        this.exsj10 = exsj10;
    }

    public String getExsj11() {
        return exsj11;
    }

    public void setExsj11(String exsj11) {
        this.exsj11 = exsj11;
    }

    public String getExsj12() {
        return exsj12;
    }

    public void setExsj12(String exsj12) {
        this.exsj12 = exsj12;
    }

    public String getExsj13() {
        return exsj13;
    }

    public void setExsj13(String exsj13) {
        this.exsj13 = exsj13;
    }

    public String getExsj14() {
        return exsj14;
    }

    public void setExsj14(String exsj14) {
        this.exsj14 = exsj14;
    }

    public String getExsj15() {
        return exsj15;
    }

    public void setExsj15(String exsj15) {
        this.exsj15 = exsj15;
    }

    public String getExsj16() {
        return exsj16;
    }

    public void setExsj16(String exsj16) {
        this.exsj16 = exsj16;
    }

    public String getExsj17() {
        return exsj17;
    }

    public void setExsj17(String exsj17) {
        this.exsj17 = exsj17;
    }

    public String getExsj18() {
        return exsj18;
    }

    public void setExsj18(String exsj18) {
        this.exsj18 = exsj18;
    }

    public String getExsj19() {
        return exsj19;
    }

    public void setExsj19(String exsj19) {
        this.exsj19 = exsj19;
    }

    public String getExsj101() {
        return exsj101;
    }

    public void setExsj101(String exsj101) {
        this.exsj101 = exsj101;
    }

    public String getJsrq() {
        return jsrq;
    }

    public void setJsrq(String jsrq) {
        this.jsrq = jsrq;
    }

    /**
     * Returns null, like the other beans in this module that override it.
     */
    @Override
    public String getObjectName() {
        return null;
    }
}
