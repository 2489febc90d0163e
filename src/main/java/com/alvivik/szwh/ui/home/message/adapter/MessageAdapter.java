package com.alvivik.szwh.ui.home.message.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.alvivik.baselib.util.DisplayUtil;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWithEmptyPageAdapter;
import com.alvivik.szwh.ui.home.message.bean.MessageBean;
import com.alvivik.szwh.ui.util.glide.GlideRoundTransform;
import com.squareup.picasso.Picasso;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

/**
 * 消息首页
 */

public class MessageAdapter extends BaseWithEmptyPageAdapter<MessageBean> {

    public MessageAdapter(Context context, List<MessageBean> dataList) {
        super(context, dataList);
    }

    @Override
    public void convertData(BaseViewHolder holder, Object data, int position) {
        ImageView imageView = holder.getView(R.id.message_img_icon);
        TextView text_message_tyname = holder.getView(R.id.text_message_tyname);
        TextView text_message_time = holder.getView(R.id.text_message_time);
        TextView text_message_content = holder.getView(R.id.text_message_content);
        View view_item_red_point = holder.getView(R.id.view_item_red_point);
        TextView text_body_staus = holder.getView(R.id.text_body_staus);
        // Reset on every bind because holders are reused. Only the "kqqd" case shows it again.
        text_body_staus.setVisibility(View.GONE);
        MessageBean messageBean = dataList.get(position);
        if (messageBean != null) {
            text_message_time.setText(TextUtils.isEmpty(messageBean.getWarningTime()) ? "" : messageBean.getWarningTime());
            if (!TextUtils.isEmpty(messageBean.getType())) {
                // There is no default case. For an unknown type the image keeps whatever the
                // reused view last showed.
                switch (messageBean.getType()) {
                    case "transport":
                        imageView.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_cph));
                        break;
                    case "laboratory":
                        imageView.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_ypbh));
                        break;
                    case "environmental":
                        imageView.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_hbjc));
                        break;
                    case "safetyhat"://安全帽
                        // Shows the head image center-cropped with rounded corners at 50dp square.
                        // Placeholder, error and null-URL fallback all use the default head icon.
                        Glide.with(mContext)
                                .load(messageBean.getHeadImageUrl())
                                .transform(new CenterCrop(mContext), new GlideRoundTransform(mContext, 5))
                                .error(R.mipmap.icon_head_default)
                                .placeholder(R.mipmap.icon_head_default)
                                .fallback(R.mipmap.icon_head_default)
                                .override(DisplayUtil.dpTopx(50), DisplayUtil.dpTopx(50))
                                .crossFade()
                                .dontAnimate()
                                .into(imageView);
                        // Replaces the warning time set above with the show time for this type
                        // only.
                        text_message_time.setText(TextUtils.isEmpty(messageBean.getShowTime()) ? "" : messageBean.getShowTime());
                        break;
                    case "kqqd"://体温异常
                        imageView.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_twjc));
                        text_body_staus.setVisibility(View.VISIBLE);
                        text_body_staus.setText("异常");
                        break;
                    case "equipment":
                        // An empty URL shows the local device icon instead of a network load.
                        if (TextUtils.isEmpty(messageBean.getHeadImageUrl())) {
                            imageView.setImageResource(R.mipmap.icon_yjmsg_device);
                        } else {
                            Picasso.with(mContext)
                                    .load(messageBean.getHeadImageUrl())
                                    .into(imageView);
                        }
                        break;
                }
            }
            // Status "1" marks the message as unread. INVISIBLE rather than GONE keeps the dot's
            // space, so the text does not shift between rows.
            if (!TextUtils.isEmpty(messageBean.getStatus()) && messageBean.getStatus().equals("1")) {
                view_item_red_point.setVisibility(View.VISIBLE);
            } else {
                view_item_red_point.setVisibility(View.INVISIBLE);
            }
            text_message_tyname.setText(TextUtils.isEmpty(messageBean.getTitle()) ? "" : messageBean.getTitle());
            text_message_content.setText(TextUtils.isEmpty(messageBean.getContent()) ? "" : messageBean.getContent());
        }
    }

    @Override
    public int getDataItemViewLayoutId(int position, Object item) {
        return R.layout.layout_message_item;
    }


}
