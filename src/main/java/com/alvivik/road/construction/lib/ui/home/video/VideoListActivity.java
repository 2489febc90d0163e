/*
 * Shows a vertical list of video rows under a toolbar with a back button and a title. init runs
 * initAdapter, which gives the RecyclerView a vertical LinearLayoutManager and an adapter over six
 * default-constructed VideoBean objects. No request is sent here, and no play listener is set on
 * the adapter.
 */
package com.alvivik.road.construction.lib.ui.home.video;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionActivity;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class VideoListActivity extends BaseRoadConstructionActivity {
    /**
     * Assigned by VideoListActivity_ViewBinding from the view with id recyclerview_video; it is
     * null until that binding runs, and initAdapter dereferences it.
     */
    SuperRecyclerView recyclerViewVideo;

    private List<VideoBean> videoBeanList = new ArrayList<>();
    private VideoListAdapter videoListAdapter;


    @Override
    public int getLayoutID() {
        return R.layout.road_activity_video_list;
    }

    @Override
    public void init() {
        initAdapter();
    }

    private void initAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // The manager must be set before the adapter so rows can be laid out.
        recyclerViewVideo.setLayoutManager(manager);
        videoBeanList.add(new VideoBean());
        videoBeanList.add(new VideoBean());
        videoBeanList.add(new VideoBean());
        videoBeanList.add(new VideoBean());
        videoBeanList.add(new VideoBean());
        videoBeanList.add(new VideoBean());
        // The adapter is built after the six beans are added, so it starts with six rows.
        videoListAdapter = new VideoListAdapter(mContext, videoBeanList);
        recyclerViewVideo.setAdapter(videoListAdapter);
    }

    @Override
    protected void initToolbar() {
        new BaseActivity.TitleBuilder(mContext).setShowToolbar(true)
                .setShowBackEnable().setTitle("前场视频").build();
    }

    /**
     * Empty: nothing is repeated after a re-login.
     */
    protected void afterReloginAction(List<Integer> list) {
    }
}
