/*
 * Getter-only Serializable record of one time point (currenttime) in a ratio history. For each of
 * eight components (fenliao, guliao1 to guliao6 and shuini) it holds an Avg value and a Design
 * value, all as strings. That makes sixteen paired values plus the time, laid out alike so a
 * reader can set each average beside its design value.
 */
package com.alvivik.road.construction.lib.ui.home.shuiwen.mixing.fragment.bean;

import java.io.Serializable;

public class HistoryStoneBean implements Serializable {
    /**
     * currenttime is a plain string, and no format is enforced here.
     */
    private String currenttime;
    /**
     * Each component has an Avg field followed by a Design field, so adding a component means
     * adding both fields and both getters.
     */
    private String peibiFenliaoAvg;
    private String peibiFenliaoDesign;
    /**
     * The guliao fields are numbered 1 to 6 with no gap, each with the same Avg/Design pair.
     */
    private String peibiGuliao1Avg;
    private String peibiGuliao1Design;
    private String peibiGuliao2Avg;
    private String peibiGuliao2Design;
    private String peibiGuliao3Avg;
    private String peibiGuliao3Design;
    private String peibiGuliao4Avg;
    private String peibiGuliao4Design;
    private String peibiGuliao5Avg;
    private String peibiGuliao5Design;
    private String peibiGuliao6Avg;
    private String peibiGuliao6Design;
    private String peibiShuiniAvg;
    private String peibiShuiniDesign;

    public String getCurrenttime() {
        return currenttime;
    }

    public String getPeibiFenliaoAvg() {
        return peibiFenliaoAvg;
    }

    public String getPeibiFenliaoDesign() {
        return peibiFenliaoDesign;
    }

    public String getPeibiGuliao1Avg() {
        return peibiGuliao1Avg;
    }

    public String getPeibiGuliao1Design() {
        return peibiGuliao1Design;
    }

    public String getPeibiGuliao2Avg() {
        return peibiGuliao2Avg;
    }

    public String getPeibiGuliao2Design() {
        return peibiGuliao2Design;
    }

    public String getPeibiGuliao3Avg() {
        return peibiGuliao3Avg;
    }

    public String getPeibiGuliao3Design() {
        return peibiGuliao3Design;
    }

    public String getPeibiGuliao4Avg() {
        return peibiGuliao4Avg;
    }

    public String getPeibiGuliao4Design() {
        return peibiGuliao4Design;
    }

    public String getPeibiGuliao5Avg() {
        return peibiGuliao5Avg;
    }

    public String getPeibiGuliao5Design() {
        return peibiGuliao5Design;
    }

    public String getPeibiGuliao6Avg() {
        return peibiGuliao6Avg;
    }

    public String getPeibiGuliao6Design() {
        return peibiGuliao6Design;
    }

    public String getPeibiShuiniAvg() {
        return peibiShuiniAvg;
    }

    public String getPeibiShuiniDesign() {
        return peibiShuiniDesign;
    }
}
