package com.fenvotia.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so adding, renaming or retyping a field changes the default one
 * and breaks reading older serialized copies.
 */
public class ZBlZpwSecionsInfo implements Serializable{
    public String no; //编号
    public String zeroTime; //集肤效应 施加零序电流的时间
    public float initialDepth; //初测深度
    public float depth;   //最终深度
    public int nodesCount; //缠绕节点数
    public float tubeDistance; //探头测量距离
    public float minV; //最小值
    public float minA; //最小值
    public float avgV; //平均值
    public float avgA; //平均值
    public float cveV; //曲线电压
    public float cveAmp; //曲线电流
    public float cveFreq; //曲线频率
    public float sv; //漏泄电压
    public float sa; //漏泄电流
    public float sf; //漏泄频率
    public float ac; //最大值 电流
    public float vc; //最大值 电压
    public float fc; //最大值 频率
    public float avgF; //平均值 频率
    public float sensorDE; //传感器方向
    public int testMode;  //测量模式（分段、定点）
    public String homogeneity; //钢轨整体阻抗均匀性
}
