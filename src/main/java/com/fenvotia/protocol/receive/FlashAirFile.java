/*
 * Holds one row of a file listing, one field per column, with plain getters and setters. Nothing
 * is parsed or checked here, so date, time and timeLong are kept exactly as they are set and never
 * compared with each other. fileSize is an int, so it covers sizes up to Integer.MAX_VALUE.
 */
package com.fenvotia.protocol.receive;

/**
 * FlashAir 文件列表中的一个文件：[文件夹,文件名,文件大小,属性,日期,时间]
 */
public class FlashAirFile {

    /** 文件夹 **/
    private String directory;
    /** 文件名 **/
    private String fileName;
    /** 文件大小 **/
    private int fileSize;
    /** 属性 **/
    private String attribute;
    /** 日期 yyyy-M-d **/
    private String date;
    /** 时间 H:m:s **/
    private String time;
    /** 日期时间的毫秒值 **/
    private long timeLong;

    /**
     * Every field starts as null, 0 or 0L until a setter fills it.
     */
    public FlashAirFile() {
    }

    public String getDirectory() {
        return directory;
    }

    public void setDirectory(String directory) {
        this.directory = directory;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public int getFileSize() {
        return fileSize;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public String getAttribute() {
        return attribute;
    }

    public void setAttribute(String attribute) {
        this.attribute = attribute;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public long getTimeLong() {
        return timeLong;
    }

    public void setTimeLong(long timeLong) {
        this.timeLong = timeLong;
    }
}
