package com.alvivik.szwh.ui.home.beamcons.bean;

import com.gallelor.base.BaseWithEmptyPageBean;

/**
 * 智能张拉/压浆：记录的类型名（菜单名，如"智能张拉"），以及首页卡片的背景图、完成数量和完成率（整数）。
 */
public class ConsProBean extends BaseWithEmptyPageBean {

    private String typeName;
    private int bg;
    private String count;
    private String rate;

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public int getBg() {
        return bg;
    }

    public void setBg(int bg) {
        this.bg = bg;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }
}
