/*
 * Shows a paged list of construction videos, filtered by tender, area, video name and camera type
 * chosen in a right-hand drawer. Each picker writes into the shared queryVideoParamBean, and
 * tender or area changes also clear the chosen name and refetch the name options with a separate
 * one-page query. VideoLogic requests are tagged with an R.id, and onSuccessResponse routes each
 * result by that id to the list or to one picker. A single VideoPlayView is moved between list
 * item frames and a full-screen frame, with lastView recording which item last held it.
 */
package com.alvivik.road.construction.lib.ui.home.video;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BasePageBean;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionActivity;
import com.alvivik.road.construction.lib.ui.home.asphalt.compaction.fragment.bean.CompactionDataBean;
import com.alvivik.road.construction.lib.ui.home.bean.BidsBean;
import com.alvivik.road.construction.lib.ui.home.bean.FixedPopupItemBean;
import com.alvivik.road.construction.lib.ui.productsbs.bean.TanpuBean;
import com.alvivik.road.construction.lib.ui.view.AlertView;
import com.alvivik.road.construction.lib.ui.view.form.FormActionLayout;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：施工视频
 */
public class VideoSgActivity extends BaseRoadConstructionActivity implements SuperRecyclerView.LoadingListener {
    /**
     * Assigned by VideoSgActivity_ViewBinding, which is why these are not private; they are null
     * again after unbind.
     */
    DrawerLayout drawerLayout;
    View layoutRightFilter;
    SuperRecyclerView recyclerViewVideo;
    FormActionLayout formTender;
    FormActionLayout formChooseArea;
    FormActionLayout formChooseVideoName;
    FormActionLayout formChooseVideoType;
    FrameLayout fullScreen;

    /**
     * Adapter position of the last item whose player frame was cleared on detaching; -1 means
     * none, and it returns to -1 when that item attaches again.
     */
    private int videoPosition = -1;
    private VideoLogic videoLogic;
    private VideoListAdapter videoListAdapter;
    /**
     * One player shared by all items, created lazily in showVideo and moved between parents rather
     * than recreated.
     */
    private VideoPlayView videoPlayView;
    /**
     * Item view that last received the player; removeVideoView and resetVideoView both act on it.
     */
    private View lastView;

    /**
     * The same instance is handed to the adapter, so it is cleared and refilled in place, never
     * reassigned.
     */
    private List<VideoBean> videoBeanList = new ArrayList<>();
    private List<VideoAreaBean> videoAreaBeanList = new ArrayList<>();
    /**
     * Options for the video-name picker, filled only by the get_video_name_filter_list response.
     */
    private List<VideoBean> videoBeanFilterList = new ArrayList<>();
    private List<FixedPopupItemBean> videoTypeList = new ArrayList<>();
    private List<BidsBean> tenderList = new ArrayList<>();
    /**
     * Read from the intent only when "extras_name_item" is present; when set it fixes videoDeptId
     * and keeps the filter action hidden on returning from full screen.
     */
    private String menuId;
    /**
     * Shared by paging and all pickers; the picker listeners dereference it, which works because
     * they only fire on user input after init has created it.
     */
    private QueryVideoParamBean queryVideoParamBean = null;

    @Override
    public int getLayoutID() {
        return R.layout.road_activity_video_list;
    }


