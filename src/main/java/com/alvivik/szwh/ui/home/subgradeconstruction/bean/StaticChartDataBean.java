/*
 * Holds one chart's data as parallel lists, xData labels, yData values and constructionInfo
 * entries, matched by index; in the sample each list has nine items, so index 0 pairs x 100, y 3
 * and pile K117. Nothing checks that the lengths agree, so code reading index i from one list
 * should first confirm the others are as long.
 */
package com.alvivik.szwh.ui.home.subgradeconstruction.bean;

import com.alvivik.baselib.base.BaseBean;

import java.util.List;

public class StaticChartDataBean extends BaseBean {
    /**
     * xData : ["100","101","119","120","121","122","123","124","125"]
     * constructionInfo : [{"pileNo":"K117"},{"pileNo":"K118"},{"pileNo":"K119"},{"pileNo":"K120"},{"pileNo":"K121"},{"pileNo":"K122"},{"pileNo":"K123"},{"pileNo":"K124"},{"pileNo":"K125"}]
     * yData : ["3","5","6","6","6","6","6","6","6"]
     */

    private List<String> xData;
    private List<String> yData;
    private List<ConstructionInfoBean> constructionInfo;

    public List<String> getXData() {
        return xData;
    }

    public void setXData(List<String> xData) {
        this.xData = xData;
    }

    public List<String> getYData() {
        return yData;
    }

    public void setYData(List<String> yData) {
        this.yData = yData;
    }

    public List<ConstructionInfoBean> getConstructionInfo() {
        return constructionInfo;
    }

    public void setConstructionInfo(List<ConstructionInfoBean> constructionInfo) {
        this.constructionInfo = constructionInfo;
    }

    @Override
    public String getObjectName() {
        return null;
    }

    /**
     * An inner, non-static class, so creating one needs an enclosing StaticChartDataBean instance;
     * each entry gives a pile label such as K117 and an area.
     */
    public class ConstructionInfoBean extends BaseBean {
        private String area;

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        /**
         * pileNo : K117
         */

        private String pileNo;

        public String getPileNo() {
            return pileNo;
        }

        public void setPileNo(String pileNo) {
            this.pileNo = pileNo;
        }

        @Override
        public String getObjectName() {
            return null;
        }
    }
}
