/*
 * Converts raw rebar-scanner data files of several layouts into the unit, line and point objects
 * held by a CZrFile. WriteZrwFile picks one importer from m_nDataFlag. Each importer reads the
 * file named by m_strFileName into byte buffers and decodes each unit's header: scan mode, bend
 * type, name characters through arrChar, dates, and design diameter and depth. It then passes
 * buffer offsets to a parser for that scan mode, which fills the CZrLineData, CZrTestData and
 * CZrSignalData lists of a CZrUnitInfo stored in m_pZrFile. For the last layout, signal amplitudes
 * are also turned into display values and cover depths through thickness tables and a
 * stirrup-spacing correction. Callers set m_strFileName, m_nDataFlag and m_pZrFile before calling
 * WriteZrwFile, because the importers read these fields and keep no other input.
 */
package com.fenvotia.parser.rebar;

import com.fenvotia.parser.utils.BaseParserUtil;
import com.fenvotia.parser.utils.ByteUtil;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;

/**
 * Keeps the read buffers and the per-unit decoding values as instance fields, so the read methods
 * and the import methods that follow them communicate through this object rather than through
 * parameters.
 */
public class CImport extends BaseParserUtil {
    //共用变量
    public String m_strFileName;
    public static final int BLOCK_SIZE = 4096;
    /**
     * Page number of the first data page; Import650File subtracts it from a unit's stored start
     * page so the page becomes relative to the start of m_Data650.
     */
    public static final int DATA_START_PAGE = 46;
    /**
     * Subtracted from the 16-bit start address in each index entry of the multi-unit 801 layout,
     * so the address becomes an offset into m_Data, which holds only the bytes after the header
     * and index.
     */
    public static final int DATA_START_ADDRESS = 4096;
    /**
     * Fixed number of leading bytes of the 650 data area, added after the page offset: a unit on
     * relative page 2 starts at 2*528+10 = 1066.
     */
    public static final int BEGINLEN = 10;
    /**
     * Stride of one data page in the 650 and R65 layouts; every page-based parser steps through
     * the buffer by this many bytes.
     */
    public static final int BYTE_PERPAGE = 528;
    /**
     * Number of 4-byte signal samples on one full signal page: 132*4 = 528, exactly one page, so
     * SetSignal reads whole pages without a gap.
     */
    public static final int POINT_PERPAGE1 = 132;	//普通扫描每页扫描点数
    /**
     * Number of 3-byte section records on one full page: 175*3 = 525 bytes, which leaves 3 bytes
     * of each 528-byte page unread.
     */
    public static final int POINT_PERPAGE2 = 175;	//剖面扫描每页扫描点数
    public static final int BYTELEN = 32;
    public static final int BYTEPERUNIT = 4;
    /**
     * Starting size of m_Data650 and the upper bound used in Read650File: a data area this long or
     * longer is refused.
     */
    public static final int DATALEN = 2138410;
    /**
     * Starting size of m_Index650; Read650File replaces the array with one sized exactly to the
     * unit count.
     */
    public static final int INDEXLEN = 23042;

    /**
     * Decodes name characters: a raw byte n becomes arrChar.charAt(n), so 0 gives '0', 10 gives
     * 'A' and 36 gives '+'. Any byte outside 0..39, including a negative signed byte, throws
     * StringIndexOutOfBoundsException.
     */
    public static String arrChar = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ+-#_";
    /**
     * Indexed directly by a raw byte in ReadUnitInfoToFile: byte 0 gives 6 and byte 11 gives 32; a
     * byte of 12 or more throws ArrayIndexOutOfBoundsException.
     */
    public static int[] arrDiameter = {6, 8, 10, 12, 14, 16, 18, 20, 22, 25, 28, 32};
    /**
     * Fifteen diameters in the same order as the indices returned by GetDiameterIndex;
     * StirrupSpacingCorrection uses it to find indices 12 to 14 (36, 40, 50), which have no
     * correction rows.
     */
    public static final byte[] c_u8DiaTypeTab = {6, 8, 10, 12, 14, 16, 18, 20, 22, 25, 28, 32, 36, 40, 50};
    //箍筋间距修正表,按直径索引
    public static final tThickStirrupSpacingCorrectionTab[] c_sThickStirSpacCorTab = {new tThickStirrupSpacingCorrectionTab(new byte[]{2,
            3, 4, 4}, new byte[]{2, 5, 7, 9}),
            new tThickStirrupSpacingCorrectionTab(new byte[]{2, 3, 4, 4}, new byte[]{2, 5, 7, 9}),
            new tThickStirrupSpacingCorrectionTab(new byte[]{2, 3, 4, 4}, new byte[]{2, 5, 7, 9}),
            new tThickStirrupSpacingCorrectionTab(new byte[]{2, 3, 4, 4}, new byte[]{2, 5, 7, 9}),
            new tThickStirrupSpacingCorrectionTab(new byte[]{1, 2, 3, 3}, new byte[]{2, 4, 7, 8}),
            new tThickStirrupSpacingCorrectionTab(new byte[]{2, 3, 4, 4}, new byte[]{1, 4, 6, 7}),
            new tThickStirrupSpacingCorrectionTab(new byte[]{1, 2, 3, 3}, new byte[]{1, 3, 5, 7}),
            new tThickStirrupSpacingCorrectionTab(new byte[]{2, 2, 2, 3}, new byte[]{2, 3, 4, 6}),
            new tThickStirrupSpacingCorrectionTab(new byte[]{1, 2, 2, 3}, new byte[]{1, 3, 4, 5}),
            new tThickStirrupSpacingCorrectionTab(new byte[]{1, 2, 3, 3}, new byte[]{2, 3, 4, 5}),
            new tThickStirrupSpacingCorrectionTab(new byte[]{1, 2, 2, 2}, new byte[]{1, 2, 3, 4}),
            new tThickStirrupSpacingCorrectionTab(new byte[]{1, 2, 2, 2}, new byte[]{1, 2, 3, 4}),
            new tThickStirrupSpacingCorrectionTab(new byte[]{0, 0, 0, 0}, new byte[]{0, 0, 0, 0}),
            new tThickStirrupSpacingCorrectionTab(new byte[]{0, 0, 0, 0}, new byte[]{0, 0, 0, 0}),
            new tThickStirrupSpacingCorrectionTab(new byte[]{0, 0, 0, 0}, new byte[]{0, 0, 0, 0})};

    /**
     * The constructor only sizes m_Data650; Read650File swaps it for an array of the exact data
     * length when a file is accepted.
     */
    public CImport()
    {
        m_Data650 = new byte[DATALEN];
    }

    //生成ZRW文件
    public void WriteZrwFile() throws Exception
    {
        // Selects one importer: 1 and 2 are the multi-unit layouts, 3 the text import, 4 and 5
        // single-unit files, 6 the tagged layout. The field starts at -1, so when no value is set
        // the default branch leaves m_pZrFile untouched.
        switch(m_nDataFlag)
        {
            case 1:
                Import801File();
                break;
            case 2:
                Import650File();
                break;
            case 3:
                ImportTxtFile();
                break;
            case 4:
                ImportR80File();
                break;
            case 5:
                ImportR65File();
                break;
            case 6:
                ImportR660File();
                break;
            default:
                break;
        }
    }

    //801
    //************************************************************

    //801文件
    public static final int BUFFERLEN_R800 = 28672;	//数据缓存区的大小,共7页内存
    /**
     * Starting size of m_Index only; Read801File replaces it with (units+1)*4 bytes.
     */
    public static final int INDEXBUFLEN_R800 = 4064;	//索引缓存区的大小
    /**
     * Length of the 801 header read into m_Para, and also the length of each per-unit index record
     * in the 650 layout (record i starts at 2+32*i).
     */
    public static final int PARA_LEN = 32;		//构件信息参数的存储区长度
    public static final int PARA_START_ADDRESS = 4064;
    public static final int MAX_REBAR_DIA_NUM = 15;

    /**
     * Unit count from the first two header bytes, set by Read801File and then read by
     * Import801File.
     */
    private int m_nUnitNum = 0;		//共享

    private byte  m_Para[] = new byte[PARA_LEN];		//缓存变量
    private byte  m_Data[] = new byte[BUFFERLEN_R800];	//缓存变量
    private byte  m_Index[] = new byte[INDEXBUFLEN_R800];	//缓存变量
    /**
     * Length of the data area after header and index; set by both Read801File and Read650File, and
     * used by Import801File as the limit for unit start addresses and lengths.
     */
    private int    m_nTotalData = 0;	//共享变量
    public int    m_nDataFlag = -1;
    /**
     * Output model; the multi-unit importers dereference it directly, while the single-unit
     * importers return at once when it is null.
     */
    public CZrFile m_pZrFile = null;

    //801
    public int Read801File(String sName) throws Exception
    {
        // Reads, in order, the 32-byte header, the index and the data area from one stream, so the
        // array sizes set below decide where each section ends.
        FileInputStream fis = new FileInputStream(sName);
        DataInputStream dis = new DataInputStream(fis);

        // The length is cast to int; the data area size derived from it is checked against
        // BUFFERLEN_R800 below.
        int nLength = (int)(new File(sName)).length();	//文件总长度

        int val = 0;

        dis.read(m_Para);
        // Big-endian unit count: header bytes 0x01, 0x02 give 256+2 = 258 units.
        m_nUnitNum = 256*(m_Para[0] & 0xff) + (m_Para[1] & 0xff);

        int nTemp = 0;
        // The index has one more 4-byte entry than there are units; Import801File skips entry 0.
        // For 3 units the index is (3+1)*4 = 16 bytes.
        if(m_nUnitNum > 0)
        {
            // A nonzero unit count is necessary for success, but the data-length check below can
            // still reset the result to 0.
            val = 1;
            nTemp = (m_nUnitNum+1)*4;
            m_Index = new byte[nTemp];
            dis.read(m_Index);
        }
        // Data length is everything after header and index: a 1000-byte file with 3 units leaves
        // 1000-16-32 = 952 bytes.
        m_nTotalData = nLength-nTemp-PARA_LEN;

        // Only a data area strictly between 0 and 28672 bytes is read; otherwise the method
        // reports 0 and Import801File stops before touching m_pZrFile.
        if(m_nTotalData > 0 && m_nTotalData < BUFFERLEN_R800)
        {
            m_Data = new byte[m_nTotalData];
            dis.read(m_Data);
        }
        else
        {
            val = 0;
        }
        dis.close();
        fis.close();
        // Returns 1 when units and data were both accepted, 0 otherwise.
        return val;
    }

    /**
     * Strips the directory and the text after the last dot: "scans/abc.dat" gives "abc". A name
     * with no dot makes lastIndexOf return -1, and substring(0, -1) throws
     * StringIndexOutOfBoundsException.
     */
    String GetPureFileName(String sFile)	//获得纯文件名
    {
        File  f = new File(sFile);
        String tmpFile = f.getName();
        //去除后缀
        int pos = tmpFile.lastIndexOf('.');
        return tmpFile.substring(0, pos);
    }

    //根据年月日得到前一个月的字符串
    public String GetDateBeforeOneMonth(int year, int month, int day)
    {
        // January wraps to December of the previous year: (2021, 1, 15) gives "2021-01-15" one
        // month back as "2020-12-15".
        month = month - 1;
        if(month < 1)
        {
            year = year - 1;
            month = 12;
        }
        // A day 31 landing in April, June, September or November is clamped to 30: (2021, 5, 31)
        // gives "2021-04-30".
        if((month == 4||month == 6||month == 9||month == 11)&&day==31)
        {
            day = 30;
        }

        // For February only day 29 is changed, to 28; other day values pass through unchanged.
        if(month == 2 && day == 29)
        {
            day = 28;
        }

        // The year is printed as given with four digits, so a two-digit value such as 21 appears
        // as "0021".
        return String.format("%04d-%02d-%02d", year,month,day);
    }

