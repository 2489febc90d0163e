/*
 * Serializable description of one data file: name, path, size, create and receive times, GPS
 * position, devid and ssid strings, and a type tag that changes how the name is displayed.
 */
package com.fenvotia.model;

import java.io.Serializable;

public class FileInfo implements Serializable {
    private String mName;
    private String mPath;
    private int mSize;

    private String mCreateTime;
    private String mReceiveTime;

    private double mGpsLatitude;
    private double mGpsLongitude;
    private String devid;
    private String ssid;

    /**
     * Defaults to empty rather than null, so getShowName can compare it without a null check.
     */
    private String fileType = "";

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public FileInfo() {

    }

    public double getmGpsLongitude() {
        return mGpsLongitude;
    }

    public void setmGpsLongitude(double gpsLongitude) {
        this.mGpsLongitude = gpsLongitude;
    }

    public double getmGpsLatitude() {
        return mGpsLatitude;
    }

    public void setmGpsLatitude(double gpsLatitude) {
        this.mGpsLatitude = gpsLatitude;
    }

    /**
     * For type RT, returns the name up to its last '#', e.g. "A12#2" gives "A12"; other types,
     * names without '#', or a '#' at index 0 return the full name unchanged.
     */
    public String getShowName() {
        if (fileType.equalsIgnoreCase("RT")) {
            // With type RT the name must already be set, as lastIndexOf is called on it directly.
            int pos = mName.lastIndexOf('#');
            if (pos > 0) {
                return mName.substring(0, pos);
            }
        }
        return getName();

    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public String getPath() {
        return mPath;
    }

    public void setPath(String path) {
        this.mPath = path;
    }

    public int getSize() {
        return mSize;
    }

    public void setSize(int size) {
        this.mSize = size;
    }

    public String getCreateTime() {
        return mCreateTime;
    }

    public void setCreateTime(String createTime) {
        this.mCreateTime = createTime;
    }

    public String getReceiveTime() {
        return mReceiveTime;
    }

    public void setReceiveTime(String receiveTime) {
        this.mReceiveTime = receiveTime;
    }

    public String getDevid() {
        return devid;
    }

    public void setDevid(String devid) {
        this.devid = devid;
    }

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }
}
