/*
 * Connects Glide to the picture selector's image engine, so the picker's previews, folder covers
 * and grid cells all load through Glide. One shared instance is made the first time it is
 * requested. Every load uses the application context, so requests follow the app's lifecycle
 * rather than a single screen's.
 */
package com.alvivik.szwh.ui.util.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * 图片选择器（PictureSelector）用 Glide 加载图片
 */
public class GlideEngine implements ImageEngine {

    private static GlideEngine instance;

    private GlideEngine() {
    }

    public static synchronized GlideEngine createGlideEngine() {
        if (instance == null) {
            instance = new GlideEngine();
        }
        return instance;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context.getApplicationContext()).load(url).into(imageView);
    }

    /**
     * 长图也按普通图片显示在 imageView 里
     */
    @Override
    public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView,
                          OnImageCompleteCallback callback) {
        // The callback may be null, so both calls to it are checked.
        if (callback != null) {
            callback.onShowLoading();
        }
        Glide.with(context.getApplicationContext()).load(url).into(imageView);
        if (callback != null) {
            callback.onHideLoading();
        }
    }

    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        // Folder covers are decoded as still bitmaps and center-cropped to fill the view.
        Glide.with(context.getApplicationContext()).load(url).asBitmap().centerCrop().into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        // Grid cells are center-cropped so each image fills its view.
        Glide.with(context.getApplicationContext()).load(url).centerCrop().into(imageView);
    }
}
