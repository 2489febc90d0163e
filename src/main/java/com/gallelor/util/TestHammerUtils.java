/*
 * Computes rebound-hammer concrete strengths and moves the results off the device. Zone readings
 * are trimmed and averaged (average_ex), then corrected for hammer angle and pour face by
 * interpolating angle_GB and jz_GB. The result is rounded to 0.1, turned into a strength on the
 * htgb curve using the zone's carbonation depth, and raised by bengsong_modify for pumped
 * projects. updateStrengths runs that chain for one component through a ContentResolver, and
 * strengths, GetMfcu, GetFcuMin and CalculateFcue then turn the zone strengths into component and
 * project totals, so zone rows must be updated before either total is computed. composeSendXml and
 * composeSendData serialize the Projects, Components and TestZones rows to XML, and the
 * sendDataByTcp and sendPicDataByTcp variants frame zipped XML or photo bytes behind a 4-byte
 * little-endian length from intToByte.
 */
package com.gallelor.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.gallelor.database.HtDataBaseContract;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.xmlpull.v1.XmlSerializer;

public class TestHammerUtils {
	private static final String TAG = "TestHammerUtils";
	/**
	 * These key strings are public and not final, so any code can reassign them; composeSendXml
	 * uses PREFERENCE_DEVICE_ID_KEY and PREFERENCE_HIT_TIMES_KEY as XML element names, so changing
	 * them changes the sent document.
	 */
	public static String PREFERENCE_NETWORK_ENABLE_KEY = "network_enable";
	
	public static String PREFERENCE_LOCAL_IP_KEY = "local_ip";
	public static String PREFERENCE_LOCAL_PORT_KEY = "local_address";
	public static String PREFERENCE_PUBLIC_IP_KEY = "public_ip";
	public static String PREFERENCE_PUBLIC_PORT_KEY = "public_port";
	
	public static String PREFERENCE_SUPER_IP_KEY = "super_ip";
	public static String PREFERENCE_SUPER_PORT_KEY = "super_port";
	
	public static String PREFERENCE_SBBH_KEY = "sbbh";
	public static String PREFERENCE_DWBH_KEY = "dwbh";
	public static String PREFERENCE_DEVICE_ID_KEY = "device_id";
	public static String PREFERENCE_HIT_TIMES_KEY = "hit_times";

	public static String PREFERENCE_SGZH_KEY = "sgzh";
	public static String PREFERENCE_SJSC_KEY = "sjsc";

	public static String PREFERENCE_IS_SHOW_GUIDE_ACTION = "is_show_guide_action";
	public static String PREFERENCE_DEFAULT_BT_PRINTER = "default_bt_printer";
	public static String PREFERENCE_LAST_CONNECTED_DEVICE = "last_connected_device";

	public static String CONFIGURATION_INFOS = "ht_configuration";
	
	/**
	 * Resolved once when the class loads; both photo senders look up their JPEG files here by the
	 * name formatPhotoName builds.
	 */
	public static final File PHOTO_DIR = new File(
            Environment.getExternalStorageDirectory() + "/SZWH/Photo"); //在SD卡目录中存储照片目录
	
	public static boolean isSaveInSDCard = true;
	
	//各类记录的最大条数
	public static int MAX_GJ_RECORD_NUM = 10;
	public static int MAX_CQ_RECORD_NUM = 20;
	public static int MAX_XM_RECORD_NUM = 20;
	
	 private static String[] emptyStringArray = new String[0];
	 
	 private static int ANGLE_DIM1 = 295;
	 private static int ANGLE_DIM2 = 9;
	 private static int JZ_DIM1 = 36;
	 private static int JZ_DIM2 = 3;
	 
	 /**
	  * Row counts of angle_GB and jz_GB, whose first column runs from rebound 20 to 50 in steps of
	  * 1; angleAmend and jzAmend take these minus one as the last row index, so they must change
	  * together with the tables.
	  */
	 private static int ANGLE_DIM1_GB = 31;
	 private static int JZ_DIM1_GB = 31;
	 
		//数组中匹配相应字符串的索引值
	public static int getStringArraryIndex(String[] strArray,String matchItem){
		// Linear scan returning the first index whose entry equals matchItem, or -1 when none
		// does; a null matchItem never matches, while a null entry in strArray throws
		// NullPointerException when reached.
		int index = -1;
		for(int i = 0;i<strArray.length;i++){
			if(strArray[i].equals(matchItem)){
				index = i;
				break;
			}
		}
		return index;
	}
	
	/*
	 *count个回弹值的平均值函数
	 */
	public  static float average_ex(int count,int[] Rm)
	{
		float result; 
		// kk holds at most 16 values, so a count above 16 throws ArrayIndexOutOfBoundsException;
		// copying first keeps the caller's Rm untouched by the sort.
		int[] kk = new int[16];
		
		for(int l=0; l<count; l++)
		{
			kk[l] = Rm[l];
		}
		
		int m, minidx;
		int temp;
		// Selection sort in which minidx tracks the smallest remaining value, so kk ends up
		// ascending.
		for( m=0; m<count-1; m++)
		{
			minidx = m;
			for(int j=m+1; j<count; j++)
			{
				if(kk[j]<kk[minidx])
					minidx = j; 
			}
			temp = kk[minidx];
			kk[minidx] = kk[m]; 
			kk[m] = temp;
		}
		// Sums all count values; the loop below then drops kk[0..2], the three lowest, and
		// kk[count-3..count-1], the three highest, so count must be at least 6.
		int s=0;
		for(int i=0; i<count; i++)
		{
			s+=kk[i];
		}
		
		for(int j=0; j<3; j++)
		{
			s = s - kk[j] - kk[count-1-j];
		}
		// Divides by 10, the number of values left when count is 16, so the result is the mean of
		// the middle ten only for 16 readings. Example: readings 30 to 45 sum to 600; removing
		// 30+31+32 and 43+44+45 leaves 375, giving 37.5.
		result = (float) ((s*1.0)/10);
		
		return result;
		}
	
	
	/*
	 *修约到一位小数（四舍六入五成双）
	 */
	public static double myRound(double d)
	{
		int vv;
		double dd;
		// tt keeps the sign so the rounding below works on the magnitude; for a d of 0, tt is 0
		// and the result is 0. Adding 0.000001 before scaling by 100 lifts values that binary
		// storage puts just under the intended decimal, such as 2.3499999.
		double tt = (d<0? -1:(d>0? 1:0));
		d = tt*d+0.000001; 
		d *= 100;
		// vv becomes the magnitude in hundredths, truncated; any digits beyond the hundredths
		// survive only in d - vv, which the exact-half test below reads.
		if( Math.abs(d-Math.round(d)) <= 0.000001)
			vv = (int)Math.round(d);
		else 
			vv = (int)Math.floor(d);
		// v is the hundredths digit: 0 to 4 rounds down to the tenth, 6 to 9 rounds up, and 5
		// rounds so the tenths digit is even unless anything follows the 5. Examples: 2.25 gives
		// 225 with even tenths 2 and nothing after, so 2.2; 2.35 has odd tenths 3, so 2.4; 2.251
		// leaves d - vv near 0.1, so 2.3.
		int v = vv%10; 

		if(v>4)
		{ 
			if(v<6)
			{
				int vvv = (vv/10)%10;
				if(vvv%2==1)
					vv = (vv - v +10);
				else
				{
					// The 0.0002 margin treats the 0.0001 left over from the earlier nudge as an
					// exact half.
					if(Math.abs(d - vv)<=0.0002)
						vv = (vv- v);
					else 
						vv = (vv - v +10); 
				}
			}
			else 
				vv = (vv - v +10); 
		}
		else
		{
			vv = (vv - v); 
		}
		// vv is now a multiple of 10 hundredths, so the result has one decimal, and tt restores
		// the sign.
		dd = (tt*vv/100); 
		return dd;
	}
	
	/*
	 * 角度修正
	 */
	public static double angleAmend(double hardness, int angle, String judge)
	{
		double showvalue = 0.0; 
		double real_value = 0.0;
		int angle_type = 0; 	
		
		// Only the three judges named at the second test use the angle table. The first judge, and
		// any other judge including null, end at the final else and return hardness unchanged.
		if("DGJ32/TJ 193-2015".equals(judge))
		{
			 showvalue = hardness;
		}
		
		else if("JGJ/T23-2001".equals(judge) || "JGJ/T23-2011".equals(judge) || "DGJ32/TJ 145-2012".equals(judge))
		{
			// Maps the angle to its column in angle_GB: 90, 60, 45 and 30 are columns 1 to 4, and
			// -30 to -90 are columns 5 to 8. Angle 0 returns at once with no correction.
			switch (angle) {
				case 90:{
					angle_type = 1;
					break;
				}
				case 60:{
					angle_type = 2;
					break;
				}
				case 45:{
					angle_type = 3;
					break;
				}
				case 30:{
					angle_type = 4;
					break;
				}
				case 0:{
					return hardness;
				}
				case -30:{
					angle_type = 5;
					break;
				}
				case -45:{
					angle_type = 6;
					break;
				}
				case -60:{
					angle_type = 7;
					break;
				}
				case -90:{
					angle_type = 8;
					break;
				}
				default:
					break;
			}
		}

		if("JGJ/T23-2001".equals(judge) || "JGJ/T23-2011".equals(judge) || "DGJ32/TJ 145-2012".equals(judge))
		{
			real_value = 0;
			// Inputs at or below 20, or at or above 50, take the first or last row's correction as
			// it stands, without interpolation or rounding.
			int k1 = ANGLE_DIM1_GB - 1;  //第一维的下标最大值
//**************************开始判断取值区域******************************//
			if(hardness <= angle_GB[0][0])
			{
				return hardness + angle_GB[0][angle_type];
			}
			else if(hardness >= angle_GB[k1][0])
			{
				return hardness + angle_GB[k1][angle_type];
			}
			else
			{
				int m ;
				// Rows are sorted by rebound, so the loop stops at the first row m whose rebound
				// is not below hardness; the clamps above ensure 0 < m <= k1 here, so row m-1
				// exists.
				for(m=0; m<=k1; m++)
				{
					if(angle_GB[m][0] >= hardness)
						break;
				}
				// An exact row hit adds that row's correction directly and leaves real_value at 0,
				// so the final line adds myRound(0), which is 0.
				if(angle_GB[m][0] == hardness)
				{
					hardness += angle_GB[m][angle_type];
					real_value = 0;
				}
				else
				{
					// Linear interpolation between rows m-1 and m: real = (hardness - x_m)(y_(m-1)
					// - y_m)/(x_(m-1) - x_m) + y_m. Example: hardness 32.5 at 90 degrees uses rows
					// 32 (-4.8) and 33 (-4.7), giving (-0.5)(-0.1)/(-1) - 4.7 = -4.75.
					double[] yy = new double[]{0.0, 0.0};
					yy[0] = hardness - angle_GB[m][0];//x2-x
					yy[1] = angle_GB[m-1][angle_type] - angle_GB[m][angle_type];//y2-y1
					yy[1] = yy[1]*yy[0];
					yy[0] = angle_GB[m-1][0] - angle_GB[m][0];//x2-x1
					real_value = yy[1]/yy[0];
					real_value += angle_GB[m][angle_type];
				}
			}
			// The interpolated correction is rounded half-to-even to 0.1 before it is added: -4.75
			// has odd tenths 7, so myRound gives -4.8 and 32.5 becomes 27.7.
			showvalue = hardness + myRound(real_value);
		}
		else
		{
			showvalue = hardness;
		}
		return showvalue; 
	}

	/*
	 * 浇筑面修正
	 */
	public static double jzAmend(double hardness, String params2, String judge)
	{
		double showvalue = 0.0; 
		double real_value = 0.0;
		int angle_type = 0; 	
		
		// As in angleAmend, the first judge and any judge outside the three at the later test
		// return hardness unchanged, whatever the face.
		if("DGJ32/TJ 193-2015".equals(judge))
		{
			 showvalue = hardness;
		}
		else if("不修正".equals(params2)){
			return hardness;
		}
		else
		{
			if("顶面".equals(params2)){
				angle_type = 1;
			}else if("底面".equals(params2)){
				angle_type = 2;
			}else{
				return hardness;
			}
		}
		
		// Same lookup as angleAmend, but sums and differences go through the BigDecimal helpers,
		// so a step such as 27.7 - 28 comes out as -0.3 rather than a value off in its last
		// digits.
		if("JGJ/T23-2001".equals(judge) || "JGJ/T23-2011".equals(judge) || "DGJ32/TJ 145-2012".equals(judge))
		{
			real_value = 0;
			int k1 = JZ_DIM1_GB - 1;  //第一维的下标最大值
//**************************开始判断取值区域******************************//
			if(hardness <= jz_GB[0][0])
			{
				return double_add(hardness, jz_GB[0][angle_type]);
			}
			if(hardness >= jz_GB[k1][0])
			{
				return double_add(hardness, jz_GB[k1][angle_type]);
			}
			int m ;
			for(m=0; m<=k1; m++)
			{
				if(jz_GB[m][0] >= hardness)
					break;
			}
			if(jz_GB[m][0] == hardness)
			{
				hardness = double_add(hardness, jz_GB[m][angle_type]);
				real_value = 0;
			}
			else
			{
				// Example on the top face: hardness 27.7 lies between rows 27 (1.8) and 28 (1.7),
				// so (-0.3)(0.1)/(-1) + 1.7 = 1.73; myRound gives 1.7 and the result is 29.4.
				double[] yy = new double[]{0.0, 0.0};
				yy[0] = double_sub(hardness, jz_GB[m][0]);
				yy[1] = double_sub(jz_GB[m-1][angle_type], jz_GB[m][angle_type]);
				yy[1] = yy[0] * yy[1];
				yy[0] = double_sub(jz_GB[m-1][0], jz_GB[m][0]);
				real_value = yy[1] / yy[0];
				real_value = double_add(real_value, jz_GB[m][angle_type]);
			}
			showvalue = double_add(hardness, myRound(real_value));
		}
		else
		{
			showvalue = hardness;
		}
		return showvalue; 
	}

