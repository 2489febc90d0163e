/*
 * Treats each banner item as an Integer drawable resource id and sets it directly; any other item
 * type throws ClassCastException.
 */
package com.alvivik.road.construction.lib.view;

import android.content.Context;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

/**
 * 轮播图加载本地图片（资源 id）
 */
public class BannerImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        imageView.setImageResource((Integer) path);
    }
}
