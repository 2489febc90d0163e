/*
 * One outgoing message: jsonMsg holds JSON text, machineType the instrument kind and contentType
 * which part of a sequence it is; HTDataParser fills one per call.
 */
package com.fenvotia.parser;

public class ZBLMsg {

    public enum MachineType{
        MACHINE_LOWSTRAIN,//低应变
        MACHINE_SONICWAVE,//透射波
        MACHINE_HT,//回弹
        MACHINE_REBAR,//钢筋
    }

    /**
     * Each machine kind has a start constant and an _END constant; HTDataParser uses the four HT
     * ones.
     */
    public enum ContentType{
        CONTENT_LOWSTRAIN,//低应变
        CONTENT_LOWSTRAIN_DATA,//低应变
        CONTENT_LOWSTRAIN_END,
        CONTENT_SONICWAVE,//透射波
        CONTENT_SONICWAVE_FACE,
        CONTENT_SONICWAVE_DATA,
        CONTENT_SONICWAVE_END,
        CONTENT_HT,//回弹
        CONTENT_HT_DATA,
        CONTENT_HT_AREA_DATA,
        CONTENT_HT_END,
        CONTENT_REBAR_STRAIN,//钢筋
        CONTENT_REBAR_DATA,
        CONTENT_REBAR_END,
    }

    public MachineType machineType;
    public String jsonMsg;
    public ContentType contentType;

}