    public void Import801File() throws Exception
    {
        // A failed read leaves m_pZrFile unchanged, because units are only created after this
        // check.
        if(Read801File(m_strFileName) == 0)
            return ;

        int i,j;
        int nUnitNum = m_nUnitNum;



        //生成Com信息及各构件参数信息
        CZrFile zrFile = m_pZrFile;
        CZrComInfo comInfo = zrFile.comInfo;
        CZrUnitInfo unitInfo = null;
        // Creates one unit per index entry first, so position i in arrUnitInfo always matches
        // index entry i during the decode loop; units that stay empty are removed afterwards.
        for(i=0;i<nUnitNum; i++)	//注意：删除空构件时nValidUnits要减1
        {
            unitInfo = new CZrUnitInfo();
            zrFile.arrUnitInfo.add(unitInfo);
        }

        try{
            comInfo.cVersion = "ZBLREBAR4.00";
            // Both counts start at the full unit count and are decreased once for each unit
            // removed at the end.
            comInfo.nValidUnits = comInfo.nTotalUnits = (short)nUnitNum;
            comInfo.cUsInstrumentModel = "ZBL-R800";

            for(i=0;i<nUnitNum;i++)//  总构件数
            {
                unitInfo = zrFile.arrUnitInfo.get(i);
                // Unit i's entry occupies index bytes 4+4i to 7+4i: two bytes of start address,
                // then a byte whose top two bits are the scan mode, followed by the 14-bit unit
                // length.
                j = 4 + i * 4;
                // Turns the address into an offset in m_Data: bytes 0x10, 0x20 give 4128-4096 =
                // 32.
                int nBegin = 256*(m_Index[j] & 0xff)+(m_Index[j+1] & 0xff)-DATA_START_ADDRESS;
                // A start beyond the data area marks the unit empty (nTestLineSum 0), so the
                // removal loop drops it.
                if(nBegin > m_nTotalData)	// 在有效数据区外
                {
                    unitInfo.nTestLineSum = 0;
                    continue;
                }
                // Byte nBegin+2 carries the bend type in its top bit and the first name character
                // in its low 7 bits. Because the byte is signed, nTmp>>7 is 0 or -1, so the test
                // against 0 selects type 2 only when the top bit is clear.
                int nTmp = m_Data[nBegin+2];
                if(nTmp>>7 == 0)//是否为双弯
                    unitInfo.eComponentType = 2;
                else//单弯
                    unitInfo.eComponentType = 0;

                //构件号
                int nLineNameNum = m_Data[nBegin+2] & 0x7f;
                // The name is six characters: the masked first byte, then the next five bytes
                // unmasked, each mapped through arrChar. The same string is used for both name and
                // number.
                String tmpBuff = "";
                int tmpLen = nLineNameNum;
                tmpBuff += arrChar.charAt(tmpLen);
                for(int k=1;k<6;k++)
                {
                    tmpLen = (int)m_Data[nBegin+2+k];
                    tmpBuff += arrChar.charAt(tmpLen);
                }

                unitInfo.cComponentName = tmpBuff;//构件号
                unitInfo.cComponentNum = tmpBuff;	//构件编号
                // Top two bits of the third index byte: 0 normal, 1 section, and 2 or 3 both reach
                // SetGridData below.
                unitInfo.eScanMode = (byte)((m_Index[j+2] & 0xff) >> 6);
                // 14-bit length from the low 6 bits and the next byte: 0x41, 0x00 give mode 1 and
                // length 256.
                int nUnitLen = 256*((int)m_Index[j+2] & 0x3f)+(m_Index[j+3] & 0xff);
                if(nUnitLen > m_nTotalData)	// 无数据
                {
                    unitInfo.nTestLineSum = 0;
                    continue;
                }
                int nStart;
                // The per-unit header before the date is 13 bytes for grid scans and 11 otherwise;
                // a unit no longer than its header has no points and is marked empty.
                if(unitInfo.eScanMode==2)
                    nStart = 13;
                else
                    nStart = 11;
                if(nUnitLen<=nStart)
                {
                    unitInfo.nTestLineSum = 0;
                    continue;
                }
                // From here nStart is an absolute offset in m_Data: day at +3, month at +4, year
                // at +5.
                nStart += nBegin;

                //检测日期
                tmpBuff = String.format("%04d-%02d-%02d",m_Data[nStart+5],m_Data[nStart+4],m_Data[nStart+3]);
                // The test date string is the raw year, month and day byte values printed in
                // decimal, while the creation date below is one month earlier by
                // GetDateBeforeOneMonth.
                unitInfo.cTestDate = tmpBuff;

                //建档日期(前个月)
                int year = m_Data[nStart + 5];
                int month = m_Data[nStart + 4];
                int day = m_Data[nStart + 3];
                unitInfo.cCreateDate = GetDateBeforeOneMonth(year,month,day);

                // Each unit that reaches this point is flagged valid; its line count is then set
                // by whichever parser runs.
                unitInfo.eValidFlag = 1;
                // Every parser receives the unit's start offset and length within m_Data and reads
                // its design fields from nBegin+8 onward.
                if(unitInfo.eScanMode==0)
                {
                    SetNormalData(unitInfo, m_Data, nBegin, nUnitLen);
                }
                else if(unitInfo.eScanMode==1)
                {
                    SetSectionData(unitInfo, m_Data, nBegin, nUnitLen);
                }
                else
                {
                    SetGridData(unitInfo, m_Data, nBegin, nUnitLen);
                }
            }//end for

            //删除无效数据构件
            for(i=nUnitNum-1; i>=0; i--)
            {
                // Walks backwards so that remove(i) does not shift the units still to be checked;
                // a unit whose parser produced no line is removed and both counts drop by one.
                unitInfo = zrFile.arrUnitInfo.get(i);
                if(unitInfo.nTestLineSum == 0)	//删除该构件
                {
                    comInfo.nTotalUnits--;	//注意：删除空构件时nValidUnits要减1
                    comInfo.nValidUnits--;
                    zrFile.arrUnitInfo.remove(i);
                }
            }
            //最大值和最小值
            GetMaxMinY(zrFile);
        }catch(java.lang.Exception e)
        {
            // Rethrows unchanged, so a failure partway leaves the units created so far in
            // m_pZrFile.
            throw e;
        }
    }

    /**
     * Parses a normal scan into the single line "X01". Design diameter and depth come from bytes
     * +8 and +9, spacing is fixed at 100, and the Y statistics are zeroed at the end.
     */
    public void SetNormalData(CZrUnitInfo unitInfo, byte []buffer, int nBegin, int nUnitLen)
    {
        CZrLineData lineData = null;
        CZrTestData testData = null;
        int nStart=0,tmpI=0, tmp=0;

        unitInfo.cUnitStatisticsX.nDesignDiameter = (short)buffer[nBegin+8];
        unitInfo.cUnitStatisticsX.nDesignBarSpacing = 100;
        unitInfo.cUnitStatisticsX.nDesignDepth = (short)buffer[nBegin+9];

        tmp = buffer[nBegin+10];

        // Normal scans always produce exactly one line; SetNormalData appends it without clearing
        // lines already on the unit.
        unitInfo.nTestLineSum = 1;	//共有几条测线
        lineData = new CZrLineData();
        unitInfo.arrLineData.add(lineData);
        lineData = unitInfo.arrLineData.get(0);

        lineData.cLineID = "X01";
        lineData.eScanDirection = 0;

        testData = new CZrTestData();
        // Point records start 17 bytes into the unit and are read while at least 2 bytes of the
        // unit remain after the cursor.
        nStart = 17;
        tmpI = 0;
        //数据有读入
        while(nStart < nUnitLen-2)
        {
            // A record is either three bytes [0xfe, diameter, depth] or a single depth byte. For
            // example 1E FE 10 19 yields point 0 with depth 30 and no diameter, then point 1 with
            // diameter 16 and depth 25.
            tmp = (int)(buffer[nBegin+nStart]);
            if((tmp & 0xff) == 0xfe)	//有直径
            {
                // Point IDs count both kinds of record in one sequence.
                testData.nPointID = (short)tmpI;
                testData.nDiameter = (short)buffer[nBegin+(++nStart)];
                testData.nDepth = (short)buffer[nBegin+(++nStart)];
                nStart += 1;

                testData.nDist = 0;//不存取
                testData.nBarDist = 0;
                testData.nDev = 0;
                testData.eNormFlag = 0;
            }
            else	//无直径
            {
                testData.nPointID = (short)tmpI;
                testData.nDepth = (short)tmp;
                testData.nDiameter = 0;

                nStart++;
                testData.nDist = 0;//不存取
                testData.nBarDist = 0;
                testData.nDev = 0;
                testData.eNormFlag = 0;
            }
            // A fresh CZrTestData is created after each add, so every list entry is a separate
            // object.
            lineData.arrTestData.add(testData); testData = new CZrTestData();
            tmpI++;
        }
        // The point count is the number of records decoded, not a stored value.
        lineData.nPointNum = (short)tmpI;

        unitInfo.cUnitStatisticsX.nPointNum = lineData.nPointNum;
        // A normal scan has no Y direction, so all Y design values and counts are zeroed.
        unitInfo.cUnitStatisticsY.nDesignDepth = 0;
        unitInfo.cUnitStatisticsY.nDesignBarSpacing = 0;
        unitInfo.cUnitStatisticsY.nDesignDiameter = 0;
        unitInfo.cUnitStatisticsY.nPointNum = 0;
    }

    /**
     * Parses a section scan into one line "X01" of 3-byte records. Unlike SetNormalData it first
     * clears any lines already on the unit.
     */
    public void SetSectionData(CZrUnitInfo unitInfo, byte []buffer, int nBegin, int nUnitLen)
    {
        CZrLineData lineData = null;
        CZrTestData testData = null;
        int nStart=0,tmpI=0, tmp=0;

        unitInfo.cUnitStatisticsX.nDesignDiameter = (short)buffer[nBegin+8];
        unitInfo.cUnitStatisticsX.nDesignBarSpacing = 100;
        unitInfo.cUnitStatisticsX.nDesignDepth = (short)buffer[nBegin+9];

        tmp = buffer[nBegin+10];

        unitInfo.nTestLineSum = 1;	//共有几条测线
        unitInfo.arrLineData.clear();
        lineData = new CZrLineData();
        unitInfo.arrLineData.add(lineData);
        lineData = unitInfo.arrLineData.get(0);

        lineData.cLineID = "X01";
        lineData.eScanDirection = 0;

        testData = new CZrTestData();
        nStart = 17;
        tmpI = 0;
        //数据有读入
        while(nStart < nUnitLen-2)
        {
            // Each record is a depth byte followed by a big-endian 16-bit distance: 1E 01 2C gives
            // depth 30 at distance 300. The high byte is not masked, but the short cast keeps the
            // same 16-bit pattern either way.
            testData.nPointID = (short)tmpI;

            testData.nDepth = (short)buffer[nBegin+nStart];
            nStart++;

            testData.nDist = (short)((buffer[nBegin+nStart]<<8)+(buffer[nBegin+nStart+1] & 0xff));
            nStart+=2;

            testData.nDiameter = 0;
            testData.nDev = 0;
            testData.eNormFlag = 0;
            testData.nBarDist = 0;
            lineData.arrTestData.add(testData); testData = new CZrTestData();
            tmpI++;
        }
        lineData.nPointNum = (short)tmpI;

        unitInfo.cUnitStatisticsX.nPointNum = lineData.nPointNum;
        unitInfo.cUnitStatisticsY.nDesignDepth = 0;
        unitInfo.cUnitStatisticsY.nDesignBarSpacing = 0;
        unitInfo.cUnitStatisticsY.nDesignDiameter = 0;
        unitInfo.cUnitStatisticsY.nPointNum = 0;
    }

