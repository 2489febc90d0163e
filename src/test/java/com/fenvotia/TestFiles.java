package com.fenvotia;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;

/**
 * Small device files for the tests, written field by field in the layouts that the parsers read
 * (numbers low byte first unless said, strings GBK, zero padded).
 */
public class TestFiles {

    /** Little-endian field writer. */
    public static class LE {
        private final ByteArrayOutputStream out = new ByteArrayOutputStream();

        private LE put(ByteBuffer b) {
            out.write(b.array(), 0, b.capacity());
            return this;
        }

        private static ByteBuffer buf(int n) {
            return ByteBuffer.allocate(n).order(ByteOrder.LITTLE_ENDIAN);
        }

        public LE s(int v) { return put(buf(2).putShort((short) v)); }
        public LE i(int v) { return put(buf(4).putInt(v)); }
        public LE f(float v) { return put(buf(4).putFloat(v)); }
        public LE d(double v) { return put(buf(8).putDouble(v)); }
        public LE z(int n) { return b(new byte[n]); }

        public LE b(int... v) {
            for (int x : v) {
                out.write(x);
            }
            return this;
        }

        public LE b(byte[] v) {
            out.write(v, 0, v.length);
            return this;
        }

        /** GBK text in a zero-padded field of the given width. */
        public LE str(String text, int width) {
            byte[] t = text.getBytes(Charset.forName("GBK"));
            byte[] f = new byte[width];
            System.arraycopy(t, 0, f, 0, Math.min(t.length, width));
            return b(f);
        }

        public int size() { return out.size(); }
        public byte[] bytes() { return out.toByteArray(); }
    }

    /** .ZPW: one test object with one point of 4 samples, one result section with one point. */
    public static byte[] zpw(String pile) {
        LE w = new LE();
        w.str("ZPW V1.0", 20).s(0).s(1);                      // version, test item, TotalObjects
        w.str("桥梁工程", 100).z(800).z(20);                   // project, 8 units, unused
        w.str("2020年05月06日", 16).str("2020年05月07日", 16);   // entrusting, calculation date
        w.z(50).str("R-001", 20).z(20).s(0).s(0).s(1).z(24); // tester, report no, bak, U530, DataFlag 1
        // test object: ObjectNo, Object, TotalPoints 1, MaxSubNo, Dist, SamplingLength, SavedLength 4
        w.s(1).str("1-2", 20).s(1).s(0).f(0.5f).s(4).s(4);
        w.f(0.4f).s(500).f(0).f(12.5f).s(0).s(0).s(0).s(0).s(0).z(44); // interval, volt, ., initial time
        // point: SEQ, T, OT, A, F, H, unused, 8+40 unused, 9 shorts, unused, 4 two-byte samples
        w.str("1", 8).f(101.5f).f(0).f(92.0f).f(35.0f).f(1.0f).s(0).z(48);
        w.s(0).s(3).s(7).s(9).s(0).s(0).s(0).s(2).s(0).z(8).s(10).s(-20).s(30).s(-40);
        // result: pile, Sections 1, grade, casting/detecting date, length, diameter, standard
        w.str(pile, 100).s(1).s(30).str("2020年04月01日", 16).str("2020年05月06日", 16);
        w.f(12.0f).f(0.8f).s(3).str("ZBL-U5700", 20).str("SN-9", 20).z(60).s(0).s(0).s(0).s(3);
        w.z(24).s(0).s(0).s(2).s(0).s(0).s(0).z(6);           // checks, reserve, plate, PileGrade 2, Debugsign 0
        // section: no, name, initial depth, height corr., interval, direction, pipe dist, points 1
        w.s(1).str("1-2", 20).f(0.2f).f(0).f(0.25f).s(0).f(650f).s(1).f(11.5f);
        w.s(0).f(0).f(0).f(0).f(0).f(0).s(0).z(14 * 4).s(0).z(12).z(12).str("A", 2).str("B", 2);
        w.b(1).f(0.1f).z(37);                                 // TestMethod, DeltaH, remain
        // result point: SEQ, H, T, OT, V, flag, A, flag, F, flag, P, flag, 2 shorts, temp, flaw, integrity 7
        w.str("1", 8).f(1.0f).f(101.5f).f(0).f(4.2f).s(0).f(92f).s(0).f(35f).s(0).f(0.3f).s(0);
        w.s(0).s(0).f(0).s(0).s(7).s(0).z(2).s(0);
        return w.bytes();
    }

    /** .ZIT without a version header: one blow of 3 samples, flaws in slots 0 and 1 only. */
    public static byte[] zit() {
        LE w = new LE();
        w.str("OLD", 10).str("工程A", 10).str("3-7", 10).str("2021年03月04日", 16);
        w.s(2).s(800).f(15.5f).s(3800).s(1024).f(20f).s(1).s(1).s(2).f(1.5f);
        w.s(1).s(5).s(-10).s(1).s(1).s(0).f(1f).s(0).s(0).z(10);     // gain 1 -> 10, BlowTimes 1
        w.s(1).s(3).s(1).f(100f).f(2000f).s(0).f(1f).f(0f).s(0).s(0).f(0.5f);
        w.s(0).z(12).f(0).s(0).f(0).s(2);                    // FlawNum 2
        w.s(1).f(6.5f).s(2).s(2).f(9.0f).s(3);               // two flaws
        for (int k = 0; k < 8; k++) {
            w.s(-1).f(0).s(0);                                // empty slots
        }
        w.s(0).z(18);                                         // BottomType, reserved
        // raw blow, then processed blow with its trailing block (1 short + 5 floats)
        w.s(3).f(0.1f).s(0).s(0).f(0.9f).s(0).s(1).f(1f).f(2f).f(3f);
        w.s(3).f(0.1f).s(10).s(0).f(0.9f).s(0).s(1).f(4f).f(5f).f(6f).s(0).z(20);
        return w.bytes();
    }

