/*
 * Renders each VideoBean as a row with a name, a thumbnail and a play button, and reports play
 * taps to an optional OnClickPlayListener. Every row uses the road_item_video layout. convertData
 * reads the bean by position from dataList, sets the name with null turned to empty, loads the
 * thumbnail through Picasso, and wires the play button. The listener may be set at any time,
 * because each click reads the field when it fires.
 */
package com.alvivik.road.construction.lib.ui.home.video;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvivik.baselib.util.AppUtil;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseWithEmptyAdapter;
import com.squareup.picasso.Picasso;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

/*
* 视频列表
* */
public class VideoListAdapter extends BaseWithEmptyAdapter<VideoBean> {
    private OnClickPlayListener listener;

    public void setListener(OnClickPlayListener listener) {
        this.listener = listener;
    }

    public VideoListAdapter(Context context, List<VideoBean> dataList) {
        super(context, dataList);
    }

    @Override
    public int getDataItemViewLayoutId(int position, Object item) {
        return R.layout.road_item_video;
    }

    @Override
    public void convertData(final BaseViewHolder holder, Object item, int position) {
        TextView tvVideoname = (TextView) holder.getView(R.id.tv_video_name);
        final ImageView imgThumb = (ImageView) holder.getView(R.id.img_thumb);
        ImageView imgPlay = (ImageView) holder.getView(R.id.img_play);
        final VideoBean videoBean = dataList.get(position);
        tvVideoname.setText(convertEmptyIfNull(videoBean.getVideoName()));
        // The thumbnail is loaded only for a non-empty URL starting with "http"; otherwise
        // imgThumb shows the default image.
        if (!AppUtil.isEmpty(videoBean.getVideoImg()) && videoBean.getVideoImg().startsWith("http")) {
            //第一个是显示地址，第二个是加载失败时的图片，第三个是占位图片
            Picasso.with(mContext).load(videoBean.getVideoImg())
                    .error(R.mipmap.index_bg1)
                    .placeholder(R.mipmap.index_bg1)
                    .into(imgThumb);
        } else {
            // Rows are recycled, so an earlier Picasso request for this ImageView is cancelled;
            // otherwise it could finish later and replace the default image with another row's
            // thumbnail.
            Picasso.with(mContext).cancelRequest(imgThumb);
            imgThumb.setImageResource(R.mipmap.index_bg1);
        }


        // A new click listener is set on every bind, replacing the one from the holder's previous
        // row, so each tap sends this bean's live URL.
        imgPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps are ignored; the row's container view is passed as
                // the popup anchor.
                if (listener != null)
                    listener.onPlayClick(holder.getView(R.id.layout_container), videoBean.getLiveUrl());
            }
        });
    }

    public interface OnClickPlayListener {
        /*
         * @param anchor 用于popupWindow Anchor
         * */
        void onPlayClick(View anchor, String url);
    }
}