    /**
     * Parses a grid scan whose lines are separated by two-byte markers. It produces numbered X and
     * Y lines and sets nTestLineSum to the number of lines stored.
     */
    public void SetGridData(CZrUnitInfo unitInfo, byte []buffer, int nBegin, int nUnitLen)
    {
        CZrLineData lineData = null;
        CZrTestData testData = null;
        int nStart=0,nTestNumX=0, nTestNumY=0, tmp=0,nPointNum=0;
        String tmpBuff;

        // Reads the design diameter and depth for X from bytes +8 and +9 and for Y from +10 and
        // +11; point data starts at byte 19.
        tmp = buffer[nBegin+8];
        unitInfo.cUnitStatisticsX.nDesignDiameter = (short)tmp;

        tmp = buffer[nBegin+9];
        unitInfo.cUnitStatisticsX.nDesignDepth = (short)tmp;

        tmp = buffer[nBegin+10];
        unitInfo.cUnitStatisticsY.nDesignDiameter = (short)tmp;

        tmp = buffer[nBegin+11];
        unitInfo.cUnitStatisticsY.nDesignDepth = (short)tmp;

        tmp = buffer[nBegin+12];
        nStart=19;

        unitInfo.cUnitStatisticsX.nDesignBarSpacing = 100;
        unitInfo.cUnitStatisticsY.nDesignBarSpacing = 100;

        unitInfo.cUnitStatisticsX.nPointNum = 0;
        unitInfo.cUnitStatisticsY.nPointNum = 0;

        //提前分配内存
        lineData = new CZrLineData();
        // One line object and one point object are prepared ahead; each is replaced by a fresh one
        // as soon as it has been stored.
        testData = new CZrTestData();

        nPointNum = 0;	//每条测线的扫描点数

        // Unlike the normal and section parsers, this loop may run up to the last byte of the
        // unit.
        while(nStart < nUnitLen)	//数据有读入
        {
            int nLineFlag = 0;
            // FD FD opens an X line, FC FC opens a Y line and FF FF marks the end of the data.
            if((buffer[nBegin+nStart] & 0xff)==0xfd && (buffer[nBegin+nStart+1] & 0xff)==0xfd)
            {
                nLineFlag = 1;		//横向扫描线
            }
            else if((buffer[nBegin+nStart] & 0xff)==0xfc && (buffer[nBegin+nStart+1] & 0xff)==0xfc)
            {
                nLineFlag = 2;		//纵向扫描线
            }
            else if((buffer[nBegin+nStart] & 0xff)==0xff && (buffer[nBegin+nStart+1] & 0xff)==0xff)
            {
                nLineFlag = 3;		//数据结束
            }

            if(nLineFlag > 0)
            {
                // On any marker, a line holding points is finished: it is named by its own
                // direction's counter, given its point count and appended. For example FD FD, 3
                // records, FC FC, 2 records, FF FF gives X01 with 3 points and Y01 with 2, and
                // nTestLineSum 2.
                if(nPointNum > 0)	//即将存新的线,存上一条先
                {
                    if(lineData.eScanDirection == 0)
                    {
                        nTestNumX++;
                        tmpBuff = String.format("X%02d", nTestNumX);
                    }
                    else
                    {
                        nTestNumY++;
                        tmpBuff = String.format("Y%02d", nTestNumY);
                    }
                    lineData.cLineID = tmpBuff;
                    lineData.nPointNum = (short)nPointNum;
                    unitInfo.arrLineData.add(lineData);
                    lineData = new CZrLineData();// 下一条测线

                    if(nLineFlag == 3)	//数据结束
                    {
                        break;
                    }
                }

                nPointNum = 0;	//重新开始扫描第一个点
                // Marker flag 1 becomes direction 0 (X) and flag 2 becomes direction 1 (Y); the
                // direction decides which counter names the line when it is closed.
                lineData.eScanDirection = (byte)(nLineFlag-1);	//标志分别为1,2,3
                nStart += 2;
                continue;
            }

            // Points have the same 3-byte layout as in SetSectionData, and IDs restart at 0 on
            // every line.
            testData.nPointID = (short)nPointNum;
            testData.nDepth = (short)buffer[nBegin+nStart];
            nStart++;

            testData.nDist = (short)((buffer[nBegin+nStart]<<8)+(buffer[nBegin+nStart+1] & 0xff));
            nStart += 2;

            testData.nDiameter = 0;
            testData.nDev  = 0;
            testData.eNormFlag = 0;
            testData.nBarDist = 0;

            lineData.arrTestData.add(testData); testData = new CZrTestData();
            nPointNum++;
        }	//while

        // Only lines that were closed by a marker are counted.
        unitInfo.nTestLineSum = (short)(nTestNumX+nTestNumY);

    }

    /**
     * Sets the file-wide depth range from both measured and design depths, with a margin of 10 on
     * each side.
     */
    public void GetMaxMinY(CZrFile zrFile)//取数据最大深度和最小深度
    {
        int nMaxY = zrFile.GetMaxDepth();
        int nMaxDesY = zrFile.GetMaxDesignDepth();
        if(nMaxY < nMaxDesY)	//取最大值
            nMaxY = nMaxDesY;

        CZrComInfo comInfo = zrFile.comInfo;
        // Example: measured maximum 45 and design maximum 50 give nMaxY 60.
        comInfo.nMaxY = (short)(nMaxY + 10);	//nMaxY留出空间

        int nMinY = zrFile.GetMinDepth();
        int nMinDesY = zrFile.GetMinDesignDepth();
        if(nMinY > nMinDesY)	//取最小值
            nMinY = nMinDesY;

        // Example: measured minimum 20 and design minimum 25 leave 20, so nMinY is 10.
        comInfo.nMinY = (short)(nMinY-10);	//nMinY留出空间
    }

    //650
    //************************************************************

    //*********650文件
    private byte m_Data650[] = new byte[DATALEN];	//缓存变量
    /**
     * Holds the 2-byte unit count followed by one 32-byte record per unit; Read650File reads it
     * from the start of the file.
     */
    private byte m_Index650[] = new byte[INDEXLEN];	//缓存变量
    /**
     * 2 + 32 * unit count, set in Read650File; Import650File recovers the unit count from it.
     */
    private int  m_nTotalIndex650;//共享变量
    private int m_nIndex650;

    /**
     * Per-unit page count, point value, maximum point count and diameter point count. Each
     * importer overwrites them from the current unit's header just before calling a parser, and
     * ImportR65File reuses them as well.
     */
    private int m_nPage;
    private int m_nPoint;
    private int m_nMaxNum;
    private int m_nDiameterNum;

    /**
     * Decodes every unit record of the multi-unit 650 layout and calls the parser for its scan
     * mode with the unit's start offset in m_Data650 and its page count.
     */
    public void Import650File() throws Exception
    {
        if(Read650File(m_strFileName) == 0)
            return;
        int  nPageCount=0;
        int  nStart;

        int i;


        // Reverses the length computed in Read650File: (2+32n-2)/32 = n.
        int nUnitNum = (m_nTotalIndex650-2)/PARA_LEN;	//构件数
        if(nUnitNum <= 0)
            return;


        //生成Com信息及各构件参数信息
        CZrFile zrFile = m_pZrFile;
        CZrComInfo comInfo = zrFile.comInfo;
        CZrUnitInfo unitInfo = null;
        // Existing units are discarded, so this import replaces the contents of m_pZrFile.
        zrFile.arrUnitInfo.clear();
        for(i=0;i<nUnitNum; i++)
        {
            unitInfo = new CZrUnitInfo();
            zrFile.arrUnitInfo.add(unitInfo);
        }
        try{
            comInfo.cVersion = "ZBLREBAR4.00";
            comInfo.nValidUnits = comInfo.nTotalUnits = (short)nUnitNum;
            comInfo.cUsInstrumentModel = "ZBL-R650";

            for(i=0;i<nUnitNum; i++)
            {
                unitInfo = zrFile.arrUnitInfo.get(i);
                // Record i begins at 2+32*i, just after the 2-byte unit count.
                nStart = 2 + i*32;

                //扫描类型
                unitInfo.eScanMode = (byte)(m_Index650[nStart] & 0x03);
                if(unitInfo.eScanMode==0)
                    unitInfo.eScanMode = 3;
                else if(unitInfo.eScanMode==3)
                    unitInfo.eScanMode = 0;

                //单,双弯区别
                if(((m_Index650[nStart] >>> 2)&0x01)==1)
                    unitInfo.eComponentType = 0;
                else
                    unitInfo.eComponentType = 2;

                //构件起始页
                nPageCount = ((m_Index650[nStart+1] & 0xff)<<8) + (m_Index650[nStart+2] & 0xff);
                // The start page was read from record bytes +1 and +2 (big-endian); byte +8 equal
                // to 1 sets eDigraphFlag, which later selects the depth conversion in SetSignal.
                if(m_Index650[nStart+8] == 1)
                    unitInfo.eDigraphFlag = 1;
                else
                    unitInfo.eDigraphFlag = 0;

                // Page count is big-endian at +11 and +12. Bytes +13, +14 and +15 give the point
                // value, the maximum point count and the diameter point count.
                m_nPage = ((m_Index650[nStart+11] & 0xff)<<8) + (m_Index650[nStart+12] & 0xff);
                m_nPoint = (int)m_Index650[nStart+13] & 0xff;

                m_nMaxNum = (int)m_Index650[nStart+14] & 0xff;		//最大测点数
                m_nDiameterNum = (int)m_Index650[nStart+15] & 0xff;//直径处的测点数

                String sTmp = new String("");
                // The six name characters come from record bytes +16 to +21.
                int lenTmp = (int)m_Index650[nStart+16];	//构件号
                sTmp += arrChar.charAt(lenTmp);
                for(int k=1;k<6;k++)
                {
                    lenTmp = (int)m_Index650[nStart+16+k];
                    sTmp += arrChar.charAt(lenTmp);
                }

                unitInfo.cComponentName = sTmp;	//构件名
                unitInfo.cComponentNum = sTmp;	//构件编号

                // Design X diameter and depth are read from +22 and +23; the Y pair at +24 and +25
                // is read only for grid scans.
                lenTmp = (int)m_Index650[nStart+22];
                unitInfo.cUnitStatisticsX.nDesignDiameter = (short)lenTmp;	//X,Y直径分开

                lenTmp = (int)m_Index650[nStart+23];
                unitInfo.cUnitStatisticsX.nDesignDepth = (short)lenTmp;

                if(unitInfo.eScanMode==2)
                {
                    lenTmp = (int)m_Index650[nStart+24];
                    unitInfo.cUnitStatisticsY.nDesignDiameter = (short)lenTmp;

                    lenTmp = (int)m_Index650[nStart+25];
                    unitInfo.cUnitStatisticsY.nDesignDepth = (short)lenTmp;
                }

                //检测日期
                byte year = m_Index650[nStart+31];
                byte month = m_Index650[nStart+30];
                byte day = m_Index650[nStart+29];
                String tmpBuff = String.format("20%02x年%02x月%02x日",year, month, day);
                unitInfo.cTestDate = tmpBuff;

                //建档日期(前个月)
                unitInfo.cCreateDate = GetDateBeforeOneMonth(m_Index650[nStart+31], m_Index650[nStart+30], m_Index650[nStart+29]);

                // Converting to a data offset: start page 48 minus 46 gives page 2, and 2*528+10 =
                // 1066.
                unitInfo.eValidFlag = 1;
                nPageCount -= DATA_START_PAGE;	//减支持文件数据起始页数
                int nDataStart = nPageCount*BYTE_PERPAGE+BEGINLEN;

                if(unitInfo.eScanMode==0)
                {
                    // The point count is a 16-bit value split across two record fields: point
                    // value 1 and maximum 44 give 256+44 = 300 normal points.
                    int nLineDataNum = m_nPoint*256 + m_nMaxNum;
                    SetNormal(unitInfo, m_Data650, nDataStart, m_nPage, nLineDataNum);
                }
                else if(unitInfo.eScanMode==1)
                {
                    SetSection(unitInfo, m_Data650, nDataStart, m_nPage, m_nMaxNum, m_nDiameterNum);
                }
                else if(unitInfo.eScanMode==2)
                {
                    SetGrid(unitInfo, m_Data650, nDataStart, m_nPage);
                }
                else
                {
                    // Signal mode passes the point value as the sample count on the last signal
                    // page, then FinishData is called on the unit.
                    SetSignal(unitInfo, m_Data650, nDataStart, m_nPage, m_nPoint, m_nMaxNum, m_nDiameterNum);
                    unitInfo.FinishData();
                }
            }//end for

            //最大值和最小值
            GetMaxMinY(zrFile);
        }catch(java.lang.Exception e)
        {
            throw e;
        }
    }

