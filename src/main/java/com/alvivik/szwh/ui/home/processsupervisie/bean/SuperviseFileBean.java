/*
 * Plain record for one attached file as held in a task's file and proof lists, with its name, type
 * codes, url and audit fields.
 */
package com.alvivik.szwh.ui.home.processsupervisie.bean;

public class SuperviseFileBean {

    public int id;
    public int processSteeringId;
    public String fileName;
    public int fileType;
    public int showFileType;
    public String searchValue;
    public String createBy;
    public String createTime;
    public String updateBy;
    public String updateTime;
    public String remark;
    public String url;
    public String baseName;

}
