/*
 * Base record for a detected structural component. It holds an id, the detection method, status
 * and source file, plus Integer references named company, scheme, item and archive. It extends
 * DataJson and implements Serializable. HtComponent builds on it with rebound-test fields, and
 * HtParser sets none of these base fields.
 */
package com.fenvotia.parser.ht;

import com.XXX.base.constant.DetectionMethod;
import com.XXX.data.model.DetectionFile;
import com.XXX.data.model.StructureCompStatus;
import com.fenvotia.model.DataJson;

import java.io.Serializable;

public class StructureComponent extends DataJson implements Serializable {

    private static final long serialVersionUID = 8511072157447278053L;

    /**
     * Stays null until assigned; HtParser never calls setId, so a freshly parsed component has a
     * null id.
     */
    private Integer id;
    private DetectionMethod detectionMethod;  //检测方法
    private StructureCompStatus status;
    private DetectionFile detectionFile;


    /**
     * These four fields hold Integer keys rather than objects, unlike the three typed fields
     * above, so any lookup of the objects they refer to happens outside this class.
     */
    private Integer detectionCompany; //检测单位
    private Integer detectionScheme;  //检测方案
    private Integer detectionItem;  //检测项目
    private Integer detectionArchive; //检测档案

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public DetectionMethod getDetectionMethod() {
        return detectionMethod;
    }

    public void setDetectionMethod(DetectionMethod detectionMethod) {
        this.detectionMethod = detectionMethod;
    }

    public StructureCompStatus getStatus() {
        return status;
    }

    public void setStatus(StructureCompStatus status) {
        this.status = status;
    }

    public DetectionFile getDetectionFile() {
        return detectionFile;
    }

    public void setDetectionFile(DetectionFile detectionFile) {
        this.detectionFile = detectionFile;
    }


    public Integer getDetectionCompany() {
        return detectionCompany;
    }

    public void setDetectionCompany(Integer detectionCompany) {
        this.detectionCompany = detectionCompany;
    }

    public Integer getDetectionScheme() {
        return detectionScheme;
    }

    public void setDetectionScheme(Integer detectionScheme) {
        this.detectionScheme = detectionScheme;
    }

    public Integer getDetectionItem() {
        return detectionItem;
    }

    public void setDetectionItem(Integer detectionItem) {
        this.detectionItem = detectionItem;
    }

    public Integer getDetectionArchive() {
        return detectionArchive;
    }

    public void setDetectionArchive(Integer detectionArchive) {
        this.detectionArchive = detectionArchive;
    }
}
