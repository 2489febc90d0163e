/*
 * Shows a paged, pull-to-refresh list of recommended project-circle posts, with likes and links
 * into a detail screen. Setup runs from lazyLoad or from a sticky MsgBean event, and both register
 * a ProCircleLogic and call initView to wire the adapter and the loading listener. Refresh and
 * load-more change pageNum and call getDataList, and the answer reaches onResponse, which replaces
 * or appends rows in reCommentEntities. Likes go through circleLike, and the tapped entries wait
 * in likeEntities until onResponse or onErrorResponse removes them from the front, in request
 * order.
 */
package com.alvivik.szwh.ui.home.projectcircle.fragment;

import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.road.construction.lib.ui.util.SharedPrefsUtil;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseLazyFragment;
import com.alvivik.szwh.base.BasePageBean;
import com.alvivik.szwh.constant.Constants;
import com.alvivik.szwh.ui.home.home.bean.MsgBean;
import com.alvivik.szwh.ui.home.projectcircle.ProCircleLogic;
import com.alvivik.szwh.ui.home.projectcircle.RecommendDetailActivity;
import com.alvivik.szwh.ui.home.projectcircle.adapter.RecommendAdapter;
import com.alvivik.szwh.ui.home.projectcircle.bean.CircleLikeBean;
import com.alvivik.szwh.ui.home.projectcircle.bean.RecommentEntity;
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

public class RecommendFragment extends BaseLazyFragment {
    @BindView(R.id.recycler_my_camera)
    SuperRecyclerView recyclerView;
    private RecommendAdapter recommendAdapter;
    /**
     * Rows whose like requests are still waiting for an answer, oldest first; each like answer or
     * like error removes the head.
     */
    private List<RecommentEntity> likeEntities = new ArrayList<>();
    /**
     * Becomes true after the first list answer, so a later delivery of the sticky event no longer
     * rebuilds the views.
     */
    private boolean isInit = false;
    private ProCircleLogic proCircleLogic;
    //页码
    private int pageNum = 1, pageSize = 10;
    protected boolean idLoaded = false;
    /**
     * Backing list shared with the adapter; it is cleared and refilled in place, so the adapter
     * keeps seeing the current rows.
     */
    private List<RecommentEntity> reCommentEntities = new ArrayList<>();
    /**
     * Search text sent with every list request; it stays empty until onEventDataPost sets it.
     */
    private String titleContent = "";

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventData(MsgBean msgBean) {
        // A sticky event posted before this fragment subscribed still arrives, and the isInit
        // check keeps a second delivery from building a new logic and adapter once the list has
        // loaded.
        if (msgBean != null && msgBean.getMsgId() == R.id.circle_fragment_child_listener && !isInit) {
            proCircleLogic = registLogic(new ProCircleLogic(this, getActivity()));
            initView();
            recyclerView.setRefreshing(true);
        }
    }

    @Override
    protected void lazyLoad() {
        if (!isLoad) {
            proCircleLogic = registLogic(new ProCircleLogic(this, getActivity()));
            initView();
            // A positive click on the base class's dialog sends the user to login through
            // onInvalidToken.
            setOnPositiveListener(new onPositiveListener() {
                @Override
                public void onPositiveClick(View view) {
                    onInvalidToken();
                }
            });
        }
    }

