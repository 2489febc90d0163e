/*
 * Groups the components read from one detection file as a Data subtype, together with that file
 * and a lower and an upper strength limit. The counting methods work over the component list:
 * getDataNums returns its size, and getValidDataNums counts the components whose status equals
 * StructureCompStatus.VALID. A null list counts as zero for both methods. It carries no
 * persistence mapping of its own.
 */
package com.XXX.data.model.htd;

import com.XXX.data.model.Data;
import com.XXX.data.model.DetectionFile;
import com.XXX.data.model.StructureCompStatus;

import java.io.Serializable;
import java.util.List;

public class Htd extends Data implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<HtComponent> components;
    private DetectionFile detectionFile;

    private Float strengthDwnLimit;
    private Float strengthUpLimit;

    /**
     * 获取整个文件的构件.
     * 
     * @return 构件数据.
     */
    public List<HtComponent> getComponents() {
        return components;
    }

    /**
     * 获取文件.
     * 
     * @return 文件
     */
    @Override
    public DetectionFile getDetectionFile() {
        return detectionFile;
    }

    /**
     * 设置构件.
     * 
     * @param components 构件数据.
     */
    public void setComponents(List<HtComponent> components) {
        this.components = components;
    }

    /**
     * 设置文件.
     * 
     * @param detectionFile 文件
     */
    @Override
    public void setDetectionFile(DetectionFile detectionFile) {
        this.detectionFile = detectionFile;
    }

    /**
     * @return the strengthDwnLimit
     */
    public Float getStrengthDwnLimit() {
        return strengthDwnLimit;
    }

    /**
     * @param strengthDwnLimit the strengthDwnLimit to set
     */
    public void setStrengthDwnLimit(Float strengthDwnLimit) {
        this.strengthDwnLimit = strengthDwnLimit;
    }

    /**
     * @return the strengthUpLimit
     */
    public Float getStrengthUpLimit() {
        return strengthUpLimit;
    }

    /**
     * @param strengthUpLimit the strengthUpLimit to set
     */
    public void setStrengthUpLimit(Float strengthUpLimit) {
        this.strengthUpLimit = strengthUpLimit;
    }

    /*
     * (non-Javadoc)
     * @see com.XXX.data.model.Data#getDataNums()
     */
    @Override
    public Integer getDataNums() {
        if (components == null) {
            return 0;
        }
        return components.size();
    }

    /*
     * (non-Javadoc)
     * @see com.XXX.data.model.Data#getValidDataNums()
     */
    @Override
    public Integer getValidDataNums() {
        if (components == null) {
            return 0;
        }
        int validNums = 0;
        for (HtComponent component : components) {
            // VALID is the receiver of equals, so a component with a null status is counted as
            // invalid instead of throwing. For example, statuses VALID, null and VALID give 2.
            if (StructureCompStatus.VALID.equals(component.getStatus())) {
                validNums++;
            }
        }
        return validNums;
    }

    /*
     * (non-Javadoc)
     * @see com.XXX.data.model.Data#getId()
     */
    @Override
    public Integer getId() {
        // Htd has no id field, so this override always reports null in place of an id.
        return null;
    }

}
