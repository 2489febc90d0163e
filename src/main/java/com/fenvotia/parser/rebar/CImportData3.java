/*
 * Builds the table array once, when the class loads. Each of the MAX_REBAR_DIA_NUM slots wraps a
 * zero-filled int array sized from the two tThickTab point counts plus eight more ints.
 */
package com.fenvotia.parser.rebar;

/*
 * 厚度表：螺纹钢曲线0(默认)，按直径序号(CImport.c_u8DiaTypeTab)索引，共 15 项。
 * 仪器的厚度标定曲线不在本工程中，每项为空表(信号范围为 0)，
 * CImport.CalculateRebarThick 对任何信号都按超出标定范围返回 0。
 */
public class CImportData3 {

    public static final tThickTab[] c_sDeformedBarThickTab_0 = new tThickTab[CImport.MAX_REBAR_DIA_NUM];

    static {
        for (int i = 0; i < c_sDeformedBarThickTab_0.length; i++) {
            c_sDeformedBarThickTab_0[i] = new tThickTab(new int[4 + tThickTab.SMALL_RANGE_THICK_TAB_SIGNAL_POINT_NUM + 4 + tThickTab.BIG_RANGE_THICK_TAB_SIGNAL_POINT_NUM]);
        }
    }
}
