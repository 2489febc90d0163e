/*
 * Parses the tagged header in front of each wave, where every record is a 2-byte tag, a 2-byte
 * length and a payload. SetData copies known tags into the inherited CZitPileInfo fields. ReadHead
 * reads records until tag 0x0508 or 0x0608 and takes a sample count from the last payload, so
 * m_datalen is the byte size of the wave block that follows. Tag order matters: 0x0504 uses
 * fSampleDt from 0x0414, and newver from 0x0102 changes how lengths of 0x0204/0x0205 are read.
 */
package com.fenvotia.parser.zit.pit;

import com.fenvotia.parser.utils.ByteUtil;

import java.io.DataInputStream;

public class CPitPileInfo extends CZitPileInfo {
	public int m_datalen;

	public int m_pilenum;
	public int curtype;
	public double rate;
	public double g_c;

	// Strings are stored as 16-bit characters; only the low byte of each is kept
	public String getString(final byte[] src, final int length)
			throws Exception {
		// Example: bytes {'A', 0, 'B', 0} with length 4 give "AB"; an odd length drops the last
		// byte.
		byte[] dst = new byte[length / 2];
		for (int j = 0; j < length / 2; j++)
			dst[j] = src[2 * j];

		String AsciiString = new String(dst, "UTF-8").trim();
		return AsciiString;
	}

	public void SetData(final short head, final int datalen,
			final byte[] data) throws Exception {
		// Tags whose low byte is zero carry no field and are ignored, as are empty payloads.
		if ((head & 0x00ff) == 0)
			return;
		if (datalen == 0)
			return;
		switch (head) {
		case 0x0103:
			boolean issiya = this.getString(data, datalen).toLowerCase()
					.equals("pite");
			break;
		case 0x0102:
			String m_s = this.getString(data, datalen);
			this.cVersion = m_s.length() >= 10 ? m_s.substring(0, 10) : m_s;
			// The version text, cut to ten characters, is matched against two fixed strings to set
			// newver to 2 or 0, or else 1.
			if (this.cVersion.regionMatches(true, 0, "1 , 5, 11", 0, 9))
				this.newver = 2;
			else if (this.cVersion.equalsIgnoreCase("1, 4, 3, 0"))
				this.newver = 0;
			else {
				this.newver = 1;
			}
			break;
		case 0x0202:
			this.cProjectName = this.getString(data, datalen);
			break;
		case 0x0303:
			this.cPileName = this.getString(data, datalen);
			break;
		case 0x0414:
			// Example: a stored 200000 gives fSampleDt = 1000000/200000 = 5.0.
			this.fSampleDt = (float) (1000000 / ByteUtil.bytesToDouble(data, true));
			break;
		case 0x0404:
			this.fPileLen = (float) ByteUtil.bytesToDouble(data, true);
			break;
		case 0x0403:
			this.nWaveSpeed = (short) ByteUtil.bytesToDouble(data, true);
			break;
		case 0x0405:
			this.fMagDelay = (float) ByteUtil.bytesToDouble(data, true);
			break;
		case 0x0407:
			this.fMagnify = (float) ByteUtil.bytesToDouble(data, true);
			break;
		case 0x0406:
			this.nBlow = (short) ByteUtil.bytesToInt(data, true);
			break; 
		case 0x0409:
			this.fLowPassF = (float) ByteUtil.bytesToDouble(data, true);
			break;

		case 0x0408:
			this.fHighPassF = (float) ByteUtil.bytesToDouble(data, true);
			break;
		case 0x0413:
			// Example: a stored 500 gives sqrt(2000*500) = 1000, truncated to a short.
			this.nPileDiameter = (short) Math.sqrt(2000 * ByteUtil
					.bytesToDouble(data, true));
			break;
		case 0x040a:
			this.nRotation = (short) ByteUtil.bytesToDouble(data, true);
			break; 
		case 0x040e:
			this.fAccCal = (float) ByteUtil.bytesToDouble(data, true);
			break; 
		case 0x040f:
			this.nGain = (short) ByteUtil.bytesToDouble(data, true);
			break; 
		case 0x0606:
			// Through ReadHead, g_c is set before any SetData call, so this rate is scaled by that
			// constant. Both rate tags set curtype to 0x0606.
			this.rate = ByteUtil.bytesToDouble(data, true) * this.g_c;
			this.curtype = 0x0606;
			break;
		case 0x0506:
			this.rate = ByteUtil.bytesToDouble(data, true);
			this.curtype = 0x0606;
			break;
		case 0x0504:
			// Example: 100 with fSampleDt 5.0 gives fPileTop = 100*5.0/1000 = 0.5.
			this.fPileTop = ByteUtil.bytesToInt(data, true) * this.fSampleDt
					/ 1000;
			break;
		case 0x0503:
			this.cProDate = this.cTestDate = (int) ByteUtil.bytesToShort(data,
					0, true)
					+ "年"
					+ (int) ByteUtil.bytesToShort(data, 2, true)
					+ "月"
					+ (int) ByteUtil.bytesToShort(data, 4, true) + "日";
			// The payload needs at least 12 bytes; a shorter one throws, which ReadHead turns into
			// a false result.
			this.nTestTime[0] = ByteUtil.bytesToShort(data, 6, true);
			this.nTestTime[1] = ByteUtil.bytesToShort(data, 8, true);
			this.nTestTime[2] = ByteUtil.bytesToShort(data, 10, true);
			break; 
		}
	}