    @Override
    public void init() {
        // Responses come back to onSuccessResponse with the R.id passed to each VideoLogic call in
        // msg.what.
        videoLogic = registLogic(new VideoLogic(mContext, mContext));
        initAdapter();
        // options1 indexes videoAreaBeanList in the order it was last passed to the picker. A new
        // area clears the name and type choices and refetches names for that area.
        formChooseArea.setOnPickerDialogItemSelectListener(new FormActionLayout.OnPickerDialogItemSelectListener() {
            @Override
            public boolean isNeedShowDialog() {
                return true;
            }

            @Override
            public void onItemSelect(int options1, int option2, int options3, View v) {
                VideoAreaBean videoAreaBean = videoAreaBeanList.get(options1);
                formChooseArea.setShowText(videoAreaBean.getMenuName());
                queryVideoParamBean.videoDeptId = videoAreaBean.getId();
                queryVideoParamBean.videoName = "";
                formChooseVideoName.setShowText("");
                videoBeanFilterList.clear();
                formChooseVideoName.notifyDataSetChanged(videoBeanFilterList);
                loadVideoNameFilterList();

                queryVideoParamBean.videoType = "";
                formChooseVideoType.setShowText("");
            }

        });
        // Picking a name keeps tender and area but clears the type choice.
        formChooseVideoName.setOnPickerDialogItemSelectListener(new FormActionLayout.OnPickerDialogItemSelectListener() {
            @Override
            public boolean isNeedShowDialog() {
                return true;
            }

            @Override
            public void onItemSelect(int options1, int option2, int options3, View v) {
                VideoBean videoBean = videoBeanFilterList.get(options1);
                formChooseVideoName.setShowText(videoBean.getVideoName());
                queryVideoParamBean.videoName = videoBean.getVideoName();
                queryVideoParamBean.videoType = "";
                formChooseVideoType.setShowText("");
            }

        });
        // Stores the id of the fixed type entry, one of "1", "2" or "3".
        formChooseVideoType.setOnPickerDialogItemSelectListener(new FormActionLayout.OnPickerDialogItemSelectListener() {
            @Override
            public boolean isNeedShowDialog() {
                return true;
            }

            @Override
            public void onItemSelect(int options1, int option2, int options3, View v) {
                FixedPopupItemBean fixedPopupItemBean = videoTypeList.get(options1);
                formChooseVideoType.setShowText(fixedPopupItemBean.getFixedName());
                queryVideoParamBean.videoType = fixedPopupItemBean.getId();
            }

        });
        // The size check guards a picker opened before get_bids_by_pid has answered. A new tender
        // clears only the name and refetches the name options; area and type stay.
        formTender.setOnPickerDialogItemSelectListener(new FormActionLayout.OnPickerDialogItemSelectListener() {
            @Override
            public boolean isNeedShowDialog() {
                return true;
            }

            @Override
            public void onItemSelect(final int options1, int option2, int options3, View v) {
                if (tenderList.size() > 0) {
                    queryVideoParamBean.tenderId = tenderList.get(options1).getId();
                    formTender.setShowText(tenderList.get(options1).getPickerViewText());
                    queryVideoParamBean.videoName = "";
                    formChooseVideoName.setShowText("");
                    videoBeanFilterList.clear();
                    formChooseVideoName.notifyDataSetChanged(videoBeanFilterList);
                    loadVideoNameFilterList();
                }
            }
        });
        // Camera types are fixed locally, not fetched; their ids are what videoType sends.
        FixedPopupItemBean itemBean = new FixedPopupItemBean();
        itemBean.setFixedName("枪机");
        itemBean.setId("1");
        videoTypeList.add(itemBean);
        FixedPopupItemBean itemBean2 = new FixedPopupItemBean();
        itemBean2.setFixedName("球机");
        itemBean2.setId("2");
        videoTypeList.add(itemBean2);
        FixedPopupItemBean itemBean3 = new FixedPopupItemBean();
        itemBean3.setFixedName("其他");
        itemBean3.setId("3");
        videoTypeList.add(itemBean3);
        formChooseVideoType.notifyDataSetChanged(videoTypeList);


        // Ten records per page starting at page 1; onLoadMore moves current forward and onRefresh
        // resets it.
        queryVideoParamBean = new QueryVideoParamBean();
        queryVideoParamBean.size = 10;
        queryVideoParamBean.current = 1;
        // When opened from another screen with an item, the toolbar is shown without the filter
        // action and the tender is preset from the item: getBid for CompactionDataBean,
        // getBiaoduanid for TanpuBean. Any other type leaves tenderId unset.
        if (getIntent() != null && getIntent().getSerializableExtra("extras_name_item") != null) {
            setIsShowToolbar(true, false);
            if (getIntent().getSerializableExtra("extras_name_item") instanceof CompactionDataBean) {
                CompactionDataBean compactionDataBean = (CompactionDataBean) getIntent().getSerializableExtra("extras_name_item");
                queryVideoParamBean.tenderId = compactionDataBean.getBid();
            } else if (getIntent().getSerializableExtra("extras_name_item") instanceof TanpuBean) {
                TanpuBean tanpuBean = (TanpuBean) getIntent().getSerializableExtra("extras_name_item");
                queryVideoParamBean.tenderId = tanpuBean.getBiaoduanid();
            }
            if (!TextUtils.isEmpty(getIntent().getStringExtra("home_menu_ids"))) {
                menuId = getIntent().getStringExtra("home_menu_ids");
                queryVideoParamBean.videoDeptId=menuId;
            }
        }

        // Nothing in init calls loadVideoList; the list query is issued from onRefresh.
        recyclerViewVideo.setRefreshing(true);

        // 查询区域列表
        loadVideoAreaList();
        // 查询区域下的视频名称
        loadVideoNameFilterList();
        // 查询所有标段
        videoLogic.getTenders(R.id.get_bids_by_pid);
    }

