/*
 * Parsed content of a pile test file: FSB.loadFile fills it for ZIT and PTE extensions, and
 * FileJson then tags it ZIT. It holds the record's settings and evaluation as public fields, the
 * blow curves in BlowData and srcBlowData, and flaw entries in FlawData.
 */
package com.fenvotia.parser.bean.zit;

import com.fenvotia.model.DataJson;

import java.util.ArrayList;
import java.util.List;

public class ZitJson extends DataJson{

    /**
     * Each entry carries one blow's samples, cursors and gain through its postdata.
     */
    public ArrayList<ZitBlowDataJson> BlowData; //内容
    public List<ZitBlowDataJson> srcBlowData;
    public String TriggerLevel;
    public String GpsTime; //检测时间
    public String TriggerMode; //触发模式
    public String PileType; //桩类型
    public short PileDim2;
    public String DateOfPileFormation; //桩成型日期
    /**
     * Longitude and Latitude are doubles; ValidGpsFlag is a separate short stored alongside them.
     */
    public double Longitude; //经度
    public double Latitude; //纬度
    public String ProjectName; // 工程名称
    public String Analyzed; //已分析 Yes/No
    public String Version;
    public String PileNo; //桩编号
    public short DispNap;
    public String AnalogFilter;
    public float SamplingInterval;
    public short WaveletType;
    public float LowPassF;
    public float AccCal1;
    public float PileTop; //桩顶
    public short Rotation;
    public short RemoveFlag;
    public short PileDia;
    public float PileBottom; //桩底
    public String FilterType;
    public float HighPassF;
    public short Gain;
    public short EstimatedWaveVelocity;
    public String SensorType;
    public short SamplingLength;
    public short Chanel;
    public float MagStart;
    public float EstimatedPileLength;
    public String OtherPileType;
    /**
     * Flaw entries; FlawNum is a separate short that nothing here keeps equal to this list's size.
     */
    public ArrayList<Flaw> FlawData;
    public float MagFactor;
    public short CursorX;
    public String IntegrityEvaluation; //桩身完整性评价
    public float WaveletScale; //小波变化比例
    public short IntegrityClassification; //桩身完整性分类
    public short BottomType;
    public float Sensitivity;
    public short FlawNum;
    public short ValidGpsFlag;
    public String IntegralFlag;
    public short BlowTimes;
    public short DelayPoints;
    public short P820Flag;
    public short Amplify;
    public String TestDate;
    public String MagType;
    public short SmoothingPoints;
}
