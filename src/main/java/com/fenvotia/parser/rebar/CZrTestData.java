/*
 * Decodes one measured point: eight shorts in fixed order followed by an 8-length reserve, the
 * record that CZrLineData sorts by nDist.
 */
package com.fenvotia.parser.rebar;

import com.fenvotia.parser.utils.BaseParserUtil;

import java.io.DataInputStream;

public class CZrTestData extends BaseParserUtil {
    public short  nPointID;          //采点的ID号
    public short  nDepth;    			//测上的深度
    public int  nDist;       		 //采点的位置
    public short  nDiameter;   		//配筋直径
    public short  nDev;          	//点的偏差

    public byte 		eNormFlag=0;   		//点的处理状态
    public short  nBarDist;     		 //点的钢筋间距
    public short nAreDepth;                             //智能算法面积所算的深度

    public String cReserve="";						//保留字段
    public void Read(DataInputStream InFile) throws Exception {
        nPointID = getShort(InFile);
        nDepth = getShort(InFile);
        // Stored as a short in the file though the field is an int, so values stay within short
        // range.
        nDist = getShort(InFile);
        nDiameter = getShort(InFile);
        nDev = getShort(InFile);

        // Narrowed to a byte on read.
        eNormFlag = (byte)getShort(InFile);
        nBarDist = getShort(InFile);

        nAreDepth = getShort(InFile);
        cReserve=getString(InFile,8,1);

    }
}
