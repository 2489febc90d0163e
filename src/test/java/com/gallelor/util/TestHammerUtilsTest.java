/*
 * Calls the strength calculations in TestHammerUtils directly with chosen inputs and checks the
 * exact values they return. The tests cover the angle and pour-face corrections, the carbonation
 * mean, the strength curve lookup, the minimum and mean over zones, the estimated strength, the
 * pumped-concrete correction and the four-down six-up rounding. Most results are compared as
 * doubles within 1e-9. The estimated-strength results are compared as the formatted strings the
 * method puts into ContentValues.
 */
package com.gallelor.util;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The strength rules of the rebound method (JGJ/T23) as TestHammerUtils' public calls give them. */
@RunWith(RobolectricTestRunner.class)
public class TestHammerUtilsTest {

    /**
     * Two editions of the standard; the tables used and the results change with the one passed in.
     */
    private static final String JGJ2011 = "JGJ/T23-2011";
    private static final String JGJ2001 = "JGJ/T23-2001";

    @Test
    public void angleCorrectionReadsAndInterpolatesTheTable() {
        // At rebound 30 with the hammer at 90° the correction is -5.0.
        assertEquals(25.0, TestHammerUtils.angleAmend(30, 90, JGJ2011), 1e-9);
        // between rows 35 (-4.5) and 36 (-4.4): -4.46, rounded to -4.5
        assertEquals(30.9, TestHammerUtils.angleAmend(35.4, 90, JGJ2011), 1e-9);
        // Pointing at -30° adds 2.0 at rebound 31.
        assertEquals(33.0, TestHammerUtils.angleAmend(31, -30, JGJ2011), 1e-9);
        // outside the table the nearest row applies
        assertEquals(13.0, TestHammerUtils.angleAmend(18, 60, JGJ2011), 1e-9);
        // A 0° angle and a standard with no table both leave the rebound unchanged.
        assertEquals(35.4, TestHammerUtils.angleAmend(35.4, 0, JGJ2011), 1e-9);
        assertEquals(35.4, TestHammerUtils.angleAmend(35.4, 90, "DGJ32/TJ 193-2015"), 1e-9);
    }

    @Test
    public void pourFaceCorrectionRoundsHalfToEven() {
        // top face between 30 (+1.5) and 31 (+1.4): +1.45, half to even +1.4
        assertEquals(31.9, TestHammerUtils.jzAmend(30.5, "顶面", JGJ2011), 1e-9);
        // The bottom face takes 1.0 off at rebound 40.
        assertEquals(39.0, TestHammerUtils.jzAmend(40, "底面", JGJ2011), 1e-9);
        // This face label gets no correction and leaves the value as it was.
        assertEquals(30.5, TestHammerUtils.jzAmend(30.5, "不修正", JGJ2011), 1e-9);
    }

    @Test
    public void aPourFaceOutsideTheTableLeavesTheReboundAsItIs() {
        assertEquals(30.5, TestHammerUtils.jzAmend(30.5, null, JGJ2011), 1e-9);
    }

    @Test
    public void carbonationMeanIsCappedAtSixAndRoundedToHalves() {
        // The mean of 1, 2 and 3.5 is 2.1667, which rounds to the half-step 2.0.
        assertEquals(2.0, TestHammerUtils.coal_avg("1", "2", "3.5"), 1e-9);
        // The mean of 0.5, 0.5 and 1.0 is 0.667, which rounds to 0.5.
        assertEquals(0.5, TestHammerUtils.coal_avg("0.5", "0.5", "1.0"), 1e-9);
        // The mean of 6, 7 and 8 is 7, which is capped at 6.
        assertEquals(6.0, TestHammerUtils.coal_avg("6", "7", "8"), 1e-9);
        // An empty depth makes the whole mean 0.
        assertEquals(0.0, TestHammerUtils.coal_avg("1", "", "2"), 1e-9);
    }

    @Test
    public void strengthFromReboundAndCarbonation() {
        // Under the 2001 edition, raising the carbonation from 1 to 2 lowers the strength from
        // 29.6 to 26.7.
        assertEquals(29.6, TestHammerUtils.GB_Jugeg(35.0, 1.0, JGJ2001), 1e-9);
        assertEquals(26.7, TestHammerUtils.GB_Jugeg(35.0, 2.0, JGJ2001), 1e-9);
        // odd tenths: mean of the rows either side (354: 30.2, 356: 30.6)
        assertEquals(30.4, TestHammerUtils.GB_Jugeg(35.5, 1.0, JGJ2011), 1e-9);
        assertEquals(10.3, TestHammerUtils.GB_Jugeg(20.0, 0, JGJ2011), 1e-9);
        // A rebound above or below the table is held to its ends, 60.0 and 10.0.
        assertEquals(60.0, TestHammerUtils.GB_Jugeg(61, 2, JGJ2011), 1e-9);
        assertEquals(10.0, TestHammerUtils.GB_Jugeg(19, 2, JGJ2011), 1e-9);
        // An unknown standard gives 0.
        assertEquals(0.0, TestHammerUtils.GB_Jugeg(35.5, 1.0, "other"), 1e-9);
    }