	public boolean ReadHead(final DataInputStream in) {
		this.g_c = 3.355443199868E06;
		byte[] data1 = new byte[128];
		short head = (short) 0;
		try {
			while (head != 0x0508 && head != 0x0608) {
				head = this.getShort(in);
				short datalen = this.getShort(in);
				if (head == 0x0103 || head == 0x0102 || head == 0x0202
						|| head == 0x0203
						|| ((head == 0x0204 || head == 0x0205) && this.newver == 1)
						|| head == 0x0303 || head == 0x0304 || head == 0x0305) {
					// These tags give their length in 16-bit characters, so the length is doubled
					// to a byte count.
					datalen = (short) (2 * datalen);
				}
				if (datalen > 0) {
					// A payload over 128 bytes ends parsing. A negative length is treated like
					// zero, and the loop goes on unless the tag is also 0.
					if (datalen > 128) {
						return false;
					}
					data1 = new byte[datalen];
					in.read(data1);
					this.SetData(head, datalen, data1);
				} else {
					if (head == 0 && datalen == 0) {
						return false;
					}
				}
			}
			if (head == 0x0608) {
				++this.m_pilenum;
			}
			// The count comes from the last payload read in this call. The guard keeps count*8
			// within an int, so 1024 gives m_datalen 8192.
			int count = ByteUtil.bytesToInt(data1, 0, true);
			if (count < 0 || count > Integer.MAX_VALUE / 8) {
				return false;
			}
			this.m_datalen = count * 8;
			return true;
		} catch (final Exception e) {
			return false;
		}
	}

	public boolean OnlyAverageData(DataInputStream in) throws Exception {
		short[] n = {0, 0, 0};
		short[] l = {0, 0, 0};
		// Three tag, length and payload records are consumed and their payloads discarded. A
		// length outside 0..2000 returns false early and leaves the stream partway through a
		// record. Only the tag order 0x0501, 0x0401, 0x0301 gives true.
		for (int i = 0; i < 3; ++i) {
			n[i] = this.getShort(in);
			l[i] = this.getShort(in);
			if (l[i] > 2000 || l[i] < 0) {
				return false;
			}
			byte[] b = new byte[l[i]];
			if (l[i] > 0) {
				in.read(b);
			}
		}
		return n[0] == 0x0501 && n[1] == 0x0401
				&& n[2] == 0x0301;
	}
}
