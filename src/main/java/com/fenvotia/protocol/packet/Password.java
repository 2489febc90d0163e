/*
 * Process-wide password shared by frame building and checking; setValue replaces the whole array.
 */
package com.fenvotia.protocol.packet;

public class Password {
    public static byte []value = new byte[16];

    public static byte[] getValue() {
        return value;
    }

    public static void setValue(byte[] value) {
        Password.value = value;
    }
}