    @Test
    public void strengthAtRebound476AndCarbonation45LiesBetweenItsNeighbours() {
        // rows 474 (39.8) and 478 (40.5) of the 4.5 mm column
        assertEquals(40.1, TestHammerUtils.GB_Jugeg(47.6, 4.5, JGJ2011), 1e-9);
        // One tenth more rebound gives 40.3, still between the neighbours 39.8 and 40.5.
        assertEquals(40.3, TestHammerUtils.GB_Jugeg(47.7, 4.5, JGJ2011), 1e-9);
    }

    @Test
    public void minimumAndMeanOfTheZoneStrengths() {
        // The zero entry is skipped, and 22.16 is rounded to 22.2.
        assertEquals(22.2, TestHammerUtils.GetFcuMin(new double[]{25.3, 0, 22.16, 30.0}, 4), 1e-9);
        assertEquals(25.0, TestHammerUtils.GetMfcu(100, 4), 1e-9);
        // A zone count of 0 gives 0 instead of dividing by zero.
        assertEquals(0.0, TestHammerUtils.GetMfcu(100, 0), 1e-9);
    }

    @Test
    public void estimatedStrengthFromMeanAndStandardDeviationForTenZonesOrMore() {
        // 20, 22 .. 38: mean 29, sum of squares 8740, s = 6.055 -> 6.06, fcu,e = 29 - 1.645 s
        ContentValues v = new ContentValues();
        v.put("mfcu", "29");
        v.put("fcumin", "20");
        v.put("judge", JGJ2001);
        TestHammerUtils.CalculateFcue(8740, 10, v);
        assertEquals("6.06", v.getAsString("sfcu"));
        // 29 - 1.645 × 6.06 = 19.03, written as " 19.0" with a leading space.
        assertEquals(" 19.0", v.getAsString("fcue"));

        ContentValues few = new ContentValues();
        few.put("mfcu", "29");
        few.put("fcumin", "22.2");
        few.put("judge", JGJ2001);
        // With fewer than ten zones the standard deviation is shown as dashes and the estimate is
        // taken as fcumin.
        TestHammerUtils.CalculateFcue(0, 6, few);
        assertEquals("-----", few.getAsString("sfcu"));
        assertEquals(" 22.2", few.getAsString("fcue"));
    }

    @Test
    public void pumpedConcreteCorrectionByStrengthAndCarbonation() {
        // Each case pairs a strength with a carbonation depth; outside the ranges covered, such as
        // 56 MPa or 3 mm, the result is 0.
        assertEquals(4.5, TestHammerUtils.bengsong_modify(38, 0), 1e-9);
        assertEquals(3.0, TestHammerUtils.bengsong_modify(45, 0.5), 1e-9);
        assertEquals(0.0, TestHammerUtils.bengsong_modify(56, 1), 1e-9);
        assertEquals(0.6, TestHammerUtils.bengsong_modify(38, 2), 1e-9);
        assertEquals(0.0, TestHammerUtils.bengsong_modify(42, 1.5), 1e-9);
        assertEquals(0.0, TestHammerUtils.bengsong_modify(30, 3), 1e-9);
    }

    @Test
    public void roundsFourDownSixUpFiveToEven() {
        // A trailing 5 is dropped after an even digit (23.45 becomes 23.4) and rounds up after an
        // odd one (23.35 becomes 23.4).
        assertEquals(23.4, TestHammerUtils.Round465_1(23.45, "0.1"), 1e-9);
        assertEquals(23.4, TestHammerUtils.Round465_1(23.35, "0.1"), 1e-9);
        // Anything past the half rounds up.
        assertEquals(23.5, TestHammerUtils.Round465_1(23.451, "0.1"), 1e-9);
        assertEquals(-23.5, TestHammerUtils.Round465_1(-23.46, "0.1"), 1e-9);
        // The step argument sets the precision, here whole units.
        assertEquals(24.0, TestHammerUtils.Round465_1(23.5, "1"), 1e-9);
    }
}
