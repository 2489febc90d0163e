/*
 * Ties the header and the per-unit records together: Serialize reads the CZrComInfo header, maps
 * its version string to a small number, then reads nTotalUnits CZrUnitInfo records in sequence,
 * giving each that number first. The design-depth queries scan the loaded units afterwards and
 * assume Serialize has run, since they index arrUnitInfo up to nTotalUnits.
 */
package com.fenvotia.parser.rebar;

import java.io.DataInputStream;
import java.util.ArrayList;

public class CZrFile {

    public CZrComInfo     comInfo=new CZrComInfo() ;   //文件头声明
    public ArrayList<CZrUnitInfo>   arrUnitInfo=new ArrayList<CZrUnitInfo>();     //构件信息
    public ArrayList<Integer>   arrValidUnit=new ArrayList<Integer>();

    public CZrFile ()
    {

    }

    public void Serialize(DataInputStream InFile)
            throws Exception {
        short i;
        comInfo.Read( InFile);
        // 根据文件头版本确定构件数据的版本
        byte eRebarVersion=0;
        if ( comInfo.cVersion.equalsIgnoreCase("ZBLREBAR2.00")){
            eRebarVersion=1;
        }else if ( comInfo.cVersion.equalsIgnoreCase("ZBLREBAR3.00")){
            eRebarVersion=2;
        }else if ( comInfo.cVersion.equalsIgnoreCase("ZBLREBAR4.00")){
            eRebarVersion=3;
        }else if ( comInfo.cVersion.equalsIgnoreCase("ZBLREBAR5.00")){
            eRebarVersion=4;
        }
        /////////////////////////////////////////////
        short nPosNumber =  comInfo.nTotalUnits;
        // All units are created before any is read; a zero or negative unit count leaves the list
        // empty.
        arrUnitInfo.clear();

        for(i=0;i<nPosNumber;i++)
        {
            CZrUnitInfo unitInfo=new CZrUnitInfo();

            arrUnitInfo.add(unitInfo);
        }

        /////////////////////////////////////////////////////
        for(i=0;i<nPosNumber;i++)
        {
            // Units are read strictly in stream order, so index i matches the i-th unit record in
            // the file.
            CZrUnitInfo unitInfo=arrUnitInfo.get(i);
            unitInfo.eRebarVersion=eRebarVersion;
            unitInfo.Read(InFile);
        }

    }

    ///得到有效构件的最大深度
    public int GetMaxDepth()
    {
        int    MaxDx=0;
        int Mx[]=new int[2];
        for(int i=0; i<2; i++)
        {
            Mx[i]=i;

        }
        if(Mx[0] > Mx[1])
            MaxDx = Mx[0] ;
        else
            MaxDx = Mx[1] ;

        return MaxDx;
    }

    ///得到构件设计的最大深度
    public int GetMaxDesignDepth()
    {
        // Starts at 0, so with no valid unit the result is 0; otherwise it is the largest X or Y
        // design depth among units whose eValidFlag is not 0.
        int MaxDx=0;

        int nUnit =  comInfo.nTotalUnits;
        for(int i=0;i< nUnit;i++)
        {
            if(arrUnitInfo.get(i).eValidFlag == 0)		//跳过无效构件
                continue;

            if(MaxDx < arrUnitInfo.get(i).cUnitStatisticsX.nDesignDepth)
                MaxDx =arrUnitInfo.get(i).cUnitStatisticsX.nDesignDepth;	//以在X方向测量的值

            if(MaxDx < arrUnitInfo.get(i).cUnitStatisticsY.nDesignDepth)
                MaxDx =arrUnitInfo.get(i).cUnitStatisticsY.nDesignDepth;	//以在Y方向测量的值

        }

        return MaxDx;
    }

    ///得到有效构件的最小深度
    public int GetMinDepth()
    {
        int    MaxDx=0;
        int Mx[]=new int[2];
        for(int i=0; i<2; i++)
        {
            Mx[i]=0;

        }
        if(Mx[0] > Mx[1])
            MaxDx = Mx[1] ;
        else
            MaxDx = Mx[0] ;
        return MaxDx;
    }

    ///得到构件设计的最小深度
    public  int GetMinDesignDepth()
    {
        // Starts at 1000000 and ignores design depths of 0 or less, so with no positive depth the
        // result is 1000000. Example: unit A with X=50, Y=0 and unit B with X=40, Y=60 give 40.
        int MaxDx=1000000;
        int nUnit =  comInfo.nTotalUnits;
        for(int i=0;i< nUnit;i++)
        {
            if(arrUnitInfo.get(i).eValidFlag == 0)		//跳过无效构件
                continue;

            if(arrUnitInfo.get(i).cUnitStatisticsX.nDesignDepth>0&&MaxDx > arrUnitInfo.get(i).cUnitStatisticsX.nDesignDepth)
                MaxDx = arrUnitInfo.get(i).cUnitStatisticsX.nDesignDepth;//以在X方向测量的值

            if(arrUnitInfo.get(i).cUnitStatisticsY.nDesignDepth>0&&MaxDx > arrUnitInfo.get(i).cUnitStatisticsY.nDesignDepth)
                MaxDx = arrUnitInfo.get(i).cUnitStatisticsY.nDesignDepth;//以在Y方向测量的值

        }

        return MaxDx;
    }
}