    public int Read650File(String sName) throws Exception
    {
        // Returns 1 only when a nonempty index and a data area shorter than DATALEN were both
        // read.
        int  nRst = 0;	//成功是1，失败是0
        short  nUnitNum;

        int  nLength = (int)(new File(sName)).length();		//文件总长度
        // A missing or empty file yields length 0 and the method returns before opening it.
        if(nLength <= 0)
            return 0;

        FileInputStream fis = new FileInputStream(sName);
        DataInputStream dis = new DataInputStream(fis);

        // Only the first two bytes are needed here: the big-endian unit count.
        m_Index650[0] = getByte(dis);	//构件数
        m_Index650[1] = getByte(dis);
        nUnitNum = (short)((m_Index650[0] & 0xff)*256+(m_Index650[1] & 0xff));
        // Index length for the count: 3 units give 3*32+2 = 98 bytes.
        m_nTotalIndex650 = nUnitNum*PARA_LEN+2;
        // The count is held in a short, so a high byte of 0x80 or more makes it negative and the
        // file is refused like a zero count.
        if(nUnitNum <= 0)
        {
            dis.close();
            fis.close();
            return nRst;
        }

        // The file is reopened so that the full index, count bytes included, is read from offset
        // 0; this keeps record i at offset 2+32i in m_Index650.
        dis.close();
        fis = new FileInputStream(sName);
        dis = new DataInputStream(fis);

        m_Index650 = new byte[m_nTotalIndex650];

        dis.read(m_Index650);
        // Everything after the index is the data area; Import650File locates units in it by page.
        m_nTotalData = nLength- m_nTotalIndex650;

        if(m_nTotalData > 0 && m_nTotalData < DATALEN)
        {
            m_Data650 = new byte[m_nTotalData];
            dis.read(m_Data650);
            nRst = 1;
        }

        dis.close();
        fis.close();

        return nRst;
    }

    /**
     * Builds one line "X01" of exactly nLineDataNum points from the 650 normal layout; the point
     * count is taken from the header rather than counted.
     */
    public void SetNormal(CZrUnitInfo unitInfo, byte[] buffer, int nStart, int m_nPage, int nLineDataNum)
    {
        CZrLineData lineData = null;
        CZrTestData testData = null;
        int i = 0;

        unitInfo.nTestLineSum = 1; 	//共有几条测线
        lineData = new CZrLineData();
        unitInfo.arrLineData.add(lineData);
        lineData = unitInfo.arrLineData.get(0);
        lineData.cLineID = "X01";
        lineData.eScanDirection = 0;
        lineData.nPointNum = (short)nLineDataNum;
        unitInfo.cUnitStatisticsX.nPointNum = (short)lineData.nPointNum;
        testData = new CZrTestData();
        // A 0xfe byte starts a 3-byte record [0xfe, diameter, depth]; any other byte is a depth
        // with no diameter. nDev is depth minus the X design depth, so design 25 and depth 30 give
        // 5.
        for(i=0;i<nLineDataNum;i++)
        {
            int tmp = (int)buffer[nStart];
            if((tmp & 0xff) == 0xfe)	//有直径
            {
                testData.nPointID = (short)i;
                testData.nDiameter = buffer[nStart+1];
                testData.nDepth = buffer[nStart+2];
                testData.nBarDist = 0;
                testData.nDev = (short)(testData.nDepth -unitInfo.cUnitStatisticsX.nDesignDepth);

                testData.eNormFlag = 0;
                testData.nDist = 0;
                lineData.arrTestData.add(testData); testData = new CZrTestData();
                nStart += 3;
            }
            else		//无直径
            {
                testData.nPointID = (short)i;
                testData.nDiameter = 0;
                testData.nDepth = (short)(tmp);
                testData.nBarDist = 0;
                testData.nDev = (short)(testData.nDepth -unitInfo.cUnitStatisticsX.nDesignDepth);

                testData.eNormFlag = 0;
                testData.nDist = 0;
                lineData.arrTestData.add(testData); testData = new CZrTestData();
                nStart++;
            }
        }
    }

    /**
     * Builds the single line of a signal-mode unit. Pages are laid out as signal pages, then an
     * optional page of 3-byte depth records, then an optional page of 4-byte diameter records.
     */
    public void SetSignal(CZrUnitInfo unitInfo, byte[] buffer, int nStart, int nPageCount, int nPrescan, int nPrepare, int nCount)
    {
        CZrLineData lineData = null;
        CZrSignalData signalData = null;
        CZrTestData testData = null;

        //信号数据所占页数
        int nSignalPageCount = nPageCount;
        // One page is subtracted for each trailing block present: 5 pages with both blocks leave 3
        // signal pages.
        if(nPrepare > 0)
            nSignalPageCount--;
        if(nCount > 0)
            nSignalPageCount--;

        unitInfo.nTestLineSum = 1; 	//共有几条测线
        unitInfo.arrLineData.clear();
        lineData = new CZrLineData();
        unitInfo.arrLineData.add(lineData);
        lineData = unitInfo.arrLineData.get(0);

        int i=0,j=0;

        lineData.cLineID = "X01";
        lineData.eScanDirection = 0;

        // Rebar points are the diameter records plus the depth records; the signal count is full
        // pages times 132 plus the samples on the last page, so 3 signal pages and nPrescan 40
        // give 2*132+40 = 304.
        lineData.nPointNum = (short)(nCount+nPrepare);
        lineData.nSignalNum = (short)((nSignalPageCount-1)*POINT_PERPAGE1 + nPrescan);

        unitInfo.cUnitStatisticsX.nPointNum = (short)lineData.nPointNum;

        testData = new CZrTestData();
        signalData = new CZrSignalData();

        // With one signal page only nPrescan samples are read from it. Each sample is a 4-byte
        // value whose index serves as both its ID and its distance; its depth comes from
        // CZrUnitInfo.GetDepthData using the X design diameter and the digraph flag.
        if(nSignalPageCount==1)	//1页
        {
            for(i=0;i<nPrescan;i++)
            {
                signalData.nDist = signalData.nPointID = (short)i;
                signalData.nSignal = ByteUtil.bytesToInt(buffer, nStart+i*4, true);
                signalData.nDepth = (short)CZrUnitInfo.GetDepthData(signalData.nSignal ,
                        unitInfo.cUnitStatisticsX.nDesignDiameter,
                        unitInfo.eDigraphFlag);

                lineData.arrSignalData.add(signalData); signalData = new CZrSignalData();
            }
        }
        else
        {
            //多页
            for(j=0;j<nSignalPageCount-1;j++)
            {
                // Every full page holds 132 samples; page j starts at nStart + j*528, and sample
                // IDs continue across pages.
                for(i=0;i<POINT_PERPAGE1;i++)
                {
                    signalData.nDist = signalData.nPointID = (short)(i+j*POINT_PERPAGE1);
                    signalData.nSignal = ByteUtil.bytesToInt(buffer, nStart+j*BYTE_PERPAGE+i*4, true);
                    signalData.nDepth = (short)CZrUnitInfo.GetDepthData(signalData.nSignal ,
                            unitInfo.cUnitStatisticsX.nDesignDiameter,
                            unitInfo.eDigraphFlag);
                    lineData.arrSignalData.add(signalData); signalData = new CZrSignalData();
                }//一页点数
            } //多页 end

            //最后一页
            for(i=0;i<nPrescan;i++)
            {
                // The last signal page holds only nPrescan samples, numbered after the full pages.
                signalData.nDist = signalData.nPointID = (short)(i+(nSignalPageCount-1)*POINT_PERPAGE1);
                signalData.nSignal = ByteUtil.bytesToInt(buffer, nStart+(nSignalPageCount-1)*BYTE_PERPAGE +i*4, true);
                signalData.nDepth = (short)CZrUnitInfo.GetDepthData(signalData.nSignal ,
                        unitInfo.cUnitStatisticsX.nDesignDiameter,
                        unitInfo.eDigraphFlag);
                lineData.arrSignalData.add(signalData); signalData = new CZrSignalData();
            }
        } //1页，多页区别

        // Diameter records occupy the last page: a 2-byte distance, then diameter, then depth, 4
        // bytes each.
        if(nCount > 0)	//钢筋直径数据
        {
            for(i=0;i<nCount;i++)
            {
                testData.nPointID = (short)i;
                int nTmpStart = nStart + (nPageCount- 1) *BYTE_PERPAGE + i*4;

                testData.nDist = ByteUtil.bytesToShort(buffer, nTmpStart, true);
                testData.nDiameter = buffer[nTmpStart + 2];
                testData.nDepth = (short)buffer[nTmpStart+3];
                testData.nDev = (short)(testData.nDepth -unitInfo.cUnitStatisticsX.nDesignDepth);

                lineData.arrTestData.add(testData); testData = new CZrTestData();
            }
        }//钢筋直径数据 end

        // Depth records are 2-byte distance plus depth. They sit on the second-to-last page when a
        // diameter page follows and on the last page otherwise.
        if(nPrepare > 0)	//钢筋深度数据
        {
            for(i=0;i<nPrepare;i++)
            {
                if(nCount > 0)	//有钢筋直径数据
                {
                    // Both blocks number their points from 0; the combined list is then passed to
                    // lineData.MinToMaxTestData().
                    testData.nPointID = (short)i;
                    int nTmpStart = nStart + (nPageCount-2) * BYTE_PERPAGE + i*3;
                    testData.nDepth = (short)buffer[nTmpStart+2];
                    testData.nDist = ByteUtil.bytesToShort(buffer, nTmpStart, true);
                    testData.nDiameter = 0;
                    testData.nDev = (short)(testData.nDepth -unitInfo.cUnitStatisticsX.nDesignDepth);
                }
                else
                {
                    testData.nPointID = (short)i;
                    int nTmpStart = nStart + (nPageCount - 1) * BYTE_PERPAGE + i*3;
                    testData.nDepth = (short)buffer[nTmpStart+2];
                    testData.nDist = ByteUtil.bytesToShort(buffer, nTmpStart, true);
                    testData.nDiameter = 0;
                    testData.nDev = (short)(testData.nDepth -unitInfo.cUnitStatisticsX.nDesignDepth);
                }
                lineData.arrTestData.add(testData); testData = new CZrTestData();
            }//nPrepare*3
        }//end 有钢筋深度数据
        lineData.MinToMaxTestData();
    }

