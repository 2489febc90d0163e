/*
 * Encrypts a string with AES in ECB mode and PKCS5 padding and returns the result as one line of
 * Base64 text; the class has only static use.
 */
package com.alvivik.szwh.ui.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 登录密码加密：AES/ECB/PKCS5Padding，密钥为 16 字节字符串，结果为 Base64（不换行）
 */
public class AESBean {

    private AESBean() {
    }

    /**
     * 加密失败时返回原文
     */
    public static String encrypt(String text, String key) {
        // A null text or key returns the text unchanged, so a null input gives a null output.
        if (text == null || key == null) {
            return text;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            // The key's UTF-8 bytes are used directly, so they must be 16, 24 or 32 bytes long;
            // any other length makes init throw, which the catch below handles.
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            byte[] out = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            return text;
        }
    }
}
