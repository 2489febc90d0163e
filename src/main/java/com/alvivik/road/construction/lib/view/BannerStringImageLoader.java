/*
 * Loads each banner item, cast to a String address, through Picasso; the same mipmap serves as
 * placeholder and error image, and non-String items throw ClassCastException.
 */
package com.alvivik.road.construction.lib.view;

import android.content.Context;
import android.widget.ImageView;

import com.alvivik.road.construction.lib.R;
import com.squareup.picasso.Picasso;
import com.youth.banner.loader.ImageLoader;

/**
 * 轮播图加载网络图片（地址），加载中和失败时显示默认图
 */
public class BannerStringImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Picasso.with(context).load((String) path).placeholder(R.mipmap.index_bg1).error(R.mipmap.index_bg1).into(imageView);
    }
}
