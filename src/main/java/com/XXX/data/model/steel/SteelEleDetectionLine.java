/*
 * Stores one acquisition line of a steel element component together with its points and signal
 * peaks. The two lists are not separate tables: each is written into a single column of this row
 * through its own Hibernate UserType, so a whole list is read and written as one value. Several
 * lines can refer to one component through the COMPONENT column.
 */
package com.XXX.data.model.steel;

import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * 钢筋间距测量声波震动法 采集线
 */
@Entity
@Table(name = "L_STEELELE_COMPONENT_LINE")
public class SteelEleDetectionLine {
    private Integer id;
    private SteelEleComponent component;
    private String lineNo;// 线编号
    private ScanDirection scanDirection;//扫描方向
    private List<SteelEleDetectionPoint> detectionPnts;//采集点
    private List<SteelEleSignalNum> signalNums;//信号峰值,物理采集点所在信号索引

    @Id
    @GeneratedValue
    @Column(name = "ID")
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    @ManyToOne
    @JoinColumn(name = "COMPONENT")
    public SteelEleComponent getComponent() {
        return component;
    }

    public void setComponent(SteelEleComponent component) {
        this.component = component;
    }

    @Column(name = "LINE_NO")
    public String getLineNo() {
        return lineNo;
    }

    public void setLineNo(String lineNo) {
        this.lineNo = lineNo;
    }

    /**
     * The direction goes through a custom enum type configured with the ScanDirection class, so
     * values here are not read with the ordinal mapping used for SCAN_DIRECTION in
     * SteelEleComponentStatis.
     */
    @Type(type = "com.XXX.base.hibernate.EnumIntValPersistType",
            parameters = {@Parameter(name = "enumClz", value = "com.XXX.data.model.steel.ScanDirection")})
    @Column(name = "SCAN_DIRECTION")
    public ScanDirection getScanDirection() {
        return scanDirection;
    }

    public void setScanDirection(ScanDirection scanDirection) {
        this.scanDirection = scanDirection;
    }

    /**
     * The whole list lives in this one column, so changing a single point means writing the full
     * list again.
     */
    @Column(name = "DETECTION_POINTS")
    @Type(type = "com.XXX.data.model.steel.DetectionPointsPersistType")
    public List<SteelEleDetectionPoint> getDetectionPnts() {
        return detectionPnts;
    }

    public void setDetectionPnts(List<SteelEleDetectionPoint> detectionPnts) {
        this.detectionPnts = detectionPnts;
    }

    /**
     * Same storage scheme as the points column, with its own UserType for SteelEleSignalNum
     * elements.
     */
    @Column(name = "SIGNAL_NUMS")
    @Type(type = "com.XXX.data.model.steel.SignalNumsPersistType")
    public List<SteelEleSignalNum> getSignalNums() {
        return signalNums;
    }

    public void setSignalNums(List<SteelEleSignalNum> signalNums) {
        this.signalNums = signalNums;
    }
}
