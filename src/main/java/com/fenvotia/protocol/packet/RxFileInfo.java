/*
 * Descriptive fields for a received data file: length, GPS position and time, an md5 string,
 * transport and block layout, and test, plan, pile and file-name details. Several strings are
 * paired with a byte or short length field.
 */
package com.fenvotia.protocol.packet;

public class RxFileInfo {
    public int fileLen;
    public double gpsLongitude; //经度
    public double gpsLatitude; //纬度
    public String gpsTime;
    public byte instridLen;
    public String instrid;
    public byte sidLen;
    public String sid;
    public String md5;
    public byte transportMode;
    public byte dataType;
    public byte fileType;
    public byte dataBlockSize;
    public short dataBlockNum;

    public short additionalInfoLen;
    public String additionalInfo;
    public byte testType;
    public byte testMethod;
    public byte planNoLen;
    public String planNo;
    public byte pileNoLen;
    public String pileNo;
    public byte fileNameLen;
    public String fileName;
}
