/*
 * Banner image loader that passes any path object to Glide, using the application context so the
 * load is not tied to the lifecycle of the passed context.
 */
package com.alvivik.szwh.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * 首页轮播图加载：地址或资源 id 都交给 Glide
 */
public class HomeBanner extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context.getApplicationContext()).load(path).into(imageView);
    }
}