    /** .PTE tagged file: version, project, pile, wave speed, length, sampling rate, scale and one wave. */
    public static byte[] pte(double[] wave) {
        LE w = new LE();
        w.s(0x0102).s(9).b('1', 0, ' ', 0, ',', 0, ' ', 0, '5', 0, ',', 0, ' ', 0, '1', 0, '1', 0); // "1 , 5, 11"
        w.s(0x0202).s(2).b('P', 0, '1', 0);                   // 16-bit chars, low byte kept
        w.s(0x0303).s(3).b('K', 0, '-', 0, '8', 0);
        w.s(0x0403).s(8).d(4000).s(0x0404).s(8).d(20.0).s(0x0414).s(8).d(50000);
        w.s(0x0506).s(8).d(2.0).s(0x0508).s(4).i(wave.length);
        for (double v : wave) {
            w.d(v);
        }
        w.s(0x0501).s(0).s(0x0401).s(0).s(0x0301).s(0);      // average data only
        return w.bytes();
    }

    /**
     * .HT as the rebound hammer sends it (also a Bt101 frame): FA FA, 3-byte length, BCD name
     * codes, type 'S' ... two areas of 16 readings, FE FE.
     */
    public static byte[] ht(int angleCode, int[] area1, int[] area2) {
        LE w = new LE();
        w.b(0xFA, 0xFA, 0, 0, 0);                              // length filled in below
        w.b(0x11, 0x01, 0x02, 0x03, 0x04, 0x05);              // name "B12345"
        w.b(0x28, 0, 0, 0).z(2).z(1).z(4);                    // 'S' (file type), reserve, sub len
        w.b(0, 0, 0, 0, 0, 0, 0, 0, 0x04, 0x02);              // element no "0000000042"
        w.b(0x07, 0xE5, 5, 20, 9, 30, 15);                    // 2021, month byte 5, day 20, 09:30:15
        w.b(0, 16, 0x01, angleCode, 0x01).z(37);             // 16 bytes per area, side, angle, pumped
        w.b(2).z(6).b(0x01, 0x2C);                            // 2 areas, strength 300 big-endian
        LE carbon = new LE();
        carbon.b(0, 100, 0, 150, 0, 200, 0, 50, 0, 50, 0, 50);
        w.b(carbon.bytes()).z(240 - 12);
        for (int v : area1) {
            w.b(v);
        }
        for (int v : area2) {
            w.b(v);
        }
        w.b(0xFE, 0xFE);
        byte[] b = w.bytes();
        b[2] = (byte) (b.length >> 16);
        b[3] = (byte) (b.length >> 8);
        b[4] = (byte) b.length;
        return b;
    }

    /**
     * One rebar unit as the R80 and 801 files hold it (normal scan): name codes, design diameter
     * 12 and depth 25, date, then points: 28, FE 16 30 (with diameter), 35.
     */
    public static byte[] rebarUnit() {
        LE w = new LE();
        w.b(0, 0, 0x80 | 11, 12, 1, 2, 3, 4, 12, 25, 0, 0, 0);  // single bend, name "BC1234"
        w.b(0, 5, 6, 21);                                     // day 5, month 6, year 21
        w.b(28, 0xFE, 16, 30, 35, 0, 0);                      // points, then 2 end bytes
        return w.bytes();
    }

    /** .R80: 19 header bytes (mode and unit length at 17 and 18) then the unit. */
    public static byte[] r80() {
        byte[] unit = rebarUnit();
        LE w = new LE();
        w.z(17).b(0, unit.length).b(unit);
        return w.bytes();
    }

    /** .801: 32 parameter bytes (unit count), index (count+1)*4 (address 4096, mode, length), data. */
    public static byte[] r801() {
        byte[] unit = rebarUnit();
        LE w = new LE();
        w.b(0, 1).z(30).z(4).b(0x10, 0x00, 0, unit.length).b(unit);
        return w.bytes();
    }

    /**
     * .650: unit count, one 32-byte index entry (normal scan, single bend, data page 46, 3 points,
     * name codes, design 12/25, BCD date 21-06-05), then data: 10 bytes, the points.
     */
    public static byte[] r650() {
        LE w = new LE();
        w.b(0, 1);
        w.b(0x07, 0, 46).z(8).b(0, 1, 0, 3, 0).b(11, 12, 1, 2, 3, 4).b(12, 25).z(5).b(0x05, 0x06, 0x21);
        w.z(10).b(28, 0xFE, 16, 30, 35);
        return w.bytes();
    }
}
