/*
 * Holds the result of parsing one steel bar detection bin file: the raw header and unit records,
 * the thickness range and per-type deviation limits taken from the header, and the converted
 * components. SteelEleBinFileParser fills it through the setters. The Data overrides report how
 * many components there are and how many of them are marked VALID.
 */
package com.fenvotia.parser.rebar.parse;

import com.XXX.data.model.DetectionFile;
import com.XXX.data.model.StructureCompStatus;
import com.XXX.data.model.StructureCompType;
import com.XXX.data.model.steel.SteelEleComponent;
import com.fenvotia.parser.bean.Data;
import com.fenvotia.parser.rebar.CZrComInfo;
import com.fenvotia.parser.rebar.CZrUnitInfo;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SteelEle extends Data implements Serializable {
    private static final long serialVersionUID = 1L;

    private Integer id;
    private List<CZrUnitInfo> cZrUnitInfos;
    private CZrComInfo mCZrComInfo;
    private DetectionFile detectionFile;
    private Short pMaxYThick;
    private Short pMinYThick;
    /**
     * Created empty so the parser can add entries through the getter without calling the setter.
     * Each value is a two-element array ordered minimum then maximum, keyed by component type.
     */
    private Map<StructureCompType, Short[]> thickDeviationLimit = new HashMap<>();
    private List<SteelEleComponent> components;

    @Override
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    @Override
    public DetectionFile getDetectionFile() {
        return detectionFile;
    }

    @Override
    public void setDetectionFile(DetectionFile detectionFile) {
        this.detectionFile = detectionFile;
    }

    public List<SteelEleComponent> getComponents() {
        return components;
    }

    public void setComponents(List<SteelEleComponent> components) {
        this.components = components;
    }

    public Short getpMaxYThick() {
        return pMaxYThick;
    }

    public void setpMaxYThick(Short pMaxYThick) {
        this.pMaxYThick = pMaxYThick;
    }

    public Short getpMinYThick() {
        return pMinYThick;
    }

    public void setpMinYThick(Short pMinYThick) {
        this.pMinYThick = pMinYThick;
    }

    public Map<StructureCompType, Short[]> getThickDeviationLimit() {
        return thickDeviationLimit;
    }

    public void setThickDeviationLimit(Map<StructureCompType, Short[]> thickDeviationLimit) {
        this.thickDeviationLimit = thickDeviationLimit;
    }

    @Override
    public Integer getDataNums() {
        // A component list that was never set counts as 0 instead of throwing.
        return components == null ? 0 : components.size();
    }

    public CZrComInfo getCZrComInfo() {
        return mCZrComInfo;
    }

    public void setCZrComInfo(CZrComInfo mCZrComInfo) {
        this.mCZrComInfo = mCZrComInfo;
    }

    public List<CZrUnitInfo> getZrUnitInfos() {
        return cZrUnitInfos;
    }

    public void setZrUnitInfos(List<CZrUnitInfo> cZrUnitInfos) {
        this.cZrUnitInfos = cZrUnitInfos;
    }

    @Override
    public Integer getValidDataNums() {
        // A null list gives 0. Otherwise only components whose status equals VALID are counted, so
        // INVALID and null statuses are both skipped.
        if (components == null) {
            return 0;
        }
        int count = 0;
        for (SteelEleComponent component : components) {
            if (StructureCompStatus.VALID.equals(component.getStatus())) {
                count++;
            }
        }
        return count;
    }
}
