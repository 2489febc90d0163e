/*
 * Serializable holder that MixtureMixingActivity reads back with getSerializableExtra from
 * select_supplier_tag; of its fields, that activity uses only shebeiid and shebeiname.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.mixing.bean;

import java.io.Serializable;

public class SupplierBean implements Serializable {
    private String d0075;
    private String d236;
    private String d475;
    private String dos;
    private String mixTemp;
    private String projectName;
    private String shebeiname;
    private String total;
    private String typeName;
    private String shebeiid;

    public String getD0075() {
        return d0075;
    }

    public String getD236() {
        return d236;
    }

    public String getD475() {
        return d475;
    }

    public String getDos() {
        return dos;
    }

    public String getMixTemp() {
        return mixTemp;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getShebeiname() {
        return shebeiname;
    }

    public String getTotal() {
        return total;
    }

    public String getTypeName() {
        return typeName;
    }

    /**
     * shebeiid is the only field with a setter, so it is the one value that can be assigned after
     * the object exists.
     */
    public void setShebeiid(String shebeiid) {
        this.shebeiid = shebeiid;
    }

    public String getShebeiid() {
        return shebeiid;
    }
}
