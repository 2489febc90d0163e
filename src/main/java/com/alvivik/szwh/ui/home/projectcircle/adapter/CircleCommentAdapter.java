/*
 * Renders project-circle comment rows into layout_circle_comment, with three display styles chosen
 * by the isDetail, isRecommend and isCircle flags, which callers set before binding. convert reads
 * each CircleCommentBean by position and fills the name, time and content, attached pictures, and
 * a nested RecyclerView of child comments backed by RecommendComAdapter. Taps on a nested row go
 * to OnRecommendClick with both the outer and the inner position. Because the flags are read at
 * bind time, a change to a flag affects only rows bound after it.
 */
package com.alvivik.szwh.ui.home.projectcircle.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvivik.baselib.base.BaseAdapter;
import com.alvivik.baselib.picture.PicturePreviewActivity;
import com.alvivik.baselib.util.DisplayUtil;
import com.alvivik.road.construction.lib.ui.view.media.bean.ImageBean;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.home.projectcircle.bean.CircleCommentBean;
import com.alvivik.szwh.ui.view.FormActionAddLayout;
import com.alvivik.szwh.ui.view.adapter.AddImgAdapter;
import com.alvivik.szwh.ui.view.widget.CircleImageView;
import com.squareup.picasso.Picasso;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CircleCommentAdapter extends BaseAdapter<CircleCommentBean>{
    /**
     * When true, rows get the select_pressed_item background and a divider under every row except
     * the last; when false they get the gray background.
     */
    private boolean isDetail = false;
    /**
     * When true, the like/comment bar shows and rows bind from the commentsUser fields with like
     * and comment counts, instead of fromUserName, a reply target and pictures.
     */
    private boolean isRecommend = false;
    /**
     * Compact style: hides the avatar, the upper time and the reply block, and shows the time in
     * commentTimes and the content in commentContents.
     */
    private boolean isCircle = false;
    /**
     * May stay null, in which case taps on nested reply rows are dropped.
     */
    private OnRecommendClick onRecommendClick;
    private OnRecommendChildClick onRecommendChildClick;

    public boolean isDetail() {
        return isDetail;
    }

    public void setDetail(boolean detail) {
        isDetail = detail;
    }

    public boolean isRecommend() {
        return isRecommend;
    }

    public void setRecommend(boolean recommend) {
        isRecommend = recommend;
    }

    public boolean isCircle() {
        return isCircle;
    }

    public void setCircle(boolean circle) {
        isCircle = circle;
    }

    public CircleCommentAdapter(Context context, List<CircleCommentBean> dataList) {
        super(context, dataList);
    }

    public void setOnRecommendClick(OnRecommendClick onRecommendClick) {
        this.onRecommendClick = onRecommendClick;
    }

    public void setOnRecommendChildClick(OnRecommendChildClick onRecommendChildClick) {
        this.onRecommendChildClick = onRecommendChildClick;
    }

    @Override
    protected int getItemViewLayoutId(int viewType, Object item) {
        return R.layout.layout_circle_comment;
    }

    @Override
    protected void convert(BaseViewHolder holder, Object t, int position) {
        super.convert(holder, t, position);
        FormActionAddLayout showCommentPic = holder.getView(R.id.show_comment_pic);
        CircleImageView headImage = holder.getView(R.id.circle_comment_head);
        LinearLayout linLayout = holder.getView(R.id.lin_comment_layout);
        // getDrawable is called on every bind, so each row gets its own drawable instance for its
        // press state.
        linLayout.setBackground(isDetail?mContext.getResources().getDrawable(R.drawable.select_pressed_item):mContext.getResources().getDrawable(R.drawable.select_pressed_item_gray));
        View viewLine = holder.getView(R.id.view_comment_line);
        // The divider shows only in detail mode and not on the final row: with 3 items, positions
        // 0 and 1 get it and position 2 does not.
        viewLine.setVisibility(isDetail&&position!=dataList.size()-1?View.VISIBLE:View.GONE);
        View linLike = holder.getView(R.id.lin_thump_layout);
        linLike.setVisibility(isRecommend ?View.VISIBLE:View.GONE);
        TextView textCommentReply = holder.getView(R.id.text_comment_reply);
        TextView textReplyname = holder.getView(R.id.text_reply_name);
        RecyclerView replyRecycler = holder.getView(R.id.recycler_comment_reply);
        TextView commentUname = holder.getView(R.id.text_comment_uname);
        TextView commentTime = holder.getView(R.id.text_comment_time);
        TextView commentTimes = holder.getView(R.id.text_comment_times);
        TextView commentContents = holder.getView(R.id.text_comment_contents);
        TextView commentContent = holder.getView(R.id.text_comment_content);
        TextView replyTextParent = holder.getView(R.id.text_comment_reply_parent);
        LinearLayout linLayoutRe = holder.getView(R.id.lin_comment_reply);
        RelativeLayout linComment = holder.getView(R.id.lin_comment);
        LinearLayout linReply = holder.getView(R.id.lin_reply);

        // A null entry skips all binding, leaving the recycled holder's views as its previous row
        // set them.
        CircleCommentBean bean = dataList.get(position);
        if (null!=bean){
            // Both branches set the same five views' visibility, so a recycled holder does not
            // keep the other style's layout.
            if (isCircle){
                headImage.setVisibility(View.GONE);
                commentTime.setVisibility(View.GONE);
                linReply.setVisibility(View.GONE);
                commentContents.setVisibility(View.VISIBLE);
                commentTimes.setVisibility(View.VISIBLE);
                linLayoutRe.setPadding(0,0,0,0);
            }else {
                headImage.setVisibility(View.VISIBLE);
                commentTime.setVisibility(View.VISIBLE);
                linReply.setVisibility(View.VISIBLE);
                commentContents.setVisibility(View.GONE);
                commentTimes.setVisibility(View.GONE);
            }
            // Plain comment path: the author comes from fromUserName and the avatar from
            // headImage, followed by an optional reply target, pictures and child comments.
            if (!isRecommend){
                Picasso.with(mContext)
                        .load(bean.getHeadImage())
                        .error(R.mipmap.icon_user_header)
                        .placeholder(R.mipmap.icon_user_header)
                        .into(headImage);
                // Each text falls back to an empty string when the bean value is null or empty.
                commentUname.setText(TextUtils.isEmpty(bean.getFromUserName())?"":bean.getFromUserName());
                commentTime.setText(TextUtils.isEmpty(bean.getCreateTime())?"":bean.getCreateTime());
                commentContent.setText(TextUtils.isEmpty(bean.getContent())?"":bean.getContent());
                if (isCircle){
                    // Circle style appends a separator to the name just set, so a name "A" becomes
                    // "A : ", and it repeats the content and time in the compact views.
                    commentUname.setText(commentUname.getText().toString()+" : ");
                    commentContents.setText(TextUtils.isEmpty(bean.getContent())?"":bean.getContent());
                    commentTimes.setText(TextUtils.isEmpty(bean.getCreateTime())?"":bean.getCreateTime());
                }
                // A nonzero parentId marks a reply; the row then shows the reply label and the
                // addressed user's name followed by a full-width colon.
                if (bean.getParentId()!=0){
                    textCommentReply.setVisibility(View.VISIBLE);
                    textReplyname.setVisibility(View.VISIBLE);
                    textReplyname.setText(bean.getToUserName()+"：");
                    // In circle style a reply swaps the plain comment block for linReply, which
                    // shows the sender in replyTextParent and the addressee with " :" in place of
                    // the name set just above.
                    if (isCircle){
                        linComment.setVisibility(View.GONE);
                        linReply.setVisibility(View.VISIBLE);
                        replyTextParent.setText(TextUtils.isEmpty(bean.getFromUserName())?"":bean.getFromUserName()+" ");
                        textReplyname.setText(bean.getToUserName()+" :");
                        commentContent.setText(TextUtils.isEmpty(bean.getContent())?"":bean.getContent());
                        commentTimes.setText(TextUtils.isEmpty(bean.getCreateTime())?"":bean.getCreateTime());
                    }
                }else {
                    // linComment is shown again here because a recycled holder may have hidden it
                    // for a circle reply.
                    textCommentReply.setVisibility(View.GONE);
                    textReplyname.setVisibility(View.GONE);
                    linComment.setVisibility(View.VISIBLE);
                }
                // The picture grid shows only when fileList has at least one entry; otherwise it
                // is hidden, so a recycled row does not keep old pictures.
                if (!isRecommend&&null!=bean.getFileList()&&bean.getFileList().size()>0){
                    showCommentPic.setVisibility(View.VISIBLE);
                    showCommentPic.setHideDelete(true);
                    // Two parallel lists are built from the same URLs, ImageBeans for the grid and
                    // plain strings for the preview, so index i in one matches index i in the
                    // other.
                    List<String> picList = new ArrayList<>();
                    List<ImageBean> stringList = new ArrayList<>();
                    for (int i = 0; i < bean.getFileList().size(); i++) {
                        ImageBean imageBean = new ImageBean();
                        imageBean.setImgUrl(bean.getFileList().get(i).getUrl());
                        stringList.add(imageBean);
                        picList.add(imageBean.getImgUrl());
                    }
                    showCommentPic.addPictureDataSetChanged(stringList);
                    // Tapping picture n opens PicturePreviewActivity at index n of picList; the
                    // add and delete callbacks are empty, and delete buttons are hidden by
                    // setHideDelete(true) above.
                    showCommentPic.setOnClickItemListener(new AddImgAdapter.OnClickItemListener() {
                        @Override
                        public void onClickPicture(int position) {
                            PicturePreviewActivity.actionStart(mContext,picList,position);
                        }

                        @Override
                        public void onClickAddPicture() {

                        }

                        @Override
                        public void onDeletePicture(int position) {

                        }
                    });

                }else {
                    showCommentPic.setVisibility(View.GONE);
                }


                // A new LinearLayoutManager and RecommendComAdapter are created each time a row
                // with child comments is bound.
                if (null!=bean.getCommentsList()&&bean.getCommentsList().size()>0){
                    replyRecycler.setVisibility(View.VISIBLE);
                    replyRecycler.setLayoutManager(new LinearLayoutManager(mContext));
                    RecommendComAdapter recommendComAdapter = new RecommendComAdapter(mContext, bean.getCommentsList());
                    replyRecycler.setAdapter(recommendComAdapter);
                    recommendComAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position1) {
                            // position is the outer row captured from convert and position1 the
                            // nested row: tapping the second reply under row 4 calls
                            // onItemClick(view, 4, 1).
                            if (null!=onRecommendClick){
                                onRecommendClick.onItemClick(view,position,position1);
                            }
                        }
                    });
                }else {
                    replyRecycler.setVisibility(View.GONE);
                }




            }else {
                // Recommend path: the like and comment counters are registered for child clicks,
                // and the author and avatar come from commentsUser and commentsUserHead.
                holder.setOnClickListener(R.id.text_thump_like, new OnItemChildClickListener());
                holder.setOnClickListener(R.id.text_pro_comment, new OnItemChildClickListener());
                Picasso.with(mContext)
                        .load(bean.getCommentsUserHead())
                        .error(R.mipmap.icon_user_header)
                        .placeholder(R.mipmap.icon_user_header)
                        .into(headImage);
                commentUname.setText(TextUtils.isEmpty(bean.getCommentsUser())?"":bean.getCommentsUser());
                commentTime.setText(TextUtils.isEmpty(bean.getCreateTime())?"":bean.getCreateTime());
                commentContent.setText(TextUtils.isEmpty(bean.getContent())?"":bean.getContent());
                TextView textThumpLike = holder.getView(R.id.text_thump_like);
                TextView textProComment = holder.getView(R.id.text_pro_comment);
                textThumpLike.setText(String.valueOf(bean.getLikeCount()));
                // The comment count is the size of commentsList, or "0" when that list is null or
                // empty.
                textProComment.setText(null!=bean.getCommentsList()&&bean.getCommentsList().size()>0?String.valueOf(bean.getCommentsList().size()):"0");
                // A status of 0 picks the gray thumb icon and color_9A9A9A; any other value picks
                // icon_pro_thump_ed and color_FFA100.
                Drawable drawable =bean.getStatus()==0?mContext.getResources().getDrawable(R.mipmap.icon_pro_thump):mContext.getResources().getDrawable(R.mipmap.icon_pro_thump_ed);
                // setCompoundDrawables draws with the drawable's existing bounds, so they are set
                // to its intrinsic minimum size first.
                drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                textThumpLike.setCompoundDrawables(drawable,null,null,null);
                textThumpLike.setCompoundDrawablePadding(DisplayUtil.dpTopx(5));
                textThumpLike.setTextColor(bean.getStatus()==0?mContext.getResources().getColor(R.color.color_9A9A9A):mContext.getResources().getColor(R.color.color_FFA100));


                // In recommend style, child comments are listed only when isCircle is false, and
                // the nested adapter is told that it is in recommend mode.
                if (!isCircle){
                    if (null!=bean.getCommentsList()&&bean.getCommentsList().size()>0){
                        replyRecycler.setVisibility(View.VISIBLE);
                        replyRecycler.setLayoutManager(new LinearLayoutManager(mContext));
                        RecommendComAdapter recommendComAdapter = new RecommendComAdapter(mContext, bean.getCommentsList());
                        recommendComAdapter.setRecommend(isRecommend);
                        replyRecycler.setAdapter(recommendComAdapter);
                        recommendComAdapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position1) {
                                if (null!=onRecommendClick){
                                    onRecommendClick.onItemClick(view,position,position1);
                                }
                            }
                        });
                    }else {
                        replyRecycler.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Reports a tap on a nested reply, with parentPosition as the outer row and position as the
     * reply's index within that row.
     */
    public interface OnRecommendClick{
        void onItemClick(View view,int parentPosition,int position);
    }

    /**
     * Has the same shape as OnRecommendClick and is kept by setOnRecommendChildClick.
     */
    public interface OnRecommendChildClick{
        void onChildItemClick(View view,int parentPosition,int position);
    }



}
