/*
 * Reads section and point data from a parsed ZpwJson and its per-section test data. It scans the
 * first section for the minimum or maximum of one measured channel and finds the longest section's
 * point count. It also picks a height value across sections at one point index, and formats one
 * comma-separated row per section and point. The point counts come from the TotalPoints fields,
 * and the lists are assumed to hold at least that many entries. The static file path is a single
 * process-wide value held for other callers.
 */
package com.fenvotia.parser.utils;

import com.fenvotia.parser.bean.zpw.ZpwCUltraDataJson;
import com.fenvotia.parser.bean.zpw.ZpwJson;
import com.fenvotia.parser.bean.zpw.ZpwSectionDataJson;
import com.fenvotia.parser.bean.zpw.ZpwSectionJson;
import com.fenvotia.parser.bean.zpw.ZpwTestDataSectionDataJson;

import java.util.ArrayList;

public class ZPWPubUtil {
    /**
     * One static value shared by every caller; a set is visible to all later gets.
     */
    public static String strFilePath = "";

    public static String getStrFilePath() {
        return strFilePath;
    }

    public static void setStrFilePath(String strFilePath) {
        ZPWPubUtil.strFilePath = strFilePath;
    }

    /**
     * kind selects the channel: 0 T, 1 A, 2 F, 3 V, 4 P, 5 H. Only section 0 is scanned, over its
     * first TotalPoints entries. An empty section list returns 0. A kind outside 0..5 or zero
     * points returns the starting value 1000000.
     */
    public static float GetMinData(ZpwJson zpwdata, int cid, int kind) {
        if (zpwdata.Result_Sections_Data.size() <= 0)
            return 0.0f;
        ZpwSectionJson zpwsectiondata = zpwdata.
                Result_Sections_Data.
                get(0);
        short nTotal = zpwsectiondata.TotalPoints;
        // Any channel value at or above this start is never recorded, so the start itself is
        // returned.
        float tempmin = 1000000.0f;

        switch (kind) {
            case 0:// T;
                for (int j = 0; j < nTotal; j++) {
                    ZpwSectionDataJson zpwcdata = zpwsectiondata.data.get(j);
                    if (zpwcdata.T < tempmin) {
                        tempmin = zpwcdata.T;
                    }
                }
                break;
            case 1: // A
                for (int j = 0; j < nTotal; j++) {
                    ZpwSectionDataJson zpwcdata = zpwsectiondata.data.get(j);
                    if (zpwcdata.A < tempmin) {
                        tempmin = zpwcdata.A;
                    }
                }
                break;
            case 2:// F;
                for (int j = 0; j < nTotal; j++) {
                    ZpwSectionDataJson zpwcdata = zpwsectiondata.data.get(j);
                    if (zpwcdata.F < tempmin) {
                        tempmin = zpwcdata.F;
                    }
                }
                break;
            case 3:// V;
                for (int j = 0; j < nTotal; j++) {
                    ZpwSectionDataJson zpwcdata = zpwsectiondata.data.get(j);
                    if (zpwcdata.V < tempmin) {
                        tempmin = zpwcdata.V;
                    }
                }
                break;
            case 4:// P;
                for (int j = 0; j < nTotal; j++) {
                    ZpwSectionDataJson zpwcdata = zpwsectiondata.data.get(j);
                    if (zpwcdata.P < tempmin) {
                        tempmin = zpwcdata.P;
                    }
                }
                break;

            case 5: // H
                for (int j = 0; j < nTotal; j++) {
                    ZpwSectionDataJson zpwcdata = zpwsectiondata.data.get(j);
                    if (zpwcdata.H < tempmin) {
                        tempmin = zpwcdata.H;
                        if (tempmin == 0)
                            tempmin = 0;
                    }
                }
                break;

        }
        return tempmin;
    }

