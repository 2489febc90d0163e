/*
 * Converts between dp, sp and pixels with a cast after adding 0.5, and reads screen size, action
 * bar height and a view's measured size. dpTopx(Context) and dpToPx do the same conversion. Only
 * the context-free dpTopx reads system resources instead of a context's resources.
 */
package com.alvivik.baselib.util;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.TypedValue;
import android.view.View;

/**
 * dp、sp 与像素的换算，屏幕与控件尺寸
 */
public class DisplayUtil {

    private DisplayUtil() {
    }

    /**
     * dp 转像素，按系统屏幕密度
     */
    public static int dpTopx(float dp) {
        // Resources.getSystem() needs no context but uses the system display metrics rather than a
        // context's configuration.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dpTopx(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int pxTodp(Context context, float px) {
        // Inverse of dpToPx: 100 px at density 3 gives 33.3 + 0.5, which is cast to 33.
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int spTopx(Context context, float sp) {
        // scaledDensity includes the user's font scale, so the same sp value gives more pixels
        // when the system text size is raised.
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    /**
     * @param isHeight true 取屏幕高度，false 取宽度
     */
    public static int getScreenHeightPx(Context context, boolean isHeight) {
        // Passing false returns the width, taken like the height from the resources' display
        // metrics.
        return isHeight ? context.getResources().getDisplayMetrics().heightPixels
                : context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 主题中 actionBarSize 的像素值
     */
    public static int getActionBarHeight(Context context) {
        TypedValue value = new TypedValue();
        // resolveAttribute with resolveRefs true follows references down to the dimension. The
        // TypedArray path is a fallback that yields 0 when the attribute is absent, and recycle
        // returns the array to its pool.
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, value, true)) {
            return TypedValue.complexToDimensionPixelSize(value.data, context.getResources().getDisplayMetrics());
        }
        TypedArray array = context.obtainStyledAttributes(new int[]{android.R.attr.actionBarSize});
        int size = array.getDimensionPixelSize(0, 0);
        array.recycle();
        return size;
    }

    /**
     * 测量控件（未布局时也可用）
     *
     * @param isHeight true 返回高度，false 返回宽度
     */
    public static int getViewHeight(View view, boolean isHeight) {
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        // UNSPECIFIED with size 0 lets the view report its desired size with no parent limit. This
        // overwrites the view's measured dimensions until the next layout pass.
        view.measure(spec, spec);
        return isHeight ? view.getMeasuredHeight() : view.getMeasuredWidth();
    }
}
