/*
 * Holds one set of user-defined control parameters for a static load test, such as test type,
 * loading and control mode, standard code, piston area and jack values, and turns the standard
 * code into its name.
 */
package com.fenvotia.protocol.staticload;

public class StaticLoadCustomParam{

    public int testType;            //测试类型 0-单桩竖向抗压测试，1-单桩竖向抗拔测试，2-单桩竖向水平测试，3-地基土载荷，4-复合地基，5-岩基载荷 6-浅层平板 7-深层平板
    public int loadMode;            //加载方式 0-桩顶加载，1-桩端加载
    public int ctrlType;            //控制方式 0-恒定力控制，1-压力平衡法控制，2-斜率控制法控制，3-慢速维持控制法控制
    public int normType;            //规范类别 0-JGJ106-2014，1-GB50007-2011，2-JGJ79-2012，3-JGJ340-2015，4-DBJ11-501-2009
    /**
     * 活塞面积
     */
    public float pressArea;
    /**
     * 单/多桩
     */
    public int pressShape;
    /**
     * 控制文件A
     */
    public float JackA;
    /**
     * 控制文件B
     */
    public float JackB;
    /**
     * 最大载荷
     */
    public float JackMax;

    public String getNormType(int norm){
        String[] normnames = new String[]{"JGJ106-2014","GB50007-2011","JGJ79-2012","JGJ340-2015","DBJ11-501-2009"};//规范类型 : 0-JGJ106-2014，1-GB50007-2011，2-JGJ79-2012，3-JGJ340-2015，4-DBJ11-501-2009
        // Codes outside 0-4, negatives included, give an empty string; 2 gives "JGJ79-2012".
        if(norm >= normnames.length || norm < 0 ) return "";
        return normnames[norm];
    }

}
