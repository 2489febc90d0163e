// Small stand-in for SuperRecycleView's DimenUtil, written for this app's calls.
package com.superrecycleview.superlibrary.utils;

import android.content.Context;

public class DimenUtil {

    /** dp to whole pixels at the context's density, rounded. */
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
