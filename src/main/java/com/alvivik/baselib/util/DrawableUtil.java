/*
 * Tints a drawable through DrawableCompat so the same call works across API levels.
 */
package com.alvivik.baselib.util;

import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

/**
 * 图标着色
 */
public class DrawableUtil {

    private DrawableUtil() {
    }

    /**
     * 返回着了 color 的副本，不改动原图标
     */
    public static Drawable tintDrawable(Drawable drawable, int color) {
        if (drawable == null) {
            return null;
        }
        // mutate detaches this drawable's state from others loaded from the same resource, so the
        // tint does not spread to them. A null input returns null.
        Drawable wrapped = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(wrapped, color);
        return wrapped;
    }
}
