/*
 * Tests the construction video screens: VideoSgActivity's camera list, its filter drawer and its
 * look when opened for one machine, then VideoListActivity's fixed rows and VideoPlayerActivity
 * playing a stream. Taps that leave a screen are checked through the intent they start. The drawer
 * waits poll through settled, which advances the main looper clock and the drawer's scroll before
 * handing back the condition.
 */
package com.alvivik.road.construction.lib.ui.home.video;

import static com.alvivik.road.construction.lib.RoadTestSupport.API;
import static com.alvivik.road.construction.lib.RoadTestSupport.showsText;
import static com.alvivik.testing.Waits.idle;
import static com.alvivik.testing.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.RoadScreenSupport;
import com.alvivik.road.construction.lib.RoadTestSupport;
import com.alvivik.road.construction.lib.ui.home.asphalt.compaction.fragment.bean.CompactionDataBean;
import com.alvivik.road.construction.lib.ui.view.form.FormActionLayout;
import com.alvivik.testing.StubServerRule;
import com.alvivik.testing.Waits;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Construction videos: the project's cameras, played full screen from their row, and the filter
 * drawer (tender, area, camera name, type).
 */
@RunWith(RobolectricTestRunner.class)
public class VideoSgActivityTest {

    @Rule
    public final StubServerRule server = new StubServerRule();

    @Before
    public void setUp() {
        RoadTestSupport.logIn(server, RuntimeEnvironment.getApplication());
        // Tenders B1 and B2 feed the tender picker, areas a1 and a2 the area picker, and the page
        // of two cameras the list.
        server.data(API + "app/sphaltPavement/getBidByProjectId", "[{id:'B1', projectName:'一标段'}, {id:'B2', projectName:'二标段'}]");
        server.data(API + "app/videoEquip/deptTree", "[{id:'a1', menuName:'拌和站'}, {id:'a2', menuName:'摊铺现场'}]");
        server.data(API + "app/videoEquip/page", "{records:[{videoName:'拌和楼出料口', liveUrl:'https://video.example/live/1.m3u8'},"
                + " {videoName:'摊铺机前方', liveUrl:'https://video.example/live/2.m3u8'}], total:2}");
    }

    @After
    public void tearDown() {
        idle();
    }

    @Test
    public void camerasArePlayedFromTheirRow() {
        Activity activity = Robolectric.buildActivity(VideoSgActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        waitFor("the cameras", () -> showsText(root, "拌和楼出料口") && showsText(root, "摊铺机前方"));

        // The camera name's parent is taken as its row, where the play button sits, so the name
        // must be a direct child of the row layout.
        View row = (View) RoadScreenSupport.findText(root, "摊铺机前方").getParent();
        row.findViewById(R.id.img_play).performClick();
        Intent started = Waits.waitForStarted(activity);
        assertEquals(VideoPlayerActivity.class.getName(), started.getComponent().getClassName());
        // The player receives the second camera's live URL under video_url.
        assertEquals("https://video.example/live/2.m3u8", started.getStringExtra("video_url"));
    }

    @Test
    public void filterDrawerChoosesTenderAndArea() {
        Activity activity = Robolectric.buildActivity(VideoSgActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        waitFor("the cameras", () -> showsText(root, "拌和楼出料口"));
        DrawerLayout drawer = activity.findViewById(R.id.drawerLayout);
        View filter = activity.findViewById(R.id.layout_right_filter);
        RoadScreenSupport.clickText(activity, "筛选");
        // The drawer's open state is read as the argument, before settled advances the clock. Each
        // poll therefore sees the state that the previous poll left.
        waitFor("the open drawer", () -> settled(drawer, drawer.isDrawerOpen(filter)));

        FormActionLayout<?> tender = activity.findViewById(R.id.form_left_choose_tender);
        // Waits for the server calls before and after opening the picker, so that pick chooses
        // from the loaded tenders.
        server.awaitCalls();
        tender.findViewById(R.id.layout_content).performClick();
        server.awaitCalls();
        // Index 1 picks the second tender, 二标段, which the tender field must then show.
        RoadTestSupport.pick(1);
        assertTrue(showsText(tender, "二标段"));

        FormActionLayout<?> area = activity.findViewById(R.id.form_left_choose_area);
        area.findViewById(R.id.layout_content).performClick();
        server.awaitCalls();
        // Index 0 picks the first area, 拌和站.
        RoadTestSupport.pick(0);
        assertTrue(showsText(area, "拌和站"));

        // Confirming closes the drawer. The page stub answers the same for any filter, so 拌和楼出料口
        // still shows afterwards.
        activity.findViewById(R.id.choose_btn_sure).performClick();
        waitFor("the closed drawer", () -> settled(drawer, !drawer.isDrawerOpen(filter)));
        waitFor("the filtered list", () -> showsText(root, "拌和楼出料口"));
    }

    @Test
    public void frontFieldVideosShowTheirRows() {
        Activity activity = Robolectric.buildActivity(VideoListActivity.class).setup().get();
        androidx.recyclerview.widget.RecyclerView list = activity.findViewById(R.id.recyclerview_video);
        assertTrue(showsText(activity.getWindow().getDecorView(), "前场视频"));
        // VideoListActivity uses none of the stubs, yet it must show the 前场视频 title and at least
        // six rows.
        assertTrue(list.getAdapter().getItemCount() >= 6);
    }

    @Test
    public void playerPlaysTheCameraStream() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity.class);
        intent.putExtra("video_url", "https://video.example/live/2.m3u8");
        Activity activity = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();
        tv.danmaku.ijk.media.widget.media.IjkVideoView player = activity.findViewById(R.id.ijk_player_view);

        // The intent's URL must reach the player unchanged.
        assertEquals("https://video.example/live/2.m3u8", String.valueOf(player.getVideoURI()));
        // Waits until the player reports that it is playing.
        waitFor("playback", player::isPlaying);
    }

    /**
     * Lets the drawer's slide run on (the clock moves 100 ms; the slide steps when the drawer is
     * drawn, which here nothing does) and returns the condition
     */
    private static boolean settled(DrawerLayout drawer, boolean condition) {
        // Advances the main looper's clock by 100 ms; computeScroll then steps the drawer's slide
        // to match.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        drawer.computeScroll();
        return condition;
    }

    @Test
    public void openedFromAMachineItShowsNoFilter() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoSgActivity.class);
        // Opening for one machine passes its data and a menu id, and the filter entry must then be
        // absent or hidden.
        intent.putExtra("extras_name_item", new Gson().fromJson("{bid:'B2', shebeiname:'钢轮1号'}", CompactionDataBean.class));
        intent.putExtra("home_menu_ids", "m1");
        Activity activity = Robolectric.buildActivity(VideoSgActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();

        waitFor("the cameras", () -> showsText(root, "摊铺机前方"));
        // Passes when 筛选 is either not found or found but not shown.
        assertTrue(RoadScreenSupport.findText(root, "筛选") == null || !RoadScreenSupport.findText(root, "筛选").isShown());
    }
}
