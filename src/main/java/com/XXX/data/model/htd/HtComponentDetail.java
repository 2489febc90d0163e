/*
 * Holds a component's detection-area list in its own L_HTD_COMPONENT_DETAIL row. The whole list is
 * stored in one DETECTION_AREAS column through DetectionAreasPersistType, and the row points back
 * to its HtComponent through the COMPONENT column.
 */
package com.XXX.data.model.htd;

import java.io.Serializable;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import org.hibernate.annotations.Type;

/**
 * 
 * 硬度数据构件明细.
 *
 */
@Entity
@Table(name = "L_HTD_COMPONENT_DETAIL")
public class HtComponentDetail implements Serializable {

    private Integer id;

    private HtComponent component;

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
     * This side and HtComponent.detail each declare their own join column with cascade ALL, so
     * each table holds a key to the other. HtComponent.setDetectionAreas sets both references when
     * it creates a detail.
     */
    @OneToOne(cascade = CascadeType.ALL, fetch = FetchType.LAZY)
    @JoinColumn(name = "COMPONENT")
    public HtComponent getComponent() {
        return component;
    }

    public void setComponent(HtComponent component) {
        this.component = component;
    }

    private List<HtDetectionArea> detectionAreas;

    
    @Type(type = "com.XXX.data.model.htd.DetectionAreasPersistType")
    @Column(name = "DETECTION_AREAS")
    public List<HtDetectionArea> getDetectionAreas() {
        return detectionAreas;
    }

    public void setDetectionAreas(List<HtDetectionArea> detectionAreas) {
        this.detectionAreas = detectionAreas;
    }

}
