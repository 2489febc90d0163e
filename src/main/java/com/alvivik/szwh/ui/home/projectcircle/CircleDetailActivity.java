/*
 * Shows one project circle post and lets the user like it, comment on it, delete it or end its
 * processing. It loads the post by the "id" extra through ProCircleLogic and fills the header,
 * text, like state, processing badge, media and comment list from the returned CircleDataBean.
 * Each request passes a resource id as its request code, and onSuccessResponse switches on
 * msg.what to route the result, so every call site must use the same id as its case. Delete and
 * finish share one confirmation dialog, and sureType, set just before the dialog opens, picks
 * which request the confirm button sends. After the first load, onResume reloads the post, except
 * on returning from picture preview, which sets a shared flag to skip one reload.
 */
package com.alvivik.szwh.ui.home.projectcircle;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.picture.PicturePreviewActivity;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.baselib.util.DisplayUtil;
import com.alvivik.road.construction.lib.ui.view.media.bean.ImageBean;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWisdomSiteActivity;
import com.alvivik.szwh.constant.Constants;
import com.alvivik.szwh.ui.home.projectcircle.adapter.CircleCommentAdapter;
import com.alvivik.szwh.ui.home.projectcircle.bean.CircleCommentBean;
import com.alvivik.szwh.ui.home.projectcircle.bean.CircleDataBean;
import com.alvivik.szwh.ui.home.projectcircle.bean.CircleLikeBean;
import com.alvivik.szwh.ui.home.projectcircle.bean.FileDealBean;
import com.alvivik.szwh.ui.home.projectcircle.mycamera.CameraPreviewActivity;
import com.alvivik.szwh.ui.util.ClickEffectUtil;
import com.alvivik.szwh.ui.view.FormActionAddLayout;
import com.alvivik.szwh.ui.view.adapter.AddImgAdapter;
import com.alvivik.szwh.ui.view.widget.CircleImageView;
import com.squareup.picasso.Picasso;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CircleDetailActivity extends BaseWisdomSiteActivity {

    @BindView(R.id.rel_circle_layout)
    RelativeLayout relTopLayout;
    @BindView(R.id.circle_pro_user)
    CircleImageView imageUserHeader;
    @BindView(R.id.show_pub_pic)
    FormActionAddLayout addImgLayout;
    @BindView(R.id.lin_show_video)
    RelativeLayout showVideoLayout;
    @BindView(R.id.image_video_pic)
    ImageView imageVideo;
    @BindView(R.id.text_circle_del)
    TextView textDel;
    @BindView(R.id.iv_pro_circle_deal)
    ImageView imageViewDeal;//处理结果图片
    @BindView(R.id.lin_comment_content)
    LinearLayout layoutComment;
    @BindView(R.id.recycler_comment)
    RecyclerView recyclerView;
    /**
     * Comment list adapter backed by dataList; the list is changed in place so
     * notifyDataSetChanged sees the new rows, and item clicks index into the same list.
     */
    private CircleCommentAdapter adapter;
    private List<CircleCommentBean> dataList = new ArrayList<>();
    private ProCircleLogic proCircleLogic;
    /**
     * Post id taken from the "id" extra; when that extra is missing or empty, no detail request is
     * sent and the delete or finish confirm sends nothing.
     */
    private String id;
    @BindView(R.id.text_circle_type)
    TextView textType;//圈子类型
    @BindView(R.id.text_circle_pub_name)
    TextView textPubName;//发布人
    @BindView(R.id.text_circle_proname)
    TextView textProname;//项目名称
    @BindView(R.id.text_circle_content)
    TextView textContent;//内容
    @BindView(R.id.text_circle_time)
    TextView textTime;//时间
    @BindView(R.id.text_thump_like)
    TextView textThumlike;
    @BindView(R.id.text_pro_comment)
    TextView textComment;//评论
    @BindView(R.id.text_circle_tender)
    TextView textTender;
    @BindView(R.id.rel_finish_circle)
    RelativeLayout finishCircle;
    /**
     * 0 means the pending confirmation is a delete and 1 means it ends the process; OnClick sets
     * it right before showDialogTip, and onSureClick reads it.
     */
    private int sureType = 0;
    /**
     * Starts as the "cover_url" extra, is replaced by the post's cover when its first file is a
     * video, and is forwarded to VideoPlayActivity.
     */
    private String coverUrl;
    /**
     * Stays null until the first successful detail response, which is why the video and like
     * handlers check it first.
     */
    private CircleDataBean detailBean;
    /**
     * Set only after the first detail result, so the onResume that follows init does not send a
     * second fetch while the first is outstanding.
     */
    private boolean isInit = false;
    /**
     * True when the "is_come_from_camera" extra is any non-empty string; on a successful delete it
     * makes the screen return RESULT_OK.
     */
    private boolean isComeFromCamera = false;

    @Override
    public int getLayoutID() {
        return R.layout.activity_circle_detail;
    }

    @Override
    public void init() {
        proCircleLogic = registLogic(new ProCircleLogic(this, mContext));
        // The cast requires the parent of these views to be a LinearLayout, or a
        // ClassCastException is thrown; both sections get a 10dp top margin.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) relTopLayout.getLayoutParams();
        layoutParams.topMargin = DisplayUtil.dpTopx(10);
        relTopLayout.setLayoutParams(layoutParams);
        LinearLayout.LayoutParams layoutComp = (LinearLayout.LayoutParams) layoutComment.getLayoutParams();
        layoutComp.topMargin = DisplayUtil.dpTopx(10);
        layoutComment.setLayoutParams(layoutComp);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new CircleCommentAdapter(mContext, dataList);
        adapter.setDetail(true);
        adapter.setCircle(true);
        recyclerView.setAdapter(adapter);

        // The progress indicator and the detail fetch run only when a non-empty "id" extra is
        // present.
        if (getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra("id"))) {
            showProgress();
            id = getIntent().getStringExtra("id");
            if (!TextUtils.isEmpty(getIntent().getStringExtra("cover_url"))) {
                coverUrl = getIntent().getStringExtra("cover_url");
            }
            getDetailData();
            if (!TextUtils.isEmpty(getIntent().getStringExtra("is_come_from_camera"))) {
                isComeFromCamera = true;
            }
        }
        adapter.setOnItemClickListener(new SuperBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // Opens a reply to one comment, passing the post id plus that comment's id as
                // "parentId"; pos indexes dataList, the same list the adapter shows.
                Intent intent = new Intent(mContext, ReplyActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("parentId", String.valueOf(dataList.get(pos).getId()));
                startActivity(intent);
            }
        });
        //监听删除按钮
        setOnSureClickListner(new OnSureClickListner() {
            @Override
            public void onSureClick(View view) {
                if (sureType == 0) {
                    if (!TextUtils.isEmpty(id)) {
                        proCircleLogic.removeCircle(id, R.id.circle_del);
                    }
                } else if (sureType == 1) {
                    if (!TextUtils.isEmpty(id)) {
                        proCircleLogic.processFinish(id, R.id.circle_finish);
                    }
                }
            }
        });
    }

    private void getDetailData() {
        proCircleLogic.selectProjectCircleById(id, R.id.get_circle_detail);
    }

    private void showDetailData() {
        if (detailBean != null) {
            // The creator check compares getCreateBy with the logged-in user id turned into a
            // string, so both must use the same text form.
            boolean isPublish = detailBean.getCreateBy().equals(String.valueOf(proCircleLogic.getUser().getUserId()));
            Picasso.with(mContext).load(detailBean.getHeadImage()).error(R.mipmap.icon_user_header)
                    .placeholder(R.mipmap.icon_user_header).into(imageUserHeader);
            // Null or empty fields are shown as an empty string instead of leaving stale text.
            textPubName.setText(TextUtils.isEmpty(detailBean.getFullname()) ? "" : detailBean.getFullname());
            textProname.setText(TextUtils.isEmpty(detailBean.getProjectName()) ? "" : detailBean.getProjectName());
            textType.setText(TextUtils.isEmpty(detailBean.getDicValue()) ? "" : detailBean.getDicValue());
            textContent.setText(TextUtils.isEmpty(detailBean.getContent()) ? "" : detailBean.getContent());
            // The "发表于" prefix is added only when a time is present, so no bare prefix appears.
            textTime.setText(TextUtils.isEmpty(detailBean.getCreateTime()) ? "" : "发表于" + detailBean.getCreateTime());
            textTender.setText(!TextUtils.isEmpty(detailBean.getTenderName()) ? detailBean.getTenderName() : "");
            textComment.setText(String.valueOf(detailBean.getCommentsNum()));
            textThumlike.setText(String.valueOf(detailBean.getLikeCount()));

            // Status 0 selects icon_pro_thump with grey text; any other value selects
            // icon_pro_thump_ed with color FFA100, and circleLike sends the opposite status on the
            // next tap.
            Drawable drawable = detailBean.getStatus() == 0 ? mContext.getResources().getDrawable(R.mipmap.icon_pro_thump) : mContext.getResources().getDrawable(R.mipmap.icon_pro_thump_ed);
            // 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textThumlike.setCompoundDrawables(drawable, null, null, null);
            textThumlike.setCompoundDrawablePadding(DisplayUtil.dpTopx(5));

            textThumlike.setTextColor(detailBean.getStatus() == 0 ? mContext.getResources().getColor(R.color.color_9A9A9A) :
                    mContext.getResources().getColor(R.color.color_FFA100));

            // A null or empty state leaves the badge as it was. "0" hides it, "2" shows the dealed
            // icon, and any other value shows the undeal icon. For example, "1" on the user's own
            // post shows the undeal badge and the finish button.
            if (!TextUtils.isEmpty(detailBean.getIsProcessing())) {
                if (detailBean.getIsProcessing().equals("0")) {
                    imageViewDeal.setVisibility(View.GONE);
                } else {
                    imageViewDeal.setVisibility(View.VISIBLE);
                    imageViewDeal.setImageDrawable(detailBean.getIsProcessing().equals("2") ? mContext.getResources().getDrawable(R.mipmap.icon_pro_dealed) : mContext.getResources().getDrawable(R.mipmap.icon_pro_undeal));
                    if (detailBean.getCreateBy().equals(String.valueOf(proCircleLogic.getUser().getUserId())) && detailBean.getIsProcessing().equals("1")) {
                        finishCircle.setVisibility(View.VISIBLE);
                    } else {
                        finishCircle.setVisibility(View.GONE);
                    }
                }
            }

            if (detailBean.getFileList() != null && detailBean.getFileList().size() > 0) {
                // Only the first file's URL is checked for "mp4"; if it matches, the whole post is
                // shown as a single video with its cover, and otherwise every file is shown as an
                // image.
                if (detailBean.getFileList().get(0).getUrl().contains("mp4")) {
                    showVideoLayout.setVisibility(View.VISIBLE);
                    coverUrl = detailBean.getCoverUrl();
                    imageVideo.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    Picasso.with(mContext).load(coverUrl)
                            .error(R.mipmap.icon_pro_bg).placeholder(R.mipmap.icon_pro_bg)
                            .into(imageVideo);
                } else {
                    addImgLayout.setVisibility(View.VISIBLE);
                    addImgLayout.setHideDelete(true);
                    // Built in step with imgList so a clicked position maps to the same URL in the
                    // preview.
                    List<String> reviewPicList = new ArrayList<>();
                    List<ImageBean> imgList = new ArrayList<>();
                    for (int i = 0; i < detailBean.getFileList().size(); i++) {
                        ImageBean imageBean = new ImageBean();
                        imageBean.setImgUrl(detailBean.getFileList().get(i).getUrl());
                        imgList.add(imageBean);
                        reviewPicList.add(imageBean.getImgUrl());
                    }
                    addImgLayout.addPictureDataSetChanged(imgList);
                    addImgLayout.setOnClickItemListener(new AddImgAdapter.OnClickItemListener() {
                        @Override
                        public void onClickAddPicture() {

                        }

                        @Override
                        public void onClickPicture(int position) {
                            // Marks the coming onResume to skip its reload, since returning from
                            // preview needs no fresh data.
                            Constants.PROJECT_CIRCLE_REFRESH = "1";
                            PicturePreviewActivity.actionStart(mContext, reviewPicList, position);
                        }

                        @Override
                        public void onDeletePicture(int position) {
                        }
                    });
                }
            }
            // Rows are replaced only when the list has entries; a null or empty list leaves
            // dataList and the section's visibility unchanged.
            if (detailBean.getProjectCommentsList() != null && detailBean.getProjectCommentsList().size() > 0) {
                layoutComment.setVisibility(View.VISIBLE);
                dataList.clear();
                dataList.addAll(detailBean.getProjectCommentsList());
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * One handler serves five views; the bindings route each click here and the view id picks the
     * action.
     */
    @OnClick({R.id.text_circle_del, R.id.lin_show_video, R.id.text_thump_like, R.id.text_pro_comment, R.id.text_cancel_circle})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.lin_show_video:
                if (detailBean != null && detailBean.getFileList() != null && detailBean.getFileList().size() > 0) {
                    Intent intent = new Intent(mContext, VideoPlayActivity.class);
                    // Plays the URL of the first file, the same one that showDetailData tested for
                    // "mp4".
                    intent.putExtra("video_url", detailBean.getFileList().get(0).getUrl());
                    intent.putExtra("cover_url", coverUrl);
                    startActivity(intent);
                }
                break;
            case R.id.text_circle_del:
                sureType = 0;
                showDialogTip("确定删除此圈子内容吗?", false, null, false);
                break;
            case R.id.text_thump_like:
                // The like request is sent only when ClickEffectUtil.isFastClick() returns true
                // and the detail has loaded.
                if (ClickEffectUtil.isFastClick()) {
                    if (detailBean != null) {
                        circleLike(detailBean);
                    }
                }
                break;
            case R.id.text_pro_comment:
                Intent intent = new Intent(mContext, ReplyActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
                break;
            case R.id.text_cancel_circle:
                sureType = 1;
                showDialogTip("确定结束流程吗?", false, null, false);
                break;
        }
    }

    /**
     * Builds a toggle request. The status sent is the reverse of the current one (0 sends "1", any
     * other sends "0"), and the existing like record id is included only when one is known.
     */
    private void circleLike(CircleDataBean circleBean) {
        Map<String, Object> param = new HashMap<>();
        param.put("projectCircleId", id);
        param.put("toUserId", circleBean.getCreateBy());
        param.put("status", circleBean.getStatus() == 0 ? "1" : "0");
        if (!TextUtils.isEmpty(circleBean.getProjectCircleLikeId())) {
            param.put("id", circleBean.getProjectCircleLikeId());
        }
        proCircleLogic.circleLike(param, R.id.circle_like);
    }

    @Override
    protected void initToolbar() {
        new TitleBuilder(mContext)
                .setShowToolbar(true)
                .setShowBackEnable()
                .setTitle("详情")
                .build();
    }

    @Override
    protected void afterReLoginAction(List<Integer> which) {

    }

    /**
     * Only results with code 0 are handled here; any other code falls through after the base class
     * call.
     */
    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        BaseResult baseResult = (BaseResult) msg.obj;
        if (baseResult.getCode() == 0) {
            switch (msg.what) {
                case R.id.get_circle_detail:
                    // isInit is set after the data is shown, which turns on reloads in onResume.
                    detailBean = (CircleDataBean) baseResult.getData();
                    showDetailData();
                    isInit = true;
                    break;
                case R.id.circle_del:
                    AppUtil.toast(mContext, "删除成功");
                    if (isComeFromCamera) {
                        // The result is returned only when the screen was opened with the camera
                        // flag; otherwise it just closes.
                        setResult(RESULT_OK,new Intent(mContext,CameraPreviewActivity.class));
                    }
                    finish();
                    break;
                case R.id.circle_like:
                    // The local bean is updated from the response so the next toggle sends the new
                    // status and like record id; the redraw repeats the like styling from
                    // showDetailData.
                    CircleLikeBean likeResultBean = (CircleLikeBean) baseResult.getData();
                    if (likeResultBean != null) {
                        detailBean.setLikeCount(likeResultBean.getLikeCount());
                        detailBean.setStatus(likeResultBean.getStatus());
                        detailBean.setProjectCircleLikeId(String.valueOf(likeResultBean.getId()));
                        textThumlike.setText(String.valueOf(likeResultBean.getLikeCount()));
                        Drawable drawable = detailBean.getStatus() == 0 ? mContext.getResources().getDrawable(R.mipmap.icon_pro_thump) : mContext.getResources().getDrawable(R.mipmap.icon_pro_thump_ed);
                        // 这一步必须要做,否则不会显示.
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        textThumlike.setCompoundDrawables(drawable, null, null, null);
                        textThumlike.setCompoundDrawablePadding(DisplayUtil.dpTopx(5));
                        textThumlike.setTextColor(detailBean.getStatus() == 0 ? mContext.getResources().getColor(R.color.color_9A9A9A) :
                                mContext.getResources().getColor(R.color.color_FFA100));
                    }
                    break;
                case R.id.circle_finish:
                    AppUtil.toast(mContext, "流程结束");
                    finish();
                    break;
            }
        }
    }

    @Override
    public void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);
        // Shows the server message from the failed result as a toast.
        BaseResult baseResult = (BaseResult) msg.obj;
        AppUtil.toast(mContext, baseResult.getMsg());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The skip flag is used once and then reset to "", so the next resume reloads again when
        // isInit is true.
        if (Constants.PROJECT_CIRCLE_REFRESH.equals("1")) {
            Constants.PROJECT_CIRCLE_REFRESH = "";
        } else {
            if (isInit) {
                getDetailData();
            }
        }
    }
}
