/*
 * Renders recommendation feed entries in one shared row layout that holds several sections. Each
 * entry's isShow value picks the section to show: text beside a picture (0), full-width text (1)
 * or a video cover (2). The base class calls convertData for data rows, and entries are read from
 * dataList by position. The text branches fill the title, source, time, comment count and like
 * count, and style the like count by the entry's status.
 */
package com.alvivik.szwh.ui.home.projectcircle.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvivik.baselib.util.DisplayUtil;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWithEmptyPageAdapter;
import com.alvivik.szwh.ui.home.projectcircle.bean.RecommentEntity;
import com.alvivik.szwh.ui.util.picasso.PicassoResizeTransformation;
import com.squareup.picasso.Picasso;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

/**
 * Description：项目页面的recommendadapter
 */
public class RecommendAdapter extends BaseWithEmptyPageAdapter<RecommentEntity> {

    public RecommendAdapter(Context context, List<RecommentEntity> datas) {
        super(context, datas);
    }

    @Override
    public void convertData(BaseViewHolder holder, Object o, int position) {
        LinearLayout layoutTextAndPic = holder.getView(R.id.lin_recommend_text_and_pic);
        LinearLayout layoutText = holder.getView(R.id.lin_recommend_text);
        LinearLayout layoutVideo = holder.getView(R.id.lin_recommend_video);
        LinearLayout original_layout = holder.getView(R.id.lin_recommend_orignal);
        RecommentEntity entity = dataList.get(position);
        // A null entry returns before any visibility change, so the row keeps whatever the
        // previous entry set.
        if (entity == null) {
            return;
        }
        // Each branch sets the visibility of all four containers because a reused row may still
        // show another type; an isShow value other than 0, 1 or 2 changes nothing and leaves the
        // row as last bound.
        if (entity.getIsShow() == 0) {// 0左文右图 1占满
            layoutTextAndPic.setVisibility(View.VISIBLE);
            layoutText.setVisibility(View.GONE);
            layoutVideo.setVisibility(View.GONE);
            original_layout.setVisibility(View.VISIBLE);
            // The like and comment counts are registered as child-click targets, so taps on them
            // are reported apart from a tap on the row.
            holder.setOnClickListener(R.id.text_thump_like, new SuperBaseAdapter.OnItemChildClickListener());
            holder.setOnClickListener(R.id.text_pro_comment, new SuperBaseAdapter.OnItemChildClickListener());
            holder.setText(R.id.text_recomment_left_title, entity.getTitle());
            // The abstract is shown when it has text; the full content is used only when the
            // abstract is null or empty.
            if (TextUtils.isEmpty(entity.getAbstracts())) {
                holder.setText(R.id.text_recomment_left_text, entity.getContent());
            } else {
                holder.setText(R.id.text_recomment_left_text, entity.getAbstracts());
            }
            if (TextUtils.isEmpty(entity.getReference())) {
                holder.getView(R.id.text_recomment_source).setVisibility(View.GONE);
            } else {
                holder.getView(R.id.text_recomment_source).setVisibility(View.VISIBLE);
                String reference = entity.getReference();
                // A source longer than five characters is cut to its first five plus an ellipsis,
                // so "ABCDEFG" becomes "ABCDE..."; a source of five or fewer characters is shown
                // whole.
                if (reference.length() > 5) {
                    holder.setText(R.id.text_recomment_source, reference.substring(0, 5) + "...");
                } else {
                    holder.setText(R.id.text_recomment_source, reference);
                }
            }
            holder.setText(R.id.text_recommend_time, entity.getTime());
            holder.setText(R.id.text_pro_comment, String.valueOf(entity.getCommentsNum()));
            ImageView imageView = holder.getView(R.id.recomment_image_right);
            TextView textView = holder.getView(R.id.text_thump_like);
            textView.setText(String.valueOf(entity.getLikeCount()));
            String url;
            // Only the first of several comma-separated image URLs is loaded, so "a.jpg,b.jpg"
            // loads "a.jpg"; a URL with no comma is used as it is.
            if (entity.getUrl().contains(",")) {
                int indexOf = entity.getUrl().indexOf(",");
                url = entity.getUrl().substring(0, indexOf);
            } else {
                url = entity.getUrl();
            }
            // The image is scaled to the target ImageView by PicassoResizeTransformation, with a
            // placeholder while it loads and a fallback icon if it fails.
            Picasso.with(mContext)
                    .load(url)
                    .error(R.mipmap.icon_pro_bg)
                    .placeholder(R.drawable.icon_photo_placeholder)
                    .transform(new PicassoResizeTransformation(mContext, imageView))
                    .into(imageView);
            Drawable drawable;
            // Status 1 marks the entry as liked and selects the filled thumb icon with
            // color_FFA100 text; any other status gets the plain icon with color_9A9A9A.
            if (entity.getStatus() == 1) {
                drawable = mContext.getResources().getDrawable(R.mipmap.icon_pro_thump_ed);
            } else {
                drawable = mContext.getResources().getDrawable(R.mipmap.icon_pro_thump);
            }
            // Bounds are set by hand from the drawable's minimum size because
            // setCompoundDrawables, unlike its WithIntrinsicBounds variant, uses the bounds the
            // drawable already has.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(drawable, null, null, null);
            // The 5dp gap between icon and count is converted to pixels by DisplayUtil.dpTopx.
            textView.setCompoundDrawablePadding(DisplayUtil.dpTopx(5));
            textView.setTextColor(entity.getStatus() == 1 ? mContext.getResources().getColor(R.color.color_FFA100) : mContext.getResources().getColor(R.color.color_9A9A9A));
        } else if (entity.getIsShow() == 1) {
            layoutTextAndPic.setVisibility(View.GONE);
            layoutText.setVisibility(View.VISIBLE);
            layoutVideo.setVisibility(View.GONE);
            original_layout.setVisibility(View.VISIBLE);
            holder.setOnClickListener(R.id.text_thump_like, new SuperBaseAdapter.OnItemChildClickListener());
            holder.setOnClickListener(R.id.text_pro_comment, new SuperBaseAdapter.OnItemChildClickListener());
            TextView textView = holder.getView(R.id.text_thump_like);
            // A null or empty title is set as an empty string, which clears a title left from an
            // earlier bind.
            holder.setText(R.id.text_recomment_title, TextUtils.isEmpty(entity.getTitle()) ? "" : entity.getTitle());
            if (TextUtils.isEmpty(entity.getReference())) {
                holder.getView(R.id.text_recomment_source).setVisibility(View.GONE);
            } else {
                holder.getView(R.id.text_recomment_source).setVisibility(View.VISIBLE);
                String reference = entity.getReference();
                if (reference.length() > 5) {
                    holder.setText(R.id.text_recomment_source, reference.substring(0, 5) + "...");
                } else {
                    holder.setText(R.id.text_recomment_source, reference);
                }
            }

            if (TextUtils.isEmpty(entity.getAbstracts())) {
                holder.setText(R.id.text_recomment_content, entity.getContent());
            } else {
                holder.setText(R.id.text_recomment_content, entity.getAbstracts());
            }
            holder.setText(R.id.text_recommend_time, entity.getTime());
            holder.setText(R.id.text_pro_comment, String.valueOf(entity.getCommentsNum()));
            textView.setText(String.valueOf(entity.getLikeCount()));
            Drawable drawable;
            if (entity.getStatus() == 1) {
                drawable = mContext.getResources().getDrawable(R.mipmap.icon_pro_thump_ed);
            } else {
                drawable = mContext.getResources().getDrawable(R.mipmap.icon_pro_thump);
            }
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(drawable, null, null, null);
            textView.setCompoundDrawablePadding(DisplayUtil.dpTopx(5));
            textView.setTextColor(entity.getStatus() == 1 ? mContext.getResources().getColor(R.color.color_FFA100) : mContext.getResources().getColor(R.color.color_9A9A9A));
        } else if (entity.getIsShow() == 2) {
            layoutTextAndPic.setVisibility(View.GONE);
            layoutText.setVisibility(View.GONE);
            layoutVideo.setVisibility(View.VISIBLE);
            // original_layout is hidden only in this branch, and no like or comment click targets
            // are registered here.
            original_layout.setVisibility(View.GONE);
            ImageView imageView = holder.getView(R.id.video_player_iv);
            // Only the cover image is loaded into the row, with its own video placeholder and the
            // same error icon as the picture branch.
            Picasso.with(mContext)
                    .load(entity.getCoverUrl())
                    .error(R.mipmap.icon_pro_bg)
                    .placeholder(R.drawable.icon_video_placeholder)
                    .into(imageView);//加载封面
        }
    }

    /**
     * Every data row uses the same layout; the type choice is made inside convertData by toggling
     * sections, not by view type.
     */
    @Override
    public int getDataItemViewLayoutId(int viewType, Object o) {
        return R.layout.item_recomment_layout;
    }

}
