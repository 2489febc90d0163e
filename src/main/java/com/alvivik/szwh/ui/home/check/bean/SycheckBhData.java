/*
 * Holds summary counts for several test kinds. For each kind it stores a total, a qualified count
 * and a pass rate, and the nuclear-density group also has a count for today. It also stores an
 * overall total, a count of today's reports and a legend list. Every value, counts included, is a
 * String. Nothing here computes one value from another, so the pass rates are only as consistent
 * with their totals as the values that were set.
 */
package com.alvivik.szwh.ui.home.check.bean;

import com.alvivik.baselib.base.BaseBean;

import java.util.List;

public class SycheckBhData extends BaseBean {
    /**
     * The ruanhuadian, zhenrudu and yandu groups each use the same three fields: Total, Qualified
     * and PassRate.
     */
    private String ruanhuadianTotal;
    private String ruanhuadianQualified;
    /**
     * Not derived here: with a total of "20" and a qualified count of "18", this field still holds
     * whatever was set, not a computed 90 percent.
     */
    private String ruanhuadianPassRate;
    private String zhenruduTotal;
    private String zhenruduQualified;
    private String zhenruduPassRate;
    private String yanduTotal;
    private String yanduQualified;
    private String yanduPassRate;
    /**
     * Nuclear density is the only group with a separate count for today, alongside its total,
     * qualified count and pass rate.
     */
    private String nuclearDensityTotal;
    private String nuclearDensityTodayTotal;
    private String nuclearDensityQualified;
    private String nuclearDensityPassRate;
    /**
     * A List<?> accepts any element type. Callers must cast each entry and know what type was
     * actually put in.
     */
    private List<?> legendTitle;
    /**
     * totalNumber and todayReportNumber are overall counts kept apart from the per-group totals.
     * This class does not check that they match the sum of those totals.
     */
    private String   totalNumber  ;

   private String  todayReportNumber ;

    public String getTotalNumber() {
        return totalNumber;
    }

    public void setTotalNumber(String totalNumber) {
        this.totalNumber = totalNumber;
    }

    public String getTodayReportNumber() {
        return todayReportNumber;
    }

    public void setTodayReportNumber(String todayReportNumber) {
        this.todayReportNumber = todayReportNumber;
    }

    /**
     * Counts are Strings, so a caller doing arithmetic must parse them and handle null or
     * non-numeric values itself.
     */
    public String getRuanhuadianTotal() {
        return ruanhuadianTotal;
    }

    public void setRuanhuadianTotal(String ruanhuadianTotal) {
        this.ruanhuadianTotal = ruanhuadianTotal;
    }

    public String getRuanhuadianQualified() {
        return ruanhuadianQualified;
    }

    public void setRuanhuadianQualified(String ruanhuadianQualified) {
        this.ruanhuadianQualified = ruanhuadianQualified;
    }

    public String getRuanhuadianPassRate() {
        return ruanhuadianPassRate;
    }

    public void setRuanhuadianPassRate(String ruanhuadianPassRate) {
        this.ruanhuadianPassRate = ruanhuadianPassRate;
    }

    public String getZhenruduTotal() {
        return zhenruduTotal;
    }

    public void setZhenruduTotal(String zhenruduTotal) {
        this.zhenruduTotal = zhenruduTotal;
    }

    public String getZhenruduQualified() {
        return zhenruduQualified;
    }

    public void setZhenruduQualified(String zhenruduQualified) {
        this.zhenruduQualified = zhenruduQualified;
    }

    public String getZhenruduPassRate() {
        return zhenruduPassRate;
    }

    public void setZhenruduPassRate(String zhenruduPassRate) {
        this.zhenruduPassRate = zhenruduPassRate;
    }

    public String getYanduTotal() {
        return yanduTotal;
    }

    public void setYanduTotal(String yanduTotal) {
        this.yanduTotal = yanduTotal;
    }

    public String getYanduQualified() {
        return yanduQualified;
    }

    public void setYanduQualified(String yanduQualified) {
        this.yanduQualified = yanduQualified;
    }

    public String getYanduPassRate() {
        return yanduPassRate;
    }

    public void setYanduPassRate(String yanduPassRate) {
        this.yanduPassRate = yanduPassRate;
    }

    public String getNuclearDensityTotal() {
        return nuclearDensityTotal;
    }

    public void setNuclearDensityTotal(String nuclearDensityTotal) {
        this.nuclearDensityTotal = nuclearDensityTotal;
    }

    public String getNuclearDensityTodayTotal() {
        return nuclearDensityTodayTotal;
    }

    public void setNuclearDensityTodayTotal(String nuclearDensityTodayTotal) {
        this.nuclearDensityTodayTotal = nuclearDensityTodayTotal;
    }

    public String getNuclearDensityQualified() {
        return nuclearDensityQualified;
    }

    public void setNuclearDensityQualified(String nuclearDensityQualified) {
        this.nuclearDensityQualified = nuclearDensityQualified;
    }

    public String getNuclearDensityPassRate() {
        return nuclearDensityPassRate;
    }

    public void setNuclearDensityPassRate(String nuclearDensityPassRate) {
        this.nuclearDensityPassRate = nuclearDensityPassRate;
    }

    public List<?> getLegendTitle() {
        return legendTitle;
    }

    public void setLegendTitle(List<?> legendTitle) {
        this.legendTitle = legendTitle;
    }

    /**
     * Returns null; no object name is exposed for this summary.
     */
    @Override
    public String getObjectName() {
        return null;
    }
}
