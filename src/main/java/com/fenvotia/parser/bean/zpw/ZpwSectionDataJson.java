/*
 * One point row of a ZpwSectionJson.data list: float readings P, A, F, T, V, OT and H with their
 * norm, integrity and flaw flags.
 */
package com.fenvotia.parser.bean.zpw;

public class ZpwSectionDataJson {

    public float P;
    public float A;
    public float F;
    public float T;
    public float V;
    public float OT;
    public float H;

    public short PNormFlag;
    public short ANormFlag;
    public short VNormFlag;
    public short FNormFlag;
    public short Integrity;
    public short FlawFlag;
    public short RealDist;
    public String SEQ;
}
