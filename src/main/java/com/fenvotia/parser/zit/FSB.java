/*
 * Parses pile integrity test records from two binary formats into a ZitJson object. loadFile
 * chooses the parser from the file extension. For .ZIT files, ZitPileInfoRead reads the header and
 * then pileDataRead reads each blow record twice over: first the source blows, then the processed
 * blows. For .PTE files, CPitFile loads the data and CPitFileConvertZitJson copies it across field
 * by field. The header version string sets nVerFlag, which decides which fields exist and how many
 * trailing values each blow skips, so ZitPileInfoRead must run on this instance before
 * pileDataRead. Helper methods turn numeric pile type, sensor and trigger codes into English
 * labels.
 */
package com.fenvotia.parser.zit;

import com.fenvotia.parser.bean.zit.Flaw;
import com.fenvotia.parser.bean.zit.ZitBlowDataJson;
import com.fenvotia.parser.bean.zit.ZitJson;
import com.fenvotia.parser.bean.zit.ZitPostDataJson;
import com.fenvotia.parser.utils.BaseParserUtil;
import com.fenvotia.parser.zit.pit.CPileData;
import com.fenvotia.parser.zit.pit.CPitFile;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;

public class FSB extends BaseParserUtil {
    /**
     * Set by ZitPileInfoRead and read by pileDataRead. It is 2 for P8WV3.00, 1 for P8WV2.00 or
     * P8WV1.00, and 0 for any other version string.
     */
    short nVerFlag = 0;

    /**
     * Reads one blow record from the stream's current position, in order. nFlag is the file
     * version (0 to 3) from loadFile; only 2 and 3 include the extended display block. A positive
     * nFree also consumes a trailing block whose layout depends on nVerFlag, which leaves the
     * stream at the start of the next record.
     */
    public void pileDataRead(DataInputStream dataInputStream, ZitPostDataJson pdata, int nFlag, int nFree) throws Exception {
        int i;
        pdata.DataFlag = 0;
        pdata.SaveLen = getShort(dataInputStream);// 有效数据长度
        pdata.CursorOfPileHead = getFloat(dataInputStream);// 该码值所对应的位置为桩顶位置
        pdata.CursorX = getShort(dataInputStream);// 当前所对应的曲线光标点
        // A stored cursor of 10 is replaced by 0; every other value is kept unchanged.
        if (pdata.CursorX == 10)
            pdata.CursorX = 0;
        pdata.Snap = getShort(dataInputStream);
        pdata.PileToe = getFloat(dataInputStream);// 该码值所对应的位置为桩尖位置
        pdata.DelFlag = getShort(dataInputStream);// 删除标志,0正常,1数据全无用(暂没做),2没现行,3人工不计
        pdata.Amplify = getShort(dataInputStream);// 放大倍数

        short nPointByChn = 0;
        // Extended block for P8WV2.00 and P8WV3.00: one discarded float, four display fields, 34
        // reserved characters, then the point count per channel.
        if (nFlag == 2 || nFlag == 3) {
            getFloat(dataInputStream);
            pdata.DispNap = getFloat(dataInputStream);// 横向放大倍数
            pdata.Base = getFloat(dataInputStream);// 基线最终移动量
            pdata.ChnGain = getShort(dataInputStream);// 曲线灵敏度增益
            pdata.MaxDataPercent = getFloat(dataInputStream);
            getString(dataInputStream, 34, 1);//备用34字节
            nPointByChn = getShort(dataInputStream);// 存储原始数据时,数据每通道点数
            // A stored count of 0 becomes 1024. With that count, the version 2 skip loop below
            // reads 512 floats, the same number as the version 1 layout.
            if (nPointByChn == 0)
                nPointByChn = 1024;
        }

        // Reads SaveLen floats in sequence. A SaveLen of zero or less leaves the list empty and
        // reads nothing.
        pdata.data = new ArrayList();
        for (int n = 0; n < pdata.SaveLen; n++) {
            float tmp = getFloat(dataInputStream);
            pdata.data.add(tmp);
        }

        // 跳过各版本附带的未使用数据
        if (nFree > 0) {
            // The version 1 trailing block is 1 short, 5 floats, 3 floats, 512 floats and 2
            // shorts. None of it is kept.
            if (nVerFlag == 1) {
                getShort(dataInputStream);
                for (i = 0; i < 5; i++)
                    getFloat(dataInputStream);
                getFloat(dataInputStream);
                getFloat(dataInputStream);
                getFloat(dataInputStream);
                for (i = 0; i < 512; i++)
                    getFloat(dataInputStream);
                getShort(dataInputStream);
                getShort(dataInputStream);
            } else if (nVerFlag == 2 || nVerFlag == 3) {
                getShort(dataInputStream);
                for (i = 0; i < 5; i++)
                    getFloat(dataInputStream);
                getFloat(dataInputStream);
                getFloat(dataInputStream);
                getFloat(dataInputStream);
                // The skip size follows the header: a per-channel count of 1024 gives 512 floats
                // here. If nFlag was not 2 or 3, nPointByChn stays 0 and this loop reads nothing.
                for (i = 0; i < nPointByChn / 2; i++)
                    getFloat(dataInputStream);
                getShort(dataInputStream);
                getShort(dataInputStream);
            } else {
                // Headers without a known version carry only one short and five floats after the
                // samples.
                getShort(dataInputStream);
                for (i = 0; i < 5; i++)
                    getFloat(dataInputStream);
            }
        }
    }

