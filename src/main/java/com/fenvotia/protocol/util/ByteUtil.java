/*
 * Converts between Java primitives and byte arrays in an explicit byte order, and between hex
 * strings and bytes. Every converter takes a boolean order flag compared with LOW_BYTE_FIRST
 * (true): true puts the least significant byte at index 0, false the most significant. Readers
 * mask each byte with 0xff before or after shifting, so sign extension of Java's signed bytes
 * cannot leak into higher bits. The offset overloads read the same layout starting at offSet. The
 * float and double paths go through the int and long readers via the IEEE 754 bit conversions in
 * Float and Double.
 */
package com.fenvotia.protocol.util;

/**
 * 字节操作工具类
 * 使用位操作实现字节与基本数据类型之间的转换
 *
 */
public class ByteUtil {
    /**
     * Because the flag is a boolean, HIGH_BYTE_FIRST is simply false; every method compares only
     * against LOW_BYTE_FIRST, so false always means most significant byte first.
     */
    public static final boolean HIGH_BYTE_FIRST = false; //是否高字节在前，如果是高字节在前，返回false，否则，返回true

    public static final boolean LOW_BYTE_FIRST = true; //是否高字节在前，如果是高字节在前，返回false，否则，返回true

    /**
     * 将 short 类型数据转换为字节数组
     * byteOrder: LOW_BYTE_FIRST 以低字节序规则(高位放在高位字节，低位放在低位字节)存放
     *            HIGH_BYTE_FIRST 以高字节序规则(高位放在低位字节，低位放在高位字节)存放
     * return bytes[]转换后的字节数组
     */
    public static byte[] shortToBytes(short value, boolean byteOrder) {

        byte[] bytes = new byte[2];

        if (byteOrder == ByteUtil.LOW_BYTE_FIRST) {
            // Example: 0x1234 low first gives {0x34, 0x12}, otherwise {0x12, 0x34}; masking with
            // 0xff keeps one byte even after >> sign-extends a negative value.
            bytes[0] = (byte) (value & 0xff);
            bytes[1] = (byte) ((value >> 8) & 0xff);
        } else {
            bytes[0] = (byte) ((value >> 8) & 0xff);
            bytes[1] = (byte) (value & 0xff);
        }
        return bytes;
    }

    /**
     * 将 int 类型数据转换为字节数组
     * byteOrder: LOW_BYTE_FIRST 以低字节序规则(高位放在高位字节，低位放在低位字节)存放
     *            HIGH_BYTE_FIRST 以高字节序规则(高位放在低位字节，低位放在高位字节)存放
     * return bytes[]转换后的字节数组
     */
    public static byte[] intToBytes(int value, boolean byteOrder) {

        byte[] bytes = new byte[4];

        if (byteOrder == ByteUtil.LOW_BYTE_FIRST) {
            // Example: 0x12345678 low first gives {0x78, 0x56, 0x34, 0x12}; the else branch writes
            // the same bytes in reverse order.
            bytes[0] = (byte) (value & 0xff);
            bytes[1] = (byte) ((value >> 8) & 0xff);
            bytes[2] = (byte) ((value >> 16) & 0xff);
            bytes[3] = (byte) ((value >> 24) & 0xff);
        } else {
            bytes[0] = (byte) ((value >> 24) & 0xff);
            bytes[1] = (byte) ((value >> 16) & 0xff);
            bytes[2] = (byte) ((value >> 8) & 0xff);
            bytes[3] = (byte) (value & 0xff);
        }
        return bytes;
    }

    /**
     * 将 char 类型数据转换为字节数组
     * byteOrder: LOW_BYTE_FIRST 以低字节序规则(高位放在高位字节，低位放在低位字节)存放
     *            HIGH_BYTE_FIRST 以高字节序规则(高位放在低位字节，低位放在高位字节)存放
     * return bytes[]转换后的字节数组
     */
    public static byte[] charToBytes(char value, boolean byteOrder) {

        byte[] bytes = new byte[2];

        if (byteOrder == ByteUtil.LOW_BYTE_FIRST) {
            // The (byte) cast keeps the low 8 bits just as & 0xff does; char is unsigned, so >> 8
            // shifts in zeros.
            bytes[0] = (byte) value;
            bytes[1] = (byte) ((value >> 8) & 0xff);
        } else {
            bytes[0] = (byte) ((value >> 8) & 0xff);
            bytes[1] = (byte) value;
        }
        return bytes;
    }

