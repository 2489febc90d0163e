/*
 * Raw test data for one section, an entry of ZpwJson.Test_Sections_Data: trigger and sampling
 * settings plus the ZpwCUltraDataJson waveforms in UltraData.
 */
package com.fenvotia.parser.bean.zpw;

import java.util.ArrayList;

public class ZpwTestDataSectionDataJson {

    public short TriggerMode;
    public String JSONVERSION;
    public short ObjectNo;
    public String Object;
    public ArrayList<ZpwCUltraDataJson> UltraData;
    public short MaxSubNo;
    public float SamplingInterval;
    public float Dist;
    public short TrigVoltage;
    public short SamplingLength;
    public short SavedLength;
    public float InitialTime;
    public short TotalPoints;
    public short Channel;
}
