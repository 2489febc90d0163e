/*
 * Shows a map with a hideable video list and a popup that holds a filter panel. init sets up the
 * map controls and fills the video list and the filter list with default-constructed beans. It
 * also wires four filter tabs; their click handler resets all four and then gives the chosen one
 * the white background, so one tab stays highlighted. The list image button reveals the video
 * list, and Back hides it again before leaving the screen. The map view is driven by the
 * activity's resume, pause and destroy callbacks.
 */
package com.alvivik.szwh.ui.home.home.monitor;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.map.MapView;
import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWisdomSiteActivity;
import com.alvivik.szwh.ui.home.home.monitor.adapter.FilterListAdapter;
import com.alvivik.szwh.ui.home.home.monitor.adapter.VideoListAdapter;
import com.alvivik.szwh.ui.home.home.monitor.bean.FilterBean;
import com.alvivik.szwh.ui.home.home.monitor.bean.VideoBean;
import com.alvivik.szwh.ui.view.popupview.PopupViewLayout;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频监控
 */
public class VideoMonitorActivity extends BaseWisdomSiteActivity implements View.OnClickListener {

    @BindView(R.id.layout_popup_view_filter)
    PopupViewLayout popupViewLayoutFilter;
    @BindView(R.id.mapview)
    MapView mapView;

    @BindView(R.id.recycler_list)
    SuperRecyclerView recyclerViewVideoList;

    private VideoListAdapter videoListAdapter;

    private FilterListAdapter filterListAdapter;

    /**
     * Root of the inflated filter layout. The four tabs and the filter list are looked up inside
     * it, not in the activity's own view.
     */
    private View viewFilter;

    private TextView tvTender;//招标
    private TextView tvConstructionType;//施工分类
    private TextView tvConstructionArea;//施工区域
    private TextView tvVideo;//视频

    /**
     * Filled once in init with four beans before filterListAdapter is built from it.
     */
    private List<FilterBean> filterBeanList = new ArrayList<>();
    private SuperRecyclerView recyclerViewFilterList;

    private List<VideoBean> videoBeanList = new ArrayList<>();

    @Override
    public int getLayoutID() {
        return R.layout.activity_video_monitor;
    }

    @Override
    public void init() {
        mapView.showScaleControl(false);
        mapView.showZoomControls(false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerViewVideoList.setLayoutManager(layoutManager);
        // Pull-to-refresh and load-more are both off, so the list shows only the rows init puts in
        // it.
        recyclerViewVideoList.setLoadMoreEnabled(false);
        recyclerViewVideoList.setRefreshEnabled(false);

        // Three default-constructed beans give the list three rows; VideoBean holds no data of its
        // own.
        VideoBean videoBean1 = new VideoBean();
        videoBeanList.add(videoBean1);
        VideoBean videoBean2 = new VideoBean();
        videoBeanList.add(videoBean2);
        VideoBean videoBean3 = new VideoBean();
        videoBeanList.add(videoBean3);

        videoListAdapter = new VideoListAdapter(mContext, videoBeanList);
        recyclerViewVideoList.setAdapter(videoListAdapter);


        // Inflated with no parent and not attached; it is then handed to the popup layout as its
        // content.
        viewFilter = getLayoutInflater().inflate(R.layout.layout_video_filter_content, null, false);
        popupViewLayoutFilter.setContentView(viewFilter);

        tvTender = viewFilter.findViewById(R.id.tv_tender);
        tvTender.setOnClickListener(this);
        tvConstructionType = viewFilter.findViewById(R.id.tv_construction_type);
        tvConstructionType.setOnClickListener(this);
        tvConstructionArea = viewFilter.findViewById(R.id.tv_construction_area);
        tvConstructionArea.setOnClickListener(this);
        tvVideo = viewFilter.findViewById(R.id.tv_video);
        tvVideo.setOnClickListener(this);
        // Runs only after all four tabs have been found, because it touches every one of them; the
        // tender tab starts out selected.
        resetAllFilterStatus();
        setSelectedStatus(tvTender);

        // The search runs inside viewFilter, so this finds the filter layout's list even though
        // the activity's video list uses the same id recycler_list.
        recyclerViewFilterList = viewFilter.findViewById(R.id.recycler_list);
        LinearLayoutManager layoutFilterManager = new LinearLayoutManager(mContext);
        layoutFilterManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerViewFilterList.setLayoutManager(layoutFilterManager);
        recyclerViewFilterList.setLoadMoreEnabled(false);
        recyclerViewFilterList.setRefreshEnabled(false);

        // Four default-constructed beans give the filter list four rows.
        FilterBean filterBean1 = new FilterBean();
        filterBeanList.add(filterBean1);
        FilterBean filterBean2 = new FilterBean();
        filterBeanList.add(filterBean2);
        FilterBean filterBean3 = new FilterBean();
        filterBeanList.add(filterBean3);
        FilterBean filterBean4 = new FilterBean();
        filterBeanList.add(filterBean4);

        filterListAdapter = new FilterListAdapter(mContext, filterBeanList);
        recyclerViewFilterList.setAdapter(filterListAdapter);
    }

    @Override
    protected void initToolbar() {
        new BaseActivity.TitleBuilder(mContext)
                .setTitle("视频监控")
                .setShowToolbar(true)
                .setShowBackEnable()
                .setShowRightAction(true)
                .setShowRightImgEnable(false)
                .build();
    }

    @Override
    protected void afterReLoginAction(List<Integer> requestCode) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view gets each lifecycle call forwarded: it resumes after the activity's own
        // onResume, and it pauses or is destroyed before super runs.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }

    /**
     * Reached through the binding's click listener. Only img_video_list is handled, and it just
     * makes the video list visible.
     */
    @OnClick({R.id.img_video_list})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_video_list:
                recyclerViewVideoList.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * When the list is visible, Back is consumed to hide it. Only when the list is not visible
     * does the activity handle Back as usual.
     */
    @Override
    public void onBackPressed() {
        if(recyclerViewVideoList.getVisibility() == View.VISIBLE){
            recyclerViewVideoList.setVisibility(View.GONE);
        }else{
            super.onBackPressed();
        }
    }

    /**
     * Registered on the four filter tabs in init. Every click clears all four first, so one tab
     * ends up white; an id that matches no case leaves none selected.
     */
    @Override
    public void onClick(View view) {
        resetAllFilterStatus();
        switch (view.getId()) {
            case R.id.tv_construction_area:
                setSelectedStatus(tvConstructionArea);
                break;
            case R.id.tv_construction_type:
                setSelectedStatus(tvConstructionType);
                break;
            case R.id.tv_tender:
                setSelectedStatus(tvTender);
                break;
            case R.id.tv_video:
                setSelectedStatus(tvVideo);
                break;
            default:
                break;
        }
    }

    /**
     * Gives every tab the unselected color_EFEFEF background; together with setSelectedStatus it
     * moves the highlight.
     */
    private void resetAllFilterStatus() {
        tvTender.setBackgroundColor(getResources().getColor(R.color.color_EFEFEF));
        tvConstructionType.setBackgroundColor(getResources().getColor(R.color.color_EFEFEF));
        tvConstructionArea.setBackgroundColor(getResources().getColor(R.color.color_EFEFEF));
        tvVideo.setBackgroundColor(getResources().getColor(R.color.color_EFEFEF));
    }

    /**
     * Marks one tab with the white background. It does not clear the others, so callers reset
     * first.
     */
    private void setSelectedStatus(TextView textView) {
        textView.setBackgroundColor(getResources().getColor(R.color.white));
    }
}
