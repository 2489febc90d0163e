/*
 * Reads one scan line of a rebar file: a small header whose layout grows with eVersion, followed
 * by nPointNum measured points and, when eVersion is above 0, nSignalNum signal samples. The
 * caller must set eVersion before Read, because it decides which header fields and whether signal
 * records are in the stream. MinToMaxTestData can then reorder the points by position and renumber
 * them.
 */
package com.fenvotia.parser.rebar;

import com.fenvotia.parser.utils.BaseParserUtil;

import java.io.DataInputStream;
import java.util.ArrayList;

/**
 * 深度数据信息
 */
public class CZrLineData extends BaseParserUtil {
    public String    cLineID="";                          //数据线ID

    public byte		eScanDirection;      //X方向始点位置方向标志
    public int		    nPointNum;						//当前数据线的有效点数,这里用短整数
    public int  		nSignalNum;						//信号数据点数,这里用短整数

    public byte               cScanModuleNo;      //扫查模块ID
    public byte               cScanTimesNo;      //扫查次数ID
    public byte                eDigraphFlag;//区别栈结构标志

    public  ArrayList<CZrTestData>  arrTestData=new ArrayList<CZrTestData>();
    public  ArrayList<CZrSignalData>  arrSignalData=new ArrayList<CZrSignalData>();

    /**
     * Defaults to 0, the layout with no signal count, no module fields and no signal records.
     */
    public byte           eVersion=0;   //扫查程序版本 0为旧版,大于0时有信号数据

    public CZrLineData ()
    {

    }
    ///////////////////////////////////////////////////////////////

    public void Read(DataInputStream InFile) throws Exception {
        this.cLineID = getString(InFile, 8,1);
        this.eScanDirection = (byte)getShort(InFile);
        this.nPointNum = getShort(InFile);
        // A negative point count is clamped to 0 so no point records are read.
        if (this.nPointNum < 0)	this.nPointNum  = 0;

        if (eVersion  > 0) {
            this.nSignalNum = getShort(InFile);
            if (this.nSignalNum < 0)
                this.nSignalNum = 0;					//异常数据处理
        }

        //>=4.00版本
        if (eVersion >= 4) {
            this.cScanModuleNo = getByte(InFile);
            this.cScanTimesNo = getByte(InFile);
            this.eDigraphFlag = (byte)getShort(InFile);
        }

        // The list is cleared and filled with empty records first, then each is read in file
        // order.
        arrTestData.clear();
        short i=0;
        for(i=0;i<nPointNum;i++)
        {
            CZrTestData testzData=new CZrTestData();
            arrTestData.add(testzData);
        }

        for(i=0; i<nPointNum; i++)
        {
            CZrTestData testzData = arrTestData.get(i);
            testzData.Read(InFile);
        }

        if (eVersion > 0) {
            // arrSignalData is cleared only in this branch, so with no signals it keeps whatever
            // it held before.
            if (nSignalNum > 0) {
                //创建信号数据点
                arrSignalData.clear();
                for(i=0;i<nSignalNum;i++)
                {
                    CZrSignalData signalzData=new CZrSignalData();
                    arrSignalData.add(signalzData);
                }

                //////////////////
                for(i=0; i<nSignalNum; i++)
                {
                    CZrSignalData signalzData = arrSignalData.get(i);
                    signalzData.Read(InFile,this.eVersion);
                }
            }
        }

    }
    /**
     * Sorts the points ascending by nDist by exchanging field values between records rather than
     * list entries, then renumbers nPointID as 0, 1, 2 in the new order. nAreDepth and cReserve
     * are not exchanged and stay at their index. Example: distances 30, 10, 20 become 10, 30, 20
     * after the first pass and 10, 20, 30 after the second. Relies on nPointNum matching the list
     * size, as Read leaves it.
     */
    public void  MinToMaxTestData()
    {
        short nIndex=0;
        short nIndex2=0;
        for(nIndex=0;nIndex < nPointNum;nIndex++)
        {
            CZrTestData TestData_sour=arrTestData.get(nIndex);
            for(nIndex2=nIndex;nIndex2 < nPointNum;nIndex2++)
            {
                CZrTestData TestData_des=arrTestData.get(nIndex2);
                if(TestData_sour.nDist > TestData_des.nDist)
                {
                    short nPointIDTemp=TestData_sour.nPointID;
                    short nDepthTemp=TestData_sour.nDepth;
                    int nDistTemp=TestData_sour.nDist;
                    short nDiameterTemp=TestData_sour.nDiameter;
                    short nDevTemp=TestData_sour.nDev;
                    byte eNormFlagTemp=TestData_sour.eNormFlag;
                    short nBarDistTemp=TestData_sour.nBarDist;

                    TestData_sour.nPointID=TestData_des.nPointID;
                    TestData_sour.nDepth=TestData_des.nDepth;
                    TestData_sour.nDist=TestData_des.nDist;
                    TestData_sour.nDiameter=TestData_des.nDiameter;
                    TestData_sour.nDev=TestData_des.nDev;
                    TestData_sour.eNormFlag=TestData_des.eNormFlag;
                    TestData_sour.nBarDist=TestData_des.nBarDist;

                    TestData_des.nPointID=nPointIDTemp;
                    TestData_des.nDepth=nDepthTemp;
                    TestData_des.nDist=nDistTemp;
                    TestData_des.nDiameter=nDiameterTemp;
                    TestData_des.nDev=nDevTemp;
                    TestData_des.eNormFlag=eNormFlagTemp;
                    TestData_des.nBarDist=nBarDistTemp;
                }

            }
        }
        for(nIndex=0;nIndex < nPointNum;nIndex++)
        {
            CZrTestData TestData_sour=arrTestData.get(nIndex);
            TestData_sour.nPointID=nIndex;
        }

    }
}
