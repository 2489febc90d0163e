/*
 * Full-screen image viewer started through actionStart with a URL list and a start index. onCreate
 * reads both from the intent, clamps the index, and binds a pager whose adapter builds one
 * zoomable view per URL. A page-change listener keeps the "n/total" label in step with the pager.
 */
package com.alvivik.baselib.picture;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alvivik.baselib.R;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 大图预览：可缩放，左右滑动切换，点图片关闭。地址可以是网址、file:// 或本地路径。
 */
public class PicturePreviewActivity extends AppCompatActivity {

    public static final String EXTRA_URLS = "picture_urls";
    public static final String EXTRA_POSITION = "picture_position";

    private List<String> urls = new ArrayList<>();
    private TextView indexView;

    public static void actionStart(Context context, List<String> urls, int position) {
        Intent intent = new Intent(context, PicturePreviewActivity.class);
        // Copies the list so later changes by the caller do not reach the intent; null becomes an
        // empty list.
        intent.putStringArrayListExtra(EXTRA_URLS, urls == null ? new ArrayList<String>() : new ArrayList<>(urls));
        intent.putExtra(EXTRA_POSITION, position);
        // Starting an activity from a context that is not an Activity, such as the application
        // context, requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_activity_picture_preview);
        ArrayList<String> list = getIntent().getStringArrayListExtra(EXTRA_URLS);
        if (list != null) {
            // Keeps the empty default when the extra is missing, so getCount and showIndex never
            // see null.
            urls = list;
        }
        // Clamps into the list: position 5 with 3 URLs becomes 2 and -1 becomes 0; an empty list
        // gives min(x, -1), then max(0, -1) = 0.
        int position = Math.max(0, Math.min(getIntent().getIntExtra(EXTRA_POSITION, 0), urls.size() - 1));
        indexView = findViewById(R.id.base_preview_index);
        HackyViewPager pager = findViewById(R.id.base_preview_pager);
        pager.setAdapter(new PreviewAdapter());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int index) {
                showIndex(index);
            }
        });
        pager.setCurrentItem(position);
        // Called directly because onPageSelected does not fire when the item does not change, as
        // with position 0.
        showIndex(position);
    }

    private void showIndex(int index) {
        // Example: index 1 of 4 URLs shows "2/4"; an empty list shows nothing.
        indexView.setText(urls.isEmpty() ? "" : (index + 1) + "/" + urls.size());
    }

    private class PreviewAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page's key object is the PhotoView that instantiateItem returns.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            PhotoView photoView = new PhotoView(container.getContext());
            photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View view, float x, float y) {
                    finish();
                }
            });
            String url = urls.get(position);
            if (url != null && url.startsWith("/")) {
                Picasso.with(getApplicationContext()).load(new File(url)).into(photoView);
            } else {
                Picasso.with(getApplicationContext()).load(url).into(photoView);
            }
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return photoView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Drops the page view the pager no longer keeps; showing the page again builds a new
            // PhotoView and reloads the image.
            container.removeView((View) object);
        }
    }
}
