/*
 * Extends the CDsp signal helpers with one public short field, m_nOrientFlag.
 */
package com.fenvotia.parser.zit.pit;

public class CAnalyzeFSB extends CDsp {
    public short m_nOrientFlag;

}
