/*
 * One drilled pile's pour date, volume, start time, number, top and bottom elevations and ids.
 */
package com.fenvotia.model;

public class PlatformPile {

    public String pouringDate; //浇筑日期
    public float pouringVolume; //方量
    public String startTime;
    public String pileNo; // 钻孔桩编号
    public float pileTopH; // 桩顶标高
    public float pileBottomH; //桩底标高
    public long pileId;
    public long parantid;

}