    @Override
    protected void stopLoad() {
        super.stopLoad();
        // Pauses the shared video player when stopLoad runs, so a clip does not keep playing.
        GSYVideoManager.onPause();
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_my_camera;
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setRefreshProgressStyle(13);
        recyclerView.setLoadingMoreProgressStyle(13);
        recyclerView.setRefreshEnabled(true);
        // The adapter gets the same list object that onResponse edits, so each notify call redraws
        // the current rows.
        recommendAdapter = new RecommendAdapter(getActivity(), reCommentEntities);
        recyclerView.setAdapter(recommendAdapter);
        recommendAdapter.setOnItemClickListener(new SuperBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int pos) {
                Intent intent = new Intent(getActivity(), RecommendDetailActivity.class);
                // Adapter positions run one ahead of reCommentEntities, so pos - 1 is the row
                // index: tapping the first post gives pos 1 and index 0.
                intent.putExtra("id", reCommentEntities.get(pos - 1).getId());
                startActivity(intent);
            }
        });
        recommendAdapter.setOnItemChildClickListener(new SuperBaseAdapter.OnRecyclerViewItemChildClickListener() {
            @Override
            public void onItemChildClick(SuperBaseAdapter adapter, View itemChildView, int pos) {
                if (itemChildView.getId() == R.id.text_thump_like) {
                    // A like is sent only when isFastClick lets the tap through. likeEntities
                    // tells onResponse which row to update; answers come in request order.
                    if (ClickEffectUtil.isFastClick()) {
                        likeEntities.add(reCommentEntities.get(pos - 1));
                        circleLike(reCommentEntities.get(pos - 1));
                    }
                } else if (itemChildView.getId() == R.id.text_pro_comment) {
                    // A post whose isShow is 2 does not open the detail screen from the comment
                    // button; any other value opens it with is_recommend set.
                    if (reCommentEntities.get(pos - 1).getIsShow() != 2) {
                        Intent intent = new Intent(getActivity(), RecommendDetailActivity.class);
                        intent.putExtra("id", reCommentEntities.get(pos - 1).getId());
                        intent.putExtra("is_recommend", "true");
                        startActivity(intent);
                    }
                }
            }
        });

        recyclerView.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh always restarts at page 1, and onResponse then clears the old rows
                // before adding the new ones.
                pageNum = 1;
                getDataList();
            }

            @Override
            public void onLoadMore() {
                // Load-more asks for the next page, so after pages 1 and 2 it requests page 3, and
                // the result is appended.
                pageNum++;
                getDataList();
            }
        });
    }

    //列表接口
    private void getDataList() {
        Map<String, Object> map = new HashMap<>();
        // Values go as strings: with pageNum 2 and pageSize 10 the request carries page "2" and
        // limit "10".
        map.put("page", String.valueOf(pageNum));
        map.put("limit", String.valueOf(pageSize));
        map.put("titleContent", titleContent);
        proCircleLogic.recommendList(map, R.id.get_recommend_list);
    }

    //点赞
    private void circleLike(RecommentEntity recommentEntity) {
        Map<String, Object> map = new HashMap<>();
        map.put("projectCircleId", recommentEntity.getId());
        map.put("toUserId", recommentEntity.getCreateBy());
        Integer status = recommentEntity.getStatus();
        // The requested status is the opposite of the current one: 0 sends "1", any other value
        // sends "0", and a null status leaves the key out.
        if (status != null) {
            if (status == 0) {
                map.put("status", "1");
            } else {
                map.put("status", "0");
            }
        }
        // The existing like id goes as "id" only when the entry already has one, so a first like
        // is sent without it.
        if (!TextUtils.isEmpty(recommentEntity.getProjectCircleLikeId())) {
            map.put("id", recommentEntity.getProjectCircleLikeId());
        }
        proCircleLogic.circleLike(map, R.id.circle_like);
    }

    @Override
    protected void onInvalidToken() {
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        intent.putExtra("is_relogin", true);
        // The relogin flag is stored before the login screen starts, and the task flags drop the
        // current activity stack.
        SharedPrefsUtil.putValue(getActivity(), Constants.IS_RELOGIN, true);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        getActivity().startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventDataPost(MsgBean msgBean) {
        if (msgBean != null && msgBean.getMsgId() == R.id.send_update_recommend) {
            // A new search text resets paging to page 1 before refreshing, so results start from
            // the first matching page.
            titleContent = msgBean.getContent();
            pageNum = 1;
            recyclerView.setRefreshing(true);
            Constants.PROJECT_CIRCLE_REFRESH = "";
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes on return only when the fragment has loaded, is visible and
        // PROJECT_CIRCLE_REFRESH is empty, which onEventDataPost sets.
        if (isLoad && getUserVisibleHint() && Constants.PROJECT_CIRCLE_REFRESH.equals("")) {
            recyclerView.setRefreshing(true);
        }
    }

    @Override
    protected void onResponse(Message msg) {
        super.onResponse(msg);
        BaseResult resp = (BaseResult) msg.obj;
        // Only answers with code 0 are handled; any other code changes nothing here.
        if (resp.getCode() == 0) {
            switch (msg.what) {
                case R.id.circle_like:
                    CircleLikeBean circleLikeBean = (CircleLikeBean) resp.getData();
                    // The head of likeEntities is the row whose like was sent first; an empty
                    // queue gives null, and then no row changes.
                    RecommentEntity liked = likeEntities.isEmpty() ? null : likeEntities.remove(0);
                    if (circleLikeBean != null && liked != null) {
                        // The server's count, status and like id replace the local values of the
                        // tapped row.
                        liked.setLikeCount(circleLikeBean.getLikeCount());
                        liked.setStatus(circleLikeBean.getStatus());
                        liked.setProjectCircleLikeId(String.valueOf(circleLikeBean.getId()));
                        recommendAdapter.notifyDataSetChanged();
                    }
                    break;
                case R.id.get_recommend_list://列表
                    // Both spinners stop whether the answer came from refresh or from load-more.
                    recyclerView.completeLoadMore();
                    recyclerView.completeRefresh();
                    BasePageBean pageBean = (BasePageBean) resp.getData();
                    // A non-empty page replaces the rows when pageNum is 1 and is appended
                    // otherwise; an empty or missing page clears only on page 1 and then stops
                    // load-more, so an empty page 3 leaves the first two pages shown.
                    if (pageBean != null && pageBean.getList() != null && pageBean.getList().size() > 0) {
                        if (pageNum == 1) {
                            reCommentEntities.clear();
                        }
                        reCommentEntities.addAll(pageBean.getList());
                    } else {
                        if (pageNum == 1) {
                            reCommentEntities.clear();
                        }
                        recyclerView.setNoMore(true);
                    }
                    recommendAdapter.notifyDataSetChangedRefresh();
                    // From now on the sticky setup event is ignored.
                    isInit = true;
                    idLoaded = true;
                    break;
            }
        }
    }

    @Override
    protected void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);
        // A failed like is recognised by arg1 and drops the oldest waiting row, so later answers
        // still match their own rows.
        if (msg.arg1 == R.id.circle_like && !likeEntities.isEmpty()) {
            likeEntities.remove(0);
        }
        switch (msg.what) {
            // A network failure or a failed list request ends the spinners.
            case BaseResult.CODE_NET_ERROR:
            case R.id.get_recommend_list:
                recyclerView.completeRefresh();
                recyclerView.completeLoadMore();
                break;
        }
    }

    @Override
    protected void afterReLoginAction(List<Integer> requestMsgIds) {

    }
}