	/**
	 * Each helper converts both doubles through Double.toString before the BigDecimal arithmetic,
	 * so it works on the shortest decimal text of each value. 0.1 + 0.2 gives 0.3 instead of
	 * 0.30000000000000004. NaN or infinite inputs throw NumberFormatException in the BigDecimal
	 * constructor.
	 */
	public static double double_sub(double value1,double value2){
		BigDecimal b1 = new BigDecimal(Double.toString(value1));
		BigDecimal b2 = new BigDecimal(Double.toString(value2));
		return b1.subtract(b2).doubleValue();
	}
	public static double double_add(double value1,double value2){
		BigDecimal b1 = new BigDecimal(Double.toString(value1));
		BigDecimal b2 = new BigDecimal(Double.toString(value2));
		return b1.add(b2).doubleValue();
	}
	/**
	 * The product is exact in decimal before it is converted back, so 0.1 times 3 gives 0.3.
	 */
	public static double double_mul(double value1,double value2){
		BigDecimal b1 = new BigDecimal(Double.toString(value1));
		BigDecimal b2 = new BigDecimal(Double.toString(value2));
		return b1.multiply(b2).doubleValue();
	}
	
	/**三个测量值的平均值，最大取6，按0.5修约*/
	public static double coal_avg(String coal1,String coal2,String coal3){
		// Any empty or null reading makes the average 0.0 and logs an error; non-numeric text
		// throws NumberFormatException from Double.valueOf.
		if(TextUtils.isEmpty(coal1)||TextUtils.isEmpty(coal2)||TextUtils.isEmpty(coal3)){
			Log.e(TAG, "unvaild value when coal_avg");
			return 0.0;
		}
		double coal_avg = (Double.valueOf(coal1)+Double.valueOf(coal2)+Double.valueOf(coal3))/3;
		// The mean is capped at 6, which is also the deepest carbonation HtGB's 13 columns cover
		// (6 * 2 + 1 = 13).
		coal_avg = (coal_avg > 6 ? 6:coal_avg);
		// round ignores its first argument; the mean snaps to a 0.5 step. Readings 1.0, 1.5 and
		// 2.0 give 1.5, and 1.2, 1.3 and 1.4 also give 1.5, because a fraction near 0.3 is above
		// 0.25.
		return round(0.0, coal_avg);
	}

	/*
	 * v的小数部分按0.5修约
	 */
	public static float round(double d, double v)
	{
		// Splits v into floor and fraction, with the fraction truncated to hundredths. 0.00 to
		// 0.25 drops to .0, 0.26 to 0.75 becomes .5, and anything above 0.75 carries to the next
		// integer. Examples: 3.8 gives 4.0 and 3.74 gives 3.5. For negative v the floor lies below
		// v, so -1.3 becomes -2 + 0.5 = -1.5.
		double xx = Math.floor(v);
		double yy = v - xx;
		int yyy = (int)(yy*100);
		if ( yyy>25 && yyy<= 75)
		{
			yy=0.5;
		}
		else if (yyy <=25)
		{
			yy = 0.0;
		}
		else
			yy = 1.0;
		return (float) (xx + yy);
	}

	/*
	 * 按给定精度四舍六入五成双
	 */
	public static double Round465_1(double value, String precision)
	{
		long vv;
		// precision is decimal text for the rounding step; scale puts the digit just below that
		// step in the units place, so "0.1" gives 100 and "1" gives 10. A null or non-numeric
		// precision throws from Double.valueOf.
		double tt = (value<0? -1:(value>0? 1:0));
		double scale = 10.0 / Double.valueOf(precision);
		double d = tt*value*scale;
		// Values within 0.000001 of a whole number snap to it, so binary error such as
		// 3744.9999999 counts as 3745; otherwise the fraction is truncated.
		if( Math.abs(d-Math.round(d)) <= 0.000001)
			vv = (int)Math.round(d);
		else 
			vv = (int)Math.floor(d);
		// Same half-to-even rule as myRound, but without the nudge: a last digit of 5 rounds down
		// only when the digit above it is even and nothing follows. With "0.1", 37.45 gives 3745
		// with 4 above, so 37.4; 37.55 has 5 above, so 37.6. With "1", 24.5 gives 24.0.
		long v = vv%10;

		if(v>4)
		{
			if(v<6 && (vv/10)%10%2 != 1)
			{
				if(Math.abs(d - vv)<=0.000001)
					vv = (vv - v);
				else
					vv = (vv - v +10);
			}
			else
				vv = (vv - v +10);
		}
		else
		{
			vv = (vv - v);
		}
		// vv is a multiple of 10 in scaled units, so dividing by scale yields a multiple of the
		// precision, and tt restores the sign.
		return vv/scale*tt;
	}
	
	//回弹值, 然后依次为 90, 60, 45, 30, -30, -45, -60, -90 度的修正值
	private static double[][] angle_GB = {
		{20, -6,-5,-4,-3,2.5,3,3.5,4}, 
		{21, -5.9,-4.9,-4,-3,2.5,3,3.5,4}, 
		{22, -5.8,-4.8,-3.9,-2.9,2.4,2.9,3.4,3.9}, 
		{23, -5.7,-4.7,-3.9,-2.9,2.4,2.9,3.4,3.9}, 
		{24, -5.6,-4.6,-3.8,-2.8,2.3,2.8,3.3,3.8}, 
		{25, -5.5,-4.5,-3.8,-2.8,2.3,2.8,3.3,3.8}, 
		{26, -5.4,-4.4,-3.7,-2.7,2.2,2.7,3.2,3.7}, 
		{27, -5.3,-4.3,-3.7,-2.7,2.2,2.7,3.2,3.7}, 
		{28, -5.2,-4.2,-3.6,-2.6,2.1,2.6,3.1,3.6}, 
		{29, -5.1,-4.1,-3.6,-2.6,2.1,2.6,3.1,3.6}, 
		{30, -5,-4,-3.5,-2.5,2,2.5,3,3.5}, 
		{31, -4.9,-4,-3.5,-2.5,2,2.5,3,3.5}, 
		{32, -4.8,-3.9,-3.4,-2.4,1.9,2.4,2.9,3.4}, 
		{33, -4.7,-3.9,-3.4,-2.4,1.8,2.4,2.9,3.4}, 
		{34, -4.6,-3.8,-3.3,-2.3,1.8,2.3,2.8,3.3}, 
		{35, -4.5,-3.8,-3.3,-2.3,1.8,2.3,2.8,3.3}, 
		{36, -4.4,-3.7,-3.2,-2.2,1.7,2.2,2.7,3.2}, 
		{37, -4.3,-3.7,-3.2,-2.2,1.7,2.2,2.7,3.2}, 
		{38, -4.2,-3.6,-3.1,-2.1,1.6,2.1,2.6,3.1}, 
		{39, -4.1,-3.6,-3.1,-2.1,1.6,2.1,2.6,3.1}, 
		{40, -4,-3.5,-3,-2,1.5,2,2.5,3}, 
		{41, -4,-3.5,-3,-2,1.5,2,2.5,3}, 
		{42, -3.9,-3.4,-2.9,-1.9,1.4,1.9,2.4,2.9}, 
		{43, -3.9,-3.4,-2.9,-1.9,1.4,1.9,2.4,2.9}, 
		{44, -3.8,-3.3,-2.8,-1.8,1.3,1.8,2.3,2.8}, 
		{45, -3.8,-3.3,-2.8,-1.8,1.3,1.8,2.3,2.8}, 
		{46, -3.7,-3.2,-2.7,-1.7,1.2,1.7,2.2,2.7}, 
		{47, -3.7,-3.2,-2.7,-1.7,1.2,1.7,2.2,2.7}, 
		{48, -3.6,-3.1,-2.6,-1.6,1.1,1.6,2.1,2.6}, 
		{49, -3.6,-3.1,-2.6,-1.6,1.1,1.6,2.1,2.6}, 
		{50, -3.5,-3,-2.5,-1.5,1,1.5,2,2.5}
	};
	
	//回弹值, 顶面修正值, 底面修正值
	private static double[][] jz_GB = {
		{20, 2.5, -3}, 
		{21, 2.4, -2.9}, 
		{22, 2.3, -2.8}, 
		{23, 2.2, -2.7}, 
		{24, 2.1, -2.6}, 
		{25, 2  , -2.5}, 
		{26, 1.9, -2.4}, 
		{27, 1.8, -2.3}, 
		{28, 1.7, -2.2}, 
		{29, 1.6, -2.1}, 
		{30, 1.5, -2}, 
		{31, 1.4, -1.9}, 
		{32, 1.3, -1.8}, 
		{33, 1.2, -1.7}, 
		{34, 1.1, -1.6}, 
		{35, 1  , -1.5}, 
		{36, 0.9, -1.4}, 
		{37, 0.8, -1.3}, 
		{38, 0.7, -1.2}, 
		{39, 0.6, -1.1}, 
		{40, 0.5, -1}, 
		{41, 0.4, -0.9}, 
		{42, 0.3, -0.8}, 
		{43, 0.2, -0.7}, 
		{44, 0.1, -0.6}, 
		{45, 0  , -0.5}, 
		{46, 0  , -0.4}, 
		{47, 0  , -0.3}, 
		{48, 0  , -0.2}, 
		{49, 0  , -0.1}, 
		{50, 0  , 0  }
	};
	
