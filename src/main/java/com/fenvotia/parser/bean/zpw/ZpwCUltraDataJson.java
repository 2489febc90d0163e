/*
 * One waveform entry in a ZpwTestDataSectionDataJson.UltraData list: 16-bit samples in WaveData,
 * cursor, gain and delay settings, the float readings A, F, H, T and OT, and norm, flaw and
 * integrity flags.
 */
package com.fenvotia.parser.bean.zpw;

import java.util.ArrayList;

public class ZpwCUltraDataJson {

  public short Baseline;
  public short CursorX;
  public short Amplification;
  public short CursorY;
  public short Delay;
  public short BaseCor;
  public String SEQ;
  public short Gain;
  public ArrayList<Short> WaveData;
  public float OT;
  public short Decrease;
  public short JudgeFlag;
  public short Start;
  public short RealDist;
  public float A;
  public float F;
  public float H;
  public float T;
  public short FlawFlag;
  public short Integrity;

  public short FirstPeak;
  public short PNormFlag;
  public short ANormFlag;
  public short VNormFlag;
  public short FNormFlag;

}
