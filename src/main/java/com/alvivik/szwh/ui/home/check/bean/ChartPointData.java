/*
 * Holds the values shown for one tapped chart point: sample id, time, environment, measured value,
 * unit name and project name. All are plain String fields with getters and setters, and nothing
 * here parses or validates them.
 */
package com.alvivik.szwh.ui.home.check.bean;

import com.alvivik.baselib.base.BaseBean;

/**
 * chart图点击时获取到的数据
*/
public class ChartPointData extends BaseBean {
    private String sampleId;
    private String checktime ;  //时间
    private String checkenv;  //环境
    /**
     * Kept as a String, so any numeric comparison or formatting of the measured value must be done
     * by the caller.
     */
    private String checkvalue; //检测值
private String checkutil;        //单位名称
    private String checkpro;      //工程名称

    public String getSampleId() {
        return sampleId;
    }

    public void setSampleId(String sampleId) {
        this.sampleId = sampleId;
    }

    public String getChecktime() {
        return checktime;
    }

    public void setChecktime(String checktime) {
        this.checktime = checktime;
    }

    public String getCheckenv() {
        return checkenv;
    }

    public void setCheckenv(String checkenv) {
        this.checkenv = checkenv;
    }

    public String getCheckvalue() {
        return checkvalue;
    }

    public void setCheckvalue(String checkvalue) {
        this.checkvalue = checkvalue;
    }

    public String getCheckutil() {
        return checkutil;
    }

    public void setCheckutil(String checkutil) {
        this.checkutil = checkutil;
    }

    public String getCheckpro() {
        return checkpro;
    }

    public void setCheckpro(String checkpro) {
        this.checkpro = checkpro;
    }

    /**
     * Returns null, as the other beans in this package do, so no object name is available from
     * this type.
     */
    @Override
    public String getObjectName() {
        return null;
    }
}
