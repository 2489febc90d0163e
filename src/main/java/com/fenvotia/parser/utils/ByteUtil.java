/*
 * Converts between primitive values and byte arrays in either byte order, where the flag true
 * means the low byte comes first. It also converts between byte arrays and hexadecimal strings.
 * The decoders read from index 0 or from a given offset, and the encoders return new arrays.
 */
package com.fenvotia.parser.utils;

public class ByteUtil {

    public static final boolean LOW_BYTE_FIRST = true;
    public static final boolean HIGH_BYTE_FIRST = false;

    public ByteUtil() {
    }

    public static char bytesToChar(byte[] b, boolean lowByteFirst) {
        // The shift binds tighter than &, so each byte is sign-extended and shifted first, and the
        // mask then strips the extended sign bits.
        return lowByteFirst ? (char) ((0xFF & b[0]) + (0xFF00 & b[1] << 8)) : (char) ((0xFF & b[1]) + (0xFF00 & b[0] << 8));
    }

    public static char bytesToChar(byte[] b, int pos, boolean lowByteFirst) {
        return lowByteFirst ? (char) ((0xFF & b[pos]) + (0xFF00 & b[pos + 1] << 8)) : (char) ((0xFF & b[pos + 1]) + (0xFF00 & b[pos] << 8));
    }

    public static short bytesToShort(byte[] b, boolean lowByteFirst) {
        // Example: {0x34, 0x12} with low byte first gives 0x1234. Bytes {0xFF, 0xFF} give -1 after
        // the narrowing cast.
        return lowByteFirst ? (short) ((0xFF & b[0]) + (0xFF00 & b[1] << 8)) : (short) ((0xFF & b[1]) + (0xFF00 & b[0] << 8));
    }

    public static short bytesToShort(byte[] b, int pos, boolean lowByteFirst) {
        return lowByteFirst ? (short) ((0xFF & b[pos]) + (0xFF00 & b[pos + 1] << 8)) : (short) ((0xFF & b[pos + 1]) + (0xFF00 & b[pos] << 8));
    }

    public static int bytesToInt(byte[] b, boolean lowByteFirst) {
        // Example: {0x78, 0x56, 0x34, 0x12} with low byte first gives 0x12345678.
        return lowByteFirst ? (0xFF & b[0]) + (0xFF00 & b[1] << 8) + (0xFF0000 & b[2] << 16) + (0xFF000000 & b[3] << 24) : (0xFF & b[3]) + (0xFF00 & b[2] << 8) + (0xFF0000 & b[1] << 16) + (0xFF000000 & b[0] << 24);
    }

    public static int bytesToInt(byte[] b, int pos, boolean lowByteFirst) {
        return lowByteFirst ? (0xFF & b[pos]) + (0xFF00 & b[pos + 1] << 8) + (0xFF0000 & b[pos + 2] << 16) + (0xFF000000 & b[pos + 3] << 24) : (0xFF & b[pos + 3]) + (0xFF00 & b[pos + 2] << 8) + (0xFF0000 & b[pos + 1] << 16) + (0xFF000000 & b[pos] << 24);
    }

    public static float bytesToFloat(byte[] b, boolean lowByteFirst) {


        float result = Float.intBitsToFloat(bytesToInt(b, lowByteFirst));

        // Values with magnitude below 0.0001 are returned as exactly 0. The offset overload below
        // returns the raw value without this step.
        if (Math.abs(result) < 0.0001F)
            result = 0;
        return result;
    }

    public static float bytesToFloat(byte[] b, int pos, boolean lowByteFirst) {
        return Float.intBitsToFloat(bytesToInt(b, pos, lowByteFirst));
    }

    /**
     * Always reads eight bytes low byte first. The two 32-bit halves are masked as longs before
     * they are joined.
     */
    public static long bytesToLong(byte[] b) {
        long temp1 = ((long) b[0] & 0xFFL) | ((long) b[1] << 8 & 0xFF00L) | ((long) b[2] << 16 & 0xFF0000L) | ((long) b[3] << 24 & 0xFF000000L);
        long temp2 = ((long) b[4] & 0xFFL) | ((long) b[5] << 8 & 0xFF00L) | ((long) b[6] << 16 & 0xFF0000L) | ((long) b[7] << 24 & 0xFF000000L);

        return temp2 << 32 | temp1;
    }

    public static double bytesToDouble(byte[] b, boolean lowByteFirst) {
        // High-byte-first input is reversed into low-byte-first order, so bytesToLong can decode
        // it.
        if (!lowByteFirst) {
            byte[] reversed = new byte[8];
            for (int i = 0; i < 8; i++) {
                reversed[i] = b[7 - i];
            }
            return Double.longBitsToDouble(bytesToLong(reversed));
        }
        return Double.longBitsToDouble(bytesToLong(b));
    }

