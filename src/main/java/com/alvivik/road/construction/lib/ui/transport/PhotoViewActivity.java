/*
 * Shows one Base64-encoded photo full screen with no toolbar, and closes when the photo is tapped.
 */
package com.alvivik.road.construction.lib.ui.transport;

import android.graphics.Bitmap;
import android.view.View;

import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionActivity;
import com.alvivik.road.construction.lib.ui.util.Base64BitmapUtil;

import java.util.List;

import uk.co.senab.photoview.PhotoView;

/**
 * 作业照片大图：PIC_ADDR 为照片的 Base64 文字（带 data: 前缀），可缩放；点图片关闭
 */
public class PhotoViewActivity extends BaseRoadConstructionActivity {

    @Override
    public int getLayoutID() {
        return R.layout.road_activity_photo_view;
    }

    @Override
    protected void initToolbar() {
        new BaseActivity.TitleBuilder(mContext).setShowToolbar(false).build();
    }

    @Override
    public void init() {
        PhotoView photoView = findViewById(R.id.photo_view_big);
        // If decoding gives null, the view is left empty and tapping the photo still closes the
        // activity.
        Bitmap bitmap = Base64BitmapUtil.stringtoBitmap(getIntent().getStringExtra("PIC_ADDR"), true);
        if (bitmap != null) {
            photoView.setImageBitmap(bitmap);
        }
        // Tapping the photo finishes the activity. Since the toolbar is hidden, this is the only
        // way out other than Back.
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    protected void afterReloginAction(List<Integer> list) {
    }
}
