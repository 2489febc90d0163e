/*
 * Shows one violation reminder read from the intent's "tip_content" extra. init fills the text
 * rows first, then shows the photo only when the spare list has a picture url and the video line
 * only when it has a video name, hiding each otherwise. The private setText turns a null or empty
 * string into "", so every row gets a non-null string.
 */
package com.alvivik.szwh.ui.home.message.tip;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.picture.PicturePreviewActivity;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWisdomSiteActivity;
import com.alvivik.szwh.ui.home.message.bean.TipContentBean;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * 违规提醒的详情：工程、标段、位置、时间、内容，以及抓拍的照片（点开看大图）和视频名
 */
public class TipMsgViolationActivity extends BaseWisdomSiteActivity {

    private TipContentBean contentBean;

    @Override
    public int getLayoutID() {
        return R.layout.activity_tip_violation;
    }

    @Override
    protected void initToolbar() {
        new BaseActivity.TitleBuilder(mContext).setTitle("违规详情").setShowToolbar(true).setShowBackEnable().build();
    }

    @Override
    public void init() {
        // Assumes the extras bundle exists and holds a TipContentBean under "tip_content"; if
        // either is missing, the field reads that follow throw.
        contentBean = (TipContentBean) getIntent().getExtras().getSerializable("tip_content");
        setText(R.id.tv_violation_project, contentBean.projectName);
        setText(R.id.tv_violation_tender, contentBean.tenderName);
        setText(R.id.tv_violation_time, contentBean.createTime);
        setText(R.id.tv_content, contentBean.content);
        ImageView imageView = findViewById(R.id.iv_violation_pic);
        TextView videoView = findViewById(R.id.tv_violation_video);
        TipContentBean.SpareList spare = contentBean.spareList;
        // The location comes from the nested spare list, so a null spare list leaves this row
        // blank instead of failing.
        setText(R.id.tv_violation_location, spare == null ? null : spare.locationName);
        if (spare != null && !TextUtils.isEmpty(spare.picurl)) {
            // Captured by the click listener below, which opens this same url in the preview.
            final String picUrl = spare.picurl;
            imageView.setVisibility(View.VISIBLE);
            // Picasso shows the placeholder drawable until the image has loaded.
            Picasso.with(mContext).load(picUrl).placeholder(R.drawable.icon_photo_placeholder).into(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The preview takes a list and a start index, so a one-item list with index 0
                    // opens just this photo.
                    List<String> urls = new ArrayList<>();
                    urls.add(picUrl);
                    PicturePreviewActivity.actionStart(mContext, urls, 0);
                }
            });
        } else {
            // GONE rather than INVISIBLE, so the layout closes the gap when there is no photo.
            imageView.setVisibility(View.GONE);
        }
        if (spare != null && !TextUtils.isEmpty(spare.videoName)) {
            videoView.setVisibility(View.VISIBLE);
            // Only the file name is shown as text; no player is attached here.
            videoView.setText("视频：" + spare.videoName);
        } else {
            videoView.setVisibility(View.GONE);
        }
    }

    /**
     * Looks the view up on each call and casts it to TextView, so the id must belong to a TextView
     * in this layout.
     */
    private void setText(int id, String text) {
        ((TextView) findViewById(id)).setText(TextUtils.isEmpty(text) ? "" : text);
    }

    /**
     * Left empty, so nothing happens on this screen when this hook runs.
     */
    @Override
    protected void afterReLoginAction(List<Integer> list) {
    }
}