	/*
	 * gb Judgment 
	 */
	static double[][] htgb =
	{
		{200.0, 10.3, 10.1, 9.8, 9.8, 9.8, 9.8, 9.8, 9.8, 9.8, 9.8, 9.8, 9.0, 9.0},
		{202.0, 10.5, 10.3, 10.0, 9.0, 9.0, 9.0, 9.0, 9.0, 9.0, 9.0, 9.0, 9.0, 9.0},
		{204.0, 10.7, 10.5, 10.2, 9.8, 9.8, 9.0, 9.0, 9.0, 9.0, 9.0, 9.0, 9.0, 9.0},
		{206.0, 11.0, 10.8, 10.4, 10.1, 9.0, 9.0, 9.0, 9.0, 9.0, 9.0, 9.0, 9.0, 9.0},
		{208.0, 11.2, 11.0, 10.6, 10.3, 9.9, 9.0, 9.9, 9.9, 9.9, 9.9, 9.9, 9.0, 9.0},
		{210.0, 11.4, 11.2, 10.8, 10.5, 10.0, 9.0, 9.0, 9.0, 9.0, 9.0, 9.0, 9.0, 9.0},
		{212.0, 11.6, 11.4, 11.0, 10.7, 10.2, 9.0, 9.0, 9.9, 9.9, 9.9, 9.9, 9.0, 9.0},
		{214.0, 11.8, 11.6, 11.2, 10.9, 10.4, 10.0, 9.0, 9.0, 9.0, 9.0, 9.0, 9.0, 9.0},
		{216.0, 12.0, 11.8, 11.4, 11.0, 10.6, 10.2, 9.8, 9.8, 9.8, 9.8, 9.8, 9.0, 9.0},
		{218.0, 12.3, 12.1, 11.7, 11.3, 10.8, 10.5, 10.1, 9.0, 9.0, 9.0, 9.0, 9.0, 9.0},
		{220.0, 12.5, 12.2, 11.9, 11.5, 11.0, 10.6, 10.2, 9.9, 9.9, 9.9, 9.9, 9.0, 9.0},
		{222.0, 12.7, 12.4, 12.1, 11.7, 11.2, 10.8, 10.4, 10.0, 9.0, 9.0, 9.0, 9.0, 9.0},
		{224.0, 13.0, 12.7, 12.4, 12.0, 11.4, 11.0, 10.7, 10.3, 10.0, 9.0, 9.0, 9.0, 9.0},
		{226.0, 13.2, 12.9, 12.5, 12.1, 11.6, 11.2, 10.8, 10.4, 10.2, 9.8, 9.8, 9.8, 9.0},
		{228.0, 13.4, 13.1, 12.7, 12.3, 11.8, 11.4, 11.0, 10.6, 10.3, 9.9, 9.9, 9.9, 9.0},
		{230.0, 13.7, 13.4, 13.0, 12.6, 12.1, 11.6, 11.2, 10.8, 10.5, 10.1, 9.0, 9.0, 9.0},
		{232.0, 13.9, 13.6, 13.2, 12.8, 12.2, 11.8, 11.4, 11.0, 10.7, 10.3, 10.0, 10.0, 9.0},
		{234.0, 14.1, 13.8, 13.4, 13.0, 12.4, 12.0, 11.6, 11.1, 10.9, 10.4, 10.2, 9.9, 9.9},
		{236.0, 14.4, 14.1, 13.7, 13.2, 12.7, 12.2, 11.8, 11.4, 11.1, 10.7, 10.4, 10.1, 9.0},
		{238.0, 14.6, 14.3, 13.9, 13.4, 12.8, 12.4, 12.0, 11.5, 11.2, 10.8, 10.5, 10.2, 9.9},
		{240.0, 14.9, 14.6, 14.2, 13.7, 13.1, 12.7, 12.2, 11.8, 11.5, 11.0, 10.7, 10.4, 10.1},
		{242.0, 15.1, 14.8, 14.3, 13.9, 13.3, 12.8, 12.4, 11.9, 11.6, 11.2, 10.9, 10.6, 10.3},
		{244.0, 15.4, 15.1, 14.6, 14.2, 13.6, 13.1, 12.6, 12.2, 11.9, 11.4, 11.1, 10.8, 10.4},
		{246.0, 15.6, 15.3, 14.8, 14.4, 13.7, 13.3, 12.8, 12.3, 12.0, 11.5, 11.2, 10.9, 10.6},
		{248.0, 15.9, 15.6, 15.1, 14.6, 14.0, 13.5, 13.0, 12.6, 12.2, 11.8, 11.4, 11.1, 10.7},
		{250.0, 16.2, 15.9, 15.4, 14.9, 14.3, 13.8, 13.3, 12.8, 12.5, 12.0, 11.7, 11.3, 10.9},
		{252.0, 16.4, 16.1, 15.6, 15.1, 14.4, 13.9, 13.4, 13.0, 12.6, 12.1, 11.8, 11.5, 11.0},
		{254.0, 16.7, 16.4, 15.9, 15.4, 14.7, 14.2, 13.7, 13.2, 12.9, 12.4, 12.0, 11.7, 11.2},
		{256.0, 16.9, 16.6, 16.1, 15.7, 14.9, 14.4, 13.9, 13.4, 13.0, 12.5, 12.2, 11.8, 11.3},
		{258.0, 17.2, 16.9, 16.3, 15.8, 15.1, 14.6, 14.1, 13.6, 13.2, 12.7, 12.4, 12.0, 11.5},
		{260.0, 17.5, 17.2, 16.6, 16.1, 15.4, 14.9, 14.4, 13.8, 13.5, 13.0, 12.6, 12.2, 11.6},
		{262.0, 17.8, 17.4, 16.9, 16.4, 15.7, 15.1, 14.6, 14.0, 13.7, 13.2, 12.8, 12.4, 11.8},
		{264.0, 18.0, 17.6, 17.1, 16.6, 15.8, 15.3, 14.8, 14.2, 13.9, 13.3, 13.0, 12.6, 12.0},
		{266.0, 18.3, 17.9, 17.4, 16.8, 16.1, 15.6, 15.0, 14.4, 14.1, 13.5, 13.2, 12.8, 12.1},
		{268.0, 18.6, 18.2, 17.7, 17.1, 16.4, 15.8, 15.3, 14.6, 14.3, 13.8, 13.4, 12.9, 12.3},
		{270.0, 18.9, 18.5, 18.0, 17.4, 16.6, 16.1, 15.5, 14.8, 14.6, 14.0, 13.6, 13.1, 12.4},
		{272.0, 19.1, 18.7, 18.1, 17.6, 16.8, 16.2, 15.7, 15.0, 14.7, 14.1, 13.8, 13.3, 12.6},
		{274.0, 19.4, 19.0, 18.4, 17.8, 17.0, 16.4, 15.9, 15.2, 14.9, 14.3, 14.0, 13.4, 12.7},
		{276.0, 19.7, 19.3, 18.7, 18.0, 17.2, 16.6, 16.1, 15.4, 15.1, 14.5, 14.1, 13.6, 12.9},
		{278.0, 20.0, 19.6, 19.0, 18.2, 17.4, 16.8, 16.3, 15.6, 15.3, 14.7, 14.2, 13.7, 13.0},
		{280.0, 20.3, 19.7, 19.2, 18.4, 17.6, 17.0, 16.5, 15.8, 15.4, 14.8, 14.4, 13.9, 13.2},
		{282.0, 20.6, 20.0, 19.5, 18.6, 17.8, 17.2, 16.7, 16.0, 15.6, 15.0, 14.6, 14.0, 13.3},
		{284.0, 20.9, 20.3, 19.7, 18.8, 18.0, 17.4, 16.9, 16.2, 15.8, 15.2, 14.8, 14.2, 13.5},
		{286.0, 21.2, 20.6, 20.0, 19.1, 18.2, 17.6, 17.1, 16.4, 16.0, 15.4, 15.0, 14.3, 13.6},
		{288.0, 21.5, 20.9, 20.2, 19.4, 18.5, 17.8, 17.3, 16.6, 16.2, 15.6, 15.2, 14.5, 13.8},
		{290.0, 21.8, 21.1, 20.5, 19.6, 18.7, 18.1, 17.5, 16.8, 16.4, 15.8, 15.4, 14.6, 13.9},
		{292.0, 22.1, 21.4, 20.8, 19.9, 19.0, 18.3, 17.7, 17.0, 16.6, 16.0, 15.6, 14.8, 14.1},
		{294.0, 22.4, 21.7, 21.1, 20.2, 19.3, 18.6, 17.9, 17.2, 16.8, 16.2, 15.8, 15.0, 14.2},
		{296.0, 22.7, 22.0, 21.3, 20.4, 19.5, 18.8, 18.2, 17.5, 17.0, 16.4, 16.0, 15.1, 14.4},
		{298.0, 23.0, 22.3, 21.6, 20.7, 19.8, 19.1, 18.4, 17.7, 17.2, 16.6, 16.2, 15.3, 14.5},
		{300.0, 23.3, 22.6, 21.9, 21.0, 20.0, 19.3, 18.6, 17.9, 17.4, 16.8, 16.4, 15.4, 14.7},
		{302.0, 23.6, 22.9, 22.2, 21.2, 20.3, 19.6, 18.9, 18.2, 17.6, 17.0, 16.6, 15.6, 14.9},
		{304.0, 23.9, 23.2, 22.5, 21.5, 20.6, 19.8, 19.1, 18.4, 17.8, 17.2, 16.8, 15.8, 15.1},
		{306.0, 24.3, 23.6, 22.8, 21.9, 20.9, 20.2, 19.4, 18.7, 18.0, 17.5, 17.0, 16.0, 15.2},
		{308.0, 24.6, 23.9, 23.1, 22.1, 21.2, 20.4, 19.7, 18.9, 18.2, 17.7, 17.2, 16.2, 15.4},
		{310.0, 24.9, 24.2, 23.4, 22.4, 21.4, 20.7, 19.9, 19.2, 18.4, 17.9, 17.4, 16.4, 15.5},
		{312.0, 25.2, 24.4, 23.7, 22.7, 21.7, 20.9, 20.2, 19.4, 18.6, 18.1, 17.6, 16.6, 15.7},
		{314.0, 25.6, 24.8, 24.1, 23.0, 22.0, 21.2, 20.5, 19.7, 18.9, 18.4, 17.8, 16.9, 15.8},
		{316.0, 25.9, 25.1, 24.3, 23.3, 22.3, 21.5, 20.7, 19.9, 19.2, 18.6, 18.0, 17.1, 16.0},
		{318.0, 26.2, 25.4, 24.6, 23.6, 22.5, 21.7, 21.0, 20.2, 19.4, 18.9, 18.2, 17.3, 16.2},
		{320.0, 26.5, 25.7, 24.9, 23.9, 22.8, 22.0, 21.2, 20.4, 19.6, 19.1, 18.4, 17.5, 16.4},
		{322.0, 26.9, 26.1, 25.3, 24.2, 23.1, 22.3, 21.5, 20.7, 19.9, 19.4, 18.6, 17.7, 16.6},
		{324.0, 27.2, 26.4, 25.6, 24.5, 23.4, 22.6, 21.8, 20.9, 20.1, 19.6, 18.8, 17.9, 16.8},
		{326.0, 27.6, 26.8, 25.9, 24.8, 23.7, 22.9, 22.1, 21.3, 20.4, 19.9, 19.0, 18.1, 17.0},
		{328.0, 27.9, 27.1, 26.2, 25.1, 24.0, 23.2, 22.3, 21.5, 20.6, 20.1, 19.2, 18.3, 17.2},
		{330.0, 28.2, 27.4, 26.5, 25.4, 24.3, 23.4, 22.6, 21.7, 20.9, 20.3, 19.4, 18.5, 17.4},
		{332.0, 28.6, 27.7, 26.8, 25.7, 24.6, 23.7, 22.9, 22.0, 21.2, 20.5, 19.6, 18.7, 17.6},
		{334.0, 28.9, 28.0, 27.1, 26.0, 24.9, 24.0, 23.1, 22.3, 21.4, 20.7, 19.8, 18.9, 17.8},
		{336.0, 29.3, 28.4, 27.4, 26.4, 25.2, 24.2, 23.3, 22.6, 21.7, 20.9, 20.0, 19.1, 18.0},
		{338.0, 29.6, 28.7, 27.7, 26.6, 25.4, 24.4, 23.5, 22.8, 21.9, 21.1, 20.2, 19.3, 18.2},
		{340.0, 30.0, 29.1, 28.0, 26.8, 25.6, 24.6, 23.7, 23.0, 22.1, 21.3, 20.4, 19.5, 18.3},
		{342.0, 30.3, 29.4, 28.3, 27.0, 25.8, 24.8, 23.9, 23.2, 22.3, 21.5, 20.6, 19.7, 18.4},
		{344.0, 30.7, 29.8, 28.6, 27.2, 26.0, 25.0, 24.1, 23.4, 22.5, 21.7, 20.8, 19.8, 18.6},
		{346.0, 31.1, 30.2, 28.9, 27.4, 26.2, 25.2, 24.3, 23.6, 22.7, 21.9, 21.0, 20.0, 18.8},
		{348.0, 31.4, 30.5, 29.2, 27.6, 26.4, 25.4, 24.5, 23.8, 22.9, 22.1, 21.2, 20.2, 19.0},
		{350.0, 31.8, 30.8, 29.6, 28.0, 26.7, 25.8, 24.8, 24.0, 23.2, 22.3, 21.4, 20.4, 19.2},
		{352.0, 32.1, 31.1, 29.9, 28.2, 27.0, 26.0, 25.0, 24.2, 23.4, 22.5, 21.6, 20.6, 19.4},
		{354.0, 32.5, 31.5, 30.2, 28.6, 27.3, 26.3, 25.4, 24.4, 23.7, 22.8, 21.8, 20.8, 19.6},
		{356.0, 32.9, 31.9, 30.6, 29.0, 27.6, 26.6, 25.7, 24.7, 24.0, 23.0, 22.0, 21.0, 19.8},
		{358.0, 33.3, 32.3, 31.0, 29.3, 28.0, 27.0, 26.0, 25.0, 24.3, 23.3, 22.2, 21.2, 20.0},
		{360.0, 33.6, 32.6, 31.2, 29.6, 28.2, 27.2, 26.2, 25.2, 24.5, 23.5, 22.4, 21.4, 20.2},
		{362.0, 34.0, 33.0, 31.6, 29.9, 28.6, 27.5, 26.5, 25.5, 24.8, 23.8, 22.6, 21.6, 20.4},
		{364.0, 34.4, 33.4, 32.0, 30.3, 28.9, 27.9, 26.8, 25.8, 25.1, 24.1, 22.8, 21.8, 20.6},
		{366.0, 34.8, 33.8, 32.4, 30.6, 29.2, 28.2, 27.1, 26.1, 25.4, 24.4, 23.0, 22.0, 20.9},
		{368.0, 35.2, 34.1, 32.7, 31.0, 29.6, 28.5, 27.5, 26.4, 25.7, 24.6, 23.2, 22.2, 21.1},
		{370.0, 35.5, 34.4, 33.0, 31.2, 29.8, 28.8, 27.7, 26.6, 25.9, 24.8, 23.4, 22.4, 21.3},
		{372.0, 35.9, 34.8, 33.4, 31.6, 30.2, 29.1, 28.0, 26.9, 26.2, 25.1, 23.7, 22.6, 21.5},
		{374.0, 36.3, 35.2, 33.8, 31.9, 30.5, 29.4, 28.3, 27.2, 26.5, 25.4, 24.0, 22.9, 21.8},
		{376.0, 36.7, 35.6, 34.1, 32.3, 30.8, 29.7, 28.6, 27.5, 26.8, 25.7, 24.2, 23.1, 22.0},
		{378.0, 37.1, 36.0, 34.5, 32.6, 31.2, 30.0, 28.9, 27.8, 27.1, 26.0, 24.5, 23.4, 22.3},
		{380.0, 37.5, 36.4, 34.9, 33.0, 31.5, 30.3, 29.2, 28.1, 27.4, 26.2, 24.8, 23.6, 22.5},
		{382.0, 37.9, 36.8, 35.2, 33.4, 31.8, 30.6, 29.5, 28.4, 27.7, 26.5, 25.0, 23.9, 22.7},
		{384.0, 38.3, 37.2, 35.6, 33.7, 32.1, 30.9, 29.8, 28.7, 28.0, 26.8, 25.3, 24.1, 23.0},
		{386.0, 38.7, 37.5, 36.0, 34.1, 32.4, 31.2, 30.1, 29.0, 28.3, 27.0, 25.5, 24.4, 23.2},
		{388.0, 39.1, 37.9, 36.4, 34.4, 32.7, 31.5, 30.4, 29.3, 28.5, 27.2, 25.8, 24.6, 23.5},
		{390.0, 39.5, 38.2, 36.7, 34.7, 33.0, 31.8, 30.6, 29.6, 28.8, 27.4, 26.0, 24.8, 23.7},
		{392.0, 39.9, 38.5, 37.0, 35.0, 33.3, 32.1, 30.8, 29.8, 29.0, 27.6, 26.2, 25.0, 24.0},
		{394.0, 40.3, 38.8, 37.3, 35.3, 33.6, 32.4, 31.0, 30.0, 29.2, 27.8, 26.4, 25.2, 24.2},
		{396.0, 40.7, 39.1, 37.6, 35.6, 33.9, 32.7, 31.2, 30.2, 29.4, 28.0, 26.6, 25.4, 24.4},
		{398.0, 41.2, 39.6, 38.0, 35.9, 34.2, 33.0, 31.4, 30.5, 29.7, 28.2, 26.8, 25.6, 24.7},
		{400.0, 41.6, 39.9, 38.3, 36.2, 34.5, 33.3, 31.7, 30.8, 30.0, 28.4, 27.0, 25.8, 25.0},
		{402.0, 42.0, 40.3, 38.6, 36.5, 34.8, 33.6, 32.0, 31.1, 30.2, 28.6, 27.3, 26.0, 25.2},
		{404.0, 42.4, 40.7, 39.0, 36.9, 35.1, 33.9, 32.3, 31.4, 30.5, 28.8, 27.6, 26.2, 25.4},
		{406.0, 42.8, 41.1, 39.4, 37.2, 35.4, 34.2, 32.6, 31.7, 30.8, 29.1, 27.8, 26.5, 25.7},
		{408.0, 43.3, 41.6, 39.8, 37.7, 35.7, 34.5, 32.9, 32.0, 31.2, 29.4, 28.1, 26.8, 26.0},
		{410.0, 43.7, 42.0, 40.2, 38.0, 36.0, 34.8, 33.2, 32.3, 31.5, 29.7, 28.4, 27.1, 26.2},
		{412.0, 44.1, 42.3, 40.6, 38.4, 36.3, 35.1, 33.5, 32.6, 31.8, 30.0, 28.7, 27.3, 26.5},
		{414.0, 44.5, 42.7, 40.9, 38.7, 36.6, 35.4, 33.8, 32.9, 32.0, 30.3, 28.9, 27.6, 26.7},
		{416.0, 45.0, 43.2, 41.4, 39.2, 36.9, 35.7, 34.2, 33.3, 32.4, 30.6, 29.2, 27.9, 27.0},
		{418.0, 45.4, 43.6, 41.8, 39.5, 37.2, 36.0, 34.5, 33.6, 32.7, 30.9, 29.5, 28.1, 27.2},
		{420.0, 45.9, 44.1, 42.2, 39.9, 37.6, 36.3, 34.9, 34.0, 33.0, 31.2, 29.8, 28.5, 27.5},
		{422.0, 46.3, 44.4, 42.6, 40.3, 38.0, 36.6, 35.2, 34.3, 33.3, 31.5, 30.1, 28.7, 27.8},
		{424.0, 46.7, 44.8, 43.0, 40.6, 38.3, 36.9, 35.5, 34.6, 33.6, 31.8, 30.4, 29.0, 28.0},
		{426.0, 47.2, 45.3, 43.4, 41.1, 38.7, 37.3, 35.9, 34.9, 34.0, 32.1, 30.7, 29.3, 28.3},
		{428.0, 47.6, 45.7, 43.8, 41.4, 39.0, 37.6, 36.2, 35.2, 34.3, 32.4, 30.9, 29.5, 28.6},
		{430.0, 48.1, 46.2, 44.2, 41.8, 39.4, 38.0, 36.6, 35.6, 34.6, 32.7, 31.3, 29.8, 28.9},
		{432.0, 48.5, 46.6, 44.6, 42.2, 39.8, 38.3, 36.9, 35.9, 34.9, 33.0, 31.5, 30.1, 29.1},
		{434.0, 49.0, 47.0, 45.1, 42.6, 40.2, 38.7, 37.2, 36.3, 35.3, 33.3, 31.8, 30.4, 29.4},
		{436.0, 49.4, 47.4, 45.4, 43.0, 40.5, 39.0, 37.5, 36.6, 35.6, 33.6, 32.1, 30.6, 29.6},
		{438.0, 49.9, 47.9, 45.9, 43.4, 40.9, 39.4, 37.9, 36.9, 35.9, 33.9, 32.4, 30.9, 29.9},
		{440.0, 50.4, 48.4, 46.4, 43.8, 41.3, 39.8, 38.3, 37.3, 36.3, 34.3, 32.8, 31.2, 30.2},
		{442.0, 50.8, 48.8, 46.7, 44.2, 41.7, 40.1, 38.6, 37.6, 36.6, 34.5, 33.0, 31.5, 30.5},
		{444.0, 51.3, 49.2, 47.2, 44.6, 42.1, 40.5, 39.0, 38.0, 36.9, 34.9, 33.3, 31.8, 30.8},
		{446.0, 51.7, 49.6, 47.6, 45.0, 42.4, 40.8, 39.3, 38.3, 37.2, 35.2, 33.6, 32.1, 31.0},
		{448.0, 52.2, 50.1, 48.0, 45.4, 42.8, 41.2, 39.7, 38.6, 37.6, 35.5, 33.9, 32.4, 31.3},
		{450.0, 52.7, 50.6, 48.5, 45.8, 43.2, 41.6, 40.1, 39.0, 37.9, 35.8, 34.3, 32.7, 31.6},
		{452.0, 53.2, 51.1, 48.9, 46.3, 43.6, 42.0, 40.4, 39.4, 38.3, 36.2, 34.6, 33.0, 31.9},
		{454.0, 53.6, 51.5, 49.4, 46.6, 44.0, 42.3, 40.7, 39.7, 38.6, 36.4, 34.8, 33.2, 32.2},
		{456.0, 54.1, 51.9, 49.8, 47.1, 44.4, 42.7, 41.1, 40.0, 39.0, 36.8, 35.2, 33.5, 32.5},
		{458.0, 54.6, 52.4, 50.2, 47.5, 44.8, 43.1, 41.5, 40.4, 39.3, 37.1, 35.5, 33.9, 32.8},
		{460.0, 55.0, 52.8, 50.6, 47.9, 45.2, 43.5, 41.9, 40.8, 39.7, 37.5, 35.8, 34.2, 33.1},
		{462.0, 55.5, 53.3, 51.1, 48.3, 45.5, 43.8, 42.2, 41.1, 40.0, 37.7, 36.1, 34.4, 33.3},
		{464.0, 56.0, 53.8, 51.5, 48.7, 45.9, 44.2, 42.6, 41.4, 40.3, 38.1, 36.4, 34.7, 33.6},
		{466.0, 56.5, 54.2, 52.0, 49.2, 46.3, 44.6, 42.9, 41.8, 40.7, 38.4, 36.7, 35.0, 33.9},
		{468.0, 57.0, 54.7, 52.4, 49.6, 46.7, 45.0, 43.3, 42.2, 41.0, 38.8, 37.0, 35.3, 34.2},
		{470.0, 57.5, 55.2, 52.9, 50.0, 47.2, 45.2, 43.7, 42.6, 41.4, 39.1, 37.4, 35.6, 34.5},
		{472.0, 58.0, 55.7, 53.4, 50.5, 47.6, 45.8, 44.1, 42.9, 41.8, 39.4, 37.7, 36.0, 34.8},
		{474.0, 58.5, 56.2, 53.8, 50.9, 48.0, 46.2, 44.5, 43.3, 42.1, 39.8, 38.0, 36.3, 35.1},
		{476.0, 59.0, 56.6, 54.3, 51.3, 48.4, 46.6, 44.8, 43.7, 42.5, 40.1, 38.4, 36.6, 35.4},
		{478.0, 59.5, 57.1, 54.7, 51.8, 48.8, 47.0, 45.2, 44.0, 42.8, 40.5, 38.7, 36.9, 35.7},
		{480.0, 60.0, 57.6, 55.2, 52.2, 49.2, 47.4, 45.6, 44.4, 43.2, 40.8, 39.0, 37.2, 36.0},
		{482.0, 60.0, 58.0, 55.7, 52.6, 49.6, 47.8, 46.0, 44.8, 43.6, 41.1, 39.3, 37.5, 36.3},
		{484.0, 60.0, 58.6, 56.1, 53.1, 50.0, 48.2, 46.4, 45.1, 43.9, 41.5, 39.6, 37.8, 36.6},
		{486.0, 60.0, 59.0, 56.6, 53.5, 50.4, 48.6, 46.7, 45.5, 44.3, 41.8, 40.0, 38.1, 36.9},
		{488.0, 60.0, 59.5, 57.1, 54.0, 50.9, 49.0, 47.1, 45.9, 44.6, 42.2, 40.3, 38.4, 37.2},
		{490.0, 60.0, 60.0, 57.5, 54.4, 51.3, 49.4, 47.5, 46.2, 45.0, 42.5, 40.6, 38.8, 37.5},
		{492.0, 60.0, 60.0, 58.0, 54.8, 51.7, 49.8, 47.9, 46.6, 45.4, 42.8, 41.0, 39.1, 37.8},
		{494.0, 60.0, 60.0, 58.5, 55.3, 52.1, 50.2, 48.3, 47.1, 45.8, 43.2, 41.3, 39.4, 38.2},
		{496.0, 60.0, 60.0, 58.9, 55.7, 52.5, 50.6, 48.7, 47.4, 46.2, 43.6, 41.7, 39.7, 38.5},
		{498.0, 60.0, 60.0, 59.4, 56.2, 53.0, 51.0, 49.1, 47.8, 46.5, 43.9, 42.0, 40.1, 38.8},
		{500.0, 60.0, 60.0, 59.9, 56.7, 53.4, 51.4, 49.5, 48.2, 46.9, 44.3, 42.3, 40.4, 39.1},
		{502.0, 60.0, 60.0, 60.0, 57.1, 53.8, 51.9, 49.9, 48.5, 47.2, 44.6, 42.6, 40.7, 39.4},
		{504.0, 60.0, 60.0, 60.0, 57.6, 54.3, 52.3, 50.3, 49.0, 47.7, 45.0, 43.0, 41.0, 39.7},
		{506.0, 60.0, 60.0, 60.0, 58.0, 54.7, 52.7, 50.7, 49.4, 48.0, 45.4, 43.4, 41.4, 40.0},
		{508.0, 60.0, 60.0, 60.0, 58.5, 55.1, 53.1, 51.1, 49.8, 48.4, 45.7, 43.7, 41.7, 40.3},
		{510.0, 60.0, 60.0, 60.0, 59.0, 55.6, 53.5, 51.5, 50.1, 48.8, 46.1, 44.1, 42.0, 40.7},
		{512.0, 60.0, 60.0, 60.0, 59.4, 56.0, 54.0, 51.9, 50.5, 49.2, 46.4, 44.4, 42.3, 41.0},
		{514.0, 60.0, 60.0, 60.0, 59.9, 56.4, 54.4, 52.3, 50.9, 49.6, 46.8, 44.7, 42.7, 41.3},
		{516.0, 60.0, 60.0, 60.0, 60.0, 56.9, 54.8, 52.7, 51.3, 50.0, 47.2, 45.1, 43.0, 41.6},
		{518.0, 60.0, 60.0, 60.0, 60.0, 57.3, 55.2, 53.1, 51.7, 50.3, 47.5, 45.4, 43.3, 41.8},
		{520.0, 60.0, 60.0, 60.0, 60.0, 57.8, 55.7, 53.6, 52.1, 50.7, 47.9, 45.8, 43.7, 42.3},
		{522.0, 60.0, 60.0, 60.0, 60.0, 58.2, 56.1, 54.0, 52.5, 51.1, 48.3, 46.2, 44.0, 42.6},
		{524.0, 60.0, 60.0, 60.0, 60.0, 58.7, 56.5, 54.4, 53.0, 51.5, 48.7, 46.5, 44.4, 43.0},
		{526.0, 60.0, 60.0, 60.0, 60.0, 59.1, 57.0, 54.8, 53.4, 51.9, 49.0, 46.9, 44.7, 43.3},
		{528.0, 60.0, 60.0, 60.0, 60.0, 59.6, 57.4, 55.2, 53.8, 52.3, 49.4, 47.3, 45.1, 43.6},
		{530.0, 60.0, 60.0, 60.0, 60.0, 60.0, 57.8, 55.6, 54.2, 52.7, 49.8, 47.6, 45.4, 43.9},
		{532.0, 60.0, 60.0, 60.0, 60.0, 60.0, 58.3, 56.1, 54.6, 53.1, 50.2, 48.0, 45.8, 44.3},
		{534.0, 60.0, 60.0, 60.0, 60.0, 60.0, 58.7, 56.5, 55.0, 53.5, 50.5, 48.3, 46.1, 44.6},
		{536.0, 60.0, 60.0, 60.0, 60.0, 60.0, 59.2, 56.9, 55.4, 53.9, 50.9, 48.7, 46.4, 44.9},
		{538.0, 60.0, 60.0, 60.0, 60.0, 60.0, 59.6, 57.3, 55.8, 54.3, 51.3, 49.0, 46.8, 45.3},
		{540.0, 60.0, 60.0, 60.0, 60.0, 60.0, 60.0, 57.8, 56.3, 54.7, 51.7, 49.4, 47.1, 45.6},
		{542.0, 60.0, 60.0, 60.0, 60.0, 60.0, 60.0, 58.2, 56.7, 55.1, 52.1, 49.8, 47.5, 46.0},
		{544.0, 60.0, 60.0, 60.0, 60.0, 60.0, 60.0, 58.6, 57.1, 55.6, 52.5, 50.2, 47.9, 46.3},
		{546.0, 60.0, 60.0, 60.0, 60.0, 60.0, 60.0, 59.1, 57.5, 56.0, 52.9, 50.5, 48.2, 46.6},
		{548.0, 60.0, 60.0, 60.0, 60.0, 60.0, 60.0, 59.5, 57.9, 56.4, 53.2, 50.9, 48.5, 47.0},
		{550.0, 60.0, 60.0, 60.0, 60.0, 60.0, 60.0, 59.9, 58.4, 56.8, 53.6, 51.3, 48.9, 47.3},
		{552.0, 60.0, 60.0, 60.0, 60.0, 60.0, 60.0, 60.0, 58.8, 57.2, 54.0, 51.6, 49.3, 47.7},
		{554.0, 60.0, 60.0, 60.0, 60.0, 60.0, 60.0, 60.0, 59.2, 57.6, 54.4, 52.0, 49.6, 48.0},
		{556.0, 60.0, 60.0, 60.0, 60.0, 60.0, 60.0, 60.0, 59.7, 58.0, 54.8, 52.4, 50.0, 48.4},
		{558.0, 60.0, 60.0, 60.0, 60.0, 60.0, 60.0, 60.0, 60.0, 58.5, 55.2, 52.8, 50.3, 48.7},
		{560.0, 60.0, 60.0, 60.0, 60.0, 60.0, 60.0, 60.0, 60.0, 58.9, 55.6, 53.2, 50.7, 49.1},
		{562.0, 60.0, 60.0, 60.0, 60.0, 60.0, 60.0, 60.0, 60.0, 59.3, 56.0, 53.5, 51.1, 49.4},
		{564.0, 60.0, 60.0, 60.0, 60.0, 60.0, 60.0, 60.0, 60.0, 59.7, 56.4, 53.9, 51.4, 49.8},
		{566.0, 60.0, 60.0, 60.0, 60.0, 60.0, 60.0, 60.0, 60.0, 60.0, 56.8, 54.3, 51.8, 50.1},
		{568.0, 60.0, 60.0, 60.0, 60.0, 60.0, 60.0, 60.0, 60.0, 60.0, 57.2, 54.7, 52.2, 50.5},
		{570.0, 60.0, 60.0, 60.0, 60.0, 60.0, 60.0, 60.0, 60.0, 60.0, 57.6, 55.1, 52.5, 50.8},
		{572.0, 60.0, 60.0, 60.0, 60.0, 60.0, 60.0, 60.0, 60.0, 60.0, 58.0, 55.5, 52.9, 51.2},
		{574.0, 60.0, 60.0, 60.0, 60.0, 60.0, 60.0, 60.0, 60.0, 60.0, 58.4, 55.9, 53.3, 51.6},
		{576.0, 60.0, 60.0, 60.0, 60.0, 60.0, 60.0, 60.0, 60.0, 60.0, 58.9, 56.3, 53.7, 51.9},
		{578.0, 60.0, 60.0, 60.0, 60.0, 60.0, 60.0, 60.0, 60.0, 60.0, 59.3, 56.7, 54.0, 52.3},
		{580.0, 60.0, 60.0, 60.0, 60.0, 60.0, 60.0, 60.0, 60.0, 60.0, 59.7, 57.0, 54.4, 52.7},
		{582.0, 60.0, 60.0, 60.0, 60.0, 60.0, 60.0, 60.0, 60.0, 60.0, 60.0, 57.4, 54.8, 53.0},
		{584.0, 60.0, 60.0, 60.0, 60.0, 60.0, 60.0, 60.0, 60.0, 60.0, 60.0, 57.8, 55.2, 53.4},
		{586.0, 60.0, 60.0, 60.0, 60.0, 60.0, 60.0, 60.0, 60.0, 60.0, 60.0, 58.2, 55.6, 53.8},
		{588.0, 60.0, 60.0, 60.0, 60.0, 60.0, 60.0, 60.0, 60.0, 60.0, 60.0, 58.6, 55.9, 54.1},
		{590.0, 60.0, 60.0, 60.0, 60.0, 60.0, 60.0, 60.0, 60.0, 60.0, 60.0, 59.0, 56.3, 54.5},
		{592.0, 60.0, 60.0, 60.0, 60.0, 60.0, 60.0, 60.0, 60.0, 60.0, 60.0, 59.4, 56.7, 54.9},
		{594.0, 60.0, 60.0, 60.0, 60.0, 60.0, 60.0, 60.0, 60.0, 60.0, 60.0, 59.8, 57.1, 55.2},
		{596.0, 60.0, 60.0, 60.0, 60.0, 60.0, 60.0, 60.0, 60.0, 60.0, 60.0, 60.0, 57.5, 55.6},
		{598.0, 60.0, 60.0, 60.0, 60.0, 60.0, 60.0, 60.0, 60.0, 60.0, 60.0, 60.0, 57.9, 56.0},
		{600.0, 60.0, 60.0, 60.0, 60.0, 60.0, 60.0, 60.0, 60.0, 60.0, 60.0, 60.0, 58.3, 56.4}
	};

	
	//根据回弹值和碳化深度查表换算强度
	public static double GB_Jugeg(double mJghardness, double carbon, String judge)
	{
		// Any judge outside the four listed, including null, yields 0.0.
		double dReturn = 0.0;

		if("JGJ/T23-2001".equals(judge) || "JGJ/T23-2011".equals(judge) || "DGJ32/TJ 145-2012".equals(judge) || "DGJ32/TJ 193-2015".equals(judge))
		{
			
			dReturn = HtGB(mJghardness, carbon);
		}
		return dReturn;
	
	}
	/**
	 * Looks up strength in htgb, whose rows run from rebound 20.0 to 60.0 in steps of 0.2, stored
	 * as tenths 200 to 600 in 201 rows. Columns 1 to 13 hold carbonation depths 0 to 6 in steps of
	 * 0.5. Rebounds above 60.0 return 60.0 and those below 20.0 return 10.0, whatever the
	 * carbonation.
	 */
	private static double HtGB(double mJGhardness, double carbon )
	{
		// hard is the rebound in tenths, truncated, and mc is the carbonation column: 0 gives 1
		// and 1.0 gives 3, while a depth between steps, such as 0.7, truncates to the 0.5 column,
		// 2.
		int hard = (int) (mJGhardness*10 );
		int mc = (int) (carbon*10/5) + 1;
		if( hard > 600)
			return 60.0;
		else if(hard < 200)
			return 10.0;
		else
		{
			// An odd tenth falls between two rows, so the strength is the mean of the rows on
			// either side. Example: rebound 30.1 (hard 301) with carbonation 1.0 averages 21.9
			// from row 300 and 22.2 from row 302, giving 22.05.
			if(hard%2 ==1)
			{
				double dReturn = 0;
				int hh;
				for( hh=0; hh<201; hh++)
				{
					// Stops at the first row whose rebound is not below hard; hard lies in
					// 200..600 here, so a row always matches, and for an odd hard, hh is at least
					// 1.
					if(hard-htgb[hh][0]<0.00001) 
						break; 
				}
				dReturn = (htgb[hh-1][mc] + htgb[hh][mc])/2;
				return dReturn;
			}
			else
			{
				// An even tenth has a row of its own: 30.0 with carbonation 0 reads row 300,
				// column 1, which is 23.3.
				int hh;
				for( hh=0; hh<201; hh++)
				{
					if(hard-htgb[hh][0]<0.00001) 
						break; 
				}
				return htgb[hh][mc]; 
			}
		}
	}
	
