/*
 * Shows a paged list of project-circle posts for the current project and lets the user open, reply
 * to, like, or play the video of each post. initView wires a refresh/load-more listener to
 * getDataList, which sends the stored filter fields and page numbers through ProCircleLogic.
 * onResponse and onErrorResponse receive the answers, keyed by request id, and update
 * circleDataBeans, a list shared with the adapter. Like taps are queued in likeBeans and matched
 * to answers in order. Filter events from the event bus and the shared
 * Constants.PROJECT_CIRCLE_REFRESH flag decide when a fresh first page is fetched.
 */
package com.alvivik.szwh.ui.home.projectcircle.fragment;

import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.road.construction.lib.ui.util.SharedPrefsUtil;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseLazyFragment;
import com.alvivik.szwh.base.BasePageBean;
import com.alvivik.szwh.constant.Constants;
import com.alvivik.szwh.ui.home.home.bean.MsgBean;
import com.alvivik.szwh.ui.home.projectcircle.CircleDetailActivity;
import com.alvivik.szwh.ui.home.projectcircle.ProCircleLogic;
import com.alvivik.szwh.ui.home.projectcircle.ReplyActivity;
import com.alvivik.szwh.ui.home.projectcircle.VideoPlayActivity;
import com.alvivik.szwh.ui.home.projectcircle.adapter.CircleProAdapter;
import com.alvivik.szwh.ui.home.projectcircle.bean.CircleCommentBean;
import com.alvivik.szwh.ui.home.projectcircle.bean.CircleDataBean;
import com.alvivik.szwh.ui.home.projectcircle.bean.CircleLikeBean;
import com.alvivik.szwh.ui.home.projectcircle.bean.FileDealBean;
import com.alvivik.szwh.ui.login.LoginActivity;
import com.alvivik.szwh.ui.util.ClickEffectUtil;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CircleFragment extends BaseLazyFragment {


    @BindView(R.id.recycler_my_camera)
    SuperRecyclerView recyclerView;
    /**
     * Set after the first successful list answer; lazyLoad builds the view only while this is
     * false.
     */
    protected boolean idLoaded = false;
    /**
     * Backing list handed to the adapter in initView; it is cleared and refilled in place, never
     * replaced, so the adapter keeps seeing the same instance.
     */
    private List<CircleDataBean> circleDataBeans = new ArrayList<>();
    /**
     * Page requested by the next getDataList call; 1 means a refresh that replaces the shown
     * posts.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Last page whose answer succeeded; load-more asks for the page after it, so a failed page is
     * asked for again. Example: with page 2 loaded and page 3 failing, the next load-more again
     * sends page=3.
     */
    private int loadedPage = 1;

    /**
     * Filter values sent with every list request; they stay empty until a send_update_circle event
     * sets them.
     */
    private String category = "";
    private String isProcessing = "";
    private String type = "";
    private String content = "";

    @Override
    protected int setContentView() {
        return R.layout.activity_my_camera;
    }

    @Override
    protected void lazyLoad() {
        if (!idLoaded) {
            initView();
            setOnPositiveListener(new onPositiveListener() {
                @Override
                public void onPositiveClick(View v) {
                    onInvalidToken();
                }
            });
            // An empty refresh flag starts the pull-to-refresh state; data requests in this class
            // go through the loading listener's getDataList.
            if (Constants.PROJECT_CIRCLE_REFRESH.equals("")) {
                recyclerView.setRefreshing(true);
            }
        }
    }

    private ProCircleLogic proCircleLogic;
    private CircleProAdapter circleProAdapter;

    //初始化界面
    private void initView() {
        // The logic object is registered with the base fragment; its answers come back through
        // onResponse and onErrorResponse.
        proCircleLogic = registLogic(new ProCircleLogic(this, getActivity()));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setRefreshProgressStyle(13);
        recyclerView.setLoadingMoreProgressStyle(13);
        circleProAdapter = new CircleProAdapter(getActivity(), circleDataBeans);
        recyclerView.setAdapter(circleProAdapter);
        recyclerView.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                getDataList();
            }

            @Override
            public void onLoadMore() {
                pageNum = loadedPage + 1;
                getDataList();
            }
        });
        circleProAdapter.setOnItemChildClickListener(new SuperBaseAdapter.OnRecyclerViewItemChildClickListener() {
            @Override
            public void onItemChildClick(SuperBaseAdapter adapter, View view, int position) {
                // Adapter positions are one ahead of the list index in these item listeners, so
                // position 1 maps to circleDataBeans[0].
                if (circleDataBeans.size() > 0) {
                    if (circleDataBeans.get(position - 1) instanceof CircleDataBean) {
                        if (view.getId() == R.id.text_pro_comment) {
                            Intent intent = new Intent(getActivity(), ReplyActivity.class);
                            intent.putExtra("id", String.valueOf(circleDataBeans.get(position - 1).getId()));
                            startActivity(intent);
                        } else if (view.getId() == R.id.text_thump_like) {
                            // A like is sent only when ClickEffectUtil.isFastClick returns true.
                            if (ClickEffectUtil.isFastClick()) {
                                // The tapped item is queued in likeBeans because the like
                                // response carries no position. Answers come in request order.
                                likeBeans.add(circleDataBeans.get(position - 1));
                                circleLike(circleDataBeans.get(position - 1));
                            }
                        } else if (view.getId() == R.id.lin_show_video) {
                            Intent intent = new Intent(getActivity(), VideoPlayActivity.class);
                            // The video url is taken from the post's first attached file.
                            intent.putExtra("video_url", circleDataBeans.get(position - 1).getFileList().get(0).getUrl());
                            intent.putExtra("cover_url", circleDataBeans.get(position - 1).getCoverUrl());
                            startActivity(intent);
                        }
                    }
                }
            }
        });
        circleProAdapter.setOnItemClickListener(new SuperBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (circleDataBeans.size() > 0) {
                    if (circleDataBeans.get(position - 1) instanceof CircleDataBean) {
                        Intent intent = new Intent(getActivity(), CircleDetailActivity.class);
                        intent.putExtra("id", String.valueOf(circleDataBeans.get(position - 1).getId()));
                        intent.putExtra("cover_url", String.valueOf(circleDataBeans.get(position - 1).getCoverUrl()));
                        startActivity(intent);
                    }
                }
            }
        });
        circleProAdapter.setOnCommentItemClickListener(new CircleProAdapter.OnCommentItemClickListener() {
            @Override
            public void onCommentItemClick(View view, int position, int commentPosition) {
                // This listener indexes the list with position directly, without the minus-one
                // shift used by the item listeners.
                Intent intent = new Intent(getActivity(), ReplyActivity.class);
                intent.putExtra("id", String.valueOf(circleDataBeans.get(position).getId()));
                intent.putExtra("parentId", String.valueOf(circleDataBeans.get(
                        position).getProjectCommentsList().get(
                        commentPosition).getId()));
                startActivity(intent);
            }
        });
    }

    /**
     * Builds the list query from the current project's code, the four filter fields and
     * pageNum/pageSize; the answer arrives in onResponse under get_circle_list.
     */
    private void getDataList() {
        Map<String, Object> params = new HashMap<>();
        params.put("projectCode", proCircleLogic.getProject().getProjectCode());
        params.put("category", category);
        params.put("isProcessing", isProcessing);
        params.put("type", type);
        params.put("content", content);
        params.put("page", String.valueOf(pageNum));
        params.put("limit", String.valueOf(pageSize));
        proCircleLogic.selectProjectCircleCommonList(params, R.id.get_circle_list);
    }

    /**
     * FIFO of posts whose like request is still open; each answer, success or error, removes the
     * head entry.
     */
    private List<CircleDataBean> likeBeans = new ArrayList<>();

    private void circleLike(CircleDataBean circleDataBean) {
        Map<String, Object> params = new HashMap<>();
        params.put("projectCircleId", circleDataBean.getId());
        params.put("toUserId", circleDataBean.getCreateBy());
        // Only unliking a post (status 1) shows the progress indicator.
        if (circleDataBean.getStatus() == 1)
            showProgress();
        // Requests the opposite of the current status: a post with status 0 sends "1", and one
        // with status 1 sends "0".
        params.put("status", circleDataBean.getStatus() == 0 ? "1" : "0");
        // The existing like record's id is sent only when one is known, for example after an
        // earlier like answer stored it on the post.
        if (!TextUtils.isEmpty(circleDataBean.getProjectCircleLikeId()))
            params.put("id", circleDataBean.getProjectCircleLikeId());
        proCircleLogic.circleLike(params, R.id.circle_like);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventDataPost(MsgBean msgBean) {
        if (msgBean != null) {
            // A filter update stores the new criteria, restarts at page 1 and clears the shared
            // refresh flag.
            if (msgBean.getMsgId() == R.id.send_update_circle) {//更新消息列表
                this.category = msgBean.getCategory();
                this.isProcessing = msgBean.getIsProcessing();
                this.type = msgBean.getType();
                this.content = msgBean.getContent();
                pageNum = 1;
                recyclerView.setRefreshing(true);
                Constants.PROJECT_CIRCLE_REFRESH = "";
            } else if (msgBean.getMsgId() == R.id.procircle_update_circle) {
                // This event only restarts the refresh, keeping the current filters.
                recyclerView.setRefreshing(true);
            }
        }
    }

    @Override
    protected void onResponse(Message msg) {
        super.onResponse(msg);
        BaseResult result = (BaseResult) msg.obj;
        CircleDataBean likedBean = null;
        // The queue head is removed before the result code is checked, so a rejected like still
        // consumes its entry and later answers stay matched to their posts.
        if (msg.what == R.id.circle_like && !likeBeans.isEmpty()) {
            likedBean = likeBeans.remove(0);
        }
        if (result.getCode() == 0) {
            switch (msg.what) {
                case R.id.get_circle_list://获取消息列表
                    recyclerView.completeLoadMore();
                    recyclerView.completeRefresh();
                    BasePageBean pageBean = (BasePageBean) result.getData();
                    // An empty or missing page marks the end of the list; on page 1 it also
                    // empties the shown posts.
                    if (pageBean == null || pageBean.getList() == null || pageBean.getList().size() <= 0) {
                        if (pageNum == 1) {
                            circleDataBeans.clear();
                        }
                        recyclerView.setNoMore(true);
                    } else {
                        if (pageNum == 1) {
                            circleDataBeans.clear();
                        }
                        circleDataBeans.addAll(pageBean.getList());
                    }
                    circleProAdapter.notifyDataSetChangedRefresh();
                    // loadedPage advances only here, after a successful list answer.
                    loadedPage = pageNum;
                    idLoaded = true;
                    break;
                case R.id.circle_like:
                    CircleLikeBean circleLikeBean = (CircleLikeBean) result.getData();
                    // The post takes the server's like count, status and record id instead of
                    // toggling its state locally.
                    if (circleLikeBean != null && likedBean != null) {
                        likedBean.setLikeCount(circleLikeBean.getLikeCount());
                        likedBean.setStatus(circleLikeBean.getStatus());
                        likedBean.setProjectCircleLikeId(String.valueOf(circleLikeBean.getId()));
                        circleProAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    }

    @Override
    protected void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);
        // Failed like requests are recognised by arg1 and drop their queue entry, keeping the
        // queue aligned with pending answers.
        if (msg.arg1 == R.id.circle_like && !likeBeans.isEmpty()) {
            likeBeans.remove(0);
        }
        // On a network error, both spinners are stopped and no toast is shown.
        if (msg.what == BaseResult.CODE_NET_ERROR) {
            recyclerView.completeRefresh();
            recyclerView.completeLoadMore();
            return;
        }
        // Spinners are stopped only for list failures; other failures just show the server's
        // message.
        if (msg.what == R.id.get_circle_list) {
            recyclerView.completeRefresh();
            recyclerView.completeLoadMore();
        }
        BaseResult result = (BaseResult) msg.obj;
        AppUtil.toast(getActivity(), result.getMsg());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Flag values "1" or "2" are consumed here and skip one refresh; with an empty flag, a
        // loaded, visible fragment refreshes on every resume.
        if (Constants.PROJECT_CIRCLE_REFRESH.equals("1") || Constants.PROJECT_CIRCLE_REFRESH.equals("2")) {
            Constants.PROJECT_CIRCLE_REFRESH = "";
        } else {
            if (isLoad && getUserVisibleHint() && Constants.PROJECT_CIRCLE_REFRESH.equals("")) {
                recyclerView.setRefreshing(true);
            }
        }
    }

    @Override
    protected void onInvalidToken() {
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        intent.putExtra("is_relogin", true);
        // The relogin marker is saved in shared preferences as well as passed as an intent extra.
        SharedPrefsUtil.putValue(getActivity(), Constants.IS_RELOGIN, true);
        //清空当前任务栈后打开登录界面
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        getActivity().startActivity(intent);
    }

    @Override
    protected void afterReLoginAction(List<Integer> list) {

    }

}