    /**
     * Mirrors GetMinData with the same kind codes and section-0 scan, starting from -1000000 so
     * the first smaller-than-start value wins.
     */
    public static float GetMaxData(ZpwJson zpwdata, int cid, int kind) {
        if (zpwdata.Result_Sections_Data.size() <= 0)
            return 0.0f;
        ZpwSectionJson zpwsectiondata = zpwdata.
                Result_Sections_Data.
                get(0);
        short nTotal = zpwsectiondata.TotalPoints;
        float tempmax = -1000000.0f;

        switch (kind) {
            case 0:// T;
                for (int j = 0; j < nTotal; j++) {
                    ZpwSectionDataJson zpwcdata = zpwsectiondata.data.get(j);
                    if (zpwcdata.T > tempmax) {
                        tempmax = zpwcdata.T;
                    }
                }
                break;
            case 1: // A
                for (int j = 0; j < nTotal; j++) {
                    ZpwSectionDataJson zpwcdata = zpwsectiondata.data.get(j);
                    if (zpwcdata.A > tempmax) {
                        tempmax = zpwcdata.A;
                    }
                }
                break;
            case 2:// F;
                for (int j = 0; j < nTotal; j++) {
                    ZpwSectionDataJson zpwcdata = zpwsectiondata.data.get(j);
                    if (zpwcdata.F > tempmax) {
                        tempmax = zpwcdata.F;
                    }
                }
                break;
            case 3:// V;
                for (int j = 0; j < nTotal; j++) {
                    ZpwSectionDataJson zpwcdata = zpwsectiondata.data.get(j);
                    if (zpwcdata.V > tempmax) {
                        tempmax = zpwcdata.V;
                    }
                }
                break;
            case 4:// P;
                for (int j = 0; j < nTotal; j++) {
                    ZpwSectionDataJson zpwcdata = zpwsectiondata.data.get(j);
                    if (zpwcdata.P > tempmax) {
                        tempmax = zpwcdata.P;
                    }
                }
                break;
            case 5:// H;
                for (int j = 0; j < nTotal; j++) {
                    ZpwSectionDataJson zpwcdata = zpwsectiondata.data.get(j);
                    if (zpwcdata.H > tempmax) {
                        tempmax = zpwcdata.H;
                    }
                }
                break;

        }
        return tempmax;
    }

    /**
     * Visits the first Sections entries of Result_Sections_Data, so that list must hold at least
     * Sections items. It returns the largest positive TotalPoints, or 0 when none is positive.
     */
    public static int GetMaxPointNum(ZpwJson zpwdata) {
        int res = 0;
        for (int ii = 0; ii < zpwdata.Sections; ii++) {
            ZpwSectionJson section = zpwdata.
                    Result_Sections_Data.
                    get(ii);
            if (section.TotalPoints > 0 && section.TotalPoints > res) {
                res = section.TotalPoints;
            }
        }

        return res;
    }

    /**
     * For each section long enough to have index point, takes that point's H. A positive H
     * replaces res when it is at least res; a non-positive H replaces res when it is below res.
     * Example: H values 3, -2, 5 give 0→3→-2→5. The result therefore depends on section order.
     * TestData must hold at least Sections entries.
     */
    public static float GetDist(ZpwJson zpwdata, int point, ArrayList<ZpwTestDataSectionDataJson> TestData) {
        float res = 0.0f;
        ZpwTestDataSectionDataJson TestData_section;
        for (int ii = 0; ii < zpwdata.Sections; ii++) {
            TestData_section = TestData.get(ii);
            if (point < TestData_section.TotalPoints) {
                ZpwCUltraDataJson zpwultraData =
                    TestData_section.UltraData.get(point);
                if (zpwultraData.H > 0) {
                    if (zpwultraData.H - res >= 0) {
                        res = zpwultraData.H;
                    }
                } else {
                    if (zpwultraData.H - res < 0) {
                        res = zpwultraData.H;
                    }
                }
            }
        }
        return res;
    }

    /**
     * Builds a seven-field row: section name, PipeDist/1000, T, A, F, P/10, and a trailing 0. res
     * is the longest section's point count, and shorter sections are aligned to its end. An empty
     * section list gives an empty string.
     */
    public static String GetPipeDataSheet(ZpwJson zpwdata, int section,
                                          int point, int res,
                                          ZpwTestDataSectionDataJson TestData) {
        String strPipeData = "";
        if (zpwdata.Result_Sections_Data.size() <= 0)
            return strPipeData;

        ZpwSectionJson zpwsection =
            zpwdata.Result_Sections_Data.get(section);
        int dis;
        // Example: res=100, TotalPoints=80, point=30 gives dis=30-20=10. With point=15, dis=-5,
        // which falls before this section's data.
        dis = (point) - (res - zpwsection.TotalPoints);
        if (dis < 0) {
            // Rows before the section's first point carry only name and distance, with placeholder
            // text in the value fields.
            strPipeData = zpwsection.SectionName + ",";
            strPipeData += zpwsection.PipeDist / 1000.0f + ",";
            strPipeData += "0.0f,";
            strPipeData += "0.0f,";
            strPipeData += "0.0f,";
            strPipeData += "0.0f,";
            strPipeData += "0";
            return strPipeData;
        }
        dis = dis < 0 ? 0 : dis;
        // T, A and F come from the test data while P comes from the section data, both at the same
        // index dis.
        ZpwCUltraDataJson zpwultraData = TestData.UltraData.get(dis);
        ZpwSectionDataJson zpwsectiondata = zpwsection.data.get(dis);
        strPipeData = zpwsection.SectionName + ",";
        strPipeData += zpwsection.PipeDist / 1000.0f + ",";
        strPipeData += zpwultraData.T + ",";
        strPipeData += zpwultraData.A + ",";
        strPipeData += zpwultraData.F + ",";
        strPipeData += zpwsectiondata.P / 10.0f + ",";
        strPipeData += "0";

        return strPipeData;
    }

}