    public static double bytesToDouble(byte[] b, int pos, boolean lowByteFirst) {
        byte[] doubleBytes = new byte[8];
        System.arraycopy(b, pos, doubleBytes, 0, 8);
        return bytesToDouble(doubleBytes, lowByteFirst);
    }

    public static byte[] floatToBytes(float f, boolean lowByteFirst) {
        byte[] bytes = new byte[4];
        int fbit = Float.floatToIntBits(f);
        for (int i = 0; i < 4; i++) {
            // The bits are written high byte first; the reversed copy is returned when lowByteFirst
            // is set, so the returned array is low byte first in that case.
            bytes[i] = (byte) (fbit >> (24 - i * 8));
        }
        int len = bytes.length;
        byte[] temp = new byte[len];
        System.arraycopy(bytes, 0, temp, 0, len);
        byte b;
        for (int i = 0; i < len / 2; i++) {
            b = temp[i];
            temp[i] = temp[len - i - 1];
            temp[len - i - 1] = b;
        }
        return lowByteFirst ? temp : bytes;
    }

    /**
     * Spaces are removed and letters uppercased before decoding. Example: "0a 1B" gives {0x0A,
     * 0x1B}. A trailing odd character is dropped, and a non-hex pair makes Integer.decode throw
     * NumberFormatException.
     */
    public static byte[] hexStr2Bytes(String src) {//传入的字符串为有效的16进制字符串（含义的字符为：0-9，A-F）
        // 除去字符串中所有的空格

        src = src.trim().replace(" ", "").toUpperCase();
        int m = 0, n = 0;
        int l = src.length() / 2; //算出转换后所占的字节长度
        byte[] ret = new byte[l]; /*申明字节数组*/

        for (int i = 0; i < l; i++) {
            m = i * 2 + 1;
            n = m + 1;

            ret[i] = (byte) (Integer.decode("0x" + src.substring(i * 2, m) + src.substring(m, n)) & 0xFF);
        }
        return ret;
    }
    /*
    *@describe 字节数组转换成16进制字符串
    *@param [bytes]
    *@return java.lang.String
    */
    public static String bytesToHexString(byte[] src) {
        StringBuilder stringBuilder = new StringBuilder("");
        // Null or empty input gives null rather than an empty string.
        if (src == null || src.length <= 0) {
            return null;
        }
        for (int i = 0; i < src.length; i++) {
            int v = src[i] & 0xFF;
            String hv = Integer.toHexString(v);
            hv = hv.toUpperCase();

            // Single-digit values get a leading zero, so {0x0A, 0xFF} becomes "0AFF".
            if (hv.length() < 2) {
                stringBuilder.append(0);
            }
            stringBuilder.append(hv);
        }
        return stringBuilder.toString();
    }

    public static byte[] charToBytes(char s, boolean lowByteFirst) {
        byte[] ret = new byte[2];
        if (lowByteFirst) {
            ret[0] = (byte) s;
            ret[1] = (byte) (s >> 8 & 0xff);
        } else {
            ret[0] = (byte) (s >> 8 & 0xff);
            ret[1] = (byte) s;
        }
        return ret;
    }

    public static byte[] doubleToBytes(float f, boolean lowByteFirst) {
        byte[] bytes = new byte[8];
        return bytes;
    }


    /**
     * This is the inverse of bytesToInt for the same flag. Example: 0x12345678 with low byte first
     * gives {0x78, 0x56, 0x34, 0x12}.
     */
    public static byte[] intToBytes(int a, boolean lowByteFirst) {
        byte[] ret = new byte[4];
        if (lowByteFirst) {
            ret[0] = (byte) a;
            ret[1] = (byte) (a >> 8 & 0xff);
            ret[2] = (byte) (a >> 16 & 0xff);
            ret[3] = (byte) (a >> 24 & 0xff);
        } else {
            ret[0] = (byte) (a >> 24 & 0xff);
            ret[1] = (byte) (a >> 16 & 0xff);
            ret[2] = (byte) (a >> 8 & 0xff);
            ret[3] = (byte) a;
        }

        return ret;
    }

    public static byte[] shortToBytes(short a, boolean lowByteFirst) {
        byte[] ret = new byte[2];
        if (lowByteFirst) {
            ret[0] = (byte) a;
            ret[1] = (byte) (a >> 8 & 0xff);
        } else {
            ret[0] = (byte) (a >> 8 & 0xff);
            ret[1] = (byte) a;
        }
        return ret;
    }

}