    /**
     * 将 float类型 数据转换为字节数组
     * byteOrder: LOW_BYTE_FIRST 低字节在前，HIGH_BYTE_FIRST 高字节在前
     * return bytes[]转换后的字节数组
     */
    public static byte[] floatToBytes(float value, boolean byteOrder) {
        // The IEEE 754 bits are written high byte first; the reversed copy is low byte first:
        // 1.0f (0x3F800000) gives {0x00, 0x00, 0x80, 0x3F}.
        int data = Float.floatToIntBits(value);
        byte byte_src[] = new byte[4];
        for (int i = 0; i < 4; i++) {
            // offset runs 24, 16, 8, 0, so byte_src ends up most significant byte first.
            int offset = (byte_src.length - 1 - i) * 8;
            byte_src[i] = (byte) ((data >> offset) & 0xff);
        }

        int end = byte_src.length;
        byte[] result = new byte[end];
        // The reversal works on a copy, which leaves byte_src untouched, so either order can still
        // be returned below.
        System.arraycopy(byte_src, 0, result, 0, end);
        // reverse
        for (int i = 0; i < end / 2; i++) {
            byte temp = result[i];
            result[i] = result[end - i - 1];
            result[end - i - 1] = temp;
        }
        return byteOrder == LOW_BYTE_FIRST ? result : byte_src;
    }

    /**
     * 将 double 类型数据转换为字节数组
     * 未实现转换，始终返回8个零字节
     */
    public static byte[] doubleToBytes(float value, boolean byteOrder) {

        byte[] bytes = new byte[8];

        return bytes;
    }

    /**
     * 将字节数组转换为 Short 数据
     * byteOrder: LOW_BYTE_FIRST 以低字节序规则(高位放在高位字节，低位放在低位字节)存放
     *            HIGH_BYTE_FIRST 以高字节序规则(高位放在低位字节，低位放在高位字节)存放
     * return 转换后的short数据
     */
    public static short bytesToShort(byte[] value, boolean byteOrder) {
        short data = 0;

        if (byteOrder == ByteUtil.LOW_BYTE_FIRST) {
            int tmp1 = (value[0] & 0xff);
            // value[1] is promoted to int with sign extension before the shift, and & 0xff00
            // clears the extra bits. {0x00, 0x80} low first gives 0x8000, which the short cast
            // turns into -32768.
            int tmp2 = (value[1] << 8 & 0xff00);
            data = (short) (tmp1 + tmp2);
        } else {
            int tmp1 = (value[1] & 0xff);
            int tmp2 = (value[0] << 8 & 0xff00);
            data = (short) (tmp1 + tmp2);

        }

        return data;
    }
    /**
     * 将字节数组转换为 Short 数据
     * byteOrder: LOW_BYTE_FIRST 以低字节序规则(高位放在高位字节，低位放在低位字节)存放
     *            HIGH_BYTE_FIRST 以高字节序规则(高位放在低位字节，低位放在高位字节)存放
     * return 转换后的short数据
     */
    public static short bytesToShort(byte[] value, int offSet,boolean byteOrder) {
        short data = 0;

        if (byteOrder == ByteUtil.LOW_BYTE_FIRST) {
            int tmp1 = (value[offSet] & 0xff);
            // Reads value[offSet] and value[offSet + 1], so offSet + 1 must lie inside the array
            // or ArrayIndexOutOfBoundsException is thrown.
            int tmp2 = (value[offSet+1] << 8 & 0xff00);
            data = (short) (tmp1 + tmp2);
        } else {
            int tmp1 = (value[offSet+1] & 0xff);
            int tmp2 = (value[offSet] << 8 & 0xff00);
            data = (short) (tmp1 + tmp2);

        }

        return data;
    }

    /**
     * 将字节数组转换为 Int 数据
     * byteOrder: LOW_BYTE_FIRST 以低字节序规则(高位放在高位字节，低位放在低位字节)存放
     *            HIGH_BYTE_FIRST 以高字节序规则(高位放在低位字节，低位放在高位字节)存放
     * return 转换后的int数据
     */
    public static int bytesToInt(byte[] value, boolean byteOrder) {
        int data;

        if (byteOrder == ByteUtil.LOW_BYTE_FIRST) {
            int tmp1 = (value[0] & 0xff);
            int tmp2 = (value[1] << 8 & 0xff00);
            int tmp3 = (value[2] << 16 & 0xff0000);
            // The four masks never overlap, so adding the parts equals OR-ing them; {0x78, 0x56,
            // 0x34, 0x12} low first gives 0x12345678. A top byte of 0x80 or more sets bit 31 and
            // yields a negative int.
            int tmp4 = (value[3] << 24 & 0xff000000);
            data = tmp1 + tmp2 + tmp3 + tmp4;
        } else {
            int tmp1 = (value[3] & 0xff);
            int tmp2 = (value[2] << 8 & 0xff00);
            int tmp3 = (value[1] << 16 & 0xff0000);
            int tmp4 = (value[0] << 24 & 0xff000000);
            data = tmp1 + tmp2 + tmp3 + tmp4;
        }

        return data;
    }

