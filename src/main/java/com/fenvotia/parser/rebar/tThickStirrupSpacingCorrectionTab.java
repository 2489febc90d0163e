/*
 * Holds two four-byte groups of stirrup spacing correction parameters.
 */
package com.fenvotia.parser.rebar;

/*
 * 
 * 名称：铝板厚度和箍筋间距校正表及箍筋校正参数。
 * 参数有两组。
 */
public class tThickStirrupSpacingCorrectionTab {

	// [4];	 第1组箍筋间距校正参数
	public byte[] u8Small =new byte[4];
	// [4];	 第2组箍筋间距校正参数
	public byte[] u8Big = new byte[4];

	/**
	 * Keeps the given arrays by reference, replacing the initial ones.
	 */
	public tThickStirrupSpacingCorrectionTab(byte[] u8s, byte[] u8b) {
		u8Small = u8s;
		u8Big = u8b;
	}
}
