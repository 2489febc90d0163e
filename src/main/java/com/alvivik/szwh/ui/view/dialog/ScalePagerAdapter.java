/*
 * Pager adapter that gives each image entry its own zoomable photo view and loads the image with
 * Picasso. Pages are created in instantiateItem and removed in destroyItem, and each page's view
 * also serves as its key.
 */
package com.alvivik.szwh.ui.view.dialog;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.alvivik.szwh.R;
import com.squareup.picasso.Picasso;

import java.util.List;

import uk.co.senab.photoview.PhotoView;

/**
 * 可缩放的大图翻页：http 开头的按网址加载，其它按 Uri，空的显示默认图
 */
public class ScalePagerAdapter extends PagerAdapter {

    private final List<String> imgs;
    private final Context context;

    public ScalePagerAdapter(List<String> imgs, Context context) {
        this.imgs = imgs;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list counts as having no pages.
        return imgs == null ? 0 : imgs.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are matched by identity, because instantiateItem returns the view itself as the
        // key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PhotoView view = new PhotoView(context);
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        String content = imgs.get(position);
        // Empty or null entries show the default image directly.
        if (TextUtils.isEmpty(content)) {
            Picasso.with(context).load(R.drawable.icon_default).into(view);
        } else if (content.startsWith("http")) {
            Picasso.with(context).load(content).placeholder(R.drawable.icon_default).error(R.drawable.icon_default).into(view);
        } else {
            Picasso.with(context).load(Uri.parse(content)).placeholder(R.drawable.icon_default).error(R.drawable.icon_default).into(view);
        }
        // Added at full size so the photo view fills the page.
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
