/*
 * Describes one static load test: device and pile identifiers, test type and geometry, sensor
 * calibration, load and unload intervals and custom control parameters, on top of the shared Data
 * fields. getTTType turns the testType code into a label from ttstr, and two private helpers join
 * byte or int arrays into comma-separated text.
 */
package com.fenvotia.protocol.staticload;

import java.util.ArrayList;

public class StaticLoad extends Data{
    public double longitude;         //一次仪初始化经度
    public double latitude;          //一次仪初始化纬度
    public String vendorId;          //厂商ID
    public String devAddr;           //设备编号
    public String serialNo;          //测试第几组编号
    public byte testType;             //测试类型 0-单桩竖向抗压测试，1-单桩竖向抗拔测试，2-单桩竖向水平测试，3-地基土载荷，4-复合地基，5-岩基载荷 6-浅层平板 7-深层平板
    /**
     * Index i holds the label for testType code i, 0 through 7, so the order has to match the code
     * table in the comment above.
     */
    public String[] ttstr = {"单桩竖向抗压","单桩竖向抗拔","单桩水平试验","地基土载荷","复合地基","岩基荷载","浅层平板","深层平板",};
    public String machineId;         //设备组编号
    public int standard;
    public String pressID;           //台账号
    public String pileNo;            //检测设备桩号
    public float pileDiameter;       //桩径,截面,或边长
    public float pileLen;            //桩长
    public float boardArea;          //承压面积
    public float maxLoad;            //最大载荷
    public float fSensorAdjust;      //传感器调零
    public float fSensorMax;         //传感器最大输入

    public String startTime;         //开始测试时间
    public int preSeries;            //预载系数
    public byte unloadInterval[];    //卸载间隔
    public byte loadInterva[];       //加载间隔
    public String fileName;          //数据文件名字
    public boolean finished;         //是否完成
    public byte pressType;           //加载方式，0-桩端加载，1-桩顶加载
    public String unit;              //单位
    public String testId;            //检测检测单id
    public int[] sensorUsed;         //设备使用的传感器
    public String sensorID;          //传感器编号

    /**
     * 自定义参数
     */
    public ArrayList<StaticLoadCustomParam> customParam = new ArrayList<StaticLoadCustomParam>();

    public String getTTType(){
        // Only the upper bound is tested: codes 8 and above give an empty string, while a negative
        // byte reaches the index and throws ArrayIndexOutOfBoundsException.
        if(testType >= ttstr.length ) return "";
        return ttstr[testType];
    }

    /**
     * bytes数组转为字符串 ,隔开
     * @param bytes
     */
    private String getBytesStr(byte bytes[]){
        String str = "";
        // Example: {1, 2, 3} gives "1,2,3"; an empty array gives an empty string and a null array
        // throws NullPointerException.
        for(int i = 0; i< bytes.length; i++){
            if(i == 0){
                str += bytes[i];
            }else{
                str += ","+bytes[i];
            }
        }
        return str;
    }

    /**
     * ints数组转为字符串 ,隔开
     * @param ints
     */
    private String getIntsStr(int ints[]){
        String str = "";
        for(int i = 0; i< ints.length; i++){
            if(i == 0){
                str += ints[i];
            }else{
                str += ","+ints[i];
            }
        }
        return str;
    }

    //logCurValidData  用于标记curValidData的最大值
    public int logCurValidData = 0;

    //testCurValidData  用于标记dataCurValidData的最大值
    public int testCurValidData = 0;

}
