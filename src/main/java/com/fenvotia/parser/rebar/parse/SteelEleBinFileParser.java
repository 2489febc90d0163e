/*
 * Turns a steel bar detection bin file into a SteelEle. Rebar loads the file into a CZrFile, whose
 * header goes to readParam and whose unit records each go through readComponent. readComponent
 * builds detection lines, points and signals through readLines, and X and Y statistics through
 * readStatisInfo. The raw header and unit list are also kept on the result next to the converted
 * data.
 */
package com.fenvotia.parser.rebar.parse;

import com.XXX.data.model.StructureCompStatus;
import com.XXX.data.model.StructureCompType;
import com.XXX.data.model.steel.ScanDirection;
import com.XXX.data.model.steel.ScanMode;
import com.XXX.data.model.steel.SteelEleComponent;
import com.XXX.data.model.steel.SteelEleComponentStatis;
import com.XXX.data.model.steel.SteelEleDetectionLine;
import com.XXX.data.model.steel.SteelEleDetectionPoint;
import com.XXX.data.model.steel.SteelEleSignalNum;
import com.fenvotia.parser.rebar.CZrComInfo;
import com.fenvotia.parser.rebar.CZrFile;
import com.fenvotia.parser.rebar.CZrLineData;
import com.fenvotia.parser.rebar.CZrSignalData;
import com.fenvotia.parser.rebar.CZrTestData;
import com.fenvotia.parser.rebar.CZrUnitInfo;
import com.fenvotia.parser.rebar.CZrUnitStatistics;
import com.fenvotia.parser.rebar.Rebar;
import com.fenvotia.parser.utils.MathUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 钢筋bin格式文件解析器
 */
public class SteelEleBinFileParser {

    public SteelEle parse(File file) {
        return parse(null, file);
    }

    /**
     * The file is opened by its absolute path. The code argument is handed to readComponent for
     * every unit record.
     */
    public SteelEle parse(String code, File file) {
        SteelEle steelEle = new SteelEle();
        Rebar rebar = new Rebar();
        CZrFile czrFile = rebar.loadFile(file.getAbsolutePath());

        //封装梁板信息
        readParam(steelEle, czrFile.comInfo);
        steelEle.setCZrComInfo(czrFile.comInfo);

        //封装构件信息
        List<SteelEleComponent> components = new ArrayList<>();
        List<CZrUnitInfo> arrUnitInfo = czrFile.arrUnitInfo;
        steelEle.setZrUnitInfos(arrUnitInfo);
        // Components keep the order of the unit records, one per record. An empty unit list gives
        // an empty, non-null component list.
        for (int i = 0; i < arrUnitInfo.size(); i++) {
            SteelEleComponent component = readComponent(code, arrUnitInfo.get(i));
            components.add(component);
        }
        steelEle.setComponents(components);

        return steelEle;
    }

    /**
     * 封装基本信息
     *
     * @param steelEle
     * @param comInfo
     */
    private void readParam(SteelEle steelEle, CZrComInfo comInfo) {
        steelEle.setpMaxYThick(comInfo.nMaxY);
        steelEle.setpMinYThick(comInfo.nMinY);
        short[] thickMinDeviationForAllType = new short[10];
        short[] thickMaxDeviationForAllType = new short[10];
        // Writes one entry for each type code from 0 to 9. Each pair is ordered [min, max] to
        // match SteelEle, and it goes into SteelEle's own map, so a second call overwrites the
        // same keys.
        for (int i = 0; i < thickMinDeviationForAllType.length; i++) {
            Short[] limit = new Short[]{thickMinDeviationForAllType[i], thickMaxDeviationForAllType[i]};
            steelEle.getThickDeviationLimit().put(StructureCompType.valueOf(i), limit);
        }
    }

    /**
     * 封装构件信息
     *
     * @param cUnitInfo
     * @return
     */
    private SteelEleComponent readComponent(String code, CZrUnitInfo cUnitInfo) {
        SteelEleComponent component = new SteelEleComponent();
        component.setName(cUnitInfo.cComponentName);
        component.setNo(cUnitInfo.cComponentNum);
        component.setStrengthGrade((int) cUnitInfo.nDesignStrength);
        // The scan mode has to be set here, before the retest block below reads it back to decide
        // on JGJ.
        component.setCompType(StructureCompType.valueOf(Integer.valueOf(cUnitInfo.eComponentType)));
        component.setScanMode(ScanMode.valueOf(Integer.valueOf(cUnitInfo.eScanMode)));

        // 设置构件扫描次数和扫描方式
        Integer testTimes = 1;
        // Retest count traced: -1 keeps the default 1, 0 becomes 1, and 3 stays 3. With 3, a
        // NORMAL scan is switched to JGJ. readLines divides by this value when naming points.
        if (cUnitInfo.cReTestTimes != -1) {
            testTimes = (int) cUnitInfo.cReTestTimes;
            if (testTimes == 0) {
                testTimes = 1;
            }
            // 常规方式且多次检测时改为JGJ扫描方式
            if (ScanMode.NORMAL.equals(component.getScanMode()) && testTimes > 1) {
                component.setScanMode(ScanMode.JGJ);
            }
        }
        component.setTestTimes(testTimes);

        // 是否为有效数据
        if (1 == cUnitInfo.eValidFlag) {
            component.setStatus(StructureCompStatus.VALID);
        } else {
            component.setStatus(StructureCompStatus.INVALID);
        }

        // 设置检测时间
        try {
            // getDate returns null on an unparsable string, so the date is set to null. These
            // catch blocks only swallow what the setter itself might throw.
            component.setDetectionDate(getDate(cUnitInfo.cTestDate));
        } catch (Exception e) {
        }
        try {
            component.setCastingDate(getDate(cUnitInfo.cCreateDate));
        } catch (Exception e) {
        }

        // 设置检测点信息
        component.setDetectionLines(readLines(cUnitInfo.arrLineData, testTimes));

        // 设置统计信息
        List<SteelEleComponentStatis> statisList = new ArrayList<>();
        // X statistics go into the list first and Y second. The chaining works because
        // setScanDirection returns the statistics object.
        SteelEleComponentStatis compStatisX = readStatisInfo(cUnitInfo.cUnitStatisticsX).setScanDirection(ScanDirection.X);
        statisList.add(compStatisX);
        SteelEleComponentStatis compStatisY = readStatisInfo(cUnitInfo.cUnitStatisticsY).setScanDirection(ScanDirection.Y);
        statisList.add(compStatisY);
        component.setStatises(statisList);
        // 设置x和y的合格率
        component.setXqualifiedPercent(MathUtil.division(compStatisX.getQualifiedPntNum() == null ? null : compStatisX.getQualifiedPntNum().intValue(),
                compStatisX.getPntNum() == null ? null : compStatisX.getPntNum().intValue()));
        component.setYqualifiedPercent(MathUtil.division(compStatisY.getQualifiedPntNum() == null ? null : compStatisY.getQualifiedPntNum().intValue(),
                compStatisY.getPntNum() == null ? null : compStatisY.getPntNum().intValue()));

        return component;
    }

