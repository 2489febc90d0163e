/*
 * Inspection form holding identity, pile counts, project details and its piles.
 */
package com.fenvotia.model;

import java.util.ArrayList;

public class PlatformInspectionForm {

    public long id;
    public String code; //单子 code
    public int pileNum;
    public int realTestCnts; //实际已检查
    public int planTestCnts; //计划需检查

    /**
     * Matches when ids are equal and codes match ignoring case; other and other.code must be
     * non-null.
     */
    public boolean isSame(PlatformInspectionForm other) {
        if (other.id == id && other.code.equalsIgnoreCase(code))
            return true;

        return false;
    }

    public ArrayList<PlatformPile> pileList = new ArrayList<>();
    public int projId;
    public String projName;
    public String applyTime;

    public String dectCompany;//工作面（工作单位）
}