    /**
     * Reads the header in a fixed order that must match the file layout, because each getter
     * advances the stream. The version comes first and sets nVerFlag, which selects string widths,
     * the flaw slot count and the trailing GPS block.
     */
    public void ZitPileInfoRead(DataInputStream dataInputStream, ZitJson zitJson) throws Exception {

        // 文件头信息读取
        zitJson.Version = getString(dataInputStream, 10, 1);
        if (zitJson.Version.equalsIgnoreCase("P8WV3.00")) {
            nVerFlag = 2;
        } else if (zitJson.Version.equalsIgnoreCase("P8WV2.00") || zitJson.Version.equalsIgnoreCase("P8WV1.00")) {
            nVerFlag = 1;
        } else {
            nVerFlag = 0;
        }

        // Versioned headers use wider name fields (50 and 20 characters) and add the evaluation,
        // classification, formation date and other pile type. Unversioned headers hold only two
        // 10-character names.
        if (nVerFlag > 0) {
            zitJson.ProjectName = getString(dataInputStream, 50, 1);
            zitJson.PileNo = getString(dataInputStream, 20, 1);
            zitJson.IntegrityEvaluation = getString(dataInputStream, 100, 1);//桩身完整性评价
            zitJson.IntegrityClassification = getShort(dataInputStream);// 完整性类别
            zitJson.DateOfPileFormation = getDateString(dataInputStream, 16, 1);
            // Every space in the date text is turned into the character '0'; the test date below
            // gets the same treatment.
            zitJson.DateOfPileFormation=zitJson.DateOfPileFormation.replaceAll(" ", "0");
            zitJson.OtherPileType = getString(dataInputStream, 20, 1);//其他桩型
        } else {
            zitJson.ProjectName = getString(dataInputStream, 10, 1);
            zitJson.PileNo = getString(dataInputStream, 10, 1);
        }
        zitJson.TestDate = getDateString(dataInputStream, 16, 1);
        zitJson.TestDate=zitJson.TestDate.replaceAll(" ", "0");
        // Unversioned headers store no formation date, so the test date is copied in its place.
        if (nVerFlag == 0) {
            zitJson.DateOfPileFormation = zitJson.TestDate;
        }
        zitJson.PileType = getPileTypeString(getShort(dataInputStream));
        zitJson.PileDia = getShort(dataInputStream);
        zitJson.EstimatedPileLength = getFloat(dataInputStream);
        zitJson.EstimatedWaveVelocity = getShort(dataInputStream);
        zitJson.SamplingLength = getShort(dataInputStream);
        zitJson.SamplingInterval = getFloat(dataInputStream);// 采样间隔，(us)
        short wVal;
        wVal = getShort(dataInputStream);
        zitJson.TriggerMode = getTriggerModeString(wVal);// 触发方式
        wVal = getShort(dataInputStream);
        String[] AnalogFilterStr = new String[]{
                "无", "6kHz", "3kHz", "1kHz"
        };
        // The modulo wraps the code onto the four labels. For example, code 1 gives "6kHz" and
        // code 5 also gives "6kHz".
        zitJson.AnalogFilter = AnalogFilterStr[wVal % AnalogFilterStr.length];// 模拟滤波
        wVal = getShort(dataInputStream);
        zitJson.SensorType = getSensorTypeString(wVal);// 传感器类别
        zitJson.Sensitivity = getFloat(dataInputStream);// 传感器灵敏度(mv/gn)

        wVal = getShort(dataInputStream);
        zitJson.Gain = wVal;
        // Outside P8WV3.00 the stored value is an index into 1, 10, 100. For example, 2 gives 100
        // and 4 wraps to 10. P8WV3.00 keeps the raw value.
        if (nVerFlag != 2) {
            short[] GainArray = new short[]{
                    1, 10, 100
            };
            zitJson.Gain = GainArray[zitJson.Gain % GainArray.length];// 增益:1,10,100
        }

        zitJson.TriggerLevel = "" + getShort(dataInputStream);// 触发电平,mv;4
        zitJson.DelayPoints = getShort(dataInputStream);// 接收点延时点数
        zitJson.BlowTimes = getShort(dataInputStream);// 锤击次数，可能大于实际锤击次数
        zitJson.Analyzed = "" + getShort(dataInputStream);// 0:未分析,1:已分析，2:空操作  1
        zitJson.Chanel = getShort(dataInputStream);// =0:测速;=1:自由段测距(半桩)
        zitJson.AccCal1 = getFloat(dataInputStream);// 传感器系数
        // Two shorts and a 10-character field are read only to advance the stream.
        getShort(dataInputStream);
        getShort(dataInputStream);
        getString(dataInputStream, 10, 1);
        wVal = getShort(dataInputStream);
        zitJson.IntegralFlag = wVal != 0 ? "是" : "否";// 积分
        wVal = getShort(dataInputStream);// 平滑点数
        zitJson.SmoothingPoints = wVal;// 平滑点数
        wVal = getShort(dataInputStream); // 低频类型
        // Code 0 means low pass, 1 means high pass, and any other value means band pass.
        zitJson.FilterType = (wVal == 0) ? "Low Pass" : ((wVal == 1) ? "High Pass" : "Band Pass");// 过滤方式
        zitJson.LowPassF = getFloat(dataInputStream); // 低频
        zitJson.HighPassF = getFloat(dataInputStream);// 高频
        zitJson.MagType = "" + getShort(dataInputStream);// 放大方式
        zitJson.MagFactor = getFloat(dataInputStream);// 放大倍数
        zitJson.MagStart = getFloat(dataInputStream);// 放大起点
        zitJson.Rotation = getShort(dataInputStream);// 相位反转   0
        zitJson.WaveletType = getShort(dataInputStream);// 小波分析时的小波类型;如haar,symlets5等.当iWavelet是0,1,2 时对应无小波,软件分解,硬件分解
        zitJson.WaveletScale = getFloat(dataInputStream);//小波系数
        // A short, a 12-character field, a float, a short and a float are skipped to reach the
        // flaw count.
        getShort(dataInputStream);
        getString(dataInputStream, 12, 1);
        getFloat(dataInputStream);
        getShort(dataInputStream);
        getFloat(dataInputStream);
        zitJson.FlawNum = getShort(dataInputStream);
        // Unversioned headers always hold 10 flaw slots, whatever FlawNum says. Versioned headers
        // use FlawNum as the slot count and put Amplify and CursorX before the slots.
        int flawCount = 10;
        if (nVerFlag != 0) {
            flawCount = zitJson.FlawNum;
            zitJson.Amplify = getShort(dataInputStream);// 起始放大
            zitJson.CursorX = getShort(dataInputStream);// 自动分析光标位置
        }
        zitJson.FlawData = new ArrayList<Flaw>();
        // Each slot holds a short type, a float position and a short grade. Slots with type -1 are
        // still read to keep the stream aligned, so FlawData can end up shorter than the slot
        // count.
        for (short iFlawNo = 0; iFlawNo < flawCount; iFlawNo++) {
            Flaw flaw = new Flaw();
            flaw.FlawType = getShort(dataInputStream);
            flaw.FlawPos = getFloat(dataInputStream);
            flaw.FlawGrade = getShort(dataInputStream);
            //缺陷类型为-1表示该位置为空，并不是有缺陷
            if (flaw.FlawType != -1) {
                zitJson.FlawData.add(flaw);
            }
        }
        zitJson.BottomType = getShort(dataInputStream);
        getString(dataInputStream, 18, 1);// RESERVED
        // Only P8WV3.00 adds three skipped shorts, the GPS flag, and 64 and 100 reserved
        // characters after the bottom type.
        if (nVerFlag == 2) {
            for (int i = 0; i < 3; i++) {
                getShort(dataInputStream);
            }
            zitJson.ValidGpsFlag = getShort(dataInputStream);
            getString(dataInputStream, 64, 1);
            getString(dataInputStream, 100, 1);
        }
    }

