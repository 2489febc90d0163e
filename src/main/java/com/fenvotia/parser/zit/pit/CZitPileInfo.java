/*
 * Holds the descriptive and acquisition settings of one pile test, with defaults set in the
 * constructor. CPitPileInfo inherits these fields and fills them from header tags. CalLenOrTime
 * converts between length and time values through nWaveSpeed, and derives a speed-like value from
 * fPileLen.
 */
package com.fenvotia.parser.zit.pit;

import com.fenvotia.parser.bean.zit.Flaw;
import com.fenvotia.parser.utils.BaseParserUtil;

import java.util.ArrayList;

public class CZitPileInfo extends BaseParserUtil{
    public int newver;
    public String cVersion;
    public String cProjectName;
    public String cPileName;
    public String cIntegrity;
    public String cProDate;
    public String cOtherPileType;
    public short nPileType;
    public short nPileDiameter;
    public short nWaveSpeed;
    public short nSampleLen;
    public short nTrigMode;
    public short nAnalogFilter;
    public short nAccVelFlag;
    public short nGain;
    public short nTrigVolt;
    public short nDelay;
    public short nFilterType;
    public short nDispNap;
    public short nAmplify;
    public short nPileDim2;
    public short nIntegrity;
    public short nChanel;
    public String cTestDate;
    public short nSmooth;
    public String cReserve;
    public short nCursorX;
    public float fPileLen;
    public float fSampleDt;
    public float fAccCal;
    public float fAccCal1;
    public float fMagnify;
    public float fHighPassF;
    public float fLowPassF;
    public float fMagDelay;
    public float fWaveletScale;
    public float fPileTop;
    public float fPileBottom;
    public short nMagType;
    public short nAnalyze;
    public short nIntegFlag;
    public short nBottomType;
    public String cReserve2;
    /**
     * Three entries, filled from the payload of header tag 0x0503.
     */
    public short[] nTestTime;
    public short nRotation;
    public short nBlow;
    public short nP820Flag;
    public short nRemoveFlag;
    public short nFlawNum;
    public String cReserve3;
    public short nWaveletType;
    public short nValidGpsFlag;
    public short nVerFlag;
    public String cReserve1;
    public ArrayList<Flaw> arrFlaw;

    /**
     * These defaults hold until header tags overwrite them. nWaveSpeed and fPileLen start at 0, so
     * any caller that divides by them needs real header values first.
     */
    public CZitPileInfo() {
        this.cVersion = "P8WV3.00";
        this.cProjectName = "";
        this.cPileName = "";
        this.cIntegrity = "";
        this.cProDate = "2005年09月28日";
        this.cOtherPileType = "";
        this.cTestDate = "2005年09月28日";
        this.nPileType = 0;
        this.nPileDiameter = 1000;
        this.fPileLen = 0.0f;
        this.nWaveSpeed = 0;
        this.nSampleLen = 1024;
        this.fSampleDt = 5.0f;
        this.nTrigMode = 0;
        this.nAnalogFilter = 0;
        this.nAccVelFlag = 0;
        this.fAccCal = 1.0f;
        this.nGain = 0;
        this.nTrigVolt = 0;
        this.nDelay = -100;
        this.fAccCal1 = 1.0f;
        this.cReserve = "";
        this.nFilterType = -1;
        this.cReserve1 = "";
        this.nDispNap = 1;
        this.nAmplify = 1;
        this.arrFlaw = new ArrayList<Flaw>();
        this.cReserve2 = "";
        this.nTestTime = new short[3];
        this.cReserve3 = "";
    }

    /**
     * Type 0 gives nWaveSpeed*TT/2000, so speed 4000 and TT 5 give 10. Type 1 is its inverse,
     * 2000*TT/nWaveSpeed, so TT 10 gives 5. Any other type gives 2000*fPileLen/TT, so fPileLen 10
     * and TT 5 give 4000.
     */
    public float CalLenOrTime(final float TT, final int Type) {
        float Result = 0.0f;
        switch (Type) {
            case 0: {
                Result = this.nWaveSpeed * TT / 2000.0f;
                break;
            }
            case 1: {
                // With nWaveSpeed still 0, this float division yields Infinity, or NaN when TT is
                // also 0, rather than throwing. The same holds for TT 0 in the default case.
                Result = 2000.0f * TT / this.nWaveSpeed;
                break;
            }
            default: {
                Result = 2000.0f * this.fPileLen / TT;
                break;
            }
        }
        return Result;
    }
}
