/*
 * One result section listed in ZpwJson.Result_Sections_Data: pipe and section names, depth,
 * distance and interval settings, gain values, float statistics and limits, text evaluations, and
 * its point rows in data.
 */
package com.fenvotia.parser.bean.zpw;

import java.util.ArrayList;

public class ZpwSectionJson {

    public float Interval;
    public String PipeName;
    public float VDoubt;
    public float Fc1;
    public float Vc1;
    public short PGain;
    public float Am;
    public float Fm;
    public float Vm;
    public float ADoubt;
    public float TestedLength;
    public float FDoubt;
    public float PipeDist;
    public float InitialDepth;
    public short SectionNo;
    public float Sv;
    public float Sf;
    public String CriticalValue;
    public float CveAmp;
    public String SectionName;
    public short OffsetNum;
    public float Ac2;
    public short AGain;
    public float Fc2;
    public float Ac1;
    public float Vc2;
    /**
     * Per-point ZpwSectionDataJson rows; TotalPoints is a separate short that nothing here keeps
     * equal to the list size.
     */
    public ArrayList<ZpwSectionDataJson> data;
    public String Direction;
    public String Channel;
    public float CveFreq;
    public float HeightCorrection;
    public float Coefficient1;
    public float Sa;
    public short FGain;
    public short VGain;
    public float CriticOfPsd;
    public float DeltaH;
    public float CveSpeed;
    public String homogeneity; //混凝土均匀性评价
    public short AutoCal;
    public float  Coefficient3;
    public String Flaw; //是否有异常点
    public short TotalPoints;
    public short NfpGain;
    public short TestMethod;
}
