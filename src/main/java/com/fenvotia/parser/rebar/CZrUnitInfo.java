/*
 * Reads one component record from a rebar data stream. eRebarVersion must be set before Read,
 * because it decides whether the four extra parameters are present, and it is passed on to both
 * statistics blocks and to every line. FinishData recomputes the X and Y summaries from the line
 * points. The static GetDepthData converts a signal to a depth through one shared CImport created
 * on first use.
 */
package com.fenvotia.parser.rebar;

import com.fenvotia.parser.utils.BaseParserUtil;

import java.io.DataInputStream;
import java.util.ArrayList;

/**
 * 构件信息类：构件参数、X/Y 方向统计及各测线数据
 */
public class CZrUnitInfo extends BaseParserUtil {

    public String cComponentName = "";       //构件名称
    public String cComponentNum = "";        //构件编号
    public byte eComponentType;              //构件类型 0单弯 2双弯
    public byte eScanMode;                   //扫描方式
    public short nDesignStrength;            //设计强度
    public String cTestDate = "";            //检测日期
    public String cCreateDate = "";          //建档日期
    public byte eValidFlag;                  //有效标志 1有效
    public byte eDigraphFlag;                //区别栈结构标志(高灵敏)
    public byte cReTestTimes = -1;           //重复检测次数，-1 为未设定
    public byte cStirrupSpacing;             //箍筋间距
    public byte cThickCurve;                 //厚度曲线
    public byte cRebarType;                  //钢筋类型 1光圆
    public short nTestLineSum;               //测线数

    public CZrUnitStatistics cUnitStatisticsX = new CZrUnitStatistics();   //X方向统计
    public CZrUnitStatistics cUnitStatisticsY = new CZrUnitStatistics();   //Y方向统计
    public ArrayList<CZrLineData> arrLineData = new ArrayList<CZrLineData>();

    /**
     * 数据文件版本，读之前由 CZrFile 设定：0 旧版，1~4 对应 ZBLREBAR2.00~5.00
     */
    public byte eRebarVersion = 0;

    /**
     * 读构件信息：固定宽度字段按顺序读取，5.00 版另有 4 个单字节参数；随后是 X、Y 统计和 nTestLineSum 条测线
     */
    public void Read(DataInputStream InFile) throws Exception {
        // Field order and widths must match the file exactly. A short read here shifts every later
        // field. The type and flag fields are stored as shorts and narrowed to a byte.
        cComponentName = getString(InFile, 20, 1);
        cComponentNum = getString(InFile, 20, 1);
        eComponentType = (byte) getShort(InFile);
        eScanMode = (byte) getShort(InFile);
        nDesignStrength = getShort(InFile);
        cTestDate = getString(InFile, 16, 1);
        cCreateDate = getString(InFile, 16, 1);
        eValidFlag = (byte) getShort(InFile);
        eDigraphFlag = (byte) getShort(InFile);
        // Versions 0 to 3 skip these four bytes, so cReTestTimes keeps its -1 default and the
        // other three stay 0.
        if (eRebarVersion >= 4) {
            cReTestTimes = getByte(InFile);
            cStirrupSpacing = getByte(InFile);
            cThickCurve = getByte(InFile);
            cRebarType = getByte(InFile);
        }

        cUnitStatisticsX.Read(InFile, eRebarVersion);
        cUnitStatisticsY.Read(InFile, eRebarVersion);

        nTestLineSum = getShort(InFile);
        // The list is cleared first, so reading the same object twice replaces the lines instead
        // of appending to them.
        arrLineData.clear();
        for (int i = 0; i < nTestLineSum; i++) {
            CZrLineData lineData = new CZrLineData();
            // Each line gets the unit's version before its Read, so it parses with the same layout
            // as the unit.
            lineData.eVersion = eRebarVersion;
            lineData.Read(InFile);
            arrLineData.add(lineData);
        }
    }

    /**
     * 信号扫描导入后补全各方向的统计：测点数、最大/最小/平均深度及钢筋根数
     */
    public void FinishData() {
        // Direction 0 fills cUnitStatisticsX and direction 1 fills cUnitStatisticsY. Lines are
        // matched by eScanDirection.
        for (int dir = 0; dir < 2; dir++) {
            CZrUnitStatistics statistics = dir == 0 ? cUnitStatisticsX : cUnitStatisticsY;
            int count = 0;
            int sum = 0;
            short max = 0;
            short min = 0;
            for (CZrLineData lineData : arrLineData) {
                if (lineData.eScanDirection != dir) {
                    continue;
                }
                for (CZrTestData testData : lineData.arrTestData) {
                    // The first point seeds both max and min, so a start value of 0 never wins.
                    // For example, X depths 30, 25 and 40 give max 40, min 25, sum 95, count 3 and
                    // an average of 31.67.
                    if (count == 0 || testData.nDepth > max) {
                        max = testData.nDepth;
                    }
                    if (count == 0 || testData.nDepth < min) {
                        min = testData.nDepth;
                    }
                    sum += testData.nDepth;
                    count++;
                }
            }
            // A direction with no points leaves its statistics unchanged; they are not reset to
            // zero.
            if (count > 0) {
                statistics.nPointNum = count;
                // The bar count is set to the point count, narrowed to a short.
                statistics.nBarNum = (short) count;
                statistics.nMaxDepth = max;
                statistics.nMinDepth = min;
                statistics.fAveDepth = (float) sum / count;
            }
        }
    }

    private static CImport sThickCalculator;

    /**
     * 由信号幅度按默认厚度曲线换算钢筋深度；eDigraphFlag 为 1 时用高灵敏量程
     */
    public static int GetDepthData(int nSignal, int nDesignDiameter, byte eDigraphFlag) {
        // The class lock makes sure only one CImport is ever created, even when the first calls
        // come from several threads.
        synchronized (CZrUnitInfo.class) {
            if (sThickCalculator == null) {
                sThickCalculator = new CImport();
            }
        }
        // The diameter is narrowed to a short and mapped to a table index. That index picks the
        // table for the calculation.
        int index = sThickCalculator.GetDiameterIndex((short) nDesignDiameter);
        tThickTab tab = sThickCalculator.GetRebarThickTab((byte) 0, (byte) 0, (byte) index);
        return sThickCalculator.CalculateRebarThick(tab, eDigraphFlag, nSignal);
    }
}
