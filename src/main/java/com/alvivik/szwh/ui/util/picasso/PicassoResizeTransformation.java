/*
 * Picasso transformation that scales any bitmap at least 270 pixels tall to a fixed 480x270 and
 * returns shorter or zero-width bitmaps unchanged.
 */
package com.alvivik.szwh.ui.util.picasso;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.squareup.picasso.Transformation;

/**
 * 图片大小自适应.
 */
public class PicassoResizeTransformation implements Transformation {

    private Context context;
    private ImageView imageView;

    public PicassoResizeTransformation(Context context, ImageView imageView) {
        this.context = context;
        this.imageView = imageView;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        int sourceWidth = source.getWidth();
        if (sourceWidth == 0) {
            return source;
        }
        //如果图片高度小于设置的高度，则返回原图
        if (source.getHeight() < 270) {
            return source;
        } else {  //否则缩放为固定的 480x270
            double aspectRatio = (double) source.getHeight() / 270.0;
            // The derived width only guards against zero, and the output ignores the source aspect
            // ratio. Example: 1920x1080 gives ratio 4.0 and 480, so it scales; 1x540 gives ratio
            // 2.0 and 0, so the source is kept.
            int height = (int) (sourceWidth / aspectRatio);
            if (height != 0) {
                // Filtering is off, and Picasso's contract requires the source to be recycled
                // whenever a different bitmap is returned.
                Bitmap result = Bitmap.createScaledBitmap(source, 480, 270, false);
                if (result != source) {
                    // Same bitmap is returned if sizes are the same
                    source.recycle();
                }
                return result;
            } else {
                return source;
            }
        }
    }

    @Override
    public String key() {
        // Picasso uses this as part of the cache key, so every instance counts as the same
        // transformation whatever view it was built for.
        return "resize";
    }
}
