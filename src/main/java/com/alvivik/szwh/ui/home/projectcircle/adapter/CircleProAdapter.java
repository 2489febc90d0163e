/*
 * Binds each post row of the project feed from a CircleDataBean: author avatar and name, project,
 * tender, category, text, time, like and comment counts, a processing badge, the attached media
 * and a nested list of comments. Row data is read from dataList by position, and every visibility
 * is set on both branches so that a recycled row does not keep another post's state. The media
 * area shows either one video cover or an image grid, chosen only by the first file's URL. Clicks
 * inside a row go two ways: three child views go through the base adapter's item-child click
 * mechanism, and a tap on a nested comment goes to OnCommentItemClickListener with both the row
 * index and the comment index.
 */
package com.alvivik.szwh.ui.home.projectcircle.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvivik.baselib.picture.PicturePreviewActivity;
import com.alvivik.baselib.util.DisplayUtil;
import com.alvivik.road.construction.lib.ui.view.media.bean.ImageBean;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWithEmptyPageAdapter;
import com.alvivik.szwh.constant.Constants;
import com.alvivik.szwh.ui.home.projectcircle.bean.CircleDataBean;
import com.alvivik.szwh.ui.home.projectcircle.bean.FileDealBean;
import com.alvivik.szwh.ui.view.FormActionAddLayout;
import com.alvivik.szwh.ui.view.adapter.AddImgAdapter;
import com.alvivik.szwh.ui.view.widget.CircleImageView;
import com.squareup.picasso.Picasso;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class CircleProAdapter extends BaseWithEmptyPageAdapter<CircleDataBean> {
    /**
     * Optional receiver for taps on nested comments; it may stay null, and the click handler
     * checks for null before calling it.
     */
    private OnCommentItemClickListener onCommentItemClickListener;
    /**
     * When true, each bind limits the post text to three lines with an end ellipsis; when false,
     * the bind leaves the text view's line settings as they are.
     */
    private boolean isEllipsize=false;

    public CircleProAdapter(Context contex, List<CircleDataBean> data) {
        super(contex, data);
    }

    @Override
    public int getDataItemViewLayoutId(int viewType, Object item) {

        return R.layout.layout_circle_list;
    }

    @Override
    public void convertData(BaseViewHolder holder, Object item, int position) {
        // The comment count, the like count and the video area are registered with
        // SuperBaseAdapter's item-child click listener, so the host handles those taps through the
        // base adapter rather than here.
        holder.setOnClickListener(R.id.text_pro_comment, new SuperBaseAdapter.OnItemChildClickListener());
        holder.setOnClickListener(R.id.text_thump_like, new SuperBaseAdapter.OnItemChildClickListener());
        holder.setOnClickListener(R.id.lin_show_video, new SuperBaseAdapter.OnItemChildClickListener());
        LinearLayout lin_comment_content = holder.getView(R.id.lin_comment_content);
        RecyclerView recycler_comment = holder.getView(R.id.recycler_comment);
        FormActionAddLayout show_pub_pic = holder.getView(R.id.show_pub_pic);
        RelativeLayout lin_show_video = holder.getView(R.id.lin_show_video);
        CircleImageView circle_pro_user = holder.getView(R.id.circle_pro_user);
        TextView text_circle_pub_name = holder.getView(R.id.text_circle_pub_name);
        TextView text_circle_proname = holder.getView(R.id.text_circle_proname);
        TextView text_circle_content = holder.getView(R.id.text_circle_content);
        ImageView iv_pro_circle_deal = holder.getView(R.id.iv_pro_circle_deal);
        TextView text_thump_like = holder.getView(R.id.text_thump_like);
        TextView text_pro_comment = holder.getView(R.id.text_pro_comment);
        TextView text_circle_type = holder.getView(R.id.text_circle_type);
        TextView text_circle_type_margin = holder.getView(R.id.text_circle_type_margin);
        TextView text_circle_tender = holder.getView(R.id.text_circle_tender);
        TextView text_circle_time = holder.getView(R.id.text_circle_time);
        // The bean comes from dataList at this position, not from the item parameter; the nested
        // listeners below capture it and the position.
        CircleDataBean circleDataBean = dataList.get(position);
        ImageView image_video_pic = holder.getView(R.id.image_video_pic);

        if (isEllipsize){
            text_circle_content.setMaxLines(3);
            text_circle_content.setEllipsize(TextUtils.TruncateAt.END);
        }

        if (circleDataBean != null) {
            text_circle_tender.setText(TextUtils.isEmpty(circleDataBean.getTenderName()) ? "" : circleDataBean.getTenderName());
            // Picasso shows the default user header while loading and also when the avatar fails
            // or its URL cannot be loaded.
            Picasso.with(mContext).load(circleDataBean.getHeadImage())
                    .error(R.mipmap.icon_user_header)
                    .placeholder(R.mipmap.icon_user_header)
                    .into(circle_pro_user);
            // "0" hides the status badge and shows the margin spacer. "2" shows the dealt icon,
            // and any other non-empty value shows the undealt icon. A null or empty value is shown
            // the same as "0".
            if (!TextUtils.isEmpty(circleDataBean.getIsProcessing())) {
                if (circleDataBean.getIsProcessing().equals("0")) {
                    iv_pro_circle_deal.setVisibility(View.GONE);
                    text_circle_type_margin.setVisibility(View.VISIBLE);
                } else {
                    iv_pro_circle_deal.setVisibility(View.VISIBLE);
                    iv_pro_circle_deal.setImageDrawable(circleDataBean.getIsProcessing().equals("2") ? mContext.getResources().getDrawable(R.mipmap.icon_pro_dealed):mContext.getResources().getDrawable(R.mipmap.icon_pro_undeal));
                    text_circle_type_margin.setVisibility(View.GONE);
                }
            } else {
                iv_pro_circle_deal.setVisibility(View.GONE);
                text_circle_type_margin.setVisibility(View.VISIBLE);
            }
            text_circle_pub_name.setText(TextUtils.isEmpty(circleDataBean.getFullname()) ? "" : circleDataBean.getFullname());
            text_circle_proname.setText(TextUtils.isEmpty(circleDataBean.getProjectName()) ? "" : circleDataBean.getProjectName());
            text_circle_type.setText(TextUtils.isEmpty(circleDataBean.getDicValue()) ? "" : circleDataBean.getDicValue());
            text_circle_content.setText(TextUtils.isEmpty(circleDataBean.getContent()) ? "" : circleDataBean.getContent());
            text_circle_time.setText(TextUtils.isEmpty(circleDataBean.getCreateTime()) ? "" : "发表于" + circleDataBean.getCreateTime());
            text_thump_like.setText(String.valueOf(circleDataBean.getLikeCount()));

            Drawable status_thump;
            if (circleDataBean.getStatus() == 0) {// 0 未点赞  1 点赞
                status_thump = mContext.getResources().getDrawable(R.mipmap.icon_pro_thump);
            } else {
                status_thump = mContext.getResources().getDrawable(R.mipmap.icon_pro_thump_ed);
            }
            // setCompoundDrawables uses the drawable's own bounds, so they are set to its minimum
            // size first; without this the icon would be drawn with empty bounds and would not
            // appear.
            status_thump.setBounds(0, 0, status_thump.getMinimumWidth(), status_thump.getMinimumHeight());
            text_thump_like.setCompoundDrawables(status_thump, null, null, null);
            text_thump_like.setCompoundDrawablePadding(DisplayUtil.dpTopx(5));

            // The like text colour follows the same status as the icon: status 0 uses the grey
            // resource, and any other value uses the highlight resource.
            text_thump_like.setTextColor(circleDataBean.getStatus() == 0 ? mContext.getResources().getColor(R.color.color_9A9A9A) : mContext.getResources().getColor(R.color.color_FFA100));
            text_pro_comment.setText(String.valueOf(circleDataBean.getCommentsNum()));

            // A null or empty file list hides both the video area and the image grid, in the else
            // branch.
            if (circleDataBean.getFileList() != null && circleDataBean.getFileList().size() > 0) {
                // Only the first file is checked. If its URL contains "mp4" anywhere, the whole
                // post is shown as a single video using the post's cover URL, and any other files
                // are not shown.
                if (circleDataBean.getFileList().get(0).getUrl().contains("mp4")){
                    show_pub_pic.setVisibility(View.GONE);
                    lin_show_video.setVisibility(View.VISIBLE);
                    image_video_pic.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    Picasso.with(mContext).load(circleDataBean.getCoverUrl())
                            .error(R.mipmap.icon_pro_bg)
                            .placeholder(R.drawable.icon_video_placeholder)
                            .into(image_video_pic);
                }else {
                    lin_show_video.setVisibility(View.GONE);
                    show_pub_pic.setVisibility(View.VISIBLE);
                    show_pub_pic.setHideDelete(true);
                    // Every file URL is copied, in order, into the grid beans and into
                    // review_pic_list. The grid index passed to onClickPicture is therefore also
                    // the index into the list given to the preview.
                    List<String> review_pic_list = new ArrayList<>();
                    List<ImageBean> list = new ArrayList<>();
                    for (int i = 0; i < circleDataBean.getFileList().size(); i++) {
                        ImageBean imageBean = new ImageBean();
                        imageBean.setImgUrl(circleDataBean.getFileList().get(i).getUrl());
                        list.add(imageBean);
                        review_pic_list.add(imageBean.getImgUrl());
                    }
                    show_pub_pic.addPictureDataSetChanged(list);
                    show_pub_pic.setOnClickItemListener(new AddImgAdapter.OnClickItemListener() {
                        @Override
                        public void onClickPicture(int position) {
                            // The shared static flag is set to "1" before the preview activity
                            // starts.
                            Constants.PROJECT_CIRCLE_REFRESH = "1";
                            PicturePreviewActivity.actionStart(mContext, review_pic_list, position);
                        }

                        @Override
                        public void onDeletePicture(int position) {

                        }

                        @Override
                        public void onClickAddPicture() {

                        }
                    });
                }

            } else {
                lin_show_video.setVisibility(View.GONE);
                show_pub_pic.setVisibility(View.GONE);
            }

            if (circleDataBean.getProjectCommentsList() != null && circleDataBean.getProjectCommentsList().size() > 0) {
                lin_comment_content.setVisibility(View.VISIBLE);
                // The cast requires recycler_comment's parent to be a LinearLayout; with another
                // parent this line throws ClassCastException. The 10dp margins on all four sides
                // are applied again on every bind.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) recycler_comment.getLayoutParams();
                layoutParams.setMargins(DisplayUtil.dpTopx(10), DisplayUtil.dpTopx(10), DisplayUtil.dpTopx(10), DisplayUtil.dpTopx(10));
                recycler_comment.setLayoutParams(layoutParams);
                recycler_comment.setBackgroundColor(mContext.getResources().getColor(R.color.color_F7F7F7));
                // A new layout manager and a new CircleCommentAdapter are made on every bind, so
                // the nested list always shows the current post's comments.
                recycler_comment.setLayoutManager(new LinearLayoutManager(mContext));

                CircleCommentAdapter adapter = new CircleCommentAdapter(mContext, circleDataBean.getProjectCommentsList());
                adapter.setCircle(true);
                recycler_comment.setAdapter(adapter);

                adapter.setOnItemClickListener(new SuperBaseAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int p) {
                        if (onCommentItemClickListener!=null) {
                            // position is the outer row captured at bind time and p is the index
                            // of the comment within the nested list; they go to the interface as p
                            // and c.
                            onCommentItemClickListener.onCommentItemClick(view, position, p);
                        }
                    }
                });
            } else {
                lin_comment_content.setVisibility(View.GONE);
            }
        }
    }

    public void setOnCommentItemClickListener(OnCommentItemClickListener onCommentItemClickListener) {
        this.onCommentItemClickListener = onCommentItemClickListener;
    }

    /**
     * A callback for a tap on a nested comment: view is the tapped comment view, p is the post row
     * and c is the comment's index within that post.
     */
    public interface OnCommentItemClickListener{
        void onCommentItemClick(View view,int p,int c);
    }

    public boolean isEllipsize() {
        return isEllipsize;
    }

    public void setEllipsize(boolean ellipsize) {
        isEllipsize = ellipsize;
    }
}
