/*
 * Picks the import type from the file extension and, for supported types, hands the path and a new
 * CZrFile to CImport, then calls its WriteZrwFile.
 */
package com.fenvotia.parser.rebar;

/*
 * 转换钢筋数据
 */
public class Rebar {

    /**
     * Matches the extension case-insensitively against seven names in order; for example R66 gives
     * 6, ZRW gives 0, and an empty or unknown extension gives -1.
     */
    int getFlag(String strName) {
    	// 按扩展名返回数据类型序号,未知扩展名返回 -1
    	String cBuffer[] = {"ZRW",
    			"801",
    			"650",
    			"TXT",
    			"R80",
    			"R65",
    			"R66"};
    	for (int i =0;i<cBuffer.length;){
    		
    		if (strName.toUpperCase().equalsIgnoreCase(cBuffer[i])) return i;
    		
    		i++;
    	}

        return -1;
    }

    public CZrFile loadFile(String m_strFileName) {
        CZrFile hZrFile = new CZrFile();

        try {
            // The extension is the text after the last dot; a name with no dot returns an empty
            // CZrFile.
            int post = m_strFileName.lastIndexOf(".");
            if (post >= 0) {
                int nDataStyle = getFlag(m_strFileName.substring(post + 1, m_strFileName.length()));
                // Index 0 (ZRW) and unknown extensions (-1) skip the import. Any exception is
                // thrown on with its cause instead of a file.
                if (nDataStyle >= 1) {// 1:801 2:650

                    CImport m_import = new CImport();
                    m_import.m_nDataFlag = nDataStyle;
                    m_import.m_strFileName = m_strFileName;
                    m_import.m_pZrFile = hZrFile;
                    m_import.WriteZrwFile();
                }
            }
        } catch (Exception e) {
        	throw new RuntimeException(e);
        }

        return hZrFile;
    }

    public static void main(String[] args) {
        new Rebar().loadFile("F:\\工作文档\\项目\\检测管理系统\\数据\\钢筋\\2.r66");
    }
}
