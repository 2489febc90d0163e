package com.alvivik.road.construction.lib.ui.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;

/**
 * Base64 文字转图片
 */
public class Base64BitmapUtil {

    /**
     * @param base64    图片的 Base64 文字
     * @param hasHeader 为 true 时文字带 data:image/…;base64, 前缀（去掉后再解码）
     * @return 图片；空或无法解码时为 null
     */
    public static Bitmap stringtoBitmap(String base64, boolean hasHeader) {
        if (TextUtils.isEmpty(base64)) {
            return null;
        }
        String data = base64;
        if (hasHeader && data.contains(",")) {
            data = data.substring(data.indexOf(',') + 1);
        }
        try {
            byte[] bytes = Base64.decode(data, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
