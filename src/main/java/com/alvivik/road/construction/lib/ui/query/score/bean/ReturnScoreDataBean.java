/*
 * Score reply: an average score and a list of per-day rows, with every value as a string.
 * ScoreQueryActivity shows avgScore, or "-" when it is empty, and copies scoreList into its
 * adapter list when the list is not null.
 */
package com.alvivik.road.construction.lib.ui.query.score.bean;

import com.alvivik.baselib.base.BaseBean;
import java.util.List;

/**
 * 积分查询返回：平均分与每日得分
 */
public class ReturnScoreDataBean extends BaseBean {

    private String avgScore;
    /**
     * Null when the reply has no list; the screen then shows an empty list.
     */
    private List<ScoreItemBean> scoreList;

    public String getAvgScore() {
        return avgScore;
    }

    public void setAvgScore(String avgScore) {
        this.avgScore = avgScore;
    }

    public List<ScoreItemBean> getScoreList() {
        return scoreList;
    }

    public void setScoreList(List<ScoreItemBean> scoreList) {
        this.scoreList = scoreList;
    }

    /**
     * 一天的得分
     */
    public static class ScoreItemBean implements java.io.Serializable {
        /**
         * Any of these fields may be null; the adapter shows "-" for each null one.
         */
        private String date;
        private String biaoduanname;
        private String module;
        /**
         * Text, shown with "分" appended.
         */
        private String score;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getBiaoduanname() {
            return biaoduanname;
        }

        public void setBiaoduanname(String biaoduanname) {
            this.biaoduanname = biaoduanname;
        }

        public String getModule() {
            return module;
        }

        public void setModule(String module) {
            this.module = module;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }
    }

    @Override
    public String getObjectName() {
        return null;
    }
}
