/*
 * Holds one stored row of summary statistics for a steel element component and one scan direction,
 * mapped by JPA property access: the annotations sit on the getters, so Hibernate reads and writes
 * each value through the getter and setter pairs rather than the fields directly. Each row points
 * to its SteelEleComponent through the COMPONENT foreign key, so several rows can share one
 * component. Nothing in the class computes the counts, extremes or averages; callers must fill
 * every value in before the row is saved.
 */
package com.XXX.data.model.steel;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * 钢筋间距测量声波震动法 每个构件不同扫描方向各数值的统计值
 */
@Entity
@Table(name = "L_STEELELE_COMPONENT_STATIS")
public class SteelEleComponentStatis {
    private Integer id;
    private SteelEleComponent component;
    private ScanDirection scanDirection;//扫描方向
    private Short designBarSpacing;//设计间距
    private Short designThick;//设计厚度
    private Short designDiameter;//设计直径
    private Short pntNum;//测试点个数
    private Short qualifiedPntNum;//合格点个数
    private Short maxThick;//最大厚度
    private Short minThick;//最小厚度
    /**
     * Averages are Float while the maxima and minima are Short, so an average can keep a fraction
     * such as 12.5 that the extremes cannot.
     */
    private Float avgThick;//平均厚度
    private Short maxDiameter;//最大直径
    private Short minDiameter;//最小直径
    private Float avgDiameter;//平均直径
    private Float avgBarSpacing;// 平均钢筋间距
    private Short steelBarNum;//钢筋根数

    @Id
    @GeneratedValue
    @Column(name = "ID")
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * The JPA default fetch for ManyToOne is eager, so loading a statistics row also loads its
     * component.
     */
    @ManyToOne
    @JoinColumn(name = "COMPONENT")
    public SteelEleComponent getComponent() {
        return component;
    }

    public void setComponent(SteelEleComponent component) {
        this.component = component;
    }

    /**
     * Stored by ordinal, so reordering or inserting constants in ScanDirection changes the meaning
     * of rows already saved.
     */
    @Enumerated(EnumType.ORDINAL)
    @Column(name = "SCAN_DIRECTION")
    public ScanDirection getScanDirection() {
        return scanDirection;
    }

    /**
     * Unlike the other setters this returns the entity itself, so calls can be chained, for
     * example new SteelEleComponentStatis().setScanDirection(d) followed by other setters.
     */
    public SteelEleComponentStatis setScanDirection(ScanDirection scanDirection) {
        this.scanDirection = scanDirection;
        return this;
    }

    @Column(name = "DESIGN_BARSPACING")
    public Short getDesignBarSpacing() {
        return designBarSpacing;
    }

    public void setDesignBarSpacing(Short designBarSpacing) {
        this.designBarSpacing = designBarSpacing;
    }

    @Column(name = "DESIGN_THICK")
    public Short getDesignThick() {
        return designThick;
    }

    public void setDesignThick(Short designThick) {
        this.designThick = designThick;
    }

    @Column(name = "DESIGN_DIAMETER")
    public Short getDesignDiameter() {
        return designDiameter;
    }

    public void setDesignDiameter(Short designDiameter) {
        this.designDiameter = designDiameter;
    }

    @Column(name = "PNT_NUM")
    public Short getPntNum() {
        return pntNum;
    }

    public void setPntNum(Short pntNum) {
        this.pntNum = pntNum;
    }

    /**
     * The column name drops the Pnt part of the property name, so SQL written by hand must use
     * QUALIFIED_NUM.
     */
    @Column(name = "QUALIFIED_NUM")
    public Short getQualifiedPntNum() {
        return qualifiedPntNum;
    }

    public void setQualifiedPntNum(Short qualifiedPntNum) {
        this.qualifiedPntNum = qualifiedPntNum;
    }

    @Column(name = "MAX_THICK")
    public Short getMaxThick() {
        return maxThick;
    }

    public void setMaxThick(Short maxThick) {
        this.maxThick = maxThick;
    }

    @Column(name = "MIN_THICK")
    public Short getMinThick() {
        return minThick;
    }

    public void setMinThick(Short minThick) {
        this.minThick = minThick;
    }

    @Column(name = "AVG_THICK")
    public Float getAvgThick() {
        return avgThick;
    }

    public void setAvgThick(Float avgThick) {
        this.avgThick = avgThick;
    }

    @Column(name = "MAX_DIAMETER")
    public Short getMaxDiameter() {
        return maxDiameter;
    }

    public void setMaxDiameter(Short maxDiameter) {
        this.maxDiameter = maxDiameter;
    }

    @Column(name = "MIN_DIAMETER")
    public Short getMinDiameter() {
        return minDiameter;
    }

    public void setMinDiameter(Short minDiameter) {
        this.minDiameter = minDiameter;
    }

    @Column(name = "AVG_DIAMETER")
    public Float getAvgDiameter() {
        return avgDiameter;
    }

    public void setAvgDiameter(Float avgDiameter) {
        this.avgDiameter = avgDiameter;
    }

    @Column(name = "AVG_BARSPACING")
    public Float getAvgBarSpacing() {
        return avgBarSpacing;
    }

    public void setAvgBarSpacing(Float avgBarSpacing) {
        this.avgBarSpacing = avgBarSpacing;
    }

    @Column(name = "STEEL_BARNUM")
    public Short getSteelBarNum() {
        return steelBarNum;
    }

    public void setSteelBarNum(Short steelBarNum) {
        this.steelBarNum = steelBarNum;
    }
}
