/*
 * Holds one recorded wave: the samples in arrSignal, plus the scaling and the pile top and bottom
 * positions that CPitFile fills in. GetMaxData and GetMinData scan only the first nSaveLen
 * samples. Each returns the extreme value and its index in a two-element Object array, with the
 * Float value first and the Integer index second.
 */
package com.fenvotia.parser.zit.pit;

import java.util.ArrayList;

public class CPileData {
    public short nDispNap;
    public short nAmplify;
    public short nSaveLen;
    public float fPileTop;
    public float fPileBottom;
    public float fAmplify;
    public float fDispNap;
    public float fMaxDataPercent;
    public float fMaxAmp;
    public float fBase;
    public short nCurFreq;
    public short nfFreqResultLen;
    public short nChnGain;
    public String cReserve;
    public short nCursorX;
    public float m_fY;
    public float m_YMove;
    public float fResolution;
    public short nFlag;
    public short nDelFlag;
    public ArrayList<Float> arrSignal;
    public float[] fFreq;
    public float fMainFreq;
    public ArrayList<Float> fFreqResult;
    public short nDispNap1;

    public CPileData() {
        this.nDispNap = 1;
        this.nAmplify = 1;
        this.fAmplify = 1.0f;
        this.fDispNap = 1.0f;
        this.nChnGain = 1;
        this.cReserve = new String(new char[34]);
        this.arrSignal = new ArrayList<Float>();
        this.fFreq = new float[5];
        this.fFreqResult = new ArrayList<Float>();
        this.nDispNap1 = 1;
        for (int i = 0; i < 5; ++i) {
            this.fFreq[i] = -1.0f;
        }
    }

    public Object[] GetMaxData(int flag, int MaxPos) {
        // The running maximum starts at 0, so if no sample is above 0 the result is 0 with the
        // caller's MaxPos returned unchanged. With flag set, the signal {-3, 2, 1} gives 3 at
        // index 0; without it, 2 at index 1. nSaveLen must not exceed the size of arrSignal.
        float MaxData = 0.0f;
        for (int i = 0; i < this.nSaveLen; ++i) {
            float dat = this.arrSignal.get(i);
            if (flag != 0) {
                dat = Math.abs(dat);
            }
            if (dat > MaxData) {
                MaxData = dat;
                MaxPos = i;
            }
        }
        Object[] obj={MaxData,MaxPos};
        return obj;
    }

    public Object[] GetMinData(int flag, int MinPos) {
        // With flag set every value is at least 0 and could never beat the starting 0, so the i ==
        // 0 clause seeds the minimum from the first sample. {-3, 2, 1} gives 1 at index 2 with
        // flag set and -3 at index 0 without it; ties keep the earliest index.
        float MinData = 0.0f;
        for (int i = 0; i < this.nSaveLen; ++i) {
            float dat = this.arrSignal.get(i);
            if (flag != 0) {
                dat = Math.abs(dat);
            }
            if (dat < MinData || (flag != 0 && i == 0)) {
                MinData = dat;
                MinPos = i;
            }
        }
        Object[] obj={MinData,MinPos};
        return obj;
    }

    public short GetFirstWaveOrient() {
        this.GetMaxData(0, 0);
        this.GetMinData(0, 0);
        return 1;
    }
}
