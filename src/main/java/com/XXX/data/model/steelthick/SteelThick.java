/*
 * Holds one steel thickness dataset: it extends the shared Data type, links to its DetectionFile
 * through the DETECTION_FILE column and owns its SteelThickComponent rows. The components are
 * mapped by a steelThick property on their side, so that side's foreign key decides the link; with
 * cascade ALL and orphan removal, saving or deleting the dataset saves or deletes its components,
 * and components dropped from the list are deleted.
 */
package com.XXX.data.model.steelthick;

import com.XXX.data.model.Data;
import com.XXX.data.model.DetectionFile;

import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.Transient;

public class SteelThick extends Data {

    private static final long serialVersionUID = 1L;

    private Integer id;

    private List<SteelThickComponent> components;

    private DetectionFile detectionFile;

    @Override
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
     * Fetched lazily, so the file is loaded only on first access, which needs an open session.
     */
    @Override
    @OneToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "DETECTION_FILE")
    public DetectionFile getDetectionFile() {
        return this.detectionFile;
    }

    @Override
    public void setDetectionFile(DetectionFile detectionFile) {
        this.detectionFile = detectionFile;
    }

    @OneToMany(cascade = {CascadeType.ALL}, orphanRemoval = true, fetch = FetchType.LAZY, mappedBy = "steelThick")
    public List<SteelThickComponent> getComponents() {
        return components;
    }

    public void setComponents(List<SteelThickComponent> comps) {
        this.components = comps;
    }

    /**
     * Both counts return null for this type and are transient, so they have no column; callers
     * reading them through Data get null.
     */
    @Transient
    @Override
    public Integer getDataNums() {
        return null;
    }

    @Transient
    @Override
    public Integer getValidDataNums() {
        return null;
    }
}
