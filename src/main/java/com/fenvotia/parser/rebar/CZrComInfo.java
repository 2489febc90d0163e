/*
 * Decodes the fixed-layout header of a rebar scan file from a DataInputStream into public fields,
 * strictly in file order, so each read must match the byte layout exactly or every later field
 * shifts. Read is the single entry point; CZrFile calls it first, then uses cVersion to pick the
 * unit-data version and nTotalUnits as the number of units to read. Text fields go through
 * getString with a fixed length per field and numbers through getShort and getFloat, all from
 * BaseParserUtil. One part of the layout depends on the version string, and the trailing file-name
 * list is length-prefixed.
 */
package com.fenvotia.parser.rebar;

import com.fenvotia.parser.utils.BaseParserUtil;

import java.io.DataInputStream;
import java.util.ArrayList;

/**
 * 公共信息类
 */
public class CZrComInfo extends BaseParserUtil {
    public String    cVersion="";                                  //文件头版本信息
    public short     nTotalUnits;              //测点数目
    public short     nValidUnits;              //有效的测点的数目

    /////////////////////////工程信息
    public String    cProjectName="",             //工程名称
    						cProjectAddress="",          //工程地点
                        cDesignCompany="",               //设计单位
                        cConstructCompany="",            //施工单位
                        cBuildCompany="",                //建设单位
                        cMonitorCompany="",              //监理单位
                        cSupervisorCompany="";            //质量监督单位
    public String    cEntrustCompany="";		//委托单位
    /////////////////////////检测单位
    public String    cTestCompany="",          //检测单位
                        cTestCompanyID="",                 //检测单位资质编号
                        cTestCompanyAddress="";			//检测单位地址
    public String    cContactMan="",             //联系人
                        cContactTel="";            //联系方式
    public String    cEntrustDate="",      			//委托日期
    				 cStructType="";                 //结构类型 字符串
    public String    cReportNum="";                  //检测报告编号
    public String	 cProjectNum="",					//工程编号
    						cEntrustNum="";			//委托编号

    //仪器信息
    public short     nBatchFlag;      			//信息组修改标志

    public String    cTestNum="";                        //测试编号

    public String    cUnitName="";             //单位名称
    public byte       eStandardFlag; //扫查标准

    public String    cReserve="";                          //保留字段

    public String    cUsInstrumentModel="";      //超声仪器型号
    public String    cUsInstrumentNum="";           //超声注册码
    public String    cUsTestNum="";                  //超声测试编号
    public String    cUsTestMan="";                   //超声测试人员
    public String    cUsCard="";                          //超声卡

    /**
     * Ten entries each; Read fills them pairwise, one down and one up value per index.
     */
    public short []     nDownDev=new short[10];//下偏差
    public short []     nUpDev=new short[10];//上偏差
    public short     nMaxY;//Y方向构件配筋平均间距上限
    public short     nMinY;//Y方向构件配筋平均间距下限
    public String    cReserve1="";

    /**
     * These two-element arrays and the two count arrays below hold two values each, read as
     * consecutive pairs.
     */
    public float []    fMaxThick=new float[2];//最大厚度
    public float []    fMinThick=new float[2];//最小厚度
    public float []    fAveThick=new float[2];//平均厚度
    public float []    fStdThick=new float[2];//标准厚度
    public short []     nValidPoint=new short[2];//有效点数
    public short []     nCertified=new short[2];//合格点数
    public String    cReserve2="";                        //保留标志

    public short     nFileNameExistFlag;//文件名存在标志
    /**
     * Count of file names; read only when nFileNameExistFlag is positive, otherwise it keeps its
     * previous value, 0 on a new object.
     */
    public short     nFileNum;
    /**
     * Read appends to this list without clearing it, so reading twice into one object keeps the
     * earlier names too.
     */
    public ArrayList<File_Name>  arryFileName=new ArrayList<File_Name>(); 

