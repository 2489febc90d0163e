/*
 * Binds circle message notices into item_circle_message rows; the empty-page handling belongs to
 * BaseWithEmptyPageAdapter. convertData fills the avatar, name, time, an unread dot and two text
 * lines from each CircleMsgBean. The isComment flag, set by the caller before binding, decides
 * whether those lines show remindUser and content, or sign and the comment text.
 */
package com.alvivik.szwh.ui.home.projectcircle.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWithEmptyPageAdapter;
import com.alvivik.szwh.ui.home.projectcircle.bean.CircleMsgBean;
import com.alvivik.szwh.ui.view.widget.CircleImageView;
import com.squareup.picasso.Picasso;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

public class CircleMsgAdapter extends BaseWithEmptyPageAdapter<CircleMsgBean>{
    /**
     * false: the reminder line shows remindUser and the body shows content; true: the reminder
     * line shows sign and the body prefers commentsContent.
     */
    private boolean isComment = false;

    public boolean isComment() {
        return isComment;
    }

    public void setComment(boolean comment) {
        isComment = comment;
    }

    public CircleMsgAdapter(Context context, List<CircleMsgBean> dataList) {
        super(context, dataList);
    }

    @Override
    public int getDataItemViewLayoutId(int viewType, Object item) {
        return R.layout.item_circle_message;
    }

    @Override
    public void convertData(BaseViewHolder holder, Object t, int position) {
        CircleImageView msgUser = holder.getView(R.id.circle_msg_user);
        TextView msgName = holder.getView(R.id.text_circle_msg_name);
        TextView msgTime = holder.getView(R.id.text_circle_msg_time);
        TextView msgReminder = holder.getView(R.id.text_circle_msg_reminder);
        TextView msgContent = holder.getView(R.id.text_circle_msg_content);
        View viewPoint = holder.getView(R.id.view_point_circle);
        CircleMsgBean bean = dataList.get(position);
        if (null!=bean){
            // An isRead of 0 shows the unread dot, and any other value hides it, so a recycled row
            // never keeps a stale dot.
            viewPoint.setVisibility(bean.getIsRead()==0?View.VISIBLE:View.GONE);
            Picasso.with(mContext)
                    .load(bean.getHeadImage())
                    .error(R.mipmap.icon_user_header)
                    .placeholder(R.mipmap.icon_user_header)
                    .into(msgUser);
            msgName.setText(TextUtils.isEmpty(bean.getFullname())?"":bean.getFullname());
            if (!isComment){
                msgTime.setText(TextUtils.isEmpty(bean.getTime())?"":bean.getTime());
                msgReminder.setText(TextUtils.isEmpty(bean.getRemindUser())?"":bean.getRemindUser());
                msgContent.setText(TextUtils.isEmpty(bean.getContent())?"":bean.getContent());
            }else {
                msgTime.setText(TextUtils.isEmpty(bean.getTime())?"":bean.getTime());
                msgReminder.setText(TextUtils.isEmpty(bean.getSign())?"":bean.getSign());
                // When commentsContent is null or empty the post's circleContent is shown instead:
                // commentsContent "" with circleContent "X" shows "X".
                msgContent.setText(TextUtils.isEmpty(bean.getCommentsContent())?bean.getCircleContent():bean.getCommentsContent());

            }
        }
    }
}