    /**
     * 将字节数组转换为 Int 数据
     * byteOrder: LOW_BYTE_FIRST 以低字节序规则(高位放在高位字节，低位放在低位字节)存放
     *            HIGH_BYTE_FIRST 以高字节序规则(高位放在低位字节，低位放在高位字节)存放
     * return 转换后的int数据
     */
    public static int bytesToInt(byte[] value, int offSet,boolean byteOrder) {
        int data = 0;

        if (byteOrder == ByteUtil.LOW_BYTE_FIRST) {
            // Same layout as the overload above, starting at offSet; offSet + 3 must lie inside
            // the array.
            int tmp1 = (value[offSet] & 0xff);
            int tmp2 = (value[offSet+1] << 8 & 0xff00);
            int tmp3 = (value[offSet+2] << 16 & 0xff0000);
            int tmp4 = (value[offSet+3] << 24 & 0xff000000);
            data = tmp1 + tmp2 + tmp3 + tmp4;
        } else {
            int tmp1 = (value[offSet+3] & 0xff);
            int tmp2 = (value[offSet+2] << 8 & 0xff00);
            int tmp3 = (value[offSet+1] << 16 & 0xff0000);
            int tmp4 = (value[offSet] << 24 & 0xff000000);
            data = tmp1 + tmp2 + tmp3 + tmp4;
        }
        return data;
    }

    /**
     * 将字节数组转换为 Float 数据
     * byteOrder: LOW_BYTE_FIRST 低字节在前，HIGH_BYTE_FIRST 高字节在前
     * return 转换后的Float数据
     */
    public static float bytesToFloat(byte[] value, boolean byteOrder) {
        float data = Float.intBitsToFloat(bytesToInt(value, byteOrder));
        // Magnitudes below 0.0001 collapse to 0.0f, so 0.00005f and -0.0f both come back as 0.0f;
        // NaN fails the comparison and is returned as NaN.
        if(Math.abs(data)<0.0001F) return 0.0f;  //如果小于0.0001认为是0
        return data;
    }

    /**
     * 将字节数组转换为 Float 数据
     * byteOrder: LOW_BYTE_FIRST 低字节在前，HIGH_BYTE_FIRST 高字节在前
     * return 转换后的Float数据
     */
    public static float bytesToFloat(byte[] value, int offSet,boolean byteOrder) {
        // Unlike the overload above, there is no near-zero clamp, so 0.00005f is returned
        // unchanged.
        return Float.intBitsToFloat(bytesToInt(value,offSet,byteOrder));
    }

    /**
     * 将字节数组转换为 char 数据
     * byteOrder: LOW_BYTE_FIRST 以低字节序规则(高位放在高位字节，低位放在低位字节)存放
     *            HIGH_BYTE_FIRST 以高字节序规则(高位放在低位字节，低位放在高位字节)存放
     * return 转换后的char数据
     */
    public static char bytesToChar(byte value[], boolean byteOrder) {
        char data;

        if (byteOrder == ByteUtil.LOW_BYTE_FIRST) {
            int tmp1 = (value[0] & 0xff);
            int tmp2 = (value[1] << 8 & 0xff00);
            // char is unsigned, so {0x00, 0x80} low first gives the char with value 32768, where
            // bytesToShort gives -32768.
            data = (char) (tmp1 + tmp2);
        } else {
            int tmp1 = (value[1] & 0xff);
            int tmp2 = (value[0] << 8 & 0xff00);
            data = (char) (tmp1 + tmp2);
        }
        return data;
    }

    /**
     * 将字节数组转换为 char 数据
     * byteOrder: LOW_BYTE_FIRST 以低字节序规则(高位放在高位字节，低位放在低位字节)存放
     *            HIGH_BYTE_FIRST 以高字节序规则(高位放在低位字节，低位放在高位字节)存放
     * return 转换后的char数据
     */
    public static char bytesToChar(byte value[], int offSet,boolean byteOrder) {
        char data;

        if (byteOrder == ByteUtil.LOW_BYTE_FIRST) {
            int tmp1 = (value[offSet] & 0xff);
            int tmp2 = (value[offSet+1] << 8 & 0xff00);
            data = (char) (tmp1 + tmp2);
        } else {
            int tmp1 = (value[offSet+1] & 0xff);
            int tmp2 = (value[offSet] << 8 & 0xff00);
            data = (char) (tmp1 + tmp2);
        }
        return data;
    }