    /**
     * Returns an empty ZitJson for an extension that is neither .ZIT nor .PTE. If any exception is
     * thrown, it prints the stack trace and returns null.
     */
    public ZitJson loadFile(File file, String filePath) {
        ZitJson zitJson = new ZitJson();
        try {
            String upperPath = filePath.toUpperCase();
            if (upperPath.endsWith(".ZIT")) {
                InputStream inputStream = new FileInputStream(file);
                DataInputStream dataInputStream = new DataInputStream(inputStream);
                try {
                ZitPileInfoRead(dataInputStream, zitJson);

                // 文件头信息读取
                int fileVersion = 0;
                // Unlike nVerFlag, this keeps P8WV1.00 and P8WV2.00 apart. pileDataRead reads the
                // extended block only for values 2 and 3.
                if (zitJson.Version.equalsIgnoreCase("P8WV3.00")) {
                    fileVersion = 3;
                } else if (zitJson.Version.equalsIgnoreCase("P8WV2.00")) {
                    fileVersion = 2;
                } else if (zitJson.Version.equalsIgnoreCase("P8WV1.00")) {
                    fileVersion = 1;
                } else {
                    fileVersion = 0;
                }
                // Versioned files store a blow count after the header, and this count drives both
                // loops. The header value is replaced only when it is zero or less. For example, a
                // header of 5 with a stored count of 3 reads 3 blows and BlowTimes stays 5.
                short blowTimes = zitJson.BlowTimes;
                if (fileVersion > 0) {
                    blowTimes = getShort(dataInputStream);
                    if (zitJson.BlowTimes <= 0) {
                        zitJson.BlowTimes = blowTimes;
                    }
                }

                // Source blows are read first, with nFree 0, so no trailing block is skipped.
                // Processed blows follow with nFree 1, which skips each record's trailing block.
                zitJson.srcBlowData = new ArrayList<ZitBlowDataJson>();
                for (int i = 0; i < blowTimes; i++) {
                    ZitBlowDataJson blowDataJson = new ZitBlowDataJson();
                    ZitPostDataJson postDataJson = new ZitPostDataJson();
                    pileDataRead(dataInputStream, postDataJson, fileVersion, 0);
                    blowDataJson.postdata = postDataJson;
                    zitJson.srcBlowData.add(blowDataJson);
                }
                zitJson.BlowData = new ArrayList<ZitBlowDataJson>();
                for (int i = 0; i < blowTimes; i++) {
                    ZitBlowDataJson blowDataJson = new ZitBlowDataJson();
                    ZitPostDataJson postDataJson = new ZitPostDataJson();
                    pileDataRead(dataInputStream, postDataJson, fileVersion, 1);
                    blowDataJson.postdata = postDataJson;
                    zitJson.BlowData.add(blowDataJson);
                }
                } finally {
                    // Closes both streams even if a read fails partway through the file.
                    dataInputStream.close();
                    inputStream.close();
                }
            } else if (upperPath.endsWith(".PTE")) {
                CPitFile cPitFile = new CPitFile();

                // Unlike the .ZIT branch, this stream is opened from the path string, not from the
                // File object.
                InputStream inputStream = new FileInputStream(filePath);
                DataInputStream dataInputStream = new DataInputStream(inputStream);

                try {
                    cPitFile.Load(dataInputStream);
                } finally {
                    dataInputStream.close();
                }

                // Conversion runs after the stream is closed and uses only what CPitFile holds in
                // memory.
                CPitFileConvertZitJson(cPitFile, zitJson);
            }
            return zitJson;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Copies the PTE header into ZitJson. Gain is copied as stored, without the 1, 10, 100 mapping
     * used for .ZIT. IntegralFlag, FilterType, MagType, TriggerLevel and Analyzed are not set
     * here.
     */
    public void CPitFileConvertZitJson(CPitFile cPitFile, ZitJson zitJson) {

        zitJson.Version = cPitFile.m_PitPileInfo.cVersion;
        zitJson.ProjectName = cPitFile.m_PitPileInfo.cProjectName;
        zitJson.PileNo = cPitFile.m_PitPileInfo.cPileName;
        zitJson.IntegrityEvaluation = cPitFile.m_PitPileInfo.cIntegrity;//桩身完整性评价
        zitJson.IntegrityClassification = cPitFile.m_PitPileInfo.nIntegrity;// 完整性类别
        zitJson.DateOfPileFormation = cPitFile.m_PitPileInfo.cProDate;
        zitJson.OtherPileType = cPitFile.m_PitPileInfo.cOtherPileType;//其他桩型
        zitJson.TestDate = cPitFile.m_PitPileInfo.cTestDate;
        zitJson.PileType = getPileTypeString(cPitFile.m_PitPileInfo.nPileType);
        zitJson.PileDia = cPitFile.m_PitPileInfo.nPileDiameter;
        zitJson.EstimatedPileLength = cPitFile.m_PitPileInfo.fPileLen;
        zitJson.EstimatedWaveVelocity = cPitFile.m_PitPileInfo.nWaveSpeed;
        zitJson.SamplingLength = cPitFile.m_PitPileInfo.nSampleLen;
        zitJson.SamplingInterval = cPitFile.m_PitPileInfo.fSampleDt;// 采样间隔，(us)
        zitJson.TriggerMode = getTriggerModeString(cPitFile.m_PitPileInfo.nTrigMode);// 触发方式
        String[] AnalogFilterStr = new String[]{
                "无", "6kHz", "3kHz", "1kHz"
        };
        zitJson.AnalogFilter = AnalogFilterStr[cPitFile.m_PitPileInfo.nAnalogFilter % AnalogFilterStr.length];// 模拟滤波
        zitJson.SensorType = getSensorTypeString(cPitFile.m_PitPileInfo.nAccVelFlag);// 传感器类别
        zitJson.Sensitivity = cPitFile.m_PitPileInfo.fAccCal;// 传感器灵敏度(mv/gn)
        zitJson.Gain = cPitFile.m_PitPileInfo.nGain;// 增益:1,10,100
        zitJson.DelayPoints = cPitFile.m_PitPileInfo.nDelay;
        zitJson.BlowTimes = cPitFile.nWaveNum;// 锤击次数，可能大于实际锤击次数
        zitJson.Chanel = cPitFile.m_PitPileInfo.nChanel;// =0:测速;=1:自由段测距(半桩)
        zitJson.AccCal1 = cPitFile.m_PitPileInfo.fAccCal1;// 传感器系数
        zitJson.PileDim2 = cPitFile.m_PitPileInfo.nPileDim2;// 截面尺寸
        zitJson.P820Flag = cPitFile.m_PitPileInfo.nP820Flag; // P820Flag
        zitJson.SmoothingPoints = cPitFile.m_PitPileInfo.nSmooth;// 平滑点数
        zitJson.HighPassF = cPitFile.m_PitPileInfo.fHighPassF;// 高频
        zitJson.LowPassF = cPitFile.m_PitPileInfo.fLowPassF; // 低频
        zitJson.MagFactor = cPitFile.m_PitPileInfo.fMagnify;// 放大倍数
        zitJson.MagStart = cPitFile.m_PitPileInfo.fMagDelay;// 放大起点
        zitJson.Rotation = cPitFile.m_PitPileInfo.nRotation;// 相位反转   0
        zitJson.WaveletType = cPitFile.m_PitPileInfo.nWaveletType;// 小波类型
        zitJson.WaveletScale = cPitFile.m_PitPileInfo.fWaveletScale;//小波系数
        zitJson.RemoveFlag = cPitFile.m_PitPileInfo.nRemoveFlag;// 剔除标志
        zitJson.PileTop = cPitFile.m_PitPileInfo.fPileTop;// 桩头位置，冲击点沿桩身向下为正值
        zitJson.DispNap = cPitFile.m_PitPileInfo.nDispNap;
        zitJson.PileBottom = cPitFile.m_PitPileInfo.fPileBottom;// 估计桩长，如果基岩位置。0表示并为找到。用于桩长比对
        zitJson.FlawNum = cPitFile.m_PitPileInfo.nFlawNum;
        zitJson.Amplify = cPitFile.m_PitPileInfo.nAmplify;// 起始放大
        zitJson.CursorX = cPitFile.m_PitPileInfo.nCursorX;// 自动分析光标位置
        zitJson.BottomType = cPitFile.m_PitPileInfo.nBottomType;
        zitJson.ValidGpsFlag = cPitFile.m_PitPileInfo.nValidGpsFlag;

        zitJson.BlowData = new ArrayList<ZitBlowDataJson>();
        zitJson.srcBlowData = new ArrayList<ZitBlowDataJson>();
        // arrPileResult fills BlowData and arrPileData fills srcBlowData, matching the processed
        // and source lists built from .ZIT files.
        for (int i = 0; i < cPitFile.arrPileResult.size(); i++) {
            ZitBlowDataJson zitBlowDataJson = toZitBlowDataJson(cPitFile.arrPileResult.get(i));
            zitJson.BlowData.add(zitBlowDataJson);
        }
        for (int i = 0; i < cPitFile.arrPileData.size(); i++) {
            ZitBlowDataJson zitBlowDataJson = toZitBlowDataJson(cPitFile.arrPileData.get(i));
            zitJson.srcBlowData.add(zitBlowDataJson);
        }


        // The list reference is assigned, not copied, so ZitJson and CPitFile share the same flaw
        // list.
        zitJson.FlawData = cPitFile.m_PileInfo.arrFlaw;

    }

    /**
     * Snap comes from the integer nDispNap and DispNap from the float fDispNap. The signal list is
     * shared with cPileData, not copied.
     */
    private ZitBlowDataJson toZitBlowDataJson(CPileData cPileData) {
        ZitBlowDataJson zitBlowDataJson = new ZitBlowDataJson();
        zitBlowDataJson.postdata = new ZitPostDataJson();

        zitBlowDataJson.postdata.DataFlag = cPileData.nFlag;
        zitBlowDataJson.postdata.SaveLen = cPileData.nSaveLen;// 有效数据长度
        zitBlowDataJson.postdata.CursorOfPileHead = cPileData.fPileTop;// 该码值所对应的位置为桩顶位置
        zitBlowDataJson.postdata.CursorX = cPileData.nCursorX;// 当前所对应的曲线光标点
        zitBlowDataJson.postdata.DispNap = cPileData.fDispNap;
        zitBlowDataJson.postdata.DelFlag = cPileData.nDelFlag;
        zitBlowDataJson.postdata.Snap = cPileData.nDispNap;
        zitBlowDataJson.postdata.PileToe = cPileData.fPileBottom;// 该码值所对应的位置为桩尖位置
        zitBlowDataJson.postdata.Amplify = cPileData.nAmplify;// 放大倍数;
        zitBlowDataJson.postdata.Base = cPileData.fBase;
        zitBlowDataJson.postdata.ChnGain = cPileData.nChnGain;
        zitBlowDataJson.postdata.MaxDataPercent = cPileData.fMaxDataPercent;
        zitBlowDataJson.postdata.data = cPileData.arrSignal;
        return zitBlowDataJson;
    }

    /**
     * Codes 0 to 6 each have their own label. Any other code falls back to the same label as code
     * 0.
     */
    public String getPileTypeString(int nPileType) {
        if (nPileType == 0) {// ZIT_FILL_PILE=0;现灌桩
            return "Bored filling piles";
        } else if (nPileType == 1) {// ZIT_ARTI_PILE=1;人工挖孔桩
            return "Manual digging piles ";
        } else if (nPileType == 2) {// ZIT_PRE_PILE=2;预制桩
            return "Precast concrete piles";
        } else if (nPileType == 3) {// ZIT_PRES_PILE=3;预应力管桩
            return "Prestressed pipe pile";
        } else if (nPileType == 4) {// ZIT_TUBE_PILE=4;沉管桩
            return "Immersed tube piles";
        } else if (nPileType == 5) {// ZIT_EXPAN_PILE=5;夯扩桩
            return "Rammed expanded piles";
        } else if (nPileType == 6) {// ZIT_CFG_PILE=6;CFG桩
            return "CFG piles";
        } else return "Bored filling piles";
    }

    /**
     * Code 1 maps to speed and 2 to acceleration; every other value, including 0, maps to ICP.
     */
    public String getSensorTypeString(int nAccVelFlag) {
        if (nAccVelFlag == 1) {// 速度
            return "Speed";
        } else if (nAccVelFlag == 2) {// 加速度
            return "Acceleration";
        } else {// ICP
            return "ICP";
        }
    }

    /**
     * Only code 1 means an external trigger; every other value reports signal trigger.
     */
    public String getTriggerModeString(int nTrigMode) {
        if (nTrigMode == 1) {// 外触发
            return "External Trigger";
        } else {// 信号触发
            return "Signal Trigger";
        }
    }
}