	/*
	 * 最小强度
	 */
	public static double GetFcuMin(double[] value,long validCount)
	{	
		double Min = 0; 
		// Null or empty input gives 0.0; validCount must not exceed value.length.
		if(value == null || value.length <=0){			
			return 0.0;
		}
		// Min starts at value[0] even when that is 0, but later zeros never replace it, so zeros
		// after the first entry count as missing. Example: {24.3, 0, 22.17} gives 22.17, which
		// myRound rounds to 22.2.
		Min = value[0];
		
		for(int i=0; i<validCount; i++)
		{
			if(value[i] != 0 && value[i] < Min)
				Min = value[i];
		}	
		return myRound(Min);
	}
	
	
	/**
	 * Mean of the zone strengths; a zero count returns 0.0 instead of dividing by zero, and the
	 * result is not rounded.
	 */
	public static double GetMfcu(double sum,long validcount)
	{
		if( validcount == 0) 
			return 0.0;
		return sum/ validcount;
	}
	
	/**
	 * Reads mfcu, fcumin and judge from values, fills sfcu, fcue1, fcue2 and fcue, and writes all
	 * seven keys back into the same object. mfcu must hold numeric text, and so must fcumin when
	 * fcuCount is under 10, or Double.valueOf throws. "-----" marks fields that have no value.
	 * fcuSum is the sum of the squared zone strengths (Σfcu,i²) of the fcuCount zones.
	 */
	public static void CalculateFcue(double fcuSum, long fcuCount, final ContentValues values)
	{			
		String mfcu = values.getAsString("mfcu");
		String sfcu = values.getAsString("sfcu");
		String fcue1 = values.getAsString("fcue1");
		String fcue2 = values.getAsString("fcue2");
		String fcue = values.getAsString("fcue");
		String fcumin = values.getAsString("fcumin");
		String judge = values.getAsString("judge");
		
		String  str =  "-----";	
		double sigma = 0.0, fcuetemp = 0.0;
		if(fcuCount >= 10)
		{
			// Σfcu² - n·mean² equals the sum of squared deviations. Floating-point error can take
			// it just below zero when all strengths are equal, and the clamp keeps the square root
			// from returning NaN.
			double SquareSum = fcuSum - fcuCount * Math.pow(Double.valueOf(mfcu),2.0);
			if(SquareSum < 0)
				SquareSum = 0;
			// Sample standard deviation with n-1, rounded at the second decimal by scaling by 10,
			// applying myRound's one-decimal rounding and dividing back: 2.346 becomes 23.46, then
			// 23.5, then 2.35, formatted as "2.35".
			sigma =  myRound(Math.pow(SquareSum/(fcuCount-1), 0.5)*10) /10; //标准差
			sfcu = String.format("%4.2f", sigma);
		
			if("JGJ/T23-2001".equals(judge) || "JGJ/T23-2011".equals(judge) || "DGJ32/TJ 145-2012".equals(judge))
			{
				fcue1 = str;
				// Only these judges (the ones every correction rule treats alike) set a value
				// here; for any other judge fcue is formatted from 0.0.
				fcuetemp = Double.valueOf(mfcu)  - 1.645*sigma;	
				fcue2 = str;
			}
			// "%5.1f" pads to width 5, so 26.13425 becomes " 26.1" with a leading space;
			// String.format uses the default locale's decimal separator.
			fcue = String.format("%5.1f", fcuetemp);
		}
		else
		{	
			double a= 0.0;			
			// With fewer than 10 zones there is no deviation, so the estimate is the minimum
			// strength, fcumin, which must be numeric text for these judges; the other three
			// fields get the dash marker.
			if("JGJ/T23-2001".equals(judge) || "JGJ/T23-2011".equals(judge) || "DGJ32/TJ 145-2012".equals(judge))
			{
				a = Double.valueOf(fcumin);
			}
			fcue = String.format("%5.1f", a);
			sfcu = str;
			fcue1 = str;
			fcue2 = str;
		}

		// All seven keys are written back, including the three that were only read, so the caller
		// reads every result from the same object.
		values.put("mfcu", mfcu);
		values.put("sfcu", sfcu);
		values.put("fcue1", fcue1);
		values.put("fcue2", fcue2);
		values.put("fcue", fcue);
		values.put("fcumin", fcumin);
		values.put("judge", judge);
		return ;
	}

