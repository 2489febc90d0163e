/*
 * Abstract serializable base for records that expose an id, a settable linked DetectionFile, and
 * total and valid data counts.
 */
package com.XXX.data.model;

import java.io.Serializable;

public abstract class Data implements Serializable {
	public abstract Integer getId();
	
	public abstract DetectionFile getDetectionFile();
	
	public abstract void setDetectionFile(DetectionFile detectionFile);
	
	public abstract Integer getDataNums();
	
	public abstract Integer getValidDataNums();

}
