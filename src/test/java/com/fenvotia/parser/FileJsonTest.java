package com.fenvotia.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.XXX.data.model.StructureCompType;
import com.XXX.data.model.steel.ScanMode;
import com.XXX.data.model.steel.SteelEleComponent;
import com.XXX.data.model.steel.SteelEleDetectionPoint;
import com.fenvotia.TestFiles;
import com.fenvotia.model.DataJson;
import com.fenvotia.parser.bean.zit.ZitJson;
import com.fenvotia.parser.bean.zpw.ZpwJson;
import com.fenvotia.parser.ht.HtComponent;
import com.fenvotia.parser.ht.HtDetectionArea;
import com.fenvotia.parser.rebar.CZrFile;
import com.fenvotia.parser.rebar.CZrTestData;
import com.fenvotia.parser.rebar.CZrUnitInfo;
import com.fenvotia.parser.rebar.Rebar;
import com.fenvotia.parser.rebar.parse.SteelEle;
import com.fenvotia.parser.zit.pit.CDsp;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Each device file format, written by the test and parsed by FileJson.fileToJson as the app does. */
public class FileJsonTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private DataJson parse(String name, byte[] content) throws Exception {
        File f = tmp.newFile(name);
        Files.write(f.toPath(), content);
        return new FileJson().fileToJson(f.getAbsolutePath(), f);
    }

    private CZrFile load(String name, byte[] content) throws Exception {
        File f = tmp.newFile(name);
        Files.write(f.toPath(), content);
        return new Rebar().loadFile(f.getAbsolutePath());
    }

    @Test
    public void zpwSonicFile() throws Exception {
        ZpwJson zpw = (ZpwJson) parse("P12.ZPW", TestFiles.zpw("P 12"));
        assertEquals(DataJson.TypeEnum.ZPW, zpw.getType());
        assertEquals("桥梁工程", zpw.Project);
        assertEquals("2020年05月06日", zpw.DetectingDate);
        assertEquals("JTG/T F81-01-2004", zpw.TechnicalCode);
        assertEquals("SN-9", zpw.SerialNo);
        assertEquals(2, zpw.PileGrade);
        assertEquals(0.8f, zpw.Diameter, 1e-6);
        assertEquals(Arrays.asList((short) 10, (short) -20, (short) 30, (short) -40),
                zpw.Test_Sections_Data.get(0).UltraData.get(0).WaveData);
        assertEquals(12.5f, zpw.Test_Sections_Data.get(0).InitialTime, 1e-6);
        assertEquals(650f, zpw.Result_Sections_Data.get(0).PipeDist, 1e-6);
        // integrity is clamped to 1..4
        assertEquals(4, zpw.Result_Sections_Data.get(0).data.get(0).Integrity);
        assertEquals(4.2f, zpw.Result_Sections_Data.get(0).data.get(0).V, 1e-6);
    }

    @Test
    public void zitLowStrainFile() throws Exception {
        ZitJson zit = (ZitJson) parse("37.zit", TestFiles.zit());
        assertEquals(DataJson.TypeEnum.ZIT, zit.getType());
        assertEquals("工程A", zit.ProjectName);
        assertEquals("3-7", zit.PileNo);
        assertEquals("2021年03月04日", zit.DateOfPileFormation);
        assertEquals("Precast concrete piles", zit.PileType);
        assertEquals(3800, zit.EstimatedWaveVelocity);
        assertEquals(10, zit.Gain);
        assertEquals(2, zit.FlawData.size());
        assertEquals(9.0f, zit.FlawData.get(1).FlawPos, 1e-6);
        assertEquals(Arrays.asList(1f, 2f, 3f), zit.srcBlowData.get(0).postdata.data);
        assertEquals(Arrays.asList(4f, 5f, 6f), zit.BlowData.get(0).postdata.data);
        assertEquals(0, zit.BlowData.get(0).postdata.CursorX);
    }

    @Test
    public void ptePitFile() throws Exception {
        double[] wave = new double[1024];
        for (int i = 0; i < wave.length; i++) {
            wave[i] = Math.sin(i / 20.0) * Math.exp(-i / 300.0);
        }
        ZitJson pte = (ZitJson) parse("K8.PTE", TestFiles.pte(wave));
        assertEquals(DataJson.TypeEnum.ZIT, pte.getType());
        assertEquals("1 , 5, 11", pte.Version);
        assertEquals("P1", pte.ProjectName);
        assertEquals("K-8", pte.PileNo);
        assertEquals(4000, pte.EstimatedWaveVelocity);
        assertEquals(20.0f, pte.EstimatedPileLength, 1e-6);
        assertEquals(20.0f, pte.SamplingInterval, 1e-6);
        assertEquals(1, pte.BlowTimes);
        assertEquals(1, pte.BlowData.size());
        assertEquals(1024, pte.srcBlowData.get(0).postdata.data.size());
    }

    /** The analysis works on the result wave; the raw wave keeps the file's samples. */
    @Test
    public void pteRawWaveStaysAsRead() throws Exception {
        double[] wave = new double[1024];
        for (int i = 0; i < wave.length; i++) {
            wave[i] = Math.sin(i / 20.0) * Math.exp(-i / 300.0);
        }
        ZitJson pte = (ZitJson) parse("K8.PTE", TestFiles.pte(wave));
        assertEquals((float) (wave[100] * 2.0), pte.srcBlowData.get(0).postdata.data.get(100), 1e-6);
    }

    /** Each record is analysed over its own sample count, shorter or longer than 1024. */
    @Test
    public void pteRecordKeepsItsOwnLength() throws Exception {
        for (int n : new int[] {500, 2000}) {
            double[] wave = new double[n];
            for (int i = 0; i < n; i++) {
                wave[i] = Math.sin(i / 20.0) * Math.exp(-i / 300.0);
            }
            ZitJson pte = (ZitJson) parse("K" + n + ".PTE", TestFiles.pte(wave));
            assertEquals(n, pte.BlowData.get(0).postdata.SaveLen);
        }
    }

    /** The wavelet's 255-tap kernel is wider than a short signal; taps off the signal count as zero. */
    @Test
    public void waveletOnASignalShorterThanItsKernel() {
        double[] signal = new double[100];
        signal[50] = 1.0;
        new CDsp().WaveT(1.0, 1, signal.length, signal);
        assertEquals(1.0, signal[50], 1e-9);
    }

    @Test
    public void htReboundFile() throws Exception {
        int[] a1 = {30, 31, 32, 33, 34, 35, 36, 37, 38, 39, 40, 41, 42, 43, 44, 45};
        int[] a2 = {50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 51};
        HtComponent ht = (HtComponent) parse("B12345.ht", TestFiles.ht(0x04, a1, a2));
        assertEquals(DataJson.TypeEnum.HT, ht.getType());
        assertEquals("B12345", ht.getName());
        assertEquals("0000000042", ht.getNo());
        assertEquals(Integer.valueOf(0), ht.getDetectionAngle());
        assertEquals(HtComponent.PouringSide.SIDE, ht.getPouringSide());
        assertTrue(ht.getIsPump());
        assertEquals(30.0f, ht.getCalcStrength(), 1e-6);
        List<HtDetectionArea> areas = ht.getDetectionAreas();
        assertEquals(2, areas.size());
        assertEquals(45, (int) areas.get(0).getReboundVals().get(15));
        assertEquals(Arrays.asList(1.0f, 1.5f, 2.0f), areas.get(0).getSrcCarbonizeLens());
        assertEquals(Arrays.asList(0.5f, 0.5f, 0.5f), areas.get(1).getSrcCarbonizeLens());
    }

    /** The hammer's month byte is the calendar month, as the app's own time stamps write it. */
    @Test
    public void htDetectionDateTakesMonthByteAsCalendarMonth() throws Exception {
        int[] a = new int[16];
        Arrays.fill(a, 40);
        HtComponent ht = (HtComponent) parse("B12345.ht", TestFiles.ht(0x04, a, a));
        assertEquals("2021-05-20 09:30:15", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(ht.getDetectionDate()));
    }

    @Test
    public void htCodesZeroAndTenAreDigitZeroAndLetterA() throws Exception {
        int[] a = new int[16];
        Arrays.fill(a, 40);
        byte[] file = TestFiles.ht(0x00, a, a);
        file[5] = 0x10;                                       // first name code 10: 'A'
        HtComponent ht = (HtComponent) parse("A12345.ht", file);
        assertEquals(Integer.valueOf(90), ht.getDetectionAngle());
        assertEquals("A12345", ht.getName());
    }

    @Test
    public void r80RebarFile() throws Exception {
        SteelEle steel = (SteelEle) parse("BC1234.R80", TestFiles.r80());
        assertEquals(DataJson.TypeEnum.REBAR, steel.getType());
        assertEquals(1, steel.getComponents().size());
        SteelEleComponent c = steel.getComponents().get(0);
        assertEquals("BC1234", c.getName());
        assertEquals(ScanMode.NORMAL, c.getScanMode());
        assertEquals(StructureCompType.CAST_PLATE, c.getCompType());
        List<SteelEleDetectionPoint> points = c.getDetectionLines().get(0).getDetectionPnts();
        assertEquals(3, points.size());
        assertEquals(28, (int) points.get(0).getThick());
        assertEquals(16, (int) points.get(1).getDiameter());
        assertEquals(30, (int) points.get(1).getThick());
        assertEquals(35, (int) points.get(2).getThick());
        assertEquals("X01-3", points.get(2).getName());
        assertEquals(12, steel.getZrUnitInfos().get(0).cUnitStatisticsX.nDesignDiameter);
    }

    @Test
    public void older801RebarFileThroughRebarLoadFile() throws Exception {
        File f = tmp.newFile("BC1234.801");
        Files.write(f.toPath(), TestFiles.r801());
        CZrFile zr = new Rebar().loadFile(f.getAbsolutePath());
        assertEquals("ZBL-R800", zr.comInfo.cUsInstrumentModel);
        assertEquals(1, zr.comInfo.nTotalUnits);
        assertEquals("BC1234", zr.arrUnitInfo.get(0).cComponentName);
        assertEquals("0021-06-05", zr.arrUnitInfo.get(0).cTestDate);
        List<CZrTestData> points = zr.arrUnitInfo.get(0).arrLineData.get(0).arrTestData;
        assertEquals(3, points.size());
        assertEquals(16, points.get(1).nDiameter);
        assertEquals(35, points.get(2).nDepth);
    }

    @Test
    public void older650RebarFileThroughRebarLoadFile() throws Exception {
        File f = tmp.newFile("BC1234.650");
        Files.write(f.toPath(), TestFiles.r650());
        CZrFile zr = new Rebar().loadFile(f.getAbsolutePath());
        assertEquals("ZBL-R650", zr.comInfo.cUsInstrumentModel);
        assertEquals("BC1234", zr.arrUnitInfo.get(0).cComponentName);
        assertEquals("2021年06月05日", zr.arrUnitInfo.get(0).cTestDate);
        assertEquals(25, zr.arrUnitInfo.get(0).cUnitStatisticsX.nDesignDepth);
        List<CZrTestData> points = zr.arrUnitInfo.get(0).arrLineData.get(0).arrTestData;
        assertEquals(3, points.size());
        assertEquals(28, points.get(0).nDepth);
        assertEquals(16, points.get(1).nDiameter);
        assertEquals(5, points.get(1).nDev);
    }

    /** An R80 unit length of 0x80 or more is read unsigned. */
    @Test
    public void anR80UnitWith150BytesIsRead() throws Exception {
        byte[] unit = Arrays.copyOf(TestFiles.rebarUnit(), 150);  // 126 more points of depth 0
        byte[] file = new byte[19 + unit.length];
        file[18] = (byte) unit.length;
        System.arraycopy(unit, 0, file, 19, unit.length);
        assertEquals(129, load("BC1234.R80", file).arrUnitInfo.get(0).arrLineData.get(0).arrTestData.size());
    }

    /** A section or grid point's distance whose low byte is 0x80 or more is read unsigned. */
    @Test
    public void anR80SectionOrGridPointAt200IsRead() throws Exception {
        byte[] section = TestFiles.r80();
        section[17] = 0x40;                                   // section scan: depth, distance hi, lo
        section[19 + 17] = 30;
        section[19 + 18] = 0;
        section[19 + 19] = (byte) 200;
        assertEquals(200, load("S.R80", section).arrUnitInfo.get(0).arrLineData.get(0).arrTestData.get(0).nDist);
        byte[] grid = {0, 0, (byte) 0x8B, 12, 1, 2, 3, 4, 12, 25, 12, 25, 0, 0, 0, 0, 5, 6, 21,
                (byte) 0xFD, (byte) 0xFD, 28, 0, (byte) 200, (byte) 0xFF, (byte) 0xFF};
        byte[] file = new byte[19 + grid.length];
        file[17] = (byte) 0x80;                               // grid
        file[18] = (byte) grid.length;
        System.arraycopy(grid, 0, file, 19, grid.length);
        assertEquals(200, load("G.R80", file).arrUnitInfo.get(0).arrLineData.get(0).arrTestData.get(0).nDist);
    }

    /** An 801 index entry's address and length bytes of 0x80 or more are read unsigned. */
    @Test
    public void an801UnitAt128BytesWith150BytesIsRead() throws Exception {
        byte[] unit = Arrays.copyOf(TestFiles.rebarUnit(), 150);  // 126 more points of depth 0
        byte[] file = new byte[40 + 128 + unit.length];
        file[1] = 1;                                          // one unit
        file[36] = 0x10;                                      // address 4096 + 0x80
        file[37] = (byte) 0x80;
        file[39] = (byte) unit.length;
        System.arraycopy(unit, 0, file, 40 + 128, unit.length);
        CZrFile zr = load("BC1234.801", file);
        assertEquals("BC1234", zr.arrUnitInfo.get(0).cComponentName);
        assertEquals(129, zr.arrUnitInfo.get(0).arrLineData.get(0).arrTestData.size());
    }

    /** An 801 grid scan (mode bits 10 in the index entry) keeps mode 2 and its date. */
    @Test
    public void an801GridUnitIsReadAsGrid() throws Exception {
        byte[] unit = {0, 0, (byte) 0x8B, 12, 1, 2, 3, 4, 12, 25, 12, 25, 0, 0, 0, 0, 5, 6, 21,
                (byte) 0xFD, (byte) 0xFD, 28, 0, 100, (byte) 0xFF, (byte) 0xFF};  // one X line, one point
        byte[] file = Arrays.copyOf(TestFiles.r801(), 40 + unit.length);
        file[38] = (byte) 0x80;                               // grid
        file[39] = (byte) unit.length;
        System.arraycopy(unit, 0, file, 40, unit.length);
        CZrUnitInfo info = load("BC1234.801", file).arrUnitInfo.get(0);
        assertEquals(2, info.eScanMode);
        assertEquals("0021-06-05", info.cTestDate);
    }

    /** An 801 unit count whose low byte is 0x80 or more is read unsigned. */
    @Test
    public void an801FileWith128UnitsHasThemAll() throws Exception {
        byte[] unit = TestFiles.rebarUnit();
        byte[] file = new byte[32 + 129 * 4 + unit.length];
        file[1] = (byte) 0x80;
        for (int i = 1; i <= 128; i++) {                      // every entry points at the same unit
            file[32 + i * 4] = 0x10;
            file[32 + i * 4 + 3] = (byte) unit.length;
        }
        System.arraycopy(unit, 0, file, 32 + 129 * 4, unit.length);
        assertEquals(128, load("BC1234.801", file).arrUnitInfo.size());
    }

    /** An 801 unit address past the data's end fails the load instead of giving a half-filled file. */
    @Test
    public void an801UnitPastTheDataFailsWithItsCause() throws Exception {
        byte[] file = TestFiles.r801();
        file[37] = 20;                                        // unit address 4096 + 20
        try {
            load("BC1234.801", file);
            fail();
        } catch (RuntimeException e) {
            assertTrue(String.valueOf(e), e.getCause() instanceof ArrayIndexOutOfBoundsException);
        }
    }

    /** A 650 unit count whose low byte is 0x80 or more is read unsigned. */
    @Test
    public void a650FileWith128UnitsHasThemAll() throws Exception {
        byte[] one = TestFiles.r650();                        // count, one 32-byte entry, data
        byte[] file = new byte[2 + 128 * 32 + one.length - 34];
        file[1] = (byte) 0x80;
        for (int i = 0; i < 128; i++) {
            System.arraycopy(one, 2, file, 2 + i * 32, 32);   // every entry points at the same data
        }
        System.arraycopy(one, 34, file, 2 + 128 * 32, one.length - 34);
        assertEquals(128, load("BC1234.650", file).arrUnitInfo.size());
    }

    /** A 650 index entry's data page and point count bytes of 0x80 or more are read unsigned. */
    @Test
    public void a650UnitAtPage128With128PointsIsRead() throws Exception {
        byte[] file = Arrays.copyOf(TestFiles.r650(), 34 + (128 - 46) * 528 + 10 + 128);
        file[4] = (byte) 128;                                 // data page 128
        file[16] = (byte) 128;                                // 128 points
        Arrays.fill(file, file.length - 128, file.length, (byte) 30);
        List<CZrTestData> points = load("BC1234.650", file).arrUnitInfo.get(0).arrLineData.get(0).arrTestData;
        assertEquals(128, points.size());
        assertEquals(30, points.get(127).nDepth);
    }

    /** An R65 header's point count bytes of 0x80 or more are read unsigned. */
    @Test
    public void anR65UnitWith128PointsIsRead() throws Exception {
        byte[] file = new byte[47 + 128];                     // 47 header bytes, then the points
        file[15] = 0x07;                                      // normal scan, single bend
        file[29] = (byte) 128;                                // 128 points
        Arrays.fill(file, 47, file.length, (byte) 30);
        assertEquals(128, load("BC1234.R65", file).arrUnitInfo.get(0).arrLineData.get(0).arrTestData.size());
    }

    /** A 650 unit whose data page lies past the file's end fails the load instead of being dropped. */
    @Test
    public void a650UnitPastTheDataFailsWithItsCause() throws Exception {
        byte[] file = TestFiles.r650();
        file[4] = 47;                                         // data page 47, one page past the data
        try {
            load("BC1234.650", file);
            fail();
        } catch (RuntimeException e) {
            assertTrue(String.valueOf(e), e.getCause() instanceof ArrayIndexOutOfBoundsException);
        }
    }

    /**
     * An R660 file: 15 header bytes (1B 06 at 11), then a unit: head 00 FF 00 FF, name codes, mode 0,
     * date, at 21..24 the offset of its first line (from the unit's start), design diameter index
     * and depth. Each line: FE FE, the offset of what follows it, 3 points 28 30 35, end FF FF.
     */
    private static byte[] r660(int firstLineOffset, int lines) {
        byte[] file = new byte[15 + firstLineOffset + 23 * lines];
        file[11] = 0x1B;
        file[12] = 0x06;
        byte[] unit = {0, (byte) 0xFF, 0, (byte) 0xFF, 0, 0, 11, 12, 1, 2, 3, 4, 0, 0, 0, 21, 6, 5,
                0, 0, 0, 0, 0, 0, (byte) firstLineOffset, 3, 3, 25, 25, 1};
        System.arraycopy(unit, 0, file, 15, unit.length);
        for (int k = 0, at = firstLineOffset; k < lines; k++, at += 23) {
            byte[] line = {(byte) 0xFE, (byte) 0xFE, 0, 0, 0, (byte) (at + (k < lines - 1 ? 23 : 21)), 0, 0,
                    0, 0, 0, 3, 0, 0, 0, 0, 0, 3, 28, 30, 35, (byte) 0xFF, (byte) 0xFF};
            System.arraycopy(line, 0, file, 15 + at, line.length);
        }
        return file;
    }

    /** Length bytes of 0x80 or more in an R660 file are read unsigned. */
    @Test
    public void anR660UnitWithLinesAt128AndPastIsRead() throws Exception {
        CZrUnitInfo unit = load("BC1234.r66", r660(128, 2)).arrUnitInfo.get(0);
        assertEquals("BC123400", unit.cComponentName);
        assertEquals(2, unit.arrLineData.size());
        assertEquals(35, unit.arrLineData.get(1).arrTestData.get(2).nDepth);
    }

    /** An R660 unit with no line, or with the end marker first, is passed over, not read forever. */
    @Test(timeout = 10000)
    public void anR660UnitWithoutLinesIsPassedOver() throws Exception {
        byte[] file = r660(32, 1);
        file[15 + 24] = 0;                                    // first line offset 0
        assertEquals(0, load("A.r66", file).arrUnitInfo.size());
        file[15 + 24] = 32 + 21;                              // first line offset at the end marker
        assertEquals(0, load("B.r66", file).arrUnitInfo.size());
    }

    @Test
    public void aTruncatedRebarFileFailsWithItsCause() throws Exception {
        try {
            parse("BC1234.R80", Arrays.copyOf(TestFiles.r80(), 30));
            fail();
        } catch (RuntimeException e) {
            assertTrue(String.valueOf(e), e.getCause() instanceof ArrayIndexOutOfBoundsException);
        }
    }

    @Test
    public void unknownExtensionGivesNull() throws Exception {
        assertNull(parse("x.txt", new byte[]{1, 2, 3}));
    }
}