    /**
     * Builds one line "X01" from 3-byte depth records, nMaxNum of them spread over pages of 175,
     * followed by nDiameterNum 4-byte diameter records on the last page.
     */
    public void SetSection(CZrUnitInfo unitInfo, byte[] buffer, int nStart, int nPageCount, int nMaxNum, int nDiameterNum)
    {
        CZrLineData lineData = null;
        CZrTestData testData = null;
        int i=0,j=0;

        unitInfo.nTestLineSum = 1;
        lineData = new CZrLineData();
        unitInfo.arrLineData.add(lineData);
        lineData = unitInfo.arrLineData.get(0);
        lineData.cLineID = "X01";
        lineData.eScanDirection = 0;
        // The line's point count is set up front as depth points plus diameter points.
        lineData.nPointNum = (short)(nMaxNum+nDiameterNum);
        unitInfo.cUnitStatisticsX.nPointNum = (short)lineData.nPointNum;
        testData = new CZrTestData();

        int nTmpStart;
        // With a single page all nMaxNum depth records are read from its start.
        if(nPageCount==1)	//只一页
        {
            for(i=0;i<nMaxNum;i++)
            {
                testData.nPointID = (short)i;
                testData.nDiameter = 0;
                nTmpStart = nStart+i*3;
                testData.nDepth = (short)buffer[nTmpStart+2];
                testData.nBarDist = 0;
                testData.nDev = (short)(testData.nDepth -unitInfo.cUnitStatisticsX.nDesignDepth);

                testData.eNormFlag = 0;
                testData.nDist = ByteUtil.bytesToShort(buffer, nTmpStart, true);
                lineData.arrTestData.add(testData); testData = new CZrTestData();
            }
        }//多页
        else
        {
            // When diameter records exist their page is left out of the pages holding depth
            // records.
            int nTmpPageCount = nPageCount;
            if(nDiameterNum > 0)
                nTmpPageCount = nPageCount-1;

            for(j=0;j<nTmpPageCount-1;j++)//有直径项,减1页
            {
                for(i=0;i<POINT_PERPAGE2;i++)
                {
                    testData.nPointID = (short)(i+j*POINT_PERPAGE2);
                    testData.nDiameter = 0;
                    nTmpStart = nStart+j*BYTE_PERPAGE+i*3;
                    testData.nDepth = (short)buffer[nTmpStart+2];
                    testData.nBarDist = 0;
                    testData.nDev = (short)(testData.nDepth -unitInfo.cUnitStatisticsX.nDesignDepth);

                    testData.eNormFlag = 0;
                    testData.nDist = ByteUtil.bytesToShort(buffer, nTmpStart, true);

                    lineData.arrTestData.add(testData); testData = new CZrTestData();
                }//一页点数
            } //多页 end

            //最后一页
            for(i=0;i<nMaxNum-POINT_PERPAGE2*(nTmpPageCount-1);i++)
            {
                // The last depth page holds the remainder: nMaxNum 400 over 3 depth pages gives
                // 2*175 = 350 points from full pages, then 50 here with IDs 350 to 399.
                testData.nPointID = (short)(i+POINT_PERPAGE2*(nTmpPageCount-1));
                testData.nDiameter = 0;
                nTmpStart = nStart+(nTmpPageCount-1)*BYTE_PERPAGE+i*3;
                testData.nDepth = (short)buffer[nTmpStart+2];
                testData.nBarDist = 0;
                testData.nDev = (short)(testData.nDepth -unitInfo.cUnitStatisticsX.nDesignDepth);

                testData.eNormFlag = 0;
                testData.nDist = ByteUtil.bytesToShort(buffer, nTmpStart, true);
                lineData.arrTestData.add(testData); testData = new CZrTestData();
            }
        }//1页,多页区别

        //钢筋直径数据
        for(i=0;i<nDiameterNum;i++)
        {
            // Diameter point IDs continue after the depth points, and the records are read from
            // the last page at a 4-byte stride.
            testData.nPointID = (short)(i+nMaxNum);
            nTmpStart = nStart+(nPageCount-1)*BYTE_PERPAGE+i*4;
            testData.nDiameter = buffer[nTmpStart+2];
            testData.nDepth = (short)buffer[nTmpStart+3];
            testData.nBarDist = 0;
            testData.nDev = (short)(testData.nDepth -unitInfo.cUnitStatisticsX.nDesignDepth);

            testData.eNormFlag = 0;
            testData.nDist = ByteUtil.bytesToShort(buffer, nTmpStart, true);
            lineData.arrTestData.add(testData); testData = new CZrTestData();
        }

        lineData.MinToMaxTestData();
    }


    /**
     * Each page is one scan line: byte 0 is the direction flag, byte 2 the point count, and 3-byte
     * records (distance, depth) start at byte 3.
     */
    public void SetGrid(CZrUnitInfo unitInfo, byte[] buffer, int nStart, int nPageCount)
    {
        CZrLineData lineData = null;
        CZrTestData testData = null;
        int nCX = 0, nCY = 0;
        int nPointNum = 0;
        String tmpBuff;

        // The line count equals the page count, so every page yields a line even when it holds no
        // points.
        unitInfo.nTestLineSum = (short)nPageCount;
        lineData = new CZrLineData();
        testData = new CZrTestData();
        for(int k = 0; k < nPageCount;k++,nStart+=BYTE_PERPAGE)
        {
            int lenTmp = buffer[nStart] & 0x0ff;			//方向标志
            nPointNum = buffer[nStart+2] & 0x0ff;			//扫描点数

            for(int l = 0;l < nPointNum;l++)
            {
                testData.nPointID = (short)l;
                int nCurrentStart = nStart + 3 + l*3;
                testData.nDist = ByteUtil.bytesToShort(buffer, nCurrentStart, true);
                testData.nDepth = (short)buffer[nCurrentStart+2];
                testData.nDiameter = 0;
                testData.nBarDist = 0;

                // Flag 253 marks an X line; any other value is treated as Y. nDev uses that
                // direction's design depth, and the direction's statistics keep the point count of
                // the last line read in it.
                if(lenTmp==253)
                {
                    testData.nDev = (short)(testData.nDepth -unitInfo.cUnitStatisticsX.nDesignDepth);
                    unitInfo.cUnitStatisticsX.nPointNum=(short)nPointNum;
                }
                else
                {
                    testData.nDev = (short)(testData.nDepth -unitInfo.cUnitStatisticsY.nDesignDepth);
                    unitInfo.cUnitStatisticsY.nPointNum=(short)nPointNum;
                }
                testData.eNormFlag = 0;

                lineData.arrTestData.add(testData); testData = new CZrTestData();
            }

            // Lines are numbered separately per direction: flags 253, 252, 253 give X01, Y01, X02.
            if(lenTmp==253)
            {
                nCX++;
                tmpBuff = String.format("X%02d", nCX);
                lineData.eScanDirection = 0;
            }
            else
            {
                nCY++;
                tmpBuff = String.format("Y%02d", nCY);
                lineData.eScanDirection = 1;
            }
            lineData.cLineID = tmpBuff;
            lineData.nPointNum = (short)nPointNum;
            lineData.nSignalNum = 0;
            unitInfo.arrLineData.add(lineData);
            lineData = new CZrLineData();
        }
    }

    /**
     * Fills lpDatafile from the start of the file and returns 1 whenever no exception is thrown;
     * nBuffLen is not used in the read.
     */
    public int ReadDataToBuffer(String fileName, byte[] lpDatafile, int nBuffLen) throws Exception
    {
        FileInputStream fis = new FileInputStream(fileName);
        DataInputStream bis = new DataInputStream(fis);
        bis.read(lpDatafile);
        return 1;
    }

    /**
     * File.length() gives 0 for a missing file, which the importers treat as nothing to import.
     */
    int  GetFileLength(String fileName)
    {
        File f = new File(fileName);
        return (int)(f.length());
    }

    //R65原数据-->ZRW
    public void ImportR65File() throws Exception
    {
        // Imports a file holding a single unit in the 650 format, with its header at fixed offsets
        // and its data starting at byte 47.
        if (m_pZrFile == null)
            return;

        int nFileBuffLen;
        nFileBuffLen = GetFileLength(m_strFileName);
        if (nFileBuffLen <= 0)
            return;

        byte[] lpDatafile = new byte[nFileBuffLen];
        if (ReadDataToBuffer(m_strFileName, lpDatafile, nFileBuffLen) == 0) {
            return;
        }

        //构件公共信息
        CZrComInfo comInfo = m_pZrFile.comInfo;
        comInfo.cVersion = "ZBLREBAR4.00";
        comInfo.cUsInstrumentModel = "ZBL-R650";

        CZrUnitInfo unitInfo = new CZrUnitInfo();

        //一般参数
        int tmp = (int) lpDatafile[15];
        // Byte 15 holds the scan mode and bend type with the same bit layout and the same 0/3 swap
        // as the multi-unit 650 records.
        unitInfo.eScanMode = (byte) (tmp & 0x3);	//扫描方式

        if (unitInfo.eScanMode == 0)
            unitInfo.eScanMode = 3;
        else if (unitInfo.eScanMode == 3)
            unitInfo.eScanMode = 0;

        //单,双弯区别
        if (((tmp >>> 2) & 0x1) == 1)
            unitInfo.eComponentType = 0;
        else
            unitInfo.eComponentType = 2;

        int year = (int) lpDatafile[16];
        int month = (int) lpDatafile[17];

        int nDigiMode = (int) lpDatafile[23];
        // Byte 23 equal to 1 sets eDigraphFlag, which SetSignal passes to the depth conversion.
        if (nDigiMode == 1)
            unitInfo.eDigraphFlag = 1;
        else
            unitInfo.eDigraphFlag = 0;

        //页数及点数
        m_nPage = ByteUtil.bytesToShort(lpDatafile, 26, true);
        // The page count was read from bytes 26 and 27; bytes 28, 29 and 30 give the point value,
        // the maximum point count and the diameter point count, stored in the shared fields.
        m_nPoint = (int) lpDatafile[28] & 0xff;

        m_nMaxNum = (int) lpDatafile[29] & 0xff;		//最大测点数
        m_nDiameterNum = (int) lpDatafile[30] & 0xff;//直径处的测点数

        //构件号
        String tmpBuff = new String("");
        // The name is six characters from bytes 31 to 36; only the first byte is masked before the
        // arrChar lookup.
        String sTmp = new String("");
        int lenTmp = ((int) lpDatafile[31] & 0xff);	//构件号
        sTmp += arrChar.charAt(lenTmp);
        for (int k = 1; k < 6; k++) {
            lenTmp = (int) lpDatafile[31 + k];
            sTmp += arrChar.charAt(lenTmp);
        }

        unitInfo.cComponentName = sTmp;	//构件名
        unitInfo.cComponentNum = sTmp;	//构件编号

        // Design X diameter and depth are at bytes 37 and 38, and Y at 39 and 40 for grid scans
        // only.
        int nSection = ((int) lpDatafile[37] & 0xff);
        unitInfo.cUnitStatisticsX.nDesignDiameter = (short) nSection;	//X,Y直径分开

        int z = ((int) lpDatafile[38] & 0xff);
        unitInfo.cUnitStatisticsX.nDesignDepth = (short) z;

        if (unitInfo.eScanMode == 2)
        {
            nSection = ((int) lpDatafile[39] & 0xff);
            unitInfo.cUnitStatisticsY.nDesignDiameter = (short) nSection;

            z = ((int) lpDatafile[40] & 0xff);
            unitInfo.cUnitStatisticsY.nDesignDepth = (short) z;
        }

        // Date bytes are day 44, month 45 and year 46, printed as hex digit pairs as in
        // Import650File.
        tmpBuff = String.format("20%02x年%02x月%02x日", lpDatafile[46], lpDatafile[45], lpDatafile[44]);
        unitInfo.cTestDate = tmpBuff;
        unitInfo.cCreateDate = GetDateBeforeOneMonth(lpDatafile[46], lpDatafile[45], lpDatafile[44]);
        unitInfo.eValidFlag = 1;

        int nLineDataNum = 0;
        // Point data follows the header at byte 47 with no page offset, so the parsers see this
        // unit as starting on page 0.
        int nLineDataStart = 47;
        if (unitInfo.eScanMode == 0) {
            nLineDataNum = m_nPoint * 256 + m_nMaxNum;
            SetNormal(unitInfo, lpDatafile, nLineDataStart, m_nPage, nLineDataNum);
        } else if (unitInfo.eScanMode == 1) {
            SetSection(unitInfo, lpDatafile, nLineDataStart, m_nPage, m_nMaxNum, m_nDiameterNum);
        } else if (unitInfo.eScanMode == 2)
        {
            SetGrid(unitInfo, lpDatafile, nLineDataStart, m_nPage);
        } else {
            SetSignal(unitInfo, lpDatafile, nLineDataStart, m_nPage, m_nPoint, m_nMaxNum, m_nDiameterNum);
            unitInfo.FinishData();
        }

        // The unit is appended and both counts increase by one, so repeated imports into the same
        // m_pZrFile accumulate units.
        m_pZrFile.arrUnitInfo.add(unitInfo);
        comInfo.nTotalUnits++;
        comInfo.nValidUnits++;
    }

