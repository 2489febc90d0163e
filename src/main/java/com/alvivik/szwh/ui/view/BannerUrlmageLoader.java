/*
 * Banner image loader that fetches each path with Picasso, resized to 700x260, and keeps the base
 * ImageView.
 */
package com.alvivik.szwh.ui.view;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.youth.banner.loader.ImageLoader;

public class BannerUrlmageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        //Picasso 加载图片
        Picasso.with(context).load((String) path).resize(700, 260).into(imageView);
    }

    @Override
    public ImageView createImageView(Context context) {
        return super.createImageView(context);
    }


}
