/*
 * Builds printer command byte sequences and sends each one through a shared BluetoothChatService.
 * getInstance must be called before any command, because every method ends in writeBluetoothData,
 * which uses the static service stored there. Each command is a short array: a prefix byte or two,
 * then its parameters. formPrintV instead streams a table row as many small writes.
 */
package com.gallelor.bluetooth;

import com.gallelor.ht.TestHammer;

public class BluetoothPrinterMsgProtocol {
	public final String DEFAULT_ENCODING = "GB2312"; //定义打印编码方式
	/**
	 * Each font type is a single bit, so types can be OR-ed into the one byte passed to
	 * fontTypeSet. For example, ITALIC | UNDERLINE is 2 | -128, which cast to byte gives 0x82.
	 */
	public byte FONT_TYPE_NORMAL = 0; //正常字体
	public byte FONT_TYPE_ITALIC = 2; //斜体
	public byte FONT_TYPE_BORDER = 4; //宽边框
	public byte FONT_TYPE_EMPHASIZE = 8; //强调

	public byte FONT_TYPE_DOUBLE_HEIGHT = 16; //两倍高

	public byte FONT_TYPE_DOUBLE_WIDTH = 32; //两倍宽度
	public byte FONT_TYPE_REVERSE_VEDIO = 64; //反白
	/**
	 * As a signed byte, -128 is 0x80, the top bit.
	 */
	public byte FONT_TYPE_UNDERLINE = -128; //下划线

	private static final BluetoothPrinterMsgProtocol instance =
			new BluetoothPrinterMsgProtocol();

	private static BluetoothChatService mChatService;

	//需要传递BluetoothChatService对象
	public static BluetoothPrinterMsgProtocol getInstance(BluetoothChatService btService) {
		// The service is static, so each call replaces it for every holder of the single shared
		// instance.
		mChatService = btService;
		return instance;
	}

	public void writeBluetoothData(byte[] btData) {
		mChatService.write(btData);
	}

	//初始化打印机
	public void printerInit() {
		writeBluetoothData(new byte[]{0x1b, 0x40});
	}

	//设置字体灰度
	public void fontGrayscaleSet(byte fontGrayScale) {
		writeBluetoothData(new byte[]{0x1b, 0x6d, fontGrayScale});
	}

	//将缓冲区的数据打印出来
	public void print() {
		writeBluetoothData(new byte[]{0x0a});
	}

	//清除打印缓冲区
	public void printerClearBuffer() {
		writeBluetoothData(
				new byte[]{0x10, 0x14, (byte) 0x08, 0x01, 0x03, 0x14, 0x01, 0x06, 0x02, 0x08});
	}

	//设置页内的字体格式
	public void fontTypeSet(byte fontType) {
		writeBluetoothData(new byte[]{0x1b, 0x21, fontType});
	}

	/**
	 * 水平方向对齐
	 */
	public void horizontalAlign(int horizontalAlign) {
		// The cast keeps only the low 8 bits of the int.
		writeBluetoothData(new byte[]{(byte) 0x1b, (byte) 0x61, (byte) horizontalAlign});
	}

	// 选择字符集
	public void selectCharset() {
		writeBluetoothData(new byte[] { 0x1C, '&' });
	}

	// 水平方向相对TAB
	public void horizontalTab() {
		writeBluetoothData(new byte[]{(byte) 0x09});
	}

	/**
	 * 设置、取消水平TAB位置<br>
	 *
	 * @param n TAB位置参数
	 */
	public void horizontalTabSet(byte[] n) {
		//设置tab
		writeBluetoothData(new byte[]{0x1b, 0x44});
		//发送tab参数
		writeBluetoothData(n);
		//发送一个空字节，表明tab设置结束
		writeBluetoothData(new byte[]{0x00});
	}

	/**按表格格式打印一行*/
	public void formPrintV(int nMaxWidthByte, byte[] byCharType, int nNum, TestHammer.formItem [] formItem)
	{
		byte[] byForm = new byte[3 ];

		byForm[0] = (byte)0x1C;
		byForm[1] = (byte)0x56;
		// The width is truncated to one byte, so 300 would be sent as 44.
		byForm[2] = (byte)nMaxWidthByte;
		writeBluetoothData(byForm);
		writeBluetoothData(byCharType);
		// nNum is sent as the item count, and both loops read formItem[0] to formItem[nNum-1], so
		// formItem needs at least nNum entries.
		writeBluetoothData(new byte[]{(byte)nNum});
		for (int i = 0; i < nNum; i++) {
			writeBluetoothData(new byte[]{(byte)formItem[i].nPos});
		}
		// The positions of all items go out first. After them comes, for each item, its font type,
		// its data one byte per write, and then a terminating zero.
		for (int i = 0; i < nNum; i++) {
			writeBluetoothData(new byte[]{formItem[i].byFontType});
			for (int j = 0; j < formItem[i].byData.length; j++) {
				writeBluetoothData(new byte[]{formItem[i].byData[j]});
			}
			writeBluetoothData(new byte[] {0});
		}
	}
}