    public void ImportR80File()	throws Exception
    {
        // Imports a file holding a single unit in the 801 layout; the unit's data starts at byte
        // 19 and the mode and length word sits at bytes 17 and 18.
        if (m_pZrFile == null)
            return;

        int nFileBuffLen;
        nFileBuffLen = GetFileLength(m_strFileName);
        if (nFileBuffLen <= 0)
            return;

        byte[] lpDatafile = new byte[nFileBuffLen];
        if (ReadDataToBuffer(m_strFileName, lpDatafile, nFileBuffLen) == 0) {
            return;
        }

        //构件公共信息
        CZrComInfo comInfo = m_pZrFile.comInfo;
        comInfo.cVersion = "ZBLREBAR4.00";
        comInfo.cUsInstrumentModel = "ZBL-R800";

        CZrUnitInfo unitInfo = new CZrUnitInfo();

        //构件类型
        int nTmp = (int) lpDatafile[21] & 0xff;
        // Byte 21 plays the role of unit byte +2 in Import801File: its top bit selects the bend
        // type and its low 7 bits give the first name character.
        if ((nTmp >>> 7) == 0)//是否为双弯
            unitInfo.eComponentType = 2;
        else//单弯
            unitInfo.eComponentType = 0;

        //构件号
        int nLineNameNum = lpDatafile[21] & 0xff & 0x7f;
        // The following five bytes, 22 to 26, complete the six-character name.
        String tmpBuff = "";
        int tmpLen = nLineNameNum;
        tmpBuff += arrChar.charAt(tmpLen);
        for (int k = 1; k < 6; k++) {
            tmpLen = (int) lpDatafile[21 + k];
            tmpBuff += arrChar.charAt(tmpLen);
        }

        unitInfo.cComponentName = tmpBuff;	//构件号
        unitInfo.cComponentNum = tmpBuff;
        // Top two bits of byte 17 give the scan mode, and the low 6 bits with byte 18 form the
        // unit length, as in the 801 index entries.
        unitInfo.eScanMode = (byte) (((int) lpDatafile[17] & 0xff) >>> 6);

        int nUnitLen = 256 * ((int) lpDatafile[17] & 0xff & 0x3f) + ((int) lpDatafile[18] & 0xff);
        if (nUnitLen > nFileBuffLen)	// 无数据
        {
            unitInfo.nTestLineSum = 0;
        }

        int nStart;
        if (unitInfo.eScanMode == 2)
            nStart = 13;
        else
            nStart = 11;
        if (nUnitLen <= nStart) {
            unitInfo.nTestLineSum = 0;
        }
        // Converts the header size to a file offset: a grid unit gives 13+19 = 32, so the day,
        // month and year are at bytes 35, 36 and 37.
        nStart += 19;

        //检测日期
        tmpBuff = String.format("%04d-%02d-%02d", lpDatafile[nStart + 5], lpDatafile[nStart + 4], lpDatafile[nStart + 3]);
        unitInfo.cTestDate = tmpBuff;

        //建档日期(前个月)
        int year = (int) lpDatafile[nStart + 5];
        int month = (int) lpDatafile[nStart + 4];
        int day = (int) lpDatafile[nStart + 3];
        unitInfo.cCreateDate = GetDateBeforeOneMonth(year, month, day);
        unitInfo.eValidFlag = 1;

        // The parsers read relative to byte 19, so their fixed offsets (+8 for design diameter,
        // +17 or +19 for points) match the 801 layout.
        if (unitInfo.eScanMode == 0) {
            SetNormalData(unitInfo, lpDatafile, 19, nUnitLen);
        } else if (unitInfo.eScanMode == 1) {
            SetSectionData(unitInfo, lpDatafile, 19, nUnitLen);
        } else {
            SetGridData(unitInfo, lpDatafile, 19, nUnitLen);
        }

    	m_pZrFile.arrUnitInfo.add(unitInfo);
        comInfo.nTotalUnits++;
        comInfo.nValidUnits++;
    }


    //R660原数据-->ZRW
    public void ImportR660File() throws Exception
    {
        // Imports the tagged layout: a 15-byte file header, then any number of units located by
        // searching for a head marker.
        if (m_pZrFile == null) {
            return;
        }
        int nFileBuffLen;
        nFileBuffLen = GetFileLength(m_strFileName);
        if (nFileBuffLen <= 0)
            return;

        int i = 0;
        byte[] lpDatafile = new byte[nFileBuffLen];
        // A file shorter than 15 bytes gives a negative array size, and the allocation throws
        // NegativeArraySizeException.
        byte[] lpData = new byte[nFileBuffLen - 15];
        if (ReadDataToBuffer(m_strFileName, lpDatafile, nFileBuffLen) == 0) {
            return;
        }
        //去头
        for (i = 0; i < nFileBuffLen - 15; i++) {
            // Copies the payload after the 15-byte header, so every offset in the analysis is
            // relative to lpData.
            lpData[i] = lpDatafile[i + 15];
        }

        //构件公共信息
        CZrComInfo comInfo = m_pZrFile.comInfo;
        CZrUnitInfo unitInfo = new CZrUnitInfo();
        // Parsing runs only when header bytes 11 and 12 hold 0x1B and 0x06; any other file leaves
        // m_pZrFile unchanged.
        if (lpDatafile[11] == 0x1B && lpDatafile[12] == 0x06) {
            comInfo.cVersion = "ZBLREBAR5.00";
            comInfo.cUsInstrumentModel = "ZBL-R660";

            AnalysisR660DataToZRWFile(m_pZrFile, lpData, nFileBuffLen - 15);
        }
    }

    public void AnalysisR660DataToZRWFile(CZrFile zrFile, byte[] buffer, int nBuffLen)
    {
        // Set when the current unit has produced at least one line; only such units are added to
        // the file.
        int nFlag = 0;	//当前构件是否读到测线
        int nCurrentPos1 = 0, nCurrentPos2 = 0, nPoint = 0, nScanLen = 0;
        int index = 0;
        CZrUnitInfo unitInfo;
        CZrLineData lineData = new CZrLineData();
        int nCurrentPos = 0;

        // Outer loop: each pass locates one unit head at or after nCurrentPos1 and then reads that
        // unit's lines.
        while (nCurrentPos1 < nBuffLen - 3) {
            // FindUnitHead returns the offset of the last byte of the head marker, or -1 when no
            // marker is left.
            nCurrentPos2 = FindUnitHead(buffer, nCurrentPos1, nBuffLen);
            if (nCurrentPos2 == -1) {
                nCurrentPos1++;
                continue;
            }
            unitInfo = new CZrUnitInfo();

            ReadUnitInfoToFile(buffer, unitInfo, nCurrentPos2);

            // The unit length is a 31-bit big-endian value at head+18 to head+21; masking the top
            // byte clears its sign bit, so bytes 00 00 01 00 give 256.
            int nScanLenPos = nCurrentPos2 + 17;

            nScanLen = ((buffer[nScanLenPos + 1] << 24) & 0x7fffffff) + ((buffer[nScanLenPos + 2] & 0xff) << 16) + ((buffer[nScanLenPos + 3] & 0xff) << 8) + (buffer[nScanLenPos + 4] & 0xff);
            // A length beyond the buffer ends the whole parse, not only this unit.
            if (nScanLen > nBuffLen)
            {
                break;
            }

            boolean bContinue = true;
            short lineCount = 0;//该构件下总的测线数
            // Inner loop: nScanLen is an offset from the first byte of the head marker (head-3). A
            // head ending at 103 with length 40 points to offset 140 for the next line.
            while (nScanLen != 0 && nScanLen < nBuffLen - 3) {
                nCurrentPos = nCurrentPos2 - 3 + nScanLen;
                // A big-endian value of 0xFFFF or 0x00FF at that position ends the unit's lines.
                index = ((buffer[nCurrentPos] << 8) & 0xff00) + (buffer[nCurrentPos + 1] & 0xff);
                if (index == 0xFFFF || index == 0x00FF)//单个构件结束
                {
                    break;
                }

                // A line must start with FE FE; when it does not, the code below searches forward
                // from nCurrentPos1 one byte at a time.
                int nHeadFound = FindOneScanDataStart(buffer, nCurrentPos);
                int nSearched = 0;	//是否向后查找过测线头

                // nCurrentPos1 is advanced after each check, so when a header is found it sits at
                // nCurrentPos1-1 and the line body starts at nCurrentPos1+1.
                while (nHeadFound == 0 && bContinue) {
                    if (nSearched == 0) {
                        nSearched = 1;
                    }

                    // Reaching the end of the buffer stops the search and leaves this unit's line
                    // loop.
                    if (nCurrentPos1 >= nBuffLen - 1) {
                        bContinue = false;
                        break;
                    }

                    nHeadFound = FindOneScanDataStart(buffer, nCurrentPos1);
                    nCurrentPos1 = nCurrentPos1 + 1;
                }
                if (bContinue == false) {
                    break;
                }

                if (nHeadFound != 0)//找到了测线数据头
                {
                    //读Line中的测线数据
                    lineData = new CZrLineData();
                    if (nFlag == 0) {
                        nFlag = 1;
                    }
                    int nLinePos;
                    // Both branches point nLinePos just past the two FE bytes of the line header.
                    if (nSearched == 0) {
                        nLinePos = nCurrentPos + 2;	//定位到测线头
                    } else {
                        nLinePos = nCurrentPos1 + 1;
                    }
                    // The line's 31-bit length becomes the offset, from the unit head, of the next
                    // line tried by the inner loop.
                    nScanLen = ((buffer[nLinePos] << 24) & 0x7fffffff) + ((buffer[nLinePos + 1] & 0xff) << 16) + ((buffer[nLinePos + 2] & 0xff) << 8) + (buffer[nLinePos + 3] & 0xff);
                    nLinePos += 4;

                    // Next come the module number, the scan count (stored plus one, so byte 2
                    // becomes 3) and the scan direction.
                    lineData.cScanModuleNo = buffer[nLinePos];
                    lineData.cScanTimesNo = (byte) (buffer[nLinePos + 1] + 1);
                    lineData.eScanDirection = buffer[nLinePos + 2];

                    nLinePos += 3;
                    // Mode 2 names only Y lines; mode 4 names every line by direction letter and
                    // scan count, so direction 0 with scan count 3 becomes "X3".
                    switch (unitInfo.eScanMode) {
                        case 2:
                            if (lineData.eScanDirection == 1)
                                lineData.cLineID = "Y";
                            break;
                        case 4:
                            if (lineData.eScanDirection == 1)
                                lineData.cLineID = "Y";
                            else
                                lineData.cLineID = "X";
                            lineData.cLineID = lineData.cLineID.substring(0, 1) + String.format("%d", lineData.cScanTimesNo);
                            break;
                        default:
                            break;
                    }
                    lineData.eDigraphFlag = buffer[nLinePos];
                    nLinePos++;
                    // The 16-bit count is stored as rebar points for scan modes other than 3 and
                    // 4, and as signal samples for those two modes.
                    nPoint = ((buffer[nLinePos] << 8) & 0xff00) + (buffer[nLinePos + 1] & 0xff);
                    if (unitInfo.eScanMode != 3 && unitInfo.eScanMode != 4) {
                        lineData.nPointNum = nPoint;
                    } else {
                        lineData.nSignalNum = nPoint;
                    }

                    //按测线方向存放统计
                    if (lineData.eScanDirection == 0)//测线X
                    {
                        unitInfo.cUnitStatisticsX.nPointNum = nPoint;
                        // The passing count is the point count times a percentage byte: 200 points
                        // and byte 90 give 180. The next three bytes are the maximum, minimum and
                        // average depth.
                        unitInfo.cUnitStatisticsX.nPassingPointNum = (short) (nPoint * buffer[nLinePos + 2] * 0.01);
                        unitInfo.cUnitStatisticsX.nMaxDepth = buffer[nLinePos + 3];
                        unitInfo.cUnitStatisticsX.nMinDepth = buffer[nLinePos + 4];
                        unitInfo.cUnitStatisticsX.fAveDepth = buffer[nLinePos + 5];

                        // Step flag and step value are fixed here rather than read from the line
                        // header.
                        unitInfo.cUnitStatisticsX.nSetStepFlag = 1;
                        unitInfo.cUnitStatisticsX.nScanStep = 200;

                    } else		//测线Y
                    {
                        unitInfo.cUnitStatisticsY.nPointNum = nPoint;
                        unitInfo.cUnitStatisticsY.nPassingPointNum = (short) (nPoint * buffer[nLinePos + 2] * 0.01);
                        unitInfo.cUnitStatisticsY.nMaxDepth = buffer[nLinePos + 3];
                        unitInfo.cUnitStatisticsY.nMinDepth = buffer[nLinePos + 4];
                        unitInfo.cUnitStatisticsY.fAveDepth = buffer[nLinePos + 5];

                        unitInfo.cUnitStatisticsY.nSetStepFlag = 1;
                        unitInfo.cUnitStatisticsY.nScanStep = 200;
                    }

                    //读取数据块长度. R660增
                    int nDataBlock = (buffer[nLinePos + 6] & 0xff) << 8;
                    // The 16-bit data block length at +6 and +7 becomes nMaxLen for ReadUnitData,
                    // which stops at the first point whose distance exceeds it.
                    nDataBlock += (buffer[nLinePos + 7] & 0xff);
                    nLinePos += 8;

                    // ReadUnitData returns the offset where two checksum bytes are read; the
                    // search for the next line header resumes after them.
                    int nDataEnd = ReadUnitData(buffer, unitInfo, lineData, nLinePos, nDataBlock);
                    byte[] checkSum = new byte[2];
                    checkSum[0] = buffer[nDataEnd];
                    checkSum[1] = buffer[nDataEnd + 1];
                    nCurrentPos1 = nDataEnd + 2;

                    lineCount++;//该构件下测线数加一
                    // The unit's line count follows the number of lines read so far.
                    unitInfo.nTestLineSum = lineCount;
                }
            }//end while(!=0)

            // A unit with lines is added; a unit without lines is dropped and the head search
            // restarts one byte after its marker.
            if (nFlag != 0) {
                zrFile.arrUnitInfo.add(unitInfo);
                nFlag = 0;//指针归零
            } else {
                nCurrentPos1 = nCurrentPos2 + 1;	//无测线,从构件头后继续查找
            }
        }
        // Counts are taken from the list size, so units already in the file before this call are
        // included.
        zrFile.comInfo.nTotalUnits = (short) zrFile.arrUnitInfo.size();
        zrFile.comInfo.nValidUnits = zrFile.comInfo.nTotalUnits;
    }

