package com.fenvotia.parser.bean.zpw;

import com.fenvotia.model.DataJson;

import java.util.ArrayList;

/**
 * Result of PLFile.loadFile for .ZPW files, with its type set to ZPW by FileJson. Dates and
 * descriptive fields are held as plain strings.
 */
public class ZpwJson extends DataJson{

    public String Address; //检测地址
    public String QualificationNo; //持证人资格编号
    public String BuildingUnit; //建设单位
    public String DesignUnit; //设计单位
    public String ConstructionUnit; //施工单位
    public String CastingDate; //混凝土浇灌日期
    public String DetectingDate; //检测时间
    public short Sections;
    public float AveVel;
    public float AveAmp;
    /**
     * Per-section result values, each section carrying its own list of points.
     */
    public ArrayList<ZpwSectionJson> Result_Sections_Data;
    /**
     * Per-section test records, each holding its UltraData entries.
     */
    public ArrayList<ZpwTestDataSectionDataJson> Test_Sections_Data;
    public String InvalidGpsInfo; //无效GPS信息
    public String TechnicalCode; //技术依据
    public String Certificate; //持证人证书号

    public String SupervisionUnit; //监理单位
    public String ReportNO; //报告编号
    public String EntrustingUnit; //委托单位
    public String Tester; //检测人员
    public String MonitoringUnit; //监控单位
    public float Diameter; //直径
    public float VelCritic; //声速临界值
    public String Pile; //桩名
    public String CalculationDate; //计算日期
    public String Model; //设备型号
    public String EntrustingDate; //委托日期
    public short TotalPipe; //总管数
    public short U530Flag;
    public String SerialNo; //序列号
    /**
     * Section data held as strings, apart from the typed lists above.
     */
    public ArrayList<String> OrgSectionsData; // 原始剖面数据

    public String TestItem;

    public String StructureType; //结构类型
    public float PileLength;

    public String Project; //工程名称
    public short DataFlag; //数据标识
    public short PileGrade; //桩设计强度等级
    public String DetectionUnit;
    public short TotalObjects; //总共检测桩数
    public String JSONVERSION;
    public String Version;
    public String PileNote; // 备注

    public short StrengthGrade; //强度等级
}
