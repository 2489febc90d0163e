/*
 * Hex-encodes the MD5 digest of a string's UTF-8 bytes.
 */
package com.alvivik.road.construction.lib.ui.util;

import java.security.MessageDigest;

/**
 * 摘要算法
 */
public class DigestUtil {

    /**
     * 32 位小写十六进制 MD5（UTF-8），null 按 "" 算
     */
    public static String MD5(String value) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest((value == null ? "" : value).getBytes("UTF-8"));
            StringBuilder builder = new StringBuilder();
            for (byte b : bytes) {
                // Masking with 0xff stops a byte such as -1 from printing as ffffffff, and %02x
                // pads 0x0a to "0a", so 16 bytes give 32 characters.
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