    /**
     * Searches for the four bytes 00 FF 00 FF and returns the offset of the last one: a marker
     * starting at 50 returns 53. Stopping at nLen-4 keeps i+3 within nLen.
     */
    public int FindUnitHead(byte[] buffer, int nBegin, int nLen)
    {
        int nTemp[] = new int[4];
        int i = nBegin;
        while (i < nLen - 4)
        {
            nTemp[0] = buffer[i] & 0xff;
            nTemp[1] = buffer[i + 1] & 0xff;
            nTemp[2] = buffer[i + 2] & 0xff;
            nTemp[3] = buffer[i + 3] & 0xff;

            if (nTemp[0] == 0x00 && nTemp[1] == 0xff && nTemp[2] == 0x00 && nTemp[3] == 0xff)//发现头
            {
                return i + 3;
            }
            i++;
        }
        return -1;
    }

    /**
     * Reads the unit header at fixed offsets from the marker's last byte: an 8-character name at
     * +3 to +10, then mode, date, design values and correction settings.
     */
    public void ReadUnitInfoToFile(byte[] buffer, CZrUnitInfo unitInfo, int nStart)
    {
        unitInfo.cComponentNum = "";
        int nBegin = nStart;
        for (int i = 0; i < 8; i++)//构件号和构件编号相同
        {
            unitInfo.cComponentNum += arrChar.charAt((int) (buffer[nBegin + i + 3]));
        }
        unitInfo.cComponentName = unitInfo.cComponentNum;

        //扫描方式
        short nTmp = (short) (buffer[nBegin + 11]);
        // Scan modes 2 and 3 are swapped, so a file value of 2 becomes signal mode 3 and 3 becomes
        // grid mode 2; other values are kept.
        unitInfo.eScanMode = (byte) nTmp;
        if (nTmp == 2) {
            unitInfo.eScanMode = 3;
        } else if (nTmp == 3) {
            unitInfo.eScanMode = 2;
        }

        // Year is stored as an offset from 2000, and %2d pads with spaces: bytes 21, 3, 5 give
        // "2021年 3月 5日". The creation date uses the month minus one.
        unitInfo.cTestDate = String.format("%4d年%2d月%2d日", buffer[nBegin + 12] + 2000, buffer[nBegin + 13], buffer[nBegin + 14]);
        unitInfo.cCreateDate = String.format("%4d年%2d月%2d日", buffer[nBegin + 12] + 2000, buffer[nBegin + 13] - 1, buffer[nBegin + 14]);

        // Design diameters are table indices: byte 7 gives arrDiameter[7] = 20.
        unitInfo.cUnitStatisticsX.nDesignDiameter = (short) (arrDiameter[buffer[nBegin + 22]] & 0xff);
        unitInfo.cUnitStatisticsY.nDesignDiameter = (short) (arrDiameter[buffer[nBegin + 23]] & 0xff);
        unitInfo.cUnitStatisticsX.nDesignDepth = (short) (buffer[nBegin + 24] & 0xff);
        unitInfo.cUnitStatisticsY.nDesignDepth = (short) (buffer[nBegin + 25] & 0xff);

        // A byte value of 1 at +26 means type 0, anything else type 2.
        if (buffer[nBegin + 26] == 1)//单弯扫描
        {
            unitInfo.eComponentType = 0;
        } else {
            unitInfo.eComponentType = 2;
        }
        // Stirrup spacing (+28), thickness curve (+29) and rebar type (+30) are later used by
        // CalculateRebarThickWithCorrection to choose the thickness table and the spacing
        // correction.
        unitInfo.cReTestTimes = buffer[nBegin + 27];
        unitInfo.cStirrupSpacing = buffer[nBegin + 28];
        unitInfo.cThickCurve = buffer[nBegin + 29];
        unitInfo.cRebarType = buffer[nBegin + 30];
    }

