/*
 * Decodes one fixed-size signal record: point ID, position, signal, depth, the two wave amplitudes
 * and a 2-length reserve, in that order.
 */
package com.fenvotia.parser.rebar;

import com.fenvotia.parser.utils.BaseParserUtil;

import java.io.DataInputStream;

public class CZrSignalData extends BaseParserUtil {

    public short  nPointID;//点的ID号
    public int  nDist;//采点的位置
    public    int   nSignal;//该采点的信号
    public short   nDepth;//测量时的深度
    public int  nC1Signal;//反射波的信号幅度
    public int  nC2Signal;//直达波的信号幅度
    public String cReserve="";

    public void Read(DataInputStream InFile,byte eVersion) throws Exception {
        nPointID = getShort(InFile);
        // Position is read as a short and widened, so its range is that of a short.
        nDist = getShort(InFile);
        nSignal = getInt(InFile);
        nDepth = getShort(InFile);
        nC1Signal = getInt(InFile);
        nC2Signal = getInt(InFile);
        cReserve=getString(InFile,2,1);
    }
}
