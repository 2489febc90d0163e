/*
 * One event-log entry of a static load test: sequence number, event time, event text, remark and
 * an identifier string.
 */
package com.fenvotia.protocol.staticload;

public class StaticLoadLog extends Data{


    /**
     * 序号
     */
    public int seq;

    /**
     * 创建时间
     */
    public String eventTime;

    /**
     * 事件信息
     */
    public String eventInfo;

    /**
     * 备注
     */
    public String remark;

    //logCurValidData  用于标记curValidData的最大值
    public int logCurValidData = 0;

    public String uuid;

}