    /**
     * Returns 1 when the two bytes at nBegin are both 0xFE; the caller must ensure nBegin+1 lies
     * inside the buffer.
     */
    public int FindOneScanDataStart(byte[] buffer, int nBegin)
    {
        if ((buffer[nBegin] & 0xff) == 0xfe && (buffer[nBegin + 1] & 0xff) == 0xfe) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Ascending amplitude breakpoints, 164 entries; AdjustWaveSignalDisplayValue maps an amplitude
     * to ten times its position in this table, with linear interpolation between neighbours.
     */
    int[] m_u32WaveSigTab =
        {
            13, 14, 15, 16, 17, 18, 19, 20, 21, 22, //0-9
            23, 24, 25, 26, 27, 28, 29, 30, 31, 32, //10-19
            33, 34, 35, 36, 37, 38, 40, 42, 43, 44, //20-29
            45, 47, 48, 49, 51, 52, 55, 56, 57, 58,//30-39
            61, 63, 66, 68, 70, 72, 74, 77, 80, 83,//40--49
            85, 87, 90, 94, 96, 100, 101, 104, 108, 110, //50-59
            113, 121, 126, 130, 133, 138, 150, 154, 164, 170, //60-69
            180, 184, 193, 198, 208, 224, 230, 242, 248, 259,//70-79
            273, 282, 294, 303, 318, 338, 348, 364, 376, 393,//80-89
            420, 432, 452, 470, 489, 536, 558, 586, 604, 633,//90-99
            680, 704, 742, 770, 808, 870, 899, 951, 988, 1042, //100-109
            1126, 1165, 1237, 1288, 1359, 1484, 1550, 1645, 1709, 1811,//110-119
            1977, 2051, 2181, 2285, 2429, 2702, 2832, 3035, 3165, 3373,//120-129
            3717, 3873, 4135, 4346, 4666, 5140, 5394, 5780, 6034, 6486,//130-139
            7265, 7645, 8222, 8654, 9274, 10522, 11116, 11993, 12622, 13754,//140-149
            15385, 16234, 17415, 18303, 19418, 21013, 21862, 23451, 24205, 25416,//150-159
            27371, 28324, 29341, 30000//160-163
        };

    /**
     * Binary search keeps tab[i] < nSig <= tab[j] until j = i+1, then adds the interpolated
     * fraction scaled by 10. For 384, tab[88] = 376 and tab[89] = 393 give 880 + int(8/17*10) =
     * 884. Values of 13 or less are returned unchanged, and values of 30000 or more become 1640.
     */
    private int AdjustWaveSignalDisplayValue(int nSig)
    {
        int m;
        int nLen = m_u32WaveSigTab.length;

        if (nSig > m_u32WaveSigTab[0] && nSig < m_u32WaveSigTab[nLen - 1])
        {
            //二分查找所在区间后线性插值
            int i = 0, j = nLen - 1;
            m = (i + j) / 2;
            while (i != m) {
                if (nSig > m_u32WaveSigTab[m]) {
                    i = m;
                } else {
                    j = m;
                }
                m = (i + j) / 2;
            }

            nSig = 10 * i + (int) (((float) (1.0 * (nSig - m_u32WaveSigTab[i]) / (m_u32WaveSigTab[j] - m_u32WaveSigTab[i])) * (j - i)) * 10.0);
        } else if (nSig <= m_u32WaveSigTab[0]) {
            ;
        } else {
            nSig = 10 * nLen;
        }

        return nSig;
    }

    /**
     * Reads one line's point data starting at nBegin according to the unit's scan mode, appends
     * the line to the unit, and returns the offset the caller uses for the checksum bytes.
     */
    public int ReadUnitData(byte[] buffer, CZrUnitInfo unitInfo, CZrLineData lineData, int nBegin, int nMaxLen)
    {
        int nRet = 0;
        int nTemp = 0;
        CZrTestData testData = null;
        CZrSignalData signalData = null;
        int nSignal = 0;
        int nPointCount = 0;	//钢筋点个数
        switch (unitInfo.eScanMode) {
            // Normal mode: one depth byte per point, read until the two bytes at the cursor form
            // FF FF; the cursor advances one byte per point.
            case 0: {	//正常扫描

                int i = 0;
                for (i = 0; ; i++) {
                    testData = new CZrTestData();
                    nTemp = (buffer[nBegin] & 0xff) << 8;
                    nRet = (buffer[nBegin + 1] & 0xff);
                    nTemp = nTemp + nRet;

                    if (nTemp != 0xFFFF)//没有达到块尾
                    {
                        testData.nPointID = (short) i;
                        testData.nDepth = (short) buffer[nBegin];
                        lineData.arrTestData.add(testData);
                        nBegin++;
                    } else//找到块尾
                    {
                        break;
                    }
                }
                //该测线扫描点个数
                lineData.nPointNum = (short) i;
                unitInfo.arrLineData.add(lineData);
            }
            break;
            case 1:
            // Modes 1 and 2: 3-byte records of big-endian distance and depth, read until FF FF or
            // until a distance exceeds nMaxLen. The returned offset is the stop position minus 2.
            case 2: {
                int i = 0;
                for (i = 0;; i++) {
                    signalData = new CZrSignalData();
                    testData = new CZrTestData();
                    nTemp = ((buffer[nBegin] << 8) & 0xff00);
                    nRet = (buffer[nBegin + 1] & 0xff);
                    nTemp = nTemp + nRet;
                    if (nTemp == 0xFFFF)
                    {
                        break;
                    }

                    signalData.nDist = nTemp;
                    if (signalData.nDist > nMaxLen) {
                        break;
                    }
                    signalData.nPointID = (short) i;
                    nRet = ((buffer[nBegin] << 8) & 0xff00);
                    testData.nDist = nRet + (buffer[nBegin + 1] & 0xff);
                    testData.nDepth = (short) buffer[nBegin + 2];
                    nBegin += 3;

                    lineData.arrTestData.add(testData);
                }
                nBegin -= 2;

                //该测线扫描点个数
                lineData.nPointNum = (short) i;
                unitInfo.arrLineData.add(lineData);
            }

            break;
            case 3:
            // Modes 3 and 4: 8-byte records of a 2-byte word (top bit marks a rebar point, low 15
            // bits the distance) followed by two 3-byte channel values. The returned offset is the
            // stop position minus 7.
            case 4: {
                //读取一个测线的信号数据
                int i = 0;
                for (i = 0;; i++) {
                    testData = new CZrTestData();
                    signalData = new CZrSignalData();
                    nTemp = (buffer[nBegin] << 8) + (buffer[nBegin + 1] & 0xff);
                    if (nTemp == 0xFFFF)
                    {
                        break;
                    }
                    signalData.nDist = (short) (nTemp & 0x7fff);
                    if (signalData.nDist > nMaxLen) {
                        break;//传出的点是无效点，不需要保存
                    }

                    // Channel values are 24-bit big-endian: 00 01 00 and 00 00 80 give 256 and
                    // 128, and their sum is 384.
                    signalData.nC1Signal = ((buffer[nBegin + 2] & 0xff) << 16) + ((buffer[nBegin + 3] & 0xff) << 8) + (buffer[nBegin + 4] & 0xff);
                    signalData.nC2Signal = ((buffer[nBegin + 5] & 0xff) << 16) + ((buffer[nBegin + 6] & 0xff) << 8) + (buffer[nBegin + 7] & 0xff);
                    signalData.nSignal = signalData.nC1Signal + signalData.nC2Signal;
                    nSignal = signalData.nSignal;
                    // The stored signal is the display value (384 becomes 884), while the raw sum
                    // kept in nSignal is what goes into the depth calculation.
                    signalData.nSignal = AdjustWaveSignalDisplayValue(signalData.nSignal);
                    // A flagged sample is also stored as a rebar point with its own sequential ID;
                    // its depth comes from the thickness tables, using the line direction and the
                    // line's digraph flag as the side.
                    if ((nTemp & 0x8000) == 0x8000)//最高位为1时同时存为钢筋点
                    {
                        testData.nPointID = (short) nPointCount;
                        testData.nDist = signalData.nDist;
                        nPointCount++;
                        testData.nDepth = (short) CalculateRebarThickWithCorrection(unitInfo, lineData.eScanDirection,
                                lineData.eDigraphFlag, nSignal);
                        lineData.arrTestData.add(testData);
                    }
                    signalData.nPointID = (short) i;
                    lineData.arrSignalData.add(signalData);
                    nBegin += 8;
                }

                nBegin -= 7;

                lineData.nPointNum = (short) nPointCount;
                lineData.nSignalNum = (short) i;
                //该测线扫描点个数
                unitInfo.arrLineData.add(lineData);
            }
            break;
            // Any other scan mode reads nothing and returns offset 0.
            default:
                nBegin = 0;
                break;
        }
        return nBegin;
    }

    public void ImportTxtFile()
    {
    }

    /**
     * Chooses the thickness table by curve setting: curve 1 uses one deformed-bar table, curve 2 a
     * round-bar table for rebar type 1 or another deformed-bar table otherwise, and every other
     * curve value a third table. The diameter index selects the entry.
     */
    public tThickTab GetRebarThickTab(byte rebarType, byte ucThickCurve, byte nDiaTypeIndex)
    {
        if (ucThickCurve == 1) {
            return CImportData1.c_sDeformedBarThickTab_1[nDiaTypeIndex];
        } else if (ucThickCurve == 2) {
            if (rebarType == 1)//光圆
            {
                return CImportData2.c_sRoundBarThickTab_2[nDiaTypeIndex];
            } else {
                return CImportData4.c_sDeformedBarThickTab_2[nDiaTypeIndex];
            }
        } else {
            return CImportData3.c_sDeformedBarThickTab_0[nDiaTypeIndex];
        }
    }


    /**
     * Converts an amplitude to a 1-based thickness by searching the side's signal table between
     * its minimum and maximum thickness; it returns 0 for an unknown side or an amplitude outside
     * the exclusive signal range.
     */
    public byte CalculateRebarThick(tThickTab tab, byte ucSide, int nAMP)
    {
        byte nDenso = 0;

        short[] psThickTab = null;
        byte ucLeft;
        byte ucMiddle;
        byte ucRight;
        short usMinSig;
        short usMaxSig;

        if (ucSide == 1)    	//高灵敏
        {
            psThickTab = tab.sBig.u16Sig;
            ucLeft	= (byte)(tab.sBig.u8MinThick - 1);
            ucRight = (byte)(tab.sBig.u8MaxThick - 1);
            usMinSig = tab.sBig.u16MinSig;
            usMaxSig = tab.sBig.u16MaxSig;
        } else if (ucSide==0)
        {
            psThickTab = tab.sSmall.u16Sig;
            ucLeft	= (byte)(tab.sSmall.u8MinThick - 1);
            ucRight = (byte)(tab.sSmall.u8MaxThick - 1);
            usMinSig = tab.sSmall.u16MinSig;
            usMaxSig = tab.sSmall.u16MaxSig;
        } else
        {
            return nDenso;
        }

        if (nAMP >= usMaxSig)
        {
            return nDenso;
        }
        if (nAMP <= usMinSig)
        {
            return nDenso;
        }

        // The search treats the table as decreasing with index: a larger amplitude moves the right
        // bound down. It ends with neighbouring indices ucLeft and ucRight.
        ucMiddle = (byte)((ucLeft+ucRight)/2);
        while (ucLeft != ucMiddle)
        {
            if(nAMP > psThickTab[ucMiddle])
            {
                ucRight = ucMiddle;
            } else
            {
                ucLeft = ucMiddle;
            }
            ucMiddle = (byte)((ucLeft+ucRight)/2);
        }

        // Picks the nearer neighbour, with ties going right. With tab[9] = 500, tab[10] = 480 and
        // amplitude 485, 15 >= 5, so the index becomes 10.
        if((psThickTab[ucLeft] - nAMP) >= ( nAMP - psThickTab[ucRight]))
        {
            ucLeft++;
        }

        byte max;
        if (ucSide == 1)
        {
            max = (byte)(tab.sBig.u8MaxThick - 1);
        } else
        {
            max = (byte)(tab.sSmall.u8MaxThick - 1);
        }

        int i;
        // Walks over following entries that do not decrease, so a run of equal values yields its
        // middle index; for a strictly decreasing table i stays at ucLeft.
        for (i=ucLeft; i<max; i++)
        {
            if (psThickTab[i] > psThickTab[i+1])
            {
                break;
            }
        }

        // Averages the run's ends and converts to 1-based: index 10 with no run gives thickness
        // 11.
        nDenso = (byte)((ucLeft + i)/2+1);

        return nDenso;
    }

    /**
     * Adds a spacing-dependent offset to a thickness. Diameters above 32 return 0, as do an
     * unknown side and a spacing other than 100, 80, 60 or 40.
     */
    public byte StirrupSpacingCorrection(byte type, byte ucThickCurve, byte ss, byte ucDiaIndex, byte ucSide, byte nDenso)
    {
        byte co = 0;
        if(c_u8DiaTypeTab[ucDiaIndex] > 32)	//大于32的直径无修正表
        {
            return 0;
        }

        byte nCor_r;

        tThickTab tab = GetRebarThickTab(type, ucThickCurve, ucDiaIndex);

        byte[] pbCor = null;
        byte maxThick;

        if (ucSide==0)
        {
            pbCor = c_sThickStirSpacCorTab[ucDiaIndex].u8Small;
            maxThick = tab.sSmall.u8MaxThick;
        } else if (ucSide==1)
        {
            pbCor = c_sThickStirSpacCorTab[ucDiaIndex].u8Big;
            maxThick = tab.sBig.u8MaxThick;
        } else
        {
            return 0;
        }

        // Spacing 100, 80, 60 and 40 select columns 0 to 3 of the diameter's correction row for
        // the chosen side.
        switch(ss)
        {
            case 100:
                co = pbCor[0];
            	break;
            case 80:
                co = pbCor[1];
                break;
            case 60:
                co = pbCor[2];
                break;
            case 40:
                co = pbCor[3];
                break;
            default:
                return 0;
        }

        // Up to 37 the full column value is added. Above that the added amount shrinks linearly to
        // 0 at the table's maximum thickness: co 4, thickness 50 and maximum 70 give
        // round(13*4/33) = 2, so 4-2 = 2 is added and 52 is returned.
        if(nDenso<=37)//Denso<=37
        {
            nCor_r = co;
        } else
        {
            nCor_r = (byte)((int)((float)(nDenso-37)*((float)(1.0*co/(maxThick-37)))+0.5));
            if(co>nCor_r)
            {
                nCor_r = (byte)(co-nCor_r);
            }  else
            {
                nCor_r = 0;
            }
        }
        return (byte)(nDenso + nCor_r);
    }

    //返回:修正后的钢筋深度
    public byte CalculateRebarThickWithCorrection(CZrUnitInfo unitInfo, byte ucDir, byte ucSide, int nValue)
    {
        // Computes a rebar thickness from a raw channel sum and applies the stirrup-spacing
        // correction when the unit's settings call for it.
        byte ucIndex = 0;
        byte nDenso = 0;

        short nDiameter = 0;

        // The design diameter of the line's direction selects the thickness table; an unlisted
        // diameter maps to index 0.
        if(ucDir == 0)
        {
            nDiameter = (short)unitInfo.cUnitStatisticsX.nDesignDiameter;
        } else
        {
            nDiameter = (short)unitInfo.cUnitStatisticsY.nDesignDiameter;
        }

        ucIndex = (byte)GetDiameterIndex(nDiameter);

        tThickTab tab = GetRebarThickTab(unitInfo.cRebarType, unitInfo.cThickCurve, ucIndex);

        byte minThick = 0;
        byte maxThick = 0;
        // The side's thickness range bounds when the correction may apply; an unknown side gives
        // the range 0 to 0.
        if(ucSide == 1)				//高灵敏
        {
            minThick = tab.sBig.u8MinThick;
            maxThick = tab.sBig.u8MaxThick;
        } else if (ucSide==0)
        {
            minThick = tab.sSmall.u8MinThick;
            maxThick = tab.sSmall.u8MaxThick;
        } else
        {
            minThick = 0;
            maxThick = 0;
        }

        nDenso = CalculateRebarThick(tab, ucSide, nValue);

        byte flag = 0;
        // A spacing of 120 turns the correction off, as does a thickness outside the table's
        // range.
        if(unitInfo.cStirrupSpacing !=120)
        {
            if (nDenso >= minThick && nDenso <= maxThick)
            {
                // In modes 2, 4 and 6 only one direction is corrected: the one with the larger
                // design diameter, or X when the diameters are equal and X's design depth is at
                // least Y's. All other modes correct every line.
                if(unitInfo.eScanMode == 2 || unitInfo.eScanMode == 4 || unitInfo.eScanMode == 6)
                {
                    byte end = 0;
                    if(unitInfo.cUnitStatisticsX.nDesignDiameter > unitInfo.cUnitStatisticsY.nDesignDiameter)
                    {
                        end = 1;
                    } else if (unitInfo.cUnitStatisticsX.nDesignDiameter < unitInfo.cUnitStatisticsY.nDesignDiameter)
                    {
                        end = 2;
                    } else if (unitInfo.cUnitStatisticsX.nDesignDepth >= unitInfo.cUnitStatisticsY.nDesignDepth)
                    {
                        end = 1;
                    } else
                    {
                        end = 2;
                    }

                    switch (end)
                    {
                        case 1://X测线方向
                            {
                                if (ucDir == 0)
                                {
                                    flag = 1;
                                }
                            }
                            break;
                        default://Y测线方向
                            {
                                if (ucDir != 0)
                                {
                                    flag = 1;
                                }
                            }
                            break;
                    }
                } else
                {
                    flag = 1;
                }
            }
        }

        if(flag==1)
        {
            //箍筋间距修正
            nDenso = StirrupSpacingCorrection(unitInfo.cRebarType, unitInfo.cThickCurve,
                    unitInfo.cStirrupSpacing, ucIndex, ucSide, nDenso);
        }
        return	nDenso;
    }

    /**
     * Maps a diameter to its position in c_u8DiaTypeTab; 6 and any diameter not listed both give
     * 0.
     */
    public int GetDiameterIndex(short nDiameter)
    {
        int nIndex = 0;

        switch (nDiameter)
        {
            case 8:
                nIndex = 1;
                break;
            case 10:
                nIndex = 2;
                break;
            case 12:
                nIndex = 3;
                break;
            case 14:
                nIndex = 4;
                break;
            case 16:
                nIndex = 5;
                break;
            case 18:
                nIndex = 6;
                break;
            case 20:
                nIndex = 7;
                break;
            case 22:
                nIndex = 8;
                break;
            case 25:
                nIndex = 9;
                break;
            case 28:
                nIndex = 10;
                break;
            case 32:
                nIndex = 11;
                break;
            case 36:
                nIndex = 12;
                break;
            case 40:
                nIndex = 13;
                break;
            case 50:
                nIndex = 14;
                break;
            default:
                break;
        }
        return nIndex;
    }

    public void dispose()
    {

    }
}
