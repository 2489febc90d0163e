/*
 * Shows one recommended project-circle post with its comment list, and lets the user like the post
 * or a comment and write a comment or a reply. init reads the "id" extra and requests the detail
 * through ProCircleLogic. Every answer comes back to onSuccessResponse keyed by its request id,
 * which stores the data and redraws. A tap that opens the input first records parentId, replyType
 * and firstCommentId, and reComments reads them when Send is pressed. After a successful comment
 * the detail is fetched again with isRefreshComList set, so showDetailData then redraws only the
 * counts and the comment list.
 */
package com.alvivik.szwh.ui.home.projectcircle;

import android.graphics.drawable.Drawable;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.GSYStateUiListener;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.baselib.util.DisplayUtil;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWisdomSiteActivity;
import com.alvivik.szwh.ui.home.projectcircle.adapter.CircleCommentAdapter;
import com.alvivik.szwh.ui.home.projectcircle.bean.CircleCommentBean;
import com.alvivik.szwh.ui.home.projectcircle.bean.CircleLikeBean;
import com.alvivik.szwh.ui.home.projectcircle.bean.RecommentEntity;
import com.alvivik.szwh.ui.home.projectcircle.helper.SoftKeyboardStateHelper;
import com.alvivik.szwh.ui.util.ClickEffectUtil;
import com.alvivik.szwh.ui.view.NoInterceptEventEditText;
import com.squareup.picasso.Picasso;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 项目圈推荐详情
 */
public class RecommendDetailActivity extends BaseWisdomSiteActivity {
    @BindView(R.id.text_recommend_title)
    TextView textTitle;
    @BindView(R.id.text_recommend_roignal)
    TextView textOrignal;
    @BindView(R.id.text_thump_like)
    TextView textThumlike;
    @BindView(R.id.text_recommend_content)
    TextView textContent;
    @BindView(R.id.image_recommend_pic)
    ImageView imagePic;
    @BindView(R.id.text_pro_comment)
    TextView textComment;
    @BindView(R.id.recycler_recommend_list)
    RecyclerView recyclerView;
    @BindView(R.id.edit_input_comment)
    NoInterceptEventEditText editText;
    @BindView(R.id.text_recommend_send)
    TextView textSend;
    @BindView(R.id.lin_input_comment)
    NestedScrollView commentLayout;
    @BindView(R.id.text_recommend_comcount)
    TextView textCommentCount;
    @BindView(R.id.video_recommend)
    StandardGSYVideoPlayer player;
    @BindView(R.id.rel_home_layout)
    RelativeLayout mainLayout;
    @BindView(R.id.nested_scrollview_recommend)
    NestedScrollView nestedScrollView;

    private ProCircleLogic proCircleLogic;
    private String id;
    /**
     * Null until the get_recommend_detail response arrives; the post-like path and showDetailData
     * both check it before use.
     */
    private RecommentEntity recommentEntity;
    /**
     * The list handed to the adapter in init; showDetailData and the like response change this
     * same object rather than assigning a new one.
     */
    private List<CircleCommentBean> dataList = new ArrayList<>();
    private CircleCommentAdapter adapter;
    /**
     * Sent as parentId by reComments, which leaves it out of the request when empty.
     */
    private String parentId;
    /**
     * "0" comments on the post itself, "1" replies to a top-level comment, "2" replies to a nested
     * reply; set by the tap that opened the input.
     */
    private String replyType;
    /**
     * Id of the top-level comment the reply belongs to, sent as "id" and left out when empty.
     */
    private String firstCommentId;
    /**
     * Row of the comment whose like was tapped, kept so the recommend_detail_like response updates
     * that row.
     */
    private int comLikepos;
    private OrientationUtils orientationUtils;
    /**
     * Window y of the last tapped comment view, compared with the input layout's position when the
     * keyboard opens.
     */
    private int posLocationHeight;
    private int[] location = new int[2];  //记录点击的位置
    /**
     * Height of the comment input layout, added to the scroll distance so the input does not cover
     * the tapped row.
     */
    private int inputHeight;
    /**
     * Only ever set to true (after a successful comment), so it stays true for the rest of the
     * activity's life.
     */
    private boolean isRefreshComList = false;  //是否刷新评论列表

    @Override
    public int getLayoutID() {
        return R.layout.activity_recommend_detail;
    }