    /**读公共信息函数*/
    public void Read(DataInputStream InFile) throws Exception
    {
        int nIndex;

        cVersion = getString(InFile,20,1);          //获取存储数据文件的版本号
        nTotalUnits = getShort(InFile);    //构件总数
        nValidUnits = getShort(InFile);

        cProjectName = getString(InFile,100,1);  //工程名
        cProjectAddress =  getString(InFile,100,1); //工程地
        cDesignCompany =  getString(InFile,100,1); //设计单位
        cConstructCompany =  getString(InFile,100,1); //施工单位
        cBuildCompany =  getString(InFile,100,1);//建设单位
        cMonitorCompany =  getString(InFile,100,1); //监理单位
        cSupervisorCompany =  getString(InFile,100,1); //质量监督单位

        cEntrustCompany =  getString(InFile,100,1);//委托单位

        cTestCompany =  getString(InFile,100,1); //检测单位
        cTestCompanyID =  getString(InFile,20,1); //资质编号
        cTestCompanyAddress =  getString(InFile,100,1); //地址
        cContactMan =  getString(InFile,20,1); //联系人
        cContactTel =  getString(InFile,20,1); //联系方式
        cEntrustDate =  getString(InFile,16,1); //委托日期
        cStructType =  getString(InFile,50,1);//结构类型
        cReportNum =  getString(InFile,20,1); //报告编号

        // Only the exact ZBLREBAR5.00 string (case ignored) carries the project and entrust
        // numbers; for any other version both fields keep their current values, empty on a new
        // object, and the next read starts right after the report number.
        if (cVersion.equalsIgnoreCase("ZBLREBAR5.00"))
        {
            cProjectNum =  getString(InFile,20,1); //工程编号
            cEntrustNum =  getString(InFile,20,1);
        }

        // One short is read and dropped so the fields after it stay aligned.
        getShort(InFile);

        cUnitName =  getString(InFile,20,1);      //单位名

        // The flag is stored as a short but narrowed to a byte, so only its low eight bits are
        // kept.
        eStandardFlag = (byte)getShort(InFile);

        cReserve =  getString(InFile,26,1);

        /////////////////////仪器设备
        cUsInstrumentModel =  getString(InFile,20,1); //超声仪器型号
        cUsInstrumentNum =  getString(InFile,20,1);
        cUsTestNum =  getString(InFile,20,1);
        cUsTestMan =  getString(InFile,20,1);
        cUsCard =  getString(InFile,20,1);

        // The deviations are interleaved in the file: for each index the down value comes before
        // the up value.
        for (nIndex=0; nIndex<10; nIndex++)
        {
            nDownDev[nIndex] = getShort(InFile);
            nUpDev[nIndex] = getShort(InFile);
        }

        nMaxY = getShort(InFile);
        nMinY = getShort(InFile);
        cReserve1 =  getString(InFile,20,1);

        nBatchFlag = getShort(InFile);

        fMaxThick [0]=getFloat(InFile);  fMaxThick[1]=getFloat(InFile);
        fMinThick [0]=getFloat(InFile);  fMinThick[1]=getFloat(InFile);
        fAveThick [0]=getFloat(InFile);  fAveThick[1]=getFloat(InFile);
        fStdThick [0]=getFloat(InFile);  fStdThick[1]=getFloat(InFile);

        nValidPoint [0] = getShort(InFile); nValidPoint [1] = getShort(InFile);
        nCertified [0] = getShort(InFile); nCertified [1] = getShort(InFile);

        //文件的存储部分
        nFileNameExistFlag= getShort(InFile);//文件名存在标志

        cReserve2 =  getString(InFile,18,1);

        // A zero or negative flag skips the list entirely, leaving nFileNum untouched; a negative
        // count read here likewise makes the loop do nothing.
        if (nFileNameExistFlag>0)
        {
            nFileNum=getShort(InFile);//文件个数
            for (nIndex=0;nIndex<nFileNum ;nIndex++ ) {
                File_Name fn=new File_Name();
                arryFileName.add(fn);
                // Each entry is length-prefixed: a short gives the length that is then passed to
                // getString for the name.
                fn.nlen=getShort(InFile);
                fn.cFileName=getString(InFile,fn.nlen,1);
            }
        }

    }
}