	/**
	 * Recomputes a component's zones and strengths after its readings or carbonation changed
	 * (JGJ/T 23): each zone's mean of its 16 readings without the 3 highest and 3 lowest
	 * (data_avg), corrected for the component's angle and then for its pour face (to 0.1), gives
	 * with the zone's carbonation depth (none yet: 0) the strength on the curve, plus the pumped-concrete
	 * correction for a pumped project (fcui). The zone strengths give the component's, and all
	 * zones of its project the project's, mean, standard deviation, minimum and estimated value.
	 */
	public static void updateStrengths(Context context, long componentId) {
		ContentResolver cr = context.getContentResolver();
		Cursor cursor = cr.query(HtDataBaseContract.Components.CONTENT_URI, new String[]{"project_id", "jdxz", "jzxz"},
				"_id=?", new String[]{String.valueOf(componentId)}, null);
		// An unknown componentId leaves every row untouched.
		if (!cursor.moveToFirst()) {
			cursor.close();
			return;
		}
		String projectId = cursor.getString(0);
		// jdxz holds the angle as integer text; null or non-integer text throws
		// NumberFormatException.
		int angle = Integer.parseInt(cursor.getString(1));
		String face = cursor.getString(2);
		cursor.close();
		cursor = cr.query(HtDataBaseContract.Projects.CONTENT_URI, new String[]{"cyyj", "ssfs"},
				"_id=?", new String[]{projectId}, null);
		// Without a project row, judge stays null: both corrections return the mean unchanged,
		// GB_Jugeg returns 0.0, each zone's fcui becomes 0.0, and pumped is false.
		boolean found = cursor.moveToFirst();
		String judge = found ? cursor.getString(0) : null;
		// The pumped correction applies only when ssfs equals the pumped-delivery text exactly.
		boolean pumped = found && "泵送".equals(cursor.getString(1));
		cursor.close();
		cursor = cr.query(HtDataBaseContract.TestZones.CONTENT_URI, null,
				"component_id=?", new String[]{String.valueOf(componentId)}, null);
		while (cursor.moveToNext()) {
			// Readings come from columns data1 to data16, because average_ex needs all 16.
			int[] readings = new int[16];
			for (int i = 0; i < 16; i++) {
				readings[i] = cursor.getInt(cursor.getColumnIndex("data" + (i + 1)));
			}
			// The mean is kept as float text, such as "37.5", both for data_avg and as the input
			// parsed back below.
			String average = String.valueOf(average_ex(16, readings));
			// The angle correction runs first, the face table is read with its result, and the sum
			// is then rounded half-to-even to 0.1. Example: a mean of 32.5 at 90 degrees on the
			// top face gives 27.7, then 29.4.
			double rebound = Round465_1(jzAmend(angleAmend(Double.parseDouble(average), angle, judge), face, judge),
					"0.1");
			String coal = cursor.getString(cursor.getColumnIndex("coal_avg"));
			// An empty or missing carbonation counts as 0, the first curve column.
			double carbonation = TextUtils.isEmpty(coal) ? 0 : Double.parseDouble(coal);
			double strength = GB_Jugeg(rebound, carbonation, judge);
			// Pumped example: strength 30.0 with carbonation 1.0 gets 4.5 added, giving 34.5.
			if (pumped) {
				strength += bengsong_modify(strength, carbonation);
			}
			// Only data_avg and fcui are written, matched by the zone's _id.
			ContentValues zone = new ContentValues();
			zone.put("data_avg", average);
			zone.put("fcui", String.valueOf(Round465_1(strength, "0.1")));
			cr.update(HtDataBaseContract.TestZones.CONTENT_URI, zone,
					"_id=?", new String[]{cursor.getString(cursor.getColumnIndex("_id"))});
		}
		cursor.close();
		// Runs after the loop because strengths re-reads fcui from TestZones and must see the
		// values just written; the component row gets n, mfcu, sfcu, fucmin and fcue.
		cr.update(HtDataBaseContract.Components.CONTENT_URI,
				strengths(cr, "component_id=?", String.valueOf(componentId), judge),
				"_id=?", new String[]{String.valueOf(componentId)});
		// Project totals come last, from the same freshly updated zones of all its components.
		updateProjectStrengths(context, projectId);
	}

	/**
	 * Recomputes the project's n (how many components it has) and its strengths from all its
	 * zones: empty without zones.
	 */
	public static void updateProjectStrengths(Context context, String projectId) {
		ContentResolver cr = context.getContentResolver();
		Cursor cursor = cr.query(HtDataBaseContract.Projects.CONTENT_URI, new String[]{"cyyj"},
				"_id=?", new String[]{projectId}, null);
		// judge is null when the project row is missing; CalculateFcue then sets fcue to 0.0 for
		// any zone count.
		String judge = cursor.moveToFirst() ? cursor.getString(0) : null;
		cursor.close();
		// strengths filters zones by project_id here, so the project's figures pool every zone of
		// every component rather than averaging the component results.
		ContentValues project = strengths(cr, "project_id=?", projectId, judge);
		cursor = cr.query(HtDataBaseContract.Components.CONTENT_URI, new String[]{"_id"},
				"project_id=?", new String[]{projectId}, null);
		// Replaces the zone count that strengths stored under n with the number of component rows.
		project.put("n", String.valueOf(cursor.getCount()));
		cursor.close();
		cr.update(HtDataBaseContract.Projects.CONTENT_URI, project, "_id=?", new String[]{projectId});
	}

	/**
	 * n, mfcu, sfcu, fucmin and fcue of the zones the selection picks. The standard deviation
	 * and the estimated value are computed from the unrounded mean; mfcu is stored to 0.1.
	 * Without zones the four strengths are empty, as before any reading.
	 */
	private static ContentValues strengths(ContentResolver cr, String selection, String id, String judge) {
		Cursor cursor = cr.query(HtDataBaseContract.TestZones.CONTENT_URI, new String[]{"fcui"},
				selection, new String[]{id}, null);
		// The array is sized from the cursor count and filled by row position, so each zone's fcui
		// lands in its own slot; squares accumulates Σfcu² for CalculateFcue.
		double[] fcu = new double[cursor.getCount()];
		double sum = 0, squares = 0;
		while (cursor.moveToNext()) {
			// fcui is stored as text and read back here as a double.
			double value = cursor.getDouble(0);
			fcu[cursor.getPosition()] = value;
			sum += value;
			squares += value * value;
		}
		cursor.close();
		ContentValues columns = new ContentValues();
		columns.put("n", String.valueOf(fcu.length));
		// With no zones, n is 0 and the four strength columns are set to SQL NULL, so the update
		// clears any earlier results.
		if (fcu.length == 0) {
			for (String column : new String[]{"mfcu", "sfcu", "fucmin", "fcue"}) {
				columns.putNull(column);
			}
			return columns;
		}
		double mean = GetMfcu(sum, fcu.length);
		ContentValues values = new ContentValues();
		values.put("mfcu", String.valueOf(mean));
		// GetFcuMin rounds the minimum to 0.1 and skips zeros after the first zone.
		values.put("fcumin", String.valueOf(GetFcuMin(fcu, fcu.length)));
		values.put("judge", judge);
		// The working object uses CalculateFcue's keys. With 10 or more zones it derives sfcu and
		// fcue from the deviation; with fewer it copies the minimum into fcue.
		CalculateFcue(squares, fcu.length, values);
		// Only the stored mean is rounded, for example 30.04 to 30.0, after the deviation has
		// already used the unrounded value.
		columns.put("mfcu", String.valueOf(Round465_1(mean, "0.1")));
		columns.put("sfcu", values.getAsString("sfcu"));
		// The stored column name is fucmin, while CalculateFcue's key is fcumin.
		columns.put("fucmin", values.getAsString("fcumin"));
		// trim removes the padding from "%5.1f", so " 26.1" is stored as "26.1".
		columns.put("fcue", values.getAsString("fcue").trim());
		return columns;
	}
	