    /**
     * Starts the detail request, sets up the comment list and its three click routes, and installs
     * the send-colour watcher and the keyboard listener.
     */
    @Override
    public void init() {
        proCircleLogic = registLogic(new ProCircleLogic(this, mContext));
        if (getIntent() != null) {
            // The detail is requested only when a non-empty "id" extra is present; otherwise the
            // screen stays empty.
            if (!TextUtils.isEmpty(getIntent().getStringExtra("id"))) {
                id = getIntent().getStringExtra("id");
                getDetail();
            }

            // A non-empty "is_recommend" extra opens the comment input straight away.
            if (!TextUtils.isEmpty(getIntent().getStringExtra("is_recommend"))) {
                editText.setHint("发表你的评论:");
                reply();
            }
        }
        editText.setInterceptEvent(true);
        recyclerView.setFocusable(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new CircleCommentAdapter(mContext, dataList);
        adapter.setDetail(true);
        adapter.setRecommend(true);
        recyclerView.setAdapter(adapter);
        // Tapping a comment row starts a reply to that top-level comment: its id is used as both
        // parentId and firstCommentId, with replyType "1".
        adapter.setOnItemClickListener(new SuperBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {

                // Stores the row's window position for the keyboard listener, which scrolls the
                // page when the input would hide this row.
                view.getLocationInWindow(location);
                posLocationHeight = location[1];
                editText.setHint("发表你的评论:");
                reply();
                parentId = String.valueOf(dataList.get(i).getId());
                replyType = "1";
                firstCommentId = String.valueOf(dataList.get(i).getId());
            }
        });
        // Child clicks inside a row: the like icon toggles that comment's like, and the comment
        // icon behaves like tapping the row itself.
        adapter.setOnItemChildClickListener(new SuperBaseAdapter.OnRecyclerViewItemChildClickListener() {
            @Override
            public void onItemChildClick(SuperBaseAdapter superBaseAdapter, View view, int i) {

                if (view.getId() == R.id.text_thump_like) {
                    // The like request is sent only when ClickEffectUtil.isFastClick() returns
                    // true, and comLikepos is set just before it.
                    if (ClickEffectUtil.isFastClick()) {
                        comLikepos = i;
                        circleLikeComm();
                    }
                } else if (view.getId() == R.id.text_pro_comment) {
                    view.getLocationInWindow(location);
                    posLocationHeight = location[1];
                    editText.setHint("发表你的评论:");
                    reply();
                    parentId = String.valueOf(dataList.get(i).getId());
                    replyType = "1";
                    firstCommentId = String.valueOf(dataList.get(i).getId());
                }
            }
        });
        // Replying to a nested reply: parentId is the child's id while firstCommentId stays the
        // group's top-level id. For example, group 0 with id 7 and child 1 with id 42 give
        // parentId "42", firstCommentId "7" and replyType "2".
        adapter.setOnRecommendClick(new CircleCommentAdapter.OnRecommendClick() {
            @Override
            public void onItemClick(View view, int groupPosition, int childPosition) {
                view.getLocationInWindow(location);
                posLocationHeight = location[1];
                editText.setHint("回复改评论:");
                reply();
                parentId = String.valueOf(dataList.get(groupPosition).getCommentsList().get(childPosition).getId());
                replyType = "2";
                firstCommentId = String.valueOf(dataList.get(groupPosition).getId());
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Only recolours Send, grey when the text is empty and blue otherwise; the button
            // stays clickable either way.
            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    textSend.setTextColor(mContext.getResources().getColor(R.color.color_9A9A9A));
                } else {
                    textSend.setTextColor(mContext.getResources().getColor(R.color.color_25A2FE));
                }
            }
        });
        // Measured once during init and reused for every keyboard-open scroll.
        inputHeight = DisplayUtil.getViewHeight(commentLayout, true);
        setListenerFotEditText(mainLayout);
    }

    /**
     * 给RootRelativeLayout设置软键盘弹出监听
     */
    private void setListenerFotEditText(View view) {
        // Registers on the root layout so every keyboard open and close for this screen reaches
        // the listener below.
        new SoftKeyboardStateHelper(view).addSoftKeyboardStateListener(new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardHeightInPx) {
                // A local array keeps the field location, which holds the tapped row's position,
                // from being overwritten.
                int[] location = new int[2];
                commentLayout.getLocationInWindow(location);
                // When the input layout's top sits above the tapped row, the keyboard would cover
                // that row. The page scrolls by the gap plus the input height: a row at y=1500,
                // the input at y=1100 and inputHeight 120 give a scroll of 520.
                if (location[1] < posLocationHeight) {

                    nestedScrollView.scrollBy(0, posLocationHeight - location[1] + inputHeight);
                }
            }

            @Override
            public void onSoftKeyboardClosed() {
                // Closing the keyboard also hides the input layout, so the user must tap again to
                // reopen it.
                commentLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 推荐详情
     */
    private void getDetail() {
        // The response is handled under get_recommend_detail in onSuccessResponse.
        proCircleLogic.recommendDetails(id, R.id.get_recommend_detail);
    }

    /**
     * 推荐点赞取消点赞
     */
    private void circleLike() {
        // Builds a toggle request for the post's own like. The status sent is the opposite of the
        // current one: 0 sends "1", any other value sends "0", and an unknown (null) status sends
        // "1". The existing like record id is added only when known. The caller must make sure
        // recommentEntity is loaded.
        Map<String, Object> map = new HashMap<>();
        map.put("projectCircleId", id);
        map.put("toUserId", recommentEntity.getCreateBy());
        if (recommentEntity.getStatus() != null) {
            map.put("status", recommentEntity.getStatus() == 0 ? "1" : "0");
        } else {
            map.put("status", "1");
        }
        if (!TextUtils.isEmpty(recommentEntity.getProjectCircleLikeId())) {
            map.put("id", recommentEntity.getProjectCircleLikeId());
        }
        proCircleLogic.circleLike(map, R.id.circle_like);
    }


    /**
     * 项目圈点赞(评论点赞)
     */
    private void circleLikeComm() {
        // Same toggle as circleLike but for the comment at comLikepos, adding its comment id and
        // using its author as toUserId. The answer arrives as recommend_detail_like.
        Map<String, Object> map = new HashMap<>();
        map.put("projectCircleId", id);
        map.put("projectCommentsId", dataList.get(comLikepos).getId());
        map.put("toUserId", dataList.get(comLikepos).getFromUserId());
        if (dataList.get(comLikepos).getStatus() != null) {
            map.put("status", dataList.get(comLikepos).getStatus() == 0 ? "1" : "0");
        } else {
            map.put("status", "1");
        }
        if (!TextUtils.isEmpty(dataList.get(comLikepos).getProjectCircleLikeId())) {
            map.put("id", dataList.get(comLikepos).getProjectCircleLikeId());
        }
        proCircleLogic.circleLike(map, R.id.recommend_detail_like);
    }

    /**
     * 项目圈(改/评论)
     */
    private void reComments() {
        // Sends the typed text with the reply fields set by the last tap. parentId and id are left
        // out when empty, as they are for a post-level comment, while replyType is always put.
        showProgress();
        Map<String, Object> map = new HashMap<>();
        map.put("content", editText.getText().toString());
        map.put("projectCircleId", id);
        if (!TextUtils.isEmpty(parentId)) {
            map.put("parentId", parentId);
        }
        map.put("replyType", replyType);
        if (!TextUtils.isEmpty(firstCommentId)) {
            map.put("id", firstCommentId);
        }

        proCircleLogic.circleComments(map, R.id.recommend_comment);
    }

    /**
     * Does nothing until the detail has loaded. The header (title, source, media, content, like
     * icon) is drawn only while isRefreshComList is false. Counts and the comment list are redrawn
     * on every call.
     */
    private void showDetailData() {
        if (recommentEntity != null) {
            if (!isRefreshComList) {
                textTitle.setText(TextUtils.isEmpty(recommentEntity.getTitle()) ? "" : recommentEntity.getTitle());
                // An empty source hides its view; otherwise the source text is shown in it.
                if (TextUtils.isEmpty(recommentEntity.getReference())) {
                    textOrignal.setVisibility(View.GONE);
                } else {
                    textOrignal.setText(recommentEntity.getReference());
                }
                // isShow picks the media: 0 shows an image, 1 hides the image view, 2 replaces it
                // with the video player. Any other value, or null, leaves the layout's default.
                Integer type = recommentEntity.getIsShow();
                if (type != null) {
                    if (type == 0) {
                        String url = "";
                        // Only the first of comma-separated URLs is shown. For example,
                        // "a.jpg,b.jpg" loads "a.jpg".
                        if (recommentEntity.getUrl().contains(",")) {
                            url = recommentEntity.getUrl().substring(0, recommentEntity.getUrl().indexOf(","));
                        } else {
                            url = recommentEntity.getUrl();
                        }
                        Picasso.with(mContext).load(url).error(R.mipmap.icon_pro_bg).placeholder(R.drawable.icon_photo_placeholder).into(imagePic);
                    } else if (type == 1) {
                        imagePic.setVisibility(View.GONE);
                    } else if (type == 2) {
                        // The cover is loaded into a fresh ImageView that the builder below uses
                        // as the player's thumbnail.
                        imagePic.setVisibility(View.GONE);
                        player.setVisibility(View.VISIBLE);
                        ImageView imageView = new ImageView(mContext);
                        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        Picasso.with(mContext).load(recommentEntity.getCoverUrl()).error(R.mipmap.icon_pro_bg).placeholder(R.drawable.icon_video_placeholder).into(imageView);
                        //外部辅助的旋转，帮助全屏
                        orientationUtils = new OrientationUtils(this, player);
                        //初始化不打开外部的旋转
                        orientationUtils.setEnable(false);
                        //隐藏title
                        player.getTitleTextView().setVisibility(View.GONE);

                        //隐藏返回键
                        player.getBackButton().setVisibility(View.GONE);

                        // With the title, back and full-screen buttons hidden, the video plays
                        // only inline.
                        player.getFullscreenButton().setVisibility(View.GONE);

                        //设置播放过程中的回调
                        new GSYVideoOptionBuilder()
                                .setThumbImageView(imageView)
                                .setIsTouchWiget(true)
                                .setRotateViewAuto(false)
                                .setLockLand(false)
                                .setAutoFullWithSize(false)
                                .setShowFullAnimation(false)
                                .setNeedLockFull(true)
                                .setUrl(recommentEntity.getUrl())
                                .setCacheWithPlay(false)
                                .setVideoTitle(recommentEntity.getTitle())
                                .setGSYStateUiListener(new GSYStateUiListener() {
                                    @Override
                                    public void onStateChanged(int state) {
                                    }

                                })
                                .setVideoAllCallBack(new GSYSampleCallBack() {
                                    @Override
                                    public void onPrepared(String url, Object... objects) {
                                        super.onPrepared(url, objects);
                                        // Rotation stays off until the video is prepared, then
                                        // follows the player's rotate-with-system setting.
                                        orientationUtils.setEnable(player.isRotateWithSystem());
                                    }

                                    @Override
                                    public void onQuitFullscreen(String url, Object... objects) {
                                        super.onQuitFullscreen(url, objects);
                                        if (orientationUtils != null) {
                                            orientationUtils.backToProtVideo();
                                        }
                                    }
                                })
                                .setLockClickListener(new LockClickListener() {
                                    @Override
                                    public void onClick(View view, boolean lock) {
                                        if (orientationUtils != null) {
                                            // Locking the player turns rotation off, and unlocking
                                            // turns it back on.
                                            orientationUtils.setEnable(!lock);
                                        }
                                    }
                                })
                                .build(player);
                    }
                }
                if (recommentEntity.getId().equals("15")) {
                    textContent.setText(!TextUtils.isEmpty(recommentEntity.getContent()) ? recommentEntity.getContent() : "");
                } else {
                    if (!TextUtils.isEmpty(recommentEntity.getContent())) {
                        String str = recommentEntity.getContent().replace("\n", "\n　");
                        textContent.setText("　" + str);
                    }
                }
                // Status 1 shows the filled icon in orange, and any other non-null status the
                // outline icon in grey. A null status keeps the layout's default.
                Integer status = recommentEntity.getStatus();
                if (status != null) {
                    Drawable drawable;
                    if (status == 1) {
                        drawable = mContext.getResources().getDrawable(R.mipmap.icon_pro_thump_ed);
                    } else {
                        drawable = mContext.getResources().getDrawable(R.mipmap.icon_pro_thump);
                    }
                    // setCompoundDrawables draws using the drawable's bounds, so they are set to
                    // its size first.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    textThumlike.setCompoundDrawables(drawable, null, null, null);
                    textThumlike.setCompoundDrawablePadding(DisplayUtil.dpTopx(5.0F));
                    textThumlike.setTextColor(status == 1 ? mContext.getResources().getColor(R.color.color_FFA100) : mContext.getResources().getColor(R.color.color_9A9A9A));
                }
            }
            // Runs on the first load and again after each comment refetch, so the counts follow
            // the server.
            textThumlike.setText(String.valueOf(recommentEntity.getLikeCount()));
            textComment.setText(String.valueOf(recommentEntity.getCommentsNum()));
            textCommentCount.setText("共 " + recommentEntity.getCommentsNum() + " 条评论");
            // Cleared and refilled in place, then the adapter is told the data changed.
            dataList.clear();
            dataList.addAll(recommentEntity.getComments());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initToolbar() {
        // Toolbar with a back button and the title "详情".
        new BaseActivity.TitleBuilder(mContext)
                .setShowToolbar(true)
                .setShowBackEnable()
                .setTitle("详情")
                .build();
    }

    /**
     * Three header actions: like the post, send the typed text, or open the input for a comment on
     * the post.
     */
    @OnClick({R.id.text_thump_like, R.id.text_pro_comment, R.id.text_recommend_send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_thump_like:
                if (ClickEffectUtil.isFastClick()) {
                    if (recommentEntity != null) {
                        circleLike();
                    }

                }
                break;
            case R.id.text_recommend_send:
                // The input is hidden and the keyboard dismissed before the request. The text
                // stays in editText, which is cleared only in the success branch of
                // onSuccessResponse.
                commentLayout.setVisibility(View.GONE);
                InputMethodManager inputMethodManager = (InputMethodManager) mContext.getSystemService(INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                reComments();
                break;
            case R.id.text_pro_comment:
                // A post-level comment: parentId and firstCommentId are emptied so reComments
                // leaves them out. posLocationHeight keeps its last value, so if no row was tapped
                // before, it is still 0 and the keyboard listener does not scroll.
                parentId = "";
                replyType = "0";
                reply();
                firstCommentId = "";
                break;
        }
    }

    /**
     * 回复
     */
    private void reply() {
        // Shows the input and raises the keyboard. Focus is requested first because showSoftInput
        // acts on the focused view.
        commentLayout.setVisibility(View.VISIBLE);
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
    }

    /**
     * Handles only results with code 0, dispatched by the request id passed when each call was
     * made.
     */
    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        BaseResult baseResult = (BaseResult) msg.obj;
        if (baseResult.getCode() == 0) {
            switch (msg.what) {
                case R.id.get_recommend_detail:
                    // A new entity from either the first load or a refetch after commenting;
                    // showDetailData reads isRefreshComList to decide how much to redraw.
                    recommentEntity = (RecommentEntity) baseResult.getData();
                    showDetailData();
                    break;
                case R.id.circle_like:
                    CircleLikeBean circleLikeBean = (CircleLikeBean) baseResult.getData();
                    if (circleLikeBean != null && recommentEntity != null) {
                        // Copies the server's count, status and like record id back into the
                        // entity, so the next tap sends the flipped status and the right record
                        // id.
                        recommentEntity.setLikeCount(circleLikeBean.getLikeCount());
                        recommentEntity.setStatus(circleLikeBean.getStatus());
                        recommentEntity.setProjectCircleLikeId(String.valueOf(circleLikeBean.getId()));
                        textThumlike.setText(String.valueOf(recommentEntity.getLikeCount()));
                        Integer status = recommentEntity.getStatus();
                        if (status != null) {
                            Drawable drawable;
                            if (status == 1) {
                                drawable = mContext.getResources().getDrawable(R.mipmap.icon_pro_thump_ed);
                            } else {
                                drawable = mContext.getResources().getDrawable(R.mipmap.icon_pro_thump);
                            }
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            textThumlike.setCompoundDrawables(drawable, null, null, null);
                            textThumlike.setCompoundDrawablePadding(DisplayUtil.dpTopx(5.0F));
                            textThumlike.setTextColor(status == 1 ? mContext.getResources().getColor(R.color.color_FFA100) : mContext.getResources().getColor(R.color.color_9A9A9A));
                        }
                    }
                    break;
                case R.id.recommend_comment:
                    AppUtil.toast(mContext, "评论成功");
                    editText.setText("");
                    // Setting the flag before the refetch makes showDetailData skip the header and
                    // redraw only the counts and comments.
                    isRefreshComList = true;
                    getDetail();
                    break;
                case R.id.recommend_detail_like:
                    CircleLikeBean circleLikeBean1 = (CircleLikeBean) baseResult.getData();
                    if (circleLikeBean1 != null) {
                        // Updates the comment at comLikepos, the row recorded when its like icon
                        // was tapped, then redraws the list.
                        if (dataList != null && dataList.size() > 0) {
                            dataList.get(comLikepos).setLikeCount(circleLikeBean1.getLikeCount());
                            dataList.get(comLikepos).setStatus(circleLikeBean1.getStatus());
                            dataList.get(comLikepos).setProjectCircleLikeId(String.valueOf(circleLikeBean1.getId()));
                        }
                        adapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the video players. orientationUtils exists only when a video post was shown,
        // hence the null check.
        GSYVideoManager.releaseAllVideos();
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }


    /**
     * No request is repeated here after a re-login.
     */
    @Override
    protected void afterReLoginAction(List<Integer> failMessageList) {

    }
}