    /**
     * 将字节数组转换为 double 数据
     * byteOrder: LOW_BYTE_FIRST 低字节在前，HIGH_BYTE_FIRST 高字节在前
     * return 转换后的double数据
     */
    public static double bytesToDouble(byte value[], boolean byteOrder) {
        // Reads the first 8 bytes; a shorter array throws ArrayIndexOutOfBoundsException.
        if (byteOrder != LOW_BYTE_FIRST) {
            // bytesToLong reads only low-first input, so high-first bytes are reversed: value[0],
            // the top byte, moves to reversed[7].
            byte[] reversed = new byte[8];
            for (int i = 0; i < 8; i++) {
                reversed[i] = value[7 - i];
            }
            return Double.longBitsToDouble(bytesToLong(reversed));
        }
        return Double.longBitsToDouble(bytesToLong(value));
    }

    /**
     * 将字节数组转换为 double 数据
     * byteOrder: LOW_BYTE_FIRST 低字节在前，HIGH_BYTE_FIRST 高字节在前
     * return 转换后的double数据
     */
    public static double bytesToDouble(byte value[],int offSet, boolean byteOrder) {
        byte data[] = new byte[8];
        // Copies exactly 8 bytes; fewer than 8 bytes after offSet make arraycopy throw
        // IndexOutOfBoundsException.
        System.arraycopy(value,offSet,data,0,8);
        return bytesToDouble(data,byteOrder);
    }


    /**
     * 将字节数组转换为 long 数据(低字节在前)
     */
    public static long bytesToLong(byte[] value) {
        long data = 0;

        long tmp1 = (value[0] & 0xffL);
        // Each byte is widened to long before shifting, because an int shift count is taken mod 32
        // and value[4] << 32 on an int would not move at all. The masks drop sign-extension bits,
        // so {1, 0, 0, 0, 0, 0, 0, 0} gives 1.
        long tmp2 = ((long) value[1] << 8) & 0x000000000000ff00L;
        long tmp3 = ((long) value[2] << 16) & 0x0000000000ff0000L;
        long tmp4 = ((long) value[3] << 24) & 0x00000000ff000000L;
        long tmp5 = ((long) value[4] << 32) & 0x000000ff00000000L;
        long tmp6 = ((long) value[5] << 40) & 0x0000ff0000000000L;
        long tmp7 = ((long) value[6] << 48) & 0x00ff000000000000L;
        long tmp8 = ((long) value[7] << 56) & 0xff00000000000000L;

        data = tmp1 + tmp2 + tmp3 + tmp4 + tmp5 + tmp6 + tmp7 + tmp8;

        return data;
    }

    /**
     * 将 hex 字符串转为字节数组
     * 实例：hex2Bytes("AA BB") 将转为两个字节的字节数组： {0xAA, 0xBB}
     * return 返回字节数组
     */
    public static byte[] hexStr2Bytes(String hex) {

        hex = hex.trim();

        // Only spaces are removed; tabs or other separators stay and make Integer.decode throw
        // NumberFormatException.
        hex = hex.replace(" ", "");

        hex = hex.toUpperCase();
        // After cleanup "AA BB" is "AABB", so length 4 gives 2 bytes; with an odd count of digits
        // the last one is dropped, because length / 2 rounds down.
        byte[] bytes = new byte[hex.length() / 2];

        for (int i = 0; i < bytes.length; i++) {
            // Each two-digit pair is decoded as hex; "AA" decodes to 170, which the byte cast
            // stores as -86.
            bytes[i] = (byte) (Integer.decode("0x" + hex.substring(i * 2, i * 2 + 1) + hex.substring(i * 2 + 1, i * 2 + 2)).intValue() & 0xFF);
        }

        return bytes;
    }

    /**
     * 字节数组转换为HEX字符串
     * 实例：bytes2HexString(new byte[]{0xAA, 0xBB}) 将转为 "AABB"
     * return 返回HEX字符串，数组为空或null时返回 null
     */
    public static String bytesToHexString(byte[] b) {
        StringBuilder ret = new StringBuilder();
        // A null or empty array gives null rather than an empty string.
        if (null != b && b.length > 0) {
            for (int i = 0; i < b.length; ++i) {
                // Masking with 0xFF makes a negative byte print as two digits, not as "ffffffaa".
                String hex = Integer.toHexString(b[i] & 0xFF);

                if (hex.toUpperCase().length() < 2) {

                    // toHexString drops the leading zero, so 0x0A would print as "a"; prepending 0
                    // gives "0A".
                    ret.append(0);
                }
                ret.append(hex.toUpperCase());
            }
        } else {
            return null;
        }

        return ret.toString();

    }

}