    //加载区域数据
    private void loadVideoAreaList() {
        videoLogic.getVideoAreaList(R.id.get_video_area_list);
    }

    /**
     * Sends the paging query as it stands, so current must already be set by onRefresh or
     * onLoadMore.
     */
    private void loadVideoList() {
        if (queryVideoParamBean != null) {
            videoLogic.getVideoList(queryVideoParamBean, R.id.get_video_list);
        }
    }

    /**
     * Uses its own query object so the list's paging fields are untouched. Size 9999 on page 1
     * asks for every match in one page, and videoName is not copied, so the options are not
     * narrowed by the name already chosen.
     */
    private void loadVideoNameFilterList() {
        QueryVideoParamBean queryVideoParamBean = new QueryVideoParamBean();
        queryVideoParamBean.size = 9999;
        queryVideoParamBean.current = 1;
        queryVideoParamBean.tenderId = this.queryVideoParamBean.tenderId;
        queryVideoParamBean.videoDeptId = this.queryVideoParamBean.videoDeptId;
        queryVideoParamBean.videoType = this.queryVideoParamBean.videoType;

        videoLogic.getVideoList(queryVideoParamBean, R.id.get_video_name_filter_list);
    }

    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewVideo.setLayoutManager(linearLayoutManager);
        recyclerViewVideo.setRefreshProgressStyle(13);
        recyclerViewVideo.setLoadingMoreProgressStyle(13);
        recyclerViewVideo.setLoadingListener(this);
        videoListAdapter = new VideoListAdapter(mContext, videoBeanList);
        recyclerViewVideo.setAdapter(videoListAdapter);

        // Play taps open VideoPlayerActivity with the URL under "video_url" instead of the inline
        // player.
        videoListAdapter.setListener(new VideoListAdapter.OnClickPlayListener() {
            @Override
            public void onPlayClick(View view, String videoUrl) {
                Intent intent = new Intent(mContext, VideoPlayerActivity.class);
                intent.putExtra("video_url", videoUrl);
                startActivity(intent);
            }
        });

