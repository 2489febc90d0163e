/*
 * Holds the chart data as two string lists with getters and setters. The lists are stored as given
 * rather than copied, and both start as null. getObjectName returns null.
 */
package com.alvivik.road.construction.lib.ui.query.score.bean;

import com.alvivik.baselib.base.BaseBean;
import java.util.List;

/**
 * 总分趋势：日期与得分
 */
public class ReturnTotalScoreChartDataBean extends BaseBean {

    private List<String> dateList;
    private List<String> scoreList;

    public List<String> getDateList() {
        return dateList;
    }

    public void setDateList(List<String> dateList) {
        this.dateList = dateList;
    }

    public List<String> getScoreList() {
        return scoreList;
    }

    public void setScoreList(List<String> scoreList) {
        this.scoreList = scoreList;
    }

    @Override
    public String getObjectName() {
        return null;
    }
}
