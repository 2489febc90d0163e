/*
 * Decodes one statistics block of a unit: design values, point and step settings, depth results,
 * bar count and bar spacing, in fixed order. The version argument decides whether the max and min
 * spacing fields are present.
 */
package com.fenvotia.parser.rebar;

import com.fenvotia.parser.utils.BaseParserUtil;

import java.io.DataInputStream;

public class CZrUnitStatistics extends BaseParserUtil{

    public short nDesignBarSpacing;			//钢筋设计间距
    public short nDesignDepth;               	//设计厚度
    public short nDesignDiameter;             //设计直径
    public int nPointNum;					//采点的总数,这里是整型
    public short nSetStepFlag;				//是否设定步进值的标志
    public short nScanStep;						//定义用户设定步进值

    public short nPassingPointNum;			//合格点数
    public short nMaxDepth;					//钢筋的最大深度
    public short nMinDepth;					//钢筋的最小深度
    public float fAveDepth;				//钢筋的平均深度

    public short nBarNum;			//钢筋根数

    public String cReserve0="";             //预留
    public short nMaxBarSpacing;			//最大钢筋间距
    public short nMinBarSpacing;			//最小钢筋间距
    public float fAveBarSpacing;			//平均钢筋间距

    public int nReTimes;              	//重测次数
    public String cReserve="";							//保留字段

       public void Read(DataInputStream InFile,byte version) throws Exception
    {
        nDesignBarSpacing = getShort(InFile);
        nDesignDepth = getShort(InFile);
        nDesignDiameter = getShort(InFile);
        // Read as a short though held as an int.
        nPointNum = getShort(InFile);

        nSetStepFlag = getShort(InFile);
        nScanStep = getShort(InFile);

        nPassingPointNum = getShort(InFile);
        nMaxDepth = getShort(InFile);
        nMinDepth = getShort(InFile);
        fAveDepth = getFloat(InFile);
        cReserve0=getString(InFile,12,1);

        nBarNum = getShort(InFile);

        //5.0版本之后
        if (version>=4)
        {
            nMaxBarSpacing = getShort(InFile);
            nMinBarSpacing = getShort(InFile);
        }

        fAveBarSpacing = getFloat(InFile);
        cReserve=getString(InFile,4,1);

    }
}