        // Keeps the inline player from being carried along when item views scroll off and get
        // recycled.
        recyclerViewVideo.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                // Only matters while a cleared item is being tracked; its return ends the
                // tracking.
                if (videoPosition == -1) {
                    return;
                }
                int childAdapterPosition = recyclerViewVideo.getChildAdapterPosition(view);
                if (videoPosition == childAdapterPosition) {
                    videoPosition = -1;
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {

                // No player exists yet, so no item frame can hold it.
                if (null == videoPlayView) {
                    return;
                }
                View playerView = view.findViewById(R.id.item_video_root_fl);
                if (playerView != null) {
                    FrameLayout frameLayout = (FrameLayout) playerView;//recyclerview滑动时，暂只支持一个播放窗口，记录当前播放项的索引
                    // Recorded for every detaching item that has a player frame, whether or not
                    // that frame held the player.
                    videoPosition = recyclerViewVideo.getChildAdapterPosition(view);
                    // A non-empty frame holds the player: it is detached so another item can take
                    // it, and stopped if it was playing.
                    if (frameLayout.getChildCount() > 0) {
                        frameLayout.removeAllViews();
                        if (videoPlayView.isPlaying()) {
                            videoPlayView.getPosition();
                            videoPlayView.stop();
                        }
                    }
                    frameLayout.setVisibility(View.GONE);
                }
                /*还原显示*/
                View thumb = view.findViewById(R.id.img_thumb);
                if (thumb != null && thumb.getVisibility() != View.VISIBLE)
                    thumb.setVisibility(View.VISIBLE);

                View play = view.findViewById(R.id.img_play);
                if (play != null && play.getVisibility() != View.VISIBLE)
                    play.setVisibility(View.VISIBLE);
            }
        });
    }

    // 播放视频
    private void showVideo(final View view, String videoUrl) {

        removeVideoView();

        if (null == videoPlayView) {
            videoPlayView = new VideoPlayView(mContext);
            // The listener is created once with the player. Orientation decides direction:
            // portrait means entering full screen, anything else means leaving it.
            videoPlayView.setListener(new VideoPlayView.IFullScreenListener() {
                @Override
                public void onClickFull(boolean isFull) {
                    // Entering: hide the toolbar, show the full-screen frame, take the player out
                    // of the item, rotate to landscape and restart the video in the full-screen
                    // frame.
                    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                        setIsShowToolbar(false, false);
                        fullScreen.removeAllViews();
                        fullScreen.setVisibility(View.VISIBLE);
                        // 防止视频播放重复
                        removeVideoView();
                        // 竖屏的时候切换横屏播放
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        FrameLayout rootLayout = view.findViewById(R.id.item_video_root_fl);
                        if (rootLayout != null) {
                            rootLayout.removeAllViews();
                        }
                        fullScreen.addView(videoPlayView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                        videoPlayView.setVideoPath(videoUrl);
                        videoPlayView.start();
                    } else {
                        setIsShowToolbar(true,TextUtils.isEmpty(menuId));
                        fullScreen.removeAllViews();
                        fullScreen.setVisibility(View.GONE);
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        resetVideoView();
                        videoPlayView.setVideoPath(videoUrl);
                        videoPlayView.start();
                    }
                }
            });
        }


        // Stopped before it is moved so the old playback does not continue during the switch.
        videoPlayView.stop();
        View thumb = view.findViewById(R.id.img_thumb);
        if (thumb != null) {
            thumb.setVisibility(View.INVISIBLE);
        }
        View play = view.findViewById(R.id.img_play);
        if (play != null) {
            play.setVisibility(View.INVISIBLE);
        }
        View root = view.findViewById(R.id.item_video_root_fl);
        if (root != null) {
            root.setVisibility(View.VISIBLE);
            FrameLayout frameLayout = ((FrameLayout) root);

            // removeAllViews first so the frame holds only the player.
            frameLayout.removeAllViews();
            frameLayout.addView(videoPlayView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            videoPlayView.setVideoPath(videoUrl);
            videoPlayView.start();
        }
        // Remembered so the next showVideo or full-screen switch can restore or refill this item.
        lastView = view;

    }

    // 清除上次播放的列表项
    private void removeVideoView() {
        if (lastView != null) {
            View thumb = lastView.findViewById(R.id.img_thumb);
            if (thumb != null) {
                thumb.setVisibility(View.VISIBLE);
            }
            View play = lastView.findViewById(R.id.img_play);
            if (play != null) {
                play.setVisibility(View.VISIBLE);
            }
            View root = lastView.findViewById(R.id.item_video_root_fl);
            if (root != null) {
                ((FrameLayout) root).removeAllViews();
                root.setVisibility(View.GONE);
            }
        }
    }

    // 重置上次播放的列表项
    private void resetVideoView() {
        if (lastView != null) {
            View thumb = lastView.findViewById(R.id.img_thumb);
            if (thumb != null) {
                thumb.setVisibility(View.INVISIBLE);
            }
            View play = lastView.findViewById(R.id.img_play);
            if (play != null) {
                play.setVisibility(View.INVISIBLE);
            }
            View root = lastView.findViewById(R.id.item_video_root_fl);
            if (root != null) {
                root.setVisibility(View.VISIBLE);
                FrameLayout frameLayout = ((FrameLayout) root);
                frameLayout.removeAllViews();
                frameLayout.addView(videoPlayView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            }
        }
    }


    /**
     * Bound to choose_btn_sure by VideoSgActivity_ViewBinding: it starts a list refresh with the
     * current filters and toggles the drawer.
     */
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.choose_btn_sure) {
            recyclerViewVideo.setRefreshing(true);
            if (drawerLayout.isDrawerOpen(layoutRightFilter)) {
                drawerLayout.closeDrawer(layoutRightFilter);
            } else {
                drawerLayout.openDrawer(layoutRightFilter);
            }
        }
    }

    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        BaseResult result = (BaseResult) msg.obj;
        if (msg.what == R.id.get_video_list) {
            //请求刷新结束
            recyclerViewVideo.completeRefresh();
            //请求加载更多结束
            recyclerViewVideo.completeLoadMore();
            BasePageBean basePageBean = (BasePageBean) result.getData();
            List<VideoBean> videoBeansChildList = basePageBean.getRecords();
            if (videoBeansChildList != null && videoBeansChildList.size() > 0) {

                // Page 1 replaces the list and later pages append. For example, if onLoadMore
                // reaches page 3 and it returns no records, pages 1 and 2 stay shown and loading
                // more is turned off.
                if (queryVideoParamBean.current == 1) {
                    videoBeanList.clear();
                }

                videoBeanList.addAll(videoBeansChildList);

            } else {
                if (queryVideoParamBean.current == 1) {
                    videoBeanList.clear();
                }
                recyclerViewVideo.setNoMore(true);
            }
            videoListAdapter.notifyDataSetChangedRefresh();
        } else if (msg.what == R.id.get_video_area_list) {
            // The area list is replaced in full and handed to the area picker.
            List<VideoAreaBean> videoAreasChildList = (List<VideoAreaBean>) result.getData();
            videoAreaBeanList.clear();
            videoAreaBeanList.addAll(videoAreasChildList);
            formChooseArea.notifyDataSetChanged(videoAreaBeanList);
        } else if (msg.what == R.id.get_video_name_filter_list) {
            BasePageBean basePageBean = (BasePageBean) result.getData();
            List<VideoBean> videoBeansChildList = basePageBean.getRecords();
            // Replaces the name options in full so options from a previous tender or area do not
            // remain.
            videoBeanFilterList.clear();
            videoBeanFilterList.addAll(videoBeansChildList);
            formChooseVideoName.notifyDataSetChanged(videoBeanFilterList);
        } else if (msg.what == R.id.get_bids_by_pid) {
            // Tenders are replaced in full; the tender picker checks that this list is not empty
            // before reading it.
            tenderList.clear();
            List<BidsBean> bidsBeanList = (List<BidsBean>) result.getData();
            tenderList.addAll(bidsBeanList);
            formTender.notifyDataSetChanged(tenderList);
        }
    }

    @Override
    protected void initToolbar() {
        setIsShowToolbar(true, true);
    }

    /**
     * Rebuilds the title bar on each call; the second flag shows the right-hand action, which
     * opens or closes the filter drawer.
     */
    private void setIsShowToolbar(boolean isShowToolbar, boolean isShowZhongXuan) {
        new TitleBuilder(mContext)
                .setShowToolbar(isShowToolbar)
                .setShowBackEnable()
                .setTitle("施工视频")
                .setShowRightAction(isShowZhongXuan)
                .setRightActionTxt("筛选")
                .setOnRightActionClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (drawerLayout.isDrawerOpen(layoutRightFilter)) {
                    drawerLayout.closeDrawer(layoutRightFilter);
                } else {
                    drawerLayout.openDrawer(layoutRightFilter);
                }
            }
        }).build();
    }


    @Override
    protected void afterReloginAction(List<Integer> successRequestIdList) {
    }


    /**
     * With setCancelable(false) the dialog can only be closed through its button, whose listener
     * does nothing else.
     */
    private void showFriendlyDialog(String message) {
        new AlertView.Builder(mContext)
                .setTitle("温馨提示")
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .create().show();
    }


    /******************************************* 刷新和加载模块 ********************************************************/
    @Override
    public void onRefresh() {
        // Going back to page 1 makes the response replace the list instead of appending.
        queryVideoParamBean.current = 1;
        loadVideoList();
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request, so the response sees current above 1 and appends.
        queryVideoParamBean.current++;
        loadVideoList();
    }

    @Override
    protected void onDestroy() {
        // Stops any playback before the activity is torn down.
        if (videoPlayView != null) {
            videoPlayView.stop();
        }
        super.onDestroy();
    }
}
