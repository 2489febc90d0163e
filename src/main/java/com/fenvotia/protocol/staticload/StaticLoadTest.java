package com.fenvotia.protocol.staticload;

/**
 * sensorValue stays null until assigned. testCurValidData here is this class's own counter,
 * separate from the one in StaticLoad.
 */
public class StaticLoadTest extends Data {
    public int sampleCount;      //第几次采样
    public String sampleTime;    //采样时间
    public float saverage;       //采样平均值
    public int timeCount;        //采样时间长度
    public int seq;        //数据序号
    public int grade;            //数据等级
    public float loading;        //加载力
    public float realLoading;    //实际荷载
    public int loadDirect;       //加载方向
    public float realPress;      //真实压力
    public byte dataType;       //数据类型
    public float sensorValue[];  //记录传感器数据到数组
    public String uuid;

    //testCurValidData  用于标记dataCurValidData的最大值
    public int testCurValidData = 0;


}
