/*
 * Abstract base for JSON beans tied to a DetectionFile: subclasses supply that link, an id, and
 * counts of all and of valid data items.
 */
package com.fenvotia.parser.bean;

import com.XXX.data.model.DetectionFile;
import com.fenvotia.model.DataJson;

import java.io.Serializable;

/**
 * 所有Json数据的基类
 *
 */
public abstract class Data extends DataJson implements Serializable {

    public abstract DetectionFile  getDetectionFile();
    public abstract void setDetectionFile(DetectionFile detectionFile);
    public abstract Integer getId();
    public abstract Integer getDataNums();//数据数目
    public abstract Integer getValidDataNums();//有效数据数目

}
