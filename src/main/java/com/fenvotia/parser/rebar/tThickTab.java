/*
 * Builds a thickness table from one flat int array: a small-range block of four limits and 120
 * signal samples, then a big-range block of four limits and 200 samples.
 */
package com.fenvotia.parser.rebar;

/*
 * 板厚表    
 */
public class tThickTab {

	/**
	 * These counts are static and not final; they size the sample arrays and set how many ints the
	 * constructor consumes.
	 */
	public static int SMALL_RANGE_THICK_TAB_SIGNAL_POINT_NUM = 120;    //厚度表信号曲线点数
	public static int BIG_RANGE_THICK_TAB_SIGNAL_POINT_NUM = 200;    //厚度表信号曲线点数
	
	public static class SmallRange{
		public byte u8MinThick;			//Min厚度校正范围Min值；
		public byte u8MaxThick;			//Min厚度校正范围Max值；
		public short  u16MinSig;
		public short  u16MaxSig;
		public short[] u16Sig = new short[SMALL_RANGE_THICK_TAB_SIGNAL_POINT_NUM];
	}

	public static class BigRange{
		public byte u8MinThick;			//Max厚度校正范围Min值；
		public byte u8MaxThick;			//Max厚度校正范围Max值；
		public short u16MinSig;
		public short u16MaxSig;
		public  short[] u16Sig = new short[BIG_RANGE_THICK_TAB_SIGNAL_POINT_NUM];
	}
	
	public SmallRange sSmall = null;
	public BigRange sBig = null;

	/**
	 * ss must hold at least 328 values (4+120+4+200), or an ArrayIndexOutOfBoundsException is
	 * thrown. Casts keep only the low bits: 300 becomes byte 44 and 40000 becomes short -25536.
	 */
	public tThickTab(int[] ss) {
		int index = 0;
		// 厚度最小值
		// 厚度最大值
		// 信号最小值
		// 信号最大值

		SmallRange sSmall_temp = new SmallRange();
		sSmall_temp.u8MinThick = (byte) ss[index++];
		sSmall_temp.u8MaxThick = (byte) ss[index++];
		sSmall_temp.u16MinSig = (short) ss[index++];
		sSmall_temp.u16MaxSig = (short) ss[index++];

		int i;
		for (i = 0; i < SMALL_RANGE_THICK_TAB_SIGNAL_POINT_NUM; ++i) {
			sSmall_temp.u16Sig[i] = (short) ss[index++];
		}
		sSmall = sSmall_temp;
		BigRange sBig_temp = new BigRange();
		sBig_temp.u8MinThick = (byte) ss[index++];
		sBig_temp.u8MaxThick = (byte) ss[index++];
		sBig_temp.u16MinSig = (short) ss[index++];
		sBig_temp.u16MaxSig = (short) ss[index++];

		for (i = 0; i < BIG_RANGE_THICK_TAB_SIGNAL_POINT_NUM; ++i) {

			sBig_temp.u16Sig[i] = (short) ss[index++];
		}
		sBig = sBig_temp;
	}

}