	/**利用tcp连接发送图片数据
	 */
	public static Socket sendPicDataByTcp(Socket sock, String ipaddress,
			int port, long substructureId, String sbbh,int testZoneType,
			boolean isClose) throws UnknownHostException, IOException {
		// created records whether this call opened the socket, so the IOException handler closes
		// only a socket it made and leaves a caller's socket to the caller.
		boolean created = sock == null;
		if (sock == null) {
			Log.d(TAG, "new sock123");
			sock = new Socket(ipaddress, port);			
		}
		
		// The file name comes from formatPhotoName with substructureId and testZoneType, so 12 and
		// 3 give project12_component3.jpg. A negative substructureId makes the name null, and the
		// path then ends in "null".
		String photoName = formatPhotoName(substructureId,testZoneType);
		File photoFile = new File(PHOTO_DIR.getAbsolutePath() + "/"+ photoName);
			
		// A missing photo is not an error: with isClose the socket is closed and null returned;
		// otherwise the open socket is handed back for the next send.
		if(!photoFile.exists()){
			Log.d(TAG, "file not exsit:"+photoName);
			if(isClose){
				sock.close();
				return null;
			}else{
				return sock;
			}
		}
			
		byte[] photoByte = null;
		try {
			photoByte = getBytesFromFile(photoFile);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// A read failure, unlike a missing file, closes the socket whoever opened it and returns
		// null.
		if (photoByte == null) {
			sock.close();
			return null;
		}
		Integer byteStreamSize = photoByte.length;
		Log.d(TAG, "get photo size:" + byteStreamSize);

		// The first four bytes carry the photo length, low byte first, so 1500 bytes give dc 05 00
		// 00.
		byte[] firstBytes = new byte[4];
		firstBytes = intToByte(byteStreamSize, firstBytes); 
		// A negative type is sent as 00, so "%02d" always writes at least two digits.
		if(testZoneType < 0){
			testZoneType = 0;
		}
		// The text field is sbbh, a space and the two-digit type, padded with spaces to 20
		// characters; longer text is left as it is. Example: sbbh "A12" with type 3 gives "A12 03"
		// followed by 14 spaces.
		StringBuilder builder=new StringBuilder(sbbh);
		builder.append(" ").append(String.format("%02d",testZoneType));
	    int length = builder.length();
	    if(length<20){ 
	        while(length < 20){ 
	         builder.append(" "); 
	         length = builder.length(); 
	        } 
	    } 

		// Ten spaces precede the field, and the whole is encoded with the default charset, giving
		// 30 bytes for a 20-character ASCII field.
		byte[] secondBytes = ("          " + builder).getBytes();
		Log.d(TAG, "firstBytes.length:" + firstBytes.length);
		Log.d(TAG, "secondBytes:" + secondBytes.length);

		// Frame layout: bytes 0-3 hold the length, byte 4 the value 0x0B, bytes 5-34 the text, and
		// the photo starts at byte 35. That offset is fixed, so the header must be exactly 30
		// bytes, which holds when the padded field is 20 single-byte characters.
		byte[] sendBytes = new byte[firstBytes.length + secondBytes.length + 1
				+ byteStreamSize];

		System.arraycopy(firstBytes, 0, sendBytes, 0, firstBytes.length);
		sendBytes[4] = (byte) 0x0B;
		System.arraycopy(secondBytes, 0, sendBytes, 5, secondBytes.length);
		System.arraycopy(photoByte, 0, sendBytes, 15 + 20, photoByte.length);
		String path = Environment.getExternalStorageDirectory()
				+ "/HtTests/Photo/" + photoName;
		try {

		InputStream shortInput = new ByteArrayInputStream(sendBytes);
		OutputStream os = sock.getOutputStream();

		byte[] buffer = new byte[1024];
		int RealLength = 0;
		int sendSize = 0;
		// Streams the frame in 1024-byte chunks; sendSize grows by the full chunk size, so 1500
		// bytes log 1024 and then 2048.
		while ((RealLength = shortInput.read(buffer)) != -1) {
			os.write(buffer, 0, RealLength);
			sendSize += 1024;
			Log.d(TAG, "send size:" + sendSize);
		}
		os.flush();

		// Blocks until the server sends one line or closes the connection; a missing reply is only
		// logged.
		BufferedReader recv = new BufferedReader(new InputStreamReader(
				sock.getInputStream()));
		String recvMsg = recv.readLine();
		if (recvMsg != null) {
			Log.d(TAG, "recvMsg:" + recvMsg);
		} else {
			Log.d(TAG, "Cannot receive data correctly.");
		}
		// Closing the reader closes the socket's input stream, which also closes the socket.
		// Without isClose the reader is left open so the socket stays usable.
		if(isClose){
			recv.close();
			sock.close();
			return null;
		}else{
			return sock;
		}
		} catch (IOException e) {
			// Any I/O failure while sending or reading is rethrown, after closing the socket only
			// if this call created it.
			if (created) {
				sock.close();
			}
			throw e;
		}
	}
	
	/**
	 * Same frame layout as sendPicDataByTcp, but the fixed text "ht10-00000" takes the place of
	 * sbbh (13 characters, padded to 20), and no reply is read. A missing file makes
	 * getBytesFromFile throw; that is caught, so the socket is closed and null returned.
	 */
	public static Socket sendPicDataByTcp2(Socket sock, String ipaddress,
			int port, long substructureId,int type,
			boolean isClose) throws UnknownHostException, IOException {
		// There is no record here of who opened the socket; if the photo cannot be read, the
		// socket is closed and null returned whichever side opened it.
		if (sock == null) {
			Log.d(TAG, "new sock123");
			sock = new Socket(ipaddress, port);			
		}
		
		String photoName = formatPhotoName(substructureId,type);
		File photoFile = new File(PHOTO_DIR.getAbsolutePath() + "/"+ photoName);
		
		byte[] photoByte = null;
		try {
			photoByte = getBytesFromFile(photoFile);
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (photoByte == null) {
			sock.close();
			return null;
		}
		Integer byteStreamSize = photoByte.length;
		Log.d(TAG, "get photo size:" + byteStreamSize);

		byte[] firstBytes = new byte[4];
		firstBytes = intToByte(byteStreamSize, firstBytes); 
		// Logs the length header in hex without zero padding, so 1500 bytes log "dc 5 0 0 ".
		Log.d(TAG, "get first Btyp:"+byteArrayToString(firstBytes));
		
		if(type < 0){
			type = 0;
		}
		// Same 20-character padding as sendPicDataByTcp, with the fixed prefix in place of sbbh,
		// so the frame again puts the photo at byte 35.
		StringBuilder builder=new StringBuilder("ht10-00000");
		builder.append(" ").append(String.format("%02d",type));
	    int length = builder.length();
	    if(length<20){ 
	        while(length < 20){ 
	         builder.append(" "); 
	         length = builder.length(); 
	        } 
	    } 
	    
		byte[] secondBytes = ("          " + builder).getBytes();
		Log.d(TAG, "firstBytes.length:" + firstBytes.length);
		Log.d(TAG, "secondBytes:" + secondBytes.length);

		byte[] sendBytes = new byte[firstBytes.length + secondBytes.length + 1
				+ byteStreamSize];

		System.arraycopy(firstBytes, 0, sendBytes, 0, firstBytes.length);
		sendBytes[4] = (byte) 0x0B;
		System.arraycopy(secondBytes, 0, sendBytes, 5, secondBytes.length);
		System.arraycopy(photoByte, 0, sendBytes, 15 + 20, photoByte.length);

		// The whole frame goes out in a single write call.
		DataOutputStream dout = new DataOutputStream(sock.getOutputStream());
		dout.write(sendBytes);

		if(isClose){
			sock.close();
			return null;
		}else{
			return sock;
		}
	}
	
	/**
	 * Each byte becomes unpadded lowercase hex followed by a space; only the logging in
	 * sendPicDataByTcp2 calls this.
	 */
	private static String byteArrayToString(byte[] data) {
	    StringBuffer buf = new StringBuffer();
	    for (int i = 0; i < data.length; i++) {
	      buf.append(Integer.toHexString(data[i] & 0xff) + " ");
	    }
	    return buf.toString();
	  }
	
	/**
	 * 发送压缩后的xml文件
	 */
	public static Socket sendDataByTcp(Socket sock, String ipaddress, int port,
			String xmlString, boolean isClose) throws UnknownHostException, IOException {
		// A new socket is opened only when none is passed in; UnknownHostException and connection
		// errors from that constructor escape before the try block.
		if (sock == null)
			sock = new Socket(ipaddress, port);
		try {
			// The XML text is encoded with the default charset and wrapped in a single-entry zip
			// archive; the length header counts the zipped bytes.
			byte[] mybyte = zipBytesArrary(xmlString.getBytes());
			Integer byteStreamSize = mybyte.length;
			byte[] firstBytes = new byte[4];
			firstBytes = intToByte(byteStreamSize, firstBytes);
			String socondString = "          ";
			byte[] secondBytes = socondString.getBytes();
			
			byte[] sendBytes = new byte[firstBytes.length + secondBytes.length
					+ 1 + mybyte.length];

			// Frame layout: a 4-byte little-endian length, the byte 0x0A, ten spaces, then the zip
			// data from byte 15.
			System.arraycopy(firstBytes, 0, sendBytes, 0, firstBytes.length);
			sendBytes[4] = (byte)0x0A;
			System.arraycopy(secondBytes, 0, sendBytes, 5, secondBytes.length);
			System.arraycopy(mybyte, 0, sendBytes, 5 + 10, mybyte.length);
			
			InputStream shortInput = new ByteArrayInputStream(sendBytes);
			OutputStream os = sock.getOutputStream();

			// Written in 100-byte chunks; the logged size again counts whole chunks.
			byte[] buffer = new byte[100];
			int RealLength = 0;
			int sendSize = 0;
			while ((RealLength = shortInput.read(buffer)) != -1) {
				os.write(buffer, 0, RealLength);
				sendSize += 100;
				Log.d(TAG, "send size:" + sendSize);
			}
			os.flush();

			BufferedReader recv = new BufferedReader(new InputStreamReader(
					sock.getInputStream()));
			String recvMsg = recv.readLine();
			if (recvMsg != null) {
				Log.d(TAG, "recvMsg:" + recvMsg);
			} else {
				Log.d(TAG, "Cannot receive data correctly.");
			}
			// With isClose the socket is closed and null returned; otherwise the reader is left
			// open and the socket is returned for reuse.
			if(isClose){
				recv.close();
				sock.close();
				sock =null;
			}
		} catch (Exception e) {
			e.printStackTrace();
			sock.close();
			throw new IOException(e);
		}
		return sock;
	}
	
	/**
	 * Sends the same zipped-XML frame as sendDataByTcp in one write, then waits for a one-line
	 * reply. Exceptions are not caught here and reach the caller directly.
	 */
	public static Socket sendDataByTcp2(Socket sock, String ipaddress, int port,
			String xmlString, boolean isClose) throws UnknownHostException, IOException {
		if (sock == null){ 
			Log.d(TAG, "new sock123");
			sock = new Socket(ipaddress, port);
		}
			Log.d(TAG, "Connected to server... sending echo string");

			InputStream  in = sock.getInputStream();
			DataInputStream input = new DataInputStream(in);
			DataOutputStream output = new DataOutputStream(sock.getOutputStream());
			
			byte[] mybyte = zipBytesArrary(xmlString.getBytes());
			Integer zipStreamSize = mybyte.length;
			// The hex form of the length is only logged.
			String hexString = Integer.toHexString(zipStreamSize);
		  
			Log.d(TAG, "gzipStreamSize:" + zipStreamSize +"get hexString:"+hexString);
			StringBuilder builder=new StringBuilder();
			String.valueOf(zipStreamSize);
			byte[] firstBytes = new byte[4];
			firstBytes = intToByte(zipStreamSize, firstBytes); 
		  	
			String socondString = "          ";
			byte[] secondBytes = socondString.getBytes();
			
			byte[] sendBytes = new byte[firstBytes.length + secondBytes.length
					+ 1 + mybyte.length];

			System.arraycopy(firstBytes, 0, sendBytes, 0, firstBytes.length);
			sendBytes[4] = (byte)0x0A;
			System.arraycopy(secondBytes, 0, sendBytes, 5, secondBytes.length);
			System.arraycopy(mybyte, 0, sendBytes, 5 + 10, mybyte.length);
			
			Log.d(TAG, "send xml:" + builder.toString());
			Log.d(TAG, "sendBytes data"+sendBytes+"size:"+sendBytes.length);
			output.write(sendBytes);

			output.flush();
			
			BufferedReader recv = new BufferedReader(new InputStreamReader(
					sock.getInputStream()));
			Log.d(TAG, "------SCActivity---Before ---recv.readLine()---");
			String recvMsg = recv.readLine();
			Log.i("------SCActivity---after ---recv.readLine()---" , String.valueOf(recvMsg));
			if (recvMsg != null) {
				Log.d(TAG, "recvMsg:" + recvMsg);
			} else {
				Log.d(TAG, "Cannot receive data correctly.");
			}
			recv.close();
			if(isClose){
				sock.close();
				sock =null;
			}
		return sock;
	}
	
	/**
	 * Little-endian: firstBytes[0] gets the lowest byte and firstBytes[3] the highest. The byte
	 * cast keeps only the low 8 bits, so a negative i still yields its two's-complement bytes. The
	 * caller's array, at least 4 long, is filled and returned.
	 */
	public static byte[] intToByte(int i, byte[] firstBytes) {
		firstBytes[0] = (byte) (0xff & i); 
		firstBytes[1] = (byte) (((0x00ff << 8) & i) >> 8); 
		firstBytes[2] = (byte) (((0x00ff << 16) & i) >> 16); 
		firstBytes[3] = (byte) (((0x00ff << 24) & i) >> 24);
		return firstBytes;
	}

	/**
	 * Decodes two hex digits per byte, high digit first, in either case: "0aFF" gives 0x0A and
	 * 0xFF. An odd length throws when the last digit has no partner, any non-hex character throws,
	 * and an empty string gives an empty array.
	 */
	public static byte[] hexStringToByteArray(String s) {
		byte buf[] = new byte[s.length() / 2];
		int i = 0, index=0;
		for (index = 0; index < s.length();) {
			int c1 = s.charAt(index++);
			int c2;
			if(index < s.length()){//不能超过字符串长度
				c2 = s.charAt(index++);
			}else{
				throw new IllegalArgumentException("hexUtil.odd");
			}

			byte b=0;
			// b is a byte, so the compound additions wrap: a high 'F' adds 240, stored as -16, and
			// a low 'F' brings it to -1, the bit pattern 0xFF.
			if ((c1 >= '0') && (c1 <= '9')) {
				b += ((c1 - '0') * 16);
			} else if ((c1 >= 'a') && (c1 <= 'f')) {
				b += ((c1 - 'a' + 10) * 16);
			} else if ((c1 >= 'A') && (c1 <= 'F')) {
				b += ((c1 - 'A' + 10) * 16);
			} else {
				throw new IllegalArgumentException("hexUtil.bad");
			}
			if ((c2 >= '0') && (c2 <= '9')) {
				b += (c2 - '0');
			} else if ((c2 >= 'a') && (c2 <= 'f')) {
				b += (c2 - 'a' + 10);
			} else if ((c2 >= 'A') && (c2 <= 'F')) {
				b += (c2 - 'A' + 10);
			} else {
				throw new IllegalArgumentException("hexUtil.bad");
			}
			buf[i++] = b;
		}
		return buf;
	}
	
	/**
	 * Writes mainTag, then one itemTag element per row, with a child element per column named
	 * after the column and holding its text. The pic column and null or empty values become empty
	 * elements. A null cursor still produces an empty mainTag, and any exception is printed, not
	 * rethrown.
	 */
	public static void getXmlByTableName(Context context,XmlSerializer serializer, Uri uri,String filter,String mainTag,String itemTag,boolean notLastTurn){
		ContentResolver cr = context.getContentResolver();
		try{
			serializer.startTag(null, mainTag);
			Cursor cursor = cr.query(uri, null, filter, null, null);
			if(cursor!=null){
				String[] columnNames = cursor.getColumnNames();	
				int columnCount = columnNames.length;
				while(cursor.moveToNext()){
					serializer.startTag(null,itemTag);					
					for(int i=0;i<columnCount;i++){
						serializer.startTag(null, columnNames[i]);
						if(columnNames[i].equals("pic")){
							serializer.endTag(null, columnNames[i]);
						}else{
							String result = cursor.getString(cursor.getColumnIndex(columnNames[i]));
							if(!TextUtils.isEmpty(result))
								serializer.text(result);
							serializer.endTag(null, columnNames[i]);
						}
					}
					serializer.endTag(null, itemTag);
				}
				cursor.close();
			}		
			serializer.endTag(null, mainTag);
		}catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}catch(Exception e){
			e.printStackTrace();
		}
	}


	/**
	 * Reads the whole file into memory in 1024-byte blocks; a missing file throws
	 * FileNotFoundException from the FileInputStream constructor.
	 */
	public static byte[] getBytesFromFile(File f) throws Exception {  
    ByteArrayOutputStream stream = new ByteArrayOutputStream();  
    FileInputStream fils=new FileInputStream(f);  
    byte[] b = new byte[1024];  
    int n;  
    while ((n = fils.read(b)) != -1) {  
        stream.write(b, 0, n);  
     }  
    stream.close();  
   fils.close();  
    return stream.toByteArray();  
  
  }
	
	/**
	 * Takes ownership of inStream: it is read to the end and closed here. A null stream returns
	 * null.
	 */
	public static byte[] getBytesFromFile(FileInputStream inStream) throws Exception {
		ByteArrayOutputStream bops = new ByteArrayOutputStream();

		if (inStream != null) {
			byte buff[] = new byte[1024];
			int len = 0;
			while ((len = inStream.read(buff)) != -1)
				bops.write(buff, 0, len);

			bops.close();
			inStream.close();

			return bops.toByteArray();
		}

		return null;
	}
	
	
	public static String composeSendXml(Context context,long projectId,long substructureId,long roomId,String sbbh,String hitTimes){
		// A negative projectId returns null at once; any exception during serialization also
		// returns null after printing the stack trace.
		if(projectId<0)
			return null;
		try{
			int substructureSign = substructureId < 0 ? -1 : (substructureId == 0 ? 0 : 1);
			
			ContentResolver cr = context.getContentResolver();
			
			ByteArrayOutputStream baos = new ByteArrayOutputStream();  
			XmlSerializer serializer = new FastXmlSerializer();
			serializer.setOutput(baos, "utf-8");	
			serializer.startDocument("utf-8",true);
			serializer.startTag(null,"DesunHt");
			// The device number and hit count are written first, under element names taken from
			// the preference key strings.
			serializer.startTag(null,PREFERENCE_DEVICE_ID_KEY);
			serializer.text(sbbh);
			serializer.endTag(null,PREFERENCE_DEVICE_ID_KEY);
			serializer.startTag(null,PREFERENCE_HIT_TIMES_KEY);
			serializer.text(hitTimes);
			serializer.endTag(null,PREFERENCE_HIT_TIMES_KEY);
			
			String filter = "_id=" + projectId;
			// The project row is written under Projects, with its filter built from the numeric
			// id.
			getXmlByTableName(context,serializer,HtDataBaseContract.Projects.CONTENT_URI,filter,"Projects","Records",true);
		
			// A positive substructureId selects one component; otherwise every component of the
			// project is written.
			filter = substructureId > 0 ? "_id=" + substructureId : "project_id=" + projectId;
	        getXmlByTableName(context,serializer,HtDataBaseContract.Components.CONTENT_URI,filter,"Components","Records",false);
			
	        // A positive roomId selects one zone; otherwise every zone of the project is written,
	        // regardless of substructureId.
	        filter = roomId > 0 ? "_id=" + roomId : "project_id=" + projectId;
			getXmlByTableName(context,serializer,HtDataBaseContract.TestZones.CONTENT_URI,filter,"TestZones","Records",false);				
			
			serializer.endTag(null,"DesunHt");
			serializer.endDocument();
			
			baos.flush();  
	
	        return baos.toString();  
		}catch(Exception e){
			e.printStackTrace();
		}
		return null;
	}
	
	
	
	/**
	 * Builds a document with fixed fields: taskinfo with one Records element for the project,
	 * taskinfo_terminal with one per component, and taskdata with one per zone. Any exception
	 * returns null after printing.
	 */
	public static String composeSendData(Context context,long taskId,long substructureId){
		if(taskId<0)
			return null;
		boolean readOnlySubstructure = false;
		Cursor cursor = null;
		try{
			// A positive substructureId limits components and zones to that one component; the
			// queries still fetch the whole project, and the loops do the filtering.
			if(substructureId > 0){
				readOnlySubstructure = true;
			}
			ContentResolver cr = context.getContentResolver();
			
			ByteArrayOutputStream baos = new ByteArrayOutputStream();  
			XmlSerializer serializer = new FastXmlSerializer();
			serializer.setOutput(baos, "utf-8");	
			serializer.startDocument("utf-8",true);
			serializer.startTag(null,"DesunReliu");
			serializer.startTag(null,"taskinfo");
			serializer.startTag(null,"Records");
			
			cursor = cr.query(HtDataBaseContract.Projects.CONTENT_URI, null, "_id=" + taskId, null, null);
			// A missing project gives an empty taskinfo Records, and null project fields become
			// empty elements.
			if(cursor!=null && cursor.moveToFirst()){
				String id = cursor.getString(cursor.getColumnIndex("_id"));
				serializer.startTag(null, "_id");
				serializer.text(id);
				serializer.endTag(null, "_id");
				
				String rwbh = cursor.getString(cursor.getColumnIndex("rwbh"));
				serializer.startTag(null, "rwbh");
				serializer.text(rwbh == null ? "" : rwbh);
				serializer.endTag(null, "rwbh");
				
				String cydd = cursor.getString(cursor.getColumnIndex("cydd"));
				serializer.startTag(null, "cydd");
				serializer.text(cydd == null ? "" : cydd);
				serializer.endTag(null, "cydd");
				
				String cybz = cursor.getString(cursor.getColumnIndex("cybz"));
				serializer.startTag(null, "cybz");
				serializer.text(cybz == null ? "" : cybz);
				serializer.endTag(null, "cybz");
				
				String cyrq = cursor.getString(cursor.getColumnIndex("cyrq"));
				serializer.startTag(null, "cyrq");
				serializer.text(cyrq == null ? "" : cyrq);
				serializer.endTag(null, "cyrq");
				
				String skqd = cursor.getString(cursor.getColumnIndex("skqd"));
				serializer.startTag(null, "skqd");
				serializer.text(skqd == null ? "" : skqd);
				serializer.endTag(null, "skqd");
				
				String cyad = cursor.getString(cursor.getColumnIndex("cyad"));
				serializer.startTag(null, "cyad");
				serializer.text(cyad == null ? "" : cyad);
				serializer.endTag(null, "cyad");
				
				String cyyj = cursor.getString(cursor.getColumnIndex("cyyj"));
				serializer.startTag(null, "cyyj");
				serializer.text(cyyj == null ? "" : cyyj);
				serializer.endTag(null, "cyyj");
				
				String ssfs = cursor.getString(cursor.getColumnIndex("ssfs"));
				serializer.startTag(null, "ssfs");
				serializer.text(ssfs == null ? "" : ssfs);
				serializer.endTag(null, "ssfs");
				
				String singleBatch = cursor.getString(cursor.getColumnIndex("single_batch"));
				serializer.startTag(null, "single_batch");
				serializer.text(singleBatch == null ? "" : singleBatch);
				serializer.endTag(null, "single_batch");
				cursor.close();		
			}
			if(cursor!=null)
				cursor.close();
			serializer.endTag(null, "Records");
			serializer.endTag(null, "taskinfo");
			serializer.startTag(null, "taskinfo_terminal");

			cursor = cr.query(HtDataBaseContract.Components.CONTENT_URI, null, "project_id=" + taskId, null, null);
			if(cursor!=null){
				while(cursor.moveToNext() ){
					String id = cursor.getString(cursor.getColumnIndex("_id"));
					// Ids are compared as text, so "12" matches a substructureId of 12.
					if(readOnlySubstructure){
						if(!id.equals(String.valueOf(substructureId)))
							continue;
					}
				serializer.startTag(null, "Records");
					
					serializer.startTag(null, "_id");
					serializer.text(id);
					serializer.endTag(null,"_id");
					 
					String projectId = cursor.getString(cursor.getColumnIndex("project_id")); 
					serializer.startTag(null, "project_id");
					serializer.text(projectId);
					serializer.endTag(null, "project_id");
					
					String jgbw = cursor.getString(cursor.getColumnIndex("jgbw"));
					serializer.startTag(null, "jgbw");
					serializer.text(jgbw);
					serializer.endTag(null, "jgbw");
					
					String qddj = cursor.getString(cursor.getColumnIndex("qddj"));
					serializer.startTag(null, "qddj");
					serializer.text(qddj);
					serializer.endTag(null, "qddj");
					
					
					String jzxz = cursor.getString(cursor.getColumnIndex("jzxz"));
					serializer.startTag(null, "jzxz");
					if(jzxz==null)
						jzxz = "";
					serializer.text(jzxz);
					serializer.endTag(null, "jzxz");
					
					String water = cursor.getString(cursor.getColumnIndex("water"));
					serializer.startTag(null, "water");
					if(water==null)
						water = "";
					serializer.text(water);
					serializer.endTag(null, "water");
					
					String friction = cursor.getString(cursor.getColumnIndex("friction"));
					serializer.startTag(null, "friction");
					if(friction==null)
						friction = "";
					serializer.text(friction);
					serializer.endTag(null, "friction");
					
					String winDry = cursor.getString(cursor.getColumnIndex("win_dry"));
					serializer.startTag(null, "win_dry");
					if(winDry==null)
						winDry = "";
					serializer.text(winDry);
					serializer.endTag(null, "win_dry");
					
					String sharp = cursor.getString(cursor.getColumnIndex("sharp"));
					serializer.startTag(null, "sharp");
					if(sharp==null)
						sharp = "";
					serializer.text(sharp);
					serializer.endTag(null, "sharp");
					
					// fucmin, mfcu, sfcu and fcue are among the columns strengths fills for
					// updateStrengths; they stay null, and are sent empty, until a component has
					// zones.
					String fucmin = cursor.getString(cursor.getColumnIndex("fucmin"));
					serializer.startTag(null, "fucmin");
					if(fucmin==null)
						fucmin = "";
					serializer.text(fucmin);
					serializer.endTag(null, "fucmin");
					
					String mfcu = cursor.getString(cursor.getColumnIndex("mfcu"));
					serializer.startTag(null, "mfcu");
					if(mfcu==null)
						mfcu = "";
					serializer.text(mfcu);
					serializer.endTag(null, "mfcu");
					
					String sfcu = cursor.getString(cursor.getColumnIndex("sfcu"));
					serializer.startTag(null, "sfcu");
					if(sfcu==null)
						sfcu = "";
					serializer.text(sfcu);
					serializer.endTag(null, "sfcu");
					
					String fcu1 = cursor.getString(cursor.getColumnIndex("fcu1"));
					serializer.startTag(null, "fcu1");
					if(fcu1==null)
						fcu1 = "";
					serializer.text(fcu1);
					serializer.endTag(null, "fcu1");
					
					String fcu2 = cursor.getString(cursor.getColumnIndex("fcu2"));
					serializer.startTag(null, "fcu2");
					if(fcu2==null)
						fcu2 = "";
					serializer.text(fcu2);
					serializer.endTag(null, "fcu2");
					
					String fcue = cursor.getString(cursor.getColumnIndex("fcue"));
					serializer.startTag(null, "fcue");
					if(fcue==null)
						fcue = "";
					serializer.text(fcue);
					serializer.endTag(null, "fcue");
				serializer.endTag(null, "Records");
				}
				cursor.close();
			}
			serializer.endTag(null, "taskinfo_terminal");
			
			serializer.startTag(null, "taskdata");
			String testZoneWhere = "project_id=" + taskId;
			cursor = cr.query(HtDataBaseContract.TestZones.CONTENT_URI, null, testZoneWhere, null, null);
			if(cursor!=null){
				while(cursor.moveToNext() ){
					// The zone filter compares component_id as a long, while the component filter
					// above compares _id as text.
					if(readOnlySubstructure){
						if(substructureId !=cursor.getLong(cursor.getColumnIndex("component_id")))
							continue;
					}
					serializer.startTag(null, "Records");
					String id = cursor.getString(cursor.getColumnIndex("_id"));
					serializer.startTag(null, "_id");
					serializer.text(id);
					serializer.endTag(null, "_id");
					
					String projectId = cursor.getString(cursor.getColumnIndex("project_id"));
					serializer.startTag(null, "project_id");
					if(projectId==null)
						projectId = "";
					serializer.text(projectId);
					serializer.endTag(null, "project_id");
					
					String componentId = cursor.getString(cursor.getColumnIndex("component_id"));
					serializer.startTag(null, "component_id");
					if(componentId==null)
						componentId = "";
					serializer.text(componentId);
					serializer.endTag(null, "component_id");
					
					String d1 = cursor.getString(cursor.getColumnIndex("data1"));
					serializer.startTag(null, "data1");
					if(d1==null)
						d1 = "";
					serializer.text(d1);
					serializer.endTag(null, "data1");
					
					String d2 = cursor.getString(cursor.getColumnIndex("data2"));
					serializer.startTag(null, "data2");
					if(d2==null)
						d2 = "";
					serializer.text(d2);
					serializer.endTag(null, "data2");
					
					String d3 = cursor.getString(cursor.getColumnIndex("data3"));
					serializer.startTag(null, "data3");
					if(d3==null)
						d3 = "";
					serializer.text(d3);
					serializer.endTag(null, "data3");
					
					String d4 = cursor.getString(cursor.getColumnIndex("data4"));
					serializer.startTag(null, "data4");
					if(d4==null)
						d4 = "";
					serializer.text(d4);
					serializer.endTag(null, "data4");
					
					String d5 = cursor.getString(cursor.getColumnIndex("data5"));
					serializer.startTag(null, "data5");
					if(d5==null)
						d5 = "";
					serializer.text(d5);
					serializer.endTag(null, "data5");
					
					String d6 = cursor.getString(cursor.getColumnIndex("data6"));
					serializer.startTag(null, "data6");
					if(d6==null)
						d6 = "";
					serializer.text(d6);
					serializer.endTag(null, "data6");
					
					String d7 = cursor.getString(cursor.getColumnIndex("data7"));
					serializer.startTag(null, "data7");
					if(d7==null)
						d7 = "";
					serializer.text(d7);
					serializer.endTag(null, "data7");
					
					String d8 = cursor.getString(cursor.getColumnIndex("data8"));
					serializer.startTag(null, "data8");
					if(d8==null)
						d8 = "";
					serializer.text(d8);
					serializer.endTag(null, "data8");
					
					String d9 = cursor.getString(cursor.getColumnIndex("data9"));
					serializer.startTag(null, "data9");
					if(d9==null)
						d9 = "";
					serializer.text(d9);
					serializer.endTag(null, "data9");
					

					String d10 = cursor.getString(cursor.getColumnIndex("data10"));
					serializer.startTag(null, "data10");
					if(d10==null)
						d10 = "";
					serializer.text(d10);
					serializer.endTag(null, "data10");
					
					String d11 = cursor.getString(cursor.getColumnIndex("data11"));
					serializer.startTag(null, "data11");
					if(d11==null)
						d11 = "";
					serializer.text(d11);
					serializer.endTag(null, "data11");
					
					String d12 = cursor.getString(cursor.getColumnIndex("data12"));
					serializer.startTag(null, "data12");
					if(d12==null)
						d12 = "";
					serializer.text(d12);
					serializer.endTag(null, "data12");
					
					String d13 = cursor.getString(cursor.getColumnIndex("data13"));
					serializer.startTag(null, "data13");
					if(d13==null)
						d13 = "";
					serializer.text(d13);
					serializer.endTag(null, "data13");
					
					String d14 = cursor.getString(cursor.getColumnIndex("data14"));
					serializer.startTag(null, "data14");
					if(d14==null)
						d14 = "";
					serializer.text(d14);
					serializer.endTag(null, "data14");
					
					String d15 = cursor.getString(cursor.getColumnIndex("data15"));
					serializer.startTag(null, "data15");
					if(d15==null)
						d15 = "";
					serializer.text(d15);
					serializer.endTag(null, "data15");
					
					String d16 = cursor.getString(cursor.getColumnIndex("data16"));
					serializer.startTag(null, "data16");
					if(d16==null)
						d16 = "";
					serializer.text(d16);
					serializer.endTag(null, "data16");
					
					// data_avg and fcui are written by updateStrengths, which reads coal_avg as
					// the carbonation depth.
					String davg = cursor.getString(cursor.getColumnIndex("data_avg"));
					serializer.startTag(null, "data_avg");
					if(davg==null)
						davg = "";
					serializer.text(davg);
					serializer.endTag(null, "data_avg");
					
					String coal1 = cursor.getString(cursor.getColumnIndex("coal1"));
					serializer.startTag(null, "coal1");
					if(coal1==null)
						coal1 = "";
					serializer.text(coal1);
					serializer.endTag(null, "coal1");
					
					String coal2 = cursor.getString(cursor.getColumnIndex("coal2"));
					serializer.startTag(null, "coal2");
					if(coal2==null)
						coal2 = "";
					serializer.text(coal2);
					serializer.endTag(null, "coal2");
					
					String coal3 = cursor.getString(cursor.getColumnIndex("coal3"));
					serializer.startTag(null, "coal3");
					if(coal3==null)
						coal3 = "";
					serializer.text(coal3);
					serializer.endTag(null, "coal3");
					
					String coalavg = cursor.getString(cursor.getColumnIndex("coal_avg"));
					serializer.startTag(null, "coal_avg");
					if(coalavg==null)
						coalavg = "";
					serializer.text(coalavg);
					serializer.endTag(null, "coal_avg");
					
					String fcui = cursor.getString(cursor.getColumnIndex("fcui"));
					serializer.startTag(null, "fcui");
					if(fcui==null)
						fcui = "";
					serializer.text(fcui);
					serializer.endTag(null, "fcui");
					
					serializer.endTag(null, "Records");
				}
				cursor.close();
			}
			serializer.endTag(null, "taskdata");
			serializer.endTag(null, "DesunReliu");
			serializer.endDocument();
			baos.flush();
			return baos.toString();
		}catch(Exception e){
			e.printStackTrace();
		}finally{
			if(cursor!=null)
				cursor.close();
		}
		return null;
	}


	/**
	 * Reports true as soon as any network reports CONNECTED; a missing ConnectivityManager or no
	 * network info gives false.
	 */
	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager connectivity = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivity == null) {
			return false;
		} else {
			NetworkInfo[] info = connectivity.getAllNetworkInfo();
			if (info != null) {
				for (int i = 0; i < info.length; i++) {
					if (info[i].getState() == NetworkInfo.State.CONNECTED) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * A negative projectId returns null, and a componentId of 0 or less omits the component part.
	 * Examples: (12, 0) gives project12.jpg and (12, 3) gives project12_component3.jpg.
	 */
	public static String formatPhotoName(long projectId,long componentId) {
		if(projectId<0)
			return null;
		StringBuilder builder = new StringBuilder();
		builder.append("project"+projectId);
		if(componentId>0){
			builder.append("_component"+componentId);	
		}
		return builder.toString()+".jpg";
	}
	
	/**
	 * 加载图片
	 * @param cursor，数据库指针
	 * @param tableItem，列索引
	 * @param options,选项
	 * @return 图片数据，如果加载失败则返回null
	 */
	public static Bitmap loadBitmapPhoto(Cursor cursor,int tableItem,BitmapFactory.Options options) {
		if(cursor==null )
			return null;
		// decodeByteArray returns null for bytes it cannot decode as an image.
		byte[] bytePhoto = cursor.getBlob(tableItem);
		return BitmapFactory.decodeByteArray(bytePhoto,0,bytePhoto.length,options);
	}
	
	public static void deleteFileFromDirectory(File photoDir,String namePrefix,boolean deleteAll){
		// listFiles returns null for a non-directory or an I/O error, and nothing is deleted then.
		// Only plain files are considered, deleteAll ignores the prefix, and the result of each
		// delete is not checked.
		File[] files = photoDir.listFiles();
		if(files!=null&&files.length>0){
			for(int i=0;i<files.length;i++){
				File eachFile = files[i];
				if(!eachFile.isFile()){
					continue;
				}
				String eachName = eachFile.getName();
				boolean isDeleted = false;
				if(deleteAll){
					isDeleted = true;
				}else if(eachName.startsWith(namePrefix)){
					isDeleted = true;
				}
				if(isDeleted )
					eachFile.delete();					
			}
		}
	}
	
	public static Intent getdisplayPictureIntent(String path) {
        Intent intent = new Intent();
        //path为文件路径，通过路径加载文件。
        File f = new File(path);
        if (f.isFile()) {
            intent.setAction(android.content.Intent.ACTION_VIEW);
            Uri uri = Uri.fromFile(f);
            intent.setDataAndType(uri,"image/*");
        } else {
        	intent = null;
        }
        return intent;
    }
	 
	public static byte[] encodeBase64String(String rawData) {
		// Null or empty input returns null; otherwise the default-charset bytes are encoded with
		// Base64.DEFAULT, which wraps lines and ends with a newline.
		if(TextUtils.isEmpty(rawData)){
			return null;
		}
		return Base64.encode(rawData.getBytes(),Base64.DEFAULT);
	}
	
	public static String getRandomString(int length){ //length表示生成字符串的长度  
	    
	     String str = "";
	    for (int i = 1; i <= length; i++) {     
	        // Math.random() * 9 lies in [0, 9), so after truncation each character is one of the
	        // digits 0 to 8; a length of 0 or less gives an empty string.
	        int number = (int)(Math.random() * 9 + '0');     
	        str = str + (char)number;     
	     }     
	     return str;   
	} 

    /**
     * Builds a zip archive with one entry named htdata plus five random digits and .xml. An
     * IOException while writing the entry is only logged, and toByteArray runs after close so the
     * archive's trailing directory is included.
     */
    public static byte[] zipBytesArrary(byte[] bytesSource) throws IOException{
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ZipOutputStream zos = new ZipOutputStream(baos);
        try{
        	String fileName = "htdata"+getRandomString(5)+".xml";
        	ZipEntry tempZipEntry = new ZipEntry(fileName);
        	zos.putNextEntry(tempZipEntry);
            zos.write(bytesSource,0,bytesSource.length);
            zos.closeEntry();
        }
        catch(IOException e){
            Log.d(TAG,"zip error:"+e.getMessage());
        }finally{
            zos.close();
        }
        return baos.toByteArray();
    }

    /**
     * gzip counterpart of zipBytesArrary; close writes the gzip trailer, so it must come before
     * toByteArray. On IOException the stack trace is printed and whatever bytes were produced are
     * returned.
     */
    public static byte[] gzipBytesArrary(byte[] bytesSource){
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        GZIPOutputStream gos = null;
        try{
            gos = new GZIPOutputStream(baos);
            gos.write(bytesSource);
            gos.close();
        }
        catch(IOException e){
            e.printStackTrace();
        }
        return baos.toByteArray();
    }

	
	//泵送混凝土的修正
	public static double bengsong_modify(double Rz,double szjz)
	{
		// Returns 0 unless carbonation is exactly 0, 0.5, 1, 1.5 or 2, the 0.5 steps that coal_avg
		// produces.
		double temp = 0.0;

		// Carbonation 0 to 1: strengths up to 40 add 4.5, strengths between 40 and 55 add 16.5 -
		// 0.3 × strength (45 adds 3.0), and 55 or more add nothing.
		if(szjz == 0 || szjz == 0.5 || szjz == 1)
		{
			double value = Rz;
			if( Rz<=40)
			{
				value=4.5;
			}
			if(Rz>40&&Rz<55)
			{
				value=16.5-0.3*Rz;
			}
			// This test leaves temp at 0 for 55 and above, where value still holds the strength
			// itself.
			if(!(Rz>=55))
			{
				temp=value;
			}
		}
		else if(szjz == 1.5 || szjz == 2)
		{
			// Carbonation 1.5 or 2: strengths up to 30 add 3.0, those above 30 up to 40 add 12 -
			// 0.3 × strength (35 adds 1.5), and those above 40 add nothing.
			double value = Rz;
			if(Rz<=30)
			{
				value=3.0;
			}
			if(Rz<=35&&Rz>30)
			{
				value=12-0.3*Rz;
			}
			if(Rz<=40&&Rz>35)
			{
				value=12-0.3*Rz;
			}
			if(!(Rz>40))
			{
				temp=value;
			}
		}
		return temp;
			
	}


	
	    //高位在前,低位在后  
	    public static byte[] getBytes(int data)  
	    {  
	          
	        // Big-endian, the reverse of intToByte: 1500 gives 00 00 05 dc. Each left shift moves
	        // the wanted byte to the top, the right shift brings it down, and & 0xFF drops the
	        // sign bits.
	        byte[] bytes = new byte[4];  
	        bytes[0] = (byte)((data >> 24) & 0xFF);  
	        bytes[1] = (byte)((data << 8 >> 24) & 0xFF);  
	        bytes[2] = (byte)((data << 16 >> 24) & 0xFF);  
	        bytes[3] = (byte)((data << 24 >> 24) & 0xFF);  
	      
	        return bytes;  
	    }  
	    /**
	     * Big-endian: buffer[0] takes bits 56-63 and buffer[7] the lowest byte, so 1 gives seven
	     * zero bytes followed by 01.
	     */
	    public static final byte[] longToBytes(long values) {
	        byte[] buffer = new byte[8];
	        for (int i = 0; i < 8; i++) {
	            int offset = 64 - (i + 1) * 8;
	            buffer[i] = (byte) ((values >> offset) & 0xff);
	        }
	        return buffer;
	    }

}
