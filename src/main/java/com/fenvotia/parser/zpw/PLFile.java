/*
 * Parses one binary pile-test file, read front to back through a single DataInputStream, into a
 * ZpwJson tree. loadFile first reads the test part: a header, then one index record per test
 * object, and each index record carries its waveform records. It then reads the result part: pile
 * info, then one record per section, each holding its point records. No field carries an offset,
 * so every read, including the discarded ones, must stay in order or all later values shift. The
 * header stores DataFlag in a field, and every later waveform read uses it to choose one or two
 * bytes per sample.
 */
package com.fenvotia.parser.zpw;

import com.fenvotia.parser.bean.zpw.ZpwCUltraDataJson;
import com.fenvotia.parser.bean.zpw.ZpwJson;
import com.fenvotia.parser.bean.zpw.ZpwSectionDataJson;
import com.fenvotia.parser.bean.zpw.ZpwSectionJson;
import com.fenvotia.parser.bean.zpw.ZpwTestDataSectionDataJson;
import com.fenvotia.parser.utils.BaseParserUtil;
import com.fenvotia.parser.utils.ByteUtil;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class PLFile extends BaseParserUtil {
	//测试数据头文件
	public void testComInfoRead(DataInputStream dis, ZpwJson ZpwJson) throws Exception {
		//文件头（测试数据）
		ZpwJson.Version = getString(dis, 20, 0);
		
		int nTestItem = getShort(dis);
		
		ZpwJson.TestItem = getTestItemString(nTestItem);
		
		ZpwJson.TotalObjects = getShort(dis);
		
		ZpwJson.Project = getString(dis, 100, 1);
		
		ZpwJson.Address = getString(dis, 100, 1);
		
		ZpwJson.DesignUnit = getString(dis, 100, 1);
		
		ZpwJson.ConstructionUnit = getString(dis, 100, 1);
		
		ZpwJson.BuildingUnit = getString(dis, 100, 1);
		
		ZpwJson.MonitoringUnit = getString(dis, 100, 1);
		
		ZpwJson.SupervisionUnit = getString(dis, 100, 1);
		
		ZpwJson.EntrustingUnit = getString(dis, 100, 1);
		
		ZpwJson.DetectionUnit = getString(dis, 100, 1);
		
		getString(dis, 20, 1);
		
		ZpwJson.EntrustingDate = getDateString(dis, 16, 1);
		// Blanks become zeros before validation, so "2020年 1月 5日" becomes "2020年01月05日" and then
		// passes checkDate unchanged.
		ZpwJson.EntrustingDate = ZpwJson.EntrustingDate.replaceAll(" ", "0");
		ZpwJson.EntrustingDate = checkDate(ZpwJson.EntrustingDate);
		
		ZpwJson.CalculationDate = getDateString(dis, 16, 1);
		ZpwJson.CalculationDate = ZpwJson.CalculationDate.replaceAll(" ", "0");
		ZpwJson.CalculationDate = checkDate(ZpwJson.CalculationDate);
		
		getString(dis, 50, 1);	//tester name
		
		ZpwJson.ReportNO = getString(dis, 20, 1);
		
		getString(dis, 20, 1);	//unused[20]
		
		// Kept in a field. Only the loop below uses it, to decide whether the duplicate index
		// block is present.
		nBakFlag = getShort(dis);	//Back Flag
		
		ZpwJson.U530Flag = getShort(dis);
		
		ZpwJson.DataFlag = getShort(dis);
		// Copied to the instance field because testUltraDataRead takes no header argument but
		// needs this value for every waveform it decodes.
		DataFlag = ZpwJson.DataFlag;
		
		getString(dis, 24, 1);
		
		ZpwJson.Test_Sections_Data = new ArrayList<ZpwTestDataSectionDataJson>();
		
		for (int i=0; i<ZpwJson.TotalObjects; i++)
		{
			ZpwTestDataSectionDataJson ZpwTestDataSectionDataJson = new ZpwTestDataSectionDataJson();
			// U530Flag is passed down because the index reader uses it to decide which length
			// field sizes the waveforms.
			testIndexInfoRead(dis, ZpwTestDataSectionDataJson, ZpwJson.U530Flag);
			ZpwJson.Test_Sections_Data.add(ZpwTestDataSectionDataJson);
		}
		
		// If this block were skipped, the stream would sit in the middle of the backup records
		// when resultPileInfo starts reading.
		if (nBakFlag != 0)	//backup copy of the index info, read and discarded
		{
			for (int i=0; i<ZpwJson.TotalObjects; i++)
			{
				ZpwTestDataSectionDataJson ZpwTestDataSectionDataJson = new ZpwTestDataSectionDataJson();
				testIndexInfoRead(dis, ZpwTestDataSectionDataJson, ZpwJson.U530Flag);
			}
		}
	}
	
	//测试波型
	public void testUltraDataRead(DataInputStream dis, ZpwCUltraDataJson ZpwCUltraDataJson, int SavedLength) throws Exception {
		ZpwCUltraDataJson.SEQ = getString(dis, 8, 1);
		
		ZpwCUltraDataJson.T = getFloat(dis);
		
		// Discarded reads still consume their bytes, so every later field keeps its position.
		getFloat(dis);	//OT
		
		ZpwCUltraDataJson.A = getFloat(dis);
		
		ZpwCUltraDataJson.F = getFloat(dis);
		
		ZpwCUltraDataJson.H = getFloat(dis);
		
		getShort(dis);	//unUsed
		
		getString(dis, 8, 1);
		
		getString(dis, 40, 1);	//unUsed[40]
		
		ZpwCUltraDataJson.JudgeFlag = getShort(dis);
		
		ZpwCUltraDataJson.Amplification = getShort(dis);
		
		ZpwCUltraDataJson.Start = getShort(dis);
		
		ZpwCUltraDataJson.FirstPeak = getShort(dis);
		
		ZpwCUltraDataJson.CursorX = getShort(dis);
		
		ZpwCUltraDataJson.CursorY = getShort(dis);
		
		ZpwCUltraDataJson.BaseCor = getShort(dis);
		
		ZpwCUltraDataJson.Delay = getShort(dis);
		
		ZpwCUltraDataJson.Decrease = getShort(dis);
		
		getString(dis, 8, 1);	//unUsed[8]
		
		ZpwCUltraDataJson.WaveData = new ArrayList<Short>();
		
		// DataFlag 0: one byte per sample, otherwise two bytes per sample
		if (DataFlag == 0)
		{
			// Each signed byte widens to a short with its sign, so a stored 0xFF becomes -1, not
			// 255.
			byte[] bytearray = new byte[SavedLength];
			dis.read(bytearray);
			
			for(int i=0;i<SavedLength;i++) {
				short b = bytearray[i];
				ZpwCUltraDataJson.WaveData.add(b);
			}
		}
		else
		{
			byte[] bytearray = new byte[SavedLength*2];
			dis.read(bytearray);
			
			for(int i=0;i<SavedLength;i++) {
				// Sample i comes from bytes i*2 and i*2+1. For example, sample 3 uses bytes 6 and
				// 7 of the 2*SavedLength buffer.
				short b = ByteUtil.bytesToShort(bytearray, i*2, true);
				ZpwCUltraDataJson.WaveData.add(b);
			}
		}
	}
	
	//测试桩信息
	public void testIndexInfoRead (DataInputStream dis, ZpwTestDataSectionDataJson ZpwTestDataSectionDataJson, short U530Flag) throws Exception {
		ZpwTestDataSectionDataJson.ObjectNo = getShort(dis);
		
		ZpwTestDataSectionDataJson.Object = getString(dis, 20, 1);
		
		ZpwTestDataSectionDataJson.TotalPoints = getShort(dis);
		
		ZpwTestDataSectionDataJson.MaxSubNo = getShort(dis);
		
		ZpwTestDataSectionDataJson.Dist = getFloat(dis);
		
		ZpwTestDataSectionDataJson.SamplingLength = getShort(dis);
		
		ZpwTestDataSectionDataJson.SavedLength = getShort(dis);
		// With U530Flag 2, the stored SavedLength is ignored and SamplingLength sizes the waveform
		// buffers instead.
		if (2 == U530Flag) {
			ZpwTestDataSectionDataJson.SavedLength = ZpwTestDataSectionDataJson.SamplingLength;
		}
		
		// A zero length falls back to 512 samples. This applies both to a stored zero and to a
		// zero SamplingLength taken over in the U530Flag 2 case.
		if (0 == ZpwTestDataSectionDataJson.SavedLength)
		{
			ZpwTestDataSectionDataJson.SavedLength = 512;	
		}
		
		if (0 == ZpwTestDataSectionDataJson.SavedLength)
		{
			ZpwTestDataSectionDataJson.SavedLength = 512;	
		}
		
		ZpwTestDataSectionDataJson.SamplingInterval = getFloat(dis);
		
		ZpwTestDataSectionDataJson.TrigVoltage = getShort(dis);
		
		getFloat(dis);	//OriTime
		
		ZpwTestDataSectionDataJson.InitialTime = getFloat(dis);
		
		ZpwTestDataSectionDataJson.TriggerMode = getShort(dis);
		
		ZpwTestDataSectionDataJson.Channel = getShort(dis);
		
		getShort(dis);	//SectionLength
		
		getShort(dis);	//Channels
		
		getShort(dis);	//Code
		
		getString(dis, 44, 1);	//unused[44]
		
		ZpwTestDataSectionDataJson.UltraData = new ArrayList<ZpwCUltraDataJson>();
		
		// A TotalPoints of zero or less leaves UltraData empty and reads no waveforms.
		for (int i=0; i<ZpwTestDataSectionDataJson.TotalPoints; i++)
		{
			ZpwCUltraDataJson ZpwCUltraDataJson = new ZpwCUltraDataJson();
			testUltraDataRead(dis, ZpwCUltraDataJson, ZpwTestDataSectionDataJson.SavedLength);
			ZpwTestDataSectionDataJson.UltraData.add(ZpwCUltraDataJson);
		}
	}
	
	
	/**
	 * Entry point for the test part. It must run before resultDataRead so the stream is positioned
	 * at the result part.
	 */
	public void testDataRead(DataInputStream dis, ZpwJson ZpwJson) throws Exception {
		testComInfoRead(dis, ZpwJson);
	}

	/**
	 * Reads one result point record for a section. This overload takes a section-data object. The
	 * ZpwJson overload further down reads the whole result part instead.
	 */
	public void resultDataRead(DataInputStream dis, ZpwSectionDataJson ZpwSectionDataJson) throws Exception {
		ZpwSectionDataJson.SEQ = getString(dis, 8, 1);
		
		ZpwSectionDataJson.H = getFloat(dis);
		
		ZpwSectionDataJson.T = getFloat(dis);
		
		ZpwSectionDataJson.OT = getFloat(dis);
		
		ZpwSectionDataJson.V = getFloat(dis);
		
		ZpwSectionDataJson.VNormFlag = getShort(dis);
		
		ZpwSectionDataJson.A = getFloat(dis);
		
		ZpwSectionDataJson.ANormFlag = getShort(dis);
		
		ZpwSectionDataJson.F = getFloat(dis);
		
		ZpwSectionDataJson.FNormFlag = getShort(dis);
		
		ZpwSectionDataJson.P = getFloat(dis);
		
		ZpwSectionDataJson.PNormFlag = getShort(dis);
		
		getShort(dis);	//RevisedFlag
		
		getShort(dis);	//ChinSet
		
		getFloat(dis);	//Temperature
		
		ZpwSectionDataJson.FlawFlag = getShort(dis);
		
		ZpwSectionDataJson.Integrity = getShort(dis);
		// Integrity is clamped into 1 to 4. For example, a stored 0 becomes 1 and a stored 7
		// becomes 4.
		if( ZpwSectionDataJson.Integrity < 1) {
			ZpwSectionDataJson.Integrity = 1;
		}
		if( ZpwSectionDataJson.Integrity > 4) {
			ZpwSectionDataJson.Integrity = 4;
		}
		
		ZpwSectionDataJson.RealDist = getShort(dis);
		
		getString(dis, 2, 1);	//unused[2]
		
		getShort(dis);	//Sign
	}

	/**
	 * Reads one section's header, including its critical values, statistics and gains, then
	 * TotalPoints point records through resultDataRead.
	 */
	public void resultPipeInfoRead(DataInputStream dis, ZpwJson ZpwJson, ZpwSectionJson ZpwSectionJson) throws Exception {
		ZpwSectionJson.SectionNo = getShort(dis);
		
		ZpwSectionJson.SectionName = getString(dis, 20, 1);
		
		ZpwSectionJson.InitialDepth = getFloat(dis);
		
		ZpwSectionJson.HeightCorrection = getFloat(dis);
		
		ZpwSectionJson.Interval = getFloat(dis);
		
		// The stored short becomes a label: 0 gives "Upward" and any other value gives "Downward".
		ZpwSectionJson.Direction = getDierctionString(getShort(dis));
		
		ZpwSectionJson.PipeDist = getFloat(dis);
		
		ZpwSectionJson.TotalPoints = getShort(dis);
		
		ZpwSectionJson.TestedLength = getFloat(dis);
		
		getShort(dis);		//bAutoCalculate
		
		getFloat(dis);		//MaxDepth
		
		getFloat(dis);		//PsdAveValue
		
		getFloat(dis);
		
		getFloat(dis);
		
		ZpwSectionJson.CriticOfPsd = getFloat(dis);
		
		ZpwSectionJson.CriticalValue = getCriticalValueString(getShort(dis));
		
		ZpwSectionJson.Vc1 = getFloat(dis);
		
		ZpwSectionJson.Vc2 = getFloat(dis);
		
		ZpwSectionJson.Ac1 = getFloat(dis);
		
		ZpwSectionJson.Ac2 = getFloat(dis);
		
		ZpwSectionJson.Fc1 = getFloat(dis);
		
		ZpwSectionJson.Fc2 = getFloat(dis);
		
		ZpwSectionJson.Coefficient1 = getFloat(dis);
		
		ZpwSectionJson.Coefficient3 = getFloat(dis);
		
		ZpwSectionJson.Vm = getFloat(dis);
		
		ZpwSectionJson.Sv = getFloat(dis);
		
		ZpwSectionJson.Am = getFloat(dis);
		
		ZpwSectionJson.Sa = getFloat(dis);
		
		ZpwSectionJson.Fm = getFloat(dis);
		
		ZpwSectionJson.Sf = getFloat(dis);
		
		ZpwSectionJson.AutoCal = getShort(dis);
		
		ZpwSectionJson.VDoubt = getFloat(dis);
		
		ZpwSectionJson.ADoubt = getFloat(dis);
		
		ZpwSectionJson.FDoubt = getFloat(dis);
		
		ZpwSectionJson.VGain = getShort(dis);
		
		ZpwSectionJson.AGain = getShort(dis);
		
		ZpwSectionJson.FGain = getShort(dis);
		
		ZpwSectionJson.PGain = getShort(dis);
		
		ZpwSectionJson.OffsetNum = getShort(dis);
		
		ZpwSectionJson.NfpGain = getShort(dis);
		
		ZpwSectionJson.Channel = getString(dis, 2, 1);	//Channel

		ZpwSectionJson.PipeName = getString(dis, 2, 1);	//PipeName

		// This field is a single byte rather than a short, sign-extended into TestMethod.
		ZpwSectionJson.TestMethod = (short) dis.readByte();
		
		ZpwSectionJson.DeltaH = getFloat(dis);
		
		// The trailing reserved block is consumed so the first point record starts at the right
		// byte.
		getString(dis, 37, 1);	//remain[37]
		
		ZpwSectionJson.data = new ArrayList<ZpwSectionDataJson>();
		
		for (int i=0; i<ZpwSectionJson.TotalPoints; i++)
		{
			ZpwSectionDataJson ZpwSectionDataJson = new ZpwSectionDataJson();
			resultDataRead(dis, ZpwSectionDataJson);
			ZpwSectionJson.data.add(ZpwSectionDataJson);
		}
	}
	
	/**
	 * Returns the input only if SimpleDateFormat can parse the start of it with the year-month-day
	 * pattern and it contains all three characters 年, 月 and 日. In every other case it returns
	 * today's date in the same format. parse() stops at the end of the pattern, so trailing text
	 * after 日 does not cause a failure.
	 */
	public String checkDate(String time) {
		SimpleDateFormat df = new SimpleDateFormat("yyyy年MM月dd日");//设置日期格式 
		try {
			df.parse(time);//日期字符串合法  
		} catch (ParseException e) {
			df = new SimpleDateFormat("yyyy年MM月dd日");//设置日期格式 
			String date = df.format(new Date(System.currentTimeMillis()));// new Date()为获取当前系统时间  
			return date;
		}
		if(time.contains("年") && time.contains("月") && time.contains("日")) {
			return time;
		}else {
			df = new SimpleDateFormat("yyyy年MM月dd日");//设置日期格式 
			String date = df.format(new Date(System.currentTimeMillis()));// new Date()为获取当前系统时间  
			return date;
		}
	}
	
	/**
	 * Reads the pile-level result info, an optional extended block, and then one section record
	 * for each of the Sections count.
	 */
	public void resultPileInfo(DataInputStream dis, ZpwJson ZpwJson) throws Exception {
		ZpwJson.Pile = getString(dis, 100, 1);
		
		ZpwJson.Sections = getShort(dis);
		
		ZpwJson.StrengthGrade = getShort(dis);
		
		ZpwJson.CastingDate = getDateString(dis, 16, 1);
		ZpwJson.CastingDate = ZpwJson.CastingDate.replaceAll(" ", "0");
		ZpwJson.CastingDate = checkDate(ZpwJson.CastingDate);
		
		ZpwJson.DetectingDate = getDateString(dis, 16, 1);
		ZpwJson.DetectingDate = ZpwJson.DetectingDate.replaceAll(" ", "0");
		ZpwJson.DetectingDate = checkDate(ZpwJson.DetectingDate);
		
		ZpwJson.PileLength = getFloat(dis);
		
		ZpwJson.Diameter = getFloat(dis);
		
		int wTestStand = getShort(dis);
		// The standard code maps to a text name, and any unknown code gives the first name in the
		// table.
		ZpwJson.TechnicalCode = formatTestStandard(wTestStand);
				
		ZpwJson.Model = getString(dis, 20, 1);
		
		ZpwJson.SerialNo = getString(dis, 20, 1);
		
		ZpwJson.Certificate = getString(dis, 20, 1);
		
		ZpwJson.Tester = getString(dis, 20, 1);
		
		ZpwJson.QualificationNo = getString(dis, 20, 1);
		
		getShort(dis);	//Source10x
		
		getShort(dis);	//Concentric
		
		getShort(dis);	//CheckSide
		
		ZpwJson.TotalPipe = getShort(dis);
		
		// Six fixed check entries of two shorts each are always present and always skipped.
		for (int i=0; i<6; i++)
		{
	        getShort(dis);	// Check[i].CheckNO
	        
	        getShort(dis);	// Check[i].iAnchrage
		}
		
		getShort(dis);	// reserve
		getShort(dis);	// PlateType
		
		ZpwJson.PileGrade = getShort(dis);
		
		short Debugsign = getShort(dis);
		
		getShort(dis);	// offset_days
		getShort(dis);	// offset_times
		
		getString(dis, 6, 1);	// tmpOS[6]
		
		// The extended block exists only when Debugsign is positive. A value of 2 adds two more
		// sleeve fields at its end, so the section records start later.
		if (Debugsign > 0)
		{
			ZpwJson.PileNote = getString(dis, 100, 1);
			
			getFloat(dis);	//OffsetFileTime
			
			getFloat(dis);	//CenTimeDif
			
			ZpwJson.AveVel = getFloat(dis);
			
			ZpwJson.AveAmp = getFloat(dis);
			
			getFloat(dis);	//MinVel
			
			getString(dis, 10, 1);	//tmps[10]
			
			getShort(dis);	//uncertainty
			
			getFloat(dis);	//minVel
			
			getShort(dis);	//maxUncertainty
			
			getFloat(dis);	//maxVel
			getFloat(dis);	//minVel
			
			getShort(dis);
			
			// This flag is stored on the instance, but no read in this class depends on it.
			nPileInfoResBakFlag = getShort(dis);
			
			ZpwJson.VelCritic = getFloat(dis);
			
			getString(dis, 46, 1);	//tmpR[46]
			
			if( Debugsign == 2 )
			{
				getString(dis, 64, 1);	//SleevePos
				
				getString(dis, 100, 1);	//SleeveInfo
			}
		}
		
		ZpwJson.Result_Sections_Data = new ArrayList<ZpwSectionJson>();
		
		for (int i=0; i<ZpwJson.Sections; i++)
		{
			ZpwSectionJson ZpwSectionJson = new ZpwSectionJson();
			resultPipeInfoRead(dis, ZpwJson, ZpwSectionJson);
			ZpwJson.Result_Sections_Data.add(ZpwSectionJson);
		}
	}
	
	public void resultDataRead(DataInputStream dis, ZpwJson ZpwJson) throws Exception {
		resultPileInfo(dis, ZpwJson);
	}
	
	/**
	 * Opens the file, reads the test part and then the result part into one new ZpwJson. Any
	 * exception prints a stack trace and makes the method return null, so a partly filled object
	 * never reaches the caller. Try-with-resources also closes both streams.
	 */
	public ZpwJson loadFile (File file) {
		ZpwJson ZpwJson = new ZpwJson();
		try (FileInputStream fis	= new FileInputStream(file);					//创建 FileInputStream 对象
			DataInputStream dis	= new DataInputStream(fis)) {					//创建 DataInputStream 对象 
			
			testDataRead(dis, ZpwJson);
			
			resultDataRead(dis, ZpwJson);
			
			dis.close();
			fis.close();
		} catch (Exception e) {
			e.printStackTrace();
			
			return null;
		}
		
		return ZpwJson;
	}
	
	/**
	 * Maps codes 2 to 7 to specific standard names. Every other value, including 0, 1 and
	 * negatives, gives the same name as code 2.
	 */
	private static String formatTestStandard(int Standard)
	{
		String pstd = "JGJ 106-2014";
		
		switch (Standard)
		{
		case 2:		//JGJ 106-2014
			pstd = "JGJ 106-2014";
			break;
		case 3:		//JTG/T F81-01-2004
			pstd = "JTG/T F81-01-2004";
			break;
		case 4:		//SJG 09-2015
			pstd = "SJG 09-2015";
			break;
		case 5:		//TB 10218-2008
			pstd = "TB 10218-2008";
			break;
		case 6:		//CECS 21:2000
			pstd = "CECS 21:2000";
			break;
		case 7:		//DBJ 15-60-2008
			pstd = "DBJ 15-60-2008";
			break;
		default:
			pstd = "JGJ 106-2014";
			break;
		}
		
		return pstd;
	}
	
	/**
	 * Every branch, including default, returns "Default", so the stored value never changes the
	 * result.
	 */
	public String getCriticalValueString(int CriticalValue) {
		String str = "Default";
		switch(CriticalValue) {
		case 0:
			str = "Default";
			break;
		case 1:
			str = "Default";
			break;
		case 2:
			str = "Default";
			break;
		case 3:
			str = "Default";
			break;
		case 4:
			str = "Default";
			break;
		default:
			str = "Default";
			break;
		}
		return str;
	}
	
	public String getDierctionString(int Dierction) {
		String str = "Downward";
		switch(Dierction) {
		case 0:
			str = "Upward";
			break;
		case 1:
			str = "Downward";
			break;
		default:
			str = "Downward";
			break;
		}
		return str;
	}
	
	/**
	 * Maps codes 0 to 4 to test-item labels, each starting with a space. Any other code, such as
	 * 9, falls back to the code 0 label.
	 */
	public String getTestItemString(int TestItem) {
		String str = " Detecting Integrity of Pile";
		switch(TestItem) {
		case 0:
			str = " Detecting Integrity of Pile";
			break;
		case 1:
			str = " Detecting Strength of Concrete";
			break;
		case 2:
			str = " Detecting Depth of Crack";
			break;
		case 3:
			str = " Detecting Defects of Concrete";
			break;
		case 4:
			str = " Well Logging";
			break;
		default:
			str = " Detecting Integrity of Pile";
			break;
		}
		return str;
	}
	
	/**
	 * Backup-index flag, set by testComInfoRead from the header.
	 */
	short nBakFlag;
	/**
	 * Starts at 1, so two-byte samples are assumed until a header has been read.
	 */
	short DataFlag = 1;
	
	short nPileInfoResBakFlag = 0;
}