    private Date getDate(String dateStr) {
        Date date = null;
        try {
            // Uses the same year/month/day pattern with Chinese markers as
            // BaseParserUtil.getDateString. Any parse failure is printed and turned into null.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
            date = sdf.parse(dateStr);
        } catch (Exception e) {
            e.printStackTrace();
            date = null;
        }
        return date;
    }

    private List<SteelEleDetectionLine> readLines(ArrayList<CZrLineData> arrLineData, Integer testTimes) {
        List<SteelEleDetectionLine> lines = new ArrayList<>();
        for (int i = 0; i < arrLineData.size(); i++) {
            SteelEleDetectionLine line = new SteelEleDetectionLine();
            CZrLineData cLineData = arrLineData.get(i);
            // 若检测线编号不存在就设置成X
            line.setLineNo("".equals(cLineData.cLineID) ? "X" : cLineData.cLineID);
            line.setScanDirection(ScanDirection.valueOf(Integer.valueOf(cLineData.eScanDirection)));

            // 设置检测点
            List<SteelEleDetectionPoint> points = new ArrayList<>();
            ArrayList<CZrTestData> arrTestData = cLineData.arrTestData;
            for (int k = 0; k < arrTestData.size(); k++) {
                CZrTestData cTestData = arrTestData.get(k);
                SteelEleDetectionPoint point = new SteelEleDetectionPoint();
                // A point's number is its zero-based index within the line, and the name below is
                // derived from it.
                point.setNo(k);
                point.setThick((int) cTestData.nDepth);
                point.setPosition(cTestData.nDist);
                point.setDiameter((int) cTestData.nDiameter);
                // Name example: line "A" with testTimes 3 and point 4 gives "A-2-2", meaning the
                // second position and its second repeat. With testTimes 1 the same point is "A-5",
                // with no repeat suffix.
                point.setName(line.getLineNo() + "-" + (point.getNo() / testTimes + 1) + (testTimes > 1 ? "-" + (point.getNo() % testTimes + 1) : ""));

                // 设置信号
                List<SteelEleSignalNum> signalNums = new ArrayList<>();
                ArrayList<CZrSignalData> arrSignalData = cLineData.arrSignalData;
                // The signal list holds every signal of the line. A point takes the signal number
                // of the signal whose position equals its own. If several match, the last one
                // wins, and if none match, the point's signal stays unset.
                for (int h = 0; h < arrSignalData.size(); h++) {
                    CZrSignalData cSignalData = arrSignalData.get(h);
                    SteelEleSignalNum signalNum = new SteelEleSignalNum();
                    signalNum.setNo((int) cSignalData.nPointID);
                    signalNum.setPosition(cSignalData.nDist);
                    signalNum.setSignalNum(cSignalData.nSignal);
                    signalNums.add(signalNum);
                    if (point.getPosition().equals(signalNum.getPosition())) {
                        point.setSignalNum(signalNum.getSignalNum());
                    }
                }
                // This is only reached inside the point loop, so a line with no test points never
                // gets a signal list.
                line.setSignalNums(signalNums);
                points.add(point);
            }
            line.setDetectionPnts(points);
            lines.add(line);
        }
        return lines;
    }

    /**
     * 设置统计信息
     *
     * @param unitStatistics
     * @return
     */
    private SteelEleComponentStatis readStatisInfo(CZrUnitStatistics unitStatistics) {
        SteelEleComponentStatis componentStatis = new SteelEleComponentStatis();
        componentStatis.setDesignBarSpacing(unitStatistics.nDesignBarSpacing);
        componentStatis.setDesignThick(unitStatistics.nDesignDepth);
        componentStatis.setDesignDiameter(unitStatistics.nDesignDiameter);
        componentStatis.setSteelBarNum(unitStatistics.nBarNum);
        // Fields are copied one to one, except that the point count is narrowed to short.
        componentStatis.setPntNum((short) unitStatistics.nPointNum);
        componentStatis.setQualifiedPntNum(unitStatistics.nPassingPointNum);
        componentStatis.setMaxThick(unitStatistics.nMaxDepth);
        componentStatis.setMinThick(unitStatistics.nMinDepth);
        componentStatis.setAvgThick(unitStatistics.fAveDepth);
        componentStatis.setAvgBarSpacing(unitStatistics.fAveBarSpacing);
        return componentStatis;
    }

    public static void main(String[] args) {
    }
}
