/*
 * Serializable row for the mixing detail list, with every value held as a string. Getters cover
 * dAsphalt, dOs, the Bili fields, time, id and names, while setters exist only for the fields
 * LandscapeDetailListActivity fills; dAsphalt and the Bili fields have no setter and are filled
 * only by deserialization. moduleType and jiegoucheng have setters but no getter in this class.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.bean;

import java.io.Serializable;

public class MixingDataBean implements Serializable {
    private String dAsphalt;
    private String dOs;
    private String dPower1Bili;
    private String dPower2Bili;
    private String dStone1Bili;
    private String dStone2Bili;
    private String dStone3Bili;
    private String dStone4Bili;
    private String dStone5Bili;
    private String dStone6Bili;
    private String dStone7Bili;
    private String dStone8Bili;
    /**
     * Time is plain text; no format is parsed here.
     */
    private String dTime;
    private String id;
    private String projectName;
    private String shebeiname;
    private String typeName;
    private String dPower3Bili;
    /**
     * Set to a fixed tag by the landscape list; nothing in this class reads it.
     */
    private String moduleType;

    public String getDAsphalt() {
        return dAsphalt;
    }

    public String getDOs() {
        return dOs;
    }

    public String getDPower1Bili() {
        return dPower1Bili;
    }

    public String getDPower2Bili() {
        return dPower2Bili;
    }

    public String getDStone1Bili() {
        return dStone1Bili;
    }

    public String getDStone2Bili() {
        return dStone2Bili;
    }

    public String getDStone3Bili() {
        return dStone3Bili;
    }

    public String getDStone4Bili() {
        return dStone4Bili;
    }

    public String getDStone5Bili() {
        return dStone5Bili;
    }

    public String getDStone6Bili() {
        return dStone6Bili;
    }

    public String getDStone7Bili() {
        return dStone7Bili;
    }

    public String getDStone8Bili() {
        return dStone8Bili;
    }

    public String getDTime() {
        return dTime;
    }

    public String getId() {
        return id;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getShebeiname() {
        return shebeiname;
    }

    public String getTypeName() {
        return typeName;
    }

    /**
     * Keeps a lowercase d after get, unlike the other getters, so anything matching accessors by
     * name must use this spelling.
     */
    public String getdPower3Bili() {
        return dPower3Bili;
    }

    public void setModuleType(String moduleType) {
        this.moduleType = moduleType;
    }
    private String jiegoucheng;

    public void setDOs(String dOs) {
        this.dOs = dOs;
    }

    public void setDTime(String dTime) {
        this.dTime = dTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setJiegoucheng(String jiegoucheng) {
        this.jiegoucheng = jiegoucheng;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setShebeiname(String shebeiname) {
        this.shebeiname = shebeiname;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
